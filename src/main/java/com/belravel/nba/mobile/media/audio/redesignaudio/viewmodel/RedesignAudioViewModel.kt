/*
 * Exposes the audio player's state and controls to the UI as a thin pass-through to a
 * YCAudioManager. startAudioPlayback fetches a media item through the repository in a coroutine
 * and posts it into the manager's audioMediaItem LiveData, so observers of getAudioMediaItem() are
 * notified when it arrives. Every other getter hands back the manager's own LiveData, listener or
 * callback lambda unchanged. All playback state therefore lives in the manager, and view models
 * sharing one manager see the same values.
 */
package com.belravel.nba.mobile.media.audio.redesignaudio.viewmodel

import android.app.Application
import android.media.MediaPlayer
import android.widget.SeekBar

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.belravel.common.android.model.MediaItem
import com.belravel.nba.mobile.media.audio.redesignaudio.manager.YCAudioManager
import com.belravel.nba.mobile.media.audio.redesignaudio.repository.RedesignAudioRepository

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RedesignAudioViewModel(
    private val audioRepository: RedesignAudioRepository,
    application: Application,
    private val audioPlayer: YCAudioManager
) : AndroidViewModel(application) {

    /**
     * GlobalScope.launch runs on a background dispatcher, so LiveData must be updated with
     * postValue rather than setValue, which requires the main thread.
     */
    fun startAudioPlayback(id: String, league: String) {
        GlobalScope.launch {
            audioPlayer.showSpinner().postValue(true)
            // The call suspends until the network fetch ends; a null result, when nothing loaded,
            // is posted the same way as a found item.
            audioPlayer.audioMediaItem.postValue(audioRepository.getAudioMediaItem(id, league))
        }
    }

    fun play() {
        audioPlayer.play(getApplication())
    }

    fun getAudioMediaItem(): LiveData<MediaItem?> = audioPlayer.audioMediaItem
    fun getAudioMediaPlayer(): LiveData<MediaPlayer?> = audioPlayer.audioMediaPlayer
    fun getAudioMediaPlayerRemainingTime(): LiveData<String?>? =
        audioPlayer.audioMediaPlayerRemainingTime
    fun getAudioMediaPlayerElapsedTime(): LiveData<String>? = audioPlayer.audioMediaPlayerElapsedTime
    fun getAudioProgress(): LiveData<Int>? = audioPlayer.audioProgress
    fun showSpinner(): LiveData<Boolean>? = audioPlayer.showSpinner()
    fun getPlayPauseState(): LiveData<Boolean>? = audioPlayer.playPauseState
    fun getAudioSeekBarMaxVal(): LiveData<Int>? = audioPlayer.audioSeekBarMaxVal

    /**
     * These lambdas match the shapes of MediaPlayer's listener interfaces, such as the Boolean
     * "handled" result of the error and info listeners, so they can be passed where those
     * listeners are expected.
     */
    fun getAudioMediaPlayerOnPreparedDefaultAction(): (MediaPlayer) -> Unit = audioPlayer.audioMediaPlayerOnPreparedDefaultAction
    fun getAudioMediaPlayerOnErrorDefaultAction(): (MediaPlayer, Int, Int) -> Boolean = audioPlayer.audioMediaPlayerOnErrorDefaultAction
    fun getAudioMediaPlayerOnSeekCompleteDefaultAction(): (MediaPlayer) -> Unit = audioPlayer.audioMediaPlayerOnSeekCompleteDefaultAction
    fun getAudioMediaPlayerOnCompletionDefaultAction(): (MediaPlayer) -> Unit = audioPlayer.audioMediaPlayerOnCompletionDefaultAction
    fun getAudioMediaPlayerOnInfoDefaultAction(): (MediaPlayer, Int, Int) -> Boolean = audioPlayer.audioMediaPlayerOnInfoDefaultAction
    fun getOnBufferingUpdateDefaultAction(): (MediaPlayer, Int) -> Unit = audioPlayer.onBufferingUpdateDefaultAction

    fun getOnAudioSeekBarChangeListener(): SeekBar.OnSeekBarChangeListener = audioPlayer.onAudioSeekBarChangeListener


    fun playPauseAction() = audioPlayer.playPauseDefaultAction()

    fun advanceMediaPlayer(seconds: Int) =
        audioPlayer.advanceMediaPlayer(seconds)

    fun rewindMediaPlayer(seconds: Int) =
        audioPlayer.rewindMediaPlayer(seconds)

    fun stopAudioPlayBackAndReleaseResources(isAudioPlaybackComplete: Boolean) = audioPlayer.stopAudioPlayBackAndReleaseResources(
        isAudioPlaybackComplete
    )

    fun restoreLastPlayedMediaItem()= audioPlayer.restoreLastPlayedMediaItem()
    fun restoreDockedMediaItem()= audioPlayer.restoreDockedMediaItem()

    fun setAnalyticsMajor(major: String) =audioPlayer.setAnalyticsMajor(major)
}
