/*
 * Binds one game's box score to a card that shows one of three layouts, pregame, live or final,
 * chosen by the item's box state. bind asks the loader for data when the card has no game stats
 * item yet, applies the card style, and then passes any item it finds to bindStatsCard.
 * bindStatsCard sets the analytics override and the tap action, shows one container, fills its
 * logos, names, records, scores or date, and rebuilds that layout's row of headline buttons. Each
 * headline button opens its link either through the in-app resolver or in a web screen. The
 * overrides of the base class styling hooks recolor views in all three layouts, whichever one is
 * visible.
 */
package com.belravel.nba.mobile.home.recycler.scheduleviewholders

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.DateFormatter
import com.belravel.common.integration.util.URLResolver
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.util.LogoFactory
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobile.web.WebActivity
import com.belravel.nba.mobileapp.R
import java.text.ParseException
import java.util.ArrayList

/**
 * Looks up every view of the three layouts once, at construction, so the item view must contain
 * all the ids below. loader may be null, and then a card without game stats is styled but no data
 * is requested for it.
 */
class ScheduleD13ViewHolder(itemView: View, private val loader: RecyclerViewDataLoader?) :
        BaseViewHolder(itemView) {

    // D13 Card UI Elements BEGIN

    private val preStateContainer: ViewGroup = itemView.findViewById(R.id.card_d13_pregame_container)
    /**
     * bindStatsCard shows exactly one of the three state containers per bind: each branch shows
     * its own container and hides the other two.
     */
    private val liveStateContainer: ViewGroup = itemView.findViewById(R.id.card_d13_live_state_container)
    private val finalStateContainer: ViewGroup = itemView.findViewById(R.id.card_d13_final_state_container)

    // Hero Graphic Areas
    private val preGameAwayTeamBG: ViewGroup = itemView.findViewById(R.id.card_d13_away_team_background)
    /**
     * These are the backgrounds behind the pregame logos. applyGradient replaces their background
     * with a new team color to black gradient on every pregame bind.
     */
    private val preGameHomeTeamBG: ViewGroup = itemView.findViewById(R.id.card_d13_home_team_background)

    // Pre Game Area
    private val preGameAwayTeamLogo: ImageView = itemView.findViewById(R.id.card_d13_pregame_state_away_team_logo)
    private val preGameHomeTeamLogo: ImageView = itemView.findViewById(R.id.card_d13_pregame_state_home_team_logo)

    /**
     * Records appear in both the pregame and the final layouts and are set as given, with no
     * formatting.
     */
    private val preGameAwayTeamRecord: FontTextView = itemView.findViewById(R.id.card_d13_pregame_state_away_team_record)
    private val preGameHomeTeamRecord: FontTextView = itemView.findViewById(R.id.card_d13_pregame_state_home_team_record)

    /**
     * The pregame name fields show the full team name, while the final layout's name fields show
     * the tri-code.
     */
    private val preGameAwayTeamName: FontTextView = itemView.findViewById(R.id.card_d13_pregame_state_away_team_name)
    private val preGameHomeTeamName: FontTextView = itemView.findViewById(R.id.card_d13_pregame_state_home_team_name)

    /**
     * Shows either the TBD string or the formatted game time, with a fallback string when the time
     * cannot be parsed.
     */
    private val preGameDate: FontTextView = itemView.findViewById(R.id.card_d13_pregame_state_pregame_date)

    /**
     * The TV, radio and venue icons are only tinted in this class and never given an image here.
     * Their texts take the card background color in both background hooks.
     */
    private val preGameTVIcon: ImageView = itemView.findViewById(R.id.card_d13_pregame_tv_info_icon)
    private val preGameTVText: FontTextView = itemView.findViewById(R.id.card_d13_pregame_tv_info_text)

    private val preGameRadioIcon: ImageView = itemView.findViewById(R.id.card_d13_pregame_radio_info_icon)
    private val preGameRadioText: FontTextView = itemView.findViewById(R.id.card_d13_pregame_radio_info_text)

    private val preGameVenueIcon: ImageView = itemView.findViewById(R.id.card_d13_pregame_venue_info_icon)
    private val preGameVenueText: FontTextView = itemView.findViewById(R.id.card_d13_pregame_venue_info_text)

    /**
     * addButtonsForPreGameState rebuilds this container and keeps at most two buttons.
     */
    private val preGameButtonsContainer: ViewGroup = itemView.findViewById(R.id.card_d13_pregame_buttons_container)

    // Final State Area
    private val finalGameAwayTeamLogo: ImageView = itemView.findViewById(R.id.card_d13_final_state_away_team_logo)
    private val finalGameHomeTeamLogo: ImageView = itemView.findViewById(R.id.card_d13_final_state_home_team_logo)

    private val finalGameAwayTeamName:FontTextView  = itemView.findViewById(R.id.card_d13_final_state_away_team_name)
    private val finalGameHomeTeamName:FontTextView  = itemView.findViewById(R.id.card_d13_final_state_home_team_name)

    private val finalGameAwayTeamRecord: FontTextView = itemView.findViewById(R.id.card_d13_final_state_away_team_record)
    private val finalGameHomeTeamRecord: FontTextView = itemView.findViewById(R.id.card_d13_final_state_home_team_record)

    /**
     * bindStatsCard colors the final scores by outcome: the winner gets the primary text color and
     * the loser gets the border color.
     */
    private val finalGameAwayTeamScore: FontTextView = itemView.findViewById(R.id.card_d13_final_state_away_team_score)
    private val finalGameHomeTeamScore: FontTextView = itemView.findViewById(R.id.card_d13_final_state_home_team_score)

    /**
     * This view is only recolored; its text is never set in this class.
     */
    private val finalStateIndicator:FontTextView = itemView.findViewById(R.id.card_d13_final_state_indicator)

    /**
     * At most one win indicator is visible. The side with the higher score shows its indicator,
     * and a tie hides both.
     */
    private val finalGameAwayTeamWinIndicator: ImageView = itemView.findViewById(R.id.card_d13_final_state_away_team_win_indicator)
    private val finalGameHomeTeamWinIndicator: ImageView = itemView.findViewById(R.id.card_d13_final_state_home_team_win_indicator)

    // Live State Area
    private val liveGameAwayTeamLogo: ImageView = itemView.findViewById(R.id.card_d13_live_state_away_team_logo)
    private val liveGameHomeTeamLogo: ImageView = itemView.findViewById(R.id.card_d13_live_state_home_team_logo)

    private val liveGameAwayTeamScore: FontTextView = itemView.findViewById(R.id.card_d13_live_state_away_team_score)
    private val liveGameHomeTeamScore: FontTextView = itemView.findViewById(R.id.card_d13_live_state_home_team_score)

    /**
     * diffText is only recolored, while diffValue receives the signed score difference computed in
     * the CURRENT branch.
     */
    private val liveGameDiffText: FontTextView = itemView.findViewById(R.id.card_d13_live_state_diff_text)
    private val liveGameDiffValue: FontTextView = itemView.findViewById(R.id.card_d13_live_state_diff_value)

    private val liveGameQuarter: FontTextView = itemView.findViewById(R.id.card_d13_live_state_quarter)
    private val liveGameClock: FontTextView = itemView.findViewById(R.id.card_d13_live_state_clock)

    /**
     * Tinted with the primary tint color; its visibility is never changed here.
     */
    private val liveIndicator: ImageView = itemView.findViewById(R.id.card_d13_live_indicator)
    
    /**
     * addButtonsForLiveFinalState rebuilds both rows and adds every headline button that has a
     * title or an image.
     */
    private val finalButtonsContainer: ViewGroup = itemView.findViewById(R.id.card_d13_final_state_buttons_container)
    private val liveButtonsContainer: ViewGroup = itemView.findViewById(R.id.card_d13_live_state_buttons_container)

    // D13 Card UI Elements END

    override fun bind(card: ShadowCard) {
        // request data, if needed
        if (Card.getGameStatsItem(card) == null) {
            // Data is requested only when it is missing, and the current adapter position is
            // passed along with the card. With a null loader nothing is requested. The rest of
            // bind still runs, so a card without data is styled and its views keep what they
            // already show.
            loader?.loadDataFor(card, adapterPosition)
        }

        // Styling runs before binding, so per-state colors set in bindStatsCard, such as the final
        // winner and loser score colors, are applied after anything the style hooks set.
        updateStyling(card.style)

        // The item is read again instead of reusing the check above, so an item attached
        // synchronously during loadDataFor is bound in this same call.
        val bs_d = Card.getGameStatsItem(card)
        if (bs_d != null) {
            // Nothing below runs without an item: the click action and the state layouts stay as
            // they were.
            bindStatsCard(bs_d, card)
        }
    }

    /**
     * Fills the card in three steps: analytics override, tap action, then the state layout. Any
     * box state other than PREVIEW, CURRENT or FINAL throws IllegalArgumentException. In the
     * CURRENT and FINAL branches Integer.parseInt throws NumberFormatException if a score string
     * is not a plain integer.
     */
    fun bindStatsCard(boxScore : BoxScoreData, card: ShadowCard) {
        val analyticsContentType = card.contentType
        val analyticsId = card.analyticsId

        // analytics override
        val analyticsTypeMinor = cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(analyticsContentType, analyticsId, card.carouselPosition, boxScore.gameId)
        // The minor type is built from the card's content type, analytics id and carousel position
        // together with the game id.
        overrideAnalyticsTypeMinor(analyticsTypeMinor)

        // set on click action
        setCardOnClickAction {
            // A non-empty deep link takes priority over the game stats screen. The else branch
            // opens GameStatsTabActivity with the game id and a fixed selected type of
            // TYPE_PLAYERS.
            if(!TextUtils.isEmpty(boxScore.deepLinkUrl)){
                // If YCUrlResolver.get() returns null, the tap does nothing.
                YCUrlResolver.get()?.resolveUrl(boxScore.deepLinkUrl, context)
            }else {
                val intent = Intent(context, GameStatsTabActivity::class.java)

                // The extras are passed under plain string keys, so any change to a key here must
                // be mirrored wherever these extras are read.
                intent.putExtra("YinzMenuActivity id param", boxScore.gameId)
                intent.putExtra("Game stats tab activity extra selected type", GameStatsTabActivity.TYPE_PLAYERS)

                context.startActivity(intent)
            }
        }

        // Both logo URLs use the light background variant and are computed once for whichever
        // branch runs. A null or blank URL leaves that ImageView as it is; any other URL is
        // trimmed before loading, with no placeholder.
        val homeLogoUrl = LogoFactory.logoUrl(boxScore.homeTeam.triCode, LogoFactory.BackgroundType.LIGHT)
        val awayLogoUrl = LogoFactory.logoUrl(boxScore.awayTeam.triCode, LogoFactory.BackgroundType.LIGHT)

        when (boxScore.box_state) {
            BoxScoreData.BoxState.PREVIEW ->  {
                preStateContainer.show()
                liveStateContainer.hide()
                finalStateContainer.hide()

                if (!homeLogoUrl.isNullOrBlank()) {
                    Picasso.get().load(homeLogoUrl.trim()).noPlaceholder().into(preGameHomeTeamLogo)
                }

                if (!awayLogoUrl.isNullOrBlank()) {
                    Picasso.get().load(awayLogoUrl.trim()).noPlaceholder().into(preGameAwayTeamLogo)
                }

                // Pregame texts are set as given, so a null name, record, venue, radio or tv value
                // is passed straight to setText.
                preGameHomeTeamName.setText(boxScore.homeTeam.name)
                preGameAwayTeamName.setText(boxScore.awayTeam.name)

                preGameHomeTeamRecord.setText(boxScore.homeTeam.record)
                preGameAwayTeamRecord.setText(boxScore.awayTeam.record)

                preGameVenueText.setText(boxScore.venue)
                preGameRadioText.setText(boxScore.radio)
                preGameTVText.setText(boxScore.tv)

                // Only date formatting is inside the try. A TBA game shows the TBD string;
                // otherwise mGameDateTime is formatted as month, day and time. A ParseException is
                // logged and the preformatted day-of-week string is shown instead.
                try {
                    if (boxScore.isTBA) {
                        preGameDate.setText(context.resources.getString(R.string.card_schedule_tbd))
                    }
                    else {
                        preGameDate.setText(DateFormatter.formatDate(boxScore.mGameDateTime, DateFormatter.DATE_FORMATTER_MONTH_DAY_TIME))
                    }
                } catch (e: ParseException) {
                    DLog.e("Invalid date format in Schedule Card. Using default format", e)
                    preGameDate.setText(boxScore.date_time_formatted_dow)
                }

                // Each team's primary color becomes the top color of its own gradient.
                applyGradient(LogoFactory.primaryColorIntForTriCode(boxScore.homeTeam.triCode),preGameHomeTeamBG)
                applyGradient(LogoFactory.primaryColorIntForTriCode(boxScore.awayTeam.triCode),preGameAwayTeamBG)

                // The pregame layout takes at most the first two headline buttons.
                addButtonsForPreGameState(boxScore.headlineButtons, preGameButtonsContainer, card.style)
            }
            BoxScoreData.BoxState.CURRENT -> {
                preStateContainer.hide()
                liveStateContainer.show()
                finalStateContainer.hide()

                if (!homeLogoUrl.isNullOrBlank()) {
                    Picasso.get().load(homeLogoUrl.trim()).noPlaceholder().into(liveGameHomeTeamLogo)
                }

                if (!awayLogoUrl.isNullOrBlank()) {
                    Picasso.get().load(awayLogoUrl.trim()).noPlaceholder().into(liveGameAwayTeamLogo)
                }

                // Scores are shown as their raw strings; they are parsed separately below only to
                // compute the difference.
                liveGameHomeTeamScore.setText(boxScore.homeTeam.score)
                liveGameAwayTeamScore.setText(boxScore.awayTeam.score)

                liveGameQuarter.setText(boxScore.quarterShortHand)
                liveGameClock.setText(boxScore.clock)

                // The difference is taken from the side that isHome selects: home minus away when
                // isHome is true, away minus home otherwise. Example: home "102" and away "98"
                // give +4 when isHome is true and -4 otherwise; a tie gives 0 with no sign.
                val homeScore: Int
                val awayScore: Int

                if (boxScore.isHome) {
                    homeScore = Integer.parseInt(boxScore.homeTeam.score)
                    awayScore = Integer.parseInt(boxScore.awayTeam.score)
                }
                else {
                    homeScore = Integer.parseInt(boxScore.awayTeam.score)
                    awayScore = Integer.parseInt(boxScore.homeTeam.score)
                }

                val scoreDiff = homeScore - awayScore

                // Only positive values get an explicit plus, since Int.toString already puts a
                // minus in front of negative values.
                if (scoreDiff > 0) {
                    liveGameDiffValue.setText("+" + scoreDiff.toString())
                }
                else {
                    liveGameDiffValue.setText(scoreDiff.toString())
                }

                // The live and final layouts share one button builder, each with its own
                // container.
                addButtonsForLiveFinalState(boxScore.headlineButtons, liveButtonsContainer, card.style)
            }
            BoxScoreData.BoxState.FINAL -> {
                preStateContainer.hide()
                liveStateContainer.hide()
                finalStateContainer.show()

                if (!homeLogoUrl.isNullOrBlank()) {
                    Picasso.get().load(homeLogoUrl.trim()).noPlaceholder().into(finalGameHomeTeamLogo)
                }

                if (!awayLogoUrl.isNullOrBlank()) {
                    Picasso.get().load(awayLogoUrl.trim()).noPlaceholder().into(finalGameAwayTeamLogo)
                }

                // Scores are compared as integers. Example: 110 against 104 colors home as the
                // winner, colors away in the border color and shows only the home indicator. 110
                // against 110 colors both scores in the primary text color and hides both
                // indicators.
                if(Integer.parseInt(boxScore.homeTeam.score) > Integer.parseInt(boxScore.awayTeam.score)) {
                    finalGameHomeTeamScore.setTextColor(card.style.getCardPrimaryTextColor(context))
                    finalGameAwayTeamScore.setTextColor(card.style.getCardBorderColor(context))

                    finalGameHomeTeamWinIndicator.show()
                    finalGameAwayTeamWinIndicator.hide()
                }
                else if (Integer.parseInt(boxScore.homeTeam.score) == Integer.parseInt(boxScore.awayTeam.score)) {
                    finalGameHomeTeamScore.setTextColor(card.style.getCardPrimaryTextColor(context))
                    finalGameAwayTeamScore.setTextColor(card.style.getCardPrimaryTextColor(context))

                    finalGameHomeTeamWinIndicator.hide()
                    finalGameAwayTeamWinIndicator.hide()
                }
                else {
                    finalGameAwayTeamScore.setTextColor(card.style.getCardPrimaryTextColor(context))
                    finalGameHomeTeamScore.setTextColor(card.style.getCardBorderColor(context))

                    finalGameAwayTeamWinIndicator.show()
                    finalGameHomeTeamWinIndicator.hide()
                }

                finalGameHomeTeamRecord.setText(boxScore.homeTeam.record)
                finalGameAwayTeamRecord.setText(boxScore.awayTeam.record)

                // The text is set after the colors, but the order does not matter because the two
                // calls change independent properties.
                finalGameHomeTeamScore.setText(boxScore.homeTeam.score)
                finalGameAwayTeamScore.setText(boxScore.awayTeam.score)

                // The final layout's name fields show tri-codes, not full names.
                finalGameHomeTeamName.setText(boxScore.homeTeam.triCode)
                finalGameAwayTeamName.setText(boxScore.awayTeam.triCode)

                addButtonsForLiveFinalState(boxScore.headlineButtons, finalButtonsContainer, card.style)
            }

            else -> {
                // By the time this throws, the analytics override and the tap action are already
                // set, but no container's visibility has changed.
                throw IllegalArgumentException("Invalid Game state in BoxScoreData for D13 card")
            }
        }
    }

    /**
     * Replaces the container's background with a new rectangular gradient from color to black on
     * every call. GradientDrawable's default orientation is top to bottom, so color sits at the
     * top.
     */
    fun applyGradient(color : Int, container: ViewGroup){
        val gd = GradientDrawable()
        gd.shape = GradientDrawable.RECTANGLE
        gd.colors = intArrayOf(color, Color.BLACK)
        container.background = gd
    }

    /**
     * Applies the primary text color to the final and live scores, records, quarter, clock and
     * difference views. Pregame views are colored by the background hooks instead. bindStatsCard
     * then overrides the final score colors by outcome.
     */
    override fun updateCardPrimaryTextColor(cardPrimaryTextColor: Int) {
        finalStateIndicator.setTextColor(cardPrimaryTextColor)

        finalGameAwayTeamScore.setTextColor(cardPrimaryTextColor)
        finalGameHomeTeamScore.setTextColor(cardPrimaryTextColor)

        liveGameAwayTeamScore.setTextColor(cardPrimaryTextColor)
        liveGameHomeTeamScore.setTextColor(cardPrimaryTextColor)

        finalGameAwayTeamRecord.setTextColor(cardPrimaryTextColor)
        finalGameHomeTeamRecord.setTextColor(cardPrimaryTextColor)

        liveGameQuarter.setTextColor(cardPrimaryTextColor)
        liveGameClock.setTextColor(cardPrimaryTextColor)

        liveGameDiffValue.setTextColor(cardPrimaryTextColor)
        liveGameDiffText.setTextColor(cardPrimaryTextColor)
    }

    /**
     * Tints the live indicator and both win indicators; bindStatsCard decides which win indicator
     * is shown.
     */
    override fun updateCardPrimaryTintColor(cardPrimaryTintColor: Int) {
        liveIndicator.setColorFilter(cardPrimaryTintColor)

        finalGameHomeTeamWinIndicator.setColorFilter(cardPrimaryTintColor)
        finalGameAwayTeamWinIndicator.setColorFilter(cardPrimaryTintColor)
    }

    /**
     * After the base class draws the background and border, every pregame text and icon takes the
     * card background color, not the primary text color.
     */
    override fun updateBackgroundAndBorderColor(cardBGColor: Int, cardBorderColor: Int, cardBorderWidth: Int) {
        super.updateBackgroundAndBorderColor(cardBGColor, cardBorderColor, cardBorderWidth)

        preGameTVText.setTextColor(cardBGColor)
        preGameRadioText.setTextColor(cardBGColor)
        preGameVenueText.setTextColor(cardBGColor)
        preGameTVIcon.setColorFilter(cardBGColor)
        preGameRadioIcon.setColorFilter(cardBGColor)
        preGameVenueIcon.setColorFilter(cardBGColor)
        preGameDate.setTextColor(cardBGColor)
        preGameAwayTeamRecord.setTextColor(cardBGColor)
        preGameHomeTeamRecord.setTextColor(cardBGColor)
        preGameHomeTeamName.setTextColor(cardBGColor)
        preGameAwayTeamName.setTextColor(cardBGColor)
    }

    /**
     * Repeats the recoloring in updateBackgroundAndBorderColor, so pregame views match whether the
     * card uses a plain background or an image.
     */
    override fun updateCardBackgroundImage(cardBGImageUrl: String, cardBGColor: Int, cardBorderColor: Int, cardBorderWidth: Int) {
        super.updateCardBackgroundImage(cardBGImageUrl, cardBGColor, cardBorderColor, cardBorderWidth)

        preGameTVText.setTextColor(cardBGColor)
        preGameRadioText.setTextColor(cardBGColor)
        preGameVenueText.setTextColor(cardBGColor)
        preGameTVIcon.setColorFilter(cardBGColor)
        preGameRadioIcon.setColorFilter(cardBGColor)
        preGameVenueIcon.setColorFilter(cardBGColor)
        preGameDate.setTextColor(cardBGColor)
        preGameAwayTeamRecord.setTextColor(cardBGColor)
        preGameHomeTeamRecord.setTextColor(cardBGColor)
        preGameHomeTeamName.setTextColor(cardBGColor)
        preGameAwayTeamName.setTextColor(cardBGColor)
    }

    /**
     * Clears the container and adds one view per headline button, with no limit on count. The
     * view's shape depends on which of title and ImageURL are non-blank: text only, image only, or
     * both in a horizontal row. A button with both blank adds nothing, and an empty list hides the
     * container instead.
     */
    fun addButtonsForLiveFinalState(buttons: ArrayList<BoxScoreData.HeadlineButton>, buttonsContainer: ViewGroup, style: Style) {
        if (buttons.size > 0) {
            buttonsContainer.removeAllViews()
            buttonsContainer.show()

            for (headlineButton in buttons) {
                if (!headlineButton.title.isNullOrBlank() && headlineButton.ImageURL.isNullOrBlank()) {
                    val linearTxt = FontTextView(context)
                    val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)

                    // Live and final buttons are spaced by 7 dp margins on the left and right and
                    // have no vertical margin.
                    lp.setMargins(UiUtils.dpToPixels(7), 0, UiUtils.dpToPixels(7), 0)
                    linearTxt.setLayoutParams(lp)
                    linearTxt.setPadding(
                        UiUtils.dpToPixels(10),
                        UiUtils.dpToPixels(5),
                        UiUtils.dpToPixels(10),
                        UiUtils.dpToPixels(5)
                    )
                    linearTxt.setTypeface(null, Typeface.BOLD)
                    linearTxt.text = headlineButton.title
                    // The text uses the card background color, drawn on a background built with
                    // the primary tint color as both of its colors.
                    linearTxt.setTextColor(style.getCardBGColor(context))

                    linearTxt.setOnClickListener {
                        // Links that isYCLink accepts go through the resolver with PUSH_TOP, which
                        // does nothing if get() returns null. Any other link opens WebActivity
                        // with the link's string form. Every clickable view below repeats this
                        // handler.
                        if (headlineButton.ycUrl.isYCLink()) {
                            YCUrlResolver.get()?.resolveUrl(headlineButton.ycUrl, context, URLResolver.LaunchType.PUSH_TOP)
                        }
                        else {
                            val intent = Intent(context, WebActivity::class.java)
                            intent.putExtra("YinzMenuActivity url param", headlineButton.ycUrl.toStringUrl())
                            context.startActivity(intent)
                        }
                    }

                    val txtBG = GradientDrawable()
                    linearTxt.setBackground(txtBG.getStyledRectangleDrawable(
                        style.getCardPrimaryTintColor(context),
                        style.getCardPrimaryTintColor(context),
                        0,
                        20
                    ))
                    buttonsContainer.addView(linearTxt)
                } else if (headlineButton.title.isNullOrBlank() && !headlineButton.ImageURL.isNullOrBlank()
                ) {
                    val linearImg = ImageView(context)
                    // The image button has a fixed size of 40 by 30 dp. The image URL is loaded as
                    // given, without the trim applied to logo URLs.
                    val lp = LinearLayout.LayoutParams(UiUtils.dpToPixels(40), UiUtils.dpToPixels(30))

                    lp.setMargins(UiUtils.dpToPixels(7), 0, UiUtils.dpToPixels(7), 0)
                    linearImg.setLayoutParams(lp)
                    linearImg.setPadding(
                        UiUtils.dpToPixels(10),
                        UiUtils.dpToPixels(5),
                        UiUtils.dpToPixels(10),
                        UiUtils.dpToPixels(5)
                    )
                    Picasso.get().load(headlineButton.ImageURL).into(linearImg)

                    linearImg.setOnClickListener {
                        if (headlineButton.ycUrl.isYCLink()) {
                            YCUrlResolver.get()?.resolveUrl(headlineButton.ycUrl, context, URLResolver.LaunchType.PUSH_TOP)
                        }
                        else {
                            val intent = Intent(context, WebActivity::class.java)
                            intent.putExtra("YinzMenuActivity url param", headlineButton.ycUrl.toStringUrl())
                            context.startActivity(intent)
                        }
                    }
                    val imgBG = GradientDrawable()
                    linearImg.setBackground(imgBG.getStyledRectangleDrawable(
                        style.getCardPrimaryTintColor(context),
                        style.getCardPrimaryTintColor(context),
                        0,
                        20
                    ))
                    buttonsContainer.addView(linearImg)
                } else if (!headlineButton.title.isNullOrBlank() && !headlineButton.ImageURL.isNullOrBlank()
                ) {
                    // For a title plus an image, the icon and text sit in a horizontal
                    // LinearLayout. The click handler is attached to the icon and to the text
                    // separately; the row itself has no listener.
                    val linear = LinearLayout(context)
                    val llBtn = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    linear.setLayoutParams(llBtn)
                    linear.setOrientation(LinearLayout.HORIZONTAL)

                    val linearImgIcon = ImageView(context)
                    val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UiUtils.dpToPixels(30))

                    lp.setMargins(0, 0, 0, 0)
                    linearImgIcon.setLayoutParams(lp)
                    // The icon has no right padding, so the text's 10 dp left padding alone
                    // separates icon and text.
                    linearImgIcon.setPadding(UiUtils.dpToPixels(10), UiUtils.dpToPixels(5), 0, UiUtils.dpToPixels(5))
                    Picasso.get().load(headlineButton.ImageURL).into(linearImgIcon)

                    linearImgIcon.setOnClickListener {
                        if (headlineButton.ycUrl.isYCLink()) {
                            YCUrlResolver.get()?.resolveUrl(headlineButton.ycUrl, context, URLResolver.LaunchType.PUSH_TOP)
                        }
                        else {
                            val intent = Intent(context, WebActivity::class.java)
                            intent.putExtra("YinzMenuActivity url param", headlineButton.ycUrl.toStringUrl())
                            context.startActivity(intent)
                        }
                    }
                    linear.addView(linearImgIcon)

                    val linearTxtIcon = FontTextView(context)
                    val lp2 = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                    lp2.setMargins(0, 0, 0, 0)
                    linearTxtIcon.setLayoutParams(lp2)
                    linearTxtIcon.setPadding(UiUtils.dpToPixels(10), UiUtils.dpToPixels(5), UiUtils.dpToPixels(10), UiUtils.dpToPixels(5))
                    linearTxtIcon.setTypeface(null, Typeface.BOLD)
                    linearTxtIcon.text = headlineButton.title
                    linearTxtIcon.setTextColor(style.getCardBGColor(context))

                    linearTxtIcon.setOnClickListener {
                        if (headlineButton.ycUrl.isYCLink()) {
                            YCUrlResolver.get()?.resolveUrl(headlineButton.ycUrl, context, URLResolver.LaunchType.PUSH_TOP)
                        }
                        else {
                            val intent = Intent(context, WebActivity::class.java)
                            intent.putExtra("YinzMenuActivity url param", headlineButton.ycUrl.toStringUrl())
                            context.startActivity(intent)
                        }
                    }
                    linear.addView(linearTxtIcon)

                    // The background goes on the row, so icon and text share one shape.
                    val priorityGD = GradientDrawable()
                    linear.setBackground(priorityGD.getStyledRectangleDrawable(
                        style.getCardPrimaryTintColor(context),
                        style.getCardPrimaryTintColor(context),
                        0,
                        20
                    ))
                    buttonsContainer.addView(linear)
                }
            }
        }
        else {
            // With no buttons, the container is only hidden.
            buttonsContainer.hide()
        }
    }

    /**
     * Works like addButtonsForLiveFinalState, but caps the count at two and uses different spacing
     * and backgrounds. Text and combined buttons get a background built from Color.TRANSPARENT and
     * the card background color with 2, where the live and final version passes the tint color
     * twice with 0. Image-only buttons get no background at all.
     */
    fun addButtonsForPreGameState(buttons: ArrayList<BoxScoreData.HeadlineButton>, buttonsContainer: ViewGroup, style: Style) {
        if (buttons.size > 0) {
            var i = 0

            buttonsContainer.removeAllViews()
            buttonsContainer.show()

            // only the first two entries are considered
            for (headlineButton in buttons) {
                // i counts the entries already taken: it is 0 and then 1 for the first two
                // entries, and the third entry sees 2 and stops the loop. An entry with both title
                // and image blank still uses one of the two slots without adding a view.
                if (i > 1)
                    break
                i++

                if (!headlineButton.title.isNullOrBlank() && headlineButton.ImageURL.isNullOrBlank()) {
                    val linearTxt = FontTextView(context)
                    val lp = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    // Pregame buttons use only a 7 dp bottom margin, unlike the side margins of
                    // the live and final buttons.
                    lp.setMargins(0, 0, 0, UiUtils.dpToPixels(7))
                    linearTxt.setLayoutParams(lp)
                    linearTxt.setPadding(
                        UiUtils.dpToPixels(10), UiUtils.dpToPixels(5),
                        UiUtils.dpToPixels(10), UiUtils.dpToPixels(5)
                    )
                    linearTxt.setTypeface(null, Typeface.BOLD)
                    linearTxt.text = headlineButton.title
                    linearTxt.setTextColor(style.getCardBGColor(context))
                    linearTxt.setOnClickListener {
                        if (headlineButton.ycUrl.isYCLink()) {
                            YCUrlResolver.get()?.resolveUrl(headlineButton.ycUrl, context, URLResolver.LaunchType.PUSH_TOP)
                        }
                        else {
                            val intent = Intent(context, WebActivity::class.java)
                            intent.putExtra("YinzMenuActivity url param", headlineButton.ycUrl.toStringUrl())
                            context.startActivity(intent)
                        }
                    }
                    val txtBG = GradientDrawable()
                    linearTxt.setBackground(
                        txtBG.getStyledRectangleDrawable(
                            Color.TRANSPARENT,
                            style.getCardBGColor(context),
                            2,
                            20
                        )
                    )

                    buttonsContainer.addView(linearTxt)
                }

                else if (headlineButton.title.isNullOrBlank() && !headlineButton.ImageURL.isNullOrBlank()) {
                    val linearImg = ImageView(context)
                    val lp = LinearLayout.LayoutParams(UiUtils.dpToPixels(40), UiUtils.dpToPixels(30))

                    lp.setMargins(0, 0, 0, UiUtils.dpToPixels(7))
                    linearImg.setLayoutParams(lp)
                    linearImg.setPadding(
                        UiUtils.dpToPixels(10), UiUtils.dpToPixels(5),
                        UiUtils.dpToPixels(10), UiUtils.dpToPixels(5)
                    )
                    // As in the live and final builder, the image URL is loaded untrimmed into a
                    // fixed 40 by 30 dp view.
                    Picasso.get().load(headlineButton.ImageURL).into(linearImg)
                    linearImg.setOnClickListener {
                        if (headlineButton.ycUrl.isYCLink()) {
                            YCUrlResolver.get()?.resolveUrl(headlineButton.ycUrl, context, URLResolver.LaunchType.PUSH_TOP)
                        }
                        else {
                            val intent = Intent(context, WebActivity::class.java)
                            intent.putExtra("YinzMenuActivity url param", headlineButton.ycUrl.toStringUrl())
                            context.startActivity(intent)
                        }
                    }
                    // image-only buttons get no background
                    buttonsContainer.addView(linearImg)
                }

                else if (!headlineButton.title.isNullOrBlank() && !headlineButton.ImageURL.isNullOrBlank()) {
                    val linear = LinearLayout(context)
                    val llBtn = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                    // The row gets 7 dp padding on every side plus a 7 dp bottom margin, and the
                    // icon and text are centered vertically inside it.
                    llBtn.setMargins(0, 0, 0, UiUtils.dpToPixels(7))
                    linear.setPadding(
                        UiUtils.dpToPixels(7), UiUtils.dpToPixels(7),
                        UiUtils.dpToPixels(7), UiUtils.dpToPixels(7)
                    )
                    linear.setLayoutParams(llBtn)
                    linear.setOrientation(LinearLayout.HORIZONTAL)

                    val linearImgIcon = ImageView(context)
                    val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UiUtils.dpToPixels(30))

                    // The icon has a 7 dp left margin and the text has 7 dp on both sides, which
                    // leaves 7 dp between icon and text.
                    lp.setMargins(UiUtils.dpToPixels(7), 0, 0, 0)
                    lp.gravity = Gravity.CENTER_VERTICAL
                    linearImgIcon.setLayoutParams(lp)
                    Picasso.get().load(headlineButton.ImageURL).into(linearImgIcon)
                    linearImgIcon.setOnClickListener {
                        if (headlineButton.ycUrl.isYCLink()) {
                            YCUrlResolver.get()?.resolveUrl(headlineButton.ycUrl, context, URLResolver.LaunchType.PUSH_TOP)
                        }
                        else {
                            val intent = Intent(context, WebActivity::class.java)
                            intent.putExtra("YinzMenuActivity url param", headlineButton.ycUrl.toStringUrl())
                            context.startActivity(intent)
                        }
                    }
                    linear.addView(linearImgIcon)

                    val linearTxtIcon = FontTextView(context)
                    val lp2 = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    lp2.setMargins(UiUtils.dpToPixels(7), 0, UiUtils.dpToPixels(7), 0)
                    lp2.gravity = Gravity.CENTER_VERTICAL
                    linearTxtIcon.setLayoutParams(lp2)
                    linearTxtIcon.setTypeface(null, Typeface.BOLD)
                    linearTxtIcon.text = headlineButton.title
                    linearTxtIcon.setTextColor(style.getCardBGColor(context))

                    linearTxtIcon.setOnClickListener {
                        if (headlineButton.ycUrl.isYCLink()) {
                            YCUrlResolver.get()?.resolveUrl(headlineButton.ycUrl, context, URLResolver.LaunchType.PUSH_TOP)
                        }
                        else {
                            val intent = Intent(context, WebActivity::class.java)
                            intent.putExtra("YinzMenuActivity url param", headlineButton.ycUrl.toStringUrl())
                            context.startActivity(intent)
                        }
                    }
                    linear.addView(linearTxtIcon)

                    val priorityGD = GradientDrawable()
                    // The same transparent and card background color shape as the text-only
                    // button, applied to the whole row.
                    linear.setBackground(priorityGD.getStyledRectangleDrawable(Color.TRANSPARENT, style.getCardBGColor(context), 2, 20))

                    buttonsContainer.addView(linear)
                }
            }
        }
        else {
            // With no buttons, the container is only hidden.
            buttonsContainer.hide()
        }
    }
}
