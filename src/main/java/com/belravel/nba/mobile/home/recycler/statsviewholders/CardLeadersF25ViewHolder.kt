/*
 * Binds a game box-score card that shows both teams' logos and names and, below them, one row per
 * statistical leader category. Each row compares the away team's leader with the home team's
 * leader. bind pulls the box-score item off the card and passes it to bindStatsCard, which fills
 * the fixed header views. It then rebuilds the leader rows from scratch, inflating and styling
 * each one from the card's Style. Text and border colours come from card.style during binding,
 * while updateCardPrimaryTextColor recolours only the header texts.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.statistics.player.PlayerActivity
import com.belravel.nba.mobile.ui.ImageViewCircleTransformer
import com.belravel.nba.mobile.util.LogoFactory
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

class CardLeadersF25ViewHolder(itemView: View, loader: RecyclerViewDataLoader?) : BaseStatsViewHolder(itemView, loader)
{
    private val homeTeamName: FontTextView = itemView.findViewById(R.id.card_leaders_home_team_name)
    private val awayTeamName: FontTextView = itemView.findViewById(R.id.card_leaders_away_team_name)
    private val awayTeamLogo: ImageView = itemView.findViewById(R.id.card_leaders_away_team_logo)
    private val homeTeamLogo: ImageView = itemView.findViewById(R.id.card_leaders_home_team_logo)
    private val leadersContainer: ViewGroup = itemView.findViewById(R.id.card_leaders_container)

    /**
     * Apart from super.bind, nothing is bound when the card carries no game stats item, so the
     * views keep whatever they showed before.
     */
    override fun bind(card: ShadowCard) {
        super.bind(card)
        val boxScoreData = Card.getGameStatsItem(card)
        boxScoreData?.let {
            bindStatsCard(it, card)
        }
    }

    /**
     * Also reached directly with already-extracted data; the analytics minor type is keyed by the
     * game id, so each game reports separately.
     */
    fun bindStatsCard(boxScoreData: BoxScoreData, card: ShadowCard) {
        overrideAnalyticsTypeMinor(cardView.redesignAnalyticsReporter
            .buildAnalyticsTypeMinor(card.contentType, card.analyticsId, card.carouselPosition, boxScoreData.gameId))

        // An empty leadersTitle leaves cardStatTitle with its existing text rather than blanking
        // it.
        if(boxScoreData.leadersTitle.isNotEmpty()) {
            cardStatTitle.text = boxScoreData.leadersTitle
        }

        // No load is started when the light-background logo URL is null or blank, and the
        // ImageView is left as it was; otherwise the URL is trimmed before loading.
        if(!LogoFactory.logoUrl(boxScoreData.homeTeam.triCode, LogoFactory.BackgroundType.LIGHT).isNullOrBlank()) {
            Picasso.get().load(LogoFactory.logoUrl(boxScoreData.homeTeam.triCode, LogoFactory.BackgroundType.LIGHT).trim())
                .noPlaceholder()
                .into(homeTeamLogo)
        }

        if(!LogoFactory.logoUrl(boxScoreData.awayTeam.triCode, LogoFactory.BackgroundType.LIGHT).isNullOrBlank()) {
            Picasso.get().load(LogoFactory.logoUrl(boxScoreData.awayTeam.triCode, LogoFactory.BackgroundType.LIGHT).trim())
                .noPlaceholder()
                .into(awayTeamLogo)
        }

        homeTeamName.text = boxScoreData.homeTeam.name
        awayTeamName.text = boxScoreData.awayTeam.name

        // The rows are rebuilt on every bind; without clearing first, a recycled holder would
        // append new rows beneath those of the previous card.
        leadersContainer.removeAllViews()

        // Produces one row per leader bucket in list order, so three buckets give three rows; an
        // empty list leaves the container empty.
        boxScoreData.leaders.forEach { leaderBucket ->
            val leadersLayout = inflater.inflate(R.layout.card_leaders_f25_leaders_layout, leadersContainer, false) as LinearLayout

            val statTitle: FontTextView = leadersLayout.findViewById(R.id.card_leaders_stat_title)
            val verticalSeparator : View = leadersLayout.findViewById(R.id.card_leaders_vertical_separator)
            verticalSeparator.setBackgroundColor(card.style.getCardBorderColor(context))

            val awayLeaderContainer : ViewGroup = leadersLayout.findViewById(R.id.card_leaders_away_leader_container)
            val awayTeamLeaderImage: ImageView = leadersLayout.findViewById(R.id.card_leaders_away_team_leader_image)
            val awayLeaderName: FontTextView = leadersLayout.findViewById(R.id.card_leaders_away_team_leader_name)
            val awayLeaderStats1: FontTextView = leadersLayout.findViewById(R.id.card_leaders_away_team_leader_stat1)
            val awayLeaderStats2: FontTextView = leadersLayout.findViewById(R.id.card_leaders_away_team_leader_stat2)

            val separatorView : View = leadersLayout.findViewById(R.id.card_leaders_leader_separator)

            val homeLeaderContainer : ViewGroup = leadersLayout.findViewById(R.id.card_leaders_home_leader_container)
            val homeTeamLeaderImage: ImageView = leadersLayout.findViewById(R.id.card_leaders_home_team_leader_image)
            val homeLeaderName: FontTextView = leadersLayout.findViewById(R.id.card_leaders_home_team_leader_name)
            val homeLeaderStats1: FontTextView = leadersLayout.findViewById(R.id.card_leaders_home_team_leader_stat1)
            val homeLeaderStats2: FontTextView = leadersLayout.findViewById(R.id.card_leaders_home_team_leader_stat2)

            statTitle.text = leaderBucket.title

            statTitle.setTextColor(card.style.getCardSecondaryTextColor(context))
            // Whether the category label shows is a style decision, not a data one, so a bucket
            // title can be set yet hidden.
            if (card.style.showStatCategoryLabel) {
                statTitle.show()
            } else {
                statTitle.hide()
            }

            // Player headshots are cropped to a circle; a blank URL skips the load and leaves the
            // image view untouched.
            if(!leaderBucket.awayLeader.imageUrl.isNullOrBlank()) {
                Picasso.get().load(leaderBucket.awayLeader.imageUrl.trim())
                    .transform(ImageViewCircleTransformer())
                    .into(awayTeamLeaderImage)
            }

            awayLeaderName.text = leaderBucket.awayLeader.abbrevName

            awayLeaderName.setTextColor(card.style.getCardPrimaryTextColor(context))

            awayLeaderStats1.text = leaderBucket.awayLeader.statLineText

            awayLeaderStats1.setTextColor(card.style.getCardSecondaryTextColor(context))

            awayLeaderContainer.show()
            // The lambda captures this iteration's leaderBucket, so each row's listener opens its
            // own player.
            awayLeaderContainer.setOnClickListener {
                // A non-blank clickthrough URL wins over the player page; if the resolver instance
                // is null, the tap does nothing.
                if (leaderBucket.awayLeader.cardData.clickthroughURL.isNotBlank()) {
                    YCUrlResolver.get()
                        ?.resolveUrl(leaderBucket.awayLeader.cardData.clickthroughURL, context)
                }
                else {
                    // Without a clickthrough URL, the player's id opens PlayerActivity directly.
                    context.startActivity(
                        PlayerActivity.getIntent(
                            context,
                            leaderBucket.awayLeader.id
                        )
                    )
                }
            }

            if(!leaderBucket.homeLeader.imageUrl.isNullOrBlank()) {
                Picasso.get().load(leaderBucket.homeLeader.imageUrl.trim())
                    .transform(ImageViewCircleTransformer())
                    .into(homeTeamLeaderImage)
            }

            homeLeaderName.text = leaderBucket.homeLeader.abbrevName

            homeLeaderName.setTextColor(card.style.getCardPrimaryTextColor(context))

            homeLeaderStats1.text = leaderBucket.homeLeader.statLineText

            homeLeaderStats1.setTextColor(card.style.getCardSecondaryTextColor(context))

            homeLeaderContainer.show()
            // Mirrors the away-side behaviour: a resolved URL when present, otherwise the player
            // page for the home leader's id.
            homeLeaderContainer.setOnClickListener {
                if (leaderBucket.homeLeader.cardData.clickthroughURL.isNotBlank()) {
                    YCUrlResolver.get()
                        ?.resolveUrl(leaderBucket.homeLeader.cardData.clickthroughURL, context)
                }
                else {
                    context.startActivity(
                        PlayerActivity.getIntent(
                            context,
                            leaderBucket.homeLeader.id
                        )
                    )
                }
            }

            // Uses the same border colour as the vertical separator, so both dividers in a row
            // match the card style.
            separatorView.setBackgroundColor(card.style.getCardBorderColor(context))
            separatorView.show()

            leadersContainer.addView(leadersLayout)
        }
    }

    /**
     * Only the header texts follow this colour; leader names take the style's primary colour
     * during bind instead.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        homeTeamName.setTextColor(color)
        awayTeamName.setTextColor(color)
        cardStatTitle.setTextColor(color)
    }
}
