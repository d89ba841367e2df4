package com.belravel.nba.mobile.media.audio.redesignaudio.repository

import android.app.Application

import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.network.CoroutineNetworkingManager
import com.belravel.common.android.util.config.BaseConfig
import com.belravel.nba.mobile.media.data.MediaData
import com.belravel.nba.mobileapp.R

/**
 * Repository class to load the media items
 */
class RedesignAudioRepository(private val application: Application) {

    /**
     * Load getAudioMediaItem using CoroutineNetworkingManager
     *
     * @return the first item of the first media group, or null if nothing was loaded
     */
    suspend fun getAudioMediaItem(
        mediaItemId: String,
        league: String
    ): MediaItem? {

        // The request URL is the league's base URL, then the media-item path resource, then the id
        // appended with no separator or encoding, so the id must already be URL-safe.
        val networkingManager = CoroutineNetworkingManager.Builder(
            BaseConfig.getBaseUrl(league) + application.getString(R.string.LOADING_PATH_MEDIA_ITEM) + mediaItemId

        ).setDefaultParamaters(true)
            .setGeoParamaters(true)
            .build()

        networkingManager.fetchDataFromUrl(MediaData::class.java)?.let { mediaData ->
            return mediaData.get(0)?.get(0)
        }
        // Reached when the fetch yields no MediaData; an empty first group or a null entry also
        // gives null, through the safe calls above.
        return null
    }
}
