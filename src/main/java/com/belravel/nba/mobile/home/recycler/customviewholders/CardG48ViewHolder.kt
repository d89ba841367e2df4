/*
 * Bind sets the title and the click action, then shows or hides the dismiss switch by preset, and
 * applies styling last. The primary text colour goes to the title. The tint colour goes to the
 * switch thumb.
 */
package com.belravel.nba.mobile.home.recycler.customviewholders

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.home.recycler.CardsActionProvider
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

/**
 * Link card G48 (and its dismissible variant G48D): one line of text from the card's "title"
 * data; a tap opens the card's "link" route. G48D shows a switch that removes the card from the
 * list.
 */
class CardG48ViewHolder(
    itemView: View,
    private val actionProvider: CardsActionProvider?,
    private val provider: MiscDataProvider?
) : BaseViewHolder(itemView) {

    private val title = itemView.findViewById<FontTextView>(R.id.card_push_tag_name)
    private val dismissToggle = itemView.findViewById<SwitchCompat>(R.id.card_push_tag_toggle)

    override fun bind(card: ShadowCard) {
        // Falls back to the card's internal name when no "title" data exists.
        title.text = card.additionalCardData["title"] ?: card.internalName
        val link = card.additionalCardData["link"] ?: card.parameters.path
        // With a null or blank link the card gets a null click action instead of a listener.
        setCardOnClickAction(if (link.isNullOrBlank()) null else View.OnClickListener {
            // The activity from the provider is used when there is one, otherwise the view's
            // context.
            YCUrlResolver.get().resolveUrl(link, provider?.activityRef ?: context)
        })
        if (card.resolvedPreset == "G48D") {
            dismissToggle.show()
            // The listener is cleared first, so resetting a recycled switch to checked does not
            // reach the previous card's listener.
            dismissToggle.setOnCheckedChangeListener(null)
            dismissToggle.isChecked = true
            // The position is read when the switch is turned off, not when bind runs.
            dismissToggle.setOnCheckedChangeListener { _, isChecked ->
                if (!isChecked) actionProvider?.removeCardAtPosition(bindingAdapterPosition)
            }
        } else {
            dismissToggle.hide()
        }
        updateStyling(card.style)
    }

    override fun updateCardPrimaryTextColor(color: Int) {
        title.setTextColor(color)
    }

    override fun updateCardPrimaryTintColor(color: Int) {
        dismissToggle.thumbDrawable.setTint(color)
    }
}
