/*
 * Binds the cheerleader bio card: a title, a bio text and a button that swaps between the short
 * and the long bio. bind applies styling, then fills the card from its cheerleader item or asks
 * the loader to fetch it. The expanded or collapsed state is stored per adapter position in a map
 * shared through the view holder cache provider, so a row that is bound again later shows the
 * state last chosen for it. The constructor throws when no cache provider is given.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.view.View
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.ui.hide
import com.belravel.nba.mobile.cheerleaders.calendar.data.Cheerleader
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.home.recycler.ViewHolderCacheProvider
import com.belravel.nba.mobileapp.R

/**
 * View holder for the cheerleader bio card with a see more / see less toggle
 */
class CardCheerleaderDetailF19LViewHolder(itemView: View, private val loader: RecyclerViewDataLoader?, viewHolderCache: ViewHolderCacheProvider?) : BaseViewHolder(itemView) {

    private val cardTitle: FontTextView = itemView.findViewById(R.id.card_player_stats_title)
    private val cheerLeaderBio: FontTextView = itemView.findViewById(R.id.card_player_stats_bio)
    private val seeMoreButton: FontTextView = itemView.findViewById(R.id.card_player_stats_see_more_button)

    /**
     * Maps an adapter position to its see-more state, where true means the short bio is shown. It
     * is the provider's own map, so every holder built from the same provider reads and writes the
     * same entries.
     */
    private val bioCardsSeeMoreVisibilityCache: MutableMap<Int, Boolean>

    /**
     * The starting state is collapsed, which shows the short bio and the see more label.
     */
    private var isSeeMoreActive = true

    init {
        // initialize with seeMoreVisibilityCache
        if (viewHolderCache != null)
            bioCardsSeeMoreVisibilityCache = viewHolderCache.bioCardsSeeMoreVisibilityCache
        else
            throw IllegalArgumentException("Must provide see more toggle cache")
    }

    override fun bind(card: ShadowCard) {
        /* Update styling */
        updateStyling(card.style)
        // Styling is applied before this check, so a card that is still waiting for data is styled
        // too.
        if (Card.getCheerleaderItem(card) != null) {
            Card.getCheerleaderItem(card)?.let {
                bindCheerleaderStatsData(it, card)
            }
        } else
            loader?.loadDataFor(card, adapterPosition)
    }

    private fun bindCheerleaderStatsData(cheerleaderData: Cheerleader, card: ShadowCard) {
        //update minor AnalyticsType string
        overrideAnalyticsTypeMinor(
            cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(
                card.contentType,
                card.analyticsId,
                card.carouselPosition,
                cheerleaderData.id
            )
        )
        // The innerTitle entry is used only when it is non-null and non-empty. An entry of ""
        // falls back to the default bio title.
        if (card.additionalCardData.containsKey("innerTitle") && card.additionalCardData["innerTitle"] != null && !card.additionalCardData["innerTitle"].isNullOrEmpty())
            cardTitle.text = card.additionalCardData["innerTitle"]
        else
            cardTitle.text = context.resources.getString(R.string.card_player_bio)

        // Check from the shared bioCardsSeeMoreVisibilityCache variable to maintain the see more condition for this cell
        if (bioCardsSeeMoreVisibilityCache.containsKey(adapterPosition))
            isSeeMoreActive = bioCardsSeeMoreVisibilityCache[adapterPosition]!!

        // The label names what the next click will do: while the short bio is shown, the button
        // offers see more.
        if (isSeeMoreActive) {
            cheerLeaderBio.text = cheerleaderData.shortBio
            seeMoreButton.text = context.resources.getString(R.string.card_player_see_more)
        } else {
            cheerLeaderBio.text = cheerleaderData.longBio
            seeMoreButton.text = context.resources.getString(R.string.card_player_see_less)
        }

        // A null or blank long bio leaves nothing to expand, so the button is hidden and no
        // listener is set.
        if(cheerleaderData.longBio.isNullOrBlank()){
            seeMoreButton.hide()
        } else {
            // The listener is replaced on each bind and captures this cheerleader. It flips the
            // text and the label in place, then writes the new state under the adapter position
            // current at click time.
            seeMoreButton.setOnClickListener {
                if (isSeeMoreActive) {
                    isSeeMoreActive = false
                    seeMoreButton.text = context.resources.getString(R.string.card_player_see_less)
                    cheerLeaderBio.text = cheerleaderData.longBio

                    //Save the state of see more/see less in the bioCardsSeeMoreVisibilityCache
                    bioCardsSeeMoreVisibilityCache[adapterPosition] = false
                } else {
                    isSeeMoreActive = true
                    seeMoreButton.text = context.resources.getString(R.string.card_player_see_more)
                    cheerLeaderBio.text = cheerleaderData.shortBio

                    //Save the state of see more/see less in the bioCardsSeeMoreVisibilityCache
                    bioCardsSeeMoreVisibilityCache[adapterPosition] = true
                }
            }
        }

    }

    /**
     * Each color override calls the base hook first and then colors this card's own views: the
     * title with the primary text color, the button with the primary tint, and the bio with the
     * tertiary text color.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        super.updateCardPrimaryTextColor(color)
        cardTitle.setTextColor(color)
    }

    override fun updateCardPrimaryTintColor(color: Int) {
        super.updateCardPrimaryTintColor(color)
        seeMoreButton.setTextColor(color)
    }

    override fun updateCardTertiaryTextColor(color: Int) {
        super.updateCardTertiaryTextColor(color)
        cheerLeaderBio.setTextColor(color)
    }

}
