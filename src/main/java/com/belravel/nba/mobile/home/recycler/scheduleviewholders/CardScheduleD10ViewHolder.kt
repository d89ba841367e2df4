/*
 * Shows the next game on a stats card. bind lets BaseStatsViewHolder bind first; then, if the card
 * holds box score data, it fills the title, both team logos, the upcoming game's date and time,
 * and the click action. The box score's own team is chosen by the box score's home flag. That team
 * is then placed against the upcoming opponent by the upcoming game's home flag. Text color
 * changes are applied to the title, date and time views together.
 */
package com.belravel.nba.mobile.home.recycler.scheduleviewholders

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.DateFormatter
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.PresetItemViewResolver
import com.belravel.nba.mobile.home.recycler.statsviewholders.BaseStatsViewHolder
import com.belravel.nba.mobile.util.LogoFactory
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

class CardScheduleD10ViewHolder(itemView: View, loader: RecyclerViewDataLoader?) : BaseStatsViewHolder(itemView, loader) {
    /**
     * Unlike the base schedule holder, these views are declared non-null, so a layout missing any
     * of these ids fails when the holder is constructed.
     */
    private val awayTeamLogo: ImageView = itemView.findViewById(R.id.card_schedule_new_away_team_logo)
    private val homeTeamLogo: ImageView = itemView.findViewById(R.id.card_schedule_new_home_team_logo)
    private val dateView: FontTextView = itemView.findViewById(R.id.card_schedule_date)
    private val timeView: FontTextView = itemView.findViewById(R.id.card_schedule_time)

    override fun bind(card: ShadowCard) {
        super.bind(card)
        val gameStats = Card.getGameStatsItem(card)

        // Without box score data, only the base stats binding runs, and this holder's views keep
        // their previous contents.
        if (gameStats != null)
            bindStatsCard(gameStats, card)
    }

    fun bindStatsCard(boxScore: BoxScoreData, card: ShadowCard) {
        overrideAnalyticsTypeMinor(
            cardView.getRedesignAnalyticsReporter().buildAnalyticsTypeMinor(
                card.contentType,
                card.analyticsId,
                card.carouselPosition,
                boxScore.gameId
            )
        )

        // set data into view holder
        cardStatTitle.text = context.resources.getString(R.string.card_schedule_next_game)

        // Takes the tricode of the box score's own team: with isHome false this is
        // awayTeam.triCode.
        val homeTeamTricode = if (boxScore.isHome) boxScore.homeTeam.triCode else boxScore.awayTeam.triCode
        // That team is home for the upcoming game only when upcomingGame.home is true; otherwise
        // the upcoming opponent is home and the sides swap.
        val homeTeam = if (boxScore.upcomingGame.home) homeTeamTricode else boxScore.upcomingGame.opponent.tricode
        val awayTeam = if (boxScore.upcomingGame.home) boxScore.upcomingGame.opponent.tricode else homeTeamTricode

        val homeTeamLogoUrl = LogoFactory.logoUrl(homeTeam, LogoFactory.BackgroundType.LIGHT)
        val awayTeamLogoUrl = LogoFactory.logoUrl(awayTeam, LogoFactory.BackgroundType.LIGHT)

        // A blank logo URL leaves the previous image in place rather than clearing it.
        if (!homeTeamLogoUrl.isNullOrBlank())
            Picasso.get().load(homeTeamLogoUrl.trim()).noPlaceholder().into(this.homeTeamLogo)
        if (!awayTeamLogoUrl.isNullOrBlank())
            Picasso.get().load(awayTeamLogoUrl.trim()).noPlaceholder().into(this.awayTeamLogo)

        try {
            // The date is formatted from dateObject's epoch milliseconds; any exception falls back
            // to the raw dateText.
            dateView.text = DateFormatter.formatDateToString(context, boxScore.upcomingGame.dateObject.time)
        } catch (e: Exception ) {
            DLog.e("Invalid date format in Media Card. Using default format", e)
            dateView.text = boxScore.upcomingGame.dateText
        }
        // Joins dateTime, a space and the league label; for a league other than NBA or NFL the
        // label is empty, so the text ends in a trailing space.
        timeView.text = boxScore.upcomingGame.dateTime + " " + getLeagueSpecificKickOffText()

        // A non-empty clickthrough URL wins. Otherwise GameStatsTabActivity opens for the upcoming
        // game with selected type TYPE_PLAYERS.
        val onClickListener = View.OnClickListener {
            // The URL is read when the user taps, from the upcoming game's card data.
            if (!TextUtils.isEmpty(boxScore.upcomingGame.getCardData()!!.clickthroughURL)) {
                YCUrlResolver.get()?.resolveUrl(boxScore.upcomingGame.getCardData()!!.clickthroughURL, context)
            } else {
                val intent = Intent(context, GameStatsTabActivity::class.java)
                intent.putExtra("YinzMenuActivity id param", boxScore.upcomingGame.id)
                intent.putExtra("Game stats tab activity extra selected type",
                    GameStatsTabActivity.TYPE_PLAYERS
                )
                context.startActivity(intent)
            }
        }
        setCardOnClickAction(onClickListener)
    }

    /**
     * Recolors the date and time views along with the title so that all three texts share the
     * primary color.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        cardStatTitle.setTextColor(color)
        dateView.setTextColor(color)
        timeView.setTextColor(color)
    }

    /**
     * Returns "TIPOFF" for NBA, "KICKOFF" for NFL and an empty string for any other league.
     */
    fun getLeagueSpecificKickOffText(): String {
        return when (PresetItemViewResolver.League.getLeague()) {
            PresetItemViewResolver.League.NBA -> {
                "TIPOFF"
            }
            PresetItemViewResolver.League.NFL -> {
                "KICKOFF"
            }
            else -> {
                ""
            }
        }
    }
}
