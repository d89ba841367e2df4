/*
 * Loads depth chart data on a background coroutine and exposes two LiveData streams: a loading
 * flag and the team currently shown. A fetch must store data before any tab selection, because tab
 * selection reads the stored chart.
 */
package com.belravel.nba.mobile.depth.redesigndepthchart.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belravel.nba.mobile.depth.data.DepthChartData
import com.belravel.nba.mobile.depth.data.Team
import com.belravel.nba.mobile.depth.redesigndepthchart.repository.RedesignDepthChartRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RedesignDepthChartViewModel(private val depthChartRepository: RedesignDepthChartRepository, application: Application): AndroidViewModel(application) {

    /**
     * Only a fetch with a non-null result sets this. Reading it earlier throws, so
     * depthChartSelectedTabAction depends on an earlier fetch.
     */
    private lateinit var depthChartData: DepthChartData
    private val mutableSpinnerAction =  MutableLiveData<Boolean>()
    private val mutableSelectedDepthChartTeam  = MutableLiveData<Team?>()

    fun fetchDepthChartData() {
        GlobalScope.launch {
            // postValue is used because this runs off the main thread. The spinner turns on before
            // the repository call and off after it, even when the call returns null.
            mutableSpinnerAction.postValue(true)
            val teamData = depthChartRepository.fetchDepthChartData()
            // A null result keeps the previous chart and the previously selected team.
            teamData?.let {
                depthChartData = it
                mutableSelectedDepthChartTeam.postValue(it.offense)
            }
            mutableSpinnerAction.postValue(false)
        }
    }

    fun depthChartSelectedTabAction(tab:Int) {
        // Tab 0 maps to offense, 1 to defense and 2 to special; any other index posts nothing.
        when(tab) {
            0 -> mutableSelectedDepthChartTeam.postValue(depthChartData.offense)
            1 -> mutableSelectedDepthChartTeam.postValue(depthChartData.defense)
            2 -> mutableSelectedDepthChartTeam.postValue(depthChartData.special)
        }
    }

    val spinnerAction: LiveData<Boolean>
    get() = mutableSpinnerAction

    val selectedDepthChartTeam: LiveData<Team?> get() = mutableSelectedDepthChartTeam


}
