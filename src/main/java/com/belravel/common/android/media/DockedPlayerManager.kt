/*
 * Declares the contract for docked media players: building the Brightcove, audio and video docked
 * views inside a parent, showing or hiding each one, asking whether each is shown, saving playback
 * positions, and clearing observers tied to a context.
 */
package com.belravel.common.android.media

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup

interface DockedPlayerManager {

    fun getDockedBrightcovePlayer(context: Activity, parent: ViewGroup):View

    fun getAudioDockedView(context: Context, parent: ViewGroup): View
    fun getVideoDockedView(context: Context, parent: ViewGroup): View

    /**
     * Each player has two forms: the overload with a flag sets visibility, with autoplay
     * defaulting to true where offered; the no-argument overload below returns the current state.
     */
    fun showBrightcoveDockedPlayer(flag: Boolean, autoplay: Boolean = true)
    fun showAudioDockedPlayer(flag: Boolean)
    fun showVideoDockedPlayer(show: Boolean, autoplay: Boolean = true)

    fun showBrightcoveDockedPlayer():Boolean
    fun showAudioDockedPlayer():Boolean
    fun showVideoDockedPlayer():Boolean

    fun saveBrightcoveMediaLastKnownPosition(context: Context)
    fun saveVideoLastKnownPosition(context: Context)
    fun clearObservers(context: Context)

}
