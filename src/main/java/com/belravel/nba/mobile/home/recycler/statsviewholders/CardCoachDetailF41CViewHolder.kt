/*
 * Renders a coach's name and title, plus a row of tappable icons built from the coach's social
 * links. bind styles the card, then fills it from the attached coach data or asks the loader to
 * fetch data for the adapter position. bindPlayerStatsData rebuilds the icon row on every bind,
 * and addSocialItem inflates, sizes and wires one icon for each link.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.roster.coaches.CoachBioData
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

class CardCoachDetailF41CViewHolder(itemView: View, private val loader: RecyclerViewDataLoader?) : BaseViewHolder(itemView) {

    private val coachName: FontTextView = itemView.findViewById(R.id.card_coach_detail_name)
    private val coachTitle: FontTextView = itemView.findViewById(R.id.card_coach_detail_title)
    private val coachSocialInfoContainer: ViewGroup = itemView.findViewById(R.id.card_coach_detail_social_container)

    override fun bind(card: ShadowCard) {
        updateStyling(card.style)

        Card.getCoachBioDataItem(card)?.let {
            bindPlayerStatsData(it, card)
        } ?: loader?.loadDataFor(card, adapterPosition)
    }

    fun bindPlayerStatsData(coachData: CoachBioData, card: ShadowCard) {
        val analyticsTypeMinor = cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(card.contentType, card.analyticsId, card.carouselPosition, coachData.id)
        overrideAnalyticsTypeMinor(analyticsTypeMinor)

        coachName.text = coachData.name
        coachTitle.text = coachData.title

        // An empty link list hides the whole row. Otherwise the old items are removed first, so a
        // recycled holder does not keep icons from its previous card.
        if (coachData.socialLinks.size > 0) {
            coachSocialInfoContainer.show()
            coachSocialInfoContainer.removeAllViews()
            for (info in coachData.socialLinks) {
                addSocialItem(info, card.style)
            }
        } else {
            coachSocialInfoContainer.hide()
        }
    }

    override fun updateCardPrimaryTextColor(color: Int) {
        super.updateCardPrimaryTextColor(color)
        coachName.setTextColor(color)
    }

    override fun updateCardTertiaryTextColor(color: Int) {
        super.updateCardTertiaryTextColor(color)
        coachTitle.setTextColor(color)
    }

    private fun addSocialItem(social: CoachBioData.SocialInfo, style: Style) {
        // Inflated without attaching, so layout params can be set before the explicit addView at
        // the end.
        val socialItem = inflater.inflate(R.layout.card_f41_social_item, coachSocialInfoContainer, false) as ConstraintLayout
        val socialIcon: ImageView = socialItem.findViewById(R.id.card_social_item_icon)
        val socialName: FontTextView = socialItem.findViewById(R.id.card_social_item_name)

        // Zero width with weight 1 makes the items split the row equally. With three links, each
        // gets a third of the space left after the 10dp start margins.
        val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)
        params.marginStart = UiUtils.dpToPixels(10)

        socialItem.layoutParams = params

        // Only the icon is shown for social items
        socialName.hide()
        // The URL is trimmed before loading; a null or blank URL skips the load.
        if (!social.iconUrl.isNullOrBlank()) {
            Picasso.get().load(social.iconUrl.trim()).into(socialIcon)
        }

        socialItem.setOnClickListener {
            // A tap does nothing when the deep link is empty or when YCUrlResolver.get() returns
            // null.
            if (!TextUtils.isEmpty(social.deepLinkUrl)) {
                YCUrlResolver.get()?.resolveUrl(social.deepLinkUrl, context)
            }
        }
        coachSocialInfoContainer.addView(socialItem)
    }
}
