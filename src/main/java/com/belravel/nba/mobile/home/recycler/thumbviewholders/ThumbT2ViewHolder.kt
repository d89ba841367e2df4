/*
 * Binds a home-feed card to a plain thumbnail with an image and an optional title, taken from the
 * first element of the card's data list, and resolves the item's link when the card is tapped.
 */
package com.belravel.nba.mobile.home.recycler.thumbviewholders

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.util.YCUrl
import com.belravel.common.integration.util.URLResolver
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

class ThumbT2ViewHolder(itemView: View) : BaseViewHolder(itemView){

    private val cardThumbImage = itemView.findViewById<ImageView>(R.id.card_thumb_image)
    private val cardThumbTitle = itemView.findViewById<FontTextView>(R.id.card_thumb_title)

    override fun bind(card: ShadowCard) {
        val cardItems = card.data

        if (cardItems is List<*>) {
            if (cardItems.isNotEmpty()) {

                updateStyling(card.style)

                val item = cardItems[0] as com.belravel.nba.mobile.home.cards.View

                cardView.minor = item.analyticsId

                // With an empty URL no load is started, and the image view keeps its current
                // content.
                if( item.imageUrl.isNotEmpty() )
                    Picasso.get().load(item.imageUrl).into(cardThumbImage)
                // The title is hidden first and shown again only when the item has text;
                // TextUtils.isEmpty treats null as empty too.
                cardThumbTitle.hide()
                if (!TextUtils.isEmpty(item.title)) {
                    cardThumbTitle.text = item.title
                    // The primary color is read from the card style and applied directly at bind
                    // time.
                    cardThumbTitle.setTextColor(card.style.getCardPrimaryTextColor(context))
                    cardThumbTitle.show()
                }

                // Taps resolve only URLs for which isYCLink is true, using the PUSH_TOP launch
                // type; other URLs are ignored.
                cardView.addOnClickAction {
                    val url = YCUrl(item.URL)
                    if( url.isYCLink )
                        YCUrlResolver.get().resolveUrl(url, context, URLResolver.LaunchType.PUSH_TOP)
                }
            }
        }
    }
}
