/*
 * Binds a team-stats card that lists three leaders, each with a separate stat name and value, plus
 * a photo for the first. bind applies the card's style first. It then either asks the loader for
 * the leader category or passes the category already on the card to bindLeaderCategoryData, which
 * reports analytics for the category's team and fills or hides each slot. The color overrides run
 * the base behavior first and then color this layout's own views: names, values and numbers use
 * the primary text color, while positions and stat names use the secondary.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.view.View
import android.widget.ImageView

import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.util.LeaderCategory
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobileapp.R

/**
 * loader may be null; in that case a card without data only receives its style.
 */
class CardTeamStatsF5ViewHolder(
	itemView: View,
	private val loader: RecyclerViewDataLoader?
) : BaseViewHolder(itemView) {

	private val cardHeading: FontTextView = itemView.findViewById(R.id.card_team_stats_heading)

	private val leader1Name: FontTextView = itemView.findViewById(R.id.card_team_stats_leader1_name)
	private val leader1Pos: FontTextView = itemView.findViewById(R.id.card_team_stats_leader1_position)
	/**
	 * Unlike CardTeamStatsF5BViewHolder, which joins value and short name in one view, every
	 * leader here has separate stat name and stat value views.
	 */
	private val leader1StatName: FontTextView = itemView.findViewById(R.id.card_team_stats_leader1_stat_name)
	private val leader1StatValue: FontTextView = itemView.findViewById(R.id.card_team_stats_leader1_stat_value)
	private val leader1Image: ImageView = itemView.findViewById(R.id.card_team_stats_leader1_image)

	private val leader2Number: FontTextView = itemView.findViewById(R.id.card_team_stats_leader2_number)
	private val leader2Name: FontTextView = itemView.findViewById(R.id.card_team_stats_leader2_name)
	private val leader2Pos: FontTextView = itemView.findViewById(R.id.card_team_stats_leader2_position)
	private val leader2StatName: FontTextView = itemView.findViewById(R.id.card_team_stats_leader2_stat_name)
	private val leader2StatValue: FontTextView = itemView.findViewById(R.id.card_team_stats_leader2_stat_value)

	private val leader3Number: FontTextView = itemView.findViewById(R.id.card_team_stats_leader3_number)
	private val leader3Name: FontTextView = itemView.findViewById(R.id.card_team_stats_leader3_name)
	private val leader3Pos: FontTextView = itemView.findViewById(R.id.card_team_stats_leader3_position)
	private val leader3StatName: FontTextView = itemView.findViewById(R.id.card_team_stats_leader3_stat_name)
	private val leader3StatValue: FontTextView = itemView.findViewById(R.id.card_team_stats_leader3_stat_value)

	/**
	 * Divider that is colored with the card border color in both background paths below.
	 */
	private val leaderSeparator: View = itemView.findViewById(R.id.card_team_stats_leader_separator)

	override fun bind(card: ShadowCard) {
		val style: Style = card.style
		updateStyling(style)

		// The lookup runs twice; the ?.let on the second call means a null there binds nothing
		// instead of throwing.
		if (Card.getLeaderCategoryItem(card) == null) {
			// adapterPosition tells the loader which item needs data; with no loader nothing more
			// happens.
			loader?.loadDataFor(card, adapterPosition)
		} else {
			Card.getLeaderCategoryItem(card)?.let {
				bindLeaderCategoryData(it, card)
			}
		}
	}

	/**
	 * Each slot is decided on its own: a blank id (empty or whitespace only) hides that slot's
	 * views with INVISIBLE, which keeps their space so the remaining rows stay in place.
	 */
	fun bindLeaderCategoryData(leaderCategory: LeaderCategory, card: ShadowCard) {
		/* overriding analyticsTypeMinor with the leader category's team */
		overrideAnalyticsTypeMinor(
			cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(
				card.contentType,
				card.analyticsId,
				card.carouselPosition,
				leaderCategory.teamId
			)
		)

		cardHeading.text = leaderCategory.title

		if (leaderCategory.leader1.id.isNotBlank()) {
			leader1Name.text = leaderCategory.leader1.name
			leader1Pos.text = context.resources.getString(
				R.string.card_player_stat_2_arg,
				leaderCategory.leader1.number,
				leaderCategory.leader1.positionLong
			)
			// statVal and statName are set as they arrive, with no formatting or joining.
			leader1StatValue.text = leaderCategory.leader1.statVal
			leader1StatName.text = leaderCategory.leader1.statName

			// To avoid picasso throwing a fit in some cases
			if (leaderCategory.leader1.heroImageUrl.isNotEmpty()) {
				// The guard checks isNotEmpty, not isNotBlank as for ids, so a whitespace-only URL
				// is still passed to Picasso.
				Picasso.get().load(leaderCategory.leader1.heroImageUrl).into(leader1Image)
			}
		} else {
			leader1Name.visibility = View.INVISIBLE
			leader1Pos.visibility = View.INVISIBLE
			leader1StatName.visibility = View.INVISIBLE
			leader1StatValue.visibility = View.INVISIBLE
		}

		if (leaderCategory.leader2.id.isNotBlank()) {
			leader2Name.text = leaderCategory.leader2.name
			leader2Pos.text = context.resources.getString(
				R.string.card_player_stat_2_arg,
				leaderCategory.leader2.number,
				leaderCategory.leader2.positionLong
			)
			leader2StatValue.text = leaderCategory.leader2.statVal
			leader2StatName.text = leaderCategory.leader2.statName
		} else {
			// A hidden second or third slot also hides its number; leader 1 has no number view to
			// hide.
			leader2Name.visibility = View.INVISIBLE
			leader2Pos.visibility = View.INVISIBLE
			leader2StatName.visibility = View.INVISIBLE
			leader2StatValue.visibility = View.INVISIBLE
			leader2Number.visibility = View.INVISIBLE
		}

		if (leaderCategory.leader3.id.isNotBlank()) {
			leader3Name.text = leaderCategory.leader3.name
			leader3Pos.text = context.resources.getString(
				R.string.card_player_stat_2_arg,
				leaderCategory.leader3.number,
				leaderCategory.leader3.positionLong
			)
			leader3StatValue.text = leaderCategory.leader3.statVal
			leader3StatName.text = leaderCategory.leader3.statName
		} else {
			leader3Name.visibility = View.INVISIBLE
			leader3Pos.visibility = View.INVISIBLE
			leader3StatName.visibility = View.INVISIBLE
			leader3StatValue.visibility = View.INVISIBLE
			leader3Number.visibility = View.INVISIBLE
		}

	}

	/**
	 * This class has no primary-tint override, so the first leader's name and value use the same
	 * primary text color as the others.
	 */
	override fun updateCardPrimaryTextColor(color: Int) {
		super.updateCardPrimaryTextColor(color)
		cardHeading.setTextColor(color)
		leader1Name.setTextColor(color)
		leader1StatValue.setTextColor(color)
		leader2Name.setTextColor(color)
		leader2StatValue.setTextColor(color)
		leader3Name.setTextColor(color)
		leader3StatValue.setTextColor(color)
		leader2Number.setTextColor(color)
		leader3Number.setTextColor(color)
	}

	/**
	 * Positions and stat names are the secondary text in all three slots.
	 */
	override fun updateCardSecondaryTextColor(color: Int) {
		super.updateCardSecondaryTextColor(color)
		leader1Pos.setTextColor(color)
		leader2Pos.setTextColor(color)
		leader3Pos.setTextColor(color)
		leader1StatName.setTextColor(color)
		leader2StatName.setTextColor(color)
		leader3StatName.setTextColor(color)
	}

	override fun updateBackgroundAndBorderColor(
		cardBGColor: Int,
		cardBorderColor: Int,
		borderRadius: Int
	) {
		super.updateBackgroundAndBorderColor(
			cardBGColor,
			cardBorderColor,
			borderRadius
		)
		// Gives the divider the border color that was passed in.
		leaderSeparator.setBackgroundColor(cardBorderColor)
	}

	override fun updateCardBackgroundImage(
		cardBackgroundImageUrl: String,
		cardBGColor: Int,
		cardBorderColor: Int,
		borderRadius: Int
	) {
		super.updateCardBackgroundImage(
			cardBackgroundImageUrl,
			cardBGColor,
			cardBorderColor,
			borderRadius
		)
		// Repeats the divider coloring so it matches the border when a background image is used as
		// well.
		leaderSeparator.setBackgroundColor(cardBorderColor)
	}

}
