/*
 * Binds one media card whose poster image can switch to inline playback. bind stores two lambdas
 * that swap the poster, overlay icon, read overlay and optional duration and live badges against
 * the inline player container. It then lets the base class bind the card, and after that wires
 * click handlers and picks the overlay icon from the item's type.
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

class MediaB19ViewHolder(itemView: View, provider: MiscDataProvider?) :
        BaseMediaViewHolder(itemView, provider) {

    override fun bind(card: ShadowCard) {
        // Set again on every bind and before super.bind(card). On start it shows the player
        // container and hides the poster and overlays, touching the duration and live badges only
        // when their flags are on.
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
                // On pause the read overlay returns only while Config.readMediaOverlayDisable is
                // false, unlike the poster and icon, which always come back.
                mediaReadOverlay?.show()
            }
            if (durationTextEnabled) mediaDuration?.show()
            if (liveIndicatorEnabled) mediaLiveIndicator?.show()
        }

        super.bind(card)

        val mediaItem = Card.getMediaItem(card)
        if (mediaItem != null) {
            // Runs after super.bind, so this replaces any click listener already on mediaImage. A
            // video or audio item whose style has inline playback off keeps the listener it had.
            if (mediaItem.type == MediaItem.Type.VIDEO && card.style.inlineVideoEnabled) mediaImage?.setOnClickListener(inlineVideoAction)
            if (mediaItem.type == MediaItem.Type.AUDIO && card.style.inlineAudioEnabled) mediaImage?.setOnClickListener(inlineAudioAction)
            mediaOverlayIcon?.let {
                // For a type other than AUDIO or VIDEO, the return leaves bind with the icon
                // unchanged.
                when (mediaItem.type) {
                    MediaItem.Type.AUDIO -> it.setImageResource(R.drawable.audio_button_alt)
                    MediaItem.Type.VIDEO -> it.setImageResource(R.drawable.video_play_button_alt)
                    else -> return
                }
            }
        }

    }

    /**
     * Empty override, so a primary text color never reaches this holder's views.
     */
    override fun updateCardPrimaryTextColor(color: Int) {

    }

    override fun updateCardSecondaryTextColor(color: Int) {
        mediaTitle?.setTextColor(color)
    }
}
