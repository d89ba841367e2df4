/*
 * Binds one schedule entry from a ShadowCard into a list row: the week label, the date, the
 * opponent's logo and name, a home/away marker, TV, radio and venue lines, and the final score.
 * bind works in a single pass. Bye weeks hide every game detail, other types fill the date and
 * broadcast rows, and FINAL games then overwrite the date and show the result. After that it
 * rebuilds the primary and secondary button rows from scratch on each call and appends a sponsor
 * view. The two color overrides set which labels take the card's primary color and which take its
 * secondary color.
 */
package com.belravel.nba.mobile.home.recycler.scheduleviewholders

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.makeInvisible
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.toTitleCase
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.DateFormatter
import com.belravel.common.integration.util.URLResolver
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.schedule.data.ScheduleGame
import com.belravel.nba.mobile.util.LogoFactory
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobile.web.WebActivity
import com.belravel.nba.mobileapp.R
import java.util.Locale

class ScheduleD26ViewHolder (itemView: View) : BaseScheduleViewHolder(itemView) {

    private val opponentName = itemView.findViewById<FontTextView>(R.id.card_schedule_new_opponent_name)
    private val opponentVsText = itemView.findViewById<FontTextView>(R.id.card_schedule_new_opponent_vs_text)
    private val opponentLogo = itemView.findViewById<ImageView>(R.id.card_schedule_new_opponent_logo)
    private val gameResult = itemView.findViewById<FontTextView>(R.id.card_schedule_new_game_result)
    private val weekText = itemView.findViewById<FontTextView>(R.id.card_schedule_new_week_label)
    private val gameDate = itemView.findViewById<FontTextView>(R.id.card_schedule_new_date)
    private val weekDateInfoSeparator = itemView.findViewById<View>(R.id.card_schedule_new_week_date_info_separator)

    private val notificationButton = itemView.findViewById<ImageView>(R.id.card_schedule_new_notification_button)
    private val calendarButton = itemView.findViewById<ImageView>(R.id.card_schedule_new_calendar_button)

    private val tvIcon = itemView.findViewById<ImageView>(R.id.card_schedule_new_tv_icon)
    private val tvText = itemView.findViewById<FontTextView>(R.id.card_schedule_new_tv_text)
    private val radioIcon = itemView.findViewById<ImageView>(R.id.card_schedule_new_radio_icon)
    private val radioText = itemView.findViewById<FontTextView>(R.id.card_schedule_new_radio_text)
    private val venueIcon = itemView.findViewById<ImageView>(R.id.card_schedule_new_venue_icon)
    private val venueText = itemView.findViewById<FontTextView>(R.id.card_schedule_new_venue_text)
    private val primaryButtonsContainer = itemView.findViewById<ViewGroup>(R.id.card_schedule_new_buttons_container)
    private val secondaryButtonsContainer = itemView.findViewById<ViewGroup>(R.id.card_schedule_new_secondary_buttons_container)

    private val nonByeWeekContainer = itemView.findViewById<ViewGroup>(R.id.card_schedule_new_non_bye_week_container)
    private val byeWeekIndicator = itemView.findViewById<FontTextView>(R.id.card_schedule_new_bye_week_indicator)

    override fun bind(card: ShadowCard) {
        super.bind(card)

        // A card with no data returns before any view is touched, so every label, image and button
        // row keeps the content it already had.
        if(card.data == null){
            return
        }

        // The schedule item is pulled from the card through Card.getScheduleItem; a null result
        // also ends the bind with the views unchanged.
        val scheduleItem = Card.getScheduleItem(card) ?: return

        weekText.text = scheduleItem.weekLabel
        // The thin separator between the week label and the date is painted with the card style's
        // border color, so it follows the card theme.
        weekDateInfoSeparator.setBackgroundColor(card.style.getCardBorderColor(context))

        // A BYE entry shows only the week label and the bye indicator; the whole game block and
        // the date are hidden, and the button sections below still run.
        if(scheduleItem.type == ScheduleGame.Type.BYE){
            byeWeekIndicator.show()
            nonByeWeekContainer.hide()
            gameDate.hide()

        }else{
            byeWeekIndicator.hide()
            nonByeWeekContainer.show()
            gameDate.show()

            // TBA games show the TBD string instead of a time. Otherwise the date is formatted
            // with the day-of-week, month, day, time and zone pattern, and any exception from
            // formatting falls back to the raw dateTime string.
            try {
                if(scheduleItem.isTBA)
                    gameDate.text = context.resources.getString(R.string.card_schedule_tbd)
                else
                    gameDate.text = DateFormatter.formatDate(
                        scheduleItem.dateObject,
                        DateFormatter.DATE_FORMATTER_DOW_MM_DAY_TIME_TZ
                    )
            }catch (e: Exception) {
                DLog.e("Invalid date format in Schedule Card. Using default format", e)
                gameDate.text = scheduleItem.dateTime
            }

            // The logo URL comes from the opponent's tricode for a light background. It is trimmed
            // and loaded with no placeholder only when it is not blank; a blank URL starts no load
            // and leaves the image view as it was.
            val logoUrl = LogoFactory.logoUrl(scheduleItem.opponent.tricode, LogoFactory.BackgroundType.LIGHT)
            if(logoUrl.isNullOrBlank().not()){
                Picasso.get()
                    .load(logoUrl!!.trim())
                    .noPlaceholder()
                    .into(opponentLogo)
            }

            // The opponent name is lowercased with the device's default locale before it is passed
            // to toTitleCase.
            opponentName.text = scheduleItem.opponent.name.lowercase(Locale.getDefault()).toTitleCase()

            val homeTeam = scheduleItem.home
            // Home games hide the marker completely; away games show the uppercase "at" string in
            // front of the opponent.
            if (homeTeam) {
                opponentVsText.hide()
            } else {
                opponentVsText.text = context.resources.getString(R.string.card_schedule_at_upper)
                opponentVsText.show()
            }

            // Each of the TV, radio and venue rows shows its text and icon together only when its
            // string is non-empty, and hides both otherwise.
            if(scheduleItem.tv.isNotEmpty()){
                tvText.text = scheduleItem.tv
                tvText.show()
                tvIcon.show()
            }else{
                tvText.hide()
                tvIcon.hide()
            }

            if(scheduleItem.radio.isNotEmpty()){
                radioText.text = scheduleItem.radio
                radioText.show()
                radioIcon.show()
            }else{
                radioText.hide()
                radioIcon.hide()
            }

            if(scheduleItem.venue.isNotEmpty()){
                venueText.text = scheduleItem.venue
                venueText.show()
                venueIcon.show()
            }else{
                venueText.hide()
                venueIcon.hide()
            }

            // For FINAL games this replaces the date set above with a date-only format plus the
            // "final" string, again falling back to the raw dateTime on any exception. Every other
            // type hides the result line.
            if (scheduleItem.type == ScheduleGame.Type.FINAL) {
                try {
                    gameDate.text = DateFormatter.formatDate(
                        scheduleItem.dateObject,
                        DateFormatter.DATE_FORMATTER_DOW_MM_DAY_ONLY_SEPARATOR
                    ) + " " + context.resources.getString(R.string.card_schedule_state_final_lower)
                }catch (e : Exception) {
                    DLog.e("Invalid date format in Schedule Card. Using default format",e)
                    gameDate.text = scheduleItem.dateTime
                }

                // The team's own score is listed first
                if (scheduleItem.home) {
                     // For a home game with home_score 110 and away_score 102 the text is
                     // resultToString followed by " 110-102"; the same game seen as an away team
                     // reads " 102-110".
                     gameResult.text = scheduleItem.resultToString + " " + scheduleItem.home_score + "-" + scheduleItem.away_score
                } else {
                    gameResult.text = scheduleItem.resultToString + " " +  scheduleItem.away_score + "-" + scheduleItem.home_score
                }
                gameResult.show()
            }else{
                gameResult.hide()
            }

        }


        // Primary buttons are cleared and re-inflated on every bind so a reused row never keeps
        // buttons from an earlier item. A null or empty list only hides the container.
        if (scheduleItem.buttons != null && scheduleItem.buttons.size > 0) {
            primaryButtonsContainer.removeAllViews()
            primaryButtonsContainer.show()
            for (button in scheduleItem.buttons) {
                val buttonView = LayoutInflater.from(context).inflate(R.layout.card_schedule_new_d26_button, primaryButtonsContainer, false) as LinearLayout
                // A width of 0 with weight 1 splits the row evenly, so three buttons each get a
                // third of the width minus their 6dp side margins.
                var buttonLayoutParams =  LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                buttonLayoutParams.setMargins(
                    UiUtils.dpToPixels(6),
                    0,
                    UiUtils.dpToPixels(6),
                    0)
                buttonView.layoutParams = buttonLayoutParams
                val buttonTitle = buttonView.findViewById<FontTextView>(R.id.card_schedule_new_button_title)
                val buttonImage = buttonView.findViewById<ImageView>(R.id.card_schedule_new_button_image)
                val buttonParent = buttonView.findViewById<ViewGroup>(R.id.card_schedule_new_button_parent)

                // The branches are checked in order: image without title, then title without
                // image. The else branch covers the remaining cases, where both are set or both
                // are blank, and shows both views.
                when {
                    button.imageUrl.isNullOrBlank() != true && button.Title.isNullOrBlank() -> {
                        buttonImage.show()
                        buttonTitle.hide()
                        Picasso.get()
                            .load(button.imageUrl.trim())
                            .into(buttonImage)
                    }
                    button.Title.isNullOrBlank() != true && button.imageUrl.isNullOrBlank() -> {
                        buttonImage.hide()
                        buttonTitle.show()
                        buttonTitle.text = button.Title
                        if (button.textColor.isNotEmpty()) {
                            // A button's own text color wins when its textColor string is
                            // non-empty; otherwise the card's primary text color is used.
                            buttonTitle.setTextColor(button.getButtonTextcolor(context))
                        } else {
                            buttonTitle.setTextColor(card.style.getCardPrimaryTextColor(context))
                        }
                    }
                    else -> {
                        buttonImage.show()
                        buttonTitle.show()
                        buttonTitle.text = button.Title
                        // The 5dp left padding keeps the title from touching the image when both
                        // are shown.
                        buttonTitle.setPadding(UiUtils.dpToPixels(5), 0, 0, 0)
                        if (button.textColor.isNotEmpty()) {
                            buttonTitle.setTextColor(button.getButtonTextcolor(context))
                            // When both are shown, the image is tinted with the same color as the
                            // title so icon and text match.
                            buttonImage.setColorFilter(button.getButtonTextcolor(context))
                        } else {
                            buttonTitle.setTextColor(card.style.getCardPrimaryTextColor(context))
                            buttonImage.setColorFilter(card.style.getCardPrimaryTextColor(context))
                        }
                        Picasso.get()
                            .load(button.imageUrl.trim())
                            .into(buttonImage)
                    }
                }
                // With a button background color, the same color is passed as both color arguments
                // with 0 and 5. Without one, the card background and border colors are passed with
                // 1 and 5, so the button picks up the card's colors.
                if (button.backgroundColor.isNotEmpty()) {
                    buttonParent.background = GradientDrawable().getStyledRectangleDrawable(
                        button.getButtonBGcolor(
                            context
                        ), button.getButtonBGcolor(
                            context
                        ), 0, 5
                    )
                } else {
                    buttonParent.background = GradientDrawable().getStyledRectangleDrawable(
                        card.style.getCardBGColor(
                            context
                        ), card.style.getCardBorderColor(
                            context
                        ), 1, 5
                    )
                }
                buttonParent.setPadding(0,UiUtils.dpToPixels(5),0,UiUtils.dpToPixels(5))
                // The click handler checks the link type. Links that pass isYCLink go to the
                // resolver with PUSH_TOP, and nothing happens if the resolver is null. Every other
                // link opens WebActivity with the URL string as an extra under a fixed key.
                buttonView.setOnClickListener {
                    if (button.ycUrl.isYCLink()) {
                        YCUrlResolver.get()?.resolveUrl(button.ycUrl, context, URLResolver.LaunchType.PUSH_TOP)
                    } else {
                        val intent = Intent(context, WebActivity::class.java)
                        intent.putExtra("YinzMenuActivity url param", button.ycUrl.toStringUrl())
                        context.startActivity(intent)
                    }

                }
                primaryButtonsContainer.addView(buttonView)
            }
        } else {
            primaryButtonsContainer.hide()
        }

        // The secondary area is made invisible only when there are no secondary buttons and no
        // sponsor image or label. Its children and padding are cleared first, and bind returns
        // here because nothing else remains to fill.
        if ((scheduleItem.secondaryButtons == null || scheduleItem.secondaryButtons.size <= 0) &&
                scheduleItem.sponsorImageUrl.isEmpty() &&
                scheduleItem.sponsorLabel.isEmpty()) {
            secondaryButtonsContainer.removeAllViews()
            secondaryButtonsContainer.setPadding(0,0,0,0)
            secondaryButtonsContainer.makeInvisible()
            return
        }else{
            // Otherwise the area is rebuilt from empty, with 8dp of top padding and 16dp of bottom
            // padding around the stacked rows.
            secondaryButtonsContainer.removeAllViews()
            secondaryButtonsContainer.setPadding(0,UiUtils.dpToPixels(8),0,UiUtils.dpToPixels(16))
            secondaryButtonsContainer.show()


            // orEmpty is needed because this branch is also reached when secondaryButtons is null
            // and only sponsor content exists.
            for (button in scheduleItem.secondaryButtons.orEmpty()) {
                val buttonView = LayoutInflater.from(context).inflate(R.layout.card_schedule_new_d26_secondary_button, secondaryButtonsContainer, false) as LinearLayout
                // Secondary buttons stack as full-width rows with 16dp side margins and 2dp
                // vertical margins, unlike the weighted side-by-side primary row.
                var buttonLayoutParams =  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                buttonLayoutParams.setMargins(
                    UiUtils.dpToPixels(16),
                    UiUtils.dpToPixels(2),
                    UiUtils.dpToPixels(16),
                    UiUtils.dpToPixels(2),
                )
                buttonView.layoutParams = buttonLayoutParams
                val buttonTitle = buttonView.findViewById<FontTextView>(R.id.card_schedule_new_button_title)
                val buttonImage = buttonView.findViewById<ImageView>(R.id.card_schedule_new_button_image)
                val buttonParent = buttonView.findViewById<ViewGroup>(R.id.card_schedule_new_button_parent)

                when {
                    button.imageUrl.isNullOrBlank() != true && button.Title.isNullOrBlank() -> {
                        buttonImage.show()
                        buttonTitle.hide()
                        Picasso.get()
                            .load(button.imageUrl.trim())
                            .into(buttonImage)
                    }
                    button.Title.isNullOrBlank() != true && button.imageUrl.isNullOrBlank() -> {
                        buttonImage.hide()
                        buttonTitle.show()
                        buttonTitle.text = button.Title
                        // Secondary buttons always use the card's primary text color; the button's
                        // own textColor and any image tint are not applied here.
                        buttonTitle.setTextColor(card.style.getCardPrimaryTextColor(context))
                    }
                    else -> {
                        buttonImage.show()
                        buttonTitle.show()
                        buttonTitle.text = button.Title
                        buttonTitle.setPadding(UiUtils.dpToPixels(5), 0, 0, 0)
                        buttonTitle.setTextColor(card.style.getCardPrimaryTextColor(context))
                        Picasso.get()
                            .load(button.imageUrl.trim())
                            .into(buttonImage)
                    }
                }

                // Secondary buttons all get the same outline: 0 as the first color argument and a
                // fixed border color from resources, with 1 and 5.
                buttonParent.background = GradientDrawable().getStyledRectangleDrawable(
                    0, ContextCompat.getColor(context,
                        R.color.nfl_d1_secondary_buttons_border), 1, 5
                )

                buttonParent.setPadding(0,UiUtils.dpToPixels(2),0,UiUtils.dpToPixels(2))
                buttonView.setOnClickListener {
                    if (button.ycUrl.isYCLink()) {
                        YCUrlResolver.get()?.resolveUrl(button.ycUrl, context, URLResolver.LaunchType.PUSH_TOP)
                    } else {
                        val intent = Intent(context, WebActivity::class.java)
                        intent.putExtra("YinzMenuActivity url param", button.ycUrl.toStringUrl())
                        context.startActivity(intent)
                    }

                }
                secondaryButtonsContainer.addView(buttonView)
            }

            // The sponsor view is added after all secondary buttons, so it always appears last in
            // the container. It is inflated when either a label or an image is present.
            if(scheduleItem.sponsorLabel.isNotEmpty() ||
                scheduleItem.sponsorImageUrl.isNotEmpty()){
                val sponsorView = LayoutInflater.from(context).inflate(
                    R.layout.card_schedule_d26_sponsor_layout,
                        secondaryButtonsContainer,
                        false
                    ) as ConstraintLayout
                val sponsorText = sponsorView.findViewById<FontTextView>(R.id.card_schedule_new_sponsor_text)
                val sponsorImage = sponsorView.findViewById<ImageView>(R.id.card_schedule_new_sponsor_image)

                // The sponsor label uses the card's secondary text color and is hidden when empty,
                // so an image-only sponsor shows just the image.
                if(scheduleItem.sponsorLabel.isNotEmpty()){
                    sponsorText.text =  scheduleItem.sponsorLabel
                    sponsorText.setTextColor(card.style.getCardSecondaryTextColor(context))
                    sponsorText.show()
                }
                else{
                    sponsorText.hide()
                }

                // The sponsor image is loaded only when its URL is non-empty; otherwise the image
                // view is hidden.
                if(scheduleItem.sponsorImageUrl.isNotEmpty()){
                    Picasso.get()
                        .load(scheduleItem.sponsorImageUrl)
                        .into(sponsorImage)
                    sponsorImage.show()
                }
                else{
                    sponsorImage.hide()
                }

                secondaryButtonsContainer.addView(sponsorView)
            }



        }

    }

    /**
     * Eight labels take the primary text color. The vs/at marker is left for the secondary color,
     * and button titles are colored separately during bind.
     */
    override fun updateCardPrimaryTextColor(textColor: Int) {
        weekText.setTextColor(textColor)
        gameDate.setTextColor(textColor)
        opponentName.setTextColor(textColor)
        tvText.setTextColor(textColor)
        radioText.setTextColor(textColor)
        venueText.setTextColor(textColor)
        byeWeekIndicator.setTextColor(textColor)
        gameResult.setTextColor(textColor)

    }

    /**
     * Only the home/away marker follows the card's secondary text color.
     */
    override fun updateCardSecondaryTextColor(textColor: Int) {
        opponentVsText.setTextColor(textColor)
    }

    /**
     * Returns the lowercase "vs" string for a home game and the "at" symbol string for an away
     * game.
     */
    private fun getVsTextFromGameState(home : Boolean) : String{
        return if(home) context.resources.getString(R.string.card_schedule_vs_lower)
               else context.resources.getString(R.string.card_schedule_at_symb)
    }

}
