/*
 * Renders a game leaders card from box score data. For each leader category, it compares the home
 * and away leaders and shows only the one with the higher stat value, as a row with a name, a stat
 * line and a photo. bind runs the base stats binding first. Then, if game stats are attached,
 * bindStatsCard sets the analytics label and the title and rebuilds the rows. Tapping a row opens
 * that player's clickthrough link, or the player screen by id when the link is blank.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.statistics.player.PlayerActivity
import com.belravel.nba.mobile.ui.ImageViewCircleTransformer
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

class CardLeadersE7ViewHolder(itemView: View, loader: RecyclerViewDataLoader?) : BaseStatsViewHolder(itemView, loader) {
    // Card views
    private val leadersContainer: ViewGroup = itemView.findViewById(R.id.card_leaders_container)

    override fun bind(card: ShadowCard) {
        super.bind(card)

        // Without game stats, nothing past the base binding happens, and no load is requested
        // here.
        Card.getGameStatsItem(card)?.let {
            bindStatsCard(it, card)
        }
    }

    fun bindStatsCard(boxScoreData: BoxScoreData, card: ShadowCard) {
        // The label is built from content type, analytics id, carousel position and the game id.
        val analyticsTypeMinor =
            this.cardView.getRedesignAnalyticsReporter().buildAnalyticsTypeMinor(
                card.contentType,
                card.analyticsId,
                card.carouselPosition,
                boxScoreData.gameId
            )
        overrideAnalyticsTypeMinor(analyticsTypeMinor)
        // The inherited title shows the box score's leaders title, or the generic top performers
        // string when that title is empty.
        if (!boxScoreData.leadersTitle.isEmpty()) {
            cardStatTitle.text = boxScoreData.leadersTitle
        } else {
            cardStatTitle.text = context.resources.getString(R.string.card_stats_top_performers)
        }

        // The holder is recycled, so rows from an earlier bind are cleared before new ones are
        // added.
        leadersContainer.removeAllViews()

        // Each leader category yields exactly one row; inflating without attaching lets addView
        // attach it once at the end.
        boxScoreData.leaders.forEach { leaderData ->
            val cardLeaderPlayerLayout =
                inflater.inflate(R.layout.card_leaders_e7_player_layout, leadersContainer, false) as ConstraintLayout

            val cardLeaderName: FontTextView = cardLeaderPlayerLayout.findViewById(R.id.card_leader_name)
            val cardLeaderStat: FontTextView = cardLeaderPlayerLayout.findViewById(R.id.card_leader_stat1)
            val cardLeaderImage: ImageView = cardLeaderPlayerLayout.findViewById(R.id.card_leader_image)

            cardLeaderName.setTextColor(card.style.getCardPrimaryTextColor(context))
            cardLeaderStat.setTextColor(card.style.getCardSecondaryTextColor(context))
            // In a carousel, raising minLines to maxLines keeps names the same height across
            // cards; -1 means there is no line-count limit, so it is left alone.
            if (card.cardType == Card.CardType.Carousel) {
                cardLeaderName?.let { val maxLines = it.maxLines
                    if (maxLines != -1) {
                        cardLeaderName.setMinLines(maxLines) }
                }
            }

            // Ties go to the away side: home 28 against away 28 is not greater, so the away leader
            // is shown. Only a strictly higher home value, such as 29 against 28, shows the home
            // leader.
            if (leaderData.homeLeader.statValue > leaderData.awayLeader.statValue) {

                cardLeaderName.text = leaderData.homeLeader.abbrevName
                cardLeaderStat.text = leaderData.homeLeader.statLineText

                val imageUrl = leaderData.homeLeader.imageUrl
                // A null or blank URL skips loading; otherwise the trimmed URL is loaded through
                // ImageViewCircleTransformer.
                if (imageUrl != null && !imageUrl.isBlank()) {
                    Picasso.get().load(imageUrl.trim())
                        .transform(ImageViewCircleTransformer()).into(cardLeaderImage)
                }

                // The listener reads the same leader that filled this row, so the link or id
                // matches what is displayed.
                cardLeaderPlayerLayout.setOnClickListener {
                    // A blank link falls back to the player screen by id; if the resolver instance
                    // is null, the tap does nothing.
                    if (!leaderData.homeLeader.cardData.clickthroughURL.isBlank()) {
                        YCUrlResolver.get()?.resolveUrl(
                            leaderData.homeLeader.cardData.clickthroughURL,
                            context
                        )
                    } else {
                        context.startActivity(
                            PlayerActivity.getIntent(
                                context,
                                leaderData.homeLeader.id
                            )
                        )
                    }
                }
            } else {
                // Mirrors the home branch, using the away leader's name, stat line, photo, link
                // and id.
                cardLeaderName.text = leaderData.awayLeader.abbrevName
                cardLeaderStat.text = leaderData.awayLeader.statLineText

                val imageUrl = leaderData.awayLeader.imageUrl
                if (imageUrl != null && !imageUrl.isBlank()) {
                    Picasso.get().load(imageUrl.trim())
                        .transform(ImageViewCircleTransformer()).into(cardLeaderImage)
                }

                cardLeaderPlayerLayout.setOnClickListener {
                    if (!leaderData.awayLeader.cardData.clickthroughURL.isBlank()) {
                        YCUrlResolver.get()?.resolveUrl(
                            leaderData.awayLeader.cardData.clickthroughURL,
                            context
                        )
                    } else {
                        context.startActivity(
                            PlayerActivity.getIntent(
                                context,
                                leaderData.awayLeader.id
                            )
                        )
                    }
                }
            }

            leadersContainer.addView(cardLeaderPlayerLayout)
        }
    }

    /**
     * Only the title follows this color; leader names take the style's primary color during bind.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        cardStatTitle.setTextColor(color)
    }
}
