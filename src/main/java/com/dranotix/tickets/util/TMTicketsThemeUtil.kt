/*
 * Saves the chosen theme as its ordinal in a private preferences file and reads it back, returning
 * LIGHT when there is no context or no stored value.
 */
package com.dranotix.tickets.util

import android.content.Context

import kotlin.jvm.JvmStatic

object TMTicketsThemeUtil {

    private const val THEME_FILE = "presence_sdk_theme_file"
    private const val CUSTOM_THEME = "custom_theme"

    fun setTheme(context: Context?,theme: TMTicketsTheme ) {
        context?.getSharedPreferences(THEME_FILE, Context.MODE_PRIVATE)?.edit()?.putInt(CUSTOM_THEME, theme.ordinal)?.apply()
    }

    @JvmStatic
    fun getTheme(context: Context?): TMTicketsTheme {
        context?.let {
           // The stored ordinal indexes values() directly, so reordering the enum changes which
           // theme a saved value maps to.
           context.getSharedPreferences(THEME_FILE, Context.MODE_PRIVATE)?.let { sharedPreferences ->
               return TMTicketsTheme.values()[
                   sharedPreferences.getInt(CUSTOM_THEME, TMTicketsTheme.LIGHT.ordinal)
               ]
           }
        }
        return TMTicketsTheme.LIGHT
    }
}
