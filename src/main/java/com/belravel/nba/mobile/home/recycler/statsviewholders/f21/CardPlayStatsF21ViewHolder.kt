/*
 * Shows stat-category leaders through the F70Card composable, hosted in the holder's compose view.
 * bind copies the sections, style and display settings into Compose state, and the content draws
 * nothing for null or empty sections. A tap passes a URL back to open, which sends app links to
 * the URL resolver and any other URL to the web activity.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders.f21

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belravel.common.android.util.YCUrl
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.f70.F70Card
import com.belravel.nba.mobile.statistics.data.StatisticsSection
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobile.web.WebActivity
import com.belravel.nba.mobileapp.R

/**
 * League leaders card F21: a stat category's leaders in the expanded layout (one row per leader
 * with photo and value), up to the card's "limit"; a row opens the player's link.
 */
class CardPlayStatsF21ViewHolder(parent: ViewGroup) :
    BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.card_compose_view_layout, parent, false)) {

    private val data = mutableStateOf<List<StatisticsSection>?>(null)
    private val style = mutableStateOf<Style?>(null)
    /**
     * These defaults hold only until the first bind, which replaces them with values read from the
     * card.
     */
    private val fields = mutableStateOf(LeagueStatsLeadersCardDataFields(useExpandedView = true, showLogos = true))

    init {
        container!!.findViewById<ComposeView>(R.id.card_compose_view).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val sections = data.value
                if (!sections.isNullOrEmpty()) {
                    F70Card(sections, style.value, fields.value) { url -> open(url) }
                }
            }
        }
    }

    override fun bind(card: ShadowCard) {
        data.value = Card.getPlayStatsData(card)
        style.value = card.style
        // A missing or non-numeric limit means no limit: "5" gives 5, while "five" or no entry
        // gives Int.MAX_VALUE.
        val limit = card.additionalCardData["limit"]?.toIntOrNull() ?: Int.MAX_VALUE
        // toBoolean is true only for "true" in any letter case, so any other present value turns
        // logos off; a missing key keeps them on.
        val showLogos = card.additionalCardData["showLogos"]?.toBoolean() ?: true
        // The last flag is true for every card type except Single.
        fields.value = LeagueStatsLeadersCardDataFields(true, limit, showLogos, card.cardType != Card.CardType.Single)
        updateStyling(card.style)
    }

    override fun isCardHasData(): Boolean = !data.value.isNullOrEmpty()

    private fun open(url: String?) {
        if (url.isNullOrEmpty()) return
        val ycUrl = YCUrl(url)
        if (ycUrl.isYCLink) {
            YCUrlResolver.get().resolveUrl(ycUrl, context)
        } else {
            context.startActivity(Intent(context, WebActivity::class.java).putExtra("YinzMenuActivity url param", url))
        }
    }
}
