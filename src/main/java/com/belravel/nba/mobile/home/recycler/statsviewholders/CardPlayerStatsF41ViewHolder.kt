/*
 * Binds a player stats card in a recycler list, showing the player's name, position badge, number
 * and a row of tappable social-link icons. bind applies the card style, then binds the card's
 * player stats item, or gives the card to the optional loader when it has none yet. The color
 * overrides make each text view follow one of the base holder's color updates. Social icons are
 * inflated into one shared container, which is hidden when the player has no links.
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
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.statistics.player.data.PlayerCard
import com.belravel.nba.mobile.statistics.player.data.PlayerData
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

class CardPlayerStatsF41ViewHolder(itemView: View, private val loader: RecyclerViewDataLoader?) :
    BaseViewHolder(itemView) {

    private val playerName: FontTextView = itemView.findViewById(R.id.card_player_stats_name)
    private val playerPosition: FontTextView = itemView.findViewById(R.id.card_player_stats_position)
    private val playerNumber: FontTextView = itemView.findViewById(R.id.card_player_stats_number)
    private val playerSocialInfoContainer: ViewGroup = itemView.findViewById(R.id.card_player_social_container)

    override fun bind(card: ShadowCard) {
        updateStyling(card.style)
        if (Card.getPlayerStatsItem(card) == null) {
            // With no stats item, nothing is bound here. The loader gets the card and this
            // holder's adapterPosition, and nothing happens when the loader is null.
            loader?.loadDataFor(card, adapterPosition)
        } else {
            Card.getPlayerStatsItem(card)?.let {
                bindPlayerStatsData(it, card)
            }
        }
    }

    /**
     * Public, so it can also be called outside bind. The analytics minor type is rebuilt from the
     * card's content type, analytics id and carousel position plus this player's id.
     */
    fun bindPlayerStatsData(playerData: PlayerData, card: ShadowCard) {
        overrideAnalyticsTypeMinor(cardView.getRedesignAnalyticsReporter().buildAnalyticsTypeMinor(card.getContentType(), card.getAnalyticsId(), card.getCarouselPosition(), playerData.id));
        playerName.text = playerData.player_card.name
        playerPosition.text = playerData.player_card.position
        // The number is passed through a one-argument string resource, so its surrounding text
        // comes from resources.
        playerNumber.text = context.resources.getString(R.string.card_player_stat_1_arg, playerData.player_card.number)
        if (playerData.player_card.socialLinks.size > 0) {
            playerSocialInfoContainer.show()
            // Clearing first keeps a recycled holder from keeping the previous player's icons
            // alongside the new ones.
            playerSocialInfoContainer.removeAllViews()
            playerData.player_card.socialLinks.forEach {
                addSocialItem(it, card.style)
            }
        } else {
            playerSocialInfoContainer.hide()
        }
    }

    override fun updateCardPrimaryTextColor(color: Int) {
        super.updateCardPrimaryTextColor(color)
        playerName.setTextColor(color)
    }

    override fun updateCardTertiaryTextColor(color: Int) {
        super.updateCardTertiaryTextColor(color)
        playerNumber.setTextColor(color)
    }

    override fun updateBackgroundAndBorderColor(cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        super.updateBackgroundAndBorderColor(cardBGColor, cardBorderColor, borderRadius)
        // Position text sits on the tinted badge, so it takes the card background color
        playerPosition.setTextColor(cardBGColor)
    }

    override fun updateCardBackgroundImage(
        cardBackgroundImageUrl: String,
        cardBGColor: Int,
        cardBorderColor: Int,
        borderRadius: Int
    ) {
        super.updateCardBackgroundImage(cardBackgroundImageUrl, cardBGColor, cardBorderColor, borderRadius)
        // Position text sits on the tinted badge, so it takes the card background color
        playerPosition.setTextColor(cardBGColor)
    }

    override fun updateCardPrimaryTintColor(color: Int) {
        super.updateCardPrimaryTintColor(color)
        // A new GradientDrawable is built on every tint update and styled with the tint color,
        // forming the badge that the position text sits on.
        playerPosition.background = GradientDrawable()
            .getStyledRectangleDrawable(color, color, 0, 4)
    }

    private fun addSocialItem(socialInfo: PlayerCard.SocialInfo, style: Style) {
        // Inflated without attaching, so its layout params can be set before the explicit addView
        // at the end.
        val item = inflater.inflate(
            R.layout.card_f41_social_item,
            playerSocialInfoContainer,
            false
        ) as ConstraintLayout
        val socialItemIcon: ImageView = item.findViewById(R.id.card_social_item_icon)
        val socialItemName: FontTextView = item.findViewById(R.id.card_social_item_name)

        // Zero width with weight 1 gives every social item an equal share of the container. For
        // example, three links take a third each, and each has a 10dp start margin.
        val params = LinearLayout.LayoutParams(
            0,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            1f
        )
        params.marginStart = UiUtils.dpToPixels(10)
        item.layoutParams = params

        // Only the icon is shown; the name view stays hidden.
        socialItemName.hide()

        val iconUrl = socialInfo.iconUrl
        // Null or blank URLs skip the load. Otherwise surrounding whitespace is trimmed before
        // Picasso fetches the icon.
        if (!iconUrl.isNullOrBlank()) {
            Picasso.get().load(iconUrl.trim()).into(socialItemIcon)
        }

        item.setOnClickListener {
            // An empty deep link makes the tap do nothing, and so does a null resolver because of
            // the safe call.
            if (!TextUtils.isEmpty(socialInfo.deepLinkUrl)) {
                YCUrlResolver.get()?.resolveUrl(socialInfo.deepLinkUrl, context)
            }
        }

        playerSocialInfoContainer.addView(item)
    }
}
