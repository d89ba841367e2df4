/*
 * Turns a LiveActivity into the expanded and collapsed RemoteViews of a sports-score notification
 * for seven scoreboard type strings. When the tickets binding accepts the activity, both builders
 * hand off to it. Otherwise the expanded view is filled from one small layout in a fixed order:
 * team slots, title texts, scores, sponsor, then a bottom panel chosen by game state (PRE, LIVE or
 * POST). Each step maps home and away data to left or right through homeTeamOnLeft, so home lands
 * on the left when it is true. The collapsed view is the expanded one with the button frame and
 * sponsor image hidden.
 */
package com.alletec.livenotifications.viewbuilder

import android.content.Context
import android.util.Size
import android.view.View
import android.widget.RemoteViews
import com.alletec.livenotifications.GameState
import com.alletec.livenotifications.GameState.LIVE
import com.alletec.livenotifications.GameState.POST
import com.alletec.livenotifications.GameState.PRE
import com.alletec.livenotifications.LiveActivitiesManager
import com.alletec.livenotifications.LiveActivity
import com.alletec.livenotifications.R
import com.alletec.livenotifications.viewbuilder.BindingUtil.hideViews
import com.alletec.livenotifications.viewbuilder.BindingUtil.makeColoredImage
import com.alletec.livenotifications.viewbuilder.BindingUtil.setBitmapUrl
import com.alletec.livenotifications.viewbuilder.BindingUtil.setClickLink
import com.alletec.livenotifications.viewbuilder.BindingUtil.setImageUri
import com.alletec.livenotifications.viewbuilder.BindingUtil.setTextOrGone
import com.alletec.livenotifications.viewbuilder.BindingUtil.toHH_MMString
import com.belravel.common.android.ui.UiUtils
import java.text.DateFormat

/**
 * Holds the Context used for the package name, strings, colors and images, and the helper that
 * supplies a team color by tricode when the activity carries none.
 */
class ScoreBinding(
    val cont: Context,
    val helper: LiveActivitiesManager.LiveActivitiesHelper,
) : NotificationViewBuilder {

    /**
     * Created once per binding and asked first by both build methods, so ticket handling takes
     * precedence over every scoreboard layout.
     */
    val tickets = TicketsBinding(this)
    /**
     * Matches the type string exactly against the seven companion constants; any other value,
     * including a near spelling, returns false.
     */
    override fun isSupported(act: LiveActivity): Boolean {
        return act.liveActivityType in
                listOf(TYPE_NFLSTYLE, TYPE_NBAStyle, TYPE_MLS_STYLE, NWSLStyleScoreBoard, TYPE_MFF_STYLE, FAStyleScoreBoard, NHLStyleScoreBoard)
    }
    
    /**
     * Each call builds a new RemoteViews tree from scratch, so no state carries over between
     * notification updates.
     */
    override suspend fun buildExpandedView(act: LiveActivity): RemoteViews {
        if (tickets.shouldUseTickets(act)) {
            return tickets.buildExpandedView(act)
        }
        val ret = RemoteViews(
            cont.packageName,
            R.layout.live_activityies_notification_small
        )

        bindLeftAndRightTeams(ret, act)

        setTitles(ret, act)

        setScores(ret, act)

        // sponsor only on live, and final screens
        if (act.contentState?.gameState in listOf(LIVE, POST)) {
            ret.setImageUri(
                cont,
                R.id.sponsor,
                act.sponsorImageURL,
                act.sponsorImageDarkModeURL
            )
        } else {
            // A null contentState gives a null state, which is not in the LIVE/POST list, so the
            // sponsor is also removed in that case.
            ret.setViewVisibility(R.id.sponsor, View.GONE)
        }
        
        // Null means no contentState or a state other than PRE, LIVE or POST; the frame is then
        // left without a child.
        val bottom = createBottomView(act)
        if (bottom != null) {
            ret.addView(R.id.additonal_buttons_frame, bottom)
        }

        // The whole root layout opens the state's deeplink, so the post-game buttons and the
        // pre-game sponsor region sit on top of this wider target.
        ret.setClickLink(
            cont,
            R.id.live_activities_notification_small,
            act.contentState?.deeplink
        )

        return ret
    }
    /**
     * Builds the complete expanded view, bottom panel included, and only then hides the frame and
     * sponsor, so both layouts always share the same team, title and score content.
     */
    override suspend fun buildCollapsedView(act: LiveActivity): RemoteViews {
        if (tickets.shouldUseTickets(act)) {
            return tickets.buildCollapsedView(act)
        }
        val ret = buildExpandedView(act)
        ret.hideViews(R.id.additonal_buttons_frame, R.id.sponsor)
        return ret
    }
    
    /**
     * Both slash backgrounds are tinted bitmaps of a 50dp square. Colors and logos follow one side
     * rule. With homeTeamOnLeft false, the left slash uses awayTeamColorInt, or, if that is null,
     * the helper's color for awayTeamTricode.
     */
    private fun bindLeftAndRightTeams(ret: RemoteViews, act: LiveActivity) {
        // set the team background images and foreground icons. Note that we have to support the left and right expanded view and both collapsed views as well
        // which makes this assymetric expanded view a little tricky
        val size = UiUtils.dpToPixels(50)
        val imageSize = Size(size, size)

        val teamLeftColor =
            if (act.homeTeamOnLeft)
                act.homeTeamColorInt
            else
                act.awayTeamColorInt

        val teamRightColor =
            if (act.homeTeamOnLeft)
                act.awayTeamColorInt
            else
                act.homeTeamColorInt

        ret.setImageViewBitmap(
            R.id.left_team_background,
            cont.makeColoredImage(
                R.drawable.live_activities_notification_slash_left,
                (teamLeftColor ?: helper.getPrimaryColorForTricode(if (act.homeTeamOnLeft) act.homeTeamTricode else act.awayTeamTricode)),
                imageSize
            )
        )

        ret.setImageViewBitmap(
            R.id.right_team_background,
            cont.makeColoredImage(
                R.drawable.live_activities_notification_slash_right,
                (teamRightColor ?: helper.getPrimaryColorForTricode(if (act.homeTeamOnLeft) act.awayTeamTricode else act.homeTeamTricode)),
                imageSize
            )
        )

        // Logos use the same side mapping as the colors above, so a team's icon always sits on its
        // own colored slash.
        ret.setBitmapUrl(
            cont, R.id.left_team_foreground,
            if (act.homeTeamOnLeft)
                act.homeTeamImageURL
            else
                act.awayTeamImageURL
        )


        ret.setBitmapUrl(
            cont, R.id.right_team_foreground,
            if (act.homeTeamOnLeft) act.awayTeamImageURL else act.homeTeamImageURL
        )
    }
    /**
     * Fills four text rows, each computed as one expression and passed to setTextOrGone. Top row:
     * aggregate score for the four soccer-style types when LIVE; the full date when PRE; otherwise
     * empty. The PRE branch can use !! because a matched state implies a non-null contentState.
     * Bottom small row: description when LIVE, venue name when PRE. That LIVE type list holds all
     * seven supported types, so the time-remaining fallback is reached only for a type outside
     * them.
     */
    private fun setTitles(ret: RemoteViews, act: LiveActivity) {
        // set the titles.
        (if (act.contentState?.gameState == LIVE)
            if (act.liveActivityType in listOf(NWSLStyleScoreBoard, TYPE_MFF_STYLE, TYPE_MLS_STYLE, FAStyleScoreBoard) &&
                act.contentState != null
            ) {
                // Empty when both aggregates are blank; otherwise the left team's aggregate comes
                // first. Example: home 3, away 2 with home on the right formats as 2 then 3.
                if (act.contentState.homeAggregateScore.isNullOrBlank() && act.contentState.awayAggregateScore.isNullOrBlank()) {
                    ""
                } else if (act.homeTeamOnLeft)
                    cont.getString(
                        R.string.live_activities_agg,
                        act.contentState.homeAggregateScore,
                        act.contentState.awayAggregateScore
                    )
                else
                    cont.getString(
                        R.string.live_activities_agg,
                        act.contentState.awayAggregateScore,
                        act.contentState.homeAggregateScore
                    )
            } else {
                ""
            }
        else if (act.contentState?.gameState == PRE)
            DateFormat.getDateInstance(DateFormat.FULL).format(act.contentState!!.startTimeDate)
        else
            "")
        .also { ret.setTextOrGone(R.id.light_bold_medium_text, it) }

        (
                if (act.contentState?.gameState == LIVE)
                    act.contentState?.let {it.playPeriodTimeRemaining.toHH_MMString()} + " • " + act.contentState!!.playPeriod
                else if (act.contentState?.gameState == POST)
                    if(act.liveActivityType in listOf(NWSLStyleScoreBoard, TYPE_MFF_STYLE, TYPE_NBAStyle, TYPE_MLS_STYLE, FAStyleScoreBoard))
                    {
                        // In POST the listed types, NBA included, show the server description,
                        // while NFL and NHL show the final or final-OT string chosen by the
                        // overtime flag. In LIVE the row reads as time remaining, a bullet, then
                        // playPeriod.
                        act.contentState?.description
                    }
                    else
                    {
                        (if (act.contentState?.overtime == true) cont.getString(R.string.live_activities_final_ot) else cont.getString(R.string.live_activities_final))
                    }
                else
                    ""
                ).also { ret.setTextOrGone(R.id.medium_dark_bold_text, it) }

        // The start time of the game
        val st =
            if (act.contentState?.gameState == PRE)
                // Only PRE shows the short start time; every other state passes an empty string.
                DateFormat.getTimeInstance(DateFormat.SHORT).format(act.contentState!!.startTimeDate)
            else
                ""

        ret.setTextOrGone(R.id.big_dark_bold_text, st)

        // the description or time remaining in a live game, or the venue name before the game
        (
                if (act.contentState?.gameState == LIVE)
                    if (act.liveActivityType in listOf(
                            NHLStyleScoreBoard,
                            NWSLStyleScoreBoard,
                            TYPE_MFF_STYLE,
                            TYPE_NFLSTYLE,
                            TYPE_NBAStyle,
                            TYPE_MLS_STYLE,
                            FAStyleScoreBoard
                        )
                    )
                        act.contentState?.description
                    else
                        act.contentState?.let {it.playPeriodTimeRemaining.toHH_MMString()}
                else if (act.contentState?.gameState == PRE)
                    act.venueName
                else
                    ""
                ).also { ret.setTextOrGone(R.id.light_small_text, it) }
    }
    /**
     * Scores are hidden before the game and otherwise placed by side. Possession is shown only for
     * NFL while LIVE; penalties only for the soccer-style types. The loser's score is recolored
     * after the game, and timeout bars are drawn only for non-soccer types while LIVE.
     */
    private fun setScores(ret: RemoteViews, act: LiveActivity) {
        // show the scores (but only if we have them)
        if (act.contentState?.gameState == PRE) {
            ret.hideViews(R.id.left_team_score, R.id.right_team_score)
        } else {
            ret.setTextOrGone(
                R.id.left_team_score, if (act.homeTeamOnLeft)
                    act.contentState?.homeTeamScore
                else
                    act.contentState?.awayTeamScore
            )

            ret.setTextOrGone(
                R.id.right_team_score,
                if (act.homeTeamOnLeft)
                    act.contentState?.awayTeamScore
                else
                    act.contentState?.homeTeamScore
            )
        }
        // show the possession indicator for the left and right team
        if (act.contentState?.gameState == LIVE && act.liveActivityType == TYPE_NFLSTYLE) {
            // Left is visible when homeTeamOnLeft equals homeHasPossession. Example: home on left
            // with possession true gives left VISIBLE and right INVISIBLE. A null
            // homeHasPossession matches neither side, so both stay INVISIBLE; INVISIBLE keeps
            // their space in the layout.
            ret.setViewVisibility(
                R.id.left_team_possesion_indicator,
                if (act.homeTeamOnLeft == act.contentState?.homeHasPossession) View.VISIBLE else View.INVISIBLE
            )
            ret.setViewVisibility(
                R.id.right_team_possesion_indicator,
                if (!act.homeTeamOnLeft == act.contentState?.homeHasPossession) View.VISIBLE else View.INVISIBLE
            )
        }
         else
          if (act.contentState?.gameState != GameState.PRE && act.liveActivityType in listOf(TYPE_MLS_STYLE, NWSLStyleScoreBoard, TYPE_MFF_STYLE, FAStyleScoreBoard)) {
                // The else-if chain means this branch runs only when the NFL possession branch did
                // not, and its type list excludes NFL anyway.
                ret.setViewVisibility(R.id.left_team_penalty,View.VISIBLE)
                ret.setTextViewText(R.id.left_team_penalty,act.contentState?.homePenaltyShots)
                ret.setViewVisibility(R.id.right_team_penalty,View.VISIBLE)
                ret.setTextViewText(R.id.right_team_penalty,act.contentState?.awayPenaltyShots)
          }
        // show which team lost
        if (act.contentState?.gameState == POST) {
            // Runs only when tie is exactly false; a null tie leaves both colors alone.
            // homeTeamWon false colors the home side. True or null colors the away side. Example:
            // home on right, homeTeamWon false gives right_team_score the lost color.
            if (act.contentState?.tie == false) {
                if (act.contentState?.homeTeamWon == false)
                    ret.setTextColor(
                        if (act.homeTeamOnLeft)
                            R.id.left_team_score
                        else
                            R.id.right_team_score,
                        cont.getColor(R.color.live_activities_score_lost_text_color)
                    );
                else
                    ret.setTextColor(
                        if (act.homeTeamOnLeft)
                            R.id.right_team_score
                        else
                            R.id.left_team_score,
                        cont.getColor(R.color.live_activities_score_lost_text_color)
                    );
            }
        }


        // Timeout indicators
        if (act.liveActivityType in listOf(TYPE_MLS_STYLE, NWSLStyleScoreBoard, TYPE_MFF_STYLE, FAStyleScoreBoard))
        { // these types never show timeout indicators
            ret.hideViews(R.id.left_team_timeouts, R.id.right_team_timeouts)
        } else if (act.contentState?.gameState == LIVE) {
            // The !! is safe here because reaching this branch required gameState to be LIVE,
            // which needs a non-null contentState.
            val leftTimeoutsLeft =
                if (act.homeTeamOnLeft)
                    act.contentState!!.homeNumberTimeOutsLeft
                else
                    act.contentState!!.awayNumberTimeOutsLeft

            setScoresTimeouts(act,this,ret, leftTimeoutsLeft, R.id.left_team_timeouts)

            val rightTimeoutsLeft =
                if (act.homeTeamOnLeft)
                    act.contentState!!.awayNumberTimeOutsLeft
                else
                    act.contentState!!.homeNumberTimeOutsLeft

            setScoresTimeouts(act,this,ret, rightTimeoutsLeft, R.id.right_team_timeouts)


        } else {
            ret.hideViews(R.id.left_team_timeouts, R.id.right_team_timeouts)
        }
    }

    /**
     * Appends one bar per timeout into the given container. Both call sites pass this as binding.
     */
    private fun setScoresTimeouts(
        activity: LiveActivity,
        binding: ScoreBinding,
        ret: RemoteViews,
        timeoutsLeft: Int,
        container: Int
    )
    {
        // Example: NFL with 1 left yields 3 bars, the first active and two inactive. NBA with 4
        // left yields 4 active bars. NHL falls to 0, so its container gets no children.
        val totalTimeouts = activity.getTotalTimeouts(timeoutsLeft);
        for (i in 0 until totalTimeouts)
        {
            // Each bar is a fresh RemoteViews holding an 8dp by 2dp tinted image; its index below
            // timeoutsLeft chooses the active color.
            ret.addView(container,
                RemoteViews(
                    binding.cont.packageName,
                    R.layout.live_activities_timeout_item)
                .also {
                    it.setImageViewBitmap(
                        R.id.timeout_item,
                        binding.cont.makeColoredImage(
                            R.drawable.live_activities_timeout,
                            binding.cont.getColor(
                                if (i < timeoutsLeft)
                                    R.color.live_activity_timeout_active
                                else
                                    R.color.live_activity_timeout_inactive
                            ),
                            Size(UiUtils.dpToPixels(8), UiUtils.dpToPixels(2))
                        )
                    )
                }
            )
        }
    }
    /**
     * Picks one bottom layout per game state. LIVE shows the last play, POST shows action buttons,
     * and PRE shows broadcast info with the sponsor.
     */
    private suspend fun createBottomView(act: LiveActivity) : RemoteViews? {
        // If live game state show the last play and which team had it.
        if (act.contentState?.gameState == LIVE) {
            return RemoteViews(
                cont.packageName,
                R.layout.live_activities_buttons_state_live
            ).also {

                // NFL and NBA skip this call, so their button_title keeps whatever the layout
                // defines.
                if (act.liveActivityType != TYPE_NFLSTYLE  &&  act.liveActivityType != TYPE_NBAStyle)
                    it.setTextOrGone(R.id.button_title, act.contentState?.let { state -> state.lastPlayEventTimeStamp.toHH_MMString() })


                // A lastPlayEventWasHome of false or null both show the away team's image.
                it.setBitmapUrl(
                    cont, R.id.button_icon,
                    if (act.contentState?.lastPlayEventWasHome == true) act.homeTeamImageURL else act.awayTeamImageURL
                )

                it.setTextOrGone(R.id.button_text, act.contentState?.lastPlayDescription)
            }

        } // If POST game state show the post game buttons.  The last state is to show Tv channel or radio station
        else if (act.contentState?.gameState == POST) {
            // One button per entry of postGameButtons, added in list order; an empty list gives a
            // parent with no buttons.
            return RemoteViews(
                cont.packageName,
                R.layout.live_activities_buttons_final_parent
            ).also { parent ->
                // show the buttons.
                act.postGameButtons.forEach {
                    val button = RemoteViews(
                        cont.packageName,
                        R.layout.live_activities_buttons_final_button
                    )
                    button.setTextOrGone(R.id.button, it.text)
                    button.setClickLink(cont, R.id.button, it.actionURL)
                    parent.addView(R.id.button_parents, button)
                }
            }
        } //  last state is pre game here we show the TV chennel and/or radio station (if they exist). :)
        else if (act.contentState?.gameState == PRE) {
            return RemoteViews(
                cont.packageName,
                R.layout.live_activities_buttons_state_pre
            ).also {
                it.setTextOrGone(R.id.tv_channel, act.tvChannel)
                it.setTextOrGone(R.id.radio_station, act.radioStation)
                // sponsor image and its click region
                it.setImageUri(
                    cont,
                    R.id.sponsor,
                    act.sponsorImageURL,
                    act.sponsorImageDarkModeURL
                )
                // The sponsor image and its click region are separate views, so the link covers
                // the region rather than the image itself.
                it.setClickLink(cont, R.id.sponsor_clickable_region, act.sponsorDeeplink)

            }
        }
        else {
            return null
        }
    }
    /**
     * These strings are the liveActivityType values matched throughout; the naming of the
     * constants is mixed but each value is used as stated.
     */
    companion object {
        const val TYPE_NFLSTYLE = "NFLStyleScoreBoard"
        const val TYPE_MLS_STYLE = "MLSStyleScoreBoard"
        const val TYPE_MFF_STYLE = "FMFStyleScoreBoard"
        const val TYPE_NBAStyle = "NBAStyleScoreBoard"
        const val NWSLStyleScoreBoard = "NWSLStyleScoreBoard"
        const val FAStyleScoreBoard = "FAStyleScoreBoard"
        const val NHLStyleScoreBoard = "NHLStyleScoreBoard"

        /**
         * Returns how many timeout bars to draw for a type: a fixed 3 for NFL, the remaining count
         * for NBA, and 0 for the soccer-style types and any other type. The argument is used only
         * for NBA.
         */
        fun LiveActivity.getTotalTimeouts(timeoutsRemaining: Int): Int
        {
            return when(liveActivityType){
                TYPE_MLS_STYLE -> 0
                NWSLStyleScoreBoard -> 0
                TYPE_MFF_STYLE -> 0
                FAStyleScoreBoard-> 0
                TYPE_NFLSTYLE -> 3
                TYPE_NBAStyle -> timeoutsRemaining
                else -> 0
            }
        }
    }

}
