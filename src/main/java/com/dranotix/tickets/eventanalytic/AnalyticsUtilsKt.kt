/*
 * A Context extension that returns the same stored install ID as AnalyticsUtils.getUniqueDeviceId,
 * using the same preferences file and key. JvmName fixes the Java class name that Java callers
 * use.
 */
@file:JvmName("AnalyticsUtilsKt")

package com.dranotix.tickets.eventanalytic

import android.content.Context
import java.util.UUID

private const val UUID_STORAGE = "presence_sdk_analytics_uuid_storage"

private const val UUID_VALUE = "presence_sdk_analytics_uuid_value"

fun Context.getUniqueDeviceId(): String {
    getSharedPreferences(UUID_STORAGE, Context.MODE_PRIVATE).apply {
        getString(UUID_VALUE, "")?.let {
            if (it.isNotEmpty()) {
                return it
            }
        }
        val uniqueId = UUID.randomUUID().toString()
        // An empty stored value reaches this point too, so it is replaced with a fresh UUID.
        edit().putString(UUID_VALUE, uniqueId).apply()

        return uniqueId
    }
}
