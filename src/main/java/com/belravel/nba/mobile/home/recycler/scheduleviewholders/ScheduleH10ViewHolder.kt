/*
 * Fills one schedule card with a game's matchup, team records, broadcast and venue text, start
 * time, live or final score, or a bye-week view with the team logo and record. bind pulls the
 * schedule item out of a ShadowCard and hands it to populateGameData. The two populateGameData
 * overloads take two different game models but follow the same steps: write every text field,
 * format the start time, load the bye logo, pick visibility by game type, then rebuild the row of
 * action buttons. Visibility is set only after the text is written. Colors arrive separately
 * through the two text-color overrides.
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
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.UiUtils.dpToPixels
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.DateFormatter
import com.belravel.common.android.util.DateFormatter.TIME_FORMATTER_TZ
import com.belravel.common.android.util.DateFormatter.formatDate
import com.belravel.common.integration.util.URLResolver.LaunchType.PUSH_TOP
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData
import com.belravel.nba.mobile.gamestats.schedule.data.ScheduleGameStats
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.schedule.data.ScheduleGame
import com.belravel.nba.mobile.util.LogoFactory
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobile.web.WebActivity
import com.belravel.nba.mobileapp.R

/**
 * Every child view is looked up once, when the holder is built, and each later bind only rewrites
 * those views. A field or visibility that a bind skips keeps whatever an earlier bind left in it.
 */
class ScheduleH10ViewHolder(itemView: View) : BaseScheduleViewHolder(itemView) {
    private val buttonsContainer: ViewGroup = itemView.findViewById(R.id.card_schedule_new_buttons_container)
    /**
     * Holds the quarter and clock views together, so a single show or hide call toggles the whole
     * live-state block.
     */
    private val liveStateIcon: ViewGroup = itemView.findViewById(R.id.card_schedule_new_live_state_info)
    private val gameQuarter: FontTextView = itemView.findViewById(R.id.card_schedule_new_live_state_quarter)
    private val gameClock: FontTextView = itemView.findViewById(R.id.card_schedule_new_live_state_clock)
    private val homeScore: FontTextView = itemView.findViewById(R.id.card_schedule_new_home_team_score)
    private val awayScore: FontTextView = itemView.findViewById(R.id.card_schedule_new_away_team_score)
    /**
     * The bye-week container and the non-bye container are switched as a pair by
     * showHideViewsForGameState, so one is visible while the other is hidden.
     */
    private val byeweekContainer: ViewGroup = itemView.findViewById(R.id.card_schedule_new_bye_week_container)
    private val nonByeWeekContainer: ViewGroup = itemView.findViewById(R.id.card_schedule_new_non_bye_week_container)
    private val byeWeekLogo: ImageView = itemView.findViewById(R.id.card_schedule_new_bye_week_logo)
    private val byeWeekText: FontTextView = itemView.findViewById(R.id.card_schedule_new_bye_week_text)
    private val homeTeamRecord: FontTextView = itemView.findViewById(R.id.card_schedule_new_home_team_record)
    private val awayTeamRecord: FontTextView = itemView.findViewById(R.id.card_schedule_new_away_team_record)
    private val liveIndicator: FontTextView = itemView.findViewById(R.id.card_schedule_new_live_indicator)
    private val finalStateIndicator: FontTextView = itemView.findViewById(R.id.card_schedule_new_final_indicator)
    private val teamsInfo: FontTextView = itemView.findViewById(R.id.card_schedule_new_team_names)
    private val gameDate: FontTextView = itemView.findViewById(R.id.card_schedule_new_date)
    private val gameTime: FontTextView = itemView.findViewById(R.id.card_schedule_new_pregame_time)
    private val radioInfo: FontTextView = itemView.findViewById(R.id.card_schedule_new_radio_info)
    private val tvInfo: FontTextView = itemView.findViewById(R.id.card_schedule_new_tv_info)
    private val gameVenue: FontTextView = itemView.findViewById(R.id.card_schedule_new_venue)
    private val byeWeekTeamRecord: FontTextView = itemView.findViewById(R.id.card_schedule_new_bye_week_record)

    /**
     * The super call runs first, so the base class finishes its own binding before any game fields
     * are written here.
     */
    override fun bind(card: ShadowCard) {
        super.bind(card)
        // Returns early if the card has no data at all. The next line returns early again if no
        // schedule item can be read from the card, so a card without a game leaves the views as
        // they were.
        val data: Any = card.data ?: return
        val gameData = Card.getScheduleItem(card) ?: return
        populateGameData(gameData, card.style)
    }

    /**
     * The base class's work runs first. The per-team values are then resolved from the followed
     * team's point of view before anything is written.
     */
    override fun populateGameData(data: ScheduleGame, style: Style) {
        super.populateGameData(data, style)
        // data.home tells whether the followed team is the home side. For example, with home
        // false, team ABC and opponent XYZ, the home tricode is XYZ, the away tricode is ABC, and
        // the label reads "ABC @ XYZ".
        val homeTeamTriCode = if (data.home) data.team.tricode else data.opponent.tricode
        val awayTeamTriCode = if (data.home) data.opponent.tricode else data.team.tricode
        val homeTeamRecordText = if (data.home) data.team.record else data.opponent.record
        val awayTeamRecordText = if (data.home) data.opponent.record else data.team.record

        // The matchup label is written only when both tricodes are non-empty. Otherwise the
        // earlier text stays in place.
        if (homeTeamTriCode.isNotEmpty() && awayTeamTriCode.isNotEmpty())
            teamsInfo.text = "$awayTeamTriCode @ $homeTeamTriCode"


        // Each record is written only when it is non-empty. Whether the record is visible is
        // decided later by the game type.
        if (!TextUtils.isEmpty(homeTeamRecordText))
            homeTeamRecord.text = homeTeamRecordText

        if (!TextUtils.isEmpty(awayTeamRecordText))
            awayTeamRecord.text = awayTeamRecordText

        gameDate.text = data.scheduleHeader
        tvInfo.text = data.tv
        radioInfo.text = data.radio
        gameVenue.text = data.venue

        // Quarter, clock and scores are written for every game type. The visibility step then
        // hides them in states where they do not apply.
        gameQuarter.text = data.quarterShortHand
        gameClock.text = data.clock
        homeScore.text = data.home_score
        awayScore.text = data.away_score

        // A TBA game shows the TBD string. Otherwise the date object is formatted with the
        // time-zone time formatter. If formatting throws for any reason, the error is logged and
        // the raw dateTime string is shown instead.
        try {
            if (data.isTBA)
                gameTime.text = context.resources.getString(R.string.card_schedule_tbd)
            else
                gameTime.text = formatDate(data.dateObject, TIME_FORMATTER_TZ)
        } catch (e: Exception) {
            DLog.e("Invalid date format in Schedule Card. Using default format", e)
            gameTime.text = data.dateTime
        }

        // Only bye weeks load a logo. The URL is built from the followed team's tricode on a light
        // background, and the load is skipped when that URL is null or blank. It is loaded with no
        // placeholder, so the image view shows nothing until Picasso delivers the logo.
        if (data.type == ScheduleGame.Type.BYE) {
            val logoUrl = LogoFactory.logoUrl(data.team.tricode, LogoFactory.BackgroundType.LIGHT)
            if (!logoUrl.isNullOrBlank()) {
                Picasso.get().load(
                    LogoFactory.logoUrl(
                        data.team.tricode, LogoFactory.BackgroundType.LIGHT
                    ).trim()
                ).noPlaceholder().into(byeWeekLogo)
            }

            // The bye-week record is made visible only when the team has a non-empty record.
            if (data.team.record.isNotEmpty()) {
                byeWeekTeamRecord.text = data.team.record
                byeWeekTeamRecord.show()
            }
        }

        // This runs after all text is set, so the chosen state alone decides which views are
        // shown.
        val currentGameType = data.type
        showHideViewsForGameState(currentGameType)

        // The container is emptied before any buttons are added, so binding again does not stack
        // new buttons on old ones. When the list is null or empty, the whole container is hidden.
        if (data.buttons != null && data.buttons.isNotEmpty()) {
            buttonsContainer.removeAllViews()
            buttonsContainer.show()
            for (button in data.buttons) {
                val buttonView = LayoutInflater.from(context)
                    .inflate(R.layout.card_schedule_new_button, buttonsContainer, false) as LinearLayout
                // The width is 0 with a weight of 1, so all buttons in the row split its width
                // equally. For example, three buttons each get a third of the width, minus their
                // 15dp side margins.
                val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                params.setMargins(dpToPixels(15), 0, dpToPixels(15), 0)
                buttonView.layoutParams = params

                val buttonText = buttonView.findViewById<FontTextView>(R.id.card_schedule_new_button_title)
                val buttonImage = buttonView.findViewById<ImageView>(R.id.card_schedule_new_button_image)
                val separatorView = buttonView.findViewById<View>(R.id.card_schedule_new_button_separator)
                val buttonHolder = buttonView.findViewById<ViewGroup>(R.id.card_schedule_new_button_holder)


                // The separator is hidden for every button.
                separatorView.hide()
                // The branch depends on which of the image URL and the title are non-blank: image
                // only, title only, or both. When both are blank, no branch runs and the inflated
                // layout's default visibility is left as it is.
                when {
                    !button.imageUrl.isNullOrBlank() && button.Title.isNullOrBlank() -> {
                        buttonImage.show()
                        buttonText.hide()
                        Picasso.get().load(button.imageUrl.trim()).into(buttonImage)
                    }

                    !button.Title.isNullOrBlank() && button.imageUrl.isNullOrBlank() -> {
                        buttonImage.hide()
                        buttonText.show()
                        buttonText.text = button.Title
                        // The title takes the style's primary text color only when a style is
                        // present. Otherwise the layout's color is kept.
                        style?.let { buttonText.setTextColor(it.getCardPrimaryTextColor(context)) }
                    }

                    !button.Title.isNullOrBlank() && !button.imageUrl.isNullOrBlank() -> {
                        buttonImage.show()
                        buttonText.show()
                        buttonText.text = button.Title
                        // The 5dp left padding is added only when both image and title are shown,
                        // to keep the text off the icon.
                        buttonText.setPadding(dpToPixels(5), 0, 0, 0)
                        style?.let { buttonText.setTextColor(it.getCardPrimaryTextColor(context)) }
                        Picasso.get().load(button.imageUrl.trim()).into(buttonImage)
                    }
                }

                // The click target is resolved when the click happens. Links the resolver
                // recognizes go through YCUrlResolver with PUSH_TOP, and nothing happens if no
                // resolver instance is available. Any other link opens WebActivity with the URL
                // string passed under this extra key.
                buttonView.setOnClickListener {

                    if (button.ycUrl.isYCLink()) {
                        YCUrlResolver.get()?.resolveUrl(button.ycUrl, context, PUSH_TOP)
                    } else {
                        val intent = Intent(context, WebActivity::class.java)
                        intent.putExtra("YinzMenuActivity url param", button.ycUrl.toStringUrl())
                        context.startActivity(intent)
                    }
                }
                // The button's outlined background is built from the style's card background and
                // border colors. Without a style, the background from the layout stays.
                style?.let {
                    buttonHolder.background = GradientDrawable().getStyledRectangleDrawable(
                        it.getCardBGColor(context), it.getCardBorderColor(context), 1, 0
                    )
                }
                buttonHolder.setPadding(dpToPixels(10), dpToPixels(10), dpToPixels(10), dpToPixels(10))
                // The spoken label is the acc_title_for string formatted with the button title.
                // addAccessibility attaches it to the button view together with the game data.
                val accLabel = context.getString(R.string.acc_title_for, button.Title)
                addAccessibility(data, buttonView, accLabel)
                buttonsContainer.addView(buttonView)
            }
        } else {
            buttonsContainer.hide()
        }
    }

    /**
     * Same flow as the ScheduleGame overload, for the stats model. Here the opponent's tricode and
     * record are flat fields, the time falls back to date_formatted, and the buttons come from
     * itemButton.
     */
    override fun populateGameData(data: ScheduleGameStats, style: Style) {
        super.populateGameData(data, style)
        // Home and away are resolved from data.home the same way as in the other overload.
        val homeTeamTriCode = if (data.home) data.team.triCode else data.opponentTriCode
        val awayTeamTriCode = if (data.home) data.opponentTriCode else data.team.triCode
        val homeTeamRecordText = if (data.home) data.team.record else data.opponentRecord
        val awayTeamRecordText = if (data.home) data.opponentRecord else data.team.record

        if (homeTeamTriCode.isNotEmpty() && awayTeamTriCode.isNotEmpty())
            teamsInfo.text = "$awayTeamTriCode @ $homeTeamTriCode"


        if (!TextUtils.isEmpty(homeTeamRecordText))
            homeTeamRecord.text = homeTeamRecordText

        if (!TextUtils.isEmpty(awayTeamRecordText))
            awayTeamRecord.text = awayTeamRecordText

        gameDate.text = data.scheduleHeader
        tvInfo.text = data.tv
        radioInfo.text = data.radio
        gameVenue.text = data.venue

        gameQuarter.text = data.quarterShortHand
        gameClock.text = data.clock
        homeScore.text = data.homeScore
        awayScore.text = data.awayScore

        // The TBA, formatting and fallback rules match the other overload. The only difference is
        // that the fallback text comes from date_formatted.
        try {
            if (data.isTBA)
                gameTime.text = context.resources.getString(R.string.card_schedule_tbd)
            else
                gameTime.text = DateFormatter.formatDate(data.dateObject, TIME_FORMATTER_TZ)
        } catch (e: Exception) {
            DLog.e("Invalid date format in Schedule Card. Using default format", e)
            gameTime.text = data.date_formatted
        }

        // Bye-week handling is the same as in the other overload. It uses the team's triCode field
        // to build the logo URL.
        if (data.type == ScheduleGameStats.Type.BYE) {
            val logoUrl = LogoFactory.logoUrl(data.team.triCode, LogoFactory.BackgroundType.LIGHT)
            if (!logoUrl.isNullOrBlank()) {
                Picasso.get().load(
                    LogoFactory.logoUrl(
                        data.team.triCode, LogoFactory.BackgroundType.LIGHT
                    ).trim()
                ).noPlaceholder().into(byeWeekLogo)
            }

            if (data.team.record.isNotEmpty()) {
                byeWeekTeamRecord.text = data.team.record
                byeWeekTeamRecord.show()
            }
        }

        val currentGameType = data.type
        showHideViewsForGameState(currentGameType)

        // Buttons are rebuilt the same way as in the other overload, but the image and title come
        // from the ImageURL and title fields.
        if (data.itemButton != null && data.itemButton.isNotEmpty()) {
            buttonsContainer.removeAllViews()
            buttonsContainer.show()
            for (button in data.itemButton) {
                val buttonView = LayoutInflater.from(context)
                    .inflate(R.layout.card_schedule_new_button, buttonsContainer, false) as LinearLayout
                val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                params.setMargins(dpToPixels(15), 0, dpToPixels(15), 0)
                buttonView.layoutParams = params

                val buttonText = buttonView.findViewById<FontTextView>(R.id.card_schedule_new_button_title)
                val buttonImage = buttonView.findViewById<ImageView>(R.id.card_schedule_new_button_image)
                val separatorView = buttonView.findViewById<View>(R.id.card_schedule_new_button_separator)
                val buttonHolder = buttonView.findViewById<ViewGroup>(R.id.card_schedule_new_button_holder)


                separatorView.hide()
                when {
                    !button.ImageURL.isNullOrBlank() && button.title.isNullOrBlank() -> {
                        buttonImage.show()
                        buttonText.hide()
                        Picasso.get().load(button.ImageURL.trim()).into(buttonImage)
                    }

                    !button.title.isNullOrBlank() && button.ImageURL.isNullOrBlank() -> {
                        buttonImage.hide()
                        buttonText.show()
                        buttonText.text = button.title
                        style?.let { buttonText.setTextColor(it.getCardPrimaryTextColor(context)) }
                    }

                    !button.title.isNullOrBlank() && !button.ImageURL.isNullOrBlank() -> {
                        buttonImage.show()
                        buttonText.show()
                        buttonText.text = button.title
                        buttonText.setPadding(dpToPixels(5), 0, 0, 0)
                        style?.let { buttonText.setTextColor(it.getCardPrimaryTextColor(context)) }
                        Picasso.get().load(button.ImageURL.trim()).into(buttonImage)
                    }
                }

                // The click routing is the same as in the other overload: resolver links go
                // through YCUrlResolver, and every other link opens WebActivity.
                buttonView.setOnClickListener {

                    if (button.ycUrl.isYCLink()) {
                        YCUrlResolver.get()?.resolveUrl(button.ycUrl, context, PUSH_TOP)
                    } else {
                        val intent = Intent(context, WebActivity::class.java)
                        intent.putExtra("YinzMenuActivity url param", button.ycUrl.toStringUrl())
                        context.startActivity(intent)
                    }
                }
                style?.let {
                    buttonHolder.background = GradientDrawable().getStyledRectangleDrawable(
                        it.getCardBGColor(context), it.getCardBorderColor(context), 1, 0
                    )
                }
                buttonHolder.setPadding(dpToPixels(10), dpToPixels(10), dpToPixels(10), dpToPixels(10))
                // This loop adds each button without calling addAccessibility, so these buttons
                // get no per-button spoken label.
                buttonsContainer.addView(buttonView)
            }
        } else {
            buttonsContainer.hide()
        }
    }

    /**
     * Sets which views are visible for each game state. A scheduled game shows records, broadcast
     * info and start time but no scores. A final game shows scores and the final marker. A current
     * game shows scores, broadcast info and the live block. A bye shows only the bye container.
     */
    private fun showHideViewsForGameState(type: ScheduleGame.Type) {
        when (type) {
            ScheduleGame.Type.SCHEDULED -> {
                radioInfo.show()
                tvInfo.show()
                awayScore.hide()
                homeScore.hide()
                awayTeamRecord.show()
                homeTeamRecord.show()
                byeweekContainer.hide()
                nonByeWeekContainer.show()
                teamsInfo.show()
                gameVenue.show()
                liveStateIcon.hide()
                gameTime.show()
                finalStateIndicator.hide()
            }

            ScheduleGame.Type.FINAL -> {
                radioInfo.hide()
                tvInfo.hide()
                awayTeamRecord.hide()
                homeTeamRecord.hide()
                awayScore.show()
                homeScore.show()
                finalStateIndicator.show()
                gameVenue.show()
                teamsInfo.show()
                liveStateIcon.hide()
                byeweekContainer.hide()
                nonByeWeekContainer.show()
                gameTime.hide()
            }

            // This branch hides the non-bye container and a few fields, and leaves every other
            // view as it was.
            ScheduleGame.Type.BYE -> {
                byeweekContainer.show()
                nonByeWeekContainer.hide()
                tvInfo.hide()
                radioInfo.hide()
                gameDate.hide()
                gameTime.hide()
                finalStateIndicator.hide()
            }

            // During a live game, radio and TV stay visible next to the scores, and the records
            // and start time are hidden.
            ScheduleGame.Type.CURRENT -> {
                radioInfo.show()
                tvInfo.show()
                teamsInfo.show()
                awayTeamRecord.hide()
                homeTeamRecord.hide()
                awayScore.show()
                homeScore.show()
                finalStateIndicator.hide()
                gameVenue.show()
                liveStateIcon.show()
                byeweekContainer.hide()
                nonByeWeekContainer.show()
                gameTime.hide()
            }

            else -> {}
        }
    }

    /**
     * Mirrors the ScheduleGame.Type version view for view, switching on the stats model's own type
     * enum.
     */
    private fun showHideViewsForGameState(type: ScheduleGameStats.Type) {
        when (type) {
            ScheduleGameStats.Type.SCHEDULED -> {
                radioInfo.show()
                tvInfo.show()
                awayScore.hide()
                homeScore.hide()
                awayTeamRecord.show()
                homeTeamRecord.show()
                byeweekContainer.hide()
                nonByeWeekContainer.show()
                teamsInfo.show()
                gameVenue.show()
                liveStateIcon.hide()
                gameTime.show()
                finalStateIndicator.hide()
            }

            ScheduleGameStats.Type.FINAL -> {
                radioInfo.hide()
                tvInfo.hide()
                awayTeamRecord.hide()
                homeTeamRecord.hide()
                awayScore.show()
                homeScore.show()
                finalStateIndicator.show()
                gameVenue.show()
                teamsInfo.show()
                liveStateIcon.hide()
                byeweekContainer.hide()
                nonByeWeekContainer.show()
                gameTime.hide()
            }

            ScheduleGameStats.Type.BYE -> {
                byeweekContainer.show()
                nonByeWeekContainer.hide()
                tvInfo.hide()
                radioInfo.hide()
                gameDate.hide()
                gameTime.hide()
                finalStateIndicator.hide()
            }

            ScheduleGameStats.Type.CURRENT -> {
                radioInfo.show()
                tvInfo.show()
                teamsInfo.show()
                awayTeamRecord.hide()
                homeTeamRecord.hide()
                awayScore.show()
                homeScore.show()
                finalStateIndicator.hide()
                gameVenue.show()
                liveStateIcon.show()
                byeweekContainer.hide()
                nonByeWeekContainer.show()
                gameTime.hide()
            }

            else -> {}
        }
    }

    /**
     * Applies the primary color to the date, time, matchup, scores, live clock, records and
     * bye-week text.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        gameDate.setTextColor(color)
        gameTime.setTextColor(color)
        teamsInfo.setTextColor(color)
        finalStateIndicator.setTextColor(color)
        gameVenue.setTextColor(color)
        awayScore.setTextColor(color)
        homeScore.setTextColor(color)
        gameQuarter.setTextColor(color)
        gameClock.setTextColor(color)
        awayTeamRecord.setTextColor(color)
        homeTeamRecord.setTextColor(color)
        byeWeekTeamRecord.setTextColor(color)
        byeWeekText.setTextColor(color)
    }

    /**
     * Only the live indicator and the radio and TV lines use the secondary color.
     */
    override fun updateCardSecondaryTextColor(color: Int) {
        liveIndicator.setTextColor(color)
        radioInfo.setTextColor(color)
        tvInfo.setTextColor(color)
    }
}
