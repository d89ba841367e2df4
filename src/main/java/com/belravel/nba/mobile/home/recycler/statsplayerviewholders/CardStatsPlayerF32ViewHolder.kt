/*
 * Binds an athlete card that lists sports as small text chips. bind sets the label from the card's
 * "label" entry, else the player's name, clears the chip container, then adds one FontTextView per
 * sport in list order, coloured with the style's primary text colour. The label alone follows
 * later primary text colour updates.
 */
package com.belravel.nba.mobile.home.recycler.statsplayerviewholders

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobileapp.R

/**
 * Athlete sports card F32: the sports an athlete competes in, one chip per sport under the
 * card's label.
 */
class CardStatsPlayerF32ViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val label: TextView? = itemView.findViewById(R.id.card_sport_label)
    private val sportsContainer: ViewGroup? = itemView.findViewById(R.id.card_sport_icon_container)
    /**
     * Held only while the chips are built; updateCardPrimaryTextColor recolours the label, not the
     * chips.
     */
    private var chipColor = 0

    override fun bind(card: ShadowCard) {
        val playerCard = Card.getPlayerStatsItem(card)?.player_card
        label?.text = card.additionalCardData["label"] ?: playerCard?.name ?: ""
        chipColor = card.style.getCardPrimaryTextColor(context)
        // Chips are rebuilt on each bind, so clearing first stops a recycled holder from stacking
        // the previous card's sports; with no player or no sports the container stays empty.
        sportsContainer?.removeAllViews()
        playerCard?.sports?.sports?.forEach { sport ->
            val chip = FontTextView(context)
            chip.text = sport
            chip.setTextColor(chipColor)
            val padding = UiUtils.dpToPixels(6)
            // Horizontal padding is 6 dp and vertical padding half of that pixel value: if 6 dp
            // comes to 15 px, vertical padding is 7 px, since integer division rounds down.
            chip.setPadding(padding, padding / 2, padding, padding / 2)
            sportsContainer?.addView(chip)
        }
        updateStyling(card.style)
    }

    override fun updateCardPrimaryTextColor(color: Int) {
        label?.setTextColor(color)
    }
}
