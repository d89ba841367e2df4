/*
 * Fetches Discovery event details on a new thread and parses the JSON with Gson; getEventDetails
 * only builds the Call, and nothing is sent until execute.
 */
package com.dranotix.voltron

import com.dranotix.voltron.datamodel.event.DiscoveryEventDetailsData
import com.google.gson.Gson
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread

/**
 * The Discovery API service: reads from the gateway set by the system property "tm.gateway.url"
 * when present, else from https://[host]/.
 */
class Discovery(private val host: String, private val apiKey: String?, private val market: String) {

    /** A request that runs off the caller's thread and answers through the callback. */
    class Call<T>(private val url: String, private val type: Class<T>) {
        fun execute(callback: NetworkCallback<T>) {
            // Callbacks run on this new thread, not the caller's.
            thread {
                try {
                    val connection = URL(url).openConnection() as HttpURLConnection
                    try {
                        // Any non-2xx status fails without reading the body.
                        if (connection.responseCode !in 200..299) {
                            callback.onFail(NetworkFailure(Throwable("HTTP ${connection.responseCode}")))
                        } else {
                            val body = connection.inputStream.bufferedReader().use { it.readText() }
                            callback.onSuccess(Gson().fromJson(body, type))
                        }
                    } finally {
                        connection.disconnect()
                    }
                } catch (e: Exception) {
                    // Connection, read and parse errors, and any throw from onSuccess, end here as
                    // onFail.
                    callback.onFail(NetworkFailure(e))
                }
            }
        }
    }

    /**
     * Read on every request; a trailing slash is added when missing.
     */
    private val baseUrl: String
        get() = System.getProperty("tm.gateway.url")?.takeIf { it.isNotBlank() }
            ?.let { if (it.endsWith("/")) it else "$it/" } ?: "https://$host/"

    fun getEventDetails(eventId: String?): Call<DiscoveryEventDetailsData>? {
        // Null or empty ids give no Call.
        if (eventId.isNullOrEmpty()) return null
        // The id and key are URL-encoded, a null key as empty; market is not.
        val url = baseUrl + "discovery/v2/events/" + URLEncoder.encode(eventId, "UTF-8") +
            "?apikey=" + URLEncoder.encode(apiKey ?: "", "UTF-8") + "&domain=" + market
        return Call(url, DiscoveryEventDetailsData::class.java)
    }
}
