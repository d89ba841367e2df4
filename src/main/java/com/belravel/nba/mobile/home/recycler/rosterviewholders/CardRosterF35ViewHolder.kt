/*
 * Shows a roster player by inflating a fresh player layout into the holder's container on each
 * bind. bind applies the style and takes the player from the card. If a player is present, it
 * reports analytics, clears the container, then inflates and fills the layout with colors read
 * from card.style. It sets an accessibility description on the info text, puts the click listener
 * on the layout and adds it to the container last. With a null player the container is left
 * untouched.
 */
package com.belravel.nba.mobile.home.recycler.rosterviewholders

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.statistics.player.PlayerActivity
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

class CardRosterF35ViewHolder(itemView: View) : BaseViewHolder(itemView) {

    override fun bind(card: ShadowCard) {

        val style = card.style
        updateStyling(style)
        val item = Card.getRosterItem(card)

        if (item != null) {
            overrideAnalyticsTypeMinor(
                cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(
                    contentType = card.contentType,
                    analyticsId = card.analyticsId,
                    carouselPosition = card.carouselPosition,
                    itemId = item.id
                )
            )

            // Clearing first keeps a rebound holder from showing two player layouts at once.
            container?.removeAllViews()

            // attachToRoot is false, so the layout is attached only by the addView at the end; if
            // container is null, it is never attached.
            val rosterF35ConstraintLayout =
                inflater.inflate(
                    R.layout.card_roster_f35_player_layout,
                    container,
                    false
                ) as ConstraintLayout

            val playerName: FontTextView = rosterF35ConstraintLayout.findViewById(R.id.card_roster_player_name)
            val playerInfo: FontTextView = rosterF35ConstraintLayout.findViewById(R.id.card_roster_player_info)
            val playerNumber: FontTextView = rosterF35ConstraintLayout.findViewById(R.id.card_roster_player_number)
            val playerImage: ImageView = rosterF35ConstraintLayout.findViewById(R.id.card_roster_player_image)
            val playerPosition: FontTextView = rosterF35ConstraintLayout.findViewById(R.id.card_roster_player_position)
            val rosterCardHorizontalSeparator: View = rosterF35ConstraintLayout.findViewById(R.id.card_roster_horizontal_separator)

            playerName.text = item.name
            // The number goes raw into its own view and is colored with the tint color, while the
            // position uses the tertiary text color.
            playerNumber.text = item.number
            playerPosition.text = item.position
            playerName.setTextColor(card.style.getCardPrimaryTextColor(context))
            playerNumber.setTextColor(card.style.getCardPrimaryTintColor(context))
            playerPosition.setTextColor(card.style.getCardTertiaryTextColor(context))
            // The spoken text wraps height in an accessibility string resource and appends ", "
            // plus weight, while the visible text for height "6-8" and weight "250" is just "6-8,
            // 250".
            val playerInfoDescription = context.getString(R.string.acc_player_card_player_height, item.height) + ", " + item.weight
            playerInfo.text = ("${item.height}, ${item.weight}")
            playerInfo.setTextColor(card.style.getCardSecondaryTextColor(context))
            playerInfo.contentDescription = playerInfoDescription
            // Only a non-empty trimmed imageUrl is loaded; the trimmed form is what Picasso
            // fetches.
            if (item.imageUrl.trim().isNotEmpty()) {
                Picasso
                    .get()
                    .load(item.imageUrl.trim())
                    .into(playerImage)
            }
            rosterCardHorizontalSeparator.setBackgroundColor(card.style.getCardBorderColor(context))




            // The listener sits on the inflated layout, so the whole player layout is the tap
            // target.
            rosterF35ConstraintLayout.setOnClickListener {
                // A configured clickthrough URL takes precedence over the player screen
                if (item.getCardData()!!.clickthroughURL.isNotBlank()){
                    YCUrlResolver.get()?.resolveUrl(
                        item.getCardData()!!.clickthroughURL,
                        context
                    )
                } else {
                    val intent = PlayerActivity.getIntent(context, item.id)
                    context.startActivity(intent)
                }
            }


            // The layout is added last, after every view, color and listener on it is set.
            container?.addView(rosterF35ConstraintLayout)
        }
    }

}
