/*
 * Binds a leaderboard response to the picks activity card. The first item of the card's data list
 * supplies the current user, whose rank, name and score form the title and whose update time
 * becomes a relative date. A card without such a user, or whose user id is empty, is hidden.
 */
package com.belravel.nba.mobile.home.recycler.authgatedviewholders

import android.text.format.DateUtils
import android.view.View
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.picks.model.leaderboard.LeaderboardResponse
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.databinding.CardPicksActivityG57Binding
import com.squareup.picasso.Picasso

/**
 * Picks activity card G57: the signed-in user's standing in the picks game (rank, score, when it
 * last changed); a tap opens the card's "link" (the picks game).
 */
class CardPicksActivityG57ViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val binding = CardPicksActivityG57Binding.bind(itemView)

    override fun bind(card: ShadowCard) {
        // Anything other than a list whose first element is a LeaderboardResponse yields null here
        // and hides the card.
        val activity = (card.data as? List<*>)?.firstOrNull() as? LeaderboardResponse
        val user = activity?.currentUser
        if (user == null || user.userId.isEmpty()) {
            itemView.visibility = View.GONE
            return
        }
        // Set again on each bind, because a recycled holder may have been hidden by an earlier
        // card.
        itemView.visibility = View.VISIBLE
        // Blank parts are dropped before joining with two spaces, so rank 12, a blank name and
        // score 40 give "#12  40".
        binding.cardActivityTitle.text = listOf("#${user.rank}", user.name, "${user.score}").filter { it.isNotBlank() }.joinToString("  ")
        binding.cardActivityDate.text = if (user.updateTime > 0)
            DateUtils.getRelativeTimeSpanString(user.updateTime, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)
        else ""
        if (user.headshotImageUrl.isNotBlank()) Picasso.get().load(user.headshotImageUrl).into(binding.cardActivityIcon)
        val link = card.additionalCardData["link"]
        // A blank or missing link passes null instead of a listener.
        setCardOnClickAction(if (link.isNullOrBlank()) null else View.OnClickListener { YCUrlResolver.get().resolveUrl(link, context) })
        updateStyling(card.style)
    }

    override fun updateCardPrimaryTextColor(color: Int) {
        binding.cardActivityTitle.setTextColor(color)
    }

    override fun updateCardSecondaryTextColor(color: Int) {
        binding.cardActivityDate.setTextColor(color)
    }
}
