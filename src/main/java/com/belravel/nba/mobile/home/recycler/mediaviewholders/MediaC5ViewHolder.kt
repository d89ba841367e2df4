/*
 * Binds a media card that shows the item's date in a short-month format, or falls back to the raw
 * date string when parsing fails. The theme color hooks are disabled, and after the base binding
 * it applies a gradient and fixed white text.
 */
package com.belravel.nba.mobile.home.recycler.mediaviewholders

import android.graphics.Color
import android.view.View

import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.DateFormatter
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.MiscDataProvider

import java.text.ParseException

class MediaC5ViewHolder(itemView: View, provider: MiscDataProvider?) : BaseMediaViewHolder(itemView, provider) {

    /**
     * This and the next two empty overrides mean theme text and tint colors never reach this card.
     * Its look comes only from applyGradient and setHardCodedTextColors.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        // Hardcoded to white text
    }

    override fun updateCardSecondaryTextColor(color: Int) {
        // no app accent for card secondary text
    }

    override fun updateCardPrimaryTintColor(color: Int) {
        // no theme primary
    }

    override fun bind(card: ShadowCard) {
        super.bind(card)

        Card.getMediaItem(card)?.let { mediaItem ->
            try {
                // A ParseException from formatDate is logged, and mediaItem.date_string is shown
                // unformatted instead, so the date view is never left without text when a media
                // item exists.
                mediaDate?.text = DateFormatter.formatDate(mediaItem.dateObject, DateFormatter.DATE_FORMATTER_MONTH_SHORT)
            } catch (e: ParseException) {
                DLog.e("Invalid date format in Media Card. Using default format", e)
                mediaDate?.text = mediaItem.date_string
            }
        }

        applyGradient()
        setHardCodedTextColors()
        updateMediaLabels(card.style.largeMediaTypeIndicatorEnabled)
    }

    fun setHardCodedTextColors() {
        mediaTitle?.setTextColor(Color.WHITE)
        mediaDate?.setTextColor(Color.WHITE)
        shareButton?.setColorFilter(Color.WHITE)
    }
}
