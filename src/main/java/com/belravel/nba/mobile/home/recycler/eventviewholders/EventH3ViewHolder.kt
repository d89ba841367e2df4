/*
 * Binds a home event card in style H3, where the title area sits on a gradient and the text and
 * share icon are forced to white. Binding runs the base holder first. Then, for cards with an
 * event item, it sets the label, draws the gradient and reapplies white. The background override
 * rounds all four corners of the container shape by the same dp radius and rounds the CardView to
 * match.
 */
package com.belravel.nba.mobile.home.recycler.eventviewholders

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView

import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobileapp.R

// home card style H3
class EventH3ViewHolder(itemView: View, provider: MiscDataProvider?) : BaseEventViewHolder(itemView, provider) {
    private val eventTitleContainer: ViewGroup = itemView.findViewById(R.id.card_event_title_container)
    private val eventLabel: FontTextView = itemView.findViewById(R.id.card_event_label)

    override fun bind(card: ShadowCard) {
        super.bind(card)

        Card.getEventItem(card)?.let { eventItem ->
            eventLabel.text = context.resources.getString(R.string.card_event_event)
            applyGradient()
            // This runs after super.bind, so white replaces any color the base binding set on
            // these views.
            setHardCodedTextColors()
        }
    }

    override fun updateBackgroundAndBorderColor(cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE

        // Each corner takes an x and y radius, so the same pixel value fills all 8 slots; a
        // borderRadius of 8 becomes dpToPixels(8) everywhere.
        val r = UiUtils.dpToPixels(borderRadius).toFloat()
        shape.cornerRadii = floatArrayOf(
            r, r, // top-left
            r, r, // top-right
            r, r, // bottom-right
            r, r  // bottom-left
        )
        container?.background = shape

        (itemView as CardView).radius = UiUtils.dpToPixels(borderRadius).toFloat()
    }

    // white text and share icon on top of the dark gradient
    fun setHardCodedTextColors() {
        val white = Color.WHITE
        eventTitle?.setTextColor(white)
        eventDateView?.setTextColor(white)
        eventLabel.setTextColor(white)
        shareButton?.setColorFilter(white)
    }

    fun applyGradient() {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        // No orientation is set, so GradientDrawable uses its default top-to-bottom order, fading
        // from transparent at the top to black at the bottom behind the title.
        shape.colors = intArrayOf(
            Color.TRANSPARENT,
            Color.BLACK,
        )
        eventTitleContainer.background = shape
    }
}
