/*
 * Binds a media card with white text whose media label gets a solid tinted background from the
 * card's primary tint. Corner rounding, playback swapping and click wiring follow the same pattern
 * as the other inline cards. Actions are registered before super.bind, and colors, labels and
 * listeners are applied after it, so they are the last changes made in bind.
 */
package com.belravel.nba.mobile.home.recycler.mediaviewholders

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.cardview.widget.CardView

import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.UiUtils
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.util.config.Config

class MediaC4ViewHolder(itemView: View, provider: MiscDataProvider?) : BaseMediaViewHolder(itemView, provider) {

    override fun updateBackgroundAndBorderColor(cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        val borderRadiusPx = UiUtils.dpToPixels(borderRadius)
        val cornerRadii = floatArrayOf(borderRadiusPx.toFloat(), borderRadiusPx.toFloat(), borderRadiusPx.toFloat(), borderRadiusPx.toFloat(), borderRadiusPx.toFloat(), borderRadiusPx.toFloat(), borderRadiusPx.toFloat(), borderRadiusPx.toFloat())
        drawable.cornerRadii = cornerRadii
        container?.background = drawable
        val childCard = itemView as CardView
        // This radius matches the container's corner radii, so the CardView clip and the drawn
        // background line up. The cast requires a CardView root.
        childCard.radius = UiUtils.dpToPixels(borderRadius).toFloat()
    }

    /**
     * The empty body keeps the theme primary text color from overriding the white set in
     * setHardCodedTextColors.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        // Hardcoded to white text
    }

    override fun updateCardPrimaryTintColor(color: Int) {
        // The tint becomes the label's background rather than its text color. The same color is
        // passed for both color arguments, and the label text stays white from
        // setHardCodedTextColors.
        mediaLabel?.background = GradientDrawable().getStyledRectangleDrawable(color, color, 1, 5)
    }

    override fun bind(card: ShadowCard) {

        // wire actions for hiding images and setting player ui
        setInlineMediaPlaybackPreAction {
            container?.hide()
            inlineMediaViewContainer?.show()
            mediaReadOverlay?.hide()
            if (liveIndicatorEnabled) {
                mediaLiveIndicator?.hide()
            }
        }
        // Restores the cover after inline playback pauses. The read overlay is shown again only if
        // the config allows it, and the live indicator only if liveIndicatorEnabled.
        setInlineMediaPlaybackPauseAction {
            inlineMediaViewContainer?.hide()
            container?.show()
            if (!Config.readMediaOverlayDisable)
                mediaReadOverlay?.show()
            if (liveIndicatorEnabled) {
                mediaLiveIndicator?.show()
            }
        }

        super.bind(card)

        setHardCodedTextColors()

        updateMediaLabels(card.style.largeMediaTypeIndicatorEnabled)

        // With no media item nothing is wired. A matching type with its inline flag off leaves the
        // image's existing listener unchanged.
        Card.getMediaItem(card)?.let { mediaItem ->

            // add click listeners to images
            if (mediaItem.type == MediaItem.Type.VIDEO && card.style.inlineVideoEnabled) {
                mediaImage?.setOnClickListener(inlineVideoAction)
            }

            if (mediaItem.type == MediaItem.Type.AUDIO && card.style.inlineAudioEnabled) {
                mediaImage?.setOnClickListener(inlineAudioAction)
            }
        }

    }

    fun setHardCodedTextColors() {

        mediaTitle?.setTextColor(Color.WHITE)
        mediaDate?.setTextColor(Color.WHITE)
        mediaLabel?.setTextColor(Color.WHITE)
        shareButton?.setColorFilter(Color.WHITE)

    }
}
