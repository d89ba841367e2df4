package com.belravel.nba.mobile.home.recycler.digitalcollectiblesviewholders.h49utils

import android.content.Context

/**
 * The user's commemorative ticket preferences: whether the ticket's photos and videos play by
 * themselves (on unless turned off), and the default time a photo stays.
 */
object H49PreferenceManager {
    const val DEFAULT_AUTO_PLAY_PERIOD = 3000L
    private const val PREFS = "h49_preferences"
    private const val KEY_AUTO_PLAY = "auto_play"

    @JvmStatic
    fun getAutoPlay(context: Context): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_AUTO_PLAY, true)

    @JvmStatic
    fun setAutoPlay(context: Context, autoPlay: Boolean) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_AUTO_PLAY, autoPlay).apply()
    }
}
