/*
 * Loads, reads and toggles self-segmentation values for a user profile or a device profile, each
 * keyed by segment. getProfile chooses the path from the profile string and starts a coroutine.
 * The coroutine takes the shared mutex and checks the matching cache before calling the network
 * method. A successful result is stored in the cache, and then a RefreshSelfSegmentationCard event
 * carrying the id is posted. updateProfile and isProfileKeySelected read the current values from
 * those same caches, and a per-id flag set through updateSelfSegmentState decides whether an
 * update toggles one value or replaces it.
 */
package com.belravel.nba.mobile.personalization

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.belravel.common.android.util.KeyValuePair
import com.belravel.common.android.util.RxBus
import com.belravel.nba.mobile.accounts.BelravelAccountManager
import com.belravel.nba.mobile.accounts.api.DeviceProfileSegmentMethod
import com.belravel.nba.mobile.accounts.api.ProfileSegmentMethod
import com.belravel.nba.mobile.accounts.data.ProfileData
import com.belravel.nba.mobile.accounts.events.RefreshSelfSegmentationCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

object SelfSegmentationManager {

    /**
     * Maps a card id to its multi-select flag; an id that was never set counts as single-select.
     */
    private val selfSegmentState = mutableMapOf<String, Boolean>()
    private const val TAG = "SelfSegmentationManager"

    /**
     * Helper function to determine if a given value is enabled or checked
     */
    fun isProfileKeySelected(context: Context, profile: String, segment: String, key: String, value: String): Boolean {
        // Matches whole comma-separated entries only, so a stored value of "ab" does not match a
        // value of "a".
        val profileValues: MutableList<String> = getProfileValues(context, profile, segment, key)
        return profileValues.contains(value)
    }

    fun getProfile(context: Context, profile: String, segment: String,id : String) {
        // Any profile string other than exactly "USER" goes down the device path.
        if (profile == "USER")
            getProfileData(segment, context,id)
        else
            getDeviceProfile(segment, context,id)
    }

    private fun getProfileData(segment: String, context: Context,id: String) {
        // If no user is authenticated, nothing is launched and no refresh event is posted.
        if (BelravelAccountManager.isUserAuthenticated()) {
            GlobalScope.launch {
                try {
                    // Both paths use this one mutex, so at most one segment fetch runs at a time,
                    // whether for a user or a device.
                    mutex.withLock {
                        getProfileSegmentData(segment)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.d(TAG, "User Profile data fetch failed")
                }
                // This is reached after a success and after a caught exception alike, so the card
                // is refreshed either way.
                RxBus.getInstance().post(RefreshSelfSegmentationCard(id))
            }
        }
    }

    internal val mutex = Mutex()

    /**
     * Returns the HTTP status code from the request, or 200 when the segment is served from the
     * cache without a network call.
     */
    internal suspend fun getProfileSegmentData(segment: String) : Int {
        return withContext(Dispatchers.IO) {
            //get profile data from cache if available and exit
            if (UserProfileSessionCache.userProfileAvailable(segment)) {
                UserProfileSessionCache.getUserProfile(segment)
                return@withContext 200
            }

            var profileSegmentMethod= ProfileSegmentMethod(segment)
            var profileSegmentMethodResult= profileSegmentMethod.execute()
            // Only a code of exactly 200 is cached; any other code is logged and returned
            // unchanged.
            if (profileSegmentMethodResult.sSOResponse.httpResponseCode == 200) {
                //store the fetched profile in cache
                val profile = profileSegmentMethodResult.resource as ProfileData
                UserProfileSessionCache.storeUserProfile(segment, profile)
            } else {
                Log.d(TAG, "User Profile data fetch failed with response code : ${profileSegmentMethodResult.sSOResponse.httpResponseCode}")
            }
            return@withContext profileSegmentMethodResult.sSOResponse.httpResponseCode
        }

    }

    /**
     * Unlike the user path, this path runs without any authentication check.
     */
    private fun getDeviceProfile(segment: String, context: Context,id : String) {
        GlobalScope.launch {
            try {
                mutex.withLock {
                    getDeviceProfileSegmentData(segment,context)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d(TAG, "Device Profile data fetch failed")
            }
            RxBus.getInstance().post(RefreshSelfSegmentationCard(id))
        }
    }

    /**
     * Works like getProfileSegmentData but uses the device cache obtained from context.
     */
    internal suspend fun getDeviceProfileSegmentData(segment: String, context: Context) : Int {
        return withContext(Dispatchers.IO) {
            //get profile data from cache if available and exit
            if (DeviceStoreProfileCache.getInstance(context).deviceProfileAvailable(segment)) {
                DeviceStoreProfileCache.getInstance(context).getDeviceProfile(segment)
                return@withContext 200
            }

            var deviceProfileSegmentMethod= DeviceProfileSegmentMethod(segment)
            var deviceProfileSegmentMethodResult= deviceProfileSegmentMethod.execute()
            if (deviceProfileSegmentMethodResult.sSOResponse.httpResponseCode == 200) {
                //store the fetched profile in cache
                val value = deviceProfileSegmentMethodResult.resource as ProfileData
                DeviceStoreProfileCache.getInstance(context).storeDeviceProfile(segment,value,context)
            } else {
                Log.d(TAG, "User Device Profile data fetch failed with response code : ${deviceProfileSegmentMethodResult.sSOResponse.httpResponseCode}")
            }
            return@withContext deviceProfileSegmentMethodResult.sSOResponse.httpResponseCode
        }
    }

    /**
     * Helper function to update the profiles
     */
    fun updateProfile(context: Context, profile: String, segment: String, key: String, value: String, id: String) {

        // Single-select example: with stored ["a"], choosing "a" sends "" and clears it, while
        // choosing "b" sends "b" and replaces it. Multi-select example: with stored ["a","b"],
        // choosing "b" sends "a", while choosing "c" sends "a,b,c".
        val profileValues: MutableList<String> = getProfileValues(context, profile, segment, key)
        var finalValue = value
        if (!isMultiSelect(id)) {
            if (profileValues.contains(value)) {
                finalValue = ""
            }
        }else{
            if (profileValues.contains(value)) {
                // Removes only the first matching entry.
                profileValues.remove(value)
            }
            else {
                profileValues.add(value)
            }
            finalValue = TextUtils.join(",", profileValues)
        }

        val pair = KeyValuePair(key,finalValue)

        val listener = UpdateProfileListener(profile, segment,id,context)

        if (profile == "USER") {
            BelravelAccountManager.updateProfileSegment(segment, with(listOf(pair)){this}, listener)
        } else {
            BelravelAccountManager.updateDeviceProfileSegment(segment, with(arrayListOf(pair)){this}, listener)
        }
    }

    private fun getProfileValues(
        context: Context,
        profile: String,
        segment: String,
        key: String
    ): MutableList<String> {
        val profileValues = mutableListOf<String>()

        if (profile == "USER") {

            // Reads only the cache; if nothing is cached for the segment, the loop is skipped and
            // an empty list is returned.
            val userProfileFromSessionCache = UserProfileSessionCache.getUserProfile(segment)
            userProfileFromSessionCache?.forEach { (userKey, userAttributeValues) ->
                if (userKey == key) {
                    // Every entry whose key matches adds its comma-split parts to the list.
                    profileValues += userAttributeValues.split(",")
                }
            }

        } else {

            val deviceProfile = DeviceStoreProfileCache.getInstance(context).getDeviceProfile(segment)

            // A device profile that is not cached, or an entry with a null value, throws
            // NullPointerException here, so the device segment must be loaded before its values
            // are read or updated.
            deviceProfile!!.forEach { (dKey, dValue) ->
                if (dKey == key) {
                    profileValues += dValue!!.split(",")
                }
            }
        }
        return profileValues
    }


    private fun isMultiSelect(id: String): Boolean{
        return selfSegmentState[id]?: false
    }
    /**
     * Call this before updateProfile for a card id; the last call made for that id is the one that
     * applies.
     */
    fun updateSelfSegmentState(id: String, multiSelect: Boolean){
        selfSegmentState[id] = multiSelect
    }

}
