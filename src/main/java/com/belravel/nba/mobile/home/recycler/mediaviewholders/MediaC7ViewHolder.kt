/*
 * Binds a C7 card that can play an audio item in place: bind stops earlier playback, lets the base
 * binder fill the card, and shows a play button and waveform only for audio items with a non-blank
 * URL. The button toggles on the player field: play creates a MediaPlayer, prepares it
 * asynchronously and starts the waveform once ready; stop releases it and resets the waveform and
 * icon.
 */
package com.belravel.nba.mobile.home.recycler.mediaviewholders

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import com.belravel.common.android.model.MediaItem
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.home.recycler.mediaviewholders.c7.WaveformView
import com.belravel.nba.mobileapp.R

/**
 * Media card C7: an audio clip with a play button and a waveform that moves while the clip plays
 * in the card; other media open as usual.
 */
class MediaC7ViewHolder(itemView: View, provider: MiscDataProvider?) : BaseMediaViewHolder(itemView, provider) {

    private val playButton: ImageView? = itemView.findViewById(R.id.card_media_play_button)
    private val waveform: WaveformView? = itemView.findViewById(R.id.card_media_waveform)
    /**
     * Non-null from the tap that starts playback until stop() runs, including while the player is
     * still preparing.
     */
    private var player: MediaPlayer? = null

    override fun bind(card: ShadowCard) {
        // A reused holder may still own a player from its previous card; stopping first releases
        // it.
        stop()
        super.bind(card)
        val item = card.mediaItem ?: return
        val isAudio = item.type == MediaItem.Type.AUDIO && !item.url.isNullOrBlank()
        playButton?.visibility = if (isAudio) View.VISIBLE else View.GONE
        waveform?.visibility = if (isAudio) View.VISIBLE else View.GONE
        playButton?.setOnClickListener { if (player != null) stop() else play(item) }
    }

    private fun play(item: MediaItem) {
        val url = item.url ?: return
        val mediaPlayer = MediaPlayer()
        // Stored before the try so stop(), called from the catch or either listener, finds and
        // releases this player.
        player = mediaPlayer
        try {
            mediaPlayer.setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
            mediaPlayer.setDataSource(url)
            mediaPlayer.setOnPreparedListener {
                it.start()
                waveform?.startAnimation()
                playButton?.setImageResource(R.drawable.audio_button_alt)
            }
            // Also resets the waveform and play icon once the clip ends.
            mediaPlayer.setOnCompletionListener { stop() }
            // Returning true marks the error handled, so MediaPlayer doesn't also call the
            // completion listener.
            mediaPlayer.setOnErrorListener { _, _, _ -> stop(); true }
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            stop()
        }
    }

    private fun stop() {
        player?.let {
            // Cleared first, so a later stop() from a listener finds nothing left to release.
            player = null
            try {
                // MediaPlayer.stop throws IllegalStateException before preparation ends, for
                // example on a second tap during prepareAsync; release still follows.
                it.stop()
            } catch (_: IllegalStateException) {
            }
            it.release()
        }
        waveform?.stopAnimation()
        playButton?.setImageResource(R.drawable.video_play_button_alt)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops playback when the card leaves the window, so audio doesn't keep playing off
        // screen.
        stop()
    }

    override fun updateCardPrimaryTintColor(color: Int) {
        super.updateCardPrimaryTintColor(color)
        waveform?.tint = color
        playButton?.setColorFilter(color)
    }
}
