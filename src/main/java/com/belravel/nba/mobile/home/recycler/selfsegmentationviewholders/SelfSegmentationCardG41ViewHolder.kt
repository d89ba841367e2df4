/*
 * Draws a self segmentation segment button in one of two styled rectangles. onSelected fills the
 * container with the card style's primary tint colour and uses the tint text colour for the label,
 * while onUnSelected fills it with the card background colour and uses the primary text colour.
 * Both keep the style's border colour and corner radius, and both do nothing while no card with a
 * style is bound.
 */
package com.belravel.nba.mobile.home.recycler.selfsegmentationviewholders

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.nba.mobile.home.recycler.CardsActionProvider
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobileapp.R

/**
 * Self segmentation card G41: a text-only segment button (card_segment_g41) filled with the tint
 * colour while selected.
 */
class SelfSegmentationCardG41ViewHolder(
    parent: ViewGroup,
    val actionProvider: CardsActionProvider?,
    private val provider: MiscDataProvider?
) : BaseSelfSegmentationCardViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.card_segment_g41, parent, false)
) {

    /**
     * The empty body means a style update from the base class leaves in place whichever selection
     * drawable was set last.
     */
    override fun updateBackgroundAndBorderColor(cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        // The selected and unselected states draw the background themselves.
    }

    override fun onSelected() {
        // Returning on a null card means a call made before any bind leaves the container and
        // label unchanged.
        val style = card?.style ?: return
        container?.background = GradientDrawable().getStyledRectangleDrawable(
            style.getCardPrimaryTintColor(context), style.getCardBorderColor(context), 1, style.cardCornerRadius.radiusInDp
        )
        label.setTextColor(style.getCardPrimaryTintTextColor(context))
    }

    /**
     * Same rectangle as onSelected, with the same border colour, 1 and radius; only the fill and
     * text colours go back to the card's normal ones.
     */
    override fun onUnSelected() {
        val style = card?.style ?: return
        container?.background = GradientDrawable().getStyledRectangleDrawable(
            style.getCardBGColor(context), style.getCardBorderColor(context), 1, style.cardCornerRadius.radiusInDp
        )
        label.setTextColor(style.getCardPrimaryTextColor(context))
    }
}
