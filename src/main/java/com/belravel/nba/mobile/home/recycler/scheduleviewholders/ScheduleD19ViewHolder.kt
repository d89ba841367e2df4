/*
 * Binds a schedule card row for either a bye week or a game. bind takes the schedule item from the
 * card and, when the item is flagged default, restyles the card. For a bye it shows the bye text
 * and makes the game views invisible. For a game it fills the logo, week, home/away label,
 * opponent and date, then either a result line or one action button. The date text is written
 * twice, so for every type other than SCHEDULED the state string replaces the formatted date.
 */
package com.belravel.nba.mobile.home.recycler.scheduleviewholders

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.View
import android.widget.ImageView

import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.makeInvisible
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.DateFormatter
import com.belravel.common.integration.util.URLResolver
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.schedule.data.ScheduleGame
import com.belravel.nba.mobile.util.LogoFactory
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobile.web.WebActivity
import com.belravel.nba.mobileapp.R

/**
 * View holder for the team schedule card.
 */
class ScheduleD19ViewHolder(itemView: View) : BaseScheduleViewHolder(itemView) {

    /**
     * Each view is looked up once, when the holder is built; the properties are non-null Kotlin
     * types, so an ID missing from the inflated layout fails construction.
     */
    private val weekText: FontTextView = itemView.findViewById(R.id.card_schedule_new_week)

    private val gameDate: FontTextView = itemView.findViewById(R.id.card_schedule_new_date)

    private val opponentLogo: ImageView = itemView.findViewById(R.id.card_schedule_new_opponent_logo)

    private val VsAtLabel: FontTextView = itemView.findViewById(R.id.card_schedule_new_scheduled_game_vs)

    private val opponentName: FontTextView = itemView.findViewById(R.id.card_schedule_new_opponent_name)

    private val gameResult: FontTextView = itemView.findViewById(R.id.card_schedule_new_game_result)

    private val buttonTitle: FontTextView = itemView.findViewById(R.id.card_schedule_new_button_text)

    private val byeWeekText: FontTextView = itemView.findViewById(R.id.card_schedule_new_bye_week_text)

    /**
     * Nothing is bound when the card has no data or Card.getScheduleItem returns null; the views
     * are then left unchanged.
     */
    override fun bind(card: ShadowCard) {
        super.bind(card)
        card.data?.let {
            val scheduleData = Card.getScheduleItem(card)
            scheduleData?.let {
                // Only items flagged isDefault get the style's background, tint and corner radius
                // through updateBackgroundAndBorderColor; other items skip this call.
                if(scheduleData.isDefault){
                    updateBackgroundAndBorderColor(
                        card.style.getCardBGColor(context),
                        card.style.getCardPrimaryTintColor(context),
                        card.style.cardCornerRadius.radiusInDp
                    )
                }
                // A bye row keeps only the week label and the bye text visible; the six game views
                // are made invisible.
                if (scheduleData.type == ScheduleGame.Type.BYE) {
                    weekText.setText(scheduleData.weekLabel)
                    byeWeekText.show()

                    gameDate.makeInvisible()
                    gameResult.makeInvisible()
                    buttonTitle.makeInvisible()
                    opponentLogo.makeInvisible()
                    VsAtLabel.makeInvisible()
                    opponentName.makeInvisible()
                } else {
                    // Every view the bye branch turned off is switched back on here, since a
                    // holder bound to a bye item can later be rebound to a game.
                    byeWeekText.hide()

                    gameDate.show()
                    gameResult.show()
                    buttonTitle.show()
                    opponentLogo.show()
                    VsAtLabel.show()
                    opponentName.show()
                    val imgUrl = LogoFactory.logoUrl(
                        scheduleData.opponent.tricode,
                        LogoFactory.BackgroundType.LIGHT
                    )
                    // A null or blank logo URL starts no Picasso load and clears the view, so a
                    // recycled row shows no earlier logo. The URL is trimmed before loading, and
                    // noPlaceholder leaves the view unchanged until the image arrives.
                    if (imgUrl.isNullOrBlank()) {
                        Picasso.get().cancelRequest(opponentLogo)
                        opponentLogo.setImageDrawable(null)
                    }
                    imgUrl?.let { url ->
                        //Used to check blank url and loading no image for that.
                        if (url.isNotBlank()) {
                            Picasso.get()
                                .load(url.trim())
                                .noPlaceholder()
                                .into(opponentLogo)
                        }
                    }
                    weekText.setText(scheduleData.weekLabel)
                    VsAtLabel.setText(getVsTextFromGameState(scheduleData.home))
                    opponentName.setText(scheduleData.opponent.tricode)

                    // TBA games show the tbd string; otherwise dateObject is formatted as month
                    // and day, and any exception from the formatter falls back to the preformatted
                    // date_formatted string.
                    try {
                        if (scheduleData.isTBA){
                            gameDate.setText(context.resources.getString(R.string.card_schedule_tbd))
                        } else {
                            gameDate.setText(
                                DateFormatter.formatDate(scheduleData.dateObject,
                                    DateFormatter.DATE_FORMATTER_MONTH_DAY_ONLY_SEPARATOR
                                )
                            )
                        }
                    } catch (e: Exception) {
                        DLog.e("Invalid date format. Using default format", e)
                        gameDate.setText(scheduleData.date_formatted)
                    }

                    // This must run after the date block: for every type other than SCHEDULED, the
                    // date line is overwritten with the state string, so FINAL and CURRENT rows
                    // show state rather than a date.
                    if (scheduleData.type != ScheduleGame.Type.SCHEDULED){
                        gameDate.setText(scheduleData.state)
                    }

                    when (scheduleData.type) {
                        ScheduleGame.Type.SCHEDULED -> {
                            gameResult.hide()
                            val gameButtons = scheduleData.buttons

                            populateButtons(gameButtons, card.style)
                        }
                        // The result is resultToString, a space, then the score, with home_score
                        // first when home is true and away_score first otherwise; with
                        // resultToString "W", home_score "99", away_score "101" and home false,
                        // this gives "W 101-99". The button is hidden for these types.
                        ScheduleGame.Type.FINAL,
                        ScheduleGame.Type.CURRENT -> {
                            gameResult.setText( if (scheduleData.home) {
                                scheduleData.resultToString + " " + scheduleData.home_score + "-" + scheduleData.away_score
                            } else {
                                scheduleData.resultToString + " " + scheduleData.away_score + "-" + scheduleData.home_score
                            })
                            gameResult.show()
                            buttonTitle.hide()
                        }
                        else -> {
                            Log.w("Schedule", "Unknown game type:" + scheduleData.type)
                        }
                    }
                }
            }
        }
    }

    /**
     * The primary color covers the five label views; gameResult takes the secondary tint color in
     * the next override, and buttonTitle is colored in populateButtons.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        weekText.setTextColor(color)
        gameDate.setTextColor(color)
        VsAtLabel.setTextColor(color)
        opponentName.setTextColor(color)
        byeWeekText.setTextColor(color)
    }

    override fun updateCardSecondaryTintTextColor(color: Int) {
        gameResult.setTextColor(color);
    }

    /**
     * Returns the upper-case vs resource string for home games and the upper-case at string for
     * away games.
     */
    private fun getVsTextFromGameState(isHome: Boolean): String {
        return if (isHome) {
            context.resources.getString(R.string.card_schedule_vs_upper)
        } else {
            context.resources.getString(R.string.card_schedule_at_upper)
        }
    }

    /**
     * Only the first button of the list is used; an empty list, or a null or blank title, hides
     * buttonTitle and leaves its listener and background as they were.
     */
    private fun populateButtons(
        gameButtons: List<ScheduleGame.Button>,
        style: Style) {
        if (gameButtons.isNotEmpty()) {
            val button = gameButtons[0];
            if (button.Title.isNullOrBlank()) {
                buttonTitle.hide()
                return
            }
            buttonTitle.show()
            buttonTitle.setText(button.Title)
            // The style's tint text color is applied first and is then replaced by the button's
            // own textColor whenever that value is not blank.
            buttonTitle.setTextColor(style.getCardPrimaryTintTextColor(context))

            if (!button.textColor.isNullOrBlank())
                buttonTitle.setTextColor(button.getButtonTextcolor(context))
            else
                buttonTitle.setTextColor(style.getCardPrimaryTintTextColor(context))

            // Each bind replaces the earlier listener. YC links go through YCUrlResolver with the
            // PUSH_TOP launch type, and nothing happens if YCUrlResolver.get() returns null. Any
            // other link opens WebActivity with the URL under the "YinzMenuActivity url param"
            // extra.
            buttonTitle.setOnClickListener {
                if (button.ycUrl.isYCLink()) {
                    YCUrlResolver.get()?.resolveUrl(
                        button.ycUrl,
                        context,
                        URLResolver.LaunchType.PUSH_TOP
                    )
                } else {
                    val intent = Intent(context, WebActivity::class.java)
                    intent.putExtra(
                        "YinzMenuActivity url param",
                        button.ycUrl.toStringUrl()
                    )
                    context.startActivity(intent)
                }
            }

            // A non-empty backgroundColor fills and strokes the button in that color, passing 0 as
            // the third argument. Otherwise the style's primary tint is used for both, with 1 as
            // the third argument; the last argument is 5 in both cases.
            if (button.backgroundColor.isNotEmpty()) {
                val strokeDrawable = GradientDrawable().getStyledRectangleDrawable(
                    button.getButtonBGcolor(context),
                    button.getButtonBGcolor(context),
                    0,
                    5)
                buttonTitle.background = strokeDrawable
            } else {
                val strokeDrawable = GradientDrawable().getStyledRectangleDrawable(
                    style.getCardPrimaryTintColor(context),
                    style.getCardPrimaryTintColor(context),
                    1,
                    5
                )
                buttonTitle.background = strokeDrawable
            }
        }else{
            buttonTitle.hide()
        }
    }

}
