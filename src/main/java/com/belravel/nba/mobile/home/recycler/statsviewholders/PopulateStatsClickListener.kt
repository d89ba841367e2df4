package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.view.View
import com.belravel.nba.mobile.statistics.player.PlayerActivity
import com.belravel.nba.mobile.statistics.player.data.RecentGameStats

/**
 * A tap on a player's row of the F22 game stats card: opens the player's page.
 */
class PopulateStatsClickListener(
    private val playerRow: RecentGameStats.StatsRow,
    private val holder: CardStatsF22ViewHolder
) : (View) -> Unit {

    override fun invoke(view: View) {
        val id = playerRow.id
        if (id.isNullOrEmpty()) return
        holder.context.startActivity(PlayerActivity.getIntent(holder.context, id))
    }
}
