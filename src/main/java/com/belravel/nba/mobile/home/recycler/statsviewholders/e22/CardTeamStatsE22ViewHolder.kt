/*
 * Shows one box-score stat as a single three-column row: the stat name in the middle, the client
 * team's value on the left and the opponent's on the right. bind stores the first list element as
 * the model and the style as Compose state. The content draws nothing while either of them is
 * null.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders.e22

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreStat
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.StatRowsCard
import com.belravel.nba.mobileapp.R

/**
 * Team stats card E22: one league ranking stat, the client team's value against the opponent's
 * (the client side chosen by the stat's isHome flag).
 */
class CardTeamStatsE22ViewHolder(parent: ViewGroup) :
    BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.card_compose_view_layout, parent, false)) {

    private val model = mutableStateOf<E22CardDataModel?>(null)
    private val style = mutableStateOf<Style?>(null)

    init {
        container!!.findViewById<ComposeView>(R.id.card_compose_view).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val s = style.value
                val stat = model.value?.stats
                if (s != null && stat != null) {
                    // isHome marks which side is the client. With isHome true, home 110 and away
                    // 102, the row reads 110, then the name, then 102.
                    val client = if (stat.isHome) stat.homeValue else stat.awayValue
                    val other = if (stat.isHome) stat.awayValue else stat.homeValue
                    StatRowsCard(null, listOf(Triple(stat.name ?: "", other ?: "", client ?: "")), s)
                }
            }
        }
    }

    override fun bind(card: ShadowCard) {
        // Only the first list element is used. If that element is missing or of another type, the
        // model is cleared and isCardHasData reports no data.
        model.value = ((card.data as? List<*>)?.firstOrNull() as? BoxScoreStat)?.let { E22CardDataModel(it) }
        style.value = card.style
        updateStyling(card.style)
    }

    override fun isCardHasData(): Boolean = model.value != null
}
