/*
 * Binds a media card whose thumbnail can be swapped in place for inline video or audio playback.
 * Before the base binding runs it installs two lambdas: one hides the image, read overlay and live
 * badge behind the inline container, and the other reverses that. It then fills in the date, wires
 * the inline click action for the item's type and toggles a carousel spacer.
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
import com.belravel.nba.mobileapp.R
import java.text.ParseException

class MediaA10ViewHolder(itemView: View, miscDataProvider: MiscDataProvider?) : BaseMediaViewHolder(itemView, miscDataProvider) {
    val spacer: View = itemView.findViewById(R.id.card_in_carousel_spacer)
    override fun bind(card: ShadowCard) {
        // Assigned ahead of super.bind so both actions are already set by the time the base class
        // binds.
        inlineMediaPlaybackPreAction = {
            inlineMediaViewContainer?.show()
            mediaImage?.hide()
            mediaReadOverlay?.hide()
            if (liveIndicatorEnabled) mediaLiveIndicator?.hide()

        }
        // The read overlay comes back only when Config.readMediaOverlayDisable is false, and the
        // live badge only when liveIndicatorEnabled is true.
        inlineMediaPlaybackPauseAction = {
            inlineMediaViewContainer?.hide()
            mediaImage?.show()
            if (!Config.readMediaOverlayDisable)
                mediaReadOverlay?.show()
            if (liveIndicatorEnabled) mediaLiveIndicator?.show()

        }
        super.bind(card)
        val item = Card.getMediaItem(card)
        if (item != null) {
            // If formatting the date object throws ParseException, the raw date_string is shown
            // instead.
            try {
                mediaDate?.text = DateFormatter.formatDate(
                    item.dateObject,
                    DateFormatter.DATE_FORMATTER_MONTH_SHORT
                )
            } catch (ex: ParseException) {
                DLog.e("Invalid date format in Media Card. Using default format", ex)
                mediaDate?.text = item.date_string
            }
            // An item has only one type, so at most one of these two listeners is set, and only
            // when the card style allows that inline mode.
            if (item!!.type == MediaItem.Type.VIDEO && card.style.inlineVideoEnabled) {
                mediaImage?.setOnClickListener(inlineVideoAction)
            }

            if (item.type == MediaItem.Type.AUDIO && card.style.inlineAudioEnabled) {
                mediaImage?.setOnClickListener(inlineAudioAction)
            }
        }

        // The spacer is shown only for Carousel and Grid cards and is removed from layout for
        // every other card type.
        if (card.cardType === Card.CardType.Carousel || card.cardType === Card.CardType.Grid) {
            spacer.visibility = View.VISIBLE
        } else {
            spacer.visibility = View.GONE
        }
    }

    override fun updateCardPrimaryTintColor(color: Int) {
        mediaLabel?.background = GradientDrawable().getStyledRectangleDrawable(color, color, 1, 5)
    }

    override fun updateCardPrimaryTintTextColor(color: Int) {
        mediaLabel?.setTextColor(color)
    }

    override fun updateCardSecondaryTextColor(color: Int) {
        super.updateCardSecondaryTextColor(color)
        mediaDate?.setTextColor(color)
    }

    override fun updateCardTertiaryTextColor(color: Int) {
    }

    override val handlesOwnLayout: Boolean = true
}
