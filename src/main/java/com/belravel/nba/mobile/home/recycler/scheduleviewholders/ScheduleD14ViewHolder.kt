/*
 * Fills one schedule card from the ScheduleGame that Card.getScheduleItem pulls out of a
 * ShadowCard, switching which parts of the card are visible by the game's type. bind runs the base
 * bind first, then writes the date and score lines for the type. It then calls updateButtonStyling
 * to colour the button strip and card outline, and addButtons to build the single button and wire
 * the card's click action. The view references are looked up once at construction and reused on
 * every bind, so each branch sets the visibility of every container itself instead of relying on
 * the layout's defaults.
 */
package com.belravel.nba.mobile.home.recycler.scheduleviewholders

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.DateFormatter
import com.belravel.common.integration.util.URLResolver
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.schedule.data.ScheduleGame
import com.belravel.nba.mobile.schedule.data.ScheduleGame.Type
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobile.web.WebActivity
import com.belravel.nba.mobileapp.R
import java.text.ParseException
import java.util.ArrayList

class ScheduleD14ViewHolder(itemView: View) :
    BaseScheduleViewHolder(itemView) {
    /**
     * findViewById returns a platform type, so assigning it to these non-null fields throws at
     * construction if the layout lacks one of these IDs.
     */
    private val dateLineText: FontTextView = itemView.findViewById(R.id.card_schedule_new_date_line_text)
    private val scoreLineText: FontTextView = itemView.findViewById(R.id.card_schedule_new_score_line_text)
    private val buttonContainer: ViewGroup = itemView.findViewById(R.id.card_schedule_new_button_container)
    private val liveIndicator: ImageView = itemView.findViewById(R.id.card_schedule_new_live_indicator)
    private val byeWeekContainer: ViewGroup = itemView.findViewById(R.id.card_schedule_new_bye_week_indicator)
    private val logoContainer: ViewGroup = itemView.findViewById(R.id.card_schedule_new_logo_container)

    /**
     * Only its colour is changed here; its text comes from the layout.
     */
    private val byeWeekText: FontTextView = itemView.findViewById(R.id.card_schedule_new_bye_week_text)

    /**
     * If the card has no data or no schedule item, nothing is touched and the views keep whatever
     * the previous bind wrote into them.
     */
    override fun bind(card: ShadowCard) {
        super.bind(card)
        if (card.data != null) {
            val scheduleItem = Card.getScheduleItem(card)
            if (scheduleItem != null) {
                when (scheduleItem.type) {
                    // A live game shows the short day-and-date line followed by the opponent, e.g.
                    // home against BOS gives "<date> vs BOS" and away gives "<date> @ BOS". The
                    // separators here are literal strings, while the other branches take them from
                    // string resources.
                    Type.CURRENT -> {
                        val dateLine: StringBuilder = StringBuilder()
                        // If the date object cannot be formatted, the preformatted date string is
                        // used instead, so the line still starts with a date.
                        try {
                            dateLine.append(
                                DateFormatter.formatDate(
                                    scheduleItem.dateObject,
                                    DateFormatter.DATE_FORMATTER_DOW_SHORT_NO_YEAR
                                )
                            )
                        } catch (e: ParseException) {
                            DLog.e("Invalid date format in Media Card. Using default format", e)
                            dateLine.append(scheduleItem.date_formatted)
                        }
                        dateLine.append(if (scheduleItem.home) " vs " else " @ ")
                            .append(scheduleItem.opponent.tricode)

                        updateButtonStyling(card.style, scheduleItem.home)

                        dateLineText.text = dateLine.toString()

                        // The live indicator is tinted with the card's primary tint, the same
                        // colour updateButtonStyling uses for a home game.
                        liveIndicator.setColorFilter(card.style.getCardPrimaryTintColor(context))

                        val buttonList: ArrayList<ScheduleGame.Button> = scheduleItem.buttons
                        addButtons(buttonList,buttonContainer, card.style, scheduleItem.home)

                        // Only this branch shows the live indicator and hides the score line.
                        scoreLineText.hide()

                        liveIndicator.show()
                        byeWeekContainer.hide()

                        buttonContainer.show()
                        logoContainer.show()
                    }
                    Type.SCHEDULED -> {
                        try {
                            // A TBA game shows the fixed TBD string; otherwise the date is
                            // formatted with the time included.
                            if (scheduleItem.isTBA) {
                                dateLineText.text =
                                    context.resources.getString(R.string.card_schedule_tbd)
                            } else {
                                dateLineText.text =
                                    DateFormatter.formatDate(
                                        scheduleItem.dateObject,
                                        DateFormatter.DATE_FORMATTER_DOW_TIME_SHORT_NO_YEAR
                                    )
                            }
                        } catch (e: ParseException) {
                            DLog.e("Invalid date format in Media Card. Using default format", e)
                            dateLineText.text = scheduleItem.date_formatted
                        }

                        // This local deliberately shadows the scoreLineText field, which is why
                        // the branch below must write through this.scoreLineText; dropping the
                        // qualifier would call methods on the StringBuilder instead of the view.
                        val scoreLineText: StringBuilder = StringBuilder()
                        // The score line holds only the separator and the opponent, e.g. "<vs
                        // string> BOS", with no date, because the date and time already sit on the
                        // date line.
                        scoreLineText.append(
                            if (scheduleItem.home) {
                                context.resources.getString(R.string.card_schedule_vs_lower) + " "
                            } else {
                                context.resources.getString(R.string.card_schedule_at_symb) + " "
                            }
                        ).append(scheduleItem.opponent.tricode)

                        updateButtonStyling(card.style, scheduleItem.home)

                        this.scoreLineText.text = scoreLineText.toString()

                        val buttonList: ArrayList<ScheduleGame.Button> = scheduleItem.buttons
                        addButtons(buttonList,buttonContainer, card.style, scheduleItem.home)

                        this.scoreLineText.show()

                        liveIndicator.hide()
                        byeWeekContainer.hide()

                        buttonContainer.show()
                        logoContainer.show()
                    }
                    // A finished game uses the same date line as a live game, but the separator
                    // comes from resources with a space added on each side. The result text goes
                    // on the score line.
                    Type.FINAL -> {
                        val dateLine: StringBuilder = StringBuilder()
                        try {
                            dateLine.append(
                                DateFormatter.formatDate(
                                    scheduleItem.dateObject,
                                    DateFormatter.DATE_FORMATTER_DOW_SHORT_NO_YEAR
                                )
                            )
                        } catch (e: ParseException) {
                            DLog.e("Invalid date format in Media Card. Using default format", e)
                            dateLine.append(scheduleItem.date_formatted)
                        }
                        dateLine.append(
                            if (scheduleItem.home) {
                                " " + context.resources.getString(R.string.card_schedule_vs_lower) + " "
                            } else {
                                " " + context.resources.getString(R.string.card_schedule_at_symb) + " "
                            }
                        ).append(scheduleItem.opponent.tricode)

                        dateLineText.text = dateLine.toString()
                        // Nothing shadows the field in this branch, so scoreLineText here is the
                        // view.
                        scoreLineText.text = scheduleItem.result

                        val buttonList: ArrayList<ScheduleGame.Button> = scheduleItem.buttons
                        addButtons(buttonList,buttonContainer, card.style, scheduleItem.home)

                        // The call order differs from the other branches, but it has no effect:
                        // updateButtonStyling only sets backgrounds, while addButtons only
                        // replaces the container's children and its visibility.
                        updateButtonStyling(card.style, scheduleItem.home)

                        scoreLineText.show()

                        liveIndicator.hide()
                        byeWeekContainer.hide()

                        buttonContainer.show()
                        logoContainer.show()
                    }
                    // A bye week has no opponent, so the week label fills the date line. The score
                    // line, button strip and logos are hidden, and the bye-week indicator is
                    // shown.
                    Type.BYE -> {

                        dateLineText.text = scheduleItem.weekLabel

                        scoreLineText.hide()

                        liveIndicator.hide()
                        byeWeekContainer.show()

                        buttonContainer.hide()
                        logoContainer.hide()
                    }
                    else -> {
                        // Any other type is only logged, and the card keeps the views from its
                        // last bind.
                        Log.w("Schedule", "Unknown game type:" + scheduleItem.type)
                    }
                }
            }
        }
    }

    /**
     * Recolours all three text views, including the bye-week text, so a style change reaches
     * whichever of them the current type shows.
     */
    override fun updateCardSecondaryTextColor(color: Int) {
        dateLineText.setTextColor(color)
        scoreLineText.setTextColor(color)
        byeWeekText.setTextColor(color)
    }

    /**
     * A home game uses the primary tint and an away game the secondary tint, both for the button
     * strip fill and for the card container's background drawable.
     */
    fun updateButtonStyling(style: Style, isHome: Boolean) {
            if(isHome) {
                val v3HomeContainerDrawable = GradientDrawable()
                v3HomeContainerDrawable.shape = GradientDrawable.RECTANGLE
                val radius = UiUtils.dpToPixels(style.cardCornerRadius.radiusInDp)
                // GradientDrawable reads these eight values as x/y pairs for top-left, top-right,
                // bottom-right and bottom-left. The top corners stay square and the bottom ones
                // take the card radius: if dpToPixels returns 24, the last four entries are each
                // 24f.
                v3HomeContainerDrawable.cornerRadii = floatArrayOf(
                    0f,
                    0f,
                    0f,
                    0f,
                    radius.toFloat(),
                    radius.toFloat(),
                    radius.toFloat(),
                    radius.toFloat()
                )
                v3HomeContainerDrawable.setColor(style.getCardPrimaryTintColor(context))
                buttonContainer.background = v3HomeContainerDrawable

                // With a background image URL, the container fill is transparent so the image can
                // show through; otherwise the card background colour is used. The tint is passed
                // in both cases, and because container is nullable, nothing is set when it is
                // null.
                if (style.cardBackgroundImageUrl.isNotEmpty())
                {
                     container?.background = GradientDrawable().getStyledRectangleDrawable(Color.TRANSPARENT, style.getCardPrimaryTintColor(context), 2, style.cardCornerRadius.radiusInDp)
                } else {
                    container?.background = GradientDrawable().getStyledRectangleDrawable(style.getCardBGColor(context), style.getCardPrimaryTintColor(context), 2, style.cardCornerRadius.radiusInDp)
                }

            }else{
                    val v3HomeContainerDrawable = GradientDrawable()
                    v3HomeContainerDrawable.shape = GradientDrawable.RECTANGLE
                    val radius = UiUtils.dpToPixels(style.cardCornerRadius.radiusInDp)
                    v3HomeContainerDrawable.cornerRadii = floatArrayOf(
                        0f,
                        0f,
                        0f,
                        0f,
                        radius.toFloat(),
                        radius.toFloat(),
                        radius.toFloat(),
                        radius.toFloat()
                    )
                    v3HomeContainerDrawable.setColor(style.getCardSecondaryTintColor(context))
                    buttonContainer.background = v3HomeContainerDrawable

                if (style.cardBackgroundImageUrl.isNotEmpty())
                {
                    // Same choice as the home branch, using the secondary tint.
                    container?.background =  GradientDrawable().getStyledRectangleDrawable(Color.TRANSPARENT, style.getCardSecondaryTintColor(context), 2, style.cardCornerRadius.radiusInDp)
                } else {
                    container?.background = GradientDrawable().getStyledRectangleDrawable(style.getCardBGColor(context), style.getCardSecondaryTintColor(context), 2, style.cardCornerRadius.radiusInDp)
                }
            }
        }

    /**
     * Only the first button in the list is shown and used for the click action; any further
     * entries are ignored. An empty list hides the container.
     */
    fun addButtons(buttons: ArrayList<ScheduleGame.Button>, buttonsContainer: ViewGroup, style: Style, isHome: Boolean) {
        if (buttons.size > 0) {
            // Clearing the container first stops a rebind from stacking a second button next to
            // the one from the previous game.
            buttonsContainer.removeAllViews()
            buttonsContainer.show()

            // A null or blank image URL falls back to a centred bold text button showing the
            // button's Title. On a home game it is drawn in the card background colour over the
            // primary-tint strip; on an away game it uses the primary text colour.
            if (buttons[0].imageUrl.isNullOrBlank()) {
                val fontTextView = FontTextView(context)
                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                fontTextView.layoutParams = params
                fontTextView.setTypeface(null, android.graphics.Typeface.BOLD)
                fontTextView.text = buttons[0].Title
                if(isHome){
                    fontTextView.setTextColor(style.getCardBGColor(context))
                }else {
                    fontTextView.setTextColor(style.getCardPrimaryTextColor(context))
                }
                buttonsContainer.addView(fontTextView)
            } else {
                // The image button is centred and given a fixed size. The LayoutParams constructor
                // takes width then height, so this is 40dp wide and 25dp tall, despite the
                // variable named width holding the height.
                val imageView = ImageView(context)
                val size = UiUtils.dpToPixels(40)
                val width = UiUtils.dpToPixels(25)
                val params =
                    RelativeLayout.LayoutParams(size, width)
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                imageView.layoutParams = params
                // Picasso loads the image asynchronously into the view after it has been added.
                Picasso.get()
                    .load(buttons[0].imageUrl)
                    .into(
                        imageView
                    )
                buttonsContainer.addView(imageView)
            }
            // Tapping anywhere on the card follows the first button's link. The lambda captures
            // the buttons list, so it follows the game bound at the time it was set.
            setCardOnClickAction {
                // Links the resolver recognises are opened through YCUrlResolver with PUSH_TOP; if
                // get() returns null, the tap does nothing.
                if (buttons[0].ycUrl.isYCLink) {
                    YCUrlResolver.get()?.resolveUrl(buttons[0].ycUrl, context, URLResolver.LaunchType.PUSH_TOP)
                } else {
                    // Any other link opens WebActivity, with the URL passed as a string extra
                    // under this exact key.
                    val start = Intent(context, WebActivity::class.java)
                    start.putExtra("YinzMenuActivity url param", buttons[0].ycUrl.toStringUrl())
                    context.startActivity(start)
                }
            }
        }else{
                // With no buttons, the strip is hidden, even though the calling branch has already
                // shown it.
                buttonsContainer.hide()
        }
    }
}
