/*
 * Binds a media card that can play video or audio inline in place of its image. Two closures are
 * set up first: the pre-playback one swaps the image and overlays for the inline container, and
 * the pause one swaps them back. Then super.bind runs, and afterwards the image's tap target may
 * be replaced with an inline action that depends on media type and card style.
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

class MediaB16ViewHolder(itemView: View, provider: MiscDataProvider?) : BaseMediaViewHolder(itemView, provider) {

    override fun bind(card: ShadowCard) {
        // Set before super.bind, so the base binding finds this card's show and hide steps already
        // assigned.
        inlineMediaPlaybackPreAction = {
            inlineMediaViewContainer?.show()
            mediaImage?.hide()
            mediaOverlayIcon?.hide()
            mediaReadOverlay?.hide()
            if (liveIndicatorEnabled) mediaLiveIndicator?.hide()
        }

        inlineMediaPlaybackPauseAction = {
            inlineMediaViewContainer?.hide()
            mediaImage?.show()
            mediaOverlayIcon?.show()
            if (!Config.readMediaOverlayDisable) mediaReadOverlay?.show()
            if (liveIndicatorEnabled) mediaLiveIndicator?.show()
        }

        super.bind(card)

        val mediaItem = Card.getMediaItem(card)
        // A null media item leaves the image's listener as super.bind set it.
        mediaItem?.let {
            if (it.type == MediaItem.Type.VIDEO && card.style.inlineVideoEnabled) {
                // A video card whose style turns inline video off keeps the base listener, because
                // setOnClickListener is never called for it.
                mediaImage?.setOnClickListener(inlineVideoAction)
            }

            if (it.type == MediaItem.Type.AUDIO && card.style.inlineAudioEnabled) {
                mediaImage?.setOnClickListener(inlineAudioAction)
            }
        }
    }
}
