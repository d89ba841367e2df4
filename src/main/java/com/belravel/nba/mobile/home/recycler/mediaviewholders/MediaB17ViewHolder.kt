/*
 * Binds a media card that hides its image while inline media plays and brings it back on pause.
 * The playback and pause closures are assigned ahead of the base binding. Once super.bind has run,
 * a tap on the image is rerouted to inline playback when the item is video or audio and the card's
 * style enables that kind.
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

class MediaB17ViewHolder(itemView: View, provider: MiscDataProvider?) : BaseMediaViewHolder(itemView, provider) {

    override fun bind(card: ShadowCard) {
        // The ordering before super.bind guarantees these closures exist whenever the base binding
        // runs.
        inlineMediaPlaybackPreAction = {
            inlineMediaViewContainer?.show()
            mediaImage?.hide()
            mediaOverlayIcon?.hide()
            mediaReadOverlay?.hide()
            if (liveIndicatorEnabled) mediaLiveIndicator?.hide()
        }

        // The pause action restores the read overlay only when Config.readMediaOverlayDisable is
        // false, and the live indicator only when liveIndicatorEnabled.
        inlineMediaPlaybackPauseAction = {
            inlineMediaViewContainer?.hide()
            mediaImage?.show()
            mediaOverlayIcon?.show()
            if (!Config.readMediaOverlayDisable) mediaReadOverlay?.show()
            if (liveIndicatorEnabled) mediaLiveIndicator?.show()
        }

        super.bind(card)

        val mediaItem = Card.getMediaItem(card)
        // If Card.getMediaItem returns null, no listener is changed here.
        mediaItem?.let {
            if (it.type == MediaItem.Type.VIDEO && card.style.inlineVideoEnabled) {
                // Because it comes after super.bind, this replaces any listener the base class put
                // on the image.
                mediaImage?.setOnClickListener(inlineVideoAction)
            }

            if (it.type == MediaItem.Type.AUDIO && card.style.inlineAudioEnabled) {
                mediaImage?.setOnClickListener(inlineAudioAction)
            }
        }
    }
}
