/*
 * Binds the coach detail card: a title plus college and experience label and value pairs. bind
 * applies styling, then fills the card from its coach bio item or asks the loader to fetch data
 * for the current position. The title comes from the card's innerTitle entry when that entry is
 * present, and otherwise from a default string.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.view.View
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.roster.coaches.CoachBioData
import com.belravel.nba.mobileapp.R

/**
 * View holder for the coach detail card showing college and experience
 */
class CardCoachDetailF18CViewHolder(itemView: View, private val loader: RecyclerViewDataLoader?) : BaseViewHolder(itemView) {

    private val cardTitle: FontTextView = itemView.findViewById(R.id.card_coach_detail_title)
    private val coachCollegeLabel: FontTextView = itemView.findViewById(R.id.card_coach_detail_college_label)
    private val coachCollegeValue: FontTextView = itemView.findViewById(R.id.card_coach_detail_college_value)
    private val coachExperienceLabel: FontTextView = itemView.findViewById(R.id.card_coach_detail_experience_label)
    private val coachExperienceValue: FontTextView = itemView.findViewById(R.id.card_coach_detail_experience_value)

    override fun bind(card: ShadowCard) {
        /* Update styling */
        updateStyling(card.style)
        // Without a coach bio item, the fields keep their current text and only a load is
        // requested.
        if (Card.getCoachBioDataItem(card) != null) {
            Card.getCoachBioDataItem(card)?.let {
                bindPlayerStatsData(it, card)
            }
        } else
            loader?.loadDataFor(card, adapterPosition)
    }

    /**
     * Tags analytics with the coach id, sets the title, then copies college and experience into
     * their value views. The labels are left as laid out.
     */
    fun bindPlayerStatsData(coachData: CoachBioData, card: ShadowCard) {
        //update minor AnalyticsType string
        overrideAnalyticsTypeMinor(
            cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(
                card.contentType,
                card.analyticsId,
                card.carouselPosition,
                coachData.id
            )
        )

        // A null or empty innerTitle, for example "", falls back to the default coach title
        // string.
        if (card.additionalCardData.containsKey("innerTitle") && card.additionalCardData["innerTitle"] != null && !card.additionalCardData["innerTitle"].isNullOrEmpty())
            cardTitle.text = card.additionalCardData["innerTitle"]
        else
            cardTitle.text = context.resources.getString(R.string.card_player_coach)
        coachCollegeValue.text = coachData.college
        coachExperienceValue.text = coachData.experience
    }

    /**
     * The title and both values take the primary text color after the base hook runs; the two
     * labels take the tertiary color below.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        super.updateCardPrimaryTextColor(color)
        cardTitle.setTextColor(color)
        coachCollegeValue.setTextColor(color)
        coachExperienceValue.setTextColor(color)
    }

    override fun updateCardTertiaryTextColor(color: Int) {
        super.updateCardTertiaryTextColor(color)
        coachCollegeLabel.setTextColor(color)
        coachExperienceLabel.setTextColor(color)
    }

}
