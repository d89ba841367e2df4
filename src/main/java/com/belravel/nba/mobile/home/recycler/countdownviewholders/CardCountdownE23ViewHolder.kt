/*
 * Binds a home-feed countdown card that shows days, hours, minutes and seconds left until a target
 * time, with a sponsor logo or text label. `bind` reads three optional keys from the card's
 * additional data: "CountdownTime" (an ISO 8601 date), "deeplink" and "Label". A parsed date goes
 * to `startCountdown`, which writes the remaining time at once and then starts a `CountDownTimer`
 * that rewrites it every second. The colour hooks split the styling three ways: primary text goes
 * to the sponsor label, secondary text to the unit labels, and the tint to the digit values.
 */
package com.belravel.nba.mobile.home.recycler.countdownviewholders

import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.DateFormatter
import com.belravel.common.android.util.FontService
import com.belravel.common.android.util.YCUrl
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

import java.util.Calendar
import java.util.Date

class CardCountdownE23ViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val cardCountdownContainer: ViewGroup = itemView.findViewById(R.id.card_countdown_container)
    private val countdownDayLabel: FontTextView = itemView.findViewById(R.id.card_countdown_day_label)
    private val countdownDayValue: FontTextView = itemView.findViewById(R.id.card_countdown_day_value)
    private val countdownDayContainer: ViewGroup = itemView.findViewById(R.id.card_countdown_day_container)
    private val countdownHourLabel: FontTextView = itemView.findViewById(R.id.card_countdown_hour_label)
    private val countdownHourValue: FontTextView = itemView.findViewById(R.id.card_countdown_hour_value)
    private val countdownHourContainer: ViewGroup = itemView.findViewById(R.id.card_countdown_hour_container)
    private val countdownMinuteLabel: FontTextView = itemView.findViewById(R.id.card_countdown_minute_label)
    private val countdownMinuteValue: FontTextView = itemView.findViewById(R.id.card_countdown_minute_value)
    private val countdownMinuteContainer: ViewGroup = itemView.findViewById(R.id.card_countdown_minute_container)
    private val countdownSecondLabel: FontTextView = itemView.findViewById(R.id.card_countdown_second_label)
    private val countdownSecondValue: FontTextView = itemView.findViewById(R.id.card_countdown_second_value)
    private val countdownSecondContainer: ViewGroup = itemView.findViewById(R.id.card_countdown_second_container)
    private val sponsorImage: ImageView = itemView.findViewById(R.id.card_countdown_sponsor_image)
    private val sponsorLabel: FontTextView = itemView.findViewById(R.id.card_countdown_sponsor_label)

    override fun bind(card: ShadowCard) {

        // A null or blank logo URL hides the image; otherwise the URL is trimmed before loading.
        if (card.style.sponsorLogoUrl.isNullOrBlank())
            sponsorImage.hide()
        else {
            Picasso.get().load(card.style.sponsorLogoUrl!!.trim()).into(sponsorImage)
            sponsorImage.show()
        }

        // The same custom font resource is applied to all eight unit label and value views.
        if(card.style.useCustomFont) {
            (FontService.applyTypeface(context, context.getString(R.string.cards_custom_font), countdownDayLabel, 1))
            (FontService.applyTypeface(context, context.getString(R.string.cards_custom_font), countdownDayValue, 1))
            (FontService.applyTypeface(context, context.getString(R.string.cards_custom_font), countdownHourLabel, 1))
            (FontService.applyTypeface(context, context.getString(R.string.cards_custom_font), countdownHourValue, 1))
            (FontService.applyTypeface(context, context.getString(R.string.cards_custom_font), countdownMinuteLabel, 1))
            (FontService.applyTypeface(context, context.getString(R.string.cards_custom_font), countdownMinuteValue, 1))
            (FontService.applyTypeface(context, context.getString(R.string.cards_custom_font), countdownSecondLabel, 1))
            (FontService.applyTypeface(context, context.getString(R.string.cards_custom_font), countdownSecondValue, 1))
        }
        // The unit labels are set again from string resources on every bind.
        countdownDayLabel.text = context.resources.getString(R.string.e23_day_label)
        countdownHourLabel.text = context.resources.getString(R.string.e23_hour_label)
        countdownMinuteLabel.text = context.resources.getString(R.string.e23_minute_label)
        countdownSecondLabel.text = context.resources.getString(R.string.e23_second_label)

        // The listener stays null when there is no "deeplink" key, and `setCardOnClickAction` then
        // receives null.
        var onClickListener: View.OnClickListener? = null
        card.additionalCardData?.let {
            if (it.containsKey("CountdownTime")) {
                try {
                    // A non-String value fails the cast and a null parse result fails the `!!`
                    // assertion. Both exceptions are caught and logged, leaving the digit views as
                    // they were.
                    val date = DateFormatter.parseIso8601(it["CountdownTime"] as String)
                    startCountdown(date!!, card)
                } catch (e: Exception) {
                    DLog.e("Date parsing failed for CountDownClock card", e)
                }
            }
            if (it.containsKey("deeplink")) {
                // The deeplink is read from the map at tap time, and only URLs recognised as YC
                // links are resolved; others are ignored.
                onClickListener = View.OnClickListener { _ ->
                    val url = YCUrl(it["deeplink"] as String)
                    if (url.isYCLink) {
                        YCUrlResolver.get()?.resolveUrl(url, context)
                    }
                }
            }
            // A present, non-empty label replaces the sponsor logo with text. The label is shown
            // and the image hidden, even if a logo was loaded just above.
            if (it.containsKey("Label") && !TextUtils.isEmpty(it["Label"])) {
                sponsorLabel.text = it["Label"]
                sponsorLabel.show()
                sponsorImage.hide()
            }
        }
        setCardOnClickAction(onClickListener)
        // Styling is applied after all content is bound.
        updateStyling(card.style)
    }

    fun startCountdown(date: Date, card: ShadowCard) {
        val currentTime = Calendar.getInstance()
        val targetTime = date.time
        // `diff` is the milliseconds from now until the target; a target at or before now takes
        // the zero branch.
        val diff = (targetTime - currentTime.getTimeInMillis())

        if (diff > 0) {
            // For example, diff = 93,784,000 ms gives days 93,784,000 / 86,400,000 = 1, hours 26 %
            // 24 = 2, minutes 1,563 % 60 = 3 and seconds 93,784 % 60 = 4.
            var days = diff / (60 * 60 * 1000 * 24)
            countdownDayValue.text = "$days"
            var hours = diff / (60 * 60 * 1000) % 24
            countdownHourValue.text = "$hours"
            var minutes = diff / (60 * 1000) % 60
            countdownMinuteValue.text = "$minutes"
            var seconds = diff / 1000 % 60
            countdownSecondValue.text = "$seconds"

            // Refreshes the remaining time every second until the target date
            object : CountDownTimer(diff, 1000) {
                /**
                 * Each tick repeats the same split on `millisUntilFinished`, overwriting the vars
                 * computed above.
                 */
                override fun onTick(millisUntilFinished: Long) {
                    days = millisUntilFinished / (60 * 60 * 1000 * 24)
                    countdownDayValue.text = "$days"
                    hours = millisUntilFinished / (60 * 60 * 1000) % 24
                    countdownHourValue.text = "$hours"
                    minutes = millisUntilFinished / (60 * 1000) % 60
                    countdownMinuteValue.text = "$minutes"
                    seconds = millisUntilFinished / 1000 % 60
                    countdownSecondValue.text = "$seconds"
                }

                /**
                 * When the timer ends, the display keeps whatever the last tick wrote.
                 */
                override fun onFinish() { }
            }.start()
        } else {
            // A reached or past target shows the `e23_0` string in all four value views.
            countdownDayValue.text = context.resources.getString(R.string.e23_0)
            countdownHourValue.text = context.resources.getString(R.string.e23_0)
            countdownMinuteValue.text = context.resources.getString(R.string.e23_0)
            countdownSecondValue.text = context.resources.getString(R.string.e23_0)
        }
    }

    /**
     * Only the sponsor label takes the primary text colour, and the base implementation is not
     * called.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        sponsorLabel.setTextColor(color)
    }

    /**
     * The secondary colour goes to the four unit labels.
     */
    override fun updateCardSecondaryTextColor(color: Int) {
        countdownDayLabel.setTextColor(color)
        countdownHourLabel.setTextColor(color)
        countdownMinuteLabel.setTextColor(color)
        countdownSecondLabel.setTextColor(color)
    }

    /**
     * The tint colour is used as the text colour of the four digit values.
     */
    override fun updateCardPrimaryTintColor(color: Int) {
        countdownDayValue.setTextColor(color)
        countdownHourValue.setTextColor(color)
        countdownMinuteValue.setTextColor(color)
        countdownSecondValue.setTextColor(color)
    }
}
