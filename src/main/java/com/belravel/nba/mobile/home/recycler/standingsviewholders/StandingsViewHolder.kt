/*
 * Binds a standings card: once the card's team stats item is present, a league-specific creator
 * builds the standings view, and that view replaces the container's contents. Otherwise the loader
 * is asked to fetch data for this adapter position and nothing is drawn. setAnalyticsMajor must
 * run before any bind that reaches the build branch, because analyticsMajor is lateinit and
 * reading it while unset throws.
 */
package com.belravel.nba.mobile.home.recycler.standingsviewholders

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.NBAStandingsCardCreator
import com.belravel.nba.mobile.home.cards.NFLStandingsCardCreator
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobileapp.R

class StandingsViewHolder(itemView: View, private val loader: RecyclerViewDataLoader?)  : RecyclerView.ViewHolder(itemView) {
    private val standingsContainer = itemView.findViewById<ViewGroup>(R.id.card_standings_container)
    private val context: Context = itemView.context
    private lateinit var analyticsMajor: String
    fun bind(card: Card) {
        // The default path is written back onto the card's parameters, so it stays on that card
        // object.
        if(card.parameters.path.isNullOrBlank()) {
            card.parameters.path = "/Stats/Team"
        }
        val shadowCard = card as ShadowCard
        if (Card.getTeamStatsItem(shadowCard) == null) {
            // With a null loader nothing is requested, and the container keeps whatever it last
            // showed.
            loader?.loadDataFor(shadowCard, adapterPosition)
            return
        } else {
            Card.getTeamStatsItem(shadowCard)?.let {standingsItem ->
                val standingsCard = if (Config.isNBAApp())
                    NBAStandingsCardCreator.getStandingsCard(standingsContainer, standingsItem, context, analyticsMajor, null, card)!!
                else{
                    NFLStandingsCardCreator.getStandingsCard(standingsContainer, standingsItem, context, analyticsMajor, null, card.style)!!
                }
                // Clearing first keeps a recycled holder from stacking an old standings view under
                // the new one.
                standingsContainer.removeAllViews()
                standingsContainer.addView(standingsCard)
            }
        }

    }

    fun setAnalyticsMajor(major:String) {
        analyticsMajor = major
    }

}
