/*
 * Binds one schedule card into a list row, choosing which of four layouts is visible (scheduled,
 * live, final or bye) and filling names, records, scores, times and venue. bind lets the base
 * holder run first, then takes the game out of the card and calls showHideViewsForGameState to set
 * visibility. It then fills the text for that state, rebuilds the button row from scratch and ends
 * by writing one spoken description for the whole row. The color and background overrides send
 * primary, secondary, tint and border colors to this layout's own views.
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
import com.squareup.picasso.Picasso
import com.belravel.common.android.accessibility.AccessibilityHelper
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.DateFormatter
import com.belravel.common.integration.util.URLResolver
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.schedule.data.ScheduleGame
import com.belravel.nba.mobile.util.LogoFactory
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobile.web.WebActivity
import com.belravel.nba.mobileapp.R

/**
 * Looks up every view in the row layout once, at construction, so that each later bind of a reused
 * row writes to cached references instead of searching the view tree.
 */
class ScheduleD1ViewHolder(itemView: View) : BaseScheduleViewHolder(itemView) {

    private val homeTeamName: FontTextView = itemView.findViewById(R.id.card_schedule_new_home_team_name)
    private val awayTeamName: FontTextView = itemView.findViewById(R.id.card_schedule_new_away_team_name)
    private val gameHeader: FontTextView = itemView.findViewById(R.id.card_schedule_new_week_date_text)

    /**
     * The pre-game container and the live/final container are never both shown for a known type;
     * showHideViewsForGameState switches them for each game type.
     */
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

    private val homeScore: FontTextView = itemView.findViewById(R.id.card_schedule_new_home_team_score)
    private val awayScore: FontTextView = itemView.findViewById(R.id.card_schedule_new_away_team_score)

    /**
     * A bye-week row swaps the whole non-bye content for a logo and a line of text, so these two
     * containers are toggled as a pair.
     */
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
    /**
     * This separator sits between the game data and the button row. Both background overrides
     * below give it the card border color.
     */
    private val dataButtonSeparator: View = itemView.findViewById(R.id.card_schedule_new_separator)


    /**
     * The order is base styling, then game data, then the header tint. A card whose schedule item
     * is null still gets the header tint at the end.
     */
    override fun bind(card: ShadowCard) {
        super.bind(card)

        // A card with no data returns here. That skips even the header background update at the
        // end of this method.
        card.data ?: return

        // Get the data object from the schedule card and update the views based on the data
        Card.getScheduleItem(card)?.let {
            val game = it

            // The card's own team may be home or away, and the home flag decides which side each
            // name and record goes to. Example: home=false, team A, opponent B gives home name B
            // and away name A.
            val homeName = if(it.home) it.team.name else it.opponent.name
            val awayName = if(it.home) it.opponent.name else it.team.name

            val homeRecord = if(it.home) it.team.record else it.opponent.record
            val awayRecord = if(it.home) it.opponent.record else it.team.record

            // An empty name or record is not written, so that view keeps the text it already had.
            if (!TextUtils.isEmpty(homeName)) homeTeamName.text = homeName
            if (!TextUtils.isEmpty(awayName)) awayTeamName.text = awayName

            if (!TextUtils.isEmpty(homeRecord)) homeTeamRecord.text = homeRecord
            if (!TextUtils.isEmpty(awayRecord)) awayTeamRecord.text = awayRecord

            // update game date header
            if(card.dateFormat.isNotEmpty()) {
                // When the card sets a date format, the header is formatted with it. If formatting
                // throws, the game's ready-made scheduleHeader is shown instead, the same as when
                // no format is given.
                try {
                    gameHeader.text = DateFormatter.formatDateTime(game.dateObject, card.dateFormat, DateFormatter.DATE_FORMATTER_MONTH_SHORT_NO_YEAR)
                } catch (e: Exception){
                    gameHeader.text = game.scheduleHeader
                }
            } else {
                gameHeader.text = game.scheduleHeader
            }

            // Sets which containers are visible for this game type. The branch below then fills
            // only the views that the type shows.
            showHideViewsForGameState(game.type)

            // update the views by game state
            when (game.type) {
                ScheduleGame.Type.SCHEDULED -> {
                    preGameVenue.text = game.venue
                    // A TBA game shows the TBD string instead of a time. If the card's time format
                    // makes formatting throw, the error is logged and the raw dateTime string is
                    // shown.
                    try  {
                        if(game.isTBA) {
                            preGameTime.text = context.resources.getString(R.string.card_schedule_tbd)
                        } else {
                            preGameTime.text = DateFormatter.formatDateTime(game.dateObject, card.timeFormat, DateFormatter.TIME_FORMATTER)
                        }
                    } catch (e: Exception) {
                        DLog.e("Invalid date format in Schedule Card. Using default format", e)
                        preGameTime.text = game.dateTime
                    }
                }
                ScheduleGame.Type.FINAL -> {
                    homeScore.text = game.home_score
                    awayScore.text = game.away_score
                    finalGameStateVenue.text = game.venue

                    // Scores are compared as integers only when both are non-empty. Example: home
                    // 3 and away 1 dims the away score. With 2 and 2, the else branch first dims
                    // home, then the tie check dims away as well, so both end in the secondary
                    // color.
                    if (!TextUtils.isEmpty(game.home_score) && !TextUtils.isEmpty(game.away_score)) {
                        // Dim the away score if the home team won, otherwise dim the home score
                        if (game.home_score.toInt() > game.away_score.toInt()) {
                            awayScore.setTextColor(card.style.getCardSecondaryTextColor(context))
                        } else {
                            homeScore.setTextColor(card.style.getCardSecondaryTextColor(context))
                        }

                        // If the scores are tied, update the text color for both scores
                        if (game.home_score.toInt() == game.away_score.toInt()) {
                            awayScore.setTextColor(card.style.getCardSecondaryTextColor(context))
                            homeScore.setTextColor(card.style.getCardSecondaryTextColor(context))
                        }
                    }
                }
                ScheduleGame.Type.BYE -> {
                    // The logo URL is looked up for the card's own team on a light background. A
                    // blank URL means nothing is loaded, and noPlaceholder keeps the view from
                    // showing a placeholder while a load runs.
                    if (!LogoFactory.logoUrl(game.team.tricode, LogoFactory.BackgroundType.LIGHT).isNullOrBlank()) {
                        Picasso.get().load(LogoFactory.logoUrl(game.team.tricode, LogoFactory.BackgroundType.LIGHT).trim()).noPlaceholder().into(byeWeekLogo)
                    }
                }
                ScheduleGame.Type.CURRENT -> {
                    gameClock.setText(game.clock)
                    gameQuarter.setText(game.quarterShortHand)

                    // Hide the game clock if the quarter text is HT or OT
                    if (game.quarterShortHand.equals("HT") || game.quarterShortHand.equals("OT")) {
                        // This hide only works because showHideViewsForGameState ran first and
                        // showed the clock. Reversing the order would let that call show the clock
                        // again at halftime or in overtime.
                        gameClock.hide()
                    }

                    homeScore.text = game.home_score
                    awayScore.text = game.away_score
                }
                else -> {}
            }

            // The button row is emptied and rebuilt from game.buttons on every bind, so a reused
            // row does not keep another game's buttons. A null or empty list hides the whole row.
            if (game.buttons != null && game.buttons.size > 0) {
                buttonsContainer.removeAllViews()
                buttonsContainer.show()
                var buttonIndex = 0

                for (button in game.buttons) {
                    // The button is inflated with attachToRoot false because addView attaches it
                    // at the end of the loop. The cast requires the layout's root to be a
                    // LinearLayout.
                    val buttonView = LayoutInflater.from(context).inflate(R.layout.card_schedule_new_button, buttonsContainer, false) as LinearLayout
                    val titleView = buttonView.findViewById<FontTextView>(R.id.card_schedule_new_button_title)
                    val imageView = buttonView.findViewById<ImageView>(R.id.card_schedule_new_button_image)
                    val buttonSeparatorView: View = buttonView.findViewById(R.id.card_schedule_new_button_separator)

                    // There are three cases: image only, title only, or image plus title with 5 dp
                    // of left padding on the title. A button with neither keeps the inflated
                    // layout's default visibility and content.
                    if (!button.imageUrl.isNullOrBlank() && button.Title.isNullOrBlank()) {
                        imageView.show()
                        titleView.hide()
                        val url = button.imageUrl.trim()
                        Picasso.get().load(url).into(imageView)
                    } else if (!button.Title.isNullOrBlank() && button.imageUrl.isNullOrBlank()) {
                        imageView.hide()
                        titleView.show()
                        titleView.text = button.Title
                        titleView.setTextColor(card.style.getCardPrimaryTextColor(context))
                    } else if (!button.Title.isNullOrBlank() && !button.imageUrl.isNullOrBlank()) {
                        imageView.show()
                        titleView.show()
                        titleView.text = button.Title
                        titleView.setPadding(UiUtils.dpToPixels(5), 0, 0, 0)
                        titleView.setTextColor(card.style.getCardPrimaryTextColor(context))
                        val url = button.imageUrl.trim()
                        Picasso.get().load(url).into(imageView)
                    }

                    // A YC link goes to the shared resolver; if get() returns null, the safe call
                    // skips resolving and the click does nothing. Any other link opens WebActivity
                    // with the URL under a fixed extra key.
                    buttonView.setOnClickListener {
                        if (button.ycUrl.isYCLink) {
                            YCUrlResolver.get()?.resolveUrl(button.ycUrl, context, URLResolver.LaunchType.PUSH_TOP)
                        } else {
                            val intent = Intent(context, WebActivity::class.java)
                            intent.putExtra("YinzMenuActivity url param", button.ycUrl.toStringUrl())
                            context.startActivity(intent)
                        }
                    }

                    buttonSeparatorView.setBackgroundColor(card.style.getCardBorderColor(context))
                    // buttonIndex counts the buttons added so far, so it equals the list size only
                    // on the last one. With 3 buttons, only the third hides its separator.
                    buttonIndex++

                    // Hide the last button parent separator
                    if (buttonIndex == game.buttons.size) {
                        buttonSeparatorView.hide()
                    }

                    buttonsContainer.addView(buttonView)
                }

            } else {
                buttonsContainer.hide()
            }

            // The records passed here are already in home/away order, chosen by the home flag
            // above.
            addAccessibility(game, homeRecord, awayRecord)

        }

        // Update the week/date indicator background color and radius
        val week_date_tint_color = card.style.getCardPrimaryTintColor(context)
        // The tint color fills the header background. Its corner radius comes from the card style
        // in dp.
        updateWeekAndDateIndicatorBackground(card.style.cardCornerRadius.radiusInDp, week_date_tint_color)
    }

    /**
     * Builds one spoken sentence for the row from a string template chosen by game type, and
     * attaches it with setUpContentDescription. The template arguments differ by state: a
     * scheduled game includes date and time, a final game includes the result, and a live game
     * includes clock and quarter.
     */
    private fun addAccessibility(game: ScheduleGame, home_record: String, away_record: String) {
        val scheduleHeader = game.scheduleHeader + " " + game.getHomeAwayText(context)

        // A record is only appended when it is not blank, after the record label string. Otherwise
        // the full name is spoken alone.
        val home = if(!home_record.isNullOrBlank()) { "${game.team.full_name}, " + context.getString(R.string.acc_sched_record) + " ${home_record}" } else { game.team.full_name }
        val away = if(!away_record.isNullOrBlank()) { "${game.opponent.full_name}, " + context.getString(R.string.acc_sched_record) + " ${away_record}" } else { game.opponent.full_name }

        // For a TBA game, date and time are both replaced with the same TBA string. Otherwise each
        // is formatted on its own, and if formatting throws the error is logged and the game's
        // preformatted date or time string is used.
        val date = if(game.isTBA) { context.getString(R.string.acc_sched_tba) } else { try {
            DateFormatter.formatDate(game.dateObject, DateFormatter.DATE_FORMATTER_MONTH_DAY_ONLY)
        } catch (e: Exception) {
            DLog.e("Invalid date format in Media Card. Using default format", e)
            game.date_formatted
        } }
        val time = if(game.isTBA) { context.getString(R.string.acc_sched_tba) } else { try {
            DateFormatter.formatDate(game.dateObject, DateFormatter.TIME_FORMATTER)
        } catch (e: Exception) {
            DLog.e("Invalid date format in Media Card. Using default format", e)
            game.dateTime
        } }

        // When no venue is set, the venue phrase is an empty string, so the templates get an empty
        // slot instead of an "at" phrase.
        val venue = if(!game.venue.isNullOrBlank()) { context.getString(R.string.acc_sched_at, game.venue) } else { "" }

        val wlt = game.getWLTText(context)

        // Scores are put in the view of the card's own team. Example: home=false, home_score 70,
        // away_score 65 gives myScore 65 and oppScore 70. finalScore is then "65-70", and
        // finalResult is that score after the text from getWLTText.
        val myScore = if(game.home) { game.home_score } else { game.away_score }
        val oppScore = if(game.home) { game.away_score } else { game.home_score }
        val finalResult = "$wlt $myScore-$oppScore"
        val finalScore = "$myScore-$oppScore"

        // Every branch sets the content description, so a rebind replaces the previous game's
        // description. A null type gets its own generic template.
        when(game.type){
            ScheduleGame.Type.SCHEDULED -> {
                val content = context.getString(R.string.acc_d1_sched_scheduled_template, scheduleHeader, home, away, date, time, venue)
                setUpContentDescription(content)
            }
            ScheduleGame.Type.FINAL -> {
                val content = context.getString(R.string.acc_d1_sched_final_template, scheduleHeader, home, away, date, venue, finalResult)
                setUpContentDescription(content)
            }
            ScheduleGame.Type.CURRENT -> {
                val content = context.getString(R.string.acc_d1_sched_current_template, scheduleHeader, home, away, venue, finalScore, game.clock, game.getQuarterText(context))
                setUpContentDescription(content)
            }
            ScheduleGame.Type.BYE -> {
                val content = context.getString(R.string.acc_d1_sched_bye_template)
                setUpContentDescription(content)
            }
            null -> {
                val content = context.getString(R.string.acc_d1_sched_null_template)
                setUpContentDescription(content)
            }
            else -> {}
        }

        // Sets the label announced for the row's action, passing null and false through to
        // AccessibilityHelper as given.
        AccessibilityHelper.setCustomAccessibilityNodeInfo(itemView, null, context.getString(R.string.acc_open_action), false)

    }

    /**
     * Only the four listed types change visibility; any other type leaves views as the last bind
     * left them. CURRENT and FINAL both show the live/final container but differ in which children
     * show, and in liveDataContainer height: MATCH_PARENT when live, WRAP_CONTENT when final.
     */
    fun showHideViewsForGameState(type: ScheduleGame.Type) {
        when (type) {
            ScheduleGame.Type.SCHEDULED -> {
                preGameStateContainer.show()
                finalGameStateVenue.hide()
                liveFinalGameStateContainer.hide()

                // Reset the bye week container and non bye week container
                byeweekContainer.hide()
                nonByeWeekContainer.show()
            }
            ScheduleGame.Type.FINAL -> {
                preGameStateContainer.hide()
                finalGameStateVenue.show()
                inGameState.hide()
                finalGameLabel.show()
                liveFinalGameStateContainer.show()
                liveStateIcon.hide()
                gameQuarter.hide()
                gameClock.hide()

                // Reset the bye week container and non bye week container
                byeweekContainer.hide()
                nonByeWeekContainer.show()

                // Assigning new LinearLayout params replaces any width, height, weight or margins
                // the container had before, leaving only the two values given here.
                liveDataContainer.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            }
            ScheduleGame.Type.BYE -> {
                // BYE only swaps the two top-level containers. The children of the non-bye
                // container keep whatever visibility they had, but they are hidden along with it.
                byeweekContainer.show()
                nonByeWeekContainer.hide()
            }
            ScheduleGame.Type.CURRENT -> {
                preGameStateContainer.hide()
                finalGameStateVenue.hide()
                inGameState.hide()
                finalGameLabel.hide()
                liveFinalGameStateContainer.show()
                liveStateIcon.show()
                gameQuarter.show()
                gameClock.show()

                // Reset the bye week container and non bye week container
                byeweekContainer.hide()
                nonByeWeekContainer.show()

                liveDataContainer.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            }
            else -> {}
        }
    }

    /**
     * Builds a new rectangle drawable on each call, so no drawable is shared between rows. The
     * radius arrives in dp and is converted to pixels before use.
     */
    fun updateWeekAndDateIndicatorBackground(borderRadius: Int, color: Int) {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        // Apply the radius to the top left and top right corners only
        val radius = UiUtils.dpToPixels(borderRadius).toFloat()
        // cornerRadii holds x and y pairs in the order top-left, top-right, bottom-right,
        // bottom-left. Example: a 16 px radius gives 16,16,16,16,0,0,0,0, which rounds only the
        // top two corners.
        drawable.cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        drawable.setColor(color)
        weekDateContainer.background = drawable
    }

    override fun updateBackgroundAndBorderColor(cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        super.updateBackgroundAndBorderColor(cardBGColor, cardBorderColor, borderRadius)
        // After the base background and border update, the separator above the buttons also takes
        // the border color.
        dataButtonSeparator.setBackgroundColor(cardBorderColor)
    }

    override fun updateCardBackgroundImage(cardBackgroundImageUrl: String,
                                                 cardBGColor: Int,
                                                 cardBorderColor: Int,
                                                 borderRadius: Int) {
        super.updateCardBackgroundImage(cardBackgroundImageUrl, cardBGColor, cardBorderColor, borderRadius)
        // This is the same separator update as the plain background path, so both background modes
        // keep the separator matched to the border.
        dataButtonSeparator.setBackgroundColor(cardBorderColor)
    }

    override fun updateCardPrimaryTintTextColor(color: Int) {
        // Only the date header takes the tint text color here, and super is not called.
        gameHeader.setTextColor(color)
    }

    override fun updateCardPrimaryTextColor(color: Int) {
        // Does not call super. The primary color goes to names, scores, the team separator and the
        // live quarter, clock and time views. This includes both score views, whose colors the
        // final-game branch of bind also sets.
        homeScore.setTextColor(color)
        awayScore.setTextColor(color)
        homeTeamName.setTextColor(color)
        awayTeamName.setTextColor(color)
        teamSeparator.setTextColor(color)
        gameQuarter.setTextColor(color)
        gameClock.setTextColor(color)
        inGameState.setTextColor(color)
    }

    override fun updateCardSecondaryTextColor(color: Int) {
        // After the base class handles the secondary color, it is also applied to records, both
        // venue views, the pre-game time, the bye text and the live indicator.
        super.updateCardSecondaryTextColor(color)
        homeTeamRecord.setTextColor(color)
        awayTeamRecord.setTextColor(color)
        liveIndicator.setTextColor(color)
        preGameVenue.setTextColor(color)
        finalGameStateVenue.setTextColor(color)
        byeWeekText.setTextColor(color)
        preGameTime.setTextColor(color)
    }

}
