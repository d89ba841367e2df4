/*
 * Shows a player's bio entries as label/value rows in StatRowsCard, hosted in the holder's compose
 * view. bind fills Compose state, and the content draws once a style is set.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders.f81

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.StatRowsCard
import com.belravel.nba.mobileapp.R

/**
 * Player card F81: the player's bio (height, weight, age, college...) as label/value rows.
 */
class CardPlayerStatsF81ViewHolder(parent: ViewGroup) :
    BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.card_compose_view_layout, parent, false)) {

    private val heading = mutableStateOf<String?>(null)
    private val rows = mutableStateOf<List<Triple<String, String, String?>>>(emptyList())
    private val style = mutableStateOf<Style?>(null)

    init {
        container!!.findViewById<ComposeView>(R.id.card_compose_view).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { style.value?.let { StatRowsCard(heading.value, rows.value, it) } }
        }
    }

    override fun bind(card: ShadowCard) {
        val playerCard = Card.getPlayerStatsItem(card)?.player_card
        // A configured heading wins over the player's name; with neither, StatRowsCard draws no
        // title.
        heading.value = card.additionalCardData["heading"] ?: playerCard?.name
        // Bio entries map straight to rows. No player card means no rows, which isCardHasData then
        // reports as no data.
        rows.value = playerCard?.bioValues?.map { Triple(it.name, it.value, null) }.orEmpty()
        style.value = card.style
        updateStyling(card.style)
    }

    override fun isCardHasData(): Boolean = rows.value.isNotEmpty()
}
