/*
 * Renders one schedule game as a card whose layout depends on the game's state: scheduled, final,
 * bye or in progress, with an optional row of link buttons below. The binding method first lets
 * the base holder bind the card. It then reads the schedule item and orders the two tricodes by
 * whether the team plays at home. Next it toggles the bye and non-bye containers, and the TBD and
 * game-data containers. The color overrides keep the extra separator and the text views in step
 * with the card styling the base holder applies.
 */
package com.belravel.nba.mobile.home.recycler.scheduleviewholders

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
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

/**
 * Views are looked up once when the holder is built and reused across binds, so each bind has to
 * set both the text and the visibility of the views it uses.
 */
class ScheduleD12ViewHolder (itemView : View): BaseScheduleViewHolder(itemView) {
    private val buttonsContainer : ViewGroup = itemView.findViewById(R.id.card_schedule_new_buttons_container)
    private val dataButtonSeparator : View = itemView.findViewById(R.id.card_schedule_new_separator)

    private val gameInfo : FontTextView = itemView.findViewById(R.id.card_schedule_new_game_info)

    private val awayTeamInfo : FontTextView = itemView.findViewById(R.id.card_schedule_new_away_team_info)
    private val homeTeamInfo : FontTextView = itemView.findViewById(R.id.card_schedule_new_home_team_info)
    private val teamSeparatorInfo : FontTextView = itemView.findViewById(R.id.card_schedule_new_team_separator)

    private val byeWeekLogo : ImageView = itemView.findViewById(R.id.card_schedule_new_bye_week_logo)
    private val byeWeekText : FontTextView = itemView.findViewById(R.id.card_schedule_new_bye_week_text)
    /**
     * Each branch of the type switch shows exactly one of this container and nonByeWeekContainer
     * and hides the other.
     */
    private val byeweekContainer : ViewGroup = itemView.findViewById(R.id.card_schedule_new_bye_week_container)

    private val nonByeWeekContainer : ViewGroup = itemView.findViewById(R.id.card_schedule_new_non_bye_week_container)

    private val TBDContainer : ViewGroup = itemView.findViewById(R.id.card_schedule_new_TBD_container)
    private val TBDText : FontTextView = itemView.findViewById(R.id.card_schedule_new_TBD_text)

    private val gameDataContainer : ViewGroup = itemView.findViewById(R.id.card_schedule_new_game_data_container)

    override fun bind(card: ShadowCard) {
        super.bind(card)
        // Nothing is rebound when the card has no data or no schedule item is found, so the views
        // keep whatever the previous bind set.
        card.data?.let {
            Card.getScheduleItem(card)?.let {data ->
                var homeTeam = ""
                var awayTeam = ""

                // The home flag decides which label gets which tricode. For example, team AAA and
                // opponent BBB give home AAA and away BBB when home is true, and the reverse when
                // it is false.
                if(data.home){
                    homeTeam = data.team.tricode
                    awayTeam = data.opponent.tricode
                } else{
                    homeTeam = data.opponent.tricode
                    awayTeam = data.team.tricode
                }

                when(data.type){
                    ScheduleGame.Type.SCHEDULED -> {
                        // A scheduled game marked TBA shows only the TBD container and leaves the
                        // team, separator and date labels unchanged.
                        if(data.isTBA){
                            TBDContainer.show()
                            gameDataContainer.hide()
                        } else{
                            homeTeamInfo.setText(homeTeam)
                            awayTeamInfo.setText(awayTeam)
                            teamSeparatorInfo.setText(context.resources.getString(R.string.card_schedule_at_symb))

                            // If formatting the date object throws, the error is logged and the
                            // label falls back to the raw dateTime string.
                            try{
                                if (data.isTBA) {
                                    gameInfo.text = context.resources.getString(R.string.card_schedule_tbd)
                                } else {
                                    gameInfo.setText(
                                        DateFormatter.formatDate(
                                            data.dateObject,
                                            DateFormatter.DATE_FORMATTER_MONTH_DAY_TIME_SEPARATED
                                        )
                                    )
                                }
                            } catch(e : Exception){
                                DLog.e("Invalid date format in Schedule Card. Using default format", e)
                                gameInfo.setText(data.dateTime)
                            }

                            TBDContainer.hide()
                            gameDataContainer.show()
                        }
                        nonByeWeekContainer.show()
                        byeweekContainer.hide()

                    }
                    ScheduleGame.Type.FINAL -> {
                        // Final and in-progress games reuse the team labels for scores, with
                        // home_score on the home label. The separator becomes the info separator
                        // string in place of the at symbol.
                        homeTeamInfo.setText(data.home_score)
                        awayTeamInfo.setText(data.away_score)
                        teamSeparatorInfo.setText(context.resources.getString(R.string.card_schedule_info_sep))
                        gameInfo.setText(context.resources.getString(R.string.card_schedule_state_final_upper))

                        nonByeWeekContainer.show()
                        byeweekContainer.hide()
                        TBDContainer.hide()
                        gameDataContainer.show()
                    }
                    ScheduleGame.Type.BYE -> {
                        // The logo is loaded only when the light-background URL for the team's
                        // tricode is non-blank. When it is blank, no load is started.
                        if(LogoFactory.logoUrl(data.team.tricode, LogoFactory.BackgroundType.LIGHT).isNullOrBlank().not()){
                            val logoUrl = LogoFactory.logoUrl(data.team.tricode, LogoFactory.BackgroundType.LIGHT)
                            Picasso.get().load(logoUrl.trim())
                                    .noPlaceholder()
                                    .into(byeWeekLogo)

                        }
                        byeweekContainer.show()
                        nonByeWeekContainer.hide()
                    }
                    ScheduleGame.Type.CURRENT -> {
                        homeTeamInfo.setText(data.home_score)
                        awayTeamInfo.setText(data.away_score)
                        teamSeparatorInfo.setText(context.resources.getString(R.string.card_schedule_info_sep))
                        // The clock is appended except at HT or OT. For example, "Q3" with clock
                        // "5:12" shows "Q3 5:12", while "OT" shows just "OT".
                        if(!data.quarterShortHand.equals("HT") && !data.quarterShortHand.equals("OT")){
                            gameInfo.setText(data.quarterShortHand + " " + data.clock)
                        } else{
                            gameInfo.setText(data.quarterShortHand)
                        }

                        nonByeWeekContainer.show()
                        byeweekContainer.hide()
                        TBDContainer.hide()
                        gameDataContainer.show()
                    }
                }

                // The container is emptied on every bind that has buttons, so a recycled holder
                // does not keep buttons from an earlier game. With no buttons, the container and
                // its separator are hidden.
                if(data.buttons != null && data.buttons.size > 0){
                    buttonsContainer.removeAllViews()
                    buttonsContainer.show()
                    dataButtonSeparator.show()
                    val inflater = LayoutInflater.from(context)
                    var index = 0
                    for(button in data.buttons){
                        // Each row is inflated without attaching so that it can be fully set up
                        // first and then added at the end of the loop.
                        val btnLayout = inflater.inflate(R.layout.card_schedule_new_button, buttonsContainer, false) as LinearLayout
                        val btnTitle = btnLayout.findViewById<FontTextView>(R.id.card_schedule_new_button_title)
                        val btnImage = btnLayout.findViewById<ImageView>(R.id.card_schedule_new_button_image)
                        val separatorLine = btnLayout.findViewById<View>(R.id.card_schedule_new_button_separator)

                        val buttonImageUrl = button.imageUrl
                        // An image takes precedence over text. A non-blank imageUrl shows only the
                        // image, and otherwise the title is shown in the card's primary text
                        // color.
                        if(buttonImageUrl !== null && buttonImageUrl.isBlank().not()){
                            btnImage.show()
                            btnTitle.hide()

                            Picasso.get().load(buttonImageUrl.trim())
                                    .into(btnImage)
                        } else{
                            btnImage.hide()
                            btnTitle.show()

                            btnTitle.setText(button.Title)
                            btnTitle.setTextColor(card.style.getCardPrimaryTextColor(context))
                        }

                        // Links that pass isYCLink are handed to the resolver with PUSH_TOP, and
                        // if the resolver is null the click does nothing. Any other link opens
                        // WebActivity, with the URL string passed under the extra key.
                        btnLayout.setOnClickListener {
                            button.ycUrl.apply {
                                if(this.isYCLink()){
                                    YCUrlResolver.get()?.resolveUrl(this, context, URLResolver.LaunchType.PUSH_TOP)
                                } else{
                                    val intent = Intent(context, WebActivity::class.java)
                                    intent.putExtra("YinzMenuActivity url param", this.toStringUrl())
                                    context.startActivity(intent)
                                }
                            }
                        }
                        separatorLine.setBackgroundColor(card.style.getCardBorderColor(context))
                        // Index counts the rows built so far, so only the last row hides its
                        // separator. For example, with three buttons only the first two rows show
                        // a separator line.
                        index++
                        if(index == data.buttons.size){
                            //remove last separator
                            separatorLine.hide()
                        }
                        buttonsContainer.addView(btnLayout)
                    }
                } else{
                    buttonsContainer.hide()
                    dataButtonSeparator.hide()
                }
            }
        }
    }

    /**
     * After the base repaint, the separator between the game data and the buttons takes the new
     * border color. Button row separators get their color from the card style during bind.
     */
    override fun updateBackgroundAndBorderColor(cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        super.updateBackgroundAndBorderColor(cardBGColor, cardBorderColor, borderRadius)
        dataButtonSeparator.setBackgroundColor(cardBorderColor)
    }

    override fun updateCardBackgroundImage(cardBackgroundImageUrl: String, cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        // This override gives the data-button separator the border color in the same way as the
        // color-only update above.
        super.updateCardBackgroundImage(cardBackgroundImageUrl, cardBGColor, cardBorderColor, borderRadius)
        dataButtonSeparator.setBackgroundColor(cardBorderColor)
    }

    /**
     * This override sets the color on every text view the holder owns, including the bye and TBD
     * text. Button titles are colored separately during bind.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        homeTeamInfo.setTextColor(color)
        awayTeamInfo.setTextColor(color)
        teamSeparatorInfo.setTextColor(color)
        gameInfo.setTextColor(color)
        byeWeekText.setTextColor(color)
        TBDText.setTextColor(color)
    }
}
