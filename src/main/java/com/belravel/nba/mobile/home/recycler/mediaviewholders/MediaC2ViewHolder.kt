/*
 * Binds a media card with fixed white text. The CardView root and the inner container get one
 * shared corner radius. Inline playback swaps the cover container for the player container. The
 * show/hide actions are registered before the shared base binding runs, and colors, labels and
 * image click listeners are applied after it.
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

class MediaC2ViewHolder(itemView: View, provider: MiscDataProvider?) : BaseMediaViewHolder(itemView, provider) {

    override fun updateBackgroundAndBorderColor(cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        val borderRadiusPx = UiUtils.dpToPixels(borderRadius)
        // GradientDrawable reads eight values, an x and y radius for each corner from top-left
        // clockwise. For example, if dpToPixels returns 16, every entry is 16f and all four
        // corners round equally.
        val cornerRadii = floatArrayOf(borderRadiusPx.toFloat(), borderRadiusPx.toFloat(), borderRadiusPx.toFloat(), borderRadiusPx.toFloat(), borderRadiusPx.toFloat(), borderRadiusPx.toFloat(), borderRadiusPx.toFloat(), borderRadiusPx.toFloat())
        drawable.cornerRadii = cornerRadii
        container?.background = drawable
        // The holder's root view must be a CardView, otherwise this cast throws
        // ClassCastException.
        val childCard = itemView as CardView
        childCard.radius = UiUtils.dpToPixels(borderRadius).toFloat()
    }

    /**
     * The empty override stops a theme primary color from replacing the white that
     * setHardCodedTextColors applies.
     */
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
        setInlineMediaPlaybackPauseAction {
                inlineMediaViewContainer?.hide()
                if (liveIndicatorEnabled) {
                    mediaLiveIndicator?.show()
                }
                container?.show()
                // On pause the read overlay returns only when the config does not disable it, even
                // though the start action hides it unconditionally.
                if (!Config.readMediaOverlayDisable)
                    mediaReadOverlay?.show()
        }

        super.bind(card)

        setHardCodedTextColors()

        updateMediaLabels(card.style.largeMediaTypeIndicatorEnabled)

        // A null media item skips this block. Only a type whose inline mode is enabled gets an
        // inline listener, so a VIDEO item with inlineVideoEnabled false keeps whatever listener
        // the image already had.
        Card.getMediaItem(card)?.let { mediaItem ->

            // add click listeners to images
            if (mediaItem.type == MediaItem.Type.VIDEO && (card.style.inlineVideoEnabled)) {
                mediaImage?.setOnClickListener(inlineVideoAction)
            }
            if (mediaItem.type == MediaItem.Type.AUDIO && (card.style.inlineAudioEnabled)) {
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
