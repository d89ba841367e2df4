/*
 * Fills a home-feed card with a player's profile facts, short bio, social-link icons and an
 * optional "view more" button that opens the long bio in a dialog. bind applies the card style
 * first, then either asks the loader to fetch the player data or, once the card holds it, hands it
 * to bindPlayerStatsData. Each fact is a label/value pair that is shown or hidden as a unit
 * depending on whether its value is empty. The color overrides add to the base class hooks:
 * primary text color goes to the values and short bio, secondary to the labels, and the tint
 * colors go to the view-more button.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.statistics.player.PlayerBioDialogFragment
import com.belravel.nba.mobile.statistics.player.data.PlayerCard
import com.belravel.nba.mobile.statistics.player.data.PlayerData
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

/**
 * Both collaborators are optional. With no loader, a card without player data stays unfilled, and
 * with no provider the view-more click does nothing.
 */
class CardPlayerStatsF8ViewHolder(
        itemView: View,
        private val loader: RecyclerViewDataLoader? = null,
        private val provider: MiscDataProvider? = null
) : BaseViewHolder(itemView) {

	/**
	 * All views are looked up once, when the holder is built, and reused on every bind.
	 */
	private val playerNameLabel:FontTextView = itemView.findViewById(R.id.card_player_name_label)
	private val playerNameText:FontTextView = itemView.findViewById(R.id.card_player_name_text)
	private val playerAgeLabel:FontTextView = itemView.findViewById(R.id.card_player_age_label)
	private val playerAgeText:FontTextView = itemView.findViewById(R.id.card_player_age_text)
	private val playerBirthdayLabel:FontTextView = itemView.findViewById(R.id.card_player_birthday_label)
	private val playerBirthdayText:FontTextView = itemView.findViewById(R.id.card_player_birthday_text)
	private val playerPositionLabel: FontTextView = itemView.findViewById(R.id.card_player_position_label)
	private val playerPositionText: FontTextView = itemView.findViewById(R.id.card_player_position_text)
	private val playerProfileLabel:FontTextView = itemView.findViewById(R.id.card_player_profile_label)
	private val playerProfileText:FontTextView = itemView.findViewById(R.id.card_player_profile_text)
	private val playerExpLabel:FontTextView = itemView.findViewById(R.id.card_player_exp_label)
	private val playerExpText:FontTextView = itemView.findViewById(R.id.card_player_exp_text)
	private val playerCollegeLabel:FontTextView = itemView.findViewById(R.id.card_player_college_label)
	private val playerCollegeText:FontTextView = itemView.findViewById(R.id.card_player_college_text)
	private val playerShortBio:FontTextView = itemView.findViewById(R.id.card_player_short_bio)
	private val viewMoreButton:FontTextView = itemView.findViewById(R.id.card_player_view_more_button)
	/**
	 * Holds one inflated item per social link and is emptied before each refill.
	 */
	private val playerSocialInfoContainer:ViewGroup = itemView.findViewById(R.id.card_player_social_container)



	override fun bind(card: ShadowCard) {

		val style = card.style

		// Styling runs before the data check, so the colors are set even while the data is still
		// loading.
		updateStyling(style)


		if(Card.getPlayerStatsItem(card) == null) {
			// Only the load request happens here. The views are not reset, and filling them is
			// left to a later bind once the card holds its player data.
			loader?.loadDataFor(card, adapterPosition)

		}else{
			Card.getPlayerStatsItem(card)?.let { bindPlayerStatsData(it, card) }
		}


	}


	fun bindPlayerStatsData(playerData: PlayerData, card: ShadowCard) {

		// Adds the player id to the card's analytics details, so reporting is done per player and
		// not just per card.
		cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(card.contentType,card.analyticsId,card.carouselPosition,playerData.id).apply {
			overrideAnalyticsTypeMinor(this)
		}

		if(playerData.player_card.name.isNotEmpty()){
			playerNameText.text = playerData.player_card.name
			playerNameText.show()
			playerNameLabel.show()
		}
		else{
			playerNameText.hide()
			playerNameLabel.hide()
		}

		if(playerData.player_card.birthDate.isNotEmpty()){
			playerBirthdayText.text = playerData.player_card.birthDate
			playerBirthdayText.show()
			playerBirthdayLabel.show()
		}
		else{
			playerBirthdayText.hide()
			playerBirthdayLabel.hide()
		}

		if(playerData.player_card.age.isNotEmpty()){
			playerAgeText.text = playerData.player_card.age
			playerAgeText.show()
			playerAgeLabel.show()
		}
		else{
			playerAgeText.hide()
			playerAgeLabel.hide()
		}

		// Both height and weight are needed. For example, "6-9" and "250 lbs" become "6-9 / 250
		// lbs", but if either one is empty the whole profile row is hidden.
		if(playerData.player_card.height.isNotEmpty()&&playerData.player_card.weight.isNotEmpty()){
			playerProfileText.text = "${playerData.player_card.height} / ${playerData.player_card.weight}"
			playerProfileText.show()
			playerProfileLabel.show()
		}
		else{
			playerProfileText.hide()
			playerProfileLabel.hide()
		}

		if(playerData.player_card.exp.isNotEmpty()){
			playerExpText.text = playerData.player_card.exp
			playerExpText.show()
			playerExpLabel.show()
		}
		else{
			playerExpText.hide()
			playerExpLabel.hide()
		}

		if(playerData.player_card.college.isNotEmpty()){
			playerCollegeText.text = playerData.player_card.college
			playerCollegeText.show()
			playerCollegeLabel.show()
		}	else{
			playerCollegeText.hide()
			playerCollegeLabel.hide()
		}

		if(playerData.player_card.position.isNotEmpty()){
			playerPositionText.text = playerData.player_card.position
			playerPositionText.show()
			playerPositionLabel.show()
		}
		else{
			playerPositionText.hide()
			playerPositionLabel.hide()
		}

		// The short bio is set even when it is empty, and it is never hidden, unlike the
		// label/value rows.
		playerShortBio.text = playerData.player_card.bio

		if(playerData.player_card.socialLinks.size > 0){

			playerSocialInfoContainer.show()
			// Clearing the container first keeps icons from a previous bind from piling up when
			// this holder is reused.
			playerSocialInfoContainer.removeAllViews()

			// Any social link requires card.style to be non-null, because of the forced unwrap
			// inside the loop.
			playerData.player_card.socialLinks.forEach { socialInfo ->
				addSocialItem(socialInfo, card.style!!)
			}

		}
		else{
			playerSocialInfoContainer.hide()
		}

		// Using isNullOrBlank means a long bio made only of whitespace also hides the button.
		if (playerData.player_card.long_bio.isNullOrBlank()) {
			viewMoreButton.hide()
		} else {
			viewMoreButton.show()
			viewMoreButton.setOnClickListener {
				// If the provider, its activity reference or the fragment manager is missing, the
				// click is ignored.
				val fm = provider?.activityRef?.supportFragmentManager ?: return@setOnClickListener
				// The listener captures this bind's long bio and replaces any listener set by an
				// earlier bind.
				PlayerBioDialogFragment.newInstance(playerData.player_card.long_bio).show(fm.beginTransaction(), "Bio")
			}
		}


	}

	override fun updateCardPrimaryTextColor(color: Int) {
		super.updateCardPrimaryTextColor(color)
		playerNameText.setTextColor(color)
		playerBirthdayText.setTextColor(color)
		playerAgeText.setTextColor(color)
		playerProfileText.setTextColor(color)
		playerExpText.setTextColor(color)
		playerCollegeText.setTextColor(color)
		playerShortBio.setTextColor(color)
		playerPositionText.setTextColor(color)

	}

	override fun updateCardSecondaryTextColor(color: Int) {
		super.updateCardSecondaryTextColor(color)
		playerNameLabel.setTextColor(color)
		playerBirthdayLabel.setTextColor(color)
		playerPositionLabel.setTextColor(color)
		playerProfileLabel.setTextColor(color)
		playerExpLabel.setTextColor(color)
		playerCollegeLabel.setTextColor(color)
		playerAgeLabel.setTextColor(color)



	}

	override fun updateCardPrimaryTintColor(color: Int) {
		super.updateCardPrimaryTintColor(color)

		// A new background drawable is built each time the tint color changes.
		viewMoreButton.background = GradientDrawable().getStyledRectangleDrawable(color, color,0,0)
	}

	override fun updateCardPrimaryTintTextColor(color: Int) {
		super.updateCardPrimaryTintTextColor(color)
		viewMoreButton.setTextColor(color)
	}

	private fun addSocialItem(social: PlayerCard.SocialInfo, style: Style){
		// Inflating with attachToRoot false lets the item get its layout params first. It is added
		// to the container only at the end of this method.
		val view = this.inflater.inflate(R.layout.card_f6_category_item, playerSocialInfoContainer, false) as ConstraintLayout

		view.findViewById<ImageView>(R.id.card_top_5_menu_item_icon).let {
			// Equal-width items laid out side by side in the social row
			val layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
			// Sets a 10 dp gap before each item, converted to pixels.
			layoutParams.marginStart = UiUtils.dpToPixels( 10)
			view.layoutParams = layoutParams

			// The item's name text is hidden, so each social link shows only its icon.
			view.findViewById<FontTextView>(R.id.card_top_5_menu_item_name).hide()

			val icon = social.iconUrl
			// A null or blank icon URL skips loading, which leaves the layout's default image in
			// place. Otherwise the URL is trimmed before Picasso loads it.
			if(!icon.isNullOrBlank()){
				Picasso.get().load(icon.trim()).into(it)
			}

		}
		view.setOnClickListener {
			// With an empty deep link the tap does nothing. If the resolver is unavailable, the
			// safe call skips resolving.
			if(!TextUtils.isEmpty(social.deepLinkUrl)){
				YCUrlResolver.get()?.resolveUrl(social.deepLinkUrl, context)
			}
		}

		playerSocialInfoContainer.addView(view)



	}


}
