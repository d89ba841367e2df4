/*
 * Reads a raw resource fully as text.
 */
package com.dranotix.tickets.util

import android.content.Context
import java.io.IOException

class JsonReader (private val context: Context) {

    fun loadJSONFromAsset(resource: Int): String {
        var response = ""
        // An IOException is printed and becomes "", so callers cannot tell a read failure from an
        // empty file.
        response = try {
            context.resources.openRawResource(resource).bufferedReader().use { it.readText() }
        } catch (ex: IOException) {
            ex.printStackTrace()
            ""
        }
        return response
    }
}
