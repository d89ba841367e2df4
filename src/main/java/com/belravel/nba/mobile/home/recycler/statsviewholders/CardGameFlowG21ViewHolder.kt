/*
 * Binds a game flow card. bind styles the card, sets the title and sponsor logo, then reads the
 * first element of card.data as GameFlowData. Without it the card shows the no-content text and,
 * only if card.data is still null, asks the loader for data at this position. With it, the card
 * picks between the no-content text in the preview state and the graph, colours the graph with the
 * client team first, hands it the data and opens the game stats screen on tap.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData
import com.belravel.nba.mobile.gamestats.gameflow.NewGameFlowView
import com.belravel.nba.mobile.gamestats.gameflow.data.GameFlowData
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.util.LogoFactory
import com.belravel.nba.mobileapp.R
import com.squareup.picasso.Picasso

/**
 * Game flow card G21: the lead changes of a game as a graph in the two teams' colours (the client
 * team first); before tip-off it shows the no-content text. A tap opens the game's stats.
 */
class CardGameFlowG21ViewHolder(
    itemView: View,
    private val loader: RecyclerViewDataLoader?,
    private val provider: MiscDataProvider?
) : BaseViewHolder(itemView) {

    private val title: TextView? = itemView.findViewById(R.id.card_stats_title)
    private val sponsorLogo: ImageView? = itemView.findViewById(R.id.card_stats_sponsor_logo)
    private val flowLayout: View? = itemView.findViewById(R.id.game_flow_layout)
    private val flowView: NewGameFlowView? = itemView.findViewById(R.id.game_flow_view)
    private val noContentText: TextView? = itemView.findViewById(R.id.no_content_text)

    override fun bind(card: ShadowCard) {
        updateStyling(card.style)
        title?.text = card.additionalCardData["title"] ?: context.getString(R.string.card_stats_stats)
        val sponsor = card.style.sponsorLogoUrl.trim()
        // A blank or whitespace-only sponsor URL hides the logo; otherwise Picasso loads it and
        // the view is shown.
        if (sponsor.isNotEmpty()) sponsorLogo?.let { Picasso.get().load(sponsor).into(it); it.show() } else sponsorLogo?.hide()

        // card.data must be a list whose first element is the flow; a non-list, an empty list or a
        // first element of another type all give null here.
        val flow = (card.data as? List<*>)?.firstOrNull() as? GameFlowData
        if (flow == null) {
            // Only null data triggers a load, so data that arrived in another shape does not start
            // a new request on every bind.
            if (card.data == null) loader?.loadDataFor(card, bindingAdapterPosition)
            flowLayout?.hide()
            noContentText?.show()
            return
        }
        overrideAnalyticsTypeMinor(cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(card.contentType, card.analyticsId, card.carouselPosition, flow.id))
        // In the preview box state the graph is hidden and the no-content text shown; every other
        // state shows the graph.
        val preview = flow.box_state == BoxScoreData.BoxState.PREVIEW
        noContentText?.visibility = if (preview) View.VISIBLE else View.GONE
        flowLayout?.visibility = if (preview) View.GONE else View.VISIBLE
        flowView?.let { view ->
            (provider?.activityRef ?: context as? Activity)?.let { view.setParentActivity(it) }
            view.showBottomSectionMarkers(false)
            try {
                val point = flow.latestPoint
                // client_is_home decides which team of the latest point is the client, so
                // setTeamColors gets the client's colour first and the opponent's second.
                val client = if (flow.client_is_home) point.home_team else point.away_team
                val other = if (flow.client_is_home) point.away_team else point.home_team
                view.setTeamColors(LogoFactory.primaryColorIntForTriCode(client), LogoFactory.primaryColorIntForTriCode(other))
            } catch (e: Exception) {
                // Without a latest point the graph keeps its default colours.
            }
            view.setData(flow)
        }
        // The listener captures this flow's id, so a tap opens the overview tab for the game bound
        // last.
        setCardOnClickAction(View.OnClickListener {
            val intent = Intent(context, GameStatsTabActivity::class.java)
            intent.putExtra("YinzMenuActivity id param", flow.id)
            intent.putExtra("Game stats tab activity extra selected type", GameStatsTabActivity.TYPE_OVERVIEW)
            context.startActivity(intent)
        })
    }

    override fun updateCardPrimaryTextColor(color: Int) {
        title?.setTextColor(color)
    }

    override fun updateCardSecondaryTextColor(color: Int) {
        noContentText?.setTextColor(color)
    }
}
