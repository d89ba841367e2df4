/*
 * Receives updated profile fields as string pairs; isUserAction defaults to false.
 */
package com.belravel.nba.mobile.home.recycler.utils

interface ProfileUpdateListener {
    fun onProfileUpdated(profileMap: Map<String, String>, isUserAction: Boolean = false)
}
