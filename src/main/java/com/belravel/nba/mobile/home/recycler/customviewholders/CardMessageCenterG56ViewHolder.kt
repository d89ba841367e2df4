/*
 * Bind takes the first Message from the card's data and hides the card when there is none. It
 * fills in the title, text and relative date. It then derives the tap action from the message's
 * JSON payload. The secondary colour is shared by the text and the date.
 */
package com.belravel.nba.mobile.home.recycler.customviewholders

import android.text.format.DateUtils
import android.view.View
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.common.android.data.Message
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.databinding.CardMessageCenterG56Binding
import org.json.JSONObject

/**
 * Message center card G56: one received push message (title, text, how long ago); a tap opens
 * the message's action route, like the message center list does.
 */
class CardMessageCenterG56ViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val binding = CardMessageCenterG56Binding.bind(itemView)

    override fun bind(card: ShadowCard) {
        // Only data shaped as a list whose first element is a Message is shown; anything else
        // gives null.
        val message = (card.data as? List<*>)?.firstOrNull() as? Message
        if (message == null) {
            itemView.visibility = View.GONE
            return
        }
        // Needed because an earlier bind of this recycled holder may have hidden it.
        itemView.visibility = View.VISIBLE
        binding.cardMessageTitle.text = message.title ?: ""
        binding.cardMessageMessage.text = message.alert ?: ""
        // receiveTime is in milliseconds; 0 or less shows no date, otherwise minute resolution,
        // e.g. "5 minutes ago".
        binding.cardMessageDate.text = if (message.receiveTime > 0)
            DateUtils.getRelativeTimeSpanString(message.receiveTime, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)
        else ""

        // A payload that is not valid JSON, or that has no or an empty "action", gives null, and
        // the card then gets no click action.
        val action = message.payload?.let { payload ->
            try {
                JSONObject(payload).optString("action").takeIf { it.isNotEmpty() }
            } catch (e: Exception) {
                null
            }
        }
        setCardOnClickAction(action?.let { route -> View.OnClickListener { YCUrlResolver.get().resolveUrl(route, context) } })
        updateStyling(card.style)
    }

    override fun updateCardPrimaryTextColor(color: Int) {
        binding.cardMessageTitle.setTextColor(color)
    }

    override fun updateCardSecondaryTextColor(color: Int) {
        binding.cardMessageMessage.setTextColor(color)
        binding.cardMessageDate.setTextColor(color)
    }

    override fun updateCardPrimaryTintColor(color: Int) {
        binding.cardMessageIcon.setColorFilter(color)
    }
}
