/*
 * Hosts an F70Card composable in a ComposeView and drives it through Compose state holders. bind
 * copies a card's stats sections, style, parameters and extra display fields into those holders,
 * and each write makes the composition set up at construction recompose. Clicks from the
 * composable return through onCardClick, which sends app links to the URL resolver and other links
 * to WebActivity. The content dereferences data with !!, so bind must set it before the card is
 * first drawn.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders.f70

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belravel.common.android.util.YCUrl
import com.belravel.common.integration.util.URLResolver
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.f21.LeagueStatsLeadersCardDataFields
import com.belravel.nba.mobile.statistics.data.StatisticsSection
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobile.web.WebActivity
import com.belravel.nba.mobileapp.R

class CardTeamStatsLeaderF70ViewHolder(parent: ViewGroup) :
    BaseViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.card_compose_view_layout, parent, false)
    ) {

    private var style: MutableState<Style?> = mutableStateOf(null)

    private var parameters: MutableState<Card.Parameters?> = mutableStateOf(null)

    private val data: MutableState<List<StatisticsSection>?> = mutableStateOf(null)

    /**
     * These starting fields (expanded, three rows) hold only until bind replaces them.
     */
    private val cardDataFields = mutableStateOf(LeagueStatsLeadersCardDataFields(
        useExpandedView = true,
        limit = 3, showLogos = true
    ))

    /**
     * Nothing here changes this flag, so isCardHasData always reports true.
     */
    private var cardHasData = true

    /**
     * Disposal follows the view tree lifecycle rather than detachment, so a recycled holder keeps
     * its composition.
     */
    val composeView = container!!.findViewById<ComposeView>(R.id.card_compose_view).apply {
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            F70Card(data = data.value!!,
                style.value, cardDataFields.value,
                onCardClick = { onCardClick(it) })
        }
    }

    override fun isCardHasData(): Boolean {
        return cardHasData
    }

    override fun bind(card: ShadowCard) {
        val cardDataModel = Card.getPlayStatsData(card)

        updateStyling(card.style)

        data.value = cardDataModel
        style.value = card.style
        parameters.value = card.parameters

        // A present "limit" must be numeric, or toInt throws; absent means no cap.
        val limit = if (card.additionalCardData.contains("limit")) {
            card.additionalCardData["limit"]!!.toInt()
        } else Int.MAX_VALUE
        val showLogos = if (card.additionalCardData.contains("showLogos")) {
            // On the nullable string, toBoolean gives true only for "true" in any case, so other
            // text gives false.
            card.additionalCardData["showLogos"].toBoolean()
        } else true
        // Expanded view is always off here, and grid or carousel mode is on for any card type
        // except Single.
        val cardDataFieldsModel = LeagueStatsLeadersCardDataFields(
            false, limit,
            showLogos, card.cardType != Card.CardType.Single
        )
        cardDataFields.value = cardDataFieldsModel
    }

    fun onCardClick(url: String?) {
        // A null or empty URL makes a click do nothing.
        if (url.isNullOrEmpty()) return
        processClickedUrl(YCUrl(url))
    }

    private fun processClickedUrl(ycUrl: YCUrl) {
        // App links go through the resolver, which may be absent, in which case nothing opens.
        if (ycUrl.isYCLink) {
            // If YC link
            YCUrlResolver.get()?.resolveUrl(ycUrl, context, URLResolver.LaunchType.PUSH_TOP)
        } else {
            //if web link

            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("YinzMenuActivity url param", ycUrl.toStringUrl())
            context.startActivity(intent)
        }
    }
}
