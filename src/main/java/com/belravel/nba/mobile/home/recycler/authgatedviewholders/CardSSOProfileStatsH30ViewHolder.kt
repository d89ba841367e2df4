/*
 * Binding hides the card for signed-out users, then reads the profile item from the card. If that
 * item is absent, it asks the loader for data and stops. If it is present, it rebuilds the tiles
 * from scratch on each bind. The tile colours come from the two colour overrides, which only store
 * them. Tiles read these stored colours when they are built. A card that ends up with no matching
 * values is removed through the action provider.
 */
package com.belravel.nba.mobile.home.recycler.authgatedviewholders

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.nba.mobile.accounts.BelravelAccountManager
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.home.recycler.CardsActionProvider
import com.belravel.nba.mobileapp.databinding.CardProfileStatsH30Binding

/**
 * Profile stats card H30: values of the signed-in user's profile (visits, points, seasons...) as
 * value-over-label tiles; the card's "keys" data (comma separated, optionally "key:Label") picks
 * and names them. Signed-out users do not see the card.
 */
class CardSSOProfileStatsH30ViewHolder(
    itemView: View,
    private val loader: RecyclerViewDataLoader?,
    private val actionProvider: CardsActionProvider?
) : BaseViewHolder(itemView) {

    private val binding = CardProfileStatsH30Binding.bind(itemView)
    /**
     * Colour ints read only while tiles are built, so a colour that arrives after bind affects
     * only tiles from the next bind; 0 (transparent) until an override sets them.
     */
    private var valueColor = 0
    private var labelColor = 0

    override fun bind(card: ShadowCard) {
        if (!BelravelAccountManager.isUserAuthenticated()) {
            // Returns before styling or clearing the container; visibility is set back to VISIBLE
            // only further down, once a profile item exists.
            itemView.visibility = View.GONE
            return
        }
        updateStyling(card.style)
        val profile = Card.getProfileDataItem(card)
        if (profile == null) {
            // A load is requested only while card.data is null, so a card whose data arrived
            // without a profile item just stays as it is.
            if (card.data == null) loader?.loadDataFor(card, bindingAdapterPosition)
            return
        }
        itemView.visibility = View.VISIBLE
        // "visits, points:Points earned," becomes ["visits", "points:Points earned"]; blank
        // entries are dropped, and with no "keys" data every profile key is shown in the profile's
        // own order.
        val requested = card.additionalCardData["keys"]?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
        val stats: List<Pair<String, String>> = (requested ?: profile.keys.toList()).mapNotNull { entry ->
            val key = entry.substringBefore(':')
            // With no ':' the label falls back to the key: "visits" gives key and label "visits",
            // "points:Points earned" gives key "points" and label "Points earned"; keys without a
            // value are skipped.
            val label = entry.substringAfter(':', key)
            profile[key]?.value?.let { label to it }
        }
        // The holder is recycled, so old tiles must go or they would pile up after the new ones.
        binding.profileStatsContainer.removeAllViews()
        val padding = UiUtils.dpToPixels(8)
        for ((label, value) in stats) {
            val tile = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                setPadding(padding, padding, padding, padding)
            }
            tile.addView(FontTextView(context).apply { text = value; textSize = 22f; setTextColor(valueColor) })
            tile.addView(FontTextView(context).apply { text = label; textSize = 12f; setTextColor(labelColor) })
            binding.profileStatsContainer.addView(tile)
        }
        // The emptied container stays in place; only the card's removal is requested.
        if (stats.isEmpty()) actionProvider?.removeCardAtPosition(bindingAdapterPosition)
    }

    override fun updateCardPrimaryTextColor(color: Int) {
        valueColor = color
    }

    override fun updateCardSecondaryTextColor(color: Int) {
        labelColor = color
    }
}
