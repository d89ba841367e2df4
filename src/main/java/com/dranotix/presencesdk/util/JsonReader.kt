/*
 * Reads a raw resource fully as text and returns an empty string if reading throws an IOException.
 */
package com.dranotix.presencesdk.util

import android.content.Context
import java.io.IOException

class JsonReader constructor(private val context: Context) {

    fun loadJSONFromAsset(resource: Int): String = try {
            // use closes the reader and the underlying stream, even when readText throws.
            context.resources.openRawResource(resource).bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace();
            ""
        }
}
