/*
 * Binds a media card whose image can give way to an inline player. Before the base binding it
 * installs two closures: one shows the inline container and hides the image and its overlays, the
 * other reverses this on pause. After the base binding it routes taps on the image to the inline
 * video or audio action when the card's media type and style allow it.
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

/**
 * ViewHolder class for MEDIA_B13 style MediaCards.
 */
class MediaB13ViewHolder(itemView: View, provider: MiscDataProvider?) : BaseMediaViewHolder(itemView, provider) {

    override fun bind(card: ShadowCard) {
        // Assigned before super.bind, so these closures are already in place when the base binding
        // runs.
        inlineMediaPlaybackPreAction = {
            inlineMediaViewContainer?.show()
            mediaImage?.hide()
            mediaOverlayIcon?.hide()
            mediaReadOverlay?.hide()
            if (liveIndicatorEnabled) mediaLiveIndicator?.hide()
        }

        // On pause, the read overlay returns only while Config.readMediaOverlayDisable is false,
        // and the live indicator is touched only when liveIndicatorEnabled.
        inlineMediaPlaybackPauseAction = {
            inlineMediaViewContainer?.hide()
            mediaImage?.show()
            mediaOverlayIcon?.show()
            if (!Config.readMediaOverlayDisable) mediaReadOverlay?.show()
            if (liveIndicatorEnabled) mediaLiveIndicator?.show()
        }

        super.bind(card)

        val mediaItem = Card.getMediaItem(card)
        // With no media item, both checks are skipped and the image keeps the click handling
        // super.bind left on it.
        mediaItem?.let {
            if (it.type == MediaItem.Type.VIDEO && card.style.inlineVideoEnabled) {
                // This runs after super.bind, so the listener replaces any one the base class set
                // on the image.
                mediaImage?.setOnClickListener(inlineVideoAction)
            }

            if (it.type == MediaItem.Type.AUDIO && card.style.inlineAudioEnabled) {
                mediaImage?.setOnClickListener(inlineAudioAction)
            }
        }
    }

}
