/*
 * Binds a compact schedule card made of two text lines, the opponent logo and a bye-week
 * indicator, with the card background filled in the opponent's primary color. bind starts the logo
 * load, then sets the lines for each game type, toggles the logo and the indicator, and calls
 * updateCardBG for every type except BYE. getDateString supplies the TBA, formatted or fallback
 * date text used by several branches. The overridden updateBackgroundAndBorderColor applies the
 * background color argument to the text lines only.
 */
package com.belravel.nba.mobile.home.recycler.scheduleviewholders

import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView

import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.DateFormatter
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.schedule.data.ScheduleGame
import com.belravel.nba.mobile.util.LogoFactory
import com.belravel.nba.mobileapp.R

import java.util.Date

class ScheduleD21ViewHolder(itemView: View) : BaseScheduleViewHolder(itemView) {

    private val opponentLogo: ImageView = itemView.findViewById(R.id.card_schedule_new_opponent_logo)

    private val topLineText: FontTextView = itemView.findViewById(R.id.card_schedule_top_text)

    private val bottomLineText: FontTextView = itemView.findViewById(R.id.card_schedule_bottom_text)

    private val byeWeekIndicatorText: FontTextView = itemView.findViewById(R.id.card_schedule_new_bye_week_text)
    private val byeWeekIndicator: ViewGroup = itemView.findViewById(R.id.card_schedule_new_bye_week_indicator)


    override fun bind(card: ShadowCard) {
        super.bind(card)
        card.data?.let {
            val scheduleData = Card.getScheduleItem(card)
            scheduleData?.let {
                val imgUrl = LogoFactory.logoUrl(
                    scheduleData.opponent.tricode,
                    LogoFactory.BackgroundType.LIGHT
                )
                // The logo load starts for every type, including byes, where the logo is hidden
                // right after.
                imgUrl?.let { url ->
                    //Used to check blank url and loading no image for that.
                    if (url.isNotBlank()) {
                        Picasso.get()
                            .load(url.trim())
                            .noPlaceholder()
                            .into(opponentLogo)
                    }
                }
                // Bye rows hide the logo and the bottom line and show only the date on top; the
                // game branches show the logo, hide the indicator and repaint the background.
                when (scheduleData.type) {
                    ScheduleGame.Type.BYE -> {
                        opponentLogo.hide()
                        byeWeekIndicator.show()
                        bottomLineText.hide()
                        topLineText.setText(getDateString(scheduleData.dateObject, scheduleData.isTBA, scheduleData.date_formatted))
                    }
                    ScheduleGame.Type.SCHEDULED -> {
                        // For an away game against tricode ABC, the top line is the at_symbol
                        // string followed by ABC; a home game shows ABC alone, because
                        // getVsTextFromGameState returns an empty string for home.
                        topLineText.setText(getVsTextFromGameState(scheduleData.home) + scheduleData.opponent.tricode)
                        bottomLineText.setText(getDateString(scheduleData.dateObject, scheduleData.isTBA, scheduleData.date_formatted))
                        opponentLogo.show()
                        byeWeekIndicator.hide()
                        updateCardBG(card.style, scheduleData.opponent.tricode)
                    }
                    ScheduleGame.Type.FINAL -> {
                        topLineText.setText(getDateString(scheduleData.dateObject, scheduleData.isTBA, scheduleData.date_formatted))
                        // The result format matches the larger card: resultToString, a space, then
                        // the score, with home_score first when home is true.
                        bottomLineText.setText( if (scheduleData.home) {
                            scheduleData.resultToString + " " + scheduleData.home_score + "-" + scheduleData.away_score
                        } else {
                            scheduleData.resultToString + " " + scheduleData.away_score + "-" + scheduleData.home_score
                        })
                        opponentLogo.show()
                        byeWeekIndicator.hide()
                        updateCardBG(card.style, scheduleData.opponent.tricode)
                    }
                    ScheduleGame.Type.CURRENT -> {
                        topLineText.setText(context.resources.getString(R.string.card_base_live_upper))
                        // Live scores put the away score first whatever home is, so away_score
                        // "48" and home_score "52" show "48-52".
                        bottomLineText.setText(scheduleData.away_score + "-" + scheduleData.home_score)
                        opponentLogo.show()
                        byeWeekIndicator.hide()
                        updateCardBG(card.style, scheduleData.opponent.tricode)
                    }
                    else -> {
                        Log.w("Schedule", "Unknown game type:" + scheduleData.type)
                    }
                }
            }
        }
    }

    /**
     * Only text colors change here: both lines take the value passed as cardBGColor, and the
     * border color and radius arguments are not used.
     */
    override fun updateBackgroundAndBorderColor(cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        topLineText.setTextColor(cardBGColor)
        bottomLineText.setTextColor(cardBGColor)
    }

    /**
     * Builds a rectangle whose eight corner-radius values are all the style radius converted from
     * dp to pixels, with a 1 dp border in the style's border color and a fill from LogoFactory's
     * primary color for the tricode. The drawable is set only when container is non-null, and the
     * cast of itemView to CardView throws if the root view is of another type.
     */
    fun updateCardBG(style: Style, tricode: String) {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.cornerRadii = floatArrayOf(
            UiUtils.dpToPixels(style.cardCornerRadius.radiusInDp).toFloat(),
            UiUtils.dpToPixels(style.cardCornerRadius.radiusInDp).toFloat(),
            UiUtils.dpToPixels(style.cardCornerRadius.radiusInDp).toFloat(),
            UiUtils.dpToPixels(style.cardCornerRadius.radiusInDp).toFloat(),
            UiUtils.dpToPixels(style.cardCornerRadius.radiusInDp).toFloat(),
            UiUtils.dpToPixels(style.cardCornerRadius.radiusInDp).toFloat(),
            UiUtils.dpToPixels(style.cardCornerRadius.radiusInDp).toFloat(),
            UiUtils.dpToPixels(style.cardCornerRadius.radiusInDp).toFloat()
        )
        shape.setStroke(
            UiUtils.dpToPixels(1),
            style.getCardBorderColor(context)
        )
        shape.setColor(LogoFactory.primaryColorIntForTriCode(tricode))
        container?.background = shape
        (itemView as CardView).radius = style.cardCornerRadius.radiusInDp.toFloat()
    }

    fun getVsTextFromGameState(isHome: Boolean): String {
        return if (isHome) {
            ""
        } else {
            context.resources.getString(R.string.at_symbol)
        }
    }

    /**
     * Returns the tbd string for TBA games and otherwise the month-day formatting of date; any
     * exception from the formatter yields defaultDateString instead.
     */
    fun getDateString(date: Date?, isTBA: Boolean, defaultDateString: String)  : String {
        var dateString: String
        try {
            dateString = if (isTBA) {
                context.resources.getString(R.string.card_schedule_tbd)
            } else {
                DateFormatter.formatDate(date, DateFormatter.DATE_FORMATTER_MONTH_DAY_ONLY_SEPARATOR)
            }
        } catch (e: Exception) {
            DLog.e("Invalid date format in Media Card. Using default format", e)
            dateString =  defaultDateString
        }
        return dateString
    }

    /**
     * The secondary text color reaches only the bye indicator text; within this class, the two
     * lines are colored only in updateBackgroundAndBorderColor.
     */
    override fun updateCardSecondaryTextColor(color: Int) {
        byeWeekIndicatorText.setTextColor(color);
    }
}
