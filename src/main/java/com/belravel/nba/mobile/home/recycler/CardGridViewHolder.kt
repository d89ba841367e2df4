/*
 * Lays out a card whose data is a list as rows of gridNumColumns equal-width cells inside
 * container. bind asks the loader for data when the card has none. It builds the grid when the
 * list is non-empty, hides the item otherwise, and then styles the outer card from the carousel
 * background URL or makes it transparent. Each cell is a holder from CardsViewHolderFactory, bound
 * to an anonymous ShadowCard that wraps one item and delegates most getters to the parent card.
 * Child holders are kept in mGridItems so detach can be forwarded to them.
 */
package com.belravel.nba.mobile.home.recycler

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.belravel.common.android.model.CardData
import com.belravel.common.android.ui.UiUtils
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.Layout
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style

/**
 * Shows the items of a card's data as a grid of rows inside the card container
 */
class CardGridViewHolder(itemView: View, private val loader: RecyclerViewDataLoader?, private val provider: MiscDataProvider?): BaseViewHolder(itemView) {

    /**
     * Collects every cell holder that setUpGridCard creates, so onDetachedFromWindow can reach
     * them.
     */
    private val mGridItems: MutableList<BaseViewHolder> = mutableListOf()

    override fun bind(card: ShadowCard) {

        // Presets the resolver marks as hidden leave the holder untouched: no data load, no layout
        // and no styling.
        if (PresetItemViewResolver.hidePresetsInCarouselAndGrid(card.resolvedPreset)) {
            return
        }

        if (card.data == null) {
            // With no data nothing is laid out now; the loader receives the card and this adapter
            // position, and a null loader makes this a no-op.
            loader?.loadDataFor(card, adapterPosition)
        } else {
            // Non-list data or an empty list hides the item view; setUpGridCard sets it back to
            // VISIBLE.
            if (card.data is List<*> && (card.data as List<*>).isNotEmpty()) {
                setUpGridCard(cardData = card)
            } else {
                itemView.visibility = View.GONE
            }
        }

        // Outer styling runs on every path past the preset check, including while data is still
        // loading.
        if (card.style.cardCarouselBackgroundImageUrl.isNotEmpty()) {
            updateCardBackgroundImage(
                card.style.cardCarouselBackgroundImageUrl,
                card.style.getCardBGColor(context),
                card.style.getCardBorderColor(context),
                card.style.cardCornerRadius.radiusInDp
            )
        } else {
            // Without a carousel URL the outer card becomes transparent with no corner radius, so
            // only the cells show.
            resetBackgroundImage()
            updateBackgroundAndBorderColor(
                Color.TRANSPARENT,
                Color.TRANSPARENT,
                Style.CardCornerRadius.NONE.radiusInDp
            )
        }

    }

    private fun setUpGridCard(cardData: ShadowCard) {

        // Clears earlier rows so rebinding does not stack a second grid under the first.
        container?.removeAllViews()
        val list = cardData.data as? List<*>
        if (list != null && list.isNotEmpty()) {

            // Index 0 always starts a row because 0 % n == 0, so the row is set before any item is
            // added to it.
            lateinit var categoryItemsRow: LinearLayout

            for ((index, item) in list.withIndex()) {

                // A new row starts every gridNumColumns items; with 3 columns, indexes 0, 3 and 6
                // open rows. A value of 0 makes the modulo throw ArithmeticException.
                if (index % cardData.parameters.gridNumColumns == 0) {
                    categoryItemsRow = LinearLayout(context).apply {
                        val containerParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        // Leaves a 10dp gap below each row.
                        containerParams.bottomMargin = UiUtils.dpToPixels(10)
                        layoutParams = containerParams
                        orientation = LinearLayout.HORIZONTAL
                    }
                    container?.addView(categoryItemsRow)
                }

                // Every cell uses the same view type, resolved from the parent card's content type
                // and preset.
                val currentItemViewType = PresetItemViewResolver.getResolvedItemViewType(cardData.contentType, cardData.resolvedPreset, true)

                // The row is passed as the parent, but the cell's view is only added to it after
                // binding, further down.
                val itemViewHolder = CardsViewHolderFactory.getCardViewHolder(categoryItemsRow, currentItemViewType, null, null, null, null,provider, null)
                // Width 0 with weight 1 splits each row equally among its cells.
                val viewLayoutParams = LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT, 1F)

                // Every cell except the first in its row gets a 10dp left gap.
                if (index % cardData.parameters.gridNumColumns != 0) {
                    viewLayoutParams.leftMargin = UiUtils.dpToPixels(10)
                }

                itemViewHolder.itemView.layoutParams = viewLayoutParams
                mGridItems.add(itemViewHolder)

                // When viewShadowVisible is set, each cell gets its own 4dp elevation, margins and
                // a border that matches its background.
                if (cardData.style.viewShadowVisible) {
                    itemViewHolder.updateInnerViewElevation(
                        UiUtils.dpToPixels(4).toFloat(),
                        cardData.style
                    )
                }

                // Each cell sees a one-item list holding its item, with the remaining getters
                // taken from the parent card.
                itemViewHolder.bind(object : ShadowCard {
                    override fun getData() = cardDataToList(item)
                    override fun getStyle(): Style {
                        var style = cardData.style
                        if ((data as? List<*>)?.isNotEmpty() == true) {
                            // If the item is a CardDataProvider, its overrideConditions pick a
                            // style variant from the parent style's styleOverrides.
                            when (val firstItem = data[0]) {
                                is CardData.CardDataProvider -> {
                                    val overrideConditions =
                                        firstItem.getCardData()?.overrideConditions
                                    style =
                                        style.styleOverrides.getStyle(overrideConditions)
                                }
                            }
                        }
                        // An empty URL and shadowVisible false send a cell through the plain
                        // colour branch, with the style's border colour, in
                        // BaseViewHolder.updateStyling.
                        style.cardBackgroundImageUrl = ""
                        style.shadowVisible = false
                        return style
                    }

                    override fun getCardType(): Card.CardType = cardData.cardType
                    override fun getContentType(): Card.ContentType = cardData.contentType
                    override fun getParameters(): Card.Parameters = cardData.parameters
                    override fun getLayout(): Layout = cardData.layout
                    override fun getResolvedPreset(): String = cardData.resolvedPreset
                    override fun getStartingColumnIndex(): Int = cardData.startingColumnIndex
                    override fun getAnalyticsId(): String = cardData.analyticsId
                    override fun getInternalName(): String = cardData.internalName
                    // A cell's position is its index in the list, not the parent's own position.
                    override fun getCarouselPosition(): Int = index
                    override fun getAdditionalCardData(): HashMap<String, String> = cardData.additionalCardData
                    override fun hasCardHeader() = cardData.hasCardHeader()
                    override fun getTimeFormat(): String = cardData.timeFormat
                    override fun getDateFormat(): String = cardData.dateFormat

                })
                categoryItemsRow.addView(itemViewHolder.itemView)
            }

            // if not filling the space, add an empty view to take space such that categories appear correctly
            if (list.size % cardData.parameters.gridNumColumns > 0) {

                // Pads the last row. With 7 items and 3 columns, 7 % 3 = 1, so 2 blank weighted
                // views keep the last cell at one third of the width.
                for (emptyViewNumber in 1..(cardData.parameters.gridNumColumns - (list.size % cardData.parameters.gridNumColumns))) {
                    val blankSpace = LinearLayout(context)
                    blankSpace.layoutParams = LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.WRAP_CONTENT, 1F)

                    categoryItemsRow.addView(blankSpace)
                }
            }
        }
        // Runs even when the list check above fails, although bind only calls this method with a
        // non-empty list.
        itemView.visibility = View.VISIBLE
    }

    private fun <T> cardDataToList(data: T): List<T?> {
        // Wraps one item in a single-element list; a null item gives a list holding null.
        return listOf(data)
    }

    /**
     * The cells are not adapter items, so this holder forwards detach to each of them.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        for (viewHolder in mGridItems) {
            viewHolder.onDetachedFromWindow()
        }
    }
}
