package com.dranotix.tickets.util

import android.content.Context

import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton

import java.util.Locale

internal object DeviceIdUtils {

    private const val FRENCH_CANADA = "fr_CA"

    fun getUniqueUserId(context: Context): String {
        // Empty when no authentication is configured.
        return TicketsSDKSingleton.getTMAuthentication()?.getDeviceID(context) ?: ""
    }

    @JvmStatic
    fun isFrench(): Boolean {
        // Compare the full locale tag, a bare language code never contains the region
        return Locale.getDefault().toString() == FRENCH_CANADA
    }
}
