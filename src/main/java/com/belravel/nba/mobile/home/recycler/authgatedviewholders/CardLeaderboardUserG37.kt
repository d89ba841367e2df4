/*
 * Binds one leaderboard row in a home-feed recycler: bind either asks the optional loader to fetch
 * the row's LeaderboardUser or, once the card carries one, fills in score, rank, name and
 * headshot. The style's colors reach the row through updateStyling and the override methods below,
 * each of which paints one view. When the row belongs to the signed-in account, bindUserData
 * repaints rank, name, score and background with the style's secondary and tertiary colors, so
 * that user's own row stands out.
 */
package com.belravel.nba.mobile.home.recycler.authgatedviewholders

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.nba.mobile.accounts.BelravelAccountManager
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.picks.model.leaderboard.LeaderboardUser
import com.belravel.nba.mobileapp.R
import de.hdodenhof.circleimageview.CircleImageView
import java.text.NumberFormat
import java.util.Locale

/**
 * The loader may be null, and then a card without data is left unbound.
 */
class CardLeaderboardUserG37(itemView: View, private val loader: RecyclerViewDataLoader?) :
    BaseViewHolder(itemView) {

    private val userScore: FontTextView = itemView.findViewById(R.id.card_user_score)
    private val userHeadshot: CircleImageView = itemView.findViewById(R.id.card_user_headshot)
    private val userName: FontTextView = itemView.findViewById(R.id.card_user_name)
    private val userRank: FontTextView = itemView.findViewById(R.id.card_user_rank)
    private val decorator: View = itemView.findViewById(R.id.card_user_decorator)

    override fun bind(card: ShadowCard) {
        val style = card.style
        updateStyling(style)
        // Styling runs first, so the own-row colors set in bindUserData are the last ones written.
        // With no user item yet, only the loader is called and nothing is bound in this pass.
        if (Card.getLeaderboardUserItem(card) == null) {
            loader?.loadDataFor(card, adapterPosition)
        } else {
            Card.getLeaderboardUserItem(card)?.let {
                bindUserData(it, card.style)
            }
        }
    }

    private fun bindUserData(userData: LeaderboardUser, style: Style) {
        // A row counts as the user's own only when the user is signed in, the account id is
        // non-blank and it equals the row's userId. A blank id never matches, even if
        // userData.userId is also blank.
        val isAuthedUserRow = BelravelAccountManager.isUserAuthenticated() &&
                !BelravelAccountManager.getYinzId().isNullOrBlank() &&
                userData.userId == BelravelAccountManager.getYinzId()

        if (isAuthedUserRow) {
            // Highlight the user's own row
            userRank.background = userRank.background.apply {
                setTint(style.getCardSecondaryTintColor(context))
            }
            userRank.setTextColor(style.getCardSecondaryTintTextColor(context))
            userName.setTextColor(style.getCardTertiaryTextColor(context))
            userScore.setTextColor(style.getCardTertiaryTextColor(context))
            decorator.show()
            // The background and border are replaced only when the style has no background image
            // URL, null or empty.
            if (style.cardBackgroundImageUrl.isNullOrEmpty()) {
                updateBackgroundAndBorderColor(
                    style.getCardTertiaryTintTextColor(context),
                    style.getCardBorderColor(context),
                    style.cardCornerRadius.radiusInDp
                )
            }
         }
        // The number is formatted with the device locale, so 12345 shows as 12,345 in an English
        // locale and as 12.345 in a German one.
        userScore.text = NumberFormat.getNumberInstance(Locale.getDefault()).format(userData.score)
        // A null or empty headshot URL loads the bundled placeholder drawable instead.
        if (userData.headshotImageUrl.isNullOrEmpty()) {
            Glide.with(context).load(R.drawable.hi_res_player_profile_placeholder).into(userHeadshot)
        } else {
            Glide.with(context).load(userData.headshotImageUrl).into(userHeadshot)
        }
        userName.text = userData.name
        userRank.text = NumberFormat.getNumberInstance(Locale.getDefault()).format(userData.rank)
    }

    override fun updateCardPrimaryTintColor(color: Int) {
        // The existing rank background drawable is tinted in place and assigned back, so the same
        // drawable is kept.
        userRank.background = userRank.background.apply {
            setTint(color)
        }
    }

    override fun updateCardPrimaryTintTextColor(color: Int) {
        userRank.setTextColor(color)
    }

    override fun updateCardPrimaryTextColor(color: Int) {
        userName.setTextColor(color)
    }

    override fun updateCardSecondaryTextColor(color: Int) {
        userScore.setTextColor(color)
    }

    override fun updateCardTertiaryTintColor(color: Int) {
        decorator.setBackgroundColor(color)
    }

}
