/*
 * Builds the text of a single sign-on welcome card from the card's extra data and the user's
 * profile values, then shows that text or hides the whole card. The profile entries are reduced to
 * plain key-to-value pairs and handed to StringReplacer with the card's tint text color.
 * StringReplacer fills in the message template or templates. The template comes from the
 * "messages" entry when it is present and non-blank, and otherwise from the "welcomeMessage" entry
 * wrapped in a one-element list.
 */
package com.belravel.nba.mobile.home.recycler.authgatedviewholders

import android.view.View
import android.widget.TextView
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.nba.mobile.accounts.data.ProfileValue
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.home.recycler.CardsActionProvider
import com.belravel.nba.mobile.home.recycler.authgatedviewholders.cardSSOProfileH38ViewHolder.StringReplacer
import com.belravel.nba.mobileapp.R

/***
 * View holder for welcome message card for Single Sign On
 */
class CardSSOProfileH38ViewHolder(itemView: View, val actionProvider: CardsActionProvider?) :
    BaseViewHolder(itemView) {
    val welcomeMessage = itemView.findViewById<FontTextView>(R.id.card_sso_profile_welcome_message)

    override fun bind(card: ShadowCard) {
        updateStyling(card.style)

        val cardPrimaryColor = card.style.getCardPrimaryTintTextColor(welcomeMessage.context)
        val profileDataItem = Card.getProfileDataItem(card) as HashMap<String, ProfileValue>
        // Only each ProfileValue's inner value is passed on, so the replacer looks up plain values
        // by profile key.
        val profileData = profileDataItem.map { it.key to it.value.value }.toMap()

        val parsedMessage = if (card.additionalCardData.containsKey("messages") && !card.additionalCardData["messages"].isNullOrBlank()) {
            // If our json follows the new format, use it.
            StringReplacer.parseMessages(welcomeMessage.context, card.additionalCardData["messages"]!!, profileData, cardPrimaryColor)
        } else {
            // Fall back on what we had before.
            StringReplacer.parseMessages(welcomeMessage.context, arrayListOf(card.additionalCardData["welcomeMessage"] ?: ""), profileData, cardPrimaryColor)
        }

        // VIEW_START and VIEW_END follow the layout direction, so LEFT and RIGHT swap sides in
        // right-to-left locales.
        welcomeMessage.textAlignment = when(card.style.cardHorizontalAlignment) {
            Style.CardHorizontalAlignment.LEFT -> View.TEXT_ALIGNMENT_VIEW_START
            Style.CardHorizontalAlignment.CENTER -> View.TEXT_ALIGNMENT_CENTER
            Style.CardHorizontalAlignment.RIGHT -> View.TEXT_ALIGNMENT_VIEW_END
        }

        // The text is stored as SPANNABLE so that any styling spans in the parsed message are
        // kept.
        welcomeMessage.setText(parsedMessage, TextView.BufferType.SPANNABLE)
        // If welcome message is empty card should be hidden
        if (parsedMessage.isNullOrBlank()) {
            container?.hide()
        } else {
            container?.show()
        }
    }

    /**
     * This keeps the welcome text in step with primary text color changes handled by the base
     * class.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        super.updateCardPrimaryTextColor(color)
        welcomeMessage.setTextColor(color)
    }
}
