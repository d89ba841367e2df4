/*
 * Builds a User-Agent from the app label, a slash, the version name, a space and the JVM's
 * http.agent property, then stores it in a header map.
 */
package com.dranotix.presencesdk.common

import android.content.Context

const val HEADER_USER_AGENT = "User-Agent"

internal fun Context.userAgent(): String {
    return appName() + "/" + appVersion() + " " + System.getProperty("http.agent")
}

/**
 * Returns the User-Agent value it replaced, or null if the map had none.
 */
internal fun MutableMap<String, String>.appendUserAgent(context: Context): String? {
    return put(HEADER_USER_AGENT, context.userAgent())
}
