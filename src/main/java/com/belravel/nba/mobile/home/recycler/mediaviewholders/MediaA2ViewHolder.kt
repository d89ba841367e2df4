/*
 * Binds a media card on top of BaseMediaViewHolder: bind installs the show/hide lambdas for inline
 * playback, runs the base bind, then writes a short-month date and routes image taps to inline
 * video or audio when the card style allows it.
 */
package com.belravel.nba.mobile.home.recycler.mediaviewholders

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.DateFormatter
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.util.config.Config
import java.text.ParseException

open class MediaA2ViewHolder internal constructor(
    itemView: View,
    provider: MiscDataProvider?
) : BaseMediaViewHolder(itemView, provider) {

    /**
     * Only the label's background is restyled, with the same color passed twice; the safe call
     * makes this a no-op when the layout has no label.
     */
    override fun updateCardPrimaryTintColor(color: Int) {
        mediaLabel?.background = GradientDrawable().getStyledRectangleDrawable(
            color, color, 1, 5
        )
    }

    override fun updateCardPrimaryTintTextColor(color: Int) {
        mediaLabel?.setTextColor(color)
    }

    override fun bind(card: ShadowCard) {
        // Each bind replaces these lambdas, so they never keep a previous card's state; starting
        // playback swaps the still image and read overlay for the inline player container.
        inlineMediaPlaybackPreAction = {
            inlineMediaViewContainer?.show()
            mediaImage?.hide()
            mediaReadOverlay?.hide()
            if (liveIndicatorEnabled)
                mediaLiveIndicator?.hide()
        }
        // Pausing reverses the swap, but the read overlay comes back only while
        // Config.readMediaOverlayDisable is false, and the live indicator is touched only when
        // liveIndicatorEnabled.
        inlineMediaPlaybackPauseAction = {
            inlineMediaViewContainer?.hide()
            mediaImage?.show()
            if (!Config.readMediaOverlayDisable)
                mediaReadOverlay?.show()
            if (liveIndicatorEnabled)
                mediaLiveIndicator?.show()
        }

        super.bind(card)

        Card.getMediaItem(card)?.apply {
            // A date that cannot be formatted falls back to the raw date_string, so the card still
            // shows a date instead of failing the bind.
            try {
                mediaDate?.text = DateFormatter.formatDate(
                    dateObject,
                    DateFormatter.DATE_FORMATTER_MONTH_SHORT
                )
            } catch (e: ParseException) {
                DLog.e("Invalid date format in Media Card. Using default format", e)
                mediaDate?.text = date_string
            }

            // The two type checks are exclusive, so at most one inline listener is attached per
            // bind.
            if (type == MediaItem.Type.VIDEO && card.style.inlineVideoEnabled) {
                mediaImage?.setOnClickListener(inlineVideoAction)
            }

            if (type == MediaItem.Type.AUDIO && card.style.inlineAudioEnabled) {
                mediaImage?.setOnClickListener(inlineAudioAction)
            }
        }
    }
}
