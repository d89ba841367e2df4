package com.dranotix.authenticationsdk.internal

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * Puts each entry of the map into the bundle under its key, by the value's type.
 */
fun Bundle.bundleFromMap(map: Map<String, Any?>) {
    map.forEach { (key, value) ->
        when (value) {
            null -> putString(key, null)
            is String -> putString(key, value)
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Double -> putDouble(key, value)
            is Float -> putFloat(key, value)
            is Parcelable -> putParcelable(key, value)
            is Bundle -> putBundle(key, value)
            is Serializable -> putSerializable(key, value)
            else -> putString(key, value.toString())
        }
    }
}

/**
 * Puts each entry of the map into the intent's extras under its key.
 */
fun bundleFromMap(intent: Intent, map: Map<String, Any?>) {
    intent.putExtras(Bundle().apply { bundleFromMap(map) })
}

/**
 * The bundle's entries as a map; values not of type T read as null.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Bundle.toMap(): Map<String, T?> =
    keySet().associateWith { key -> get(key) as? T }
