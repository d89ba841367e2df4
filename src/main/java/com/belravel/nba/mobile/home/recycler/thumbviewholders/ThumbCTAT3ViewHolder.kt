/*
 * Binds a home-feed card to a thumbnail layout with two alternative view trees, one left-aligned
 * and one centered, chosen per card by the style's horizontal alignment. bind reads the first
 * element of the card's data list, fills the image, title and description of the active tree and
 * hides the other tree. In the left-aligned tree, a "label" entry in the card's extra data swaps
 * the arrow button for a text label, and the text block is re-anchored next to whichever of the
 * two is visible. The two color overrides tint views in both trees.
 */
package com.belravel.nba.mobile.home.recycler.thumbviewholders

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.util.YCUrl
import com.belravel.common.integration.util.URLResolver
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

class ThumbCTAT3ViewHolder(itemView: View) : BaseViewHolder(itemView){

    private val cardThumbImage = itemView.findViewById<ImageView>(R.id.card_thumb_image)
    private val cardThumbTitle = itemView.findViewById<FontTextView>(R.id.card_thumb_title)
    private val cardThumbSubTitle = itemView.findViewById<FontTextView>(R.id.card_thumb_sub_title)
    private val cardThumbClickThroughLabel = itemView.findViewById<FontTextView>(R.id.card_thumb_click_through_label)
    private val cardThumbClickThroughButton = itemView.findViewById<ImageView>(R.id.card_thumb_click_through_button)
    /**
     * Constraint parent whose constraints bind rewrites at runtime, so that the title block ends
     * just before the label or the button.
     */
    private val cardLeftAlignedInfoContainer =
        itemView.findViewById<ConstraintLayout>(R.id.card_cta_left_aligned_info_container)

    /**
     * After bind only one of these two containers is visible: each branch shows its own and hides
     * the other, so a recycled holder that changes alignment does not show both.
     */
    private val cardLeftAlignedContainer= itemView.findViewById<ViewGroup>(R.id.card_cta_left_aligned_container)
    private val cardCenterAlignedContainer= itemView.findViewById<ViewGroup>(R.id.card_cta_center_aligned_container)
    private val cardCenterAlignedThumbImage = itemView.findViewById<ImageView>(R.id.card_thumb_center_image)
    private val cardCenterAlignedThumbTitle = itemView.findViewById<FontTextView>(R.id.card_thumb_center_title)
    private val cardCenterAlignedThumbSubTitle = itemView.findViewById<FontTextView>(R.id.card_thumb_center_sub_title)
    private val cardCenterAlignedThumbClickThroughButton = itemView.findViewById<ImageView>(R.id.card_thumb_center_click_through_button)

    /**
     * When data is not a non-empty list, nothing is updated and the views keep whatever the
     * previous bind set.
     */
    override fun bind(card: ShadowCard) {
        val cardItems = card.data

        if (cardItems is List<*> && cardItems.isNotEmpty()) {
            updateStyling(card.style)

            // Only the first element is displayed; any further elements are ignored.
            val item = cardItems[0] as com.belravel.nba.mobile.home.cards.View

            cardView.minor = item.analyticsId

            // Any alignment other than LEFT, centered included, takes the centered tree.
            if (card.style.cardHorizontalAlignment == Style.CardHorizontalAlignment.LEFT) {

                cardLeftAlignedContainer.show()
                cardCenterAlignedContainer.hide()

                // card image
                if( item.imageUrl.isNotEmpty() ) {

                    Picasso.get().load(item.imageUrl).into(cardThumbImage)
                    cardThumbImage.show()

                } else {
                    cardThumbImage.hide()
                }

                // card title
                if (item.title.isNotEmpty()) {
                    cardThumbTitle.text = item.title
                    cardThumbTitle.show()
                } else {
                    cardThumbTitle.hide()
                }

                if (item.description.isNotEmpty()) {
                    cardThumbSubTitle.text = item.description
                    cardThumbSubTitle.show()
                } else {
                    cardThumbSubTitle.hide()
                }

                if( card.additionalCardData.containsKey("label") ) {
                    cardThumbClickThroughLabel.text = card.additionalCardData["label"]
                    cardThumbClickThroughLabel.show()
                    cardThumbClickThroughButton.hide()

                    // The set is cloned from the container's current constraints so that only the
                    // title block's END link changes. applyTo writes it back, tying that END to
                    // the label's START with a 15-pixel margin.
                    val set = ConstraintSet()
                    set.clone(cardLeftAlignedInfoContainer)
                    set.connect(
                        R.id.card_cta_left_aligned_title_info_container,
                        ConstraintSet.END,
                        R.id.card_thumb_click_through_label,
                        ConstraintSet.START,
                        15
                    )
                    set.applyTo(cardLeftAlignedInfoContainer)
                } else {
                    cardThumbClickThroughLabel.hide()
                    cardThumbClickThroughButton.show()

                    // Same re-anchoring as above, but against the arrow button, so the text block
                    // ends before whichever trailing element is showing.
                    val set = ConstraintSet()
                    set.clone(cardLeftAlignedInfoContainer)
                    set.connect(
                        R.id.card_cta_left_aligned_title_info_container,
                        ConstraintSet.END,
                        R.id.card_thumb_click_through_button,
                        ConstraintSet.START,
                        15
                    )
                    set.applyTo(cardLeftAlignedInfoContainer)                }

            } else {

                // The centered tree fills the same three fields with the same empty checks but
                // does not read the label entry.
                cardCenterAlignedContainer.show()
                cardLeftAlignedContainer.hide()

                // card image
                if( item.imageUrl.isNotEmpty() )
                {
                    Picasso.get().load(item.imageUrl).into(cardCenterAlignedThumbImage)
                    cardCenterAlignedThumbImage.show()
                } else  {
                    cardCenterAlignedThumbImage.hide()
                }

                // card title
                if( item.title.isNotEmpty() ) {
                    cardCenterAlignedThumbTitle.text = item.title
                    cardCenterAlignedThumbTitle.show()
                }
                else{
                    cardCenterAlignedThumbTitle.hide()
                }

                if (item.description.isNotEmpty()) {
                    cardCenterAlignedThumbSubTitle.text = item.description
                    cardCenterAlignedThumbSubTitle.show()
                } else {
                    cardCenterAlignedThumbSubTitle.hide()
                }
            }

            // The URL is wrapped and tested when the card is tapped, not at bind time. Only links
            // for which isYCLink is true are resolved, with the PUSH_TOP launch type; other taps
            // do nothing.
            cardView.addOnClickAction {
                val url = YCUrl(item.URL)
                if( url.isYCLink )
                    YCUrlResolver.get().resolveUrl(url, context, URLResolver.LaunchType.PUSH_TOP)

            }
        }
    }

    /**
     * Both title views are tinted, not just the visible one, so a recycled holder that switches
     * alignment still shows the styled color.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        cardThumbTitle.setTextColor(color)
        cardCenterAlignedThumbTitle.setTextColor(color)
    }

    /**
     * The secondary color covers both subtitles and, through a color filter, both arrow images;
     * the text label is not tinted here.
     */
    override fun updateCardSecondaryTextColor(color: Int) {
        cardThumbSubTitle.setTextColor(color)
        cardCenterAlignedThumbSubTitle.setTextColor(color)

        cardThumbClickThroughButton.setColorFilter(color)
        cardCenterAlignedThumbClickThroughButton.setColorFilter(color)
    }
}
