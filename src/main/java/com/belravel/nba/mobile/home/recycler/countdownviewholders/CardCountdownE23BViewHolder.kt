package com.belravel.nba.mobile.home.recycler.countdownviewholders

import android.view.View
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobileapp.R

/**
 * Countdown card E23B: the E23 countdown (days, hours, minutes, seconds to the card's
 * CountdownTime, optional label and deeplink) in the inverted colour scheme: the numbers in the
 * primary text colour and the unit labels in the tint colour.
 */
class CardCountdownE23BViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val countdown = CardCountdownE23ViewHolder(itemView)
    private val values: List<FontTextView> = listOf(
        R.id.card_countdown_day_value, R.id.card_countdown_hour_value,
        R.id.card_countdown_minute_value, R.id.card_countdown_second_value
    ).map { itemView.findViewById(it) }
    private val labels: List<FontTextView> = listOf(
        R.id.card_countdown_day_label, R.id.card_countdown_hour_label,
        R.id.card_countdown_minute_label, R.id.card_countdown_second_label
    ).map { itemView.findViewById(it) }

    override fun bind(card: ShadowCard) {
        countdown.bind(card)
        updateStyling(card.style)
    }

    override fun updateCardPrimaryTextColor(color: Int) {
        values.forEach { it.setTextColor(color) }
    }

    override fun updateCardPrimaryTintColor(color: Int) {
        labels.forEach { it.setTextColor(color) }
    }
}
