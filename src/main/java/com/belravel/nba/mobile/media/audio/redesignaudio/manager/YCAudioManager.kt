package com.belravel.nba.mobile.media.audio.redesignaudio.manager

import android.content.Context
import android.media.MediaPlayer
import android.widget.SeekBar

import androidx.lifecycle.MutableLiveData

import com.belravel.common.android.model.MediaItem

/**
 * The shared audio player the redesigned audio screens talk to: the item being played, the
 * player, its progress and state as live data, and the default handlers a view attaches to it.
 */
interface YCAudioManager {
    val audioMediaItem: MutableLiveData<MediaItem?>
    val audioMediaPlayer: MutableLiveData<MediaPlayer?>
    val audioMediaPlayerRemainingTime: MutableLiveData<String?>
    val audioMediaPlayerElapsedTime: MutableLiveData<String>
    val audioProgress: MutableLiveData<Int>
    val playPauseState: MutableLiveData<Boolean>
    val audioSeekBarMaxVal: MutableLiveData<Int>

    val audioMediaPlayerOnPreparedDefaultAction: (MediaPlayer) -> Unit
    val audioMediaPlayerOnErrorDefaultAction: (MediaPlayer, Int, Int) -> Boolean
    val audioMediaPlayerOnSeekCompleteDefaultAction: (MediaPlayer) -> Unit
    val audioMediaPlayerOnCompletionDefaultAction: (MediaPlayer) -> Unit
    val audioMediaPlayerOnInfoDefaultAction: (MediaPlayer, Int, Int) -> Boolean
    val onBufferingUpdateDefaultAction: (MediaPlayer, Int) -> Unit
    val onAudioSeekBarChangeListener: SeekBar.OnSeekBarChangeListener

    fun showSpinner(): MutableLiveData<Boolean>

    /** Starts a new player on the current item's url. */
    fun play(context: Context)

    fun playPauseDefaultAction()
    fun advanceMediaPlayer(seconds: Int)
    fun rewindMediaPlayer(seconds: Int)

    /**
     * Stops and releases the player. An item stopped before its end stays docked, so it can be
     * brought back with restoreDockedMediaItem; a completed one is undocked.
     */
    fun stopAudioPlayBackAndReleaseResources(isAudioPlaybackComplete: Boolean)

    fun restoreLastPlayedMediaItem()
    fun restoreDockedMediaItem()
    fun setAnalyticsMajor(major: String)
}
