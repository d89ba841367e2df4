/*
 * Binds a top performers card with one Side per team. Side finds its views by building id names
 * from a prefix, "away" or "home", and resolving them at runtime, including five label and value
 * pairs. bindStatsCard takes the first starter of each team and bindSide fills that side, or makes
 * its container invisible when there is no starter. Colour updates go to both sides: the primary
 * colour to names and values, the secondary colour to info and labels.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.statistics.data.StatisticsPlayer
import com.belravel.nba.mobileapp.R
import com.squareup.picasso.Picasso

/**
 * Game stats card E6: the top performer of each team (the first starter listed), with photo,
 * name, number and position, and up to five stats of the player's stat line.
 */
class CardStatsE6ViewHolder(itemView: View, loader: RecyclerViewDataLoader?) : BaseStatsViewHolder(itemView, loader) {

    /**
     * Groups one team's views so both teams share bindSide and the colour updates.
     */
    private class Side(itemView: View, prefix: String) {
        val container: View? = itemView.findViewById(id(itemView, "card_${prefix}_leader_container"))
        val image: ImageView? = itemView.findViewById(id(itemView, "card_${prefix}_leader_image"))
        val name: TextView? = itemView.findViewById(id(itemView, "card_${prefix}_leader_name"))
        val info: TextView? = itemView.findViewById(id(itemView, "card_${prefix}_leader_info"))
        val labels: List<TextView?> = (1..5).map { itemView.findViewById(id(itemView, "card_${prefix}_leader_stat${it}_label")) }
        val values: List<TextView?> = (1..5).map { itemView.findViewById(id(itemView, "card_${prefix}_leader_stat${it}_value")) }

        companion object {
            /**
             * Resolves an id by name in the app's package; getIdentifier returns 0 when no id of
             * that name exists.
             */
            fun id(view: View, name: String) = view.resources.getIdentifier(name, "id", view.context.packageName)
        }
    }

    private val away = Side(itemView, "away")
    private val home = Side(itemView, "home")

    override fun bind(card: ShadowCard) {
        super.bind(card)
        cardStatTitle.text = context.getString(R.string.card_stats_top_performers)
        Card.getGameStatsItem(card)?.let { bindStatsCard(it, card) }
    }

    fun bindStatsCard(boxScore: BoxScoreData, card: ShadowCard) {
        overrideAnalyticsTypeMinor(cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(card.contentType, card.analyticsId, card.carouselPosition, boxScore.gameId))
        // A null starter list and an empty one both give null, which hides that side.
        bindSide(away, boxScore.awayTeamStarters?.firstOrNull())
        bindSide(home, boxScore.homeTeamStarters?.firstOrNull())
    }

    private fun bindSide(side: Side, player: StatisticsPlayer?) {
        // INVISIBLE rather than GONE keeps the empty side's space in the layout.
        side.container?.visibility = if (player == null) View.INVISIBLE else View.VISIBLE
        if (player == null) return
        side.name?.text = player.name
        // Example: number "23" and position "F" give "#23 F"; a blank number gives just "F", and
        // with neither the text is empty.
        side.info?.text = listOfNotNull(player.number?.takeIf { it.isNotBlank() }?.let { "#$it" }, player.position).joinToString(" ")
        if (!player.imageUrl.isNullOrBlank()) side.image?.let { Picasso.get().load(player.imageUrl).into(it) }
        // The stat line reads "25 PTS, 10 REB, 5 AST": each part is a value and its label.
        val stats = player.statLine.orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        // Example: "25 PTS, 10 REB" fills slots 1 and 2 with 25 and PTS, 10 and REB, and blanks
        // slots 3 to 5; a part without a space becomes the value with an empty label.
        for (i in 0 until 5) {
            val stat = stats.getOrNull(i)
            side.values[i]?.text = stat?.substringBefore(' ') ?: ""
            side.labels[i]?.text = stat?.substringAfter(' ', "") ?: ""
        }
    }

    /**
     * Names and stat values take the primary text colour on both sides, together with the title.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        cardStatTitle.setTextColor(color)
        listOf(away, home).forEach { side ->
            side.name?.setTextColor(color)
            side.values.forEach { it?.setTextColor(color) }
        }
    }

    /**
     * Player info and stat labels take the secondary text colour on both sides.
     */
    override fun updateCardSecondaryTextColor(color: Int) {
        listOf(away, home).forEach { side ->
            side.info?.setTextColor(color)
            side.labels.forEach { it?.setTextColor(color) }
        }
    }
}
