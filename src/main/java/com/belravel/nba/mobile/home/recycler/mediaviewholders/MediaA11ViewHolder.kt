/*
 * Builds a composite media card by nesting two child view holders in its container on each bind.
 * The first item goes to a freshly inflated MediaA3ViewHolder and the rest to a
 * NewCarouselViewHolder. Each child is bound with an anonymous ShadowCard that forwards most
 * values from the outer card but supplies its own preset, a restyled Style and its own slice of
 * the item list. The loader, view holder cache and misc data provider are passed through to the
 * children, and the outer styling is applied last.
 */
package com.belravel.nba.mobile.home.recycler.mediaviewholders

import android.view.View
import android.view.ViewGroup
import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.ui.UiUtils
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.Layout
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.home.recycler.NewCarouselViewHolder
import com.belravel.nba.mobile.home.recycler.ViewHolderCacheProvider
import com.belravel.nba.mobileapp.R

class MediaA11ViewHolder(itemView: View,
private val loader: RecyclerViewDataLoader?,
private val viewHolderCache: ViewHolderCacheProvider?,
private val miscDataProvider: MiscDataProvider?): BaseViewHolder(itemView) {
    /**
     * Shows the first media item as an `A3` card and the remaining items
     * in a carousel styled as `A5` below it.
     */
    override fun bind(card: ShadowCard) {
        val items = Card.getMediaItems(card)


        // Children are built only when the container exists and there is at least one item;
        // otherwise the earlier children stay in place and only updateStyling runs.
        if ((container != null) && (items != null) && !items.isEmpty()) {
            // Clears the children from any earlier bind, because this holder may be rebound to
            // another card and would otherwise stack views.
            container.removeAllViews()

            val view = inflater.inflate(R.layout.card_media_a3, container, false)
            // A new child holder is created on every bind rather than reused, and it receives the
            // same misc data provider.
            val viewHolder = MediaA3ViewHolder(view,miscDataProvider)

            viewHolder.hideDateAuthorContainer()

            container.addView(viewHolder.itemView)
            // The wrapper reads through to the outer card at call time, except for the preset,
            // style and data, which it supplies itself.
            viewHolder.bind(object : ShadowCard {
                override fun getCardType(): Card.CardType {
                    return card.cardType
                }

                override fun getStartingColumnIndex(): Int {
                    return card.startingColumnIndex
                }
                override fun getResolvedPreset(): String {
                    return "A3"
                }



                override fun getAdditionalCardData(): HashMap<String, String> {
                    return card!!.additionalCardData
                }

                override fun getTimeFormat(): String {
                    return card!!.timeFormat
                }

                override fun getDateFormat(): String {
                    return card!!.dateFormat
                }

                override fun hasCardHeader(): Boolean {
                    return card!!.hasCardHeader()
                }

                override fun getCarouselPosition(): Int {
                    return card!!.carouselPosition
                }

                override fun getAnalyticsId(): String {
                    return card!!.analyticsId
                }

                override fun getInternalName(): String {
                    return card!!.internalName
                }

                // Builds a Style from the outer card's style and turns off the type label, share
                // button, author, date, shadow and rounded corners for the lead item.
                override fun getStyle(): Style {
                    val cardStyle = card!!.style
                    val style = Style(cardStyle)
                    style.showMediaTypeLabel=false
                    style.showShareButton=false
                    style.showMediaAuthor=false
                    style.showDate=false

                    style.shadowVisible = false
                    style.cardCornerRadius = Style.CardCornerRadius.NONE

                    return style
                }

                // Hands over only the first item; items[0] cannot fail here because the guard
                // above ensured the list is not empty.
                override fun getData(): Any {
                    val itemList: MutableList<MediaItem?> = ArrayList()
                    itemList.add(items[0])
                    return itemList
                }

                override fun getContentType(): Card.ContentType {
                    return card!!.contentType
                }

                override fun getLayout(): Layout {
                    return card!!.layout
                }

                override fun getParameters(): Card.Parameters {
                    return card.parameters
                }
            })

            // The lead item gets the outer card's background colour for both fill and border, with
            // the outer card's corner radius.
            val bgColor = card.style.getCardBGColor(context)
            viewHolder.updateBackgroundAndBorderColor(
                bgColor,
                bgColor,
                card.style.cardCornerRadius.radiusInDp)


            // The carousel is inflated against the container, then given 10 dp start, end and
            // bottom margins and a 16 dp top margin before it is added.
            val listview =inflater.inflate(R.layout.card_media_carousel, container, false)
            val listItem = NewCarouselViewHolder(listview, loader, viewHolderCache,miscDataProvider)
            (listItem.itemView.layoutParams as ViewGroup.MarginLayoutParams).marginStart = UiUtils.dpToPixels(10)
            (listItem.itemView.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = UiUtils.dpToPixels(10)
            (listItem.itemView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = UiUtils.dpToPixels(10)
            (listItem.itemView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = UiUtils.dpToPixels(16)
            container.addView(listItem.itemView)

            listItem.bind(object : ShadowCard {
                override fun getCardType(): Card.CardType {
                    return card.cardType
                }

                override fun getStartingColumnIndex(): Int {
                    return card.startingColumnIndex
                }

                override fun getResolvedPreset(): String {
                    return "A5"
                }

                override fun getAdditionalCardData(): HashMap<String, String> {
                    return card!!.additionalCardData
                }

                override fun getTimeFormat(): String {
                    return card!!.timeFormat
                }

                override fun getDateFormat(): String {
                    return card!!.dateFormat
                }

                override fun hasCardHeader(): Boolean {
                    return card!!.hasCardHeader()
                }

                override fun getCarouselPosition(): Int {
                    return card!!.carouselPosition
                }

                override fun getAnalyticsId(): String {
                    return card!!.analyticsId
                }

                override fun getInternalName(): String {
                    return card!!.internalName
                }

                // Applies the same restyling as the lead item, except that the date stays on and
                // the page indicator is hidden.
                override fun getStyle(): Style {
                    val cardStyle = card!!.style
                    val style = Style(cardStyle)
                    style.showMediaTypeLabel=false
                    style.showShareButton=false
                    style.showMediaAuthor=false


                    style.shadowVisible = false
                    style.cardCornerRadius = Style.CardCornerRadius.NONE
                    style.showPageControl = false

                    return style
                }

                // Hands over everything after the first item: with four items the carousel gets
                // indices 1, 2 and 3, and with one item it gets an empty list.
                override fun getData(): Any {
                    val itemList: MutableList<MediaItem?> = ArrayList()
                    for (i in 1..<items.size) {
                        itemList.add(items[i])
                    }
                    return itemList
                }
                override fun getContentType(): Card.ContentType {
                    return card.contentType
                }
                override fun getLayout(): Layout {
                    return card.layout
                }

                override fun getParameters(): Card.Parameters {
                    return card.parameters
                }
            })
        }

        // Runs whether or not children were built, so the outer card's style is applied even when
        // the item list is empty.
        updateStyling(card.style)
    }

}
