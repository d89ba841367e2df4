/*
 * Fills one schedule card from a game item and colors it from the card's style. bind first calls
 * the base bind, pulls the schedule item out of the card and starts the opponent logo load. It
 * then switches views on or off and sets their text and weight by game type, fills the date, and
 * ends with updateStylingByGameState. That method paints the text and a rounded, bordered
 * background for the same type. All views are looked up once when the holder is built, and each
 * bind writes into those same fields.
 */
package com.belravel.nba.mobile.home.recycler.scheduleviewholders

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView

import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.makeInvisible
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.DateFormatter
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.schedule.data.ScheduleGame
import com.belravel.nba.mobile.util.LogoFactory
import com.belravel.nba.mobileapp.R

/**
 * Covers four game types: live, upcoming, finished and bye week. Each type has its own mix of
 * shown views, and finished games use bold text.
 */
class ScheduleD2ViewHolder(itemView: View): BaseScheduleViewHolder(itemView) {

    /**
     * These lookups run once in the constructor, so every later bind only changes the state of
     * these views and never searches the layout again.
     */
    private val opponentLogo: ImageView = itemView.findViewById(R.id.card_schedule_new_opponent_logo)
    private val gameDate: FontTextView = itemView.findViewById(R.id.card_schedule_new_date)
    private val opponentNameFinalState: FontTextView = itemView.findViewById(R.id.card_schedule_new_opponent_name_final_state)
    private val opponentNamePreGameState: FontTextView = itemView.findViewById(R.id.card_schedule_new_opponent_name_pregame_state)
    private val scheduledGameVs: FontTextView = itemView.findViewById(R.id.card_schedule_new_scheduled_game_vs)
    private val finalGameVs: FontTextView = itemView.findViewById(R.id.card_schedule_new_final_game_vs)
    private val resultScore: FontTextView = itemView.findViewById(R.id.card_schedule_new_result_score)
    private val liveGameIndicator: ViewGroup = itemView.findViewById(R.id.card_schedule_new_live_icon_container)
    private val liveIndicatorText: FontTextView = itemView.findViewById(R.id.card_schedule_new_live_indicator)
    private val byeWeekIndicatorText: FontTextView = itemView.findViewById(R.id.card_schedule_new_bye_week_text)
    private val byeWeekIndicator: ViewGroup = itemView.findViewById(R.id.card_schedule_new_bye_week_indicator)


    /**
     * Stops quietly after the base bind when the card has no data or Card.getScheduleItem returns
     * null, and leaves the views as they were. Otherwise it goes in this order: logo, per-type
     * content, date, and styling last.
     */
    override fun bind(card: ShadowCard) {
        super.bind(card)
        card.data?.let {
            Card.getScheduleItem(card)?.let {

                // A null or blank URL starts no load, so the image view keeps whatever it showed
                // before. The URL is trimmed before being passed to Picasso. noPlaceholder means
                // no placeholder image is put in while the load runs.
                LogoFactory.logoUrl(it.opponent.tricode, LogoFactory.BackgroundType.LIGHT)?.let { url ->
                    if (!url.isNullOrBlank()) {
                        Picasso.get().load(url.trim()).noPlaceholder().into(opponentLogo)
                    }
                }

                // Each branch sets visibility on the views it uses, so a view shown by an earlier
                // bind of another type is switched off. The bye branch uses makeInvisible for some
                // views instead of hide.
                when (it.type) {
                    // The live game shows the opponent through the final-state name view, in
                    // normal weight, next to the live indicator. No score is shown.
                    ScheduleGame.Type.CURRENT -> {
                        liveGameIndicator.show()
                        opponentNamePreGameState.hide()
                        opponentNameFinalState.text = it.opponent.tricode
                        opponentNameFinalState.setTypeface(opponentNameFinalState.typeface, Typeface.NORMAL)
                        opponentNameFinalState.show()
                        scheduledGameVs.hide()
                        finalGameVs.text = getVsTextFromGameState(it.home)
                        finalGameVs.setTypeface(finalGameVs.typeface, Typeface.NORMAL)
                        gameDate.setTypeface(gameDate.typeface, Typeface.NORMAL)
                        finalGameVs.show()
                        resultScore.hide()
                        opponentLogo.show()
                        byeWeekIndicator.hide()
                    }
                    // An upcoming game uses the separate pre-game name view and vs view, and hides
                    // the final-state pair.
                    ScheduleGame.Type.SCHEDULED -> {
                        finalGameVs.hide()
                        opponentNamePreGameState.text = it.opponent.tricode
                        opponentNamePreGameState.setTypeface(opponentNamePreGameState.typeface, Typeface.NORMAL)
                        opponentNamePreGameState.show()
                        opponentNameFinalState.hide()
                        resultScore.hide()
                        scheduledGameVs.text = getVsTextFromGameState(it.home)
                        scheduledGameVs.setTypeface(scheduledGameVs.typeface, Typeface.NORMAL)
                        gameDate.setTypeface(gameDate.typeface, Typeface.NORMAL)
                        scheduledGameVs.show()
                        liveGameIndicator.hide()
                        opponentLogo.show()
                        byeWeekIndicator.hide()
                    }
                    // A finished game uses bold for the name, vs text, score and date. The same
                    // views are set back to normal weight in the other branches.
                    ScheduleGame.Type.FINAL -> {
                        opponentNameFinalState.text = it.opponent.tricode
                        opponentNameFinalState.setTypeface(opponentNameFinalState.typeface, Typeface.BOLD)
                        opponentNameFinalState.show()
                        opponentNamePreGameState.hide()
                        finalGameVs.text = getVsTextFromGameState(it.home)
                        finalGameVs.setTypeface(finalGameVs.typeface, Typeface.BOLD)
                        val result = it.resultToString
                        var home: String
                        var away: String
                        // The scores are reordered so the team's own score always comes first. For
                        // an away game with home_score "98" and away_score "104", home becomes
                        // "104" and away becomes "98", giving "<result> 104-98".
                        if (it.home){
                            home = it.home_score
                            away = it.away_score
                        }
                        else{
                            home = it.away_score
                            away = it.home_score
                        }
                        resultScore.text = "$result $home-$away"
                        resultScore.setTypeface(resultScore.typeface, Typeface.BOLD)
                        gameDate.setTypeface(gameDate.typeface, Typeface.BOLD)
                        resultScore.show()
                        liveGameIndicator.hide()
                        opponentLogo.show()
                        byeWeekIndicator.hide()
                    }
                    // A bye week has no opponent, so the logo is hidden and the date view shows
                    // the week label in place of a date.
                    ScheduleGame.Type.BYE -> {
                        opponentLogo.hide()
                        byeWeekIndicator.show()
                        opponentNameFinalState.makeInvisible()
                        scheduledGameVs.makeInvisible()
                        resultScore.makeInvisible()
                        liveGameIndicator.hide()
                        finalGameVs.hide()
                        gameDate.text = it.weekLabel
                        gameDate.setTypeface(gameDate.typeface, Typeface.NORMAL)
                    }
                    else -> Log.w("Schedule", "Unknown game type:${it.type}")

                }
                // Skipped for bye weeks so that the week label set above is not overwritten by a
                // date.
                if (it.type != ScheduleGame.Type.BYE) {

                    // A TBA game shows the card_schedule_tbd string. If formatting dateObject
                    // throws any exception, the preformatted date_formatted string is shown
                    // instead.
                    try {
                        if (it.isTBA) {
                            gameDate.text =
                                context.resources.getString(R.string.card_schedule_tbd)
                        } else {
                            gameDate.text = DateFormatter.formatDate(
                                it.dateObject,
                                DateFormatter.DATE_FORMATTER_MONTH_DAY_ONLY_SEPARATOR
                            )
                        }
                    } catch (e: Exception) {
                        DLog.e("Invalid date format in Media Card. Using default format", e)
                        gameDate.text = it.date_formatted
                    }
                }
                // Runs after content is set, using the same type, so the colors match the views
                // just made visible.
                updateStylingByGameState(it.type, card.style)
            }
        }
    }

    /**
     * Builds a new drawable on every call, because the fill color depends on the style and the
     * type. Finished games get the primary tint fill with tint text. The other handled types get
     * the card background fill with secondary text.
     */
    fun updateStylingByGameState(state: ScheduleGame.Type, style: Style){

        /*
            Background gradient is created and applied in code because the solid color is dynamic and colors
            are pulled from the style object.
         */

        val roundedBackground = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
        }
        // The eight values are x and y radii for the four corners in turn. Each is the style's
        // radius converted from dp to pixels, so all corners round the same.
        roundedBackground.cornerRadii =  floatArrayOf((UiUtils.dpToPixels(style.cardCornerRadius.radiusInDp)).toFloat(), (UiUtils.dpToPixels(style.cardCornerRadius.radiusInDp)).toFloat(), (UiUtils.dpToPixels(style.cardCornerRadius.radiusInDp)).toFloat(), (UiUtils.dpToPixels(style.cardCornerRadius.radiusInDp).toFloat()), (UiUtils.dpToPixels(style.cardCornerRadius.radiusInDp)).toFloat(), (UiUtils.dpToPixels(style.cardCornerRadius.radiusInDp)).toFloat(), (UiUtils.dpToPixels(style.cardCornerRadius.radiusInDp)).toFloat(), (UiUtils.dpToPixels(style.cardCornerRadius.radiusInDp).toFloat()))
        // Draws a 1dp border in the style's border color around the rounded shape.
        roundedBackground.setStroke(UiUtils.dpToPixels(1),style.getCardBorderColor(context))
        when (state) {

            ScheduleGame.Type.CURRENT -> {
                liveIndicatorText.setTextColor(style.getCardSecondaryTextColor(context))
                gameDate.setTextColor(style.getCardSecondaryTextColor(context))
                finalGameVs.setTextColor(style.getCardSecondaryTextColor(context))
                opponentNameFinalState.setTextColor(style.getCardSecondaryTextColor(context))
                roundedBackground.setColor(style.getCardBGColor(context))

            }
            ScheduleGame.Type.FINAL -> {
                roundedBackground.setColor(style.getCardPrimaryTintColor(context))
                gameDate.setTextColor(style.getCardPrimaryTintTextColor(context))
                finalGameVs.setTextColor(style.getCardPrimaryTintTextColor(context))
                opponentNameFinalState.setTextColor(style.getCardPrimaryTintTextColor(context))
                resultScore.setTextColor(style.getCardPrimaryTintTextColor(context))
            }
            ScheduleGame.Type.SCHEDULED -> {
                roundedBackground.setColor(style.getCardBGColor(context))
                opponentNamePreGameState.setTextColor(style.getCardSecondaryTextColor(context))
                gameDate.setTextColor(style.getCardSecondaryTextColor(context))
                scheduledGameVs.setTextColor(style.getCardSecondaryTextColor(context))
            }
            ScheduleGame.Type.BYE ->{
                roundedBackground.setColor(style.getCardBGColor(context))
                gameDate.setTextColor(style.getCardSecondaryTextColor(context))
                byeWeekIndicatorText.setTextColor(style.getCardSecondaryTextColor(context))
            }
            else -> {}
        }

        // The background is set only when container is non-null. The cast of itemView to CardView
        // throws a ClassCastException if the root view is not a CardView.
        container?.background = roundedBackground
        (itemView as CardView).radius = style.cardCornerRadius.radiusInDp.toFloat()
    }

    /**
     * Home games read card_schedule_vs_lower and away games read card_schedule_at_symb from
     * resources, both for the current context.
     */
    fun getVsTextFromGameState(isHome: Boolean): String{
       return if (isHome) {
           context.resources.getString(R.string.card_schedule_vs_lower)
       } else {
           context.resources.getString(R.string.card_schedule_at_symb)
       }
    }

    /**
     * Colors and radius for this card come from updateStylingByGameState, which reads the style
     * for the current game type. The values passed in here are ignored.
     */
    override fun updateBackgroundAndBorderColor(
        cardBGColor: Int,
        cardBorderColor: Int,
        borderRadius: Int
    ) {
        // not using this method in this viewHolder
    }


}
