/*
 * Binds the cheerleader detail card: a name, a headshot, and four label and value pairs for
 * occupation, hometown, experience and college. bind styles the card, then fills the views from
 * the card's cheerleader item. When there is no item, it asks the loader to fetch data for the
 * current position. The color overrides split each pair, so values take the primary text color and
 * labels take the tertiary one.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.view.View
import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.nba.mobile.cheerleaders.calendar.data.Cheerleader
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobileapp.R

/**
 * View holder for the cheerleader detail card with headshot and profile fields
 */
class CardCheerleaderDetailG11ViewHolder(itemView: View, private val loader: RecyclerViewDataLoader?) : BaseViewHolder(itemView) {

    /**
     * Only the name, image and value views are written during binding; the label views keep their
     * layout text.
     */
    private val cheerleaderName: FontTextView = itemView.findViewById(R.id.card_cheerleader_name)
    private val cheerleaderImage: ImageView = itemView.findViewById(R.id.card_cheerleader_image)
    private val cheerleaderOccupationLabel: FontTextView = itemView.findViewById(R.id.card_cheerleader_occupation_label)
    private val cheerleaderOccupationValue: FontTextView = itemView.findViewById(R.id.card_cheerleader_occupation_value)
    private val cheerleaderHometownLabel: FontTextView = itemView.findViewById(R.id.card_cheerleader_hometown_label)
    private val cheerleaderHometownValue: FontTextView = itemView.findViewById(R.id.card_cheerleader_hometown_value)
    private val cheerleaderExpLabel: FontTextView = itemView.findViewById(R.id.card_cheerleader_exp_label)
    private val cheerleaderExpValue: FontTextView = itemView.findViewById(R.id.card_cheerleader_exp_value)
    private val cheerleaderCollegeLabel: FontTextView = itemView.findViewById(R.id.card_cheerleader_college_label)
    private val cheerleaderCollegeValue: FontTextView = itemView.findViewById(R.id.card_cheerleader_college_value)

    override fun bind(card: ShadowCard) {
        /* Update styling */
        updateStyling(card.style)
        // Without a cheerleader item, the views keep their current content and only a load is
        // requested.
        if (Card.getCheerleaderItem(card) != null) {
            Card.getCheerleaderItem(card)?.let {
                bindCheerleaderStatsData(it, card)
            }
        } else
            loader?.loadDataFor(card, adapterPosition)
    }

    /**
     * Tags analytics with the cheerleader id before filling the views, then copies each field
     * directly into its value view.
     */
    private fun bindCheerleaderStatsData(cheerleaderData: Cheerleader, card: ShadowCard) {
        //update minor AnalyticsType string
        overrideAnalyticsTypeMinor(
            cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(
                card.contentType,
                card.analyticsId,
                card.carouselPosition,
                cheerleaderData.id
            )
        )

        // An empty headshot URL skips the Picasso request, so no image load is started for this
        // bind.
        if(cheerleaderData.headShotUrl.isNotEmpty())
            Picasso.get().load(cheerleaderData.headShotUrl).into(cheerleaderImage)
        cheerleaderName.text = cheerleaderData.name
        cheerleaderOccupationValue.text = cheerleaderData.occupation
        cheerleaderHometownValue.text = cheerleaderData.homeTown
        cheerleaderExpValue.text = cheerleaderData.experience
        cheerleaderCollegeValue.text = cheerleaderData.college

    }

    /**
     * The name and all four values share the primary text color, applied after the base hook runs.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        super.updateCardPrimaryTextColor(color)
        cheerleaderName.setTextColor(color)
        cheerleaderOccupationValue.setTextColor(color)
        cheerleaderHometownValue.setTextColor(color)
        cheerleaderExpValue.setTextColor(color)
        cheerleaderCollegeValue.setTextColor(color)
    }

    /**
     * The four labels take the tertiary text color, applied after the base hook runs.
     */
    override fun updateCardTertiaryTextColor(color: Int) {
        super.updateCardTertiaryTextColor(color)
        cheerleaderOccupationLabel.setTextColor(color)
        cheerleaderHometownLabel.setTextColor(color)
        cheerleaderExpLabel.setTextColor(color)
        cheerleaderCollegeLabel.setTextColor(color)
    }

}
