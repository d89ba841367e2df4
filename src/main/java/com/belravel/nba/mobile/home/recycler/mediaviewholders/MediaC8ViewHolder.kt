/*
 * Binds a shadow card that holds a media item into a layout with a static container and an inline
 * player container, and recolours it from the card style. bind first installs the play and pause
 * callbacks that swap those two containers. It then hands off to the base bind, applies the
 * gradient and media labels, and finally fills the date and wires the image click for inline
 * playback. The colour overrides map style colours onto the date, title and title divider. The
 * background override rounds both the container drawable and the CardView with the same radius.
 */
package com.belravel.nba.mobile.home.recycler.mediaviewholders

import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.cardview.widget.CardView

import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.DateFormatter
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.util.config.Config

import java.text.ParseException

class MediaC8ViewHolder(itemView: View, provider: MiscDataProvider?) : BaseMediaViewHolder(itemView, provider) {

    override fun bind(card: ShadowCard) {

        // Playback start hides the static container and read overlay and shows the inline player;
        // the live indicator is touched only when liveIndicatorEnabled is on.
        inlineMediaPlaybackPreAction = {
            container?.hide()
            inlineMediaViewContainer?.show()
            mediaReadOverlay?.hide()
            if (liveIndicatorEnabled) {
                mediaLiveIndicator?.hide()
            }
        }
        // Pause reverses the swap, but the read overlay comes back only when
        // Config.readMediaOverlayDisable is off.
        inlineMediaPlaybackPauseAction = {
            inlineMediaViewContainer?.hide()
            container?.show()
            if (!Config.readMediaOverlayDisable) {
                mediaReadOverlay?.show()
            }
            if (liveIndicatorEnabled) {
                mediaLiveIndicator?.show()
            }
        }

        super.bind(card)
        applyGradient()

        updateMediaLabels(card.style.largeMediaTypeIndicatorEnabled)

        Card.getMediaItem(card)?.also { mediaItem ->
            try {
                // If formatting throws ParseException, the raw date_string is shown instead, so a
                // bad date still gets text.
                mediaDate?.text = DateFormatter.formatDate(mediaItem.dateObject, DateFormatter.DATE_FORMATTER_MONTH_SHORT_AUS)
            } catch (pE: ParseException) {
                DLog.e("Invalid date format in Media Card. Using default format", pE)
                mediaDate?.text = mediaItem.date_string
            }

            // Only a video with inline video enabled, or audio with inline audio enabled, gets an
            // inline click listener; any other item keeps whatever listener the image already had.
            if (mediaItem.type == MediaItem.Type.VIDEO
                    && card.style.inlineVideoEnabled) {
                mediaImage?.setOnClickListener(inlineVideoAction)
            }
            if (mediaItem.type == MediaItem.Type.AUDIO
                    && card.style.inlineAudioEnabled) {
                mediaImage?.setOnClickListener(inlineAudioAction)
            }
        }
    }

    override fun updateBackgroundAndBorderColor(cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        val gd = GradientDrawable()
        gd.shape = GradientDrawable.RECTANGLE
        val bitmapRadius = UiUtils.dpToPixels(borderRadius)
        // The eight values are the x and y radius of each of the four corners, all equal, so every
        // corner rounds alike; borderRadius 8 puts dpToPixels(8) in all eight slots.
        gd.cornerRadii = floatArrayOf(bitmapRadius.toFloat(),bitmapRadius.toFloat(),bitmapRadius.toFloat(),bitmapRadius.toFloat(),bitmapRadius.toFloat(),bitmapRadius.toFloat().toFloat(),bitmapRadius.toFloat(),bitmapRadius.toFloat())
        container?.background = gd

        mediaDate?.setTextColor(cardBGColor)

        (itemView as CardView).radius = UiUtils.dpToPixels(borderRadius).toFloat()
    }

    override fun updateCardSecondaryTextColor(color: Int) {
        mediaDate?.setTextColor(color)
    }

    override fun updateCardPrimaryTintColor(color: Int) {
        mediaTitleDivider?.setBackgroundColor(color)
    }

    override fun updateCardPrimaryTextColor(color: Int) {
        mediaTitle?.setTextColor(color)
    }
}
