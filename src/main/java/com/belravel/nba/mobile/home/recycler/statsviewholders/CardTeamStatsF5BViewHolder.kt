/*
 * Binds a team-stats card that shows one featured leader, with a photo and a combined stat line,
 * above two smaller leader rows. bind applies the card's style first. It then either asks the
 * loader to fetch the leader category or passes the category already on the card to
 * bindLeaderCategoryData, which reports analytics for the category's team and fills each of the
 * three slots. The color overrides run the base behavior first and then recolor the views that
 * only this layout has.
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
 * loader is nullable; when it is null, a card that has no data yet is only styled and shows no
 * leader content.
 */
class CardTeamStatsF5BViewHolder(
	itemView: View,
	private val loader: RecyclerViewDataLoader?
) : BaseViewHolder(itemView) {

	private val cardHeading: FontTextView = itemView.findViewById(R.id.card_team_stats_heading)

	/**
	 * The featured first leader is the only slot with a stat value and a hero image.
	 */
	private val leader1Name: FontTextView = itemView.findViewById(R.id.card_team_stats_leader1_name)
	private val leader1Pos: FontTextView = itemView.findViewById(R.id.card_team_stats_leader1_position)
	private val leader1StatValue: FontTextView = itemView.findViewById(R.id.card_team_stats_leader1_stat_value)
	private val leader1Image: ImageView = itemView.findViewById(R.id.card_team_stats_leader1_image)


	/**
	 * Leaders two and three show only number, name and position in this layout.
	 */
	private val leader2Number: FontTextView = itemView.findViewById(R.id.card_team_stats_leader2_number)
	private val leader2Name: FontTextView = itemView.findViewById(R.id.card_team_stats_leader2_name)
	private val leader2Pos: FontTextView = itemView.findViewById(R.id.card_team_stats_leader2_position)

	private val leader3Number: FontTextView = itemView.findViewById(R.id.card_team_stats_leader3_number)
	private val leader3Name: FontTextView = itemView.findViewById(R.id.card_team_stats_leader3_name)
	private val leader3Pos: FontTextView = itemView.findViewById(R.id.card_team_stats_leader3_position)

	private val leaderSeparator: View = itemView.findViewById(R.id.card_team_stats_leader_separator)

	override fun bind(card: ShadowCard) {
		val style: Style = card.style
		updateStyling(style)

		// The lookup runs twice; the second call is guarded with ?.let, so a null there binds
		// nothing instead of throwing.
		if (Card.getLeaderCategoryItem(card) == null) {
			// adapterPosition tells the loader which item the data is for; with no loader nothing
			// further is bound.
			loader?.loadDataFor(card, adapterPosition)
		} else {
			Card.getLeaderCategoryItem(card)?.let {
				bindLeaderCategoryData(it, card)
			}
		}
	}

	/**
	 * Each slot is handled on its own: a slot whose id is blank (empty or whitespace only) is
	 * hidden with INVISIBLE, which keeps its space so the other rows do not shift.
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
			// Value and short name are joined by one space, so a statVal of 28.4 and a
			// statShortName of PPG show as "28.4 PPG".
			leader1StatValue.text = "${leaderCategory.leader1.statVal} ${leaderCategory.leader1.statShortName}"

			// To avoid picasso throwing a fit in some cases
			if (leaderCategory.leader1.heroImageUrl.isNotEmpty()) {
				// The guard uses isNotEmpty rather than the isNotBlank used for ids, so a
				// whitespace-only URL still reaches Picasso.
				Picasso.get().load(leaderCategory.leader1.heroImageUrl).into(leader1Image)
			}
		} else {
			leader1Name.visibility = View.INVISIBLE
			leader1Pos.visibility = View.INVISIBLE
			leader1StatValue.visibility = View.INVISIBLE
		}

		if (leaderCategory.leader2.id.isNotBlank()) {
			leader2Name.text = leaderCategory.leader2.name
			leader2Pos.text = context.resources.getString(
				R.string.card_player_stat_2_arg,
				leaderCategory.leader2.number,
				leaderCategory.leader2.positionLong
			)
		} else {
			leader2Name.visibility = View.INVISIBLE
			leader2Pos.visibility = View.INVISIBLE
			leader2Number.visibility = View.INVISIBLE
		}

		if (leaderCategory.leader3.id.isNotBlank()) {
			leader3Name.text = leaderCategory.leader3.name
			leader3Pos.text = context.resources.getString(
				R.string.card_player_stat_2_arg,
				leaderCategory.leader3.number,
				leaderCategory.leader3.positionLong
			)
		} else {
			leader3Name.visibility = View.INVISIBLE
			leader3Pos.visibility = View.INVISIBLE
			leader3Number.visibility = View.INVISIBLE
		}
	}

	/**
	 * The heading and the two smaller rows take the primary text color; the featured leader's name
	 * and value are colored by the primary tint instead.
	 */
	override fun updateCardPrimaryTextColor(color: Int) {
		super.updateCardPrimaryTextColor(color)
		cardHeading.setTextColor(color)
		leader2Name.setTextColor(color)
		leader3Name.setTextColor(color)
		leader2Number.setTextColor(color)
		leader3Number.setTextColor(color)
		leader2Pos.setTextColor(color)
		leader3Pos.setTextColor(color)
	}

	override fun updateCardSecondaryTextColor(color: Int) {
		super.updateCardSecondaryTextColor(color)
		// Only the featured leader's position line takes the secondary color.
		leader1Pos.setTextColor(color)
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
		// Repeats the divider coloring so that it matches the border whether or not the card has a
		// background image.
		leaderSeparator.setBackgroundColor(cardBorderColor)
	}

	override fun updateCardPrimaryTintColor(color: Int) {
		super.updateCardPrimaryTintColor(color)
		leader1Name.setTextColor(color)
		leader1StatValue.setTextColor(color)
	}

}
