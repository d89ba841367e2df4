/*
 * Binds a schedule card to a recycler row. bind takes the schedule game out of the card, sets the
 * analytics minor type from it, loads both team logos, writes a spoken description, installs the
 * click action and then applies the card style. Logos are placed by side: the game's home flag
 * decides whether game.team or the opponent counts as home. Subclasses can override either
 * populateGameData overload. Both overloads touch only the two logo views, which a layout may
 * lack.
 */
package com.belravel.nba.mobile.home.recycler.scheduleviewholders

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.belravel.common.android.accessibility.AccessibilityHelper
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.DateFormatter
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity
import com.belravel.nba.mobile.gamestats.schedule.data.ScheduleGameStats
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.schedule.data.ScheduleGame
import com.belravel.nba.mobile.util.LogoFactory
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

open class BaseScheduleViewHolder(itemView: View) : BaseViewHolder(itemView) {
    /**
     * Both logo views are nullable because a layout may not contain these ids, and
     * populateGameData skips a logo whose view is null.
     */
    private val homeTeamLogo: ImageView? = itemView.findViewById(R.id.card_schedule_new_home_team_logo)
    private val awayTeamLogo: ImageView? = itemView.findViewById(R.id.card_schedule_new_away_team_logo)

    override fun bind(card: ShadowCard) {
        // When the card has no data or no schedule item, nothing here runs, so a recycled row
        // keeps whatever these views showed before.
        if (card.data != null) {
            val scheduleItem = Card.getScheduleItem(card)

            if (scheduleItem != null) {
                overrideAnalyticsTypeMinor(
                    cardView.getRedesignAnalyticsReporter().buildAnalyticsTypeMinor(
                        card.contentType,
                        card.analyticsId,
                        card.carouselPosition,
                        scheduleItem.id
                    )
                )

                // A non-empty clickthrough URL takes precedence. Otherwise the card opens
                // GameStatsTabActivity for this game id with selected type TYPE_PLAYERS.
                val onClickListener = View.OnClickListener {
                    // The clickthrough URL is read when the user taps, not when the card is bound.
                    if (!TextUtils.isEmpty(scheduleItem.getCardData()!!.clickthroughURL)) {
                        YCUrlResolver.get()?.resolveUrl(scheduleItem.getCardData()!!.clickthroughURL, context)
                    } else {
                        val intent = Intent(context, GameStatsTabActivity::class.java)
                        intent.putExtra("YinzMenuActivity id param", scheduleItem.id)
                        intent.putExtra("Game stats tab activity extra selected type",
                            GameStatsTabActivity.TYPE_PLAYERS
                        )
                        context.startActivity(intent)
                    }
                }

                populateGameData(scheduleItem, card.style)

                // An empty title is passed, so templates that take a view title receive an empty
                // string as their last argument.
                addAccessibility(scheduleItem, itemView, "")
                setCardOnClickAction(onClickListener)
                updateStyling(card.style)
            }
        }
    }

    /**
     * The description for the view is built from one string template per game type. TBA games use
     * the TBA string for both date and time. Otherwise, if formatting throws, date falls back to
     * date_formatted and time falls back to dateTime.
     */
    protected fun addAccessibility(game: ScheduleGame, view: View, viewTitleText: String) {
        val homeAwayText = game.getHomeAwayText(context)
        val date = if (game.isTBA) context.getString(R.string.acc_sched_tba)
        else
            try {
                DateFormatter.formatDate(game.dateObject, DateFormatter.DATE_FORMATTER_MONTH_DAY_ONLY)
            } catch (e: Exception) {
                DLog.e("Invalid date format in Media Card. Using default format", e)
                game.date_formatted
            }

        val time = if (game.isTBA) context.getString(R.string.acc_sched_tba)
        else
            try {
                DateFormatter.formatDate(game.dateObject, DateFormatter.TIME_FORMATTER)
            } catch (e: Exception) {
                DLog.e("Invalid date format in Media Card. Using default format", e)
                game.dateTime
            }

        val wltText = game.getWLTText(context)
        // Scores are ordered from game.team's side. When game.home is false, home_score 101 and
        // away_score 95 give homeScoreText 95 and awayScoreText 101, so the text reads "<wlt>
        // 95-101".
        val homeScoreText = if (game.home) game.home_score else game.away_score
        val awayScoreText = if (game.home) game.away_score else game.home_score
        val gameScore =
            "$wltText $homeScoreText-$awayScoreText"
        // Uses the same ordering as gameScore but without the W/L/T prefix, and is used for games
        // in progress.
        val currentGameScore = "${if (game.home) game.home_score else game.away_score}-${if (game.home) game.away_score else game.home_score}"

        //Scheduled games
        when (game.type) {
            ScheduleGame.Type.SCHEDULED -> view.contentDescription = context.getString(
                R.string.acc_base_sched_scheduled_template,
                homeAwayText,
                game.opponent.full_name,
                date,
                time,
                viewTitleText
            )
            //Completed games
            ScheduleGame.Type.FINAL -> {
                view.contentDescription = context.getString(
                    R.string.acc_base_sched_final_template,
                    homeAwayText,
                    game.opponent.full_name,
                    date,
                    gameScore,
                    viewTitleText
                )
            }
            //Bye Week
            ScheduleGame.Type.BYE -> {
                // Bye weeks pass the text to setUpContentDescription instead of assigning it to
                // view, and their template takes neither time nor viewTitleText.
                val bye = context.getString(
                    R.string.acc_base_sched_bye_template,
                    homeAwayText,
                    game.opponent.full_name,
                    date
                )
                bye?.let { setUpContentDescription(it) }
            }
            //Current Game
            ScheduleGame.Type.CURRENT -> {
                view.contentDescription = context.getString(
                    R.string.acc_base_sched_current_template,
                    homeAwayText,
                    game.opponent.full_name,
                    currentGameScore,
                    game.clock,
                    game.getQuarterText(context),
                    viewTitleText
                )
            }
        }
        // The custom node info goes on itemView, not on the view argument, and its action label is
        // the "open" string.
        AccessibilityHelper.setCustomAccessibilityNodeInfo(
            itemView,
            null,
            context.getString(R.string.acc_open_action),
            false
        )
    }

    /**
     * Picks tricodes by the home flag: if data.home is true, team is home and opponent is away;
     * otherwise they swap. Each tricode gets a light-background logo URL, which is trimmed before
     * loading. A blank URL or a missing view skips that logo without clearing the old image.
     */
    open fun populateGameData(data: ScheduleGame, style: Style) {
        val homeTeam = if (data.home) data.team.tricode else data.opponent.tricode
        val awayTeam = if (data.home) data.opponent.tricode else data.team.tricode

        val homeTeamLogoUrl = LogoFactory.logoUrl(homeTeam, LogoFactory.BackgroundType.LIGHT)
        val awayTeamLogoUrl = LogoFactory.logoUrl(awayTeam, LogoFactory.BackgroundType.LIGHT)

        if (!homeTeamLogoUrl.isNullOrBlank() && this.homeTeamLogo != null)
            Picasso.get().load(homeTeamLogoUrl.trim()).noPlaceholder().into(this.homeTeamLogo)

        if (!awayTeamLogoUrl.isNullOrBlank() && this.awayTeamLogo != null)
            Picasso.get().load(awayTeamLogoUrl.trim()).noPlaceholder().into(this.awayTeamLogo)
    }

    /**
     * Same placement for ScheduleGameStats, where the opponent is given only as a tricode rather
     * than a team object.
     */
    open fun populateGameData(data: ScheduleGameStats, style: Style) {
        val homeTeamTricode = if (data.home) data.team.triCode else data.opponentTriCode
        val awayTeamTricode = if (data.home) data.opponentTriCode else data.team.triCode

        val homeTeamLogoUrl = LogoFactory.logoUrl(homeTeamTricode, LogoFactory.BackgroundType.LIGHT)
        val awayTeamLogoUrl = LogoFactory.logoUrl(awayTeamTricode, LogoFactory.BackgroundType.LIGHT)

        if (!homeTeamLogoUrl.isNullOrBlank() && this.homeTeamLogo != null)
            Picasso.get().load(homeTeamLogoUrl.trim()).noPlaceholder().into(this.homeTeamLogo)

        if (!awayTeamLogoUrl.isNullOrBlank() && this.awayTeamLogo != null)
            Picasso.get().load(awayTeamLogoUrl.trim()).noPlaceholder().into(this.awayTeamLogo)
    }
}
