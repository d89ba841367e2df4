/*
 * The holder keeps one Compose view whose content reads the poll state. Bind swaps in a new
 * FeedbackConvenience, and Compose redraws from that. Until the first bind the state is null and
 * nothing is drawn, and isCardHasData reports false.
 */
package com.belravel.nba.mobile.home.recycler.authgatedviewholders.G38

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobileapp.databinding.CardSurveyG38ViewHolderBinding

/**
 * G38: a survey poll (score pickers, slider or choices) drawn in Compose from the card's
 * Feedback item. The holder inflates its own layout.
 */
class CardSurveyG38ViewHolder(parent: ViewGroup) : BaseViewHolder(
    CardSurveyG38ViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
) {

    private val binding = CardSurveyG38ViewHolderBinding.bind(itemView)

    /**
     * Compose state, so each assignment in bind recomposes the content.
     */
    private val poll = mutableStateOf<FeedbackConvenience?>(null)

    init {
        // The composition is disposed with the view tree's lifecycle, not on window detach, so it
        // survives scrolling off screen.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeView.setContent {
            poll.value?.let { G38Composeable().Poll(it) }
        }
    }

    override fun isCardHasData(): Boolean = poll.value?.feedback != null

    override fun bind(card: ShadowCard) {
        updateStyling(card.style)
        // The third argument is true whenever carouselPosition is zero or more.
        poll.value = FeedbackConvenience(
            Card.getSurveyItem(card),
            card.style,
            card.carouselPosition >= 0,
            binding.composeView,
            cardView.major,
            cardView.minor
        )
    }
}
