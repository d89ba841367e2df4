package com.alletec.livenotifications

import android.content.Context

/**
 * The string resource, or the fallback's value when the resource is blank (an unset setting);
 * without a fallback a blank resource is returned as it is.
 */
fun Context.stringNotNull(resId: Int, fallback: (() -> String)? = null): String {
    val value = getString(resId)
    return if (value.isBlank() && fallback != null) fallback() else value
}

/**
 * Registration address used when live_activities_registration_url is unset: the registration
 * path on the config server.
 */
fun registrationFallback(c: Context): String =
    "${c.serverUrl(R.string.config_base_url)}/LiveActivities/Register"

/**
 * A server address (config_base_url, signon_server_url): the server the app is pointed at by the
 * setting belravel.server.url (the one the app's Config reads) when given, else the string resource.
 */
fun Context.serverUrl(resId: Int): String =
    System.getProperty("belravel.server.url")?.trimEnd('/')?.ifEmpty { null } ?: stringNotNull(resId)

/** Where registrations are posted: on the set server when there is one, else the registration setting. */
fun Context.registrationUrl(): String =
    if (System.getProperty("belravel.server.url").isNullOrEmpty())
        stringNotNull(R.string.live_activities_registration_url) { registrationFallback(this) }
    else registrationFallback(this)
