/*
 * Renders a team leaders card in which each entry in the team's leader list becomes one inflated
 * row with a name, a stat line and a photo. bind either asks the loader for data when no team
 * stats are attached yet, or hands them to bindTeamStatsData. bindTeamStatsData sets the analytics
 * label and the title, then rebuilds the rows from scratch.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.statistics.player.PlayerActivity
import com.belravel.nba.mobile.statistics.team.data.TeamData
import com.belravel.nba.mobile.ui.ImageViewCircleTransformer
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

/**
 * The loader may be null; in that case a card without team stats requests nothing and its views
 * stay as they are.
 */
class CardLeadersE7TViewHolder(itemView: View, private val loader: RecyclerViewDataLoader?) : BaseViewHolder(itemView) {
    // Card views
    private val leadersContainer: ViewGroup = itemView.findViewById(R.id.card_leaders_container)
    private val cardStatTitle: FontTextView = itemView.findViewById(R.id.card_stats_title)

    override fun bind(card: ShadowCard) {
        updateStyling(card.style)
        // Missing team stats means no data is loaded yet, so the loader is asked for it with the
        // current adapter position and no view is touched in this pass.
        if (Card.getTeamStatsItem(card) == null) {
            loader?.loadDataFor(card, this.adapterPosition)
            return
        } else {
            Card.getTeamStatsItem(card)?.let {
                bindTeamStatsData(it, card)
            }
            return
        }
    }

    fun bindTeamStatsData(teamData: TeamData, card: ShadowCard) {
        // The label is built from content type, analytics id, carousel position and the team id.
        val analyticsTypeMinor =
            this.cardView.getRedesignAnalyticsReporter().buildAnalyticsTypeMinor(
                card.contentType,
                card.analyticsId,
                card.carouselPosition,
                teamData.id
            )
        overrideAnalyticsTypeMinor(analyticsTypeMinor)
        // A card with its own header hides this title; otherwise the team's heading is shown, or
        // the generic top performers string when the heading is empty.
        if (!card.hasCardHeader()) {
            if (teamData.leaderHeading.isNotEmpty()) {
                cardStatTitle.text = teamData.leaderHeading
            } else {
                cardStatTitle.text = context.resources.getString(R.string.card_stats_top_performers)
            }
        } else {
            cardStatTitle.hide()
        }

        // This holder is recycled, so rows from an earlier bind must be cleared or they would pile
        // up under the new ones.
        leadersContainer.removeAllViews()

        // With attachToRoot false, inflate returns the row itself, so the cast works and the row
        // is attached only once, by addView. An empty leader list leaves the container empty.
        teamData.teamLeaders.forEach { teamLeaderData ->
            val cardLeaderPlayerLayout =
                inflater.inflate(
                    R.layout.card_leaders_e7_player_layout,
                    leadersContainer,
                    false
                ) as ConstraintLayout
            val cardLeaderName: FontTextView = cardLeaderPlayerLayout.findViewById(R.id.card_leader_name)
            val cardLeaderStat1: FontTextView = cardLeaderPlayerLayout.findViewById(R.id.card_leader_stat1)
            val cardLeaderImage: ImageView = cardLeaderPlayerLayout.findViewById(R.id.card_leader_image)

            cardLeaderName.setTextColor(card.style.getCardPrimaryTextColor(context))
            cardLeaderStat1.setTextColor(card.style.getCardSecondaryTextColor(context))

            // In a carousel, setting minLines to maxLines gives every name the same height: with
            // maxLines 2, a one-line name still takes two lines. A value of -1 means there is no
            // line-count limit, so nothing is forced.
            if (card.cardType == Card.CardType.Carousel) {
                cardLeaderName?.let { val maxLines = it.maxLines
                    if (maxLines != -1) {
                        cardLeaderName.setMinLines(maxLines) }
                }
            }

            cardLeaderName.text = teamLeaderData.name
            cardLeaderStat1.text = teamLeaderData.statLineText

            val imageUrl = teamLeaderData.imageUrl
            // A null or blank URL skips loading, and the layout's default image stays.
            if (imageUrl != null && !imageUrl.isBlank()) {
                Picasso.get().load(imageUrl.trim())
                    .transform(ImageViewCircleTransformer()).into(cardLeaderImage)
            }

            cardLeaderPlayerLayout.setOnClickListener {
                // When there is no clickthrough URL, the player screen opens with this leader's id.
                if (!teamLeaderData.cardData.clickthroughURL.isBlank()) {
                    YCUrlResolver.get()?.resolveUrl(
                        teamLeaderData.cardData.clickthroughURL,
                        context
                    )
                } else {
                    context.startActivity(
                        PlayerActivity.getIntent(
                            context,
                            teamLeaderData.id
                        )
                    )
                }
            }

            leadersContainer.addView(cardLeaderPlayerLayout)
        }
    }

    /**
     * Only the title takes this color; leader names get the style's primary color during bind.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        cardStatTitle.setTextColor(color)
    }
}
