/*
 * Medal count card E24. bind sets the label from the card's "label" data, else the athlete's name,
 * else an empty string. It then fills the three medal counts and the sponsor logo and applies the
 * style. showMedals and showSponsor are protected, so a subclass can fill the same views from a
 * different item. The primary text colour goes to the label and all three counts.
 */
package com.belravel.nba.mobile.home.recycler.gamesportviewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.stats.data.StatsMedals
import com.belravel.nba.mobileapp.R
import com.squareup.picasso.Picasso

/**
 * Medal count card E24: an athlete's gold, silver and bronze medal counts under the card's label
 * (the "label" data, or the athlete's name).
 */
open class CardStatsPlayerE24ViewHolder(itemView: View) : BaseViewHolder(itemView) {

    protected val label: TextView? = itemView.findViewById(R.id.card_medal_count_label)
    private val gold: TextView? = itemView.findViewById(R.id.card_medal_count_gold_text)
    private val silver: TextView? = itemView.findViewById(R.id.card_medal_count_silver_text)
    private val bronze: TextView? = itemView.findViewById(R.id.card_medal_count_bronze_text)
    private val sponsorImage: ImageView? = itemView.findViewById(R.id.card_medal_sponsor_image)

    override fun bind(card: ShadowCard) {
        val player = Card.getPlayerStatsItem(card)
        label?.text = card.additionalCardData["label"] ?: player?.player_card?.name ?: ""
        showMedals(player?.player_card?.medals)
        showSponsor(card)
        updateStyling(card.style)
    }

    protected fun showMedals(medals: StatsMedals?) {
        // Both a null count and an empty string show "0"; a count such as "3" shows as it is.
        gold?.text = medals?.goldMedals?.ifEmpty { "0" } ?: "0"
        silver?.text = medals?.silverMedals?.ifEmpty { "0" } ?: "0"
        bronze?.text = medals?.bronzeMedals?.ifEmpty { "0" } ?: "0"
    }

    protected fun showSponsor(card: ShadowCard) {
        val url = card.style.sponsorLogoUrl.trim()
        // The logo URL is trimmed first, so a whitespace-only URL hides the image instead of
        // trying to load it.
        if (url.isEmpty()) sponsorImage?.hide() else sponsorImage?.let { Picasso.get().load(url).into(it); it.show() }
    }

    override fun updateCardPrimaryTextColor(color: Int) {
        label?.setTextColor(color)
        listOf(gold, silver, bronze).forEach { it?.setTextColor(color) }
    }
}
