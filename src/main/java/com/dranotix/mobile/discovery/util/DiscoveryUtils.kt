/*
 * Keeps shared web-view navigation state (home URL and domain) in a companion object and builds
 * the strings passed between the app and the web page. The URL checks compare against homeUrl and
 * domain, so those must be set before the checks run. createSupportedUrlMatcher registers paths
 * under whatever domain holds at call time, and doesUrlContainHandledPath then consults that
 * matcher. Member and location data become Gson JSON wrapped in calls to page-side JavaScript
 * functions, or semicolon-separated key=value strings. A coordinate encoder turns latitude and
 * longitude into a short base-32 string by halving ranges and interleaving their bits.
 */
package com.dranotix.mobile.discovery.util

import android.content.UriMatcher
import android.net.Uri
import androidx.collection.ArrayMap
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dranotix.mobile.discovery.data.Coordinates
import com.dranotix.mobile.discovery.data.FavoriteState
import com.dranotix.mobile.discovery.data.MemberInfo
import com.dranotix.mobile.discovery.data.SupportedUrl
import java.net.URL

class DiscoveryUtils {

    companion object {

        /**
         * Compared by exact string equality, so a URL that differs only by a trailing slash or a
         * query counts as non-home.
         */
        var homeUrl: String = ""
        /**
         * Used as the authority for every matcher entry and for the root-path check in
         * doesUrlContainHandledPath.
         */
        var domain: String = ""
        var isSwitchingCountry = false

        //Extras
        var TM_EXTRA_URL = "TM_EXTRA_URL"
        private const val DEVICE_TYPE = "ANDROID"

        /**
         * Starts with NO_MATCH as its root code; createSupportedUrlMatcher only adds entries to
         * it.
         */
        var supportedUriMatcher = UriMatcher(UriMatcher.NO_MATCH)
        /**
         * Code the matcher returns for any registered supported path.
         */
        private const val DISCO_SUPPORTED_PATH = 1

        fun isLoadingHome(url: String): Boolean {
            return url == homeUrl
        }

        fun isLoadingNonHome(url: String): Boolean {
            return url != homeUrl
        }

        fun isLoadingEvent(url: String): Boolean {
            return url.contains("/event/")
        }

        /**
         * Returns everything after the first "/event/", including any later segments or query; if
         * the marker is absent, substringAfter returns the whole URL, so check isLoadingEvent
         * first.
         */
        fun getEventId(url: String): String {
            return url.substringAfter("/event/")
        }

        /**
         * The TypeToken keeps the generic key and value types so Gson can build the ArrayMap from
         * a flat JSON object.
         */
        fun getArrayMapFromJsString(json: String): ArrayMap<String, String> {
            val gson = Gson()
            val mapType = object : TypeToken<ArrayMap<String, String>>() {}.type
            return gson.fromJson(json, mapType)
        }

        fun getMemberJsFunctionString(
            email: String, firstName: String, lastName: String,
            memberId: String, hmacId: String, accessToken: String, deviceId: String,
            countryCode: String
        ): String {
            val gson = Gson()
            val jsonString =
                gson.toJson(
                    getMemberMap(
                        email,
                        firstName,
                        lastName,
                        memberId,
                        hmacId,
                        accessToken,
                        deviceId,
                        countryCode
                    )
                )
            // The JSON goes inside single quotes as one string argument, e.g.
            // appviewDidSignIn('{"email":"a",...}').
            return "appviewDidSignIn('$jsonString')"
        }

        fun getMemberMap(
            email: String, firstName: String, lastName: String,
            memberId: String, hmacId: String, accessToken: String, deviceId: String,
            countryCode: String
        ): Map<String, String> {
            // deviceType always comes from DEVICE_TYPE rather than from a parameter.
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
         * Each pair ends in a semicolon, e.g. email=a;firstName=b;...;countryCode=c; and
         * accessToken and deviceId are left out.
         */
        fun getMemberValuesString(memberInfo: MemberInfo): String {
            return StringBuilder().apply {
                append("email=")
                append(memberInfo.email)
                append(";")
                append("firstName=")
                append(memberInfo.firstName)
                append(";")
                append("lastName=")
                append(memberInfo.lastName)
                append(";")
                append("memberID=")
                append(memberInfo.memberId)
                append(";")
                append("hmacID=")
                append(memberInfo.hmacId)
                append(";")
                append("countryCode=")
                append(memberInfo.countryCode)
                append(";")
            }.toString()


        }

        fun getLocationJsString(latitude: Double, longitude: Double): String {
            val gson = Gson()
            val jsonString = gson.toJson(getLocationMap(latitude, longitude))
            return "appviewLocationDidChange('$jsonString')"
        }

        fun getLocationDeniedJsString(errorString: String): String {
            // Uses the same page function as location updates, but inserts errorString as is
            // rather than as JSON.
            return "appviewLocationDidChange('$errorString')"
        }

        fun getFavoriteJsString(favoriteState: FavoriteState): String {
            val gson = Gson()
            val jsonString = gson.toJson(favoriteState)
            return "appviewUserClickedFav('$jsonString')"
        }

        fun getLocationMap(latitude: Double, longitude: Double): Map<String, Double> {
            return mapOf(
                "latitude" to latitude,
                "longitude" to longitude
            )
        }

        fun getLocationValuesString(coordinates: Coordinates): String {
            return StringBuilder().apply {
                append("latitude=")
                append(coordinates.latitude)
                append(";")
                append("longitude=")
                append(coordinates.longitude)
                append(";")
            }.toString()
        }

        fun doesUrlContainHandledPath(uri: Uri): Boolean {
            // Three cases count as handled: the matcher recognises the URI's authority and path,
            // the last path segment contains "distil_identify_cookie", or the path is exactly "/"
            // on the configured domain.
            if (supportedUriMatcher.match(uri) == DISCO_SUPPORTED_PATH) {
                return true
            } else if(uri.lastPathSegment?.contains("distil_identify_cookie") == true) {
                return true
            }
            // A null path or host compares unequal here, so such a URI falls through to false.
            if(uri.path.equals("/") && uri.host.equals(domain)){
                return true
            }
            return false
        }

        /**
         * Registers every path of every entry with domain as the authority, whatever each entry's
         * host is, so domain must be set first; an empty array leaves the matcher unchanged.
         */
        fun createSupportedUrlMatcher(supportedUrls: Array<SupportedUrl>) {
            if (supportedUrls.isEmpty()) {
                return
            }
            supportedUrls.forEach { supportedUrl ->
                supportedUrl.paths.forEach { supportedPath->
                    supportedUriMatcher.addURI(domain, supportedPath, DISCO_SUPPORTED_PATH);
                }
            }

        }

        fun doesSupportPath(destinationUrl: URL, supportedRegexPath:String): Boolean {
            // URL.path excludes the query and fragment, so only the path is tested against the
            // pattern.
            val path = destinationUrl.path
            return doesSupportPath(urlPath = path, supportedRegexPath)
        }

        fun doesSupportPath(urlPath: String, supportedRegexPath:String): Boolean {
            val regex = supportedRegexPath.toRegex();
            // matches needs the regex to cover the whole path, e.g. "/event/12" matches
            // "/event/.*" but "/x/event/12" does not; any path containing "distil_identify_cookie"
            // is accepted anyway.
            return urlPath.matches(regex) || urlPath.contains("distil_identify_cookie")
        }


        /**
         * Example with precision 1: latBits has 2 bits and lonBits 5, and the interleaved bits
         * lon0, lat0, lon1, lat1, lon2 make one character.
         */
        fun encode(lat: Double, lon: Double, precision: Int): String {
            val base32 =
                charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'm', 'n', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z')


            // Lat gets precision*5/2 bits; lon is computed with extra bits so that an odd total
            // can take one more lon bit for a full last character.
            val latBits = getBits(lat, -90.0, 90.0, precision)
            val lonBits = getBits(lon, -180.0, 180.0, precision + 1)

            // Exactly precision*5 bits, alternating lon and lat, lon first.
            val bits = (0 until precision * 5).map { if (it % 2 == 0) lonBits[it / 2] else latBits[it / 2] }
            // Each group of five bits is read most significant first as an index 0..31 into
            // base32; e.g. true,false,true,false,false gives index 20.
            return bits
                .batch(5)
                .map { it.toBooleanArray().toInt() }
                .map { base32[it] }
                .toCharArray()
                .let { String(it) }
        }

        //right now it always starts with lon, but we could start from the other bound if a coordinate is closer to it
        fun getBits(lat: Double, bound1: Double, bound2: Double, precision: Int): BooleanArray {
            var lowerBound = bound1
            var upperBound = bound2

            // Produces precision*5/2 bits by integer division, bisecting the range each time: a
            // value in the upper half records true and raises the lower bound, else lowers the
            // upper bound. Example: 45 in -90..90 gives middle 0, so true, then middle 45, true
            // again, since a value equal to the midpoint counts as upper.
            return (0 until precision * 5 / 2)
                .map {
                    val middle = (lowerBound + upperBound) / 2
                    val which = lat >= middle
                    if (which) lowerBound = middle else upperBound = middle
                    which
                }
                .toBooleanArray()
        }

        /**
         * Groups elements by index / chunkSize and keeps their order; a last chunk may be shorter,
         * but encode always passes a multiple of five.
         */
        fun <T> Iterable<T>.batch(chunkSize: Int): List<List<T>> =
            withIndex()
                .groupBy { it.index / chunkSize }
                .map { it.value.map { it.value } }

        /**
         * Shifts the accumulator left once per bit, so the first element becomes the highest bit.
         */
        fun BooleanArray.toInt() = fold(0) { acc, bool ->
            acc shl 1 or if (bool) 1 else 0
        }

    }

}
