/*
 * Shows a player's bio on a card, with a button that switches between the short bio and the long
 * bio. `bind` styles the card, then either asks the loader for data or binds the data already on
 * the card. The toggle state lives in `isSeeMoreActive` and is mirrored into a map shared through
 * the `ViewHolderCacheProvider`, keyed by adapter position. A holder later bound to that position
 * restores the choice made there. A provider must be passed at construction; without one the init
 * block throws.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.view.View
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.ui.hide
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.home.recycler.ViewHolderCacheProvider
import com.belravel.nba.mobile.statistics.player.data.PlayerData
import com.belravel.nba.mobileapp.R

class CardPlayerStatsF19ViewHolder(
    itemView: View,
    private val loader: RecyclerViewDataLoader?,
    viewHolderCache: ViewHolderCacheProvider?
) : BaseViewHolder(itemView) {
    /**
     * True means the short bio is shown and the button offers "see more". It is only overwritten
     * on bind when the cache has an entry for the current position; otherwise it keeps the value
     * from this holder's previous bind.
     */
    private var isSeeMoreActive = true
    private val cardTitle: FontTextView = itemView.findViewById(R.id.card_player_stats_title)
    private val playerBio: FontTextView = itemView.findViewById(R.id.card_player_stats_bio)
    private val seeMoreButton: FontTextView = itemView.findViewById(R.id.card_player_stats_see_more_button)


    /**
     * Maps adapter position to toggle state. The map belongs to the cache provider, so its entries
     * outlive this holder and are seen by every holder built with the same provider.
     */
    private val bioCardsSeeMoreVisibilityCache : MutableMap<Int, Boolean>

    init {
        // A null provider fails at construction with `IllegalArgumentException`, before any bind
        // or click can use the map.
        if(viewHolderCache == null) throw IllegalArgumentException("Must provide see more toggle cache")

        bioCardsSeeMoreVisibilityCache = viewHolderCache.bioCardsSeeMoreVisibilityCache
    }

    override fun bind(card: ShadowCard) {
        val style = card.style
        updateStyling(style)

        if (Card.getPlayerStatsItem(card) == null) {
            // If player data is not already there on the card, load it
            loader?.loadDataFor(card, adapterPosition)
        } else {
            Card.getPlayerStatsItem(card)?.let { bindPlayerStatsData(it, card) }
        }
    }

    fun bindPlayerStatsData(playerData: PlayerData, card: ShadowCard) {
        val analyticsMinor = cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(
            card.contentType,
            card.analyticsId,
            card.carouselPosition,
            playerData.id
        )
        overrideAnalyticsTypeMinor(analyticsMinor)

        val isInnerTitleAvailable = card.additionalCardData.containsKey("innerTitle")
        // `isNullOrEmpty` treats a null value and an empty value alike; both fall back to the bio
        // string resource.
        if (isInnerTitleAvailable && !card.additionalCardData["innerTitle"].isNullOrEmpty()) {
            cardTitle.text = card.additionalCardData["innerTitle"]
        } else {
            cardTitle.text = context.resources.getString(R.string.card_player_bio)
        }

        // Restores the saved state. For example, if the user expanded the card at position 4,
        // rebinding position 4 shows the long bio and "see less". The `!!` is reached only after
        // `containsKey`.
        if(bioCardsSeeMoreVisibilityCache.containsKey(adapterPosition)) {
            isSeeMoreActive = bioCardsSeeMoreVisibilityCache[adapterPosition]!!
        }
        // Initial value
        if(isSeeMoreActive){
            playerBio.text = playerData.player_card.bio
            seeMoreButton.text = context.resources.getString(R.string.card_player_see_more)
        } else {
            playerBio.text = playerData.player_card.long_bio
            seeMoreButton.text = context.resources.getString(R.string.card_player_see_less)
        }

        // if its null or blank, make it go away
        if(playerData.player_card.long_bio.isNullOrBlank()){
            seeMoreButton.hide()
        }else{
            // The listener captures this `playerData` and reads `adapterPosition` at click time.
            // Each click flips the bio text, the button label and the saved entry for the holder's
            // current position together.
            seeMoreButton.setOnClickListener {
                if(isSeeMoreActive){
                    isSeeMoreActive = false
                    seeMoreButton.text = context.resources.getString(R.string.card_player_see_less)
                    playerBio.text = playerData.player_card.long_bio
                    bioCardsSeeMoreVisibilityCache[adapterPosition] = false
                } else {
                    isSeeMoreActive = true
                    seeMoreButton.text = context.resources.getString(R.string.card_player_see_more)
                    playerBio.text = playerData.player_card.bio
                    bioCardsSeeMoreVisibilityCache[adapterPosition] = true
                }
            }
        }
    }

    override fun updateCardPrimaryTextColor(color: Int) {
        super.updateCardPrimaryTextColor(color)
        cardTitle.setTextColor(color)
    }

    /**
     * The button text follows the primary tint color, while the title uses primary text color and
     * the bio tertiary text color.
     */
    override fun updateCardPrimaryTintColor(color: Int) {
        super.updateCardPrimaryTintColor(color)
        seeMoreButton.setTextColor(color)
    }

    override fun updateCardTertiaryTextColor(color: Int) {
        super.updateCardTertiaryTextColor(color)
        playerBio.setTextColor(color)
    }
}
