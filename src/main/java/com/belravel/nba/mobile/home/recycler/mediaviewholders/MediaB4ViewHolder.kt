/*
 * Binds a media card, then rewrites its date label in the short-month format. If parsing fails, it
 * falls back to the item's raw date string.
 */
package com.belravel.nba.mobile.home.recycler.mediaviewholders

import android.view.View

import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.DateFormatter
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.MiscDataProvider

import java.text.ParseException

class MediaB4ViewHolder(itemView: View, provider: MiscDataProvider?) : BaseMediaViewHolder(itemView, provider) {

    override fun bind(card: ShadowCard) {
        super.bind(card)

        val item = Card.getMediaItem(card)
        if (item != null) {
            val date = item.dateObject
            try {
                // A ParseException is logged, and date_string is shown instead. A null item leaves
                // mediaDate as the base bind left it.
                mediaDate?.text = DateFormatter.formatDate(date, DateFormatter.DATE_FORMATTER_MONTH_SHORT)
            } catch (e: ParseException) {
                DLog.e("Invalid date format in Media Card. Using default format", e)
                mediaDate?.text = item.date_string
            }
        }
    }
}
