/*
 * Binds a media card that has fixed white text, rounded corners and inline playback that swaps the
 * container for the player area, with no live indicator handling. bind registers the play and
 * pause actions, calls super.bind, forces the text to white, sets the media labels from the
 * style's large type-indicator flag, and attaches inline click handlers by type.
 * updateBackgroundAndBorderColor uses only borderRadius. It gives the container a rounded
 * rectangle background and gives the CardView the same corner radius.
 */
package com.belravel.nba.mobile.home.recycler.mediaviewholders

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.cardview.widget.CardView
import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.util.config.Config

class MediaA24ViewHolder(itemView: View, provider: MiscDataProvider?) : BaseMediaViewHolder(itemView, provider) {

    override fun bind(card: ShadowCard) {

        setInlineMediaPlaybackPreAction {
            container?.hide()
            mediaReadOverlay?.hide()
            inlineMediaViewContainer?.show()
        }

        setInlineMediaPlaybackPauseAction {
            inlineMediaViewContainer?.hide()
            container?.show()

            if (!Config.readMediaOverlayDisable)
                mediaReadOverlay?.show()
        }

        super.bind(card)

        // This is called after super.bind, so white is the last text color written during this
        // bind.
        setHardCodedTextColors()

        updateMediaLabels(card.style.largeMediaTypeIndicatorEnabled)

        val mediaItem = card.mediaItem
        mediaItem?.let {
            if (it.type == MediaItem.Type.VIDEO && card.style.inlineVideoEnabled)
                mediaImage?.setOnClickListener(inlineVideoAction)

            if (it.type == MediaItem.Type.AUDIO && card.style.inlineAudioEnabled)
                mediaImage?.setOnClickListener(inlineAudioAction)
        }
    }

    override fun updateCardPrimaryTextColor(color: Int) {
        // Not using card primary color for any text
    }

    override fun updateBackgroundAndBorderColor(cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        // No color is set on this drawable, so cardBGColor and cardBorderColor are not used here
        // at all.
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        // GradientDrawable reads eight values as an x,y radius pair for each of the four corners.
        // All eight are the same, so with borderRadius 8 every corner is rounded by 8 dp converted
        // to pixels.
        gradientDrawable.cornerRadii = floatArrayOf(
            UiUtils.dpToPixels(borderRadius).toFloat(), UiUtils.dpToPixels(borderRadius).toFloat(),
            UiUtils.dpToPixels(borderRadius).toFloat(), UiUtils.dpToPixels(borderRadius).toFloat(),
            UiUtils.dpToPixels(borderRadius).toFloat(), UiUtils.dpToPixels(borderRadius).toFloat(),
            UiUtils.dpToPixels(borderRadius).toFloat(), UiUtils.dpToPixels(borderRadius).toFloat()
        )
        // itemView must be a CardView or the cast below throws. Its radius matches the container's
        // corners so the two outlines line up.
        container?.background = gradientDrawable
        (itemView as CardView).apply {
            radius = UiUtils.dpToPixels(borderRadius).toFloat()
        }
    }

    /**
     * Sets the title, date and share icon to white. mediaAuthor is not changed here.
     */
    fun setHardCodedTextColors(){
        mediaTitle?.setTextColor(Color.WHITE)
        mediaDate?.setTextColor(Color.WHITE)
        shareButton?.setColorFilter(Color.WHITE)
    }

}
