/*
 * Drives a single MediaPlayer for the redesigned audio screens and publishes its state through
 * LiveData fields that views observe. play builds a player for the current item's url, attaches
 * the default listener lambdas and prepares it asynchronously. The prepared handler starts
 * playback and starts a main-thread loop that republishes position once a second while the player
 * is playing. Pausing, releasing, completion and errors stop that loop. The last played and docked
 * items are remembered so a screen can put either back into audioMediaItem.
 */
package com.belravel.nba.mobile.media.audio.redesignaudio.manager

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.widget.SeekBar

import androidx.lifecycle.MutableLiveData

import com.belravel.common.android.analytics.AdobeManager
import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.util.DLog

import java.util.Locale

/**
 * The one audio player of the app (one MediaPlayer at a time), shared by every audio view model
 * so playback outlives a screen. Progress is published once a second while playing.
 */
object YCAudioPlayer : YCAudioManager {

    private const val TAG = "YCAudioPlayer"
    private const val PROGRESS_INTERVAL_MS = 1000L

    override val audioMediaItem = MutableLiveData<MediaItem?>()
    override val audioMediaPlayer = MutableLiveData<MediaPlayer?>()
    override val audioMediaPlayerRemainingTime = MutableLiveData<String?>()
    override val audioMediaPlayerElapsedTime = MutableLiveData<String>()
    override val audioProgress = MutableLiveData<Int>()
    override val playPauseState = MutableLiveData<Boolean>()
    override val audioSeekBarMaxVal = MutableLiveData<Int>()
    private val spinner = MutableLiveData<Boolean>()

    private var lastPlayedMediaItem: MediaItem? = null
    private var dockedMediaItem: MediaItem? = null
    private var analyticsMajor: String = ""
    /**
     * Main-looper handler, so the progress loop sets LiveData values on the main thread, which
     * setValue requires.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val progressUpdate = object : Runnable {
        override fun run() {
            // The loop ends once the player is paused, completed or released. The prepared handler
            // and playPauseDefaultAction post it again.
            val player = audioMediaPlayer.value ?: return
            publishProgress(player)
            if (player.isPlaying) handler.postDelayed(this, PROGRESS_INTERVAL_MS)
        }
    }

    override fun showSpinner(): MutableLiveData<Boolean> = spinner

    override val audioMediaPlayerOnPreparedDefaultAction: (MediaPlayer) -> Unit = { player ->
        spinner.value = false
        audioSeekBarMaxVal.value = player.duration
        player.start()
        playPauseState.value = true
        AdobeManager.trackAudioHeartbeatPlay()
        handler.post(progressUpdate)
    }

    override val audioMediaPlayerOnErrorDefaultAction: (MediaPlayer, Int, Int) -> Boolean = { _, what, extra ->
        DLog.e(TAG, "playback error $what/$extra")
        spinner.value = false
        stopAudioPlayBackAndReleaseResources(false)
        true
    }

    override val audioMediaPlayerOnSeekCompleteDefaultAction: (MediaPlayer) -> Unit = { player ->
        publishProgress(player)
    }

    override val audioMediaPlayerOnCompletionDefaultAction: (MediaPlayer) -> Unit = {
        AdobeManager.trackAudioHeartbeatComplete()
        stopAudioPlayBackAndReleaseResources(true)
    }

    override val audioMediaPlayerOnInfoDefaultAction: (MediaPlayer, Int, Int) -> Boolean = { _, what, _ ->
        when (what) {
            MediaPlayer.MEDIA_INFO_BUFFERING_START -> spinner.value = true
            MediaPlayer.MEDIA_INFO_BUFFERING_END -> spinner.value = false
        }
        false
    }

    override val onBufferingUpdateDefaultAction: (MediaPlayer, Int) -> Unit = { _, _ -> }

    override val onAudioSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Only drags by the user seek, so setting the bar's progress from code does not move
            // playback.
            if (fromUser) audioMediaPlayer.value?.seekTo(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }

    override fun play(context: Context) {
        val item = audioMediaItem.value ?: return
        val url = item.url ?: return
        // Releases any earlier player first, which keeps at most one player alive.
        releasePlayer()
        lastPlayedMediaItem = item
        // The docked item is cleared only when stopAudioPlayBackAndReleaseResources reports a
        // completed playback.
        dockedMediaItem = item
        val player = MediaPlayer()
        player.setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
        player.setOnPreparedListener(audioMediaPlayerOnPreparedDefaultAction)
        player.setOnErrorListener(audioMediaPlayerOnErrorDefaultAction)
        player.setOnSeekCompleteListener(audioMediaPlayerOnSeekCompleteDefaultAction)
        player.setOnCompletionListener(audioMediaPlayerOnCompletionDefaultAction)
        player.setOnInfoListener(audioMediaPlayerOnInfoDefaultAction)
        player.setOnBufferingUpdateListener(onBufferingUpdateDefaultAction)
        try {
            player.setDataSource(context, android.net.Uri.parse(url))
            // Published before prepareAsync so that the error handler's release path can find and
            // release this player.
            audioMediaPlayer.value = player
            spinner.value = true
            AdobeManager.trackAudioHeartbeatLoad(analyticsMajor, item.title, item.id, 0.0)
            player.prepareAsync()
        } catch (e: Exception) {
            DLog.e(TAG, "cannot play $url: ${e.message}")
            player.release()
            audioMediaPlayer.value = null
            spinner.value = false
        }
    }

    override fun playPauseDefaultAction() {
        val player = audioMediaPlayer.value ?: return
        if (player.isPlaying) {
            player.pause()
            playPauseState.value = false
            handler.removeCallbacks(progressUpdate)
        } else {
            player.start()
            playPauseState.value = true
            handler.post(progressUpdate)
        }
    }

    override fun advanceMediaPlayer(seconds: Int) {
        val player = audioMediaPlayer.value ?: return
        // At 50,000 ms, advancing 15 s on a 60,000 ms track gives min(65,000, 60,000), a seek to
        // the end.
        player.seekTo(minOf(player.currentPosition + seconds * 1000, player.duration))
    }

    override fun rewindMediaPlayer(seconds: Int) {
        val player = audioMediaPlayer.value ?: return
        // Rewinding past the start clamps at 0.
        player.seekTo(maxOf(player.currentPosition - seconds * 1000, 0))
    }

    override fun stopAudioPlayBackAndReleaseResources(isAudioPlaybackComplete: Boolean) {
        releasePlayer()
        playPauseState.value = false
        if (isAudioPlaybackComplete) dockedMediaItem = null
    }

    override fun restoreLastPlayedMediaItem() {
        lastPlayedMediaItem?.let { audioMediaItem.value = it }
    }

    override fun restoreDockedMediaItem() {
        // After a completed playback this sets the item to null.
        audioMediaItem.value = dockedMediaItem
    }

    override fun setAnalyticsMajor(major: String) {
        analyticsMajor = major
    }

    private fun releasePlayer() {
        handler.removeCallbacks(progressUpdate)
        audioMediaPlayer.value?.let {
            AdobeManager.trackAudioHeartbeatUnload()
            it.release()
        }
        audioMediaPlayer.value = null
    }

    private fun publishProgress(player: MediaPlayer) {
        val position = player.currentPosition
        audioProgress.value = position
        audioMediaPlayerElapsedTime.value = formatTime(position)
        // For a duration of 185,000 ms at position 62,500, the remaining 122,500 ms shows as
        // "-2:02". It is clamped at zero if the position passes the duration.
        audioMediaPlayerRemainingTime.value = "-" + formatTime(maxOf(player.duration - position, 0))
    }

    private fun formatTime(millis: Int): String {
        val seconds = millis / 1000
        // Locale.US keeps the digits ASCII whatever the device locale is.
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
    }
}
