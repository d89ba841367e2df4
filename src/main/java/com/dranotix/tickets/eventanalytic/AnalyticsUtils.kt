/*
 * Returns a random UUID that is created on first use and stored in private shared preferences,
 * then read back on later calls. A stored empty string counts as missing and is replaced.
 */
package com.dranotix.tickets.eventanalytic

import android.content.Context
import java.util.UUID

object AnalyticsUtils {
        @JvmStatic
        fun getUniqueDeviceId(context: Context): String {
            // This file and key are the same ones the Context extension in AnalyticsUtilsKt uses,
            // so both functions return one shared ID.
            context.getSharedPreferences("presence_sdk_analytics_uuid_storage", Context.MODE_PRIVATE).apply {
                getString("presence_sdk_analytics_uuid_value", "")?.let {
                    if (it.isNotEmpty()) {
                        return it
                    }
                }
                val uniqueId = UUID.randomUUID().toString()
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so a second call in the same process already sees the new ID.
                edit().putString("presence_sdk_analytics_uuid_value", uniqueId).apply()
                return uniqueId
            }
        }
}
