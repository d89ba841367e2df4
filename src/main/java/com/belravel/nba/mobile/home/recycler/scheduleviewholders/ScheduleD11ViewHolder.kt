/*
 * Fills a schedule card with one game's box score, shown as a preview, final or live layout. bind
 * checks whether the card already carries game stats and, if not, asks the loader to fetch them
 * for this adapter position. It then applies the card style and, when stats are present, hands
 * them to bindStatsCard. bindStatsCard reports an analytics type, loads team logos and switches on
 * the box state to fill one of the two containers and hide the other. The two color overrides set
 * the primary and secondary text colors on the views they list.
 */
package com.belravel.nba.mobile.home.recycler.scheduleviewholders

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.DateFormatter
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.util.LogoFactory
import com.belravel.nba.mobileapp.R

/**
 * The loader is nullable; when it is null, a card without stats gets no load request and only its
 * styling is applied.
 */
class ScheduleD11ViewHolder(itemView: View, private val loader: RecyclerViewDataLoader?) : BaseViewHolder(itemView) {

    private val headerContainer: ViewGroup = itemView.findViewById(R.id.card_schedule_header_container)
    private val headerText: FontTextView = itemView.findViewById(R.id.card_schedule_header_text)
    private val broadcastText: FontTextView = itemView.findViewById(R.id.card_schedule_broadcast_info)
    // Live
    private val liveStateContainer: ViewGroup = itemView.findViewById(R.id.card_schedule_new_live_state_container)
    private val liveStateAwayTeamLogo: ImageView = itemView.findViewById(R.id.card_schedule_new_live_state_away_team_logo)
    private val liveStateHomeTeamLogo: ImageView = itemView.findViewById(R.id.card_schedule_new_live_state_home_team_logo)
    private val liveStateAwayTeamScore: FontTextView = itemView.findViewById(R.id.card_schedule_new_live_state_away_team_score)
    private val liveStateHomeTeamScore: FontTextView = itemView.findViewById(R.id.card_schedule_new_live_state_home_team_score)
    private val liveStateQuarter: FontTextView = itemView.findViewById(R.id.card_schedule_new_live_state_quarter)
    private val liveStateClock: FontTextView = itemView.findViewById(R.id.card_schedule_new_live_state_clock)
    // Preview/Final
    private val preFinalStateContainer: ViewGroup = itemView.findViewById(R.id.card_schedule_new_pre_final_state_container)
    private val preFinalStateAwayTeamName: FontTextView = itemView.findViewById(R.id.card_schedule_pre_final_state_away_team_name)
    private val preFinalStateHomeTeamName: FontTextView = itemView.findViewById(R.id.card_schedule_pre_final_state_home_team_name)
    private val preFinalStateAwayTeamRecord: FontTextView = itemView.findViewById(R.id.card_schedule_pre_final_state_away_team_record)
    private val preFinalStateHomeTeamRecord: FontTextView = itemView.findViewById(R.id.card_schedule_pre_final_state_home_team_record)
    private val preFinalStateAwayTeamStanding: FontTextView = itemView.findViewById(R.id.card_schedule_pre_final_state_away_team_standing)
    private val preFinalStateHomeTeamStanding: FontTextView = itemView.findViewById(R.id.card_schedule_pre_final_state_home_team_standing)
    private val preFinalStateAwayTeamScore: FontTextView = itemView.findViewById(R.id.card_schedule_pre_final_state_away_team_score)
    private val preFinalStateHomeTeamScore: FontTextView = itemView.findViewById(R.id.card_schedule_pre_final_state_home_team_score)
    /**
     * These two logo views are nullable and are only loaded when findViewById returned a view, so
     * a layout without these ids still binds.
     */
    private val homeTeamLogo: ImageView? = itemView.findViewById(R.id.card_schedule_new_home_team_logo)
    private val awayTeamLogo: ImageView? = itemView.findViewById(R.id.card_schedule_new_away_team_logo)

    /**
     * Binds a recycled or new row; the adapter position passed to the loader identifies which row
     * the requested data belongs to.
     */
    override fun bind(card: ShadowCard) {
        if (Card.getGameStatsItem(card) == null) {
            loader?.loadDataFor(card, adapterPosition)
        }
        updateStyling(card.getStyle())
        // The stats are read again after the load request, so stats attached to the card during
        // loadDataFor are bound in this same call.
        val boxScore = Card.getGameStatsItem(card)
        boxScore?.let { bindStatsCard(it, card) }
    }

    fun bindStatsCard(boxScore: BoxScoreData, card: ShadowCard) {

        // Builds the minor analytics type from the card's content type, analytics id, carousel
        // position and the game id, and applies it to this holder.
        val redesignAnalyticsReporter = cardView.getRedesignAnalyticsReporter()
        //set analytics
        val cardType: Card.ContentType = card.getContentType()
        overrideAnalyticsTypeMinor(
            redesignAnalyticsReporter.buildAnalyticsTypeMinor(
                cardType, card.getAnalyticsId(), card.getCarouselPosition(), boxScore.gameId
            )
        )
        // Both URLs come from the team tri-codes for a light background; a null or blank URL skips
        // the load, and the URL is trimmed before Picasso loads it with no placeholder.
        val homeTeamLogoUrl = LogoFactory.logoUrl(boxScore.homeTeam.triCode, LogoFactory.BackgroundType.LIGHT)
        val awayTeamLogoUrl = LogoFactory.logoUrl(boxScore.awayTeam.triCode, LogoFactory.BackgroundType.LIGHT)

        if (!homeTeamLogoUrl.isNullOrBlank() && homeTeamLogo != null) {
            Picasso.get().load(homeTeamLogoUrl.trim()).noPlaceholder().into(homeTeamLogo)
        }

        if (!awayTeamLogoUrl.isNullOrBlank() && awayTeamLogo != null) {
            Picasso
                .get()
                .load(awayTeamLogoUrl.trim())
                .noPlaceholder()
                .into(awayTeamLogo)
        }

        // Every handled state sets the visibility of the header, broadcast text and both
        // containers, so a holder recycled from another state shows only its own section; any
        // other state leaves the views untouched.
        when (boxScore.box_state) {
            BoxScoreData.BoxState.PREVIEW -> {
                preFinalStateHomeTeamName.text = boxScore.homeTeam.full_name
                preFinalStateAwayTeamName.text = boxScore.awayTeam.full_name
                // The record is wrapped in parentheses, so a record of 30-12 displays as (30-12).
                preFinalStateHomeTeamRecord.text = "(" + boxScore.homeTeam.record + ")"
                preFinalStateAwayTeamRecord.text = "(" + boxScore.awayTeam.record + ")"
                preFinalStateHomeTeamStanding.text = boxScore.homeTeam.rankDescription
                preFinalStateAwayTeamStanding.text = boxScore.awayTeam.rankDescription
                // The header uses the month-day-year-time format; if formatting throws, the error
                // is logged and the preformatted day-of-week string is used instead.
                try {
                    headerText.text = DateFormatter.formatDate(
                        boxScore.mGameDateTime,
                        DateFormatter.DATE_FORMATTER_MONTH_DAY_YEAR_TIME
                    )
                } catch (ex: java.lang.Exception) {
                    DLog.e("Invalid date format in Schedule Card. Using default format", ex)
                    headerText.text = boxScore.date_time_formatted_dow
                }
                // TV and radio info are joined with a newline, so they appear on two lines, for
                // example "TNT \n ESPN Radio".
                broadcastText.text = boxScore.tv + " \n " + boxScore.radio

                // A preview has no scores, so both score views are hidden while the broadcast text
                // and header stay visible.
                preFinalStateHomeTeamScore.hide()
                preFinalStateAwayTeamScore.hide()
                broadcastText.show()
                headerContainer.show()
                preFinalStateContainer.show()
                liveStateContainer.hide()
            }
            BoxScoreData.BoxState.FINAL -> {
                preFinalStateHomeTeamName.text = boxScore.homeTeam.full_name
                preFinalStateAwayTeamName.text = boxScore.awayTeam.full_name
                preFinalStateHomeTeamRecord.text = "(" + boxScore.homeTeam.record + ")"
                preFinalStateAwayTeamRecord.text = "(" + boxScore.awayTeam.record + ")"
                // A standing is only written when both divRank and divison are non-empty;
                // otherwise the standing view keeps whatever text it already had.
                if (boxScore.homeTeam.divRank.isNotEmpty() && boxScore.homeTeam.divison.isNotEmpty()) {
                    preFinalStateHomeTeamStanding.text = boxScore.homeTeam.rankDescription
                }
                if (boxScore.awayTeam.divRank.isNotEmpty() && boxScore.awayTeam.divison.isNotEmpty()) {
                    preFinalStateAwayTeamStanding.text = boxScore.awayTeam.rankDescription
                }
                headerText.text = context.resources.getString(R.string.card_schedule_state_final_upper)
                try {
                    headerText.text = DateFormatter.formatDate(
                        boxScore.mGameDateTime,
                        DateFormatter.DATE_FORMATTER_MONTH_DAY_YEAR_TIME
                    )
                } catch (ex: java.lang.Exception) {
                    DLog.e("Invalid date format in Schedule Card. Using default format", ex)
                    headerText.text = boxScore.date_time_formatted_dow
                }
                // Scores are shown as given, then parsed as integers below to decide which one to
                // dim.
                preFinalStateHomeTeamScore.text = boxScore.homeTeam.score
                preFinalStateAwayTeamScore.text = boxScore.awayTeam.score

                // The losing score gets the style's secondary color and the winner keeps its
                // current color. For example, home 110 and away 98 dims the away score, and home
                // 98 and away 110 takes the else branch and dims the home score.
                if (boxScore.homeTeam.score.toInt() > boxScore.awayTeam.score.toInt()) {
                    preFinalStateAwayTeamScore.setTextColor(card.getStyle().getCardSecondaryTextColor(context))
                } else {
                    preFinalStateHomeTeamScore.setTextColor(card.getStyle().getCardSecondaryTextColor(context))
                }

                // On a tie the else branch above has already dimmed the home score. This check
                // dims the away score too, so 100 to 100 shows both in the secondary color.
                if (boxScore.homeTeam.score.toInt() == boxScore.awayTeam.score.toInt()) {
                    preFinalStateAwayTeamScore.setTextColor(card.getStyle().getCardSecondaryTextColor(context))
                    preFinalStateHomeTeamScore.setTextColor(card.getStyle().getCardSecondaryTextColor(context))
                }
                preFinalStateHomeTeamScore.show()
                preFinalStateAwayTeamScore.show()
                // Final games hide the broadcast text but show both scores beside the names and
                // records.
                broadcastText.hide()
                headerContainer.show()
                preFinalStateContainer.show()
                liveStateContainer.hide()
            }
            // The live state uses its own score, quarter, clock and logo views inside
            // liveStateContainer, separate from the preview and final views.
            BoxScoreData.BoxState.CURRENT -> {
                liveStateHomeTeamScore.text = boxScore.homeTeam.score
                liveStateAwayTeamScore.text = boxScore.awayTeam.score
                liveStateQuarter.text = boxScore.quarterShortHand
                liveStateClock.text = boxScore.clock

                // The logo URLs are derived again the same way as above, this time for the
                // live-state image views; a null or blank URL leaves that logo as it was.
                val homeTeamLogoUrl = LogoFactory.logoUrl(boxScore.homeTeam.triCode, LogoFactory.BackgroundType.LIGHT)
                val awayTeamLogoUrl = LogoFactory.logoUrl(boxScore.awayTeam.triCode, LogoFactory.BackgroundType.LIGHT)
                if (homeTeamLogoUrl.isNullOrBlank().not()) {
                    Picasso
                        .get()
                        .load(homeTeamLogoUrl.trim()).noPlaceholder().into(liveStateHomeTeamLogo)
                }
                if (awayTeamLogoUrl.isNullOrBlank().not()) {
                    Picasso
                        .get()
                        .load(awayTeamLogoUrl.trim())
                        .noPlaceholder()
                        .into(liveStateAwayTeamLogo)
                }
                // The live layout hides the header and broadcast text along with the preview/final
                // container.
                broadcastText.hide()
                headerContainer.hide()
                preFinalStateContainer.hide()
                liveStateContainer.show()
            }
            else -> {
            }
        }
    }

    /**
     * Sets the primary color on every text view except the two standing views, including both live
     * and preview/final scores. A later FINAL bind can override the score colors with the
     * secondary color.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        headerText.setTextColor(color)
        broadcastText.setTextColor(color)
        preFinalStateHomeTeamName.setTextColor(color)
        preFinalStateAwayTeamName.setTextColor(color)
        preFinalStateHomeTeamRecord.setTextColor(color)
        preFinalStateAwayTeamRecord.setTextColor(color)
        liveStateQuarter.setTextColor(color)
        liveStateClock.setTextColor(color)
        liveStateHomeTeamScore.setTextColor(color)
        liveStateAwayTeamScore.setTextColor(color)
        preFinalStateHomeTeamScore.setTextColor(color)
        preFinalStateAwayTeamScore.setTextColor(color)
    }

    /**
     * Only the standing lines take the secondary color here; the final-state score dimming sets
     * its own secondary color directly from the card style.
     */
    override fun updateCardSecondaryTextColor(color: Int) {
        preFinalStateHomeTeamStanding.setTextColor(color)
        preFinalStateAwayTeamStanding.setTextColor(color)
    }
}
