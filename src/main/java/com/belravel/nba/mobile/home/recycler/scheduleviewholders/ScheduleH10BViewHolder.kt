/*
 * Fills one schedule card from a game's box score data. bind takes the BoxScoreData out of the
 * ShadowCard and sets up analytics. populateGameData then fills logos, team names, records,
 * broadcast info, scores and start time, and builds the action buttons. updateStyling runs last.
 * Each view's text is written whatever the game state, and showHideViewsForGameState then decides
 * which views show for final, preview and live games. The view references are looked up once and
 * reused for every game bound to this holder, which is why the button container is emptied before
 * new buttons are added.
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
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.DateFormatter
import com.belravel.common.integration.util.URLResolver
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.util.LogoFactory
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobile.web.WebActivity
import com.belravel.nba.mobileapp.R

/**
 * Each view is found once at construction; because the properties are non-null Kotlin types, a
 * missing ID in the inflated layout makes construction fail instead of yielding a null view.
 */
class ScheduleH10BViewHolder(itemView: View) : BaseViewHolder(itemView){
    /** Holder for Home Team logo **/
    private val homeTeamLogo: ImageView = itemView.findViewById(R.id.card_schedule_new_home_team_logo)

    /** Holder for Away Team logo **/
    private val awayTeamLogo: ImageView = itemView.findViewById(R.id.card_schedule_new_away_team_logo)

    /** Holder for Action buttons of the card **/
    private val buttonsContainer: ViewGroup = itemView.findViewById(R.id.card_schedule_new_buttons_container)

    /** Holder for Live game state layout **/
    private val liveStateIcon: ViewGroup =  itemView.findViewById(R.id.card_schedule_new_live_state_info)

    /** Holder for Live game quarter **/
    private val gameQuarter: TextView = itemView.findViewById(R.id.card_schedule_new_live_state_quarter)

    /** Holder game clock **/
    private val gameClock: TextView = itemView.findViewById(R.id.card_schedule_new_live_state_clock)

    /** Holder for Home team's score **/
    private val homeScore: TextView = itemView.findViewById(R.id.card_schedule_new_home_team_score)

    /** Holder for Away team's score **/
    private val awayScore: TextView = itemView.findViewById(R.id.card_schedule_new_away_team_score)

    /**
     * Hidden in each of the three handled game states.
     */
    private val byeweekContainer: ViewGroup = itemView.findViewById(R.id.card_schedule_new_bye_week_container)

    /**
     * Shown in each of the three handled game states.
     */
    private val nonByeWeekContainer: ViewGroup = itemView.findViewById(R.id.card_schedule_new_non_bye_week_container)

    private val byeWeekLogo: ImageView = itemView.findViewById(R.id.card_schedule_new_bye_week_logo)

    private val byeWeekText: TextView = itemView.findViewById(R.id.card_schedule_new_bye_week_text)

    /**
     * Record views are made visible only in the PREVIEW state; their text is replaced only when
     * the record is non-empty.
     */
    private val homeTeamRecord: TextView = itemView.findViewById(R.id.card_schedule_new_home_team_record)

    private val awayTeamRecord: TextView = itemView.findViewById(R.id.card_schedule_new_away_team_record)

    /**
     * Only recolored here, as part of the secondary text color group.
     */
    private val liveIndicator: TextView = itemView.findViewById(R.id.card_schedule_new_live_indicator)

    /**
     * Visible only for FINAL games.
     */
    private val finalStateIndicator: TextView = itemView.findViewById(R.id.card_schedule_new_final_indicator)

    /**
     * Holds "AWAY @ HOME" built from team tricodes.
     */
    private val teamsInfo: TextView = itemView.findViewById(R.id.card_schedule_new_team_names)

    private val gameDate: TextView = itemView.findViewById(R.id.card_schedule_new_date)

    /**
     * Shows either the formatted start time or the TBD string, and is visible only in the PREVIEW
     * state.
     */
    private val gameTime: TextView = itemView.findViewById(R.id.card_schedule_new_pregame_time)

    private val radioInfo: TextView = itemView.findViewById(R.id.card_schedule_new_radio_info)

    private val tvInfo: TextView = itemView.findViewById(R.id.card_schedule_new_tv_info)

    private val gameVenue: TextView = itemView.findViewById(R.id.card_schedule_new_venue)

    /**
     * Only recolored here, with the primary text color.
     */
    private val byeWeekTeamRecord: TextView = itemView.findViewById(R.id.card_schedule_new_bye_week_record)

    /**
     * Returns before touching any view when the card has no data or no game stats item, so the
     * views keep whatever the previous bind put there.
     */
    override fun bind(card: ShadowCard){
        card.data ?: return

        val data: BoxScoreData = Card.getGameStatsItem(card)?: return
        // The minor analytics type is built from the card's content type, analytics id, carousel
        // position and the game id, and is overridden before any view is populated.
        cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(card.contentType, card.analyticsId, card.carouselPosition, data.gameId).also {
        overrideAnalyticsTypeMinor(it) }
            val style = card.style
            populateGameData(data, style)
            updateStyling(style)
        }

    /**
     * Method to populate the views with game data
     * @param data the [BoxScoreData] of the game.
     * @param style the [Style] for the card.
     */
    private fun populateGameData(data: BoxScoreData, style: Style) {
        // Set team logos
        val homeURL: String
        val awayURL: String
        val homeLogoGUID = data.homeTeam.logoId
        val awayLogoGUID = data.awayTeam.logoId
        // The logo variant follows the card background: a light background makes both URLs use the
        // LIGHT variant, otherwise both use DARK.
        if (UiUtils.isLightBackground(style.getCardBGColor(context))) {
            homeURL = LogoFactory.logoUrl(homeLogoGUID, LogoFactory.BackgroundType.LIGHT)
            awayURL = LogoFactory.logoUrl(awayLogoGUID, LogoFactory.BackgroundType.LIGHT)
        } else {
            homeURL = LogoFactory.logoUrl(homeLogoGUID, LogoFactory.BackgroundType.DARK)
            awayURL = LogoFactory.logoUrl(awayLogoGUID, LogoFactory.BackgroundType.DARK)
        }
        // Logos are loaded only when both URLs are non-empty; if either is empty, neither image
        // view is reloaded.
        if (!TextUtils.isEmpty(homeURL) && !TextUtils.isEmpty(awayURL)) {
            // When Config.useHomeTeamOnLeft is set, the mapping flips: the away logo view gets the
            // home URL and the home logo view gets the away URL. noPlaceholder means the old image
            // stays until the new one loads.
            awayTeamLogo?.let {
                Picasso.get()
                    .load((if (Config.useHomeTeamOnLeft) homeURL.trim() else awayURL.trim()))
                    .noPlaceholder()
                    .into(awayTeamLogo)
            }
            homeTeamLogo?.let {
                Picasso
                    .get()
                    .load((if (Config.useHomeTeamOnLeft) awayURL.trim() else homeURL))
                    .noPlaceholder()
                    .into(homeTeamLogo)
            }
        }

        // Names and records swap sides when data.isHome is false. Example: isHome false, homeTeam
        // "AAA", awayTeam "BBB" gives homeTeamName "BBB" and awayTeamName "AAA", so the text reads
        // "AAA @ BBB".
        val homeTeamName: String = (if (data.isHome) data.homeTeam.triCode else data.awayTeam.triCode)
        val awayTeamName: String = (if (data.isHome) data.awayTeam.triCode else data.homeTeam.triCode)
        val homeTeamRecord: String = (if (data.isHome) data.homeTeam.record else data.awayTeam.record)
        val awayTeamRecord: String = (if (data.isHome) data.awayTeam.record else data.homeTeam.record)

        // The matchup text is replaced only when both tricodes are non-empty.
        if (homeTeamName.isNotEmpty() && awayTeamName.isNotEmpty()) {
            teamsInfo.text = "$awayTeamName @ $homeTeamName"
        }

        // An empty record leaves the previous text in place.
        if (!TextUtils.isEmpty(homeTeamRecord)) {
            this.homeTeamRecord.text = homeTeamRecord
        }

        if (!TextUtils.isEmpty(awayTeamRecord)) {
            this.awayTeamRecord.text = awayTeamRecord
        }
        // Set date, broadcast info and venue
        gameDate.text = data.scheduleHeader
        tvInfo.text = data.tv
        radioInfo.text = data.radio
        gameVenue.text = data.venue
        // Set Quarter, Clock, Scores for both finished and live games
        gameQuarter.text = data.quarterShortHand
        gameClock.text = data.clock
        // Scores are read straight from homeTeam and awayTeam, without the isHome swap used for
        // names and records.
        homeScore.text = data.homeTeam.score
        awayScore.text = data.awayTeam.score

        // TBA games show the TBD string. Otherwise mGameDateTime is formatted with
        // TIME_FORMATTER_TZ, and any exception during formatting falls back to the preformatted
        // time_formatted value, which may be null.
        try {
            if (data.isTBA) gameTime.text = context.resources.getString(R.string.card_schedule_tbd)
            else {
                val eventTime = DateFormatter.formatDate(data.mGameDateTime, DateFormatter.TIME_FORMATTER_TZ)
                gameTime.text = eventTime
            }
        } catch (e: Exception) {
            DLog.e("Invalid date format in Schedule Card. Using default format", e)
            val eventTime: String? = data.time_formatted
            gameTime.text = eventTime
        }

        // Visibility is applied after all text is set, so only the views relevant to this state
        // show.
        val state = data.box_state
        showHideViewsForGameState(state)
        val headlineButtonsList = data.headlineButtons
        // A null or empty button list hides the whole container.
        if (headlineButtonsList != null && headlineButtonsList.isNotEmpty()) {
            //Clear any button that may have been loaded in earlier
            buttonsContainer.removeAllViews()

            //Set buttons container visible
            buttonsContainer.show()
            //Loop through list of headlinebuttons objects and populate the containter
            for (button in headlineButtonsList) {
                // Inflated against the container so its layout params resolve, but not attached;
                // it is added by hand at the end of the loop.
                val view = LayoutInflater.from(context).inflate(R.layout.card_schedule_new_button, buttonsContainer, false)
                val buttonLayout = view as LinearLayout
                // Width 0, height -1 (MATCH_PARENT) and weight 1 split the container width
                // equally. For example, three buttons each take one third, less 15dp margins on
                // each side.
                val params = LinearLayout.LayoutParams(0, -1, 1f)
                params.setMargins(UiUtils.dpToPixels(15), 0, UiUtils.dpToPixels(15), 0)
                buttonLayout.layoutParams = params
                val title = buttonLayout.findViewById<TextView>(R.id.card_schedule_new_button_title)
                val image = buttonLayout.findViewById<ImageView>(R.id.card_schedule_new_button_image)
                val separator = buttonLayout.findViewById<View>(R.id.card_schedule_new_button_separator)
                val buttonbg = buttonLayout.findViewById<ViewGroup>(R.id.card_schedule_new_button_holder)
                // The separator is hidden on every button.
                separator.hide()

                val imgString: String? = button.ImageURL
                // The labeled run lets each case leave with return@check. A button with neither
                // title nor image matches no case and keeps its inflated visibility with no
                // content.
                run check@{
                    if (!imgString.isNullOrBlank() && button.title.isNullOrBlank()) { // only show image
                        image.show()
                        title.hide()

                        Picasso.get().load(button.ImageURL.trim()).into(image)
                        return@check
                    }


                    if (!button.title.isNullOrBlank() && imgString.isNullOrBlank()){ //only show text
                        image.hide()
                        title.show()

                        title.text = (button.title)
                        if (style != null)
                            title.setTextColor(style.getCardPrimaryTextColor(context))
                        return@check
                    }

                    if (!button.title.isNullOrBlank() && !imgString.isNullOrBlank()){ //show both image and text
                        image.show()
                        title.show()

                        title.text = (button.title)
                        // The 5dp left padding separates the text from the image, only when both
                        // are shown.
                        title.setPadding(UiUtils.dpToPixels(5), 0, 0, 0)
                        if (style != null)
                            title.setTextColor(style.getCardPrimaryTextColor(context))
                        Picasso.get().load(button.ImageURL.trim()).into(image)
                        return@check
                    }
                }

                // YC links go through YCUrlResolver with PUSH_TOP, and nothing happens if no
                // resolver is available. Any other link opens WebActivity with the URL as a string
                // extra.
                buttonLayout.setOnClickListener(View.OnClickListener {
                    if (button.ycUrl.isYCLink()){
                        val ycUrlResolver = YCUrlResolver.get()
                        if (ycUrlResolver != null) {
                            ycUrlResolver.resolveUrl(button.ycUrl, context, URLResolver.LaunchType.PUSH_TOP)
                        }
                    } else {
                        val intent = Intent(context, WebActivity::class.java)
                        // The URL is passed under this exact extra key string.
                        intent.putExtra("YinzMenuActivity url param", button.ycUrl.toStringUrl())
                        context.startActivity(intent)
                    }
                })

                if (style != null){
                    // The button background is a rectangle drawn with the card's background and
                    // border colors.
                    buttonbg.background = GradientDrawable().getStyledRectangleDrawable(style.getCardBGColor(context), style.getCardBorderColor(context), 1, 0)
                }
                // Applies 10dp of inner padding on all four sides, for every button.
                buttonbg.setPadding(UiUtils.dpToPixels(10), UiUtils.dpToPixels(10), UiUtils.dpToPixels(10), UiUtils.dpToPixels(10))
                //Add buttonLayout to the container
                buttonsContainer.addView(buttonLayout)
            }

        }else{
            buttonsContainer.hide()
        }

    }

    /**
     * Method to show/hide views based on Game state.
     * @param type the [BoxScoreData.BoxState]
     */
    private fun showHideViewsForGameState(type: BoxScoreData.BoxState) {
        // Any state other than FINAL, PREVIEW or CURRENT falls to the empty branch, leaving
        // visibility as the previous bind set it.
        when (type) {
            BoxScoreData.BoxState.FINAL -> {
                // FINAL: Show home, away scores, result info, venue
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

            BoxScoreData.BoxState.PREVIEW -> {
                // PRE-GAME: Show home team league standings, away team league standings, game time, broadcast info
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

            BoxScoreData.BoxState.CURRENT -> {
                // LIVE: show home, away scores, period, clock time, broadcast info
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
            else -> {
            }


        }
    }

    /**
     * The primary color group covers date, time, matchup, final indicator, venue, scores, quarter,
     * clock, records and both bye-week texts.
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
     * Only the live indicator and the broadcast lines use the secondary color.
     */
    override fun updateCardSecondaryTextColor(color: Int) {
        liveIndicator.setTextColor(color)
        radioInfo.setTextColor(color)
        tvInfo.setTextColor(color)
    }
}
