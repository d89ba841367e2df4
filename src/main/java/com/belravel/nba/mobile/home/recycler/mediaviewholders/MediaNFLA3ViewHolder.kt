/*
 * Binds a media card with no thumbnail corner radius, then overwrites the date text with a date
 * formatted using the view's context.
 */
package com.belravel.nba.mobile.home.recycler.mediaviewholders

import android.view.View
import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.DateFormatter
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import java.text.ParseException

class MediaNFLA3ViewHolder(itemView: View) :
    BaseMediaViewHolder(itemView, null) {

    override fun bind(card: ShadowCard) {

        // Written into the card's own style object before super.bind(card), so the base binding
        // already sees NONE. The value also stays on that style after this bind.
        card.style.cardMediaThumbRadius = Style.CardMediaThumbRadius.NONE
        super.bind(card)

        val mediaItem: MediaItem? = Card.getMediaItem(card)
        // If the date cannot be read or formatted, the raw date_string is shown.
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
