/*
 * Binds a B12 grid card: two blocks are registered to swap the image and overlays for the inline
 * player container and back, super.bind fills the card, and then inline play listeners and a
 * two-line title limit are applied for cards with a media item.
 */
package com.belravel.nba.mobile.home.recycler.mediaviewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobileapp.R

/**
 * Media card B12: square image card with the title below, for grids.
 */
class MediaB12ViewHolder(itemView: View, provider: MiscDataProvider?) : BaseMediaViewHolder(itemView, provider) {

    override fun bind(card: ShadowCard) {
        setInlineMediaPlaybackPreAction {
            inlineMediaViewContainer?.show()
            mediaImage?.hide()
            mediaOverlayIcon?.hide()
            mediaReadOverlay?.hide()
            if (durationTextEnabled) mediaDuration?.hide()
            // Each indicator is changed only when its flag is on, so the pause block keeps
            // disabled ones hidden.
            if (liveIndicatorEnabled) mediaLiveIndicator?.hide()
        }
        setInlineMediaPlaybackPauseAction {
            inlineMediaViewContainer?.hide()
            mediaImage?.show()
            mediaOverlayIcon?.show()
            // The read overlay reappears on pause only when Config.readMediaOverlayDisable is
            // false.
            if (!Config.readMediaOverlayDisable) mediaReadOverlay?.show()
            if (durationTextEnabled) mediaDuration?.show()
            if (liveIndicatorEnabled) mediaLiveIndicator?.show()
        }

        super.bind(card)

        card.mediaItem?.let { item ->
            if (item.type == MediaItem.Type.VIDEO && card.style.inlineVideoEnabled) mediaImage?.setOnClickListener(inlineVideoAction)
            if (item.type == MediaItem.Type.AUDIO && card.style.inlineAudioEnabled) mediaImage?.setOnClickListener(inlineAudioAction)
            // Set after super.bind, so this limit wins over any set there.
            mediaTitle?.maxLines = 2
        }
    }
}
