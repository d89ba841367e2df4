/*
 * Context extensions that convert dp to pixels and check whether the configured locale is
 * Australian or New Zealand English.
 */
package com.dranotix.tickets.util

import android.content.Context
import android.util.TypedValue

import com.dranotix.tickets.login.ConfigManager

fun Context.dpToPx(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    )
}

fun Context.isAustraliaOrNewZeland(): Boolean {
    val locale = ConfigManager.getInstance(this).locale
    // The match ignores case, so "EN-au" also counts.
    return locale.equals("en-AU", ignoreCase = true) ||
            locale.equals("en-NZ", ignoreCase = true)
}
