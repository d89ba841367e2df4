/*
 * Persists a first-launch flag in a private SharedPreferences file. Reads default to true until
 * false is stored, and also return true for a null context. Writes with a null context are
 * silently dropped.
 */
package com.dranotix.prepurchase.util

import android.content.Context
import android.content.SharedPreferences

object DiscoveryUserDefaults {

    private const val IS_FIRST_DISCOVERY_LAUNCH = "IS_FIRST_DISCOVERY_LAUNCH"
    private const val DISCOVERY_SDK_PREFERENCES = "DISCOVERY_SDK_PREFERENCES"

    fun getIsFirstDiscoveryLaunch(context: Context?): Boolean =
        getSharedPreferences(context)?.getBoolean(IS_FIRST_DISCOVERY_LAUNCH, true) ?: true

    fun setIsFirstDiscoveryLaunch(context: Context?, isFirstLaunch: Boolean) {
        val editor = getSharedPreferencesEditor(context)
        editor?.putBoolean(IS_FIRST_DISCOVERY_LAUNCH, isFirstLaunch)
        // apply makes the value visible in memory at once but writes it to disk asynchronously.
        editor?.apply()
    }

    private fun getSharedPreferencesEditor(context: Context?): SharedPreferences.Editor? =
        getSharedPreferences(context)?.edit()

    private fun getSharedPreferences(context: Context?): SharedPreferences? =
        context?.getSharedPreferences(
            DISCOVERY_SDK_PREFERENCES,
            Context.MODE_PRIVATE
        )
}
