/*
 * Binds a standings card. With no team stats item it asks the loader for data; otherwise it builds
 * the table with the NFL or NBA standings creator, chosen by app config, swaps it into the
 * container and shows a click-through row only when the card has a link. Tint colour updates
 * recolour the click-through label and icon, and border colour updates also colour the separator.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.NBAStandingsCardCreator
import com.belravel.nba.mobile.home.cards.NFLStandingsCardCreator
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

/**
 * Standings card F14: the team's conference (or division) standings table, built by the league's
 * standings card creator, with a click-through row to the full standings (the card's "link").
 */
class CardStandingsF14ViewHolder(itemView: View, private val loader: RecyclerViewDataLoader?) : BaseViewHolder(itemView) {

    private val standingsContainer: ViewGroup = itemView.findViewById(R.id.card_standings_container)
    private val clickThrough: View? = itemView.findViewById(R.id.card_standings_click_through)
    private val clickThroughLabel: TextView? = itemView.findViewById(R.id.card_standings_click_through_label)
    private val clickThroughIcon: ImageView? = itemView.findViewById(R.id.card_standings_click_through_icon)
    private val separator: View? = itemView.findViewById(R.id.card_standings_title_separator)

    override fun bind(card: ShadowCard) {
        updateStyling(card.style)
        val standings = Card.getTeamStatsItem(card)
        if (standings == null) {
            loader?.loadDataFor(card, bindingAdapterPosition)
            return
        }
        overrideAnalyticsTypeMinor(cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(card.contentType, card.analyticsId, card.carouselPosition, standings.id))
        // The two creators take different last arguments: the NFL one gets the card style, the NBA
        // one the card cast to Card, which is null when the card is not a Card.
        val table = if (Config.isNFLApp()) {
            NFLStandingsCardCreator.getStandingsCard(standingsContainer, standings, context, cardView.major, null, card.style)
        } else {
            NBAStandingsCardCreator.getStandingsCard(standingsContainer, standings, context, cardView.major, null, card as? Card)
        }
        // The container is emptied after the table is built and before it is added, so a rebind
        // replaces the old table; a null table leaves the container empty.
        standingsContainer.removeAllViews()
        table?.let { standingsContainer.addView(it) }

        val link = card.additionalCardData["link"]
        // A missing or blank link hides the whole row, so no empty click-through is shown.
        if (link.isNullOrBlank()) {
            clickThrough?.hide()
        } else {
            // A missing linkTitle gives an empty label while the row stays shown and tappable.
            clickThroughLabel?.text = card.additionalCardData["linkTitle"] ?: ""
            clickThrough?.show()
            // The listener captures this card's link, so a recycled holder opens the current
            // route.
            clickThrough?.setOnClickListener { YCUrlResolver.get().resolveUrl(link, context) }
        }
    }

    override fun updateCardPrimaryTintColor(color: Int) {
        clickThroughLabel?.setTextColor(color)
        clickThroughIcon?.setColorFilter(color)
    }

    override fun updateBackgroundAndBorderColor(cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        super.updateBackgroundAndBorderColor(cardBGColor, cardBorderColor, borderRadius)
        // The separator follows the border colour after the base class has applied the background
        // and border.
        separator?.setBackgroundColor(cardBorderColor)
    }
}
