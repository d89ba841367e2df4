package com.belravel.nba.mobile.personalization.viewholders

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import androidx.core.content.ContextCompat
import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.xml.Node
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.carousel.ReactiveHorizontalScrollView
import com.belravel.nba.mobile.home.cards.pager.PageControl
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaB7ViewHolder
import com.belravel.nba.mobileapp.R

/**
 * ViewHolder for a media carousel associated with a favorite player in the personalization flow.
 * This carousel displays a set of media items related to the player in a horizontally scrollable view.
 *
 * @constructor Creates a ViewHolder for the given [itemView].
 */
class FavoritePlayerMediaCarouselViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val viewPagerContainer: ViewGroup
    private val pageControl: PageControl
    private val scrollViewContainer: ViewGroup
    private val horizontalScrollView: ReactiveHorizontalScrollView

    init {
        viewPagerContainer = itemView.findViewById(R.id.card_new_carousel_viewpager_container)
        pageControl = itemView.findViewById(R.id.card_media_carousel_viewpager_page_control)
        scrollViewContainer = itemView.findViewById(R.id.card_new_carousel_scroll_view_container)
        horizontalScrollView = itemView.findViewById(R.id.card_new_carousel_scroll_view)
    }

    /**
     * Binds the media carousel with the given list of [MediaItem]s.
     *
     * @param mediaItems List of [MediaItem] objects to be displayed in the carousel.
     */
    fun bind(mediaItems: List<MediaItem>) {
        horizontalScrollView.show()
        viewPagerContainer.hide()
        val context = itemView.context
        populateItemsInHorizontalSV(
            mediaItems,
            context
        )
    }

    /**
     * Populates the horizontal scrollable view with media items.
     * Each item is wrapped in a `MediaB7ViewHolder` and configured based on data from the [MediaItem].
     *
     * @param mediaItems List of [MediaItem] objects to be displayed.
     * @param context The [Context] used to inflate views and access resources.
     */
    private fun populateItemsInHorizontalSV(mediaItems: List<MediaItem>, context: Context) {
        // An empty list leaves the views and scroll listener from the previous bind in place; only
        // the card background below is reapplied.
        if (mediaItems.isNotEmpty()) {
            // Clearing first keeps rebinding of a recycled holder from appending duplicate items.
            scrollViewContainer.removeAllViews()
            for (i in mediaItems.indices) {
                val child = LayoutInflater.from(context)
                    .inflate(R.layout.card_media_b7, scrollViewContainer, false)
                val newerEventCardViewHolder = MediaB7ViewHolder(child, null)
                // Each item is wrapped in a card with an empty node so the B7 holder's card-based
                // bind can render it.
                val eventMediaCardModel = Card(Node())
                eventMediaCardModel.setData(mediaItems[i])
                newerEventCardViewHolder.bind(eventMediaCardModel)
                val displayMetrics = DisplayMetrics()
                (scrollViewContainer.context as Activity).windowManager.defaultDisplay.getMetrics(
                    displayMetrics
                )
                val screenWidth = displayMetrics.widthPixels
                val eventItemParams =
                    newerEventCardViewHolder.itemView.layoutParams as ViewGroup.MarginLayoutParams
                // Each item is 60% of the display width, for example 648 px on a 1080 px display,
                // so the next item peeks in as a scroll hint.
                eventItemParams.width = (screenWidth * 0.6f).toInt()
                // do not add end margin for the last item
                if (i != mediaItems.size - 1) {
                    eventItemParams.marginEnd = UiUtils.dpToPixels(10)
                }
                scrollViewContainer.addView(newerEventCardViewHolder.itemView)
            }
            pageControl.visibility = View.GONE
            horizontalScrollView.setOnScrollListener(object :
                ReactiveHorizontalScrollView.OnScrollListener {
                override fun onScroll(
                    scrollView: View,
                    position: Int,
                    scrollViewWidth: Int,
                    contentWidth: Int
                ) {
                    // Only a fully visible item counts; while two items are each partly shown, -1
                    // is returned and the selection is left unchanged.
                    val visibleView = getVisibleView(scrollViewContainer)
                    if (visibleView >= 0) {
                        pageControl.setSelected(visibleView)
                    }
                }
            })
        }
        // This runs for empty lists too, so the card styling is always applied.
        updateCardBackgroundImage(
            "", ContextCompat.getColor(
                context, R.color.cards_BG_color
            ), ContextCompat.getColor(context, R.color.cards_border_color), 0
        )
    }

    /**
     * Determines the index of the currently visible child view in the scroll container.
     *
     * @param container The container holding the media item views.
     * @return The index of the visible view, or -1 if none are fully visible.
     */
    private fun getVisibleView(container: ViewGroup): Int {
        val scrollBounds = Rect()
        (container.parent as HorizontalScrollView).getDrawingRect(scrollBounds)
        for (i in 0 until container.childCount) {
            val child = container.getChildAt(i)
            val childLeft = child.x
            val childRight: Float = childLeft + child.width
            // Items are 60% of the display width, so at most one can fit fully and the first match
            // is the only one.
            if (scrollBounds.right >= childRight &&
                scrollBounds.left <= childLeft
            ) {
                return i
            }
        }
        return -1
    }

    override fun bind(card: ShadowCard) {
        TODO("Not yet implemented")
    }
}
