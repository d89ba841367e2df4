/*
 * Inflates the card_segment_g43 layout and adds an optional image to the self-segmentation card.
 * bind lets the base class handle visibility, profile calls and state, then loads the button's
 * image URL with Glide and remembers it. onSelected and onUnSelected repaint the container from
 * the card style. Both show the image only when the remembered URL is non-empty.
 */
package com.belravel.nba.mobile.home.recycler.selfsegmentationviewholders

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.CardsActionProvider
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobileapp.R

class SelfSegmentationCardG43ViewHolder(
    parent: ViewGroup,
    val actionProvider: CardsActionProvider?,
    private val provider: MiscDataProvider?
) : BaseSelfSegmentationCardViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.card_segment_g43, parent, false)
) {

    val image: ImageView = itemView.findViewById(R.id.segment_image)

    /**
     * Empty means the bound button had no image URL; both state methods then hide the image.
     */
    private var imageLink: String = ""

    override fun bind(card: ShadowCard) {
        super.bind(card)
        // apply returns the non-null URL, so the elvis branch runs only when the button or its
        // imageUrl is null, clearing a link left by an earlier bind.
        Card.getSegmentButton(card)?.imageUrl?.apply {
            Glide.with(context)
                .load(this)
                .into(image)
            imageLink = this
        }?: run {
            imageLink = ""
        }
    }

    override fun updateBackgroundAndBorderColor(cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {

    }

    override fun onSelected() {
        // Does nothing until a card with a style has been bound.
        val item = card ?: return
        val style = item.style ?: return
        resetBackgroundImage()
        // The selected look uses the style's primary tint as fill, the style border colour, border
        // width 1 and the style corner radius, and the label switches to the tint text colour.
        container?.background = GradientDrawable().getStyledRectangleDrawable(
            style.getCardPrimaryTintColor(context),
            style.getCardBorderColor(context),
            1,
            style.cardCornerRadius.radiusInDp
        )
        label.setTextColor(style.getCardPrimaryTintTextColor(context))
        if(imageLink.isNotEmpty()){
            image.show()
        }else{
            image.hide()
        }
    }

    override fun onUnSelected() {
        val item = card ?: return
        val style = item.style ?: return
        // The unselected look prefers the style's background image when its URL is non-empty.
        // Otherwise it draws a plain rectangle in the card background colour with the same border
        // and radius.
        if(style.cardBackgroundImageUrl.isNotEmpty()) {
            updateCardBackgroundImage(
                style.cardBackgroundImageUrl,
                style.getCardBGColor(context),
                style.getCardBorderColor(context),
                style.cardCornerRadius.radiusInDp
            )
        } else {
            container?.background = GradientDrawable().getStyledRectangleDrawable(
                style.getCardBGColor(context),
                style.getCardBorderColor(context),
                1,
                style.cardCornerRadius.radiusInDp
            )
        }
        label.setTextColor(style.getCardPrimaryTextColor(context))
        if(imageLink.isNotEmpty()){
            image.show()
        }else{
            image.hide()
        }
    }
}
