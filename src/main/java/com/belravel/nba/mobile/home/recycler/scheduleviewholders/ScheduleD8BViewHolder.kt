/*
 * Binds one game's box-score data into a schedule card row and keeps its look in step with the
 * card's style. `bind` asks the loader for data when the card has none and applies the style. It
 * then hands any available `BoxScoreData` to `bindStatsCard`. That method fills the team, date,
 * sponsor and button areas and shows one of three state containers: preview, final or live. The
 * style callbacks recolour the separators, texts and possession markers.
 * `Config.useHomeTeamOnLeft` is read on every bind and decides which team fills the left and right
 * views.
 */
package com.belravel.nba.mobile.home.recycler.scheduleviewholders

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.graphics.drawable.DrawableCompat

import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.makeInvisible
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.DateFormatter
import com.belravel.common.integration.util.URLResolver
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreTeam
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.util.LogoFactory
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobile.web.WebActivity
import com.belravel.nba.mobileapp.R
import java.util.Locale

/**
 * View holder for a schedule game card; `loader` may be null, in which case a card without game
 * data is never loaded from here.
 */
class ScheduleD8BViewHolder(itemView: View, private val loader: RecyclerViewDataLoader?) : BaseViewHolder(itemView) {

    /**
     * All views are looked up once in `init` and reused across rebinds, so every bind must set or
     * hide each view it cares about.
     */
    private val gameWeekText : FontTextView
    private val gameDateText : FontTextView
    private val weekDateSeparator : View
    private val sponsorLogo : ImageView
    private val sponsorText : FontTextView
    /**
     * The left views use the away-team ids and the right views the home-team ids, but which team
     * fills each side is decided in `bindStatsCard` by `Config.useHomeTeamOnLeft`.
     */
    private val leftTeamLogo : ImageView
    private val leftTeamLogoBG : View
    private val leftTeamName : FontTextView
    private val leftTeamRecord : FontTextView
    /**
     * The final, pre-game and live containers are toggled so that only one is visible for the
     * PREVIEW, FINAL and CURRENT states.
     */
    private val finalGameContainer : ViewGroup
    private val leftTeamFinalScore : FontTextView
    private val rightTeamFinalScore : FontTextView
    private val finalIndicator : FontTextView
    private val preGameContainer : ViewGroup
    private val gameTvText : FontTextView
    private val gameRadioText : FontTextView
    private val gameTimeText : FontTextView
    private val gameVenueText : FontTextView
    private val liveGameContainer : ViewGroup
    private val leftTeamPossessionIndicator : View
    private val leftTeamLiveScore : FontTextView
    private val leftTeamTimeoutsContainer : ViewGroup
    private val gameQuarterText : FontTextView
    private val gameClockText : FontTextView
    private val gameDownText : FontTextView
    private val rightTeamLiveScore : FontTextView
    private val rightTeamTimeoutsContainer : ViewGroup
    private val rightTeamPossessionIndicator : View
    private val rightTeamLogo : ImageView
    private val rightTeamLogoBG : View
    private val rightTeamName : TextView
    private val rightTeamRecord : TextView
    private val buttonsContainer : ViewGroup
    private val buttonsSeparator : View

    /**
     * The assignment target's declared type fixes the generic type of each `findViewById` call; a
     * view missing from the layout would fail here when the holder is created.
     */
    init {
        gameWeekText = itemView.findViewById(R.id.card_schedule_new_week_label)
        gameDateText = itemView.findViewById(R.id.card_schedule_new_date)
        weekDateSeparator = itemView.findViewById(R.id.card_schedule_new_week_date_info_separator)
        sponsorLogo = itemView.findViewById(R.id.card_schedule_new_sponsor_image)
        sponsorText = itemView.findViewById(R.id.card_schedule_new_sponsor_text)
        leftTeamLogo = itemView.findViewById(R.id.card_schedule_new_away_team_logo)
        leftTeamLogoBG = itemView.findViewById(R.id.card_schedule_new_away_team_logo_BG)
        leftTeamName = itemView.findViewById(R.id.card_schedule_new_away_team_name)
        leftTeamRecord = itemView.findViewById(R.id.card_schedule_new_away_team_record)
        finalGameContainer = itemView.findViewById(R.id.card_schedule_new_final_info_container)
        leftTeamFinalScore = itemView.findViewById(R.id.card_schedule_new_away_team_final_score)
        rightTeamFinalScore = itemView.findViewById(R.id.card_schedule_new_home_team_final_score)
        finalIndicator = itemView.findViewById(R.id.card_schedule_new_home_team_final_indicator)
        preGameContainer = itemView.findViewById(R.id.card_schedule_new_pre_info_container)
        gameTvText = itemView.findViewById(R.id.card_schedule_new_tv)
        gameRadioText = itemView.findViewById(R.id.card_schedule_new_radio)
        gameTimeText = itemView.findViewById(R.id.card_schedule_new_game_time)
        gameVenueText = itemView.findViewById(R.id.card_schedule_new_venue)
        liveGameContainer = itemView.findViewById(R.id.card_schedule_new_live_info_container)
        leftTeamPossessionIndicator = itemView.findViewById(R.id.card_schedule_new_away_team_possession)
        leftTeamLiveScore = itemView.findViewById(R.id.card_schedule_new_live_away_team_score)
        leftTeamTimeoutsContainer = itemView.findViewById(R.id.card_schedule_new_away_team_timeouts)
        gameQuarterText = itemView.findViewById(R.id.card_schedule_new_quarter)
        gameClockText = itemView.findViewById(R.id.card_schedule_new_clock)
        gameDownText = itemView.findViewById(R.id.card_schedule_new_down)
        rightTeamLiveScore = itemView.findViewById(R.id.card_schedule_new_live_home_team_score)
        rightTeamTimeoutsContainer = itemView.findViewById(R.id.card_schedule_new_home_team_timeouts)
        rightTeamPossessionIndicator = itemView.findViewById(R.id.card_schedule_new_home_team_possession)
        rightTeamLogo = itemView.findViewById(R.id.card_schedule_new_home_team_logo)
        rightTeamLogoBG = itemView.findViewById(R.id.card_schedule_new_home_team_logo_BG)
        rightTeamName = itemView.findViewById(R.id.card_schedule_new_home_team_name)
        rightTeamRecord = itemView.findViewById(R.id.card_schedule_new_home_team_record)
        buttonsContainer = itemView.findViewById(R.id.card_schedule_new_buttons_container)
        buttonsSeparator = itemView.findViewById(R.id.card_schedule_new_button_separator)
    }
    /**
     * A card with no game item triggers a load request for this adapter position and still gets
     * its styling applied.
     */
    override fun bind(card: ShadowCard) {
        if (Card.getGameStatsItem(card) == null) {
            // Nothing is requested when `loader` is null.
            loader?.loadDataFor(card, adapterPosition)
        }
        updateStyling(card.style)
        // The item is read again after the load request, so data attached by the loader within
        // that call is bound in this same pass. Otherwise the views keep what an earlier bind left
        // in them.
        val gameStats = Card.getGameStatsItem(card)
        if(gameStats != null){
            bindStatsCard(gameStats, card)
        }


    }
    /**
     * Fills every part of the card from `boxScore` and chooses the visible state container from
     * `box_state`. It also rebuilds the button row and sets the card's click action. Values that
     * are missing are mostly handled by hiding their views, not by clearing them.
     */
    fun bindStatsCard(boxScore : BoxScoreData, card: ShadowCard) {
        overrideAnalyticsTypeMinor(
            cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(
                card.contentType,
                card.analyticsId,
                card.carouselPosition,
                boxScore.gameId
            )
        )
        // Both logo URLs use the light background variant and may be null or blank, which skips
        // the image load below.
        val homeUrl : String? = LogoFactory.logoUrl(boxScore.homeTeam.triCode, LogoFactory.BackgroundType.LIGHT)
        val awayUrl : String? = LogoFactory.logoUrl(boxScore.awayTeam.triCode, LogoFactory.BackgroundType.LIGHT)

        if(Config.useHomeTeamOnLeft) {
            leftTeamName.text = boxScore.homeTeam.name
            rightTeamName.text = boxScore.awayTeam.name
            // A record such as "10-2" is shown as "(10-2)"; an empty record yields null, leaving
            // the text view empty.
            leftTeamRecord.text = boxScore.homeTeam.record.takeIf { it.isNotEmpty() }?.let { "($it)" } ?: run { null }
            rightTeamRecord.text = boxScore.awayTeam.record.takeIf { it.isNotEmpty() }?.let { "($it)" } ?: run { null }

        }else {
            rightTeamName.text = boxScore.homeTeam.name
            leftTeamName.text = boxScore.awayTeam.name
            rightTeamRecord.text = boxScore.homeTeam.record.takeIf { it.isNotEmpty() }?.let { "($it)" } ?: run { null }
            leftTeamRecord.text = boxScore.awayTeam.record.takeIf { it.isNotEmpty() }?.let { "($it)" } ?: run { null }

        }
        // The target view is picked by the same flag as the names, so the home logo lands on
        // whichever side shows the home team. The URL is trimmed before loading, and no
        // placeholder is shown while it loads.
        homeUrl?.takeIf { it.isNotBlank() }?.let {
            Picasso.get()
                .load(it.trim())
                .noPlaceholder()
                .into(if (Config.useHomeTeamOnLeft) leftTeamLogo else rightTeamLogo)
        }
        // When a URL is null or blank no load happens, so a recycled holder keeps the logo image
        // from its previous game.
        awayUrl?.takeIf { it.isNotBlank() }?.let {
            Picasso.get()
                .load(it.trim())
                .noPlaceholder()
                .into(if (Config.useHomeTeamOnLeft) rightTeamLogo else leftTeamLogo)
        }
        // Set Team logo Background colors
        DrawableCompat.wrap(leftTeamLogoBG.background).apply {
            // The background is wrapped, tinted with the primary colour of the team on that side,
            // and set back on the view so the tint takes effect.
            DrawableCompat.setTint(this, LogoFactory.primaryColorIntForTriCode((if (Config.useHomeTeamOnLeft) boxScore.homeTeam else boxScore.awayTeam).triCode))
            leftTeamLogoBG.background = this
        }
        DrawableCompat.wrap(rightTeamLogoBG.background).apply {
            // The right circle takes the colour of the team opposite the left one, so each tint
            // follows its logo.
            DrawableCompat.setTint(this, LogoFactory.primaryColorIntForTriCode((if (Config.useHomeTeamOnLeft) boxScore.awayTeam else boxScore.homeTeam).triCode))
            rightTeamLogoBG.background = this
        }

        // If formatting `mGameDateTime` throws, the error is logged and the preformatted
        // `date_formatted` string is shown instead.
        try {
            gameDateText.text = DateFormatter.formatDate(boxScore.mGameDateTime, DateFormatter.DATE_FORMATTER_DOW_MM_DAY_ONLY_SEPARATOR)
        }
        catch (e: Exception) {
            DLog.e("Invalid date format in Schedule Card. Using default format", e)
            gameDateText.text = boxScore.date_formatted
        }

        // Sponsor text and image are shown independently; an empty value hides only its own view.
        val sponsorLabel = boxScore.sponsorLabel
        if (sponsorLabel.isNotEmpty()) {
            sponsorText.text = boxScore.sponsorLabel
            sponsorText.show()
        } else {
            sponsorText.hide()
        }
        val sponsorImageUrl = boxScore.sponsorImageUrl
        if (sponsorImageUrl.isNotEmpty()) {
            Picasso.get().load(boxScore.sponsorImageUrl).into(sponsorLogo)
            sponsorLogo.show()
        } else {
            sponsorLogo.hide()
        }
        gameWeekText.text = boxScore.week
        // States other than PREVIEW, FINAL and CURRENT fall to the empty branch and leave the
        // container visibility from the previous bind.
        when (boxScore.box_state) {
            BoxScoreData.BoxState.PREVIEW -> {
                finalGameContainer.hide()
                preGameContainer.show()
                liveGameContainer.hide()
                gameTvText.text = boxScore.tv
                gameRadioText.text = boxScore.radio
                try {
                    // A game flagged TBA shows the TBD string resource instead of a clock time.
                    if (boxScore.isTBA) {
                        gameTimeText.text = context.resources.getString(R.string.card_schedule_tbd)
                    } else {
                        // The formatted time is uppercased with the device's default locale; if
                        // formatting throws, the preformatted `time_formatted` value is used.
                        val time = DateFormatter.formatDate(boxScore.mGameDateTime, DateFormatter.TIME_FORMATTER_TZ).uppercase(Locale.getDefault())
                        gameTimeText.text = time
                    }
                }
                catch (e: Exception) {
                    DLog.e("Invalid date format in Schedule NFL D3 Card. Using default format", e)
                    gameTimeText.text = boxScore.time_formatted
                }
                // The venue line is hidden when the venue is empty, so the pre-game block can
                // shrink.
                if (boxScore.venue.isNotEmpty()) {
                    gameVenueText.text = boxScore.venue
                    gameVenueText.show()
                } else {
                    gameVenueText.hide()
                }
            }
            BoxScoreData.BoxState.FINAL -> {
                finalGameContainer.show()
                preGameContainer.hide()
                liveGameContainer.hide()
                if(Config.useHomeTeamOnLeft) {
                    // Final scores follow the same side mapping as the team names.
                    leftTeamFinalScore.text = boxScore.homeTeam.score
                    rightTeamFinalScore.text = boxScore.awayTeam.score
                }else{
                    leftTeamFinalScore.text = boxScore.awayTeam.score
                    rightTeamFinalScore.text = boxScore.homeTeam.score
                }
                // These two texts are coloured here from the card style because
                // `updateCardPrimaryTextColor` does not touch them.
                leftTeamFinalScore.setTextColor(card.style.getCardPrimaryTextColor(context))
                rightTeamFinalScore.setTextColor(card.style.getCardPrimaryTextColor(context))
                // Scores are strings; `toIntOrNull` gives null for anything that is not a plain
                // integer.
                val awayScore = boxScore.awayTeam.score.toIntOrNull()
                val homeScore = boxScore.homeTeam.score.toIntOrNull()
                // Numeric scores are compared as numbers, anything else as text
                val scoreComparison = if (awayScore != null && homeScore != null) awayScore.compareTo(homeScore) else boxScore.awayTeam.score.compareTo(boxScore.homeTeam.score)
                // The winner's score is drawn at full opacity and the loser's at 0.6; a tie
                // (comparison 0) matches no branch and keeps the opacities of the previous bind.
                when {
                    // A positive result means the away score is higher. With home on the left,
                    // away is on the right, so the right score is emphasised.
                    scoreComparison > 0 -> {
                        if(Config.useHomeTeamOnLeft){
                            rightTeamFinalScore.alpha = 1.0f
                            leftTeamFinalScore.alpha = 0.6f
                        }else {
                            rightTeamFinalScore.alpha = 0.6f
                            leftTeamFinalScore.alpha = 1.0f
                        }
                    }
                    // A negative result means home leads, so emphasis goes to whichever side shows
                    // the home team.
                    scoreComparison < 0 -> {
                        if (Config.useHomeTeamOnLeft) {
                            rightTeamFinalScore.alpha = 0.6f
                            leftTeamFinalScore.alpha = 1.0f
                        } else {
                            rightTeamFinalScore.alpha = 1.0f
                            leftTeamFinalScore.alpha = 0.6f
                        }
                    }
                }
            }
            BoxScoreData.BoxState.CURRENT -> {
                finalGameContainer.hide()
                preGameContainer.hide()
                liveGameContainer.show()
                // The clock and period labels are each hidden when empty, so a live game without
                // data shows only the scores.
                if (boxScore.clock.isNotEmpty()) {
                    gameClockText.text = boxScore.clock
                    gameClockText.show()
                } else {
                    gameClockText.hide()
                }
                if (boxScore.quarterLeague.isNotEmpty()) {
                    gameQuarterText.text = boxScore.quarterLeague
                    gameQuarterText.show()
                } else {
                    gameQuarterText.hide()
                }
                // This runs after the clock is shown above, so "HT" or "OT" hides the clock even
                // when a clock value is present.
                if (boxScore.quarterShortHand == "HT" || boxScore.quarterShortHand == "OT") {
                    gameClockText.hide()
                }

                // Live scores use the same side mapping as the names and final scores.
                if(Config.useHomeTeamOnLeft) {
                    rightTeamLiveScore.text = boxScore.awayTeam.score
                    leftTeamLiveScore.text = boxScore.homeTeam.score
                }else{
                    rightTeamLiveScore.text = boxScore.homeTeam.score
                    leftTeamLiveScore.text = boxScore.awayTeam.score
                }
                if (boxScore.downDistance.isNotEmpty()) {
                    gameDownText.text = boxScore.downDistance
                    gameDownText.show()
                } else {
                    gameDownText.hide()
                }
                when {
                    // Home possession is checked first, so if both teams are flagged the home
                    // side's indicator is the one shown.
                    boxScore.homeTeam.hasPossession -> {
                        if (Config.useHomeTeamOnLeft) {
                            leftTeamPossessionIndicator.show()
                            rightTeamPossessionIndicator.makeInvisible()

                        } else {
                            rightTeamPossessionIndicator.show()
                            leftTeamPossessionIndicator.makeInvisible()
                        }
                    }
                    boxScore.awayTeam.hasPossession -> {
                        if (Config.useHomeTeamOnLeft) {
                            rightTeamPossessionIndicator.show()
                            leftTeamPossessionIndicator.makeInvisible()

                        } else {
                            leftTeamPossessionIndicator.show()
                            rightTeamPossessionIndicator.makeInvisible()
                        }
                    }
                    else -> {
                        leftTeamPossessionIndicator.makeInvisible()
                        rightTeamPossessionIndicator.makeInvisible()
                    }
                }
                // Timeout bars are rebuilt on each live bind from both teams' counts and the
                // card's tint colours.
                updateTimeOuts(
                    homeTeam = boxScore.homeTeam,
                    awayTeam = boxScore.awayTeam,
                    style = card.style
                )
            }
            else -> Unit
        }

        val buttons = boxScore.headlineButtons

        // A null or empty button list hides the whole row.
        if (buttons != null && buttons.size > 0){

            // Old button views are removed first so that a rebind of a recycled holder does not
            // stack a second set of buttons.
            buttonsContainer.removeAllViews()
            buttonsContainer.show()

            for (button in buttons) {
                val inflater = LayoutInflater.from(context).inflate(R.layout.card_schedule_new_d26_button, buttonsContainer, false)
                val button_parent = inflater as LinearLayout
                // Zero width with weight 1 splits the row's width evenly among all buttons, each
                // with 6 dp margins on both sides.
                val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f)
                params.setMargins(UiUtils.dpToPixels(6), 0, UiUtils.dpToPixels(6), 0)
                button_parent.layoutParams = params

                val button_text : FontTextView = button_parent.findViewById(R.id.card_schedule_new_button_title)
                val button_image : ImageView = button_parent.findViewById(R.id.card_schedule_new_button_image)
                val button_container : ViewGroup = button_parent.findViewById(R.id.card_schedule_new_button_parent)

                // An explicit colour string is parsed with `Color.parseColor`, which throws for
                // text it cannot parse; a null or blank value falls back to the card style's
                // primary text colour.
                val buttonTextColor = if (!button.buttonTextColor.isNullOrBlank()){
                    Color.parseColor(button.buttonTextColor)
                }
                else{
                    card.style.getCardPrimaryTextColor(context)
                }
                // The background colour follows the same rule and falls back to the card style's
                // background colour.
                val buttonBGColor = if (!button.buttonBGColor.isNullOrBlank()){
                    Color.parseColor(button.buttonBGColor)
                }
                else{
                    card.style.getCardBGColor(context)
                }
                when {
                    !button.ImageURL.isNullOrBlank() && button.title.isNullOrBlank() -> {
                        button_image.show()
                        button_text.hide()
                        Picasso.get().load(button.ImageURL.trim()).into(button_image)
                    }
                    !button.title.isNullOrBlank() && button.ImageURL.isNullOrBlank()-> {
                        button_image.hide()
                        button_text.show()
                        button_text.text = button.title
                        button_text.setTextColor(buttonTextColor)
                    }
                    !button.title.isNullOrBlank() && !button.ImageURL.isNullOrBlank() -> {

                        button_image.show()
                        button_text.show()
                        button_text.text = button.title
                        // When both image and title are shown, 5 dp of left padding spaces the
                        // text off the image.
                        button_text.setPadding(UiUtils.dpToPixels(5), 0, 0, 0)
                        button_text.setTextColor(buttonTextColor)
                        Picasso.get().load(button.ImageURL.trim()).into(button_image)
                    }
                }
                // Each button gets a fresh rectangle drawable with its own fill and the card's
                // border colour.
                button_container.background = GradientDrawable().getStyledRectangleDrawable(
                        buttonBGColor,
                        card.style.getCardBorderColor(context),
                        1,
                        5
                )
                button_container.setPadding(0, UiUtils.dpToPixels(5), 0, UiUtils.dpToPixels(5))

                // The click target is checked when the button is tapped. A recognised link goes
                // through the shared URL resolver with push-top launch, and nothing happens if no
                // resolver is available.
                button_parent.setOnClickListener {
                    if (button.ycUrl.isYCLink()) {
                        YCUrlResolver.get()?.resolveUrl(button.ycUrl, context, URLResolver.LaunchType.PUSH_TOP)
                    }
                    else {
                        // Any other link opens `WebActivity`, with the URL passed as a string
                        // extra.
                        val intent = Intent(context, WebActivity::class.java)
                        intent.putExtra("YinzMenuActivity url param", button.ycUrl.toStringUrl())
                        context.startActivity(intent)
                    }
                }
                buttonsContainer.addView(button_parent)
            }
        }
        else{
            buttonsContainer.hide()
        }
        // The clickthrough URL is read when the card is tapped, not at bind time. An empty URL
        // does nothing, and `getCardData()` returning null makes `!!` throw.
        setCardOnClickAction {
            if(boxScore.getCardData()!!.clickthroughURL.isNotEmpty()){
                YCUrlResolver.get()?.resolveUrl(boxScore.getCardData()!!.clickthroughURL, context)
            }
        }
    }

    /**
     * The separators take the border colour so that they match the card outline after the base
     * class applies background and border.
     */
    override fun updateBackgroundAndBorderColor(cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        super.updateBackgroundAndBorderColor(cardBGColor, cardBorderColor, borderRadius)
        buttonsSeparator.setBackgroundColor(cardBorderColor)
        weekDateSeparator.setBackgroundColor(cardBorderColor)
    }

    /**
     * As with the plain background path, the base class handles the image and colours first and
     * the separators then follow the border colour.
     */
    override fun updateCardBackgroundImage(
        cardBackgroundImageUrl: String,
        cardBGColor: Int,
        cardBorderColor: Int,
        borderRadius: Int
    ) {
        super.updateCardBackgroundImage(cardBackgroundImageUrl, cardBGColor, cardBorderColor, borderRadius)
        buttonsSeparator.setBackgroundColor(cardBorderColor)
        weekDateSeparator.setBackgroundColor(cardBorderColor)
    }

    /**
     * All of these texts take the primary colour except the final scores, which `bindStatsCard`
     * colours, and the sponsor and quarter texts, which use the secondary colour.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        gameWeekText.setTextColor(color)
        gameDateText.setTextColor(color)
        leftTeamName.setTextColor(color)
        rightTeamName.setTextColor(color)
        leftTeamRecord.setTextColor(color)
        rightTeamRecord.setTextColor(color)
        gameTvText.setTextColor(color)
        gameRadioText.setTextColor(color)
        gameTimeText.setTextColor(color)
        gameVenueText.setTextColor(color)
        gameClockText.setTextColor(color)
        gameDownText.setTextColor(color)
        rightTeamLiveScore.setTextColor(color)
        leftTeamLiveScore.setTextColor(color)
        finalIndicator.setTextColor(color)
    }

    override fun updateCardSecondaryTextColor(color: Int) {
        sponsorText.setTextColor(color)
        gameQuarterText.setTextColor(color)
    }


    /**
     * The possession indicators are tinted through their background drawables, so each indicator
     * view needs a background set in the layout.
     */
    override fun updateCardTertiaryTextColor(color: Int) {
        super.updateCardTertiaryTextColor(color)
        leftTeamPossessionIndicator.background.setTint(color)
        rightTeamPossessionIndicator.background.setTint(color)
    }


    /**
     * Rebuilds the timeout bars for both sides: a filled bar uses the primary tint colour and a
     * used-up bar the secondary tint colour.
     */
    private fun updateTimeOuts(
        homeTeam: BoxScoreTeam,
        awayTeam: BoxScoreTeam,
        style: Style
    ) {
        // Both containers are cleared first. When either team has `showTimeOuts` false the method
        // stops with empty containers, and their visibility is left unchanged.
        leftTeamTimeoutsContainer.removeAllViews()
        rightTeamTimeoutsContainer.removeAllViews()
        if (homeTeam.showTimeOuts && awayTeam.showTimeOuts) {
            // The bar count for both sides comes from the home team's `totalTimeouts`; a total of
            // zero or less gives an empty range, so nothing is added.
            for (index in 1..homeTeam.totalTimeouts) {
                val timeoutIndicator = View(context)
                val timeOutIndicatorRight = View(context)

                // A single params object, 8 by 2 dp with a 2 dp end margin and weight 1, is shared
                // by the pair of bars created in each iteration.
                val params = LinearLayout.LayoutParams(
                        UiUtils.dpToPixels(8),
                        UiUtils.dpToPixels(2)
                )
                params.marginEnd = UiUtils.dpToPixels(2)
                params.weight=1F
                timeoutIndicator.layoutParams = params
                timeOutIndicatorRight.layoutParams = params

                // For a total of 3 and 2 remaining, indexes 1 and 2 get the primary tint and index
                // 3 the secondary tint. The side each team's count goes to follows the same
                // home-on-left flag.
                if (Config.useHomeTeamOnLeft) {
                    if (index <= homeTeam.timeouts) timeoutIndicator.setBackgroundColor(style.getCardPrimaryTintColor(context)) else timeoutIndicator.setBackgroundColor(style.getCardSecondaryTintColor(context))
                    if (index <= awayTeam.timeouts) timeOutIndicatorRight.setBackgroundColor(style.getCardPrimaryTintColor(context)) else timeOutIndicatorRight.setBackgroundColor(style.getCardSecondaryTintColor(context))
                }else {
                    if (index <= homeTeam.timeouts) timeOutIndicatorRight.setBackgroundColor(style.getCardPrimaryTintColor(context)) else timeOutIndicatorRight.setBackgroundColor(style.getCardSecondaryTintColor(context))
                    if (index <= awayTeam.timeouts) timeoutIndicator.setBackgroundColor(style.getCardPrimaryTintColor(context)) else timeoutIndicator.setBackgroundColor(style.getCardSecondaryTintColor(context))
                }
                leftTeamTimeoutsContainer.addView(timeoutIndicator)
                rightTeamTimeoutsContainer.addView(timeOutIndicatorRight)
                // Visibility is set inside the loop, so the containers are made visible only when
                // at least one bar was added.
                leftTeamTimeoutsContainer.visibility = View.VISIBLE
                rightTeamTimeoutsContainer.visibility = View.VISIBLE
            }
        }
    }
}
