/*
 * Converts Booleans to and from strings for Moshi.
 */
package com.dranotix.authenticationsdk.internal.configuration.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class BooleanAdapter {
    @ToJson
    internal fun toJson(value: Boolean?): String {
        return value.toString()
    }

    @FromJson
    internal fun fromJson(value: String?): Boolean = value != null && value == "true"
}
