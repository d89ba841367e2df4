/*
 * Builds the JavaScript call strings and key/value strings that pass member, location and
 * favourite data to a web page, and decides which URLs count as home, event or supported paths.
 * Member and location values become maps, which Gson turns into JSON wrapped in a named function
 * call. Supported hosts and paths are stored in a shared map that createSupportedUrlMatcher fills
 * and doesUrlContainHandledPath reads, so the matcher must be built before paths are checked. The
 * encode function turns a latitude and longitude into a geohash by repeatedly halving each range,
 * interleaving the bits and mapping each 5-bit group to a character.
 */
package com.dranotix.prepurchase.util

import android.content.UriMatcher
import android.net.Uri
import android.util.Log
import androidx.collection.ArrayMap
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dranotix.discoveryapi.models.MemberInfo
import com.dranotix.prepurchase.data.Coordinates
import com.dranotix.prepurchase.data.FavoriteState
import com.dranotix.prepurchase.data.SupportedUrl
import java.net.URL

object DiscoveryUtils {

    private const val EVENT_URL_PART = "/event/"
    private const val DEVICE_TYPE = "ANDROID"

    /**
     * Mutable, process-wide value compared against in isLoadingHome and isLoadingNonHome; callers
     * set it before those checks.
     */
    var homeUrl: String = ""
    var defaultDiscoveryHomeUrl: String =
        "https://www.discovery-home.example/?f_appview=true&f_appview_version=1&lang=en-us"
    var domain = ""
    var isSwitchingCountry = false
    var supportedUriMatcher = UriMatcher(-1)

    var TM_EXTRA_URL = "TM_EXTRA_URL"
    /**
     * Maps each host to its set of path patterns, where a "*" segment matches any single segment.
     * Entries are only ever added, and a repeated path for the same host is stored once.
     */
    private val supportedMap: HashMap<String, HashSet<String>> = HashMap()


    /**
     * checks if the tm or default home url is the url that we are switching to
     */
    fun isLoadingHome(url: String): Boolean {
        Log.d("Discovery Utils", "This is the discovery Home URL: $homeUrl and the url we want to match: $url This is our default URL: $defaultDiscoveryHomeUrl")
        // Both comparisons are exact string equality, so a trailing slash or reordered query
        // parameter makes the URL count as non-home.
        if (url.equals(homeUrl) || url.equals(defaultDiscoveryHomeUrl)) {
            return true
        }
       return false
    }

    /**
     * returns if the url is different from the home url
     */
    fun isLoadingNonHome(url: String): Boolean {
        // Only homeUrl is checked here, not defaultDiscoveryHomeUrl.
        if (!url.equals(homeUrl)) return true

        return false
    }

    /**
     * Checks if current url contains event part
     */
    fun isLoadingEvent(url: String): Boolean {
        if (url.contains(EVENT_URL_PART)) {
            return true
        }
        return false
    }

    /**
     * gets event id from url
     */
    fun getEventId(url: String): String {
        return url.substringAfter(EVENT_URL_PART)
    }

    /**
     * parses a json string into a string map
     */
    fun getArrayMapFromJsString(json: String): ArrayMap<String, String> {
        val urlMap = Gson().fromJson<ArrayMap<String, String>>(
            json,
            object : TypeToken<ArrayMap<String, String>>() {}.type
        )

        return urlMap
    }

    /**
     * transformes a mempber into a function js with membervalues
     */
    fun getMemberJsFunctionString(
        email: String,
        firstName: String,
        lastName: String,
        memberId: String,
        hmacId: String,
        accessToken: String,
        deviceId: String,
        countryCode: String
    ): String {
        val json =
            Gson().toJson(getMemberMap(email, firstName, lastName, memberId, hmacId, accessToken, deviceId, countryCode))

        // The JSON is placed inside single quotes, so the result is a single JavaScript call
        // expression whose argument is the JSON text.
        return "appviewDidSignIn('$json')"
    }

    /**
     * turns member values into a map
     */
    fun getMemberMap(
        email: String,
        firstName: String,
        lastName: String,
        memberId: String,
        hmacId: String,
        accessToken: String,
        deviceId: String,
        countryCode: String
    ): Map<String, String> {
        return mapOf(
            "email" to email,
            "firstName" to firstName,
            "lastName" to lastName,
            "memberID" to memberId,
            "hmacID" to hmacId,
            "accessToken" to accessToken,
            "deviceId" to deviceId,
            "deviceType" to DEVICE_TYPE,
            "countryCode" to countryCode
        )
    }

    /**
     * turns member object into string with all the values
     */
    fun getMemberValuesString(memberInfo: MemberInfo): String {
        return "email=${memberInfo.email};" + "firstName=${memberInfo.firstName};" + "lastName=${memberInfo.lastName};" +
                "memberID=${memberInfo.memberId};" + "hmacID=${memberInfo.hmacId};" + "countryCode=${memberInfo.countryCode};"
    }

    /**
     * concert location into a js / string to be able to call the func appviewLocationDidChange
     */
    fun getLocationJsString(latitude: Double, longitude: Double): String {
        val json = Gson().toJson(getLocationMap(latitude, longitude))

        return "appviewLocationDidChange('$json')"
    }

    /**
     * send the info that the user denied location
     */
    fun getLocationDeniedJsString(errorString: String): String {
        // The error text is inserted as given, without JSON encoding.
        return "appviewLocationDidChange('$errorString')"
    }

    /**
     * send the info about the fav click into the func
     */
    fun getFavoriteJsString(favoriteState: FavoriteState): String {
        val json = Gson().toJson(favoriteState)

        return "appviewUserClickedFav('$json')"
    }

    /**
     * turns the lat and lng values into a map
     */
    private fun getLocationMap(latitude: Double, longitude: Double): Map<String, Double> {
        return mapOf(
            "latitude" to latitude,
            "longitude" to longitude
        )
    }

    /**
     * turns a coordinate object into a string
     */
    fun getLocationValuesString(coordinates: Coordinates): String {
        return "latitude=${coordinates.latitude};" + "longitude=${coordinates.longitude};"
    }

    /**
     * Looks up the host's patterns from supportedMap and returns true if any one matches; a
     * missing host, missing path or unregistered host gives false.
     */
    fun doesUrlContainHandledPath(uri: Uri): Boolean {
        val host =  uri.host ?: return false
        val path =  uri.path ?: return false

        val paths = supportedMap[host] ?: return false
        return paths.any {
            isPathMatch(path, it)
        }
    }

    private fun isPathMatch(actualPath: String, supportedPath: String): Boolean {
        val actualPathSegments = actualPath.trim(*charArrayOf()).split("/")
        val supportedPathSegments = supportedPath.trim(*charArrayOf()).split("/")

        if (actualPathSegments.size == supportedPathSegments.size) {
            val isMatching = actualPathSegments.zip(supportedPathSegments)
                .all { (actual, pattern) ->
                    pattern == "*" || actual == pattern
                }
            return isMatching
        }

        return false
    }

    /**
     * registers the supported paths for every host of the given urls
     */
    fun createSupportedUrlMatcher(supportedUrls: List<SupportedUrl>) {
        if (supportedUrls.isEmpty()) return

        // The mapped result is discarded; the calls run only for their side effect of adding each
        // URL's paths under every one of its hosts.
        supportedUrls.flatMap { url ->
            url.host.map { host ->
                supportedMap.computeIfAbsent(host) { hashSetOf() }.addAll(url.paths)
            }
        }
    }


    fun doesSupportPath(destinationUrl: URL, supportedRegexPath: String): Boolean {
        val urlPath = destinationUrl.path
        return doesSupportPath(urlPath, supportedRegexPath)
    }

    fun doesSupportPath(urlPath: String, supportedRegexPath: String): Boolean {
        // Regex.matches needs the whole path to match, e.g. "/event/\\d+" accepts "/event/42" but
        // not "/event/42/seats".
        val regex = Regex(supportedRegexPath)
        // Distil bot-detection paths are always allowed.
        val isDistil = urlPath.contains("distil_identify_cookie")

        if (regex.matches(urlPath) || isDistil) {
            return true
        }

        return false
    }

    // Encodes a coordinate as a geohash string.
    fun encode(latitude: Double, longitude: Double, precision: Int): String {
        val base32 = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',  // 0-9
            'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'm',  // a-z
            'n', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x',  // (omitting "a", "i", "l", "o")
            'y', 'z'
        )

        val latitudeBounds = Pair(-90.0, 90.0)
        val longitudeBounds = Pair(-180.0, 180.0)

        val latitudeBits = getBits(latitude, latitudeBounds.first, latitudeBounds.second, precision)
        val longitudeBits =
            getBits(longitude, longitudeBounds.first, longitudeBounds.second, precision)

        // Pairs bits as longitude then latitude, so the flattened list alternates and starts with
        // a longitude bit.
        val bits = latitudeBits.indices.map { i -> listOf(longitudeBits[i], latitudeBits[i]) }

        return bits
            .flatten()
            .batch(5)
            .map { batch -> base32[batch.toBooleanArray().toInt()] }
            .toCharArray()
            .concatToString()
    }

    private fun getBits(
        value: Double,
        lowerBound: Double,
        upperBound: Double,
        precision: Int
    ): BooleanArray {
        var high = upperBound
        var low = lowerBound

        // Each coordinate gets precision * 5 / 2 bits, integer division, e.g. precision 5 gives 12
        // bits each and 24 in total.
        return (0 until (precision * 5 / 2))
            .map { _ ->
                val mid = (high + low) / 2
                // Each step keeps the half that holds the value, e.g. latitude 45 in -90..90: mid
                // 0 gives true and low 0; mid 45 gives true and low 45; mid 67.5 gives false and
                // high 67.5.
                val isHigh = value >= mid

                if (isHigh) low = mid else high = mid

                isHigh
            }
            .toBooleanArray()
    }

    private fun <T> Iterable<T>.batch(chunkSize: Int): List<List<T>> {
        // Groups items by index divided by chunkSize, so seven items in chunks of five give [0..4]
        // and [5, 6].
        return withIndex()
            .groupBy { it.index / chunkSize }
            .map { it.value.map { it.value } }
    }

    private fun BooleanArray.toInt(): Int {
        // Reads the array as a binary number, first element most significant, e.g. [true, false,
        // true] folds to 1, 2, then 5.
        return fold(0) { value, bit -> (value shl 1) or if (bit) 1 else 0 }
    }

}
