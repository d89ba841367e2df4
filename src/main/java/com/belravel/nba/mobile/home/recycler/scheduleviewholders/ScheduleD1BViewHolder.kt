/*
 * Binds one RecyclerView schedule card for a single game from BoxScoreData, showing teams,
 * records, logos, header date, state-specific details, timeouts, possession markers, link buttons
 * and a spoken description. bind asks the loader for data while the card has no game stats item,
 * applies the style, and then calls bindStatsCard once the item exists. bindStatsCard first sets
 * container visibility through showHideViewsForGameState, then fills the fields for PREVIEW, FINAL
 * or CURRENT, builds the buttons and click action, and ends with addAccessibility. The
 * useHomeTeamOnLeft flag decides which side holds the home team's logo, score, possession marker
 * and timeouts.
 */
package com.belravel.nba.mobile.home.recycler.scheduleviewholders

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.picasso.Picasso
import com.belravel.common.android.accessibility.AccessibilityHelper
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.DateFormatter
import com.belravel.common.integration.util.URLResolver
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreTeam
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.util.LogoFactory
import com.belravel.nba.mobile.util.config.Config.useHomeTeamOnLeft
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobile.web.WebActivity
import com.belravel.nba.mobileapp.R
import java.text.ParseException

/**
 * Each view is looked up once from itemView when the holder is created. Because the holder is
 * reused across cards, bindStatsCard resets the per-game pieces on every bind, such as timeouts,
 * possession markers and buttons.
 */
class ScheduleD1BViewHolder: BaseViewHolder {


    /**
     * Names and records always go to these home and away views, whatever useHomeTeamOnLeft says,
     * while scores and logos are placed by side.
     */
    private val homeTeamName: FontTextView = itemView.findViewById(R.id.card_schedule_new_home_team_name)
    private val awayTeamName: FontTextView = itemView.findViewById(R.id.card_schedule_new_away_team_name)
    private val gameHeader: FontTextView = itemView.findViewById(R.id.card_schedule_new_week_date_text)
    private val liveFinalGameStateContainer: ViewGroup = itemView.findViewById(R.id.card_schedule_new_live_final_state_container)
    private val preGameStateContainer: ViewGroup = itemView.findViewById(R.id.card_schedule_new_pregame_state_container)
    private val finalGameStateVenue: FontTextView = itemView.findViewById(R.id.card_schedule_new_venue_final)
    private val buttonsContainer: ViewGroup = itemView.findViewById(R.id.card_schedule_new_buttons_container)

    private val liveStateIcon: ViewGroup = itemView.findViewById(R.id.card_schedule_new_live_icon_container)
    private val gameQuarter: FontTextView = itemView.findViewById(R.id.card_schedule_new_quarter)
    private val gameClock: FontTextView = itemView.findViewById(R.id.card_schedule_new_clock)
    private val inGameState: FontTextView = itemView.findViewById(R.id.card_schedule_new_time)
    private val finalGameLabel: FontTextView = itemView.findViewById(R.id.card_schedule_new_final)
    private val preGameTime: FontTextView = itemView.findViewById(R.id.card_schedule_new_pregame_time)
    private val preGameVenue: FontTextView = itemView.findViewById(R.id.card_schedule_new_pregame_venue)

    /**
     * Despite the home and away ids, these two views are used by side. rightScore shows the home
     * score only when useHomeTeamOnLeft is false.
     */
    private val rightScore: TextView = itemView.findViewById(R.id.card_schedule_new_home_team_score)
    private val leftScore: TextView = itemView.findViewById(R.id.card_schedule_new_away_team_score)

    private val byeweekContainer: ViewGroup = itemView.findViewById(R.id.card_schedule_new_bye_week_container)
    private val nonByeWeekContainer: ViewGroup = itemView.findViewById(R.id.card_schedule_new_non_bye_week_container)
    private val byeWeekLogo: ImageView = itemView.findViewById(R.id.card_schedule_new_bye_week_logo)
    private val byeWeekText: FontTextView = itemView.findViewById(R.id.card_schedule_new_bye_week_text)

    private val homeTeamRecord: FontTextView = itemView.findViewById(R.id.card_schedule_new_home_team_record)
    private val awayTeamRecord: FontTextView = itemView.findViewById(R.id.card_schedule_new_away_team_record)
    private val teamSeparator: FontTextView = itemView.findViewById(R.id.card_schedule_new_team_separator)
    private val liveIndicator: FontTextView = itemView.findViewById(R.id.card_schedule_new_live_indicator)
    private val weekDateContainer: ViewGroup = itemView.findViewById(R.id.card_schedule_new_week_date_container)
    private val liveDataContainer: ViewGroup = itemView.findViewById(R.id.card_schedule_new_live_data_container)
    private val dataButtonSeparator: View = itemView.findViewById(R.id.card_schedule_new_separator)

    /**
     * These are placed by side as well: the home logo goes into leftTeamLogo when
     * useHomeTeamOnLeft is true and into rightTeamLogo otherwise.
     */
    private val rightTeamLogo: ImageView = itemView.findViewById(R.id.card_schedule_new_home_team_logo)
    private val leftTeamLogo: ImageView = itemView.findViewById(R.id.card_schedule_new_away_team_logo)

    /**
     * updateTimeOuts fills these with one bar per timeout. bindStatsCard hides them on every bind,
     * so they show only for a CURRENT game that draws at least one bar.
     */
    private val timeOutContainerLeft : LinearLayout = itemView.findViewById(R.id.card_schedule_d1_ll_time_out_container_left)
    private val timeOutContainerRight : LinearLayout = itemView.findViewById(R.id.card_schedule_d1_ll_time_out_container_right)

    /**
     * Possession markers are tinted with the tertiary text color and are made visible only in the
     * CURRENT branch.
     */
    private val leftTeamPoss : View = itemView.findViewById(R.id.card_schedule_new_left_team_possession)
    private val rightTeamPoss : View = itemView.findViewById(R.id.card_schedule_new_right_team_possession)

    /**
     * When this is null, a card without data is never fetched and only its styling is applied.
     */
    private val loader: RecyclerViewDataLoader?

    constructor(itemView: View, loader: RecyclerViewDataLoader?) : super(itemView) {
        this.loader = loader
    }

    /**
     * With no game stats item, the loader is asked for data at this adapter position. Styling is
     * still applied, but the content views keep whatever they held before.
     */
    override fun bind(card: ShadowCard) {
        if (Card.getGameStatsItem(card) == null) {
            loader?.loadDataFor(card, adapterPosition)
        }
        updateStyling(card.style)
        Card.getGameStatsItem(card)?.let { bindStatsCard(it,card)}
    }

    fun bindStatsCard(boxScore: BoxScoreData, card: ShadowCard) {
        // The analytics minor type includes this game's gameId, so each game card reports
        // separately.
        overrideAnalyticsTypeMinor(cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(card.contentType, card.analyticsId, card.carouselPosition, boxScore.gameId))

        // An empty name or record leaves the view's earlier text in place. On a reused holder,
        // that text comes from the previous card.
        if(!TextUtils.isEmpty(boxScore.homeTeam.name))
        {
            homeTeamName.text = boxScore.homeTeam.name
        }
        if(!TextUtils.isEmpty(boxScore.awayTeam.name))
        {
            awayTeamName.text = boxScore.awayTeam.name
        }
        if (!TextUtils.isEmpty(boxScore.homeTeam.record)) {
            homeTeamRecord.text = boxScore.homeTeam.record
        }

        if (!TextUtils.isEmpty(boxScore.awayTeam.record)) {
            awayTeamRecord.text = boxScore.awayTeam.record
        }

        // Both logos use the LIGHT background variant. A null or blank URL skips the load, so the
        // ImageView keeps its current image.
        val homeLogoUrl = LogoFactory.logoUrl(boxScore.homeTeam.triCode, LogoFactory.BackgroundType.LIGHT)
        val awayLogoUrl = LogoFactory.logoUrl(boxScore.awayTeam.triCode, LogoFactory.BackgroundType.LIGHT)
        if (!homeLogoUrl.isNullOrBlank()) {
            Picasso.get().load(homeLogoUrl.trim()).noPlaceholder().into(if (useHomeTeamOnLeft) leftTeamLogo else rightTeamLogo)
        }

        if (!awayLogoUrl.isNullOrBlank()) {
            Picasso.get().load(awayLogoUrl.trim()).noPlaceholder().into(if (useHomeTeamOnLeft) rightTeamLogo else leftTeamLogo)
        }

        // A card-level dateFormat is applied to mGameDateTime. If it is empty, or formatting
        // throws any exception, the feed's scheduleHeader text is shown instead.
        if (card.dateFormat.isNotEmpty()) {
            try {
                gameHeader.text = DateFormatter.formatDateTime(boxScore.mGameDateTime, card.dateFormat, DateFormatter.DATE_FORMATTER_MONTH_SHORT_NO_YEAR)
            } catch (e: Exception) {
                gameHeader.text = boxScore.scheduleHeader
            }
        } else {
            gameHeader.text = boxScore.scheduleHeader
        }

        // Visibility must be decided before the state branches below. The CURRENT branch can hide
        // gameClock again after this call has shown it.
        showHideViewsForGameState(boxScore.box_state)
        // The separator reads "vs" when the home team is on the left and "@" when the away team
        // is.
        teamSeparator.text = if (useHomeTeamOnLeft) "vs" else "@"

        // Timeouts and possession markers are cleared on every bind so a reused holder never
        // carries them over from a live game. Only the CURRENT branch turns them back on.
        timeOutContainerLeft.visibility = View.GONE
        timeOutContainerRight.visibility = View.GONE

        leftTeamPoss.visibility = View.GONE
        rightTeamPoss.visibility = View.GONE

        leftTeamPoss.background.setTint(card.style.getCardTertiaryTextColor(context))
        rightTeamPoss.background.setTint(card.style.getCardTertiaryTextColor(context))

        val validState = boxScore.box_state

        when {
            // PREVIEW shows the venue and the start time. A TBA game shows the TBD string. A
            // failed time format logs the error and falls back to date_time_formatted_dow.
            validState === BoxScoreData.BoxState.PREVIEW -> {
                preGameVenue.text = boxScore.venue
                try {
                    if (boxScore.isTBA)
                        preGameTime.text = context.resources.getString(R.string.card_schedule_tbd)
                    else
                        preGameTime.text = DateFormatter.formatDateTime(boxScore.mGameDateTime, card.timeFormat, DateFormatter.TIME_FORMATTER)
                } catch (e: Exception) {
                    DLog.e("Invalid date format in Schedule Card. Using default format", e)
                    preGameTime.text = boxScore.date_time_formatted_dow

                }
            }
            // Scores must be integer strings here because toInt is applied. The lower score is
            // dimmed with the secondary text color, and the higher keeps its current color. For
            // example, with useHomeTeamOnLeft, home "102" and away "99" put 102 on the left and 99
            // on the right, and the right side is dimmed.
            validState === BoxScoreData.BoxState.FINAL -> {
                if(useHomeTeamOnLeft){
                    leftScore.text = boxScore.homeTeam.score
                    rightScore.text = boxScore.awayTeam.score
                    if (boxScore.homeTeam.score.toInt() > boxScore.awayTeam.score.toInt()) {
                        rightScore.setTextColor(card.style.getCardSecondaryTextColor(context))
                    } else {
                        leftScore.setTextColor(card.style.getCardSecondaryTextColor(context))
                    }
                }else{
                    rightScore.text = boxScore.homeTeam.score
                    leftScore.text = boxScore.awayTeam.score
                    if (boxScore.homeTeam.score.toInt() > boxScore.awayTeam.score.toInt()) {
                        leftScore.setTextColor(card.style.getCardSecondaryTextColor(context))
                    } else {
                        rightScore.setTextColor(card.style.getCardSecondaryTextColor(context))
                    }
                }

                finalGameStateVenue.text = boxScore.venue
                // On a tie, the if/else above has already dimmed one side, so both scores are
                // dimmed here.
                if (boxScore.homeTeam.score.toInt() == boxScore.awayTeam.score.toInt()) {
                    rightScore.setTextColor(card.style.getCardSecondaryTextColor(context))
                    leftScore.setTextColor(card.style.getCardSecondaryTextColor(context))
                }
            }
            // CURRENT shows the clock and the quarter. At "HT" or "OT" the clock is hidden and
            // only the quarter shows. Home possession is checked first, so if both teams are
            // flagged, only the home marker appears.
            validState === BoxScoreData.BoxState.CURRENT -> {
                gameClock.text = boxScore.clock
                gameQuarter.text = boxScore.quarterShortHand
                if (boxScore.quarterShortHand == "HT" || boxScore.quarterShortHand == "OT") {
                    gameClock.hide()
                }
                if(useHomeTeamOnLeft) {
                    rightScore.text = boxScore.awayTeam.score
                    leftScore.text = boxScore.homeTeam.score

                    if (boxScore.homeTeam.hasPossession)
                        leftTeamPoss.visibility = View.VISIBLE
                    else if (boxScore.awayTeam.hasPossession)
                        rightTeamPoss.visibility = View.VISIBLE
                }
                else {
                    rightScore.text = boxScore.homeTeam.score
                    leftScore.text = boxScore.awayTeam.score

                    if (boxScore.homeTeam.hasPossession)
                        rightTeamPoss.visibility = View.VISIBLE
                    else if (boxScore.awayTeam.hasPossession)
                        leftTeamPoss.visibility = View.VISIBLE
                }
                // Timeouts are drawn only for live games, after the scores are placed.
                updateTimeOuts(boxScore.homeTeam, boxScore.awayTeam, card.style)

            }

        }
        // The buttons are rebuilt from scratch on each bind. removeAllViews keeps earlier buttons
        // from piling up. A null or empty list hides the whole row.
        if (boxScore.headlineButtons != null && boxScore.headlineButtons.size > 0) {
            buttonsContainer.removeAllViews()
            buttonsContainer.show()
            var i = 0
            for (button in boxScore.headlineButtons) {
                val buttonView = LayoutInflater.from(context)
                    .inflate(R.layout.card_schedule_new_button, buttonsContainer, false) as LinearLayout
                val buttonTitleTextView = buttonView.findViewById<FontTextView>(R.id.card_schedule_new_button_title)
                val buttonImageView = buttonView.findViewById<ImageView>(R.id.card_schedule_new_button_image)
                val separatorView = buttonView.findViewById<View>(R.id.card_schedule_new_button_separator)
                // There are three layouts: image only, title only, or title plus image with 5dp of
                // padding between them. If a button has neither, both views keep their visibility
                // from the inflated layout.
                if (button.ImageURL?.isNotBlank() == true && button.title.isNullOrBlank()) {
                    buttonImageView.show()
                    buttonTitleTextView.hide()
                    Picasso.get().load(button.ImageURL?.trim()).into(buttonImageView)
                } else if (!button.title.isNullOrBlank() && button.ImageURL?.isNotBlank() != true) {
                    buttonImageView.hide()
                    buttonTitleTextView.show()
                    buttonTitleTextView.text = button.title
                    buttonTitleTextView.setTextColor(card.style.getCardPrimaryTextColor(context))
                } else if (!button.title.isNullOrBlank() && button.ImageURL?.isNotBlank() == true) {
                    buttonImageView.show()
                    buttonTitleTextView.show()
                    buttonTitleTextView.text = button.title
                    buttonTitleTextView.setPadding(UiUtils.dpToPixels(5), 0, 0, 0)
                    buttonTitleTextView.setTextColor(card.style.getCardPrimaryTextColor(context))
                    Picasso.get().load(button.ImageURL?.trim()).into(buttonImageView)
                }
                // Links that isYCLink accepts go through YCUrlResolver, pushed on top. If
                // YCUrlResolver.get() returns null, the tap does nothing. Any other link opens
                // WebActivity with toStringUrl() passed under the string key.
                buttonView.setOnClickListener {
                    if (button.ycUrl.isYCLink()) {
                        YCUrlResolver.get()?.resolveUrl(button.ycUrl, context, URLResolver.LaunchType.PUSH_TOP)
                    } else {
                        val intent = Intent(context, WebActivity::class.java)
                        intent.putExtra("YinzMenuActivity url param", button.ycUrl.toStringUrl())
                        context.startActivity(intent)
                    }
                }
                // The separator follows the border color. Counting with i hides it on the last
                // button only. With 3 buttons, i reaches 3 on the third one.
                separatorView.setBackgroundColor(card.style.getCardBorderColor(context))
                i++
                if (i == boxScore.headlineButtons.size) {
                    separatorView.hide()
                }
                buttonsContainer.addView(buttonView)
            }

        } else {
            buttonsContainer.hide()
        }

        setCardOnClickAction {
            // A card clickthrough URL takes priority. With none, the game stats screen opens for
            // this game, with the selected-type extra set to TYPE_PLAYERS.
            if (boxScore.getCardData()!!.clickthroughURL.length > 0) {
                YCUrlResolver.get()?.resolveUrl(boxScore.getCardData()!!.clickthroughURL, context)
            } else {
                val queryIntent = Intent(context, GameStatsTabActivity::class.java)
                queryIntent.putExtra("YinzMenuActivity id param", boxScore.gameId)
                queryIntent.putExtra("Game stats tab activity extra selected type", GameStatsTabActivity.TYPE_PLAYERS)
                context.startActivity(queryIntent)
            }
        }

        // The week and date strip uses the card's corner radius and primary tint color.
        updateWeekAndDateIndicatorBackground(card.style.cardCornerRadius.radiusInDp, card.style.getCardPrimaryTintColor(context))

        // These locals shadow the record view fields of the same names. They are plain strings
        // passed to addAccessibility.
        val homeTeamRecord = boxScore.homeTeam.record
        val awayTeamRecord = boxScore.awayTeam.record
        addAccessibility(boxScore, homeTeamRecord, awayTeamRecord)
    }
    /**
     * Builds one content description string from a state-specific template. States other than the
     * three handled ones get no description, but the open action label is still set at the end.
     */
    private fun addAccessibility(scoreData: BoxScoreData, homeRecord: String, awayRecord: String) {
        val homeAwayText = scoreData.scheduleHeader + " " + scoreData.getHomeAwayText(context)

        // A blank record drops the ", record X" part, leaving only the full team name.
        val homeTeamText = if (homeRecord.isNullOrBlank()) {
            scoreData.homeTeam.full_name
        } else scoreData.homeTeam.full_name + ", " + context.getString(R.string.acc_sched_record) + " " + homeRecord

        val awayTeamText =  if (awayRecord.isNullOrBlank()) {
            scoreData.awayTeam.full_name
        } else scoreData.awayTeam.full_name + ", " + context.getString(R.string.acc_sched_record) + " " + awayRecord

        // TBA games use the TBA string for both date and time. Only ParseException is caught here,
        // unlike the broader catch in bindStatsCard, and it falls back to date_time_formatted_dow
        // for both date and time.
        val dateRawString = if (scoreData.isTBA) {
            context.getString(R.string.acc_sched_tba)
        } else {
            try {
                DateFormatter.formatDate(scoreData.mGameDateTime, DateFormatter.DATE_FORMATTER_MONTH_DAY_ONLY)
            } catch (e: ParseException) {
                DLog.e("Invalid date format in Media Card. Using default format", e)
                scoreData.date_time_formatted_dow
            }
        }
        val timeRawString = if (scoreData.isTBA) {
            context.getString(R.string.acc_sched_tba)
        } else {
            try {
                DateFormatter.formatDate(scoreData.mGameDateTime, DateFormatter.TIME_FORMATTER)
            } catch (e: ParseException) {
                DLog.e("Invalid date format in Media Card. Using default format", e)
                scoreData.date_time_formatted_dow
            }
        }
        // With no venue, atVenue is an empty string, so the template still gets all its arguments.
        val atVenue = if (!scoreData.venue.isNullOrBlank()) {
            context.getString(R.string.acc_sched_at, scoreData.venue)
        } else {
            ""
        }
        // Both values are told from the isHome side's perspective. With isHome false, home "98"
        // and away "105", score is "105-98", and result prefixes getWLTText to it. result is used
        // only for FINAL and score only for CURRENT.
        val result = scoreData.getWLTText(context) + " " + (if (scoreData.isHome) scoreData.homeTeam.score else scoreData.awayTeam.score) + "-" + (if (scoreData.isHome) scoreData.awayTeam.score else scoreData.homeTeam.score)
        val score = "${if (scoreData.isHome) scoreData.homeTeam.score else scoreData.awayTeam.score}-${if (scoreData.isHome) scoreData.awayTeam.score else scoreData.homeTeam.score}"

        when (scoreData.box_state) {
            BoxScoreData.BoxState.PREVIEW -> {
                val acc_sched_upcoming_template = context.getString(R.string.acc_d1_sched_scheduled_template, homeAwayText, homeTeamText, awayTeamText, dateRawString, timeRawString, atVenue)
                setUpContentDescription(acc_sched_upcoming_template)
            }
            BoxScoreData.BoxState.FINAL -> {
                val acc_sched_final_template = context.getString(R.string.acc_d1_sched_final_template, homeAwayText, homeTeamText, awayTeamText, dateRawString, atVenue, result)
                setUpContentDescription(acc_sched_final_template)
            }
            BoxScoreData.BoxState.CURRENT -> {
                val acc_sched_live_template = context.getString(R.string.acc_d1_sched_current_template, homeAwayText, homeTeamText, awayTeamText, atVenue, score, scoreData.clock, scoreData.getQuarterText(context))
                setUpContentDescription(acc_sched_live_template)
            }
            else -> {
            }
        }

        // Every bind sets the open action label, whatever the game state.
        AccessibilityHelper.setCustomAccessibilityNodeInfo(itemView, null, context.getString(R.string.acc_open_action), false)
    }

    /**
     * Only the three handled states change visibility. Any other state leaves every view as the
     * previous bind left it. Every handled state hides the bye-week container and shows the
     * non-bye container.
     */
    fun showHideViewsForGameState(type: BoxScoreData.BoxState){
        when (type){
            BoxScoreData.BoxState.PREVIEW -> {
                preGameStateContainer.show()
                finalGameStateVenue.hide()
                liveFinalGameStateContainer.hide()

                byeweekContainer.hide()
                nonByeWeekContainer.show()
            }
            BoxScoreData.BoxState.FINAL -> {
                preGameStateContainer.hide()
                finalGameStateVenue.show()
                inGameState.hide()
                finalGameLabel.show()
                liveFinalGameStateContainer.show()
                liveStateIcon.hide()
                gameQuarter.hide()
                gameClock.hide()
                byeweekContainer.hide()
                nonByeWeekContainer.show()
                // FINAL wraps the live data container's height, while CURRENT stretches it to
                // match the parent. Each bind sets new layout params, so one state does not
                // inherit the other's size.
                liveDataContainer.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            BoxScoreData.BoxState.CURRENT -> {
                preGameStateContainer.hide()
                finalGameStateVenue.hide()
                inGameState.hide()
                finalGameLabel.hide()
                liveFinalGameStateContainer.show()
                liveStateIcon.show()
                gameQuarter.show()
                gameClock.show()
                byeweekContainer.hide()
                nonByeWeekContainer.show()
                liveDataContainer.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            else -> {
            }
        }
    }

    /**
     * GradientDrawable corner radii come in pairs: top-left, top-right, bottom-right, bottom-left.
     * Only the top two corners are rounded here. For example, a radius of 8 dp becomes
     * dpToPixels(8) pixels on each top corner.
     */
    private fun updateWeekAndDateIndicatorBackground(borderRadius: Int, color: Int) {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        val radius = UiUtils.dpToPixels(borderRadius).toFloat()
        shape.cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        shape.setColor(color)
        weekDateContainer.background = shape
    }

    /**
     * The separator between the data area and the buttons follows the border color on both
     * background paths, plain color or image.
     */
    override fun updateBackgroundAndBorderColor(cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        super.updateBackgroundAndBorderColor(cardBGColor, cardBorderColor, borderRadius)
        dataButtonSeparator.setBackgroundColor(cardBorderColor)
    }

    override fun updateCardBackgroundImage(cardBackgroundImageUrl: String, cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        super.updateCardBackgroundImage(cardBackgroundImageUrl, cardBGColor, cardBorderColor, borderRadius)
        dataButtonSeparator.setBackgroundColor(cardBorderColor)
    }

    /**
     * Only the header takes the primary tint text color, and super is not called here.
     */
    override fun updateCardPrimaryTintTextColor(color: Int) {
        gameHeader.setTextColor(color)
    }

    /**
     * Scores get the primary color here, and the FINAL branch later dims one or both of them.
     * super is not called.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        rightScore.setTextColor(color)
        leftScore.setTextColor(color)
        homeTeamName.setTextColor(color)
        awayTeamName.setTextColor(color)
        teamSeparator.setTextColor(color)
        gameQuarter.setTextColor(color)
        gameClock.setTextColor(color)
        inGameState.setTextColor(color)
    }

    /**
     * The base behavior runs first, and then the secondary color is applied to records, venues,
     * times and the other supporting text.
     */
    override fun updateCardSecondaryTextColor(color: Int) {
        super.updateCardSecondaryTextColor(color)
        homeTeamRecord.setTextColor(color)
        awayTeamRecord.setTextColor(color)
        liveIndicator.setTextColor(color)
        preGameVenue.setTextColor(color)
        finalGameStateVenue.setTextColor(color)
        byeWeekText.setTextColor(color)
        preGameTime.setTextColor(color)
    }
    /**
     * Both containers are emptied first, and bars are added only when both teams allow timeouts.
     * Both sides loop over homeTeam.totalTimeouts, and slot i gets the primary tint while i is at
     * most that team's timeouts, otherwise the secondary tint. For example, a total of 7 with 3
     * timeouts gives 3 primary bars and 4 secondary ones.
     */
    private fun updateTimeOuts(
        homeTeam: BoxScoreTeam,
        awayTeam: BoxScoreTeam,
        style: Style
    ) {
        timeOutContainerLeft.removeAllViews()
        timeOutContainerRight.removeAllViews()
        if (homeTeam.showTimeOuts && awayTeam.showTimeOuts) {
            for (i in 1..homeTeam.totalTimeouts) {
                val timeOutViewLeft = View(context)
                val timeOutViewRight = View(context)

                // One params object is shared by both bars. A weight of 1 splits the row evenly,
                // with a 2dp gap after each bar.
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT
                )
                layoutParams.marginEnd = UiUtils.dpToPixels(2)
                layoutParams.weight = 1f
                timeOutViewLeft.layoutParams = layoutParams
                timeOutViewRight.layoutParams = layoutParams

                // The home team's bars go to the side its logo is on, matching the score
                // placement.
                if(useHomeTeamOnLeft) {
                    if (i <= homeTeam.timeouts)
                        timeOutViewLeft.setBackgroundColor(style.getCardPrimaryTintColor(context))
                    else
                        timeOutViewLeft.setBackgroundColor(style.getCardSecondaryTintColor(context))

                    if (i <= awayTeam.timeouts)
                        timeOutViewRight.setBackgroundColor(style.getCardPrimaryTintColor(context))
                    else
                        timeOutViewRight.setBackgroundColor(style.getCardSecondaryTintColor(context))
                }else{
                    if (i <= homeTeam.timeouts)
                        timeOutViewRight.setBackgroundColor(style.getCardPrimaryTintColor(context))
                    else
                        timeOutViewRight.setBackgroundColor(style.getCardSecondaryTintColor(context))

                    if (i <= awayTeam.timeouts)
                        timeOutViewLeft.setBackgroundColor(style.getCardPrimaryTintColor(context))
                    else
                        timeOutViewLeft.setBackgroundColor(style.getCardSecondaryTintColor(context))
                }

                timeOutContainerLeft.addView(timeOutViewLeft)
                timeOutContainerRight.addView(timeOutViewRight)
                // Visibility is set inside the loop, so a total of zero or less adds no bars and
                // leaves both containers hidden.
                timeOutContainerLeft.visibility = View.VISIBLE
                timeOutContainerRight.visibility = View.VISIBLE
            }
        }
    }

}
