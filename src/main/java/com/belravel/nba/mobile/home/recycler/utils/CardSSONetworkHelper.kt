package com.belravel.nba.mobile.home.recycler.utils

import android.content.Context
import android.util.Log
import com.belravel.common.android.util.KeyValuePair
import com.belravel.nba.mobile.accounts.api.DeviceProfileSegmentMethod
import com.belravel.nba.mobile.accounts.api.ProfileSegmentMethod
import com.belravel.nba.mobile.accounts.data.ProfileData
import com.belravel.nba.mobile.personalization.DeviceStoreProfileCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection

/**
 * The profile calls of the profile cards (read and save a profile segment of the signed-in user,
 * read a device profile segment), run on the IO dispatcher for the card's [scope].
 */
class CardSSONetworkHelper(private val scope: CoroutineScope) {

    /** The values of the user's profile [segment], by key; empty when the read fails. */
    suspend fun getProfileSegmentData(segment: String): Map<String, String> = withContext(Dispatchers.IO) {
        try {
            val response = ProfileSegmentMethod(segment).execute()
            val profile = response.resource
            if (response.ssoResponse.httpResponseCode == HttpURLConnection.HTTP_OK && profile != null) {
                profile.mapValues { it.value?.value ?: "" }
            } else emptyMap()
        } catch (e: Exception) {
            Log.w(TAG, "Profile segment $segment could not be read", e)
            emptyMap()
        }
    }

    /** The values of the device profile [segment], by key; stored in the device cache once read. */
    suspend fun getDeviceProfileSegmentData(segment: String, context: Context): Map<String, String> = withContext(Dispatchers.IO) {
        try {
            val response = DeviceProfileSegmentMethod(segment).execute()
            val profile = response.resource
            if (response.ssoResponse.httpResponseCode == HttpURLConnection.HTTP_OK && profile != null) {
                DeviceStoreProfileCache.getInstance(context).storeDeviceProfile(segment, profile, context)
                profile.mapValues { it.value?.value ?: "" }
            } else emptyMap()
        } catch (e: Exception) {
            Log.w(TAG, "Device profile segment $segment could not be read", e)
            emptyMap()
        }
    }

    /**
     * Saves [fields] to the user's profile [segment]; answers the segment when saved, null when
     * the save failed.
     */
    suspend fun saveProfile(segment: String, fields: List<KeyValuePair<*>>): String? = withContext(Dispatchers.IO) {
        try {
            @Suppress("UNCHECKED_CAST")
            val response = ProfileSegmentMethod(segment, fields as List<KeyValuePair<Any>>).execute()
            if (response.ssoResponse.httpResponseCode == HttpURLConnection.HTTP_OK) segment else null
        } catch (e: Exception) {
            Log.w(TAG, "Profile segment $segment could not be saved", e)
            null
        }
    }

    companion object {
        private const val TAG = "CardSSONetworkHelper"
    }
}
