/*
 * Shows a player's bio values as a Compose card inside a RecyclerView view holder. The holder
 * inflates a layout containing a ComposeView and sets its content once, in init. That content
 * reads two Compose states. bind later writes the card's bio values and style into those states,
 * which makes the card recompose with the new values.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders.f80

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.statistics.player.data.BioValue
import com.belravel.nba.mobileapp.R

class CardPlayerStatF80ViewModel(parent : ViewGroup) : BaseViewHolder(LayoutInflater.from(parent.context)
    .inflate(R.layout.card_compose_view_layout, parent, false)){

    /**
     * Compose state read inside setContent, so assigning it in bind recomposes the card without
     * calling setContent again.
     */
    private var style: MutableState<Style?> = mutableStateOf<Style?>(null)
    /**
     * Starts empty, so F80Card draws nothing until bind supplies values.
     */
    private val data = mutableStateOf<List<BioValue>>(emptyList())

    val composeView : ComposeView = container!!.findViewById(R.id.card_compose_view) as ComposeView

    init {
        // The composition is disposed only when the view tree's lifecycle is destroyed, not on
        // detach. This lets a recycled holder keep its composition across detach and reattach.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            F80Card(data.value, style.value!!)
        }
    }

    override fun bind(card: ShadowCard) {
        val playerStatsItem = Card.getPlayerStatsItem(card)
        val playerCard = playerStatsItem?.player_card
        val bioValues = playerCard!!.bioValues
        // Assigning both states in one bind call updates data and style together on the next
        // recomposition.
        data.value = bioValues
        style.value = card.style
        updateStyling(card.style)
    }

}
