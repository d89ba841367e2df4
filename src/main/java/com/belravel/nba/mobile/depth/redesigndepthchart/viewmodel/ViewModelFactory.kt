/*
 * Builds RedesignDepthChartViewModel for ViewModelProvider, giving it a repository created from
 * the same Application.
 */
package com.belravel.nba.mobile.depth.redesigndepthchart.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.belravel.nba.mobile.depth.redesigndepthchart.repository.RedesignDepthChartRepository

class ViewModelFactory(private val application: Application): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // isAssignableFrom also matches a request for a supertype of the view model; any other
        // class ends in IllegalArgumentException.
        if (modelClass.isAssignableFrom(RedesignDepthChartViewModel::class.java))
            return RedesignDepthChartViewModel(RedesignDepthChartRepository(application), application) as T

        throw  IllegalArgumentException("Unknown class name")
    }
}
