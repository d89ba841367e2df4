/*
 * Renders a schedule-list card in a recycler list as one inflated row per game inside a container
 * view. bind applies the card style first, then either asks the loader for data when the card
 * carries no schedule list or builds the rows from that list. In each row, the game type decides
 * what shows: bye weeks show only a note, final games show the result and score, and other games
 * show a time and at most one action button. Row and button clicks either go through YCUrlResolver
 * or start an activity. The update*Color overrides restyle only the header views; row colours come
 * from card.style while the rows are built.
 */
package com.belravel.nba.mobile.home.recycler.scheduleviewholders

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import com.bumptech.glide.Glide
import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.DateFormatter
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.toTitleCase
import com.belravel.common.integration.util.URLResolver
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.data.ScheduleGameList
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.schedule.data.ScheduleGame
import com.belravel.nba.mobile.util.LogoFactory
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobile.web.WebActivity
import com.belravel.nba.mobileapp.R

/**
 * Lint is suppressed because the result text is built by string concatenation instead of a
 * formatted resource.
 */
@SuppressLint("SetTextI18n")
class CardScheduleListD20ViewHolder(itemView: View, private val loader : RecyclerViewDataLoader?) :
    BaseViewHolder(itemView) {

    /**
     * Header views are looked up once, when the holder is constructed; the !! makes construction
     * fail if the layout lacks one of these ids.
     */
    private val cardTitle = itemView.findViewById<FontTextView>(R.id.card_schedule_list_title)!!
    private val dateLabel = itemView.findViewById<FontTextView>(R.id.card_schedule_list_date_label)!!
    private val gameLabel = itemView.findViewById<FontTextView>(R.id.card_schedule_list_game_label)!!
    private val labelsGamesSeparator = itemView.findViewById<View>(R.id.card_schedule_list_labels_data_separator)!!
    private val scheduleGamesContainer = itemView.findViewById<ViewGroup>(R.id.card_schedule_list_games_container)!!
    private val sponsorImage = itemView.findViewById<ImageView>(R.id.card_sponsor_image)!!
    /**
     * Styling runs before the data check, so the header is coloured even while data is still
     * loading. When the card has no schedule list, the loader is asked to load it for this adapter
     * position and no rows are built in this call. If the loader is null, nothing is requested.
     */
    override fun bind(card: ShadowCard) {
        val style = card.style

        updateStyling(style)

        if(Card.getScheduleListItem(card) == null) {
            loader?.loadDataFor(card, this.adapterPosition)
        } else {
            Card.getScheduleListItem(card)?.let { bindScheduleListData(it, card) }
        }

    }

    /**
     * Builds the whole card body from the list; the card's style supplies every row colour.
     */
    private fun bindScheduleListData(scheduleList: ScheduleGameList, card: ShadowCard){
        // Holders are recycled, so rows from a previous bind must be cleared or they would pile
        // up. An empty list leaves the container empty and does not touch the title or sponsor
        // image.
        scheduleGamesContainer.removeAllViews()
        if(scheduleList.size > 0) {

            // The analytics minor type uses the first game's team id, which is why this sits
            // inside the non-empty check.
            cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(card.contentType, card.analyticsId, card.carouselPosition, scheduleList[0].team.id).let{
                overrideAnalyticsTypeMinor(it)
            }

            // A non-empty innerTitle entry in the card's extra data overrides the default
            // upcoming-games title.
            if (card.additionalCardData.containsKey("innerTitle") && !card.additionalCardData["innerTitle"].isNullOrEmpty()) {
                cardTitle.text = card.additionalCardData["innerTitle"]
            } else {
                cardTitle.text =
                    context.resources.getString(R.string.card_schedule_upcoming_games)
            }

            // A null or blank sponsor URL hides the image instead of leaving a stale logo from an
            // earlier bind.
            if(!card.style.sponsorLogoUrl.isNullOrBlank()) {
                sponsorImage.show()
                Glide.with(context).load(card.style.sponsorLogoUrl).into(sponsorImage)
            }
            else {
                sponsorImage.hide()
            }

            // withIndex is used so the last row can be told apart for the separator rule below.
            for(idx in scheduleList.withIndex()) {
                val game = idx.value
                // A fresh row is inflated for every game, so no view state carries over between
                // binds. With a null parent, the root's XML layout params are ignored and addView
                // applies the container's defaults.
                val gameLayout = inflater.inflate(R.layout.card_schedule_d20_game_info_layout, null) as LinearLayout

                val opponentName: FontTextView = gameLayout.findViewById(R.id.schedule_game_opponent_name)
                val opponentLogo: ImageView = gameLayout.findViewById(R.id.schedule_game_opponent_logo)
                val result: FontTextView = gameLayout.findViewById(R.id.schedule_game_result)
                val vs_text: FontTextView = gameLayout.findViewById(R.id.schedule_game_vs_text)
                val week: FontTextView = gameLayout.findViewById(R.id.schedule_game_week)
                val date: FontTextView = gameLayout.findViewById(R.id.schedule_game_date)
                val time: FontTextView = gameLayout.findViewById(R.id.schedule_game_time)
                val separator: View = gameLayout.findViewById(R.id.schedule_game_separator)
                val buttonLayout : LinearLayout = gameLayout.findViewById(R.id.schedule_game_button)
                val buttonTitle : FontTextView = gameLayout.findViewById(R.id.schedule_game_button_title)
                val byeWeekText : FontTextView = gameLayout.findViewById(R.id.schedule_game_bye_week_text)

                // Week label, date colour and separator colour are set for every game type, bye
                // weeks included.
                week.text = game.weekLabel
                week.setTextColor(card.style.getCardPrimaryTextColor(context))
                date.setTextColor(card.style.getCardTertiaryTextColor(context))
                separator.setBackgroundColor(card.style.getCardTertiaryTintColor(context))

                // A bye row shows only the week label and the bye text; result, logo and vs text
                // keep their inflated defaults.
                if(game.type == ScheduleGame.Type.BYE) {
                    byeWeekText.text = context.resources.getString(R.string.bye_week_lower)
                    byeWeekText.setTextColor(card.style.getCardPrimaryTextColor(context))
                    byeWeekText.show()
                    opponentName.hide()
                    buttonLayout.hide()
                    date.hide()
                    time.hide()
                } else {
                    byeWeekText.hide()
                    // Lowercasing first normalises all-caps names before toTitleCase.
                    opponentName.text = game.opponent.name.lowercase().toTitleCase()
                    opponentName.show()
                    opponentName.setTextColor(card.style.getCardPrimaryTextColor(context))

                    // The logo is loaded only for a non-blank URL, trimmed first; otherwise the
                    // image keeps its layout default.
                    val logoUrl:String? = LogoFactory.logoUrl(game.opponent.tricode, LogoFactory.BackgroundType.LIGHT)
                    if (!logoUrl.isNullOrBlank()) {
                        Picasso.get().load(logoUrl.trim()).noPlaceholder().into(opponentLogo)
                    }

                    // Home games read "vs" and away games read "at", both from string resources.
                    if (game.home) {
                        vs_text.text = context.resources.getString(R.string.card_schedule_vs_upper)
                    } else {
                        vs_text.text = context.resources.getString(R.string.card_schedule_at_upper)
                    }
                    vs_text.setTextColor(card.style.getCardPrimaryTextColor(context))

                    // If formatting throws, the game's preformatted date and time strings are
                    // shown instead. TBA games show the tbd string in both fields.
                    try{
                        if (game.isTBA) {
                            date.text = context.resources.getString(R.string.card_schedule_tbd)
                            time.text = context.resources.getString(R.string.card_schedule_tbd)
                        } else {
                            date.text =
                                DateFormatter.formatDate(game.dateObject, DateFormatter.DATE_FORMATTER_DOW_MONTH_DAY_ONLY_SEPARATOR)
                            time.text = DateFormatter.formatDate(game.dateObject, DateFormatter.TIME_FORMATTER_TZ).uppercase()
                        }
                    }catch (e: Exception){
                        DLog.e("Invalid date format in Schedule NFL D4 Card. Using default format", e)
                        date.text = game.date_formatted
                        time.text = game.time_formatted
                    }

                    // The row click needs getCardData() to be non-null. A non-empty clickthrough
                    // URL goes to the resolver, which does nothing if get() returns null;
                    // otherwise the game stats screen opens for this game id.
                    gameLayout.setOnClickListener {
                        if(!TextUtils.isEmpty(game.getCardData()!!.clickthroughURL)){

                            YCUrlResolver.get()?.resolveUrl(game.getCardData()!!.clickthroughURL, context)
                        }else{
                            val intent = Intent(context, GameStatsTabActivity::class.java)
                            intent.putExtra("YinzMenuActivity id param", game.id)
                            // Extra value TYPE_PLAYERS selects a tab in the game stats screen.
                            intent.putExtra("Game stats tab activity extra selected type", GameStatsTabActivity.TYPE_PLAYERS)
                            context.startActivity(intent)
                        }
                    }

                    // The score lists this team's points first. For example, on an away game with
                    // home_score 21 and away_score 17, the text is "<result> 17-21". For final
                    // games the time is hidden and the date field shows game.state.
                    if(game.type == ScheduleGame.Type.FINAL) {
                        if(game.home) {
                            result.text = "${game.resultToString} ${game.home_score}-${game.away_score}"
                        } else {
                            result.text = "${game.resultToString} ${game.away_score}-${game.home_score}"
                        }
                        result.show()
                        buttonLayout.hide()
                        result.setTextColor(card.style.getCardPrimaryTextColor(context))
                        time.hide()
                        date.text = game.state

                    } else {
                        // The button starts hidden and is shown only when the first button has a
                        // title.
                        result.hide()
                        buttonLayout.hide()
                        time.show()
                        // For a current game, the time field shows the live state in the secondary
                        // tint; other games keep the formatted time in the tertiary colour.
                        if(game.type == ScheduleGame.Type.CURRENT) {
                            time.text = game.state
                            time.setTextColor(card.style.getCardSecondaryTintColor(context))
                        }  else {
                            time.setTextColor(card.style.getCardTertiaryTextColor(context))
                        }
                        // Only the first button in the list is used; any others are ignored.
                        if (game.buttons.size > 0 ) {
                            val button : ScheduleGame.Button = game.buttons[0]

                            if(!button.Title.isNullOrBlank()) {
                                buttonTitle.show()
                                buttonTitle.text = button.Title
                                // Update the button title text color
                                if(!button.textColor.isNullOrBlank()) {
                                    buttonTitle.setTextColor(button.getButtonTextcolor(context))
                                } else {
                                    // use default color primary tint
                                    buttonTitle.setTextColor(card.style.getCardPrimaryTintTextColor(context))
                                }

                                // Update the button background color
                                if(button.backgroundColor.isNotEmpty()) {
                                    // A custom background colour is passed for both colour
                                    // arguments with 0, whereas the default branch passes the
                                    // primary tint with 1.
                                    val buttonDrawable = GradientDrawable().getStyledRectangleDrawable(button.getButtonBGcolor(context), button.getButtonBGcolor(context), 0, 5)
                                    buttonLayout.background = buttonDrawable
                                } else {
                                    // use default color primary tint for both the background and border color
                                    val buttonDrawable = GradientDrawable().getStyledRectangleDrawable(card.style.getCardPrimaryTintColor(context), card.style.getCardPrimaryTintColor(context), 1, 5)
                                    buttonLayout.background = buttonDrawable
                                }

                                // Links that report isYCLink go through the resolver with
                                // PUSH_TOP; any other URL opens in WebActivity as a plain string.
                                buttonLayout.setOnClickListener {
                                    if(button.ycUrl.isYCLink()){
                                        YCUrlResolver.get()?.resolveUrl(button.ycUrl, context, URLResolver.LaunchType.PUSH_TOP)
                                    }else{
                                        val intent = Intent(context, WebActivity::class.java)
                                        intent.putExtra("YinzMenuActivity url param", button.ycUrl.toStringUrl())
                                        context.startActivity(intent)
                                    }
                                }
                                buttonLayout.show()
                            }
                        }
                    }

                }

                // The separator is hidden under the last row only, so there is no trailing
                // divider.
                if (idx.index == scheduleList.lastIndex) {
                    separator.hide()
                } else {
                    separator.show()
                }
                scheduleGamesContainer.addView(gameLayout)
            }
        }
    }

    /**
     * This style hook colours only the header title.
     */
    override fun updateCardPrimaryTextColor(@ColorInt color: Int){
        cardTitle.setTextColor(color)
    }
    /**
     * The tertiary tint colours the line between the header labels and the game rows.
     */
    override fun updateCardTertiaryTintColor(@ColorInt color : Int){
        labelsGamesSeparator.setBackgroundColor(color)
    }
    /**
     * The base handling runs first, then both column labels take the secondary text colour.
     */
    override fun updateCardSecondaryTextColor(@ColorInt color: Int) {
        super.updateCardSecondaryTextColor(color)
        dateLabel.setTextColor(color)
        gameLabel.setTextColor(color)
    }
}
