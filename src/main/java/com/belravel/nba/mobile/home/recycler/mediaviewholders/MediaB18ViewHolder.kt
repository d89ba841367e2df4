/*
 * Binds a media card that shows a short-month date and recolors its title parts. bind defers to
 * the base class first and then fills mediaDate. The color overrides send the primary text color
 * to the date alone, and the secondary tint to the title and its divider.
 */
package com.belravel.nba.mobile.home.recycler.mediaviewholders

import android.view.View
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.DateFormatter
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import java.text.ParseException

class MediaB18ViewHolder(itemView: View, provider: MiscDataProvider?) : BaseMediaViewHolder(itemView, provider) {

    override fun bind(card: ShadowCard) {
        super.bind(card)
        val mediaItem = Card.getMediaItem(card)
        // Set Media Date
        mediaItem?.let { item ->
            try {
                val dateString = DateFormatter.formatDate(item.dateObject, DateFormatter.DATE_FORMATTER_MONTH_SHORT)
                mediaDate?.text = dateString
            } catch (e: ParseException) {
                DLog.e("Invalid date format in Media Card. Using default format", e)
                mediaDate?.text = item.date_string
            }
        }
    }

    override fun updateCardSecondaryTintColor(color: Int) {
        super.updateCardSecondaryTintColor(color)

        // The title text and the divider take the secondary tint after the base class has applied
        // it.
        mediaTitle?.setTextColor(color)
        mediaTitleDivider?.setBackgroundColor(color)
    }

    override fun updateCardPrimaryTextColor(color: Int) {
        // This does not call super, so the primary text color reaches only the date.
        mediaDate?.setTextColor(color)
    }

    override fun updateCardSecondaryTextColor(color: Int) {
        // not needed
    }

    /**
     * Tertiary text color leaves every view of this card unchanged.
     */
    override fun updateCardTertiaryTextColor(color: Int) {

    }

}
