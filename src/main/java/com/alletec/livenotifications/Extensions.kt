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
    "${c.stringNotNull(R.string.config_base_url)}/LiveActivities/Register"
