/*
 * Binds a game's box-score starters to a card that shows one team's five starters at a time, with
 * two selector labels for switching between home and away. bind pulls the box score from the card
 * and hands it to bindStatsCard. That method fills both teams' rows through populateAwayTeamInfo
 * and populateHomeTeamInfo, picks which side to show, and wires the selectors through
 * handleTeamSelection. The chosen side is stored as 1 for home and 0 for away in a map keyed by
 * adapter position, which init takes from the ViewHolderCacheProvider, so a choice can outlive the
 * current binding. Both showSelectedTeamStats and the selector listeners read isInfoAvailable, so
 * bindStatsCard sets that flag before it chooses a side.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.util.DLog
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.ViewHolderCacheProvider
import com.belravel.nba.mobile.statistics.data.StatisticsPlayer
import com.belravel.nba.mobile.statistics.player.PlayerActivity
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

/**
 * Construction requires a non-null viewHolderCache, and init enforces this; loader is passed on to
 * BaseStatsViewHolder unchanged.
 */
class CardStarting5G50ViewHolder(itemView: View, loader: RecyclerViewDataLoader?, viewHolderCache: ViewHolderCacheProvider?) :
    BaseStatsViewHolder(itemView, loader) {

    /**
     * Each container holds one team's five player slots. The selection code makes at most one of
     * them visible, and bindStatsCard hides both when starters are missing.
     */
    private val homeTeamContainer: ViewGroup = itemView.findViewById(R.id.card_starting_5_home_team_container)
    private val awayTeamContainer: ViewGroup = itemView.findViewById(R.id.card_starting_5_away_team_container)

    /**
     * The selectors show the team names and act as toggle buttons. Their background and text color
     * come from updateSelectorBackground, not from updateCardPrimaryTextColor.
     */
    private val homeTeamSelector: FontTextView = itemView.findViewById(R.id.card_starting_5_home_team_selector)
    private val awayTeamSelector: FontTextView = itemView.findViewById(R.id.card_starting_5_away_team_selector)

    /**
     * Slots are numbered 1 to 5 and are filled from list indices 0 to 4 in that order; each slot
     * has an image, a name label and a position label.
     */
    private val homeTeamPlayer1Image: ImageView = itemView.findViewById(R.id.card_starting_5_home_team_player_1)
    private val homeTeamPlayer1Name: FontTextView = itemView.findViewById(R.id.card_starting_5_home_team_player_1_name)
    private val homeTeamPlayer1Pos: FontTextView = itemView.findViewById(R.id.card_starting_5_home_team_player_1_pos)

    private val homeTeamPlayer2Image: ImageView = itemView.findViewById(R.id.card_starting_5_home_team_player_2)
    private val homeTeamPlayer2Name: FontTextView = itemView.findViewById(R.id.card_starting_5_home_team_player_2_name)
    private val homeTeamPlayer2Pos: FontTextView = itemView.findViewById(R.id.card_starting_5_home_team_player_2_pos)

    private val homeTeamPlayer3Image: ImageView = itemView.findViewById(R.id.card_starting_5_home_team_player_3)
    private val homeTeamPlayer3Name: FontTextView = itemView.findViewById(R.id.card_starting_5_home_team_player_3_name)
    private val homeTeamPlayer3Pos: FontTextView = itemView.findViewById(R.id.card_starting_5_home_team_player_3_pos)

    private val homeTeamPlayer4Image: ImageView = itemView.findViewById(R.id.card_starting_5_home_team_player_4)
    private val homeTeamPlayer4Name: FontTextView = itemView.findViewById(R.id.card_starting_5_home_team_player_4_name)
    private val homeTeamPlayer4Pos: FontTextView = itemView.findViewById(R.id.card_starting_5_home_team_player_4_pos)

    private val homeTeamPlayer5Image: ImageView = itemView.findViewById(R.id.card_starting_5_home_team_player_5)
    private val homeTeamPlayer5Name: FontTextView = itemView.findViewById(R.id.card_starting_5_home_team_player_5_name)
    private val homeTeamPlayer5Pos: FontTextView = itemView.findViewById(R.id.card_starting_5_home_team_player_5_pos)

    private val awayTeamPlayer1Image: ImageView = itemView.findViewById(R.id.card_starting_5_away_team_player_1)
    private val awayTeamPlayer1Name: FontTextView = itemView.findViewById(R.id.card_starting_5_away_team_player_1_name)
    private val awayTeamPlayer1Pos: FontTextView = itemView.findViewById(R.id.card_starting_5_away_team_player_1_pos)

    private val awayTeamPlayer2Image: ImageView = itemView.findViewById(R.id.card_starting_5_away_team_player_2)
    private val awayTeamPlayer2Name: FontTextView = itemView.findViewById(R.id.card_starting_5_away_team_player_2_name)
    private val awayTeamPlayer2Pos: FontTextView = itemView.findViewById(R.id.card_starting_5_away_team_player_2_pos)

    private val awayTeamPlayer3Image: ImageView = itemView.findViewById(R.id.card_starting_5_away_team_player_3)
    private val awayTeamPlayer3Name: FontTextView = itemView.findViewById(R.id.card_starting_5_away_team_player_3_name)
    private val awayTeamPlayer3Pos: FontTextView = itemView.findViewById(R.id.card_starting_5_away_team_player_3_pos)

    private val awayTeamPlayer4Image: ImageView = itemView.findViewById(R.id.card_starting_5_away_team_player_4)
    private val awayTeamPlayer4Name: FontTextView = itemView.findViewById(R.id.card_starting_5_away_team_player_4_name)
    private val awayTeamPlayer4Pos: FontTextView = itemView.findViewById(R.id.card_starting_5_away_team_player_4_pos)

    private val awayTeamPlayer5Image: ImageView = itemView.findViewById(R.id.card_starting_5_away_team_player_5)
    private val awayTeamPlayer5Name: FontTextView = itemView.findViewById(R.id.card_starting_5_away_team_player_5_name)
    private val awayTeamPlayer5Pos: FontTextView = itemView.findViewById(R.id.card_starting_5_away_team_player_5_pos)

    /**
     * Shown only when at least one team's starter list is empty; otherwise bindStatsCard hides it.
     */
    private val noInfoContainer: ViewGroup = itemView.findViewById(R.id.card_starting_5_no_info_container)
    private val noInfoText: FontTextView = itemView.findViewById(R.id.card_starting_5_no_info_text)

    // team selection cache
    private val teamSelectorToggleCache: MutableMap<Int, Int>
    /**
     * Holds true only when both starter lists were non-empty at the last bindStatsCard. While it
     * is false, toggling leaves both containers hidden and only restyles the selectors.
     */
    private var isInfoAvailable = false

    /**
     * Applies the theme text color to the title, all twenty name and position labels and the
     * no-info text. The selectors are skipped because their colors depend on which side is
     * selected.
     */
    override fun updateCardPrimaryTextColor(textColor: Int) {
        cardStatTitle.setTextColor(textColor)

        homeTeamPlayer1Name.setTextColor(textColor)
        homeTeamPlayer2Name.setTextColor(textColor)
        homeTeamPlayer3Name.setTextColor(textColor)
        homeTeamPlayer4Name.setTextColor(textColor)
        homeTeamPlayer5Name.setTextColor(textColor)

        homeTeamPlayer1Pos.setTextColor(textColor)
        homeTeamPlayer2Pos.setTextColor(textColor)
        homeTeamPlayer3Pos.setTextColor(textColor)
        homeTeamPlayer4Pos.setTextColor(textColor)
        homeTeamPlayer5Pos.setTextColor(textColor)

        awayTeamPlayer1Name.setTextColor(textColor)
        awayTeamPlayer2Name.setTextColor(textColor)
        awayTeamPlayer3Name.setTextColor(textColor)
        awayTeamPlayer4Name.setTextColor(textColor)
        awayTeamPlayer5Name.setTextColor(textColor)

        awayTeamPlayer1Pos.setTextColor(textColor)
        awayTeamPlayer2Pos.setTextColor(textColor)
        awayTeamPlayer3Pos.setTextColor(textColor)
        awayTeamPlayer4Pos.setTextColor(textColor)
        awayTeamPlayer5Pos.setTextColor(textColor)

        noInfoText.setTextColor(textColor)
    }

    /**
     * When the card carries no game stats item, only the base binding runs and every view keeps
     * its earlier content.
     */
    override fun bind(card: ShadowCard) {
        super.bind(card)
        val boxScoreData = Card.getGameStatsItem(card)
        boxScoreData?.let { bindStatsCard(it, card) }
    }

    /**
     * Order matters here. The rows and isInfoAvailable are set first, then the side is chosen from
     * the cache or isHome, then the selector labels and title are set, and the click listeners are
     * attached last.
     */
    fun bindStatsCard(boxScore: BoxScoreData, card: ShadowCard) {
        // set analytics minor type
        overrideAnalyticsTypeMinor(
                cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(card.contentType, card.analyticsId, card.carouselPosition, boxScore.gameId))
        // Both lists must be non-empty. If either is empty, neither team's rows are refilled and
        // the no-info message is shown instead.
        if (boxScore.awayTeamStarters.size > 0 && boxScore.homeTeamStarters.size > 0) {
            val awayTeamStarters: ArrayList<StatisticsPlayer> = boxScore.awayTeamStarters
            populateAwayTeamInfo(awayTeamStarters)
            val homeTeamStarters: ArrayList<StatisticsPlayer> = boxScore.homeTeamStarters
            populateHomeTeamInfo(homeTeamStarters)
            noInfoContainer.hide()
            // This must be set before showSelectedTeamStats runs below, because that method
            // decides from this flag whether to touch the containers.
            isInfoAvailable = true
        } else {
            // Both containers are hidden, so a later showSelectedTeamStats call with the flag
            // false leaves only the no-info message visible.
            awayTeamContainer.hide()
            homeTeamContainer.hide()
            noInfoContainer.show()
            isInfoAvailable = false

        }

        // check if toggle state in cache else display default based on home/away team
        if (teamSelectorToggleCache.containsKey(adapterPosition)) {

            // A stored choice wins over the default. For example, if the user tapped the away
            // selector at this position earlier, the cache holds 0 and the away side shows even
            // when isHome is true.
            showSelectedTeamStats(teamSelectorToggleCache.getValue(adapterPosition), card.style)
        } else if (boxScore.isHome) {
            // With no stored choice, isHome selects home (1) and otherwise away (0).
            // showSelectedTeamStats then writes that value into the cache, so the default becomes
            // the stored choice.
            showSelectedTeamStats(1, card.style)
        } else {
            showSelectedTeamStats(0, card.style)
        }
        homeTeamSelector.text = boxScore.homeTeam.name
        awayTeamSelector.text = boxScore.awayTeam.name

        // Without a card header, the title uses the box score's startersHeader, or the string
        // resource when that header is empty. When the card has a header, the title is hidden.
        if (!card.hasCardHeader()) {
            if (boxScore.startersHeader.length > 0)
                cardStatTitle.text = boxScore.startersHeader
            else
                cardStatTitle.text = context.resources.getString(R.string.card_player_starting_5)
        } else {
            cardStatTitle.hide()
        }

        // The listeners are attached again on each bind, so they capture this card's style.
        handleTeamSelection(card.style)

    }

    /**
     * Fills slots 1 to 5 from players[0] to players[4] and ignores any later entries. With fewer
     * than five players, filling stops at the first missing index and the caught exception is
     * logged. Slots before that index show the new data, and the rest keep what they showed
     * before.
     */
    fun populateAwayTeamInfo(players: ArrayList<StatisticsPlayer>) {
        try {
            awayTeamPlayer1Name.text = players[0].shortName
            awayTeamPlayer1Pos.text = players[0].position

            // An empty imageUrl skips the Picasso load, so the view keeps whatever image it
            // already had.
            if (players[0].imageUrl.isNotEmpty()) {
                Picasso.get().load(players[0].imageUrl).into(awayTeamPlayer1Image)
            }
            // The listener reads the list when tapped. A non-blank clickthroughURL from
            // getCardData() goes to YCUrlResolver; otherwise PlayerActivity opens with the
            // player's id. getCardData() must be non-null at tap time, because !! throws on null.
            awayTeamPlayer1Image.setOnClickListener {
                if (players[0].getCardData()!!.clickthroughURL.isNotBlank()){
                    // If YCUrlResolver.get() returns null, the safe call skips resolving and the
                    // tap does nothing.
                    YCUrlResolver.get()?.resolveUrl(
                        players[0].getCardData()!!.clickthroughURL,
                        context
                    )
                } else {
                    context.startActivity(PlayerActivity.getIntent(context, players[0].id))
                }
            }

            awayTeamPlayer2Name.text = players[1].shortName
            awayTeamPlayer2Pos.text = players[1].position

            if (players[1].imageUrl.isNotEmpty()) {
                Picasso.get().load(players[1].imageUrl).into(awayTeamPlayer2Image)
            }
            awayTeamPlayer2Image.setOnClickListener {
                if (players[1].getCardData()!!.clickthroughURL.isNotBlank()){
                    YCUrlResolver.get()?.resolveUrl(
                        players[1].getCardData()!!.clickthroughURL,
                        context
                    )
                } else {
                    context.startActivity(PlayerActivity.getIntent(context, players[1].id))
                }
            }

            awayTeamPlayer3Name.text = players[2].shortName
            awayTeamPlayer3Pos.text = players[2].position

            if (players[2].imageUrl.isNotEmpty()) {
                Picasso.get().load(players[2].imageUrl).into(awayTeamPlayer3Image)
            }
            awayTeamPlayer3Image.setOnClickListener {
                if (players[2].getCardData()!!.clickthroughURL.isNotBlank()){
                    YCUrlResolver.get()?.resolveUrl(
                        players[2].getCardData()!!.clickthroughURL,
                        context
                    )
                } else {
                    context.startActivity(PlayerActivity.getIntent(context, players[2].id))
                }
            }

            awayTeamPlayer4Name.text = players[3].shortName
            awayTeamPlayer4Pos.text = players[3].position

            if (players[3].imageUrl.isNotEmpty()) {
                Picasso.get().load(players[3].imageUrl).into(awayTeamPlayer4Image)
            }
            awayTeamPlayer4Image.setOnClickListener {
                if (players[3].getCardData()!!.clickthroughURL.isNotBlank()){
                    YCUrlResolver.get()?.resolveUrl(
                        players[3].getCardData()!!.clickthroughURL,
                        context
                    )
                } else {
                    context.startActivity(PlayerActivity.getIntent(context, players[3].id))
                }
            }

            awayTeamPlayer5Name.text = players[4].shortName
            awayTeamPlayer5Pos.text = players[4].position

            if (players[4].imageUrl.isNotEmpty()) {
                Picasso.get().load(players[4].imageUrl).into(awayTeamPlayer5Image)
            }
            awayTeamPlayer5Image.setOnClickListener {
                if (players[4].getCardData()!!.clickthroughURL.isNotBlank()){
                    YCUrlResolver.get()?.resolveUrl(
                        players[4].getCardData()!!.clickthroughURL,
                        context
                    )
                } else {
                    context.startActivity(PlayerActivity.getIntent(context, players[4].id))
                }
            }
        } catch (ione: IndexOutOfBoundsException) {
            // Only index errors are caught here. Any other exception thrown while filling the
            // slots reaches the caller, bindStatsCard.
            DLog.e("Card Staring 5", "Not enough players")
        }
    }

    /**
     * Mirrors populateAwayTeamInfo for the home rows, with the same slot order, image rule, click
     * routing and handling of short lists.
     */
    fun populateHomeTeamInfo(players: ArrayList<StatisticsPlayer>) {
        try {
            homeTeamPlayer1Name.text = players[0].shortName
            homeTeamPlayer1Pos.text = players[0].position
            // As on the away side, an empty imageUrl leaves the previous image in place.
            if (players[0].imageUrl.isNotEmpty()) {
                Picasso.get().load(players[0].imageUrl).into(homeTeamPlayer1Image)
            }
            homeTeamPlayer1Image.setOnClickListener {
                if (players[0].getCardData()!!.clickthroughURL.isNotBlank()){
                    YCUrlResolver.get()?.resolveUrl(
                        players[0].getCardData()!!.clickthroughURL,
                        context
                    )
                } else {
                    context.startActivity(PlayerActivity.getIntent(context, players[0].id))
                }
            }

            homeTeamPlayer2Name.text = players[1].shortName
            homeTeamPlayer2Pos.text = players[1].position

            if (players[1].imageUrl.isNotEmpty()) {
                Picasso.get().load(players[1].imageUrl).into(homeTeamPlayer2Image)
            }
            homeTeamPlayer2Image.setOnClickListener {
                if (players[1].getCardData()!!.clickthroughURL.isNotBlank()){
                    YCUrlResolver.get()?.resolveUrl(
                        players[1].getCardData()!!.clickthroughURL,
                        context
                    )
                } else {
                    context.startActivity(PlayerActivity.getIntent(context, players[1].id))
                }
            }

            homeTeamPlayer3Name.text = players[2].shortName
            homeTeamPlayer3Pos.text = players[2].position

            if (players[2].imageUrl.isNotEmpty()) {
                Picasso.get().load(players[2].imageUrl).into(homeTeamPlayer3Image)
            }
            homeTeamPlayer3Image.setOnClickListener {
                if (players[2].getCardData()!!.clickthroughURL.isNotBlank()){
                    YCUrlResolver.get()?.resolveUrl(
                        players[2].getCardData()!!.clickthroughURL,
                        context
                    )
                } else {
                    context.startActivity(PlayerActivity.getIntent(context, players[2].id))
                }
            }

            homeTeamPlayer4Name.text = players[3].shortName
            homeTeamPlayer4Pos.text = players[3].position

            if (players[3].imageUrl.isNotEmpty()) {
                Picasso.get().load(players[3].imageUrl).into(homeTeamPlayer4Image)
            }
            homeTeamPlayer4Image.setOnClickListener {
                if (players[3].getCardData()!!.clickthroughURL.isNotBlank()){
                    YCUrlResolver.get()?.resolveUrl(
                        players[3].getCardData()!!.clickthroughURL,
                        context
                    )
                } else {
                    context.startActivity(PlayerActivity.getIntent(context, players[3].id))
                }
            }

            homeTeamPlayer5Name.text = players[4].shortName
            homeTeamPlayer5Pos.text = players[4].position

            if (players[4].imageUrl.isNotEmpty()) {
                Picasso.get().load(players[4].imageUrl).into(homeTeamPlayer5Image)
            }
            homeTeamPlayer5Image.setOnClickListener {
                if (players[4].getCardData()!!.clickthroughURL.isNotBlank()){
                    YCUrlResolver.get()?.resolveUrl(
                        players[4].getCardData()!!.clickthroughURL,
                        context
                    )
                } else {
                    context.startActivity(PlayerActivity.getIntent(context, players[4].id))
                }
            }
        } catch (ione: IndexOutOfBoundsException) {
            // Reached when the home list has between one and four entries; bindStatsCard never
            // calls this with an empty list.
            DLog.e("Card Staring 5", "Not enough players")
        }
    }

    /**
     * Each selector tap repeats what showSelectedTeamStats does for its side. Here,
     * adapterPosition and isInfoAvailable are read at tap time rather than at bind time, so the
     * cache entry goes to the holder's position at the moment of the tap.
     */
    fun handleTeamSelection(style: Style) {

        homeTeamSelector.setOnClickListener {
            if (isInfoAvailable) {
                awayTeamContainer.hide()
                homeTeamContainer.show()
            }
            updateSelectorBackground(style, true)
            // Storing 1 lets the next bind at this position restore the home side instead of the
            // isHome default.
            teamSelectorToggleCache[adapterPosition] = 1
        }
        awayTeamSelector.setOnClickListener {
            if (isInfoAvailable) {
                homeTeamContainer.hide()
                awayTeamContainer.show()
            }
            updateSelectorBackground(style, false)
            // Storing 0 makes the away side win on the next bind at this position, even for a home
            // game.
            teamSelectorToggleCache[adapterPosition] = 0
        }

    }

    /**
     * Accepts 1 for home and 0 for away. Any other value matches neither branch, so the views, the
     * selector styles and the cache all stay unchanged.
     */
    fun showSelectedTeamStats(state: Int, style: Style) {
        when (state) {
            1 -> {
                // Container visibility changes only when starter data is present; the selector
                // styling below runs either way.
                if (isInfoAvailable) {
                    homeTeamContainer.show()
                    awayTeamContainer.hide()
                }
                updateSelectorBackground(style, true)
                teamSelectorToggleCache[adapterPosition] = 1
            }
            0 -> {
                if (isInfoAvailable) {
                    awayTeamContainer.show()
                    homeTeamContainer.hide()
                }
                updateSelectorBackground(style, false)
                teamSelectorToggleCache[adapterPosition] = 0
            }
        }
    }

    /**
     * Builds two new rectangle drawables on each call. The selected side gets the card's primary
     * tint as both the fill and a 2 dp stroke, with the tint text color. The other side gets the
     * card background fill, a 2 dp stroke in the border color and the primary text color.
     */
    fun updateSelectorBackground(style: Style, isHomeTeam: Boolean) {
        val homeTeamDrawable = GradientDrawable()
        homeTeamDrawable.shape = GradientDrawable.RECTANGLE
        val awayTeamDrawable = GradientDrawable()
        awayTeamDrawable.shape = GradientDrawable.RECTANGLE

        // The two branches are symmetric; only the roles of the home and away selector are
        // swapped.
        if (isHomeTeam) {
            homeTeamDrawable.setColor(style.getCardPrimaryTintColor(context))
            homeTeamDrawable.setStroke(UiUtils.dpToPixels(2), style.getCardPrimaryTintColor(context))
            homeTeamSelector.background = homeTeamDrawable
            homeTeamSelector.setTextColor(style.getCardPrimaryTintTextColor(context))

            awayTeamDrawable.setColor(style.getCardBGColor(context))
            awayTeamDrawable.setStroke(UiUtils.dpToPixels(2), style.getCardBorderColor(context))
            awayTeamSelector.background = awayTeamDrawable
            awayTeamSelector.setTextColor(style.getCardPrimaryTextColor(context))
        } else {
            homeTeamDrawable.setColor(style.getCardBGColor(context))
            homeTeamDrawable.setStroke(UiUtils.dpToPixels(2), style.getCardBorderColor(context))
            homeTeamSelector.background = homeTeamDrawable
            homeTeamSelector.setTextColor(style.getCardPrimaryTextColor(context))

            awayTeamDrawable.setColor(style.getCardPrimaryTintColor(context))
            awayTeamDrawable.setStroke(UiUtils.dpToPixels(2), style.getCardPrimaryTintColor(context))
            awayTeamSelector.background = awayTeamDrawable
            awayTeamSelector.setTextColor(style.getCardPrimaryTintTextColor(context))
        }
    }

    /**
     * This block comes after all the property initializers, so every findViewById call has already
     * run. A null cache fails construction with IllegalArgumentException before the holder can be
     * used.
     */
    init {
        if (viewHolderCache == null) {
            throw IllegalArgumentException("Must provide team toggle cache")
        } else {
            // Later reads and writes of teamSelectorToggleCache go to the map this property
            // returned at construction.
            teamSelectorToggleCache = viewHolderCache.g50teamSelectionCache
        }
    }
}
