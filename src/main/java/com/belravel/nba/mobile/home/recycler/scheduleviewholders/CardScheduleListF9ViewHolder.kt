/*
 * Shows a schedule card that lists a team's recent games, with one inflated row per game. bind
 * applies the card style, then either asks the loader for data at this adapter position when the
 * card has no schedule list yet, or passes the list to bindScheduleListData. That method clears
 * the container, reports analytics, sets the title and adds one row per game with logo, home/away
 * marker, colored result and a click handler. Rows are rebuilt from scratch each time data is
 * bound, not reused.
 */
package com.belravel.nba.mobile.home.recycler.scheduleviewholders

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.data.ScheduleGameList
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.schedule.data.ScheduleGame
import com.belravel.nba.mobile.util.LogoFactory
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

/**
 * The loader is optional; when it is null, a card without schedule data only gets its styling
 * applied.
 */
class CardScheduleListF9ViewHolder(itemView: View, private val loader: RecyclerViewDataLoader?) : BaseViewHolder(itemView) {

    private val scheduleListContainer: ViewGroup
    private val cardTitle: FontTextView

    init {
        scheduleListContainer = itemView.findViewById(R.id.card_schedule_list_container)
        cardTitle = itemView.findViewById(R.id.card_schedule_list_title)
    }

    override fun bind(card: ShadowCard) {
        val cardStyle = card.style
        updateStyling(cardStyle)
        if (Card.getScheduleListItem(card) == null) {
            loader?.loadDataFor(card, adapterPosition)
        } else {
            // The list is looked up a second time, and let skips binding if that lookup returns
            // null.
            Card.getScheduleListItem(card)?.let { bindScheduleListData(it, card) }
        }
    }

    fun bindScheduleListData(scheduleList: ScheduleGameList, card: ShadowCard) {

        // The container is cleared before the size check, so an empty list leaves no rows and
        // keeps whatever title text was set earlier.
        scheduleListContainer.removeAllViews()
        if (scheduleList.lastNGames.size > 0) {

            // The analytics type uses the team id of the first game, so one value covers the whole
            // card.
            overrideAnalyticsTypeMinor(
                cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(
                    card.contentType,
                    card.analyticsId,
                    card.carouselPosition,
                    scheduleList.lastNGames[0].team.id
                )
            )

            // For example, one game gives "LAST GAME" and five games give "LAST 5 GAMES".
            val titleText = if (scheduleList.lastNGames.size == 1)
                "LAST GAME"
            else
                "LAST ${scheduleList.lastNGames.size} GAMES"

            cardTitle.text = titleText

            for (game in scheduleList.lastNGames) {

                // With a null parent, the XML root's layout params are dropped, and addView later
                // gives the row the container's default params.
                val container = inflater.inflate(
                    R.layout.card_schedule_item_layout,
                    null
                ) as ConstraintLayout
                val oppText = container.findViewById<FontTextView>(R.id.card_schedule_item_opponent_name)
                val oppLogo = container.findViewById<ImageView>(R.id.card_schedule_item_opponent_logo)
                val gameResult = container.findViewById<FontTextView>(R.id.card_schedule_item_result)
                val gameVs = container.findViewById<FontTextView>(R.id.card_schedule_item_vs_text)
                val separator = container.findViewById<View>(R.id.card_schedule_item_separator)

                oppText.text = game.opponent.tricode
                oppText.setTextColor(card.style.getCardPrimaryTextColor(context))

                // The logo is requested only for a non-blank URL, and surrounding whitespace is
                // trimmed before loading; a fresh row has no old image to clear.
                val imgRef = LogoFactory.logoUrl(game.opponent.tricode, LogoFactory.BackgroundType.LIGHT)
                if(!imgRef.isNullOrBlank()) {
                    Picasso.get()
                        .load(imgRef.trim())
                        .noPlaceholder()
                        .into(oppLogo)
                }

                // Home games show the lowercase "vs" string; away games show the "at" symbol
                // followed by a space.
                if (game.home)
                    gameVs.setText(context.resources.getString(R.string.card_schedule_vs_lower))
                else
                    gameVs.setText("${context.resources.getString(R.string.card_schedule_at_symb)} ")

                gameVs.setTextColor(card.style.getCardPrimaryTextColor(context))

                gameResult.text = game.result

                // The text comes from result, but the color is chosen from resultToString.
                styleGameResult(gameResult, game.resultToString)

                separator.setBackgroundColor(card.style.getCardBorderColor(context))

                container.setOnClickListener {
                    // A clickthrough URL takes priority. Without one, the row opens the game stats
                    // screen with tab type TYPE_PLAYERS for this game id.
                    if (!TextUtils.isEmpty(game.getCardData()!!.clickthroughURL)) {
                        YCUrlResolver.get()?.resolveUrl(game.getCardData()!!.clickthroughURL, context)
                    } else {
                        val intent = Intent(context, GameStatsTabActivity::class.java)
                        intent.putExtra("YinzMenuActivity id param", game.id)
                        intent.putExtra("Game stats tab activity extra selected type", GameStatsTabActivity.TYPE_PLAYERS)
                        context.startActivity(intent)
                    }
                }
                scheduleListContainer.addView(container)
            }
        }
    }

    /**
     * "W" gives green, "L" gives red, and "T" or any other value, such as a lowercase "w", gives
     * black.
     */
    fun styleGameResult(gameResult: FontTextView, result: String) {
        when (result) {
            "W" -> {
                gameResult.setTextColor(Color.GREEN)
            }
            "L" -> {
                gameResult.setTextColor(Color.RED)
            }
            "T" -> {
                gameResult.setTextColor(Color.BLACK)
            }
            else -> {
                gameResult.setTextColor(Color.BLACK)
            }
        }
    }

    /**
     * Only the title takes this color; row text gets its colors from the card style during
     * binding.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        cardTitle.setTextColor(color)
    }
}
