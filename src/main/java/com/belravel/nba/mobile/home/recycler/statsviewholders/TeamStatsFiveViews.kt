/*
 * Drives five fixed name/value slots of an inflated layout. show fills slot i with the i-th pair
 * or hides it, and colour recolours names, values or separators independently. Every lookup is
 * nullable, so a layout lacking one of these ids has that view skipped.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.view.View
import android.widget.TextView
import com.belravel.nba.mobileapp.R

/**
 * The five name/value slots of the card_team_stats_f11 layout (F11 team stats, F37 player stats):
 * fills as many slots as there are stats and hides the rest with their separators.
 */
internal class TeamStatsFiveViews(itemView: View) {
    private val containers: List<View?> = listOf(
        R.id.card_team_stats_container1, R.id.card_team_stats_container2, R.id.card_team_stats_container3,
        R.id.card_team_stats_container4, R.id.card_team_stats_container5
    ).map { itemView.findViewById(it) }
    val names: List<TextView?> = listOf(
        R.id.card_team_stats_stat1_name, R.id.card_team_stats_stat2_name, R.id.card_team_stats_stat3_name,
        R.id.card_team_stats_stat4_name, R.id.card_team_stats_stat5_name
    ).map { itemView.findViewById(it) }
    val values: List<TextView?> = listOf(
        R.id.card_team_stats_stat1_value, R.id.card_team_stats_stat2_value, R.id.card_team_stats_stat3_value,
        R.id.card_team_stats_stat4_value, R.id.card_team_stats_stat5_value
    ).map { itemView.findViewById(it) }
    /**
     * Four separators sit between five slots, and separator i is the one after slot i.
     */
    private val separators: List<View?> = listOf(
        R.id.card_team_stats_separator1, R.id.card_team_stats_separator2,
        R.id.card_team_stats_separator3, R.id.card_team_stats_separator4
    ).map { itemView.findViewById(it) }

    fun show(stats: List<Pair<String, String>>) {
        for (i in 0 until 5) {
            val stat = stats.getOrNull(i)
            containers[i]?.visibility = if (stat == null) View.GONE else View.VISIBLE
            names[i]?.text = stat?.first ?: ""
            values[i]?.text = stat?.second ?: ""
            // Separator i shows only when slot i+1 is filled. With 3 stats, separators 0 and 1
            // show and 2 and 3 hide, so no line trails the last stat.
            if (i < 4) separators[i]?.visibility = if (stats.size > i + 1) View.VISIBLE else View.GONE
        }
    }

    /**
     * A null argument leaves that group's colour as it was, which lets each style callback change
     * a single group.
     */
    fun colour(nameColor: Int?, valueColor: Int?, separatorColor: Int?) {
        nameColor?.let { c -> names.forEach { it?.setTextColor(c) } }
        valueColor?.let { c -> values.forEach { it?.setTextColor(c) } }
        separatorColor?.let { c -> separators.forEach { it?.setBackgroundColor(c) } }
    }
}
