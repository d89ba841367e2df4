/*
 * Fills a player profile card with a headshot, a formatted birthday, birthplace, home province and
 * hometown, all taken from the card's player stats item, then applies the card style. Through the
 * styling hooks, the label views take the primary text color and the value views take the
 * secondary one. When the card has no player stats item, the text views keep whatever they held
 * before and only the styling runs.
 */
package com.belravel.nba.mobile.home.recycler.statsplayerviewholders

import android.view.View
import android.widget.ImageView

import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.util.DLog
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobileapp.R

import java.text.SimpleDateFormat

/**
 * F31 player stats card ViewHolder
 *
 */
class CardStatsPlayerF31ViewHolder constructor(itemView: View): BaseViewHolder(itemView) {
    val headshotImageView: ImageView = itemView.findViewById(R.id.card_headshot)
    val birthdayLabel: FontTextView = itemView.findViewById(R.id.card_birthday_label)
    val birthdayTextView: FontTextView = itemView.findViewById(R.id.card_birthday_data)
    val birthplaceLabel: FontTextView = itemView.findViewById(R.id.card_birthplace_label)
    val birthplaceTextView: FontTextView = itemView.findViewById(R.id.card_birthplace_data)
    val homeProvinceLabel: FontTextView = itemView.findViewById(R.id.card_home_province_label)
    val homeProvinceTextView: FontTextView = itemView.findViewById(R.id.card_home_province_data)
    val hometownLabel: FontTextView = itemView.findViewById(R.id.card_hometown_label)
    val hometownTextView: FontTextView = itemView.findViewById(R.id.card_hometown_data)

    override fun bind(card: ShadowCard) {
        val item = Card.getPlayerStatsItem(card)
        item?.let {
            val url = it.player_card.headshotUrl
            // A null or blank URL skips the image load; otherwise surrounding whitespace is
            // trimmed before loading.
            if (!url.isNullOrBlank()) {
                Picasso.get().load(url.trim()).into(headshotImageView)
            }
            try {
                // Parse the raw birth date and reformat it for display
                val d = SimpleDateFormat("MM/dd/yyyy hh:mm:ss a").parse(it.player_card.birthDate)
                val dateStr = SimpleDateFormat("MMMM dd, yyyy").format(d)
                birthdayTextView.text = dateStr
            } catch (e: Exception) {
                DLog.e("Date parsing failed for CountDownClock card", e)
            }

            birthplaceTextView.text = it.player_card.birthPlace
            homeProvinceTextView.text = it.player_card.homeProvince
            hometownTextView.text = it.player_card.hometown
        }
        // Styling runs even when there is no item.
        updateStyling(card.style)
    }

    /**
     * The primary color goes to the four labels; the values get the secondary color below.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        birthdayLabel.setTextColor(color)
        birthplaceLabel.setTextColor(color)
        homeProvinceLabel.setTextColor(color)
        hometownLabel.setTextColor(color)
    }

    override fun updateCardSecondaryTextColor(color: Int) {
        birthdayTextView.setTextColor(color)
        birthplaceTextView.setTextColor(color)
        homeProvinceTextView.setTextColor(color)
        hometownTextView.setTextColor(color)
    }
}
