/*
 * Holds user profile key/value maps in memory for the life of the process, keyed by segment; they
 * are filled from ProfileData and cleared all at once by logOut.
 */
package com.belravel.nba.mobile.personalization

import com.belravel.nba.mobile.accounts.data.ProfileData
import java.util.HashMap
import java.util.LinkedHashMap

object UserProfileSessionCache {
    private val userProfileMap = LinkedHashMap<String, HashMap<String, String>>()

    fun getUserProfile(segment: String): HashMap<String, String>? {
        // A missing segment yields a new empty map that is not stored, so writes to it are lost.
        return if (userProfileAvailable(segment)) userProfileMap[segment] else HashMap()
    }

    private fun storeUserProfile(segment: String, userProfile: HashMap<String, String>) {
        userProfileMap[segment] = userProfile
    }

    fun storeUserProfile(segment: String, data: ProfileData) {
        val map = HashMap<String, String>()
        for (s in data.keys) {
            val value = data[s]?.value
            // A null key, missing entry or null value throws; because the map is stored only after
            // the loop, the previous entry for the segment stays unchanged.
            map[s!!] = value!!
        }
        storeUserProfile(segment, map)
    }

    fun userProfileAvailable(segment: String): Boolean {
        return userProfileMap.containsKey(segment)
    }

    fun logOut() {
        userProfileMap.clear()
    }
}
