/*
 * Binds a media card whose inline playback swaps the still image for the inline media view. Unlike
 * the overlay-icon variant, it leaves mediaOverlayIcon alone. Swap actions are registered before
 * super.bind, and clicks are wired after it.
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

class MediaB9ViewHolder(itemView: View, provider: MiscDataProvider?) : BaseMediaViewHolder(itemView, provider) {
    override fun bind(card: ShadowCard) {
        // The pre-playback action hides the image, the read overlay and, when enabled, the live
        // indicator.
        setInlineMediaPlaybackPreAction {
            inlineMediaViewContainer?.show()
            mediaImage?.hide()
            mediaReadOverlay?.hide()
            if (liveIndicatorEnabled) {
                mediaLiveIndicator?.hide()
            }
        }

        setInlineMediaPlaybackPauseAction {
            inlineMediaViewContainer?.hide()
            mediaImage?.show()
            // The read overlay is restored on pause only while Config.readMediaOverlayDisable is
            // false.
            if (!Config.readMediaOverlayDisable) mediaReadOverlay?.show()
            if (liveIndicatorEnabled) {
                mediaLiveIndicator?.show()
            }
        }

        super.bind(card)

        val item = Card.getMediaItem(card)
        if (item != null) {
            // Setting this after super.bind replaces any earlier mediaImage listener. An item has
            // one type, so at most one branch applies.
            if (item.type == MediaItem.Type.VIDEO && card.style.inlineVideoEnabled) {
                mediaImage?.setOnClickListener(inlineVideoAction)
            }
            if (item.type == MediaItem.Type.AUDIO && card.style.inlineAudioEnabled) {
                mediaImage?.setOnClickListener(inlineAudioAction)
            }
        }
    }
}
