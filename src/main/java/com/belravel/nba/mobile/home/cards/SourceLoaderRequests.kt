package com.belravel.nba.mobile.home.cards

import android.content.Context
import android.util.Log
import com.belravel.common.android.ads.AdService
import com.belravel.common.android.network.Connection
import com.belravel.common.android.network.ConnectionFactory
import com.belravel.common.android.xml.NodeFactory
import com.belravel.nba.mobile.accounts.BelravelAccountManager
import com.belravel.nba.mobile.accounts.api.DeviceProfileSegmentMethod
import com.belravel.nba.mobile.accounts.data.CurrentSeats
import com.belravel.nba.mobile.accounts.data.ProfileData
import com.belravel.nba.mobile.hub.data.Information
import com.belravel.nba.mobile.infogate.data.InfoGateData
import com.belravel.nba.mobile.personalization.data.SelfSegmentConfig
import com.belravel.nba.mobile.picks.model.leaderboard.LeaderboardResponse
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobile.weather.WeatherForecast
import com.google.gson.Gson
import java.net.HttpURLConnection

/*
 * The blocking requests behind SourceLoader; each runs on the IO dispatcher it is called from and
 * turns a failure into an empty list, so one card's failure never stops the rest of a feed.
 */

private const val TAG = "SourceLoader"

private val gson = Gson()

/**
 * The full URL of a card or source path: absolute paths are used as they are, relative ones are
 * put after the base URL of the content type (plus "/preview" for top categories in preview mode).
 */
internal fun SourceLoader.urlFor(path: String, contentType: Card.ContentType): String {
    if (path.startsWith("http://") || path.startsWith("https://")) return path
    // A service whose own base URL is not configured is served from the general base URL.
    val base = getBaseUrlByContentType(contentType).ifEmpty { Config.getBaseUrl() }
    return base + path + handlePreviewMode(contentType)
}

private fun get(url: String, authorized: Boolean): Connection {
    if (!authorized) return ConnectionFactory.getConnectionNoParameters(url)
    val headers = HashMap<String, String>()
    BelravelAccountManager.getCachedAccessTicket()?.let { headers["Authorization"] = "Bearer $it" }
    return ConnectionFactory.getConnection(url, ConnectionFactory.RequestMethod.GET, null, headers, null, false, false)
}

private fun Connection.body(): String? = if (successfulResponse() && data != null) String(data, Charsets.UTF_8) else null

/**
 * XML feeds (media, schedule, scores, stats, rosters, events ...): fetched, parsed into a node and
 * flattened into the items of the content type.
 */
internal fun fetchDataFromNetworkData(path: String, loader: SourceLoader, contentType: Card.ContentType, context: Context?): List<Any> {
    if (path.isBlank()) return emptyList()
    return try {
        val url = loader.urlFor(path, contentType)
        val connection = get(url, false)
        if (!connection.successfulResponse() || connection.data == null) {
            Log.d(TAG, "Fetch of $url failed with code ${connection.code}")
            return emptyList()
        }
        val node = NodeFactory.nodeFromBytes(connection.data)
        loader.dataConverter.flattenResponse(node, contentType, context)
    } catch (e: Exception) {
        Log.w(TAG, "Fetch of $path for $contentType failed", e)
        emptyList()
    }
}

/**
 * JSON feeds: weather forecasts and self segmentation configs.
 */
internal fun jsonResponseData(path: String, loader: SourceLoader, contentType: Card.ContentType): List<Any> {
    if (path.isBlank()) return emptyList()
    return try {
        val body = get(loader.urlFor(path, contentType), false).body() ?: return emptyList()
        val parsed: Any = when (contentType) {
            Card.ContentType.Weather, Card.ContentType.WeatherCluster -> gson.fromJson(body, WeatherForecast::class.java)
            Card.ContentType.SelfSegmentation -> gson.fromJson(body, SelfSegmentConfig::class.java)
            else -> return emptyList()
        } ?: return emptyList()
        loader.dataConverter.flattenResponse(parsed, contentType)
    } catch (e: Exception) {
        Log.w(TAG, "JSON fetch of $path for $contentType failed", e)
        emptyList()
    }
}

/**
 * The device profile segment named by [path] (the device's own answers, no sign-in needed).
 */
internal fun deviceProfileData(path: String): List<Any> {
    return try {
        val response = DeviceProfileSegmentMethod(path).execute()
        if (response.ssoResponse.httpResponseCode == HttpURLConnection.HTTP_OK && response.resource is ProfileData) {
            listOf(response.resource as ProfileData)
        } else {
            Log.d(TAG, "Device profile fetch failed with code ${response.ssoResponse.httpResponseCode}")
            emptyList()
        }
    } catch (e: Exception) {
        Log.w(TAG, "Device profile fetch failed", e)
        emptyList()
    }
}

/**
 * Data only a signed-in user gets: the SSO form, the member (account rep) info and the seats of
 * the user's tickets.
 */
internal fun ssoGatedData(path: String, loader: SourceLoader, contentType: Card.ContentType): List<Any> {
    return try {
        val body = get(loader.urlFor(path, contentType), true).body() ?: return emptyList()
        val parsed: Any = when (contentType) {
            Card.ContentType.SSOForm -> gson.fromJson(body, InfoGateData::class.java)
            Card.ContentType.MemberInfo -> gson.fromJson(body, Information::class.java)
            Card.ContentType.TicketSeats -> gson.fromJson(body, CurrentSeats::class.java)
            else -> return emptyList()
        } ?: return emptyList()
        loader.dataConverter.flattenResponse(parsed, contentType)
    } catch (e: Exception) {
        Log.w(TAG, "Signed-in fetch of $path for $contentType failed", e)
        emptyList()
    }
}

/**
 * The picks activity (leaderboard of the user's picks), fetched with the promotions ticket.
 */
internal fun picksActivityData(path: String, loader: SourceLoader, contentType: Card.ContentType, token: String): List<Any> {
    return try {
        val headers = hashMapOf("Authorization" to "Bearer $token")
        val connection = ConnectionFactory.getConnection(loader.urlFor(path, contentType), ConnectionFactory.RequestMethod.GET, null, headers, null, false, false)
        val body = connection.body() ?: return emptyList()
        val response = gson.fromJson(body, LeaderboardResponse::class.java) ?: return emptyList()
        listOf(response)
    } catch (e: Exception) {
        Log.w(TAG, "Picks activity fetch of $path failed", e)
        emptyList()
    }
}

/**
 * Inline ads of the ad slot named by [path] ("MAJOR" or "MAJOR/minor"), cycled to fill [numItems]
 * positions.
 */
internal fun inlineAdsData(path: String, context: Context?, loader: SourceLoader, numItems: Int): List<Any> {
    return try {
        val major = path.substringBefore('/').ifBlank { "HOME" }
        val minor = path.substringAfter('/', "")
        val inlineAds = AdService.getInlineAdsObservable(major, minor).toBlocking().firstOrDefault(null)
        if (inlineAds == null || inlineAds.isEmpty() || numItems <= 0) emptyList()
        else loader.dataConverter.flattenInlineAdsResponse(inlineAds, numItems - 1)
    } catch (e: Exception) {
        Log.w(TAG, "Inline ads fetch for $path failed", e)
        emptyList()
    }
}
