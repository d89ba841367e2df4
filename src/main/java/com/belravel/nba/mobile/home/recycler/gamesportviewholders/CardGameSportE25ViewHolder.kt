/*
 * Renders a medalist table card: bind rebuilds rowContainer with one inflated row per medalist,
 * fills the athlete, event, medal icon and games columns, and then applies the card's style. While
 * binding, it records the labels that received text and each row's divider, so the color overrides
 * recolor only those views. The header labels and header background take the secondary text color
 * and the primary tint.
 */
package com.belravel.nba.mobile.home.recycler.gamesportviewholders

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.ui.hide
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobileapp.R
import java.util.Locale

class CardGameSportE25ViewHolder(itemView: View) : BaseViewHolder(itemView) {

    val headerContainer: LinearLayout = itemView.findViewById(R.id.card_header_container)
    val athleteHeaderLabel: FontTextView = itemView.findViewById(R.id.card_athlete_header_label)
    val eventHeaderLabel: FontTextView = itemView.findViewById(R.id.card_event_header_label)
    val finishHeaderLabel: FontTextView = itemView.findViewById(R.id.card_finish_header_label)
    val gamesHeaderLabel: FontTextView = itemView.findViewById(R.id.card_games_header_label)
    val rowContainer: LinearLayout = itemView.findViewById(R.id.card_medalist_row_container)
    /**
     * Filled during bind with only the row labels that got non-blank text; blank labels are
     * skipped, so the primary text color never reaches them.
     */
    val primaryTextViewList: ArrayList<FontTextView> = ArrayList()
    /**
     * Holds one divider view per inflated row, in row order, each recolored with the card border
     * color.
     */
    val borderViewList: ArrayList<View> = java.util.ArrayList()

    override fun bind(card: ShadowCard) {
        val gameSportItem = Card.getGameSportItem(card)

        // If the card has no game sport item, the previous rows and recorded views stay as they
        // were, and only the styling below runs.
        gameSportItem?.let {
            //add rows to the container
            rowContainer.removeAllViews()
            primaryTextViewList.clear()
            borderViewList.clear()

            gameSportItem.medalists.medalists.forEach {
                val rowView =
                    LayoutInflater.from(context).inflate(R.layout.medalist_table_row, rowContainer, false)
                val athleteLabel: FontTextView = rowView.findViewById(R.id.card_athlete_label)
                val eventLabel: FontTextView = rowView.findViewById(R.id.card_event_label)
                val medalImage: ImageView = rowView.findViewById(R.id.card_medal_image)
                val gamesLabel: FontTextView = rowView.findViewById(R.id.card_games_label)

                if (it.participantName.isNullOrBlank().not()) {
                    athleteLabel.text = it.participantName
                    primaryTextViewList.add(athleteLabel)
                } else {
                    athleteLabel.text = ""
                }

                if (it.eventname.isNullOrBlank().not()) {
                    eventLabel.text = it.eventname
                    primaryTextViewList.add(eventLabel)
                } else {
                    eventLabel.text = ""
                }

                if (it.medal.isNullOrBlank().not()) {
                    // Lowercasing lets "Gold" or "GOLD" match; any other non-blank value leaves
                    // the row's inflated image unchanged.
                    when (it.medal.lowercase(Locale.getDefault())) {
                        "bronze" -> medalImage.setImageResource(R.drawable.icon_bronze_medal)
                        "silver" -> medalImage.setImageResource(R.drawable.icon_silver_medal)
                        "gold" -> medalImage.setImageResource(R.drawable.icon_gold_medal)
                    }
                } else {
                    medalImage.hide()
                }

                if (it.olympicGames.isNullOrBlank().not()) {
                    gamesLabel.text = it.olympicGames
                    primaryTextViewList.add(gamesLabel)
                } else {
                    gamesLabel.text = ""
                }

                rowContainer.addView(rowView)
                // The divider is looked up inside this row, so a list of three medalists yields
                // three entries.
                borderViewList.add(rowView.findViewById(R.id.card_medalist_row_divider))
            }
        }

        val style = card.style
        updateStyling(style)
    }

    override fun updateCardPrimaryTintColor(color: Int) {
        super.updateCardPrimaryTintColor(color)
        headerContainer.setBackgroundColor(color)
    }

    override fun updateCardPrimaryTextColor(color: Int) {
        // Touches only the labels recorded in bind, so it reaches the current rows only after bind
        // has run.
        for (tv in primaryTextViewList) {
            tv.setTextColor(color)
        }
    }

    override fun updateCardSecondaryTextColor(color: Int) {
        athleteHeaderLabel.setTextColor(color)
        eventHeaderLabel.setTextColor(color)
        finishHeaderLabel.setTextColor(color)
        gamesHeaderLabel.setTextColor(color)
    }

    override fun updateBackgroundAndBorderColor(cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        super.updateBackgroundAndBorderColor(cardBGColor, cardBorderColor, borderRadius)
        // The border color also goes to each row divider recorded in bind.
        borderViewList.forEach {
            it.setBackgroundColor(cardBorderColor)
        }
    }
}
