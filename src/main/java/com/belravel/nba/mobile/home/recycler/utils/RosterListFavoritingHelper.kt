package com.belravel.nba.mobile.home.recycler.utils

import android.content.Context

/**
 * Compares the favourite players picked in the roster dialog (F43) with the ones before, so the
 * favourites are only saved when they changed.
 */
class RosterListFavoritingHelper(private val context: Context) {

    /**
     * Whether both lists hold the same players, in any order, [same] telling whether two entries
     * are the same player.
     */
    fun <T> areEqual(first: List<T>?, second: List<T>?, same: (T, T) -> Boolean): Boolean {
        if (first == null || second == null) return first == second
        if (first.size != second.size) return false
        return first.all { a -> second.any { b -> same(a, b) } } && second.all { b -> first.any { a -> same(a, b) } }
    }
}
