/*
 * Shows a list of named stats as rows of a Compose card hosted in the holder's inflated view. bind
 * writes the stats, heading and style into Compose state, and the content block recomposes from
 * that state. Nothing is drawn until a style has been set.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders.e21

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.StatRowsCard
import com.belravel.nba.mobile.statistics.team.NamedValueStat
import com.belravel.nba.mobileapp.R

/**
 * Team stats card E21: the team's overview stats (a player stats list) as name/value rows under
 * the card's heading.
 */
class CardTeamStatsE21ViewHolder(parent: ViewGroup) :
    BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.card_compose_view_layout, parent, false)) {

    private val model = mutableStateOf(E21CardDataModel())
    private val style = mutableStateOf<Style?>(null)

    init {
        container!!.findViewById<ComposeView>(R.id.card_compose_view).apply {
            // The composition stays alive while the holder is recycled and is disposed only when
            // the view tree's lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                style.value?.let { s ->
                    StatRowsCard(model.value.heading, model.value.overViewStats.map { Triple(it.name ?: "", it.value ?: "", null) }, s)
                }
            }
        }
    }

    override fun bind(card: ShadowCard) {
        // Data that is not a list, or entries of other types, are dropped, so a bad payload yields
        // an empty card instead of a cast failure.
        val stats = (card.data as? List<*>)?.filterIsInstance<NamedValueStat>().orEmpty()
        model.value = E21CardDataModel(stats, card.additionalCardData["heading"] ?: card.internalName)
        style.value = card.style
        updateStyling(card.style)
    }

    override fun isCardHasData(): Boolean = model.value.overViewStats.isNotEmpty()
}
