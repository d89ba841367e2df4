/*
 * Uploads a file to the image endpoint under the auth base URL, using the path segment the caller
 * supplies, and returns the server's response body on HTTP 200. Any other status or any exception
 * is only logged and yields an empty string, so callers can detect failure only through an empty
 * result.
 */
package com.belravel.nba.mobile.home.recycler.utils

import android.util.Log

import com.belravel.common.android.analytics.AnalyticsManager
import com.belravel.common.android.network.ConnectionFactory
import com.belravel.common.android.util.DLog
import com.belravel.nba.mobile.accounts.BelravelAccountManager
import com.belravel.nba.mobile.util.config.Config

import java.io.File
import java.net.HttpURLConnection
import java.util.HashMap

import kotlinx.coroutines.CoroutineScope

internal class UserProfileImageUpdateHelperUploadImageClosure2(
    private val segment: String,
    private val file: File
) : suspend (CoroutineScope) -> String {

    override suspend fun invoke(scope: CoroutineScope): String
    {
        try {
            // For example, the segment "avatar" gives YC_AUTH_BASE_URL + "/upload/image/avatar";
            // the segment is appended exactly as given.
            val serverUrl = (BelravelAccountManager.YC_AUTH_BASE_URL) + "/upload/image/" + segment

            val headers: MutableMap<String, String> = HashMap()
            headers["X-BelraVel-DeviceId"] = AnalyticsManager.getAnalyticsId()
            headers["accept"] = "application/json"
            headers["Content-Type"] = "multipart/form-data"
            headers["X-BelraVel-AppID"] = Config.APP_ID
            // The ticket header is sent only for an authenticated user; otherwise the request
            // carries just the device, accept, content-type and app headers.
            if (BelravelAccountManager.isUserAuthenticated())
                headers["X-BelraVel-Ticket"] =  BelravelAccountManager.getCachedAccessTicket()
            Log.d("H15: Image Picker"," Picker Loading data from:" +serverUrl)

            val response = ConnectionFactory.getConnection(serverUrl, file, headers, null)

            // Only exactly 200 counts as success; 201 or any other 2xx code goes to the error log
            // and ends with an empty return.
            if (response.code == HttpURLConnection.HTTP_OK) {
                // success
                DLog.v("H15: Image Upload Request", "Successful: " + response.response)
                return response.response
            } else {
                Log.e("H15: Image Upload", "Error: ${response.errorMessage}")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.w("H15: Image Upload", e)
        }

        return ""
    }
}
