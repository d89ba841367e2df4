/*
 * Binds a media card through the base media binding, then replaces the date text with a date
 * formatted using the view's context.
 */
package com.belravel.nba.mobile.home.recycler.mediaviewholders

import android.view.View
import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.DateFormatter
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import java.text.ParseException

class MediaNFLA2ViewHolder(itemView: View, provider: MiscDataProvider?) :
    BaseMediaViewHolder(itemView, provider) {

    override fun bind(card: ShadowCard) {
        super.bind(card)

        val mediaItem: MediaItem? = Card.getMediaItem(card)
        // A ParseException from the date falls back to the raw date_string. A null media item
        // leaves the date as the base bind set it.
        mediaItem?.let { item ->
            try {
                mediaDate?.text = DateFormatter.formatDateToString(itemView.context, item.dateObject.time)
            } catch (e: ParseException) {
                DLog.e("Invalid date format in Media Card. Using default format", e)
                mediaDate?.text = item.date_string
            }
        }
    }
}
