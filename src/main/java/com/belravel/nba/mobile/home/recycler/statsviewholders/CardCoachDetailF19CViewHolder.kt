/*
 * Renders a coach biography card whose text switches between a short and a long bio through a
 * toggle button. bind styles the card, then either fills it from the coach data attached to the
 * card or asks the loader to fetch data for the current adapter position. The expanded or
 * collapsed choice is saved in a map shared through the cache provider and keyed by adapter
 * position, so a holder rebound to a position shows the state last chosen there.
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
import com.belravel.nba.mobile.roster.coaches.CoachBioData
import com.belravel.nba.mobileapp.R

/**
 * The cache provider is nullable in the signature but required: construction throws
 * IllegalArgumentException when it is null.
 */
class CardCoachDetailF19CViewHolder(itemView: View, private val loader: RecyclerViewDataLoader?, viewHolderCache: ViewHolderCacheProvider?) : BaseViewHolder(itemView) {

    private val cardTitle: FontTextView = itemView.findViewById(R.id.card_player_stats_title)
    private val coachBio: FontTextView = itemView.findViewById(R.id.card_player_stats_bio)
    private val seeMoreButton: FontTextView = itemView.findViewById(R.id.card_player_stats_see_more_button)
    /**
     * Maps adapter position to collapsed state, where true means the short bio is shown; it comes
     * from the cache provider, so it is shared beyond this holder.
     */
    private val bioCardsSeeMoreVisibilityCache: MutableMap<Int, Boolean>

    /**
     * True while the short bio is shown and the button offers "see more"; false while the long bio
     * is shown.
     */
    private var isSeeMoreActive = true

    init {
        if (viewHolderCache == null) {
            throw IllegalArgumentException("Must provide see more toggle cache")
        }
        bioCardsSeeMoreVisibilityCache = viewHolderCache.bioCardsSeeMoreVisibilityCache
    }

    override fun bind(card: ShadowCard) {
        updateStyling(card.style)

        // With no coach data on the card, the loader is asked to fetch it; if the loader is also
        // null, the card stays unfilled.
        Card.getCoachBioDataItem(card)?.let {
            bindPlayerStatsData(it, card)
        } ?: loader?.loadDataFor(card, adapterPosition)
    }

    fun bindPlayerStatsData(coachData: CoachBioData, card: ShadowCard) {
        // Replaces the holder's analytics minor type with one that adds this coach's id to the
        // card's content type, analytics id and carousel position.
        val analyticsTypeMinor = cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(card.contentType, card.analyticsId, card.carouselPosition, coachData.id)
        overrideAnalyticsTypeMinor(analyticsTypeMinor)

        // Falls back to the default title when the innerTitle key is absent, its value is null, or
        // its string form is empty.
        if (card.additionalCardData.containsKey("innerTitle") && !card.additionalCardData.get("innerTitle")?.toString().isNullOrEmpty()) {
            cardTitle.text = card.additionalCardData.get("innerTitle").toString()
        } else {
            cardTitle.text = context.resources.getString(R.string.card_player_bio)
        }

        // The !! holds because the key was just checked and the map's values are non-null
        // Booleans.
        if (bioCardsSeeMoreVisibilityCache.containsKey(adapterPosition)) {
            isSeeMoreActive = bioCardsSeeMoreVisibilityCache.get(adapterPosition)!!
        }

        if (isSeeMoreActive) {
            coachBio.text = coachData.shortBio
            seeMoreButton.text = context.resources.getString(R.string.card_player_see_more)
        } else {
            coachBio.text = coachData.longBio
            seeMoreButton.text = context.resources.getString(R.string.card_player_see_less)
        }

        // A null longBio gives null != false, which is true, and a blank one gives true != false,
        // so both hide the button; only non-blank text wires the toggle.
        if (coachData.longBio?.isBlank() != false) {
            seeMoreButton.hide()
        } else {
            // Each tap flips the state, swaps the bio text and the label together, and saves the
            // new state under the position current at tap time.
            seeMoreButton.setOnClickListener {
                if (isSeeMoreActive) {
                    isSeeMoreActive = false
                    seeMoreButton.text = context.resources.getString(R.string.card_player_see_less)
                    coachBio.text = coachData.longBio
                    bioCardsSeeMoreVisibilityCache.put(adapterPosition, false)
                } else {
                    isSeeMoreActive = true
                    seeMoreButton.text = context.resources.getString(R.string.card_player_see_more)
                    coachBio.text = coachData.shortBio
                    bioCardsSeeMoreVisibilityCache.put(adapterPosition, true)
                }
            }
        }
    }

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
        coachBio.setTextColor(color)
    }
}
