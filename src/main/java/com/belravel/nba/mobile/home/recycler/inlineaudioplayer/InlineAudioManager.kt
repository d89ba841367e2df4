/*
 * Describes an inline audio player that a recycler view holder drives: it is set up with a context
 * and optional media item, supplies its controller view, takes pause and spinner callbacks, and
 * reports playback state and the playing item's id.
 */
package com.belravel.nba.mobile.home.recycler.inlineaudioplayer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.belravel.common.android.model.MediaItem

interface InlineAudioManager {
    /**
     * Init and the setters are declared to return an InlineAudioManager, which lets calls be
     * chained.
     */
    fun init(context : Context, mediaItem: MediaItem?): InlineAudioManager
    fun inflateAudioControllerView(inflater : LayoutInflater, container: ViewGroup): View
    fun setParentActivity(parent : FragmentActivity): InlineAudioManager
    fun setOnPauseBehavior(behavior: () -> Unit): InlineAudioManager
    fun setHideSpinnerAction(behavior: () -> Unit): InlineAudioManager
    fun setShowSpinnerAction(behavior: () -> Unit): InlineAudioManager
    fun play()
    fun isPaused(): Boolean
    fun isPlaying(): Boolean
    fun continueInlineAudioPlayBack()
    fun getPlayingMediaItemId(): String
    fun maintainVHInlinePlayingState(context : Context, mediaItem : MediaItem?): InlineAudioManager
    fun handleViewHolderDetachedAction(mediaItemId : String?)
    fun stopCurrentAudioPlayBackIfExists()
}
