package com.belravel.nba.mobile.personalization

import android.content.Context

/**
 * Keeps the ids of the user's favourite players on the device, as a comma-separated list.
 */
object FavoritePlayersSingleton {

    private const val PREFS = "favorite players"
    private const val KEY_IDS = "favorite player ids"

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** The stored favourite player ids, or null when none are stored. */
    @JvmStatic
    fun getPrefsFavoritePlayerIds(context: Context): List<String>? {
        val stored = prefs(context).getString(KEY_IDS, null) ?: return null
        val ids = stored.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        return ids.ifEmpty { null }
    }

    /** True when favourites are stored, so screens can show and edit them. */
    @JvmStatic
    fun canAddFavoritePlayer(context: Context): Boolean = getPrefsFavoritePlayerIds(context) != null

    @JvmStatic
    fun setFavoritePlayerIDs(context: Context, ids: String) {
        prefs(context).edit().putString(KEY_IDS, ids).apply()
    }

    @JvmStatic
    fun removeFavoritePlayers(context: Context) {
        prefs(context).edit().remove(KEY_IDS).apply()
    }
}
