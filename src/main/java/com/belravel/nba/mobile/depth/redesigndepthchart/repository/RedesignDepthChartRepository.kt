package com.belravel.nba.mobile.depth.redesigndepthchart.repository

import android.app.Application
import com.belravel.common.android.network.ConnectionFactory
import com.belravel.common.android.util.DLog
import com.belravel.common.android.xml.NodeFactory
import com.belravel.nba.mobile.depth.data.DepthChartData
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobileapp.R

/**
 * Loads the team's depth chart feed (base URL + depth chart path) and parses it.
 */
class RedesignDepthChartRepository(private val application: Application) {

    /** The parsed depth chart, or null when the download or parsing fails. Blocks; call off the main thread. */
    fun fetchDepthChartData(): DepthChartData? {
        val url = Config.getBaseUrl() + application.getString(R.string.LOADING_PATH_DEPTH)
        return try {
            val connection = ConnectionFactory.getConnectionNoParameters(url)
            if (connection == null || !connection.successfulResponse() || connection.data == null) {
                DLog.v("DepthChart", "Depth chart download failed for $url")
                null
            } else {
                NodeFactory.nodeFromBytes(connection.data)?.let { DepthChartData(it) }
            }
        } catch (e: Exception) {
            DLog.e("Depth chart could not be read", e)
            null
        }
    }
}
