/*
 * Binds an open, subclassable media card style whose corners, playback swapping and image click
 * wiring match the other inline cards. On top of the shared binding it applies a gradient and then
 * white title, date and share colors. Playback actions are set first, then super.bind, then
 * gradient, colors and labels, so each later step sees the views the earlier ones prepared.
 */
package com.belravel.nba.mobile.home.recycler.mediaviewholders

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.cardview.widget.CardView

import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.UiUtils
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.util.config.Config

open class MediaC3ViewHolder(itemView: View, provider: MiscDataProvider?) : BaseMediaViewHolder(itemView, provider) {

    override fun updateBackgroundAndBorderColor(cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        val borderRadiusPx = UiUtils.dpToPixels(borderRadius)
        val cornerRadii = floatArrayOf(borderRadiusPx.toFloat(), borderRadiusPx.toFloat(), borderRadiusPx.toFloat(), borderRadiusPx.toFloat(), borderRadiusPx.toFloat(), borderRadiusPx.toFloat(), borderRadiusPx.toFloat(), borderRadiusPx.toFloat())
        drawable.cornerRadii = cornerRadii
        container?.background = drawable
        // The root must be a CardView for this cast to succeed. Its radius is set to the same
        // pixel value as the container's drawable so both clip alike.
        val childCard = itemView as CardView
        childCard.radius = UiUtils.dpToPixels(borderRadius).toFloat()
    }

    override fun updateCardPrimaryTextColor(color: Int) {
        // Hardcoded to white text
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
        // Undoes the start action step by step. The read overlay reappears only when
        // Config.readMediaOverlayDisable is false, and the live indicator is touched only when
        // liveIndicatorEnabled.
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

        // applyGradient runs before the color override, and both run after super.bind, so they are
        // the last changes made in bind.
        applyGradient()
        setHardCodedTextColors()
        updateMediaLabels(card.style.largeMediaTypeIndicatorEnabled)

        // A VIDEO or AUDIO item gets an inline listener only when its matching style flag is on.
        // Any other combination leaves the image listener as it stood.
        Card.getMediaItem(card)?.let { mediaItem ->

            // add click listeners to images
            if (mediaItem.type == MediaItem.Type.VIDEO && card.style.inlineVideoEnabled)
                mediaImage?.setOnClickListener(inlineVideoAction)
            if (mediaItem.type == MediaItem.Type.AUDIO && card.style.inlineAudioEnabled) {
                mediaImage?.setOnClickListener(inlineAudioAction)
            }

        }

    }

    /**
     * The media label is not recolored here, unlike the title, date and share icon.
     */
    fun setHardCodedTextColors() {

        mediaTitle?.setTextColor(Color.WHITE)
        mediaDate?.setTextColor(Color.WHITE)
        shareButton?.setColorFilter(Color.WHITE)
    }
}
