/*
 * Binds a media card with inline playback, the same way as MediaB19ViewHolder but keeping the base
 * text color handling. The pre-action and pause action lambdas toggle the inline player container
 * against the poster and its overlays. After super.bind, the click listener and overlay icon are
 * chosen from the media type and the style's inline flags.
 */
package com.belravel.nba.mobile.home.recycler.mediaviewholders

import android.view.View
import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobileapp.R

class MediaB20ViewHolder(itemView: View, provider: MiscDataProvider?) :
        BaseMediaViewHolder(itemView, provider) {

    override fun bind(card: ShadowCard) {
        // Installed before super.bind(card). Starting playback hides the poster and every overlay
        // and shows the player container.
        this.inlineMediaPlaybackPreAction = {
            inlineMediaViewContainer?.show()
            mediaImage?.hide()

            mediaOverlayIcon?.hide()
            mediaReadOverlay?.hide()
            if (durationTextEnabled) mediaDuration?.hide()
            if (liveIndicatorEnabled) mediaLiveIndicator?.hide()

        }
        this.inlineMediaPlaybackPauseAction = {

            inlineMediaViewContainer?.hide()
            mediaImage?.show()

            mediaOverlayIcon?.show()
            if (!Config.readMediaOverlayDisable) {
                // After a pause the read overlay is restored only when
                // Config.readMediaOverlayDisable is false.
                mediaReadOverlay?.show()
            }
            if (durationTextEnabled) mediaDuration?.show()
            if (liveIndicatorEnabled) mediaLiveIndicator?.show()

        }

        super.bind(card)

        val mediaItem = Card.getMediaItem(card)
        if (mediaItem != null) {
            // Set after the base binding, so these calls override its click listener on
            // mediaImage. When a type's inline flag is off, the listener from super.bind stays.
            if (mediaItem.type == MediaItem.Type.VIDEO && card.style.inlineVideoEnabled) mediaImage?.setOnClickListener(inlineVideoAction)
            if (mediaItem.type == MediaItem.Type.AUDIO && card.style.inlineAudioEnabled) mediaImage?.setOnClickListener(inlineAudioAction)
            mediaOverlayIcon?.let {
                // The else branch returns from bind itself, leaving the icon as it was.
                when (mediaItem.type) {
                    MediaItem.Type.AUDIO -> it.setImageResource(R.drawable.audio_button_alt)
                    MediaItem.Type.VIDEO -> it.setImageResource(R.drawable.video_play_button_alt)
                    else -> return
                }
            }
        }
    }

}
