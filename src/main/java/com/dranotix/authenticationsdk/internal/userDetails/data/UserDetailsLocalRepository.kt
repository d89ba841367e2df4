/*
 * Stores simple user-detail values in a private SharedPreferences file and reads strings back from
 * it. The constants in the companion object are the keys under which the session SID and BID are
 * saved after a member-details fetch.
 */
package com.dranotix.authenticationsdk.internal.userDetails.data

import android.content.Context
import android.content.SharedPreferences

import javax.inject.Inject

interface UserDetailsLocalRepository {

    fun save(name: String, value: Any)
    fun getString(key: String): String?

    class Impl @Inject constructor(applicationContext: Context) :
        UserDetailsLocalRepository {

        private val sharedPreferences: SharedPreferences? =
            applicationContext.getSharedPreferences(
                "NON_SENSITIVE_USER_DETAILS",
                Context.MODE_PRIVATE
            )

        override fun save(name: String, value: Any) {
            // If SharedPreferences is null, nothing is written. A value that is not a String,
            // Boolean, Int or Long matches no branch, so nothing is put, but apply() still commits
            // the empty edit asynchronously.
            sharedPreferences?.edit()?.apply {
                when (value) {
                    is String -> putString(name, value)
                    is Boolean -> putBoolean(name, value)
                    is Int -> putInt(name, value)
                    is Long -> putLong(name, value)
                }
                apply()
            }
        }

        override fun getString(key: String): String? {
            // Returns null both when the key was never saved and when SharedPreferences is
            // unavailable.
            return sharedPreferences?.getString(key, null)
        }
    }

    companion object {
        const val USER_DETAILS_SID = "USER_DETAILS_SID"
        const val USER_DETAILS_BID = "USER_DETAILS_BID"
    }
}
