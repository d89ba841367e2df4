/*
 * Binds one RecyclerView row that shows a card's list data as a horizontal carousel, either as a
 * ViewPager with page dots or as a horizontal scroll view of child card views. Which of the two is
 * used depends on the card's magnification flag and whether its type is Pager. Pager adapters and
 * the selected page index live in maps from the view holder cache, keyed by adapter position. That
 * lets a recycled holder rebound to the same position restore its pages. If data is missing, bind
 * asks the loader for it and shows whatever adapter is cached. Schedule and score rows then scroll
 * to the game flagged as default.
 */
package com.belravel.nba.mobile.home.recycler

import android.app.Activity
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import com.belravel.common.android.accessibility.AccessibilityHelper
import com.belravel.common.android.model.CardData
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.util.DLog
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.Layout
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.cards.carousel.ReactiveHorizontalScrollView
import com.belravel.nba.mobile.home.cards.pager.CarouselTransformer
import com.belravel.nba.mobile.home.cards.pager.CustomViewPagerAdapter
import com.belravel.nba.mobile.home.cards.pager.PageControl
import com.belravel.nba.mobile.home.cards.ui.WrapContentViewPager
import com.belravel.nba.mobile.schedule.data.ScheduleGame
import com.belravel.nba.mobile.scores.data.Game
import com.belravel.nba.mobileapp.R

import kotlin.ReplaceWith

/**
 * The init block requires viewHolderCache and throws otherwise. The loader and provider may be
 * null: a null loader just skips the data request, and provider is only forwarded to child view
 * holders.
 */
class NewCarouselViewHolder(itemView: View, private val loader: RecyclerViewDataLoader?,
                            private val viewHolderCache: ViewHolderCacheProvider?, private val provider: MiscDataProvider?) : BaseViewHolder(itemView) {

    private val TAG = NewCarouselViewHolder::class.simpleName

    // Common View Holder Items
    private var magnificationEffectEnabled = true
    private lateinit var viewPager: ViewPager

    //New carousel items
    private val viewPagerContainer: ViewGroup
    private val pageControl: PageControl
    /**
     * This map and the next one come from the cache provider rather than this holder, so they
     * outlive recycling. Both are keyed by adapterPosition, the row index at bind time.
     */
    private val viewPagerAdapterMap : MutableMap<Int,CustomViewPagerAdapter>
    private val viewPagerCurrentItemMap : MutableMap<Int, Int>
    private val scrollViewContainer : ViewGroup
    private val horizontalScrollView : ReactiveHorizontalScrollView
    private val cardBGImage : ImageView

    /**
     * Holds the adapter most recently attached by setupViewPagerFromCache, so that
     * onDetachedFromWindow can forward the detach to that adapter's views.
     */
    private var mViewPagerAdapter: CustomViewPagerAdapter? = null

    init {
        if (viewHolderCache == null) {
            throw IllegalArgumentException("Must provide viewpager cache")
        }
        viewPagerContainer = itemView.findViewById(R.id.card_new_carousel_viewpager_container)
        pageControl = itemView.findViewById(R.id.card_media_carousel_viewpager_page_control)
        viewPagerAdapterMap = viewHolderCache.getViewPagerAdapterMap()
        viewPagerCurrentItemMap = viewHolderCache.getViewPagerScrollPositionMap()
        scrollViewContainer = itemView.findViewById(R.id.card_new_carousel_scroll_view_container)
        horizontalScrollView = itemView.findViewById(R.id.card_new_carousel_scroll_view)
        cardBGImage = itemView.findViewById(R.id.card_view_carousel_bg_image)
    }

    /**
     * The order below matters. setUpViewPager must create viewPager before
     * createNewViewPagerAdapter uses it as the parent for child views. setupViewPagerFromCache
     * then attaches the adapter stored under this position.
     */
    override fun bind(card: ShadowCard) {
        // Presets that resolve as hidden leave the row untouched. This includes the background
        // handling at the end of this method.
        if (PresetItemViewResolver.hidePresetsInCarouselAndGrid(card.resolvedPreset)){
                return
            }
            cardView.isRedesignCarouselCard = true
            magnificationEffectEnabled = card.style.magnificationEffectEnabled
            if (card.data == null) {
                // The loader fills data for this position later. Until then, an adapter cached
                // under the position is shown if one exists; otherwise the row is hidden.
                loader?.loadDataFor(card, adapterPosition)
                setupViewPagerFromCache(card.style)
            } else {
                if ((card.data as? List<*>)?.isNotEmpty() == true) {
                    val dataList = card.data as List<*>
                    val currentAdapter = viewPagerAdapterMap[adapterPosition]
                    val currentAdapterViewsList = currentAdapter?.dataItems
                    // Magnification or a Pager card type selects the paging ViewPager. Every other
                    // case lays all children out side by side in the scroll view.
                    if (card.style.magnificationEffectEnabled || (card.cardType == Card.CardType.Pager)) {
                        setUpViewPager(card.style)
                    // A new adapter replaces the cached one on every bind that has data. The saved
                    // page index in viewPagerCurrentItemMap is kept, so setupViewPagerFromCache
                    // can restore it.
                    viewPagerAdapterMap[adapterPosition] = createNewViewPagerAdapter(card, dataList.size)
                        setupViewPagerFromCache(card.style)
                        viewPagerContainer.show()
                        horizontalScrollView.hide()
                    } else {
                        horizontalScrollView.show()
                        viewPagerContainer.hide()
                        populateItemsInHorizontalSV(card)
                    }
                    // Only schedule and score content has games with a default flag to jump to.
                    if (card.contentType == Card.ContentType.GameSchedule || card.contentType == Card.ContentType.GameScores){
                        scrollToDefaultItem(card)
                    }
                } else {
                    // Data that is not a list, or is an empty list, collapses the whole row.
                    itemView.visibility = View.GONE
                }
            }
        // With no carousel background image, the image is cleared and both colours are set to 0.
        if (card.style.cardCarouselBackgroundImageUrl.isNotEmpty()){
            updateCardBackgroundImage(card.style.cardCarouselBackgroundImageUrl, card.style.getCardBGColor(context),card.style.getCardBorderColor(context), Style.CardCornerRadius.NONE.radiusInDp)
        } else {
            resetBackgroundImage()
            updateBackgroundAndBorderColor(0, 0, Style.CardCornerRadius.NONE.radiusInDp)
        }
    }

    /**
     * Rebuilds the scroll view's children from scratch on each call: one child view holder per
     * data item, each bound to a wrapper card that carries only that item.
     */
    private fun populateItemsInHorizontalSV(card: ShadowCard){
        val data = card.data as? List<*>
        // Indexes of items whose setup threw. They are excluded from the dot count so the dots
        // match the children actually added.
        val itemsToDelete = mutableListOf<Int>()
        if (data != null && data.isNotEmpty()) {
            scrollViewContainer.removeAllViews()
            // LinkedHashMap keeps insertion order, so the accessibility list follows the on-screen
            // order of the cards.
            val cardContentDescriptionMap = LinkedHashMap<View, String>()
            data.forEachIndexed { i, item ->
                try {
                    // Child view holders are created with scrollViewContainer as their parent and
                    // the resolved item view type for this content type and preset.
                    val childCard = CardsViewHolderFactory.getCardViewHolder(scrollViewContainer, PresetItemViewResolver.getResolvedItemViewType(card.contentType, card.resolvedPreset,true), null, null, null, viewHolderCache, provider, null)
                    childCard?.let {
                        if (card.style.viewShadowVisible){
                            childCard.updateInnerViewElevation(UiUtils.dpToPixels(3).toFloat(), card.style)
                        }
                        // The wrapper forwards everything to the parent card except three things.
                        // Data becomes just this item, style may be overridden per item, and
                        // carousel position becomes the item's index.
                        var carouselCardData = object : ShadowCard {
                            override fun getData(): Any {
                                // The item is wrapped in a one-element list, so child view holders
                                // receive the same List shape as a top-level card's data.
                                return cardDataToList(item)
                            }

                            override fun getStyle(): Style {
                                var cardStyle = card.style
                                val data = getData() as? List<*>
                                // Only the first (and only) element is checked. If it provides
                                // CardData, its overrideConditions choose a style from the parent
                                // style's styleOverrides.
                                val checkedForStyleOverride = if (data != null && data.isNotEmpty()) {
                                    data[0]
                                } else {
                                    null
                                }
                                if (checkedForStyleOverride is CardData.CardDataProvider) {
                                    val overrideConditions = checkedForStyleOverride.getCardData()?.overrideConditions
                                    cardStyle = cardStyle.styleOverrides.getStyle(overrideConditions)
                                }

                                // A child card inside the carousel is drawn with no background
                                // image of its own and no shadow.
                                cardStyle.cardBackgroundImageUrl = ""
                                cardStyle.shadowVisible = false

                                return cardStyle
                            }

                            override fun getCardType(): Card.CardType {
                                return card.cardType
                            }

                            override fun getContentType(): Card.ContentType {
                                return card.contentType
                            }

                            override fun getParameters(): Card.Parameters {
                                return card.parameters
                            }

                            override fun getLayout(): Layout {
                                return card.layout
                            }

                            override fun getResolvedPreset(): String {
                                return card.resolvedPreset
                            }

                            override fun hasCardHeader(): Boolean? {
                                return card.hasCardHeader()
                            }

                            override fun getStartingColumnIndex(): Int {
                                return card.startingColumnIndex
                            }

                            override fun getAnalyticsId(): String {
                                return card.analyticsId
                            }

                            override fun getInternalName(): String {
                                return card.internalName
                            }

                            // This gives the item's index in the source data list. Failed items
                            // still use up an index.
                            override fun getCarouselPosition(): Int {
                                return i
                            }

                            override fun getAdditionalCardData(): HashMap<String, String> {
                                return card.additionalCardData
                            }

                            override fun getTimeFormat(): String {
                                return card.timeFormat
                            }

                            override fun getDateFormat(): String {
                                return card.dateFormat
                            }
                        }

                        // Binding happens inside the try, so any exception thrown by the child's
                        // bind drops the item through the catch below.
                        childCard.bind(carouselCardData)
                    }

                    if (childCard?.isCardHasData()?.not() == true) {
                        return
                    }
                    if(childCard?.itemView?.contentDescription != null) {
                        cardContentDescriptionMap[childCard.cardView] = childCard.itemView.contentDescription.toString()
                    } else if (childCard != null) {
                        DLog.v("ACCESSIBILITY", "Carousel contentDescription is null. Go find it and set it")
                    }
                    childCard?.let {
                        // The child width is a fraction of the display width. The context must be
                        // an Activity; if the cast fails, the catch drops this item.
                        val metrics = DisplayMetrics()
                        (context as Activity).windowManager.defaultDisplay.getMetrics(metrics)
                        val screenHeight = metrics.heightPixels
                        val screenWidth = metrics.widthPixels

                        val listItemParams = it.itemView.layoutParams as ViewGroup.MarginLayoutParams
                        val pageWidthForPreset = getPageWidthTypeForPreset(card.cardType, card.resolvedPreset)
                        // For presets F50, F51 and F52 the child keeps WRAP_CONTENT. For other
                        // presets the width is screenWidth times a fraction: for example, preset
                        // A10 on a 1080 px screen gets 1080 * 0.65 = 702 px.
                        val typeBasedOffset = if (pageWidthForPreset == WRAP_CONTENT) {
                                    WRAP_CONTENT
                                } else {
                                    (screenWidth * getPageWidthForPreset(card.cardType, card.resolvedPreset, data.size)).toInt()
                                }
                        listItemParams.width = typeBasedOffset
                        (it as? CardInCarouselDetector)?.setInCarousel(true)
                        // Only the first child gets a 10dp start margin. The end margin below is
                        // applied to every child, since i never reaches data.size, so adjacent
                        // cards sit 10dp apart.
                        if (i == 0) {
                            listItemParams.marginStart = UiUtils.dpToPixels(10)
                        }
                        if (i != data.size) {
                            listItemParams.marginEnd = UiUtils.dpToPixels(10)
                        }
                        scrollViewContainer.addView(childCard.itemView)
                    }
                } catch (e: Exception) {
                    DLog.v(TAG, "Error adding card $card due to $e")
                    // The exception is only logged. The item is skipped, and later items keep
                    // their own data indexes.
                    itemsToDelete.add(i)
                }
            }
            AccessibilityHelper.createAccessibilityList("" , cardContentDescriptionMap)
            // For example, with 5 items where item 2 threw, four dots are shown.
            val filteredDataList = data.filterIndexed { index, _ -> !itemsToDelete.contains(index) }
            pageControl.setNumberOfDots(filteredDataList.size)
            pageControl.updateStyling(card.style.getCardPrimaryTintColor(context), card.style.getCardSecondaryTextColor(context))
            pageControl.visibility = if (card.style.showPageControl) View.VISIBLE else View.GONE
            // On each scroll, the dot for the first fully visible child is selected. When no child
            // is fully visible, the previous dot stays selected.
            horizontalScrollView.setOnScrollListener{ x, y, oldx, oldy ->
                getVisibleView(scrollViewContainer).let {
                    if (it>=0) {
                        pageControl.setSelected(it)
                    }
                } }
        }
    }

     /**
      * Returns the index of the first child lying entirely inside the scroll view's drawing rect,
      * or -1 when none does. The rect includes the scroll offset, which matches the children's x
      * positions in content coordinates.
      */
     private fun getVisibleView(viewGroup: ViewGroup): Int {
        val r = Rect()
        (viewGroup.parent as HorizontalScrollView).getDrawingRect(r)
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            val cX = child.x
            val cR = (child.width + cX).toFloat()
            // For example, with scrollX 300 and a width of 1080, r spans 300 to 1380. A child at
            // x=400 with width 700 ends at 1100, so it qualifies.
            if (r.right >= cR && r.left <= cX) {
                return i
            }
        }
        return -1
    }

    /**
     * Attaches the adapter cached for this position and restores its saved page. If no adapter is
     * cached, the pager and the row are hidden instead.
     */
    private fun setupViewPagerFromCache(style : Style) {
        viewPagerAdapterMap[adapterPosition]?.let {
            mViewPagerAdapter = it
            viewPager.adapter = it
            pageControl.setNumberOfDots(it.count)
            pageControl.updateStyling(style.getCardPrimaryTintColor(context),style.getCardSecondaryTextColor(context) )
            pageControl.visibility = if(style.showPageControl) View.VISIBLE else View.GONE
            // A position with no saved page keeps the pager's current item. On a newly created
            // pager that is the first page.
            if (viewPagerCurrentItemMap.containsKey(adapterPosition)) {
                viewPager.currentItem = viewPagerCurrentItemMap[adapterPosition]!!
            }
            // Listeners are cleared first, so repeated binds leave exactly one listener. That
            // listener writes the selected page back under the position in use at bind time.
            viewPager.clearOnPageChangeListeners()
            viewPager.addOnPageChangeListener(object: ViewPager.SimpleOnPageChangeListener(){
                override fun onPageSelected(position: Int) {
                    viewPagerCurrentItemMap[adapterPosition] = position
                    pageControl.setSelected(position)
                }
            })
            viewPager.visibility = View.VISIBLE
            itemView.visibility = View.VISIBLE
        } ?: run {
            // Before the first setUpViewPager there is no pager yet to hide.
            if (::viewPager.isInitialized) viewPager.visibility = View.GONE
            itemView.visibility = View.GONE
        }
    }


    /**
     * A new WrapContentViewPager replaces any earlier one in the container on every call. Any
     * adapter set on the previous pager therefore has to be set again by setupViewPagerFromCache.
     */
    private fun setUpViewPager(style: Style){
        viewPagerContainer.removeAllViews()
        viewPager = WrapContentViewPager(context)
        viewPager.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        viewPagerContainer.addView(viewPager)

        // The dp padding combined with clipToPadding false lets neighbouring pages show at the
        // edges, where CarouselTransformer acts on them as they scroll.
        if (style.magnificationEffectEnabled){
            viewPager.setPadding(UiUtils.pixelsFromDips(5f, context), 0, UiUtils.pixelsFromDips(5f, context), 0)
            viewPager.pageMargin = UiUtils.pixelsFromDips(15f, context)
            viewPager.clipToPadding = false
            viewPager.setPageTransformer(false, CarouselTransformer(context))
        } else {
            // These values are plain pixels, not dp, and no transformer is used.
            viewPager.pageMargin = 15
            viewPager.clipToPadding = true
            viewPager.setPadding(5,0,5,0)
            viewPager.setPageTransformer(false, null)
        }
    }

    /**
     * The adapter gets the same screen-width fraction as the scroll-view children, taken from
     * getPageWidthForPreset.
     */
    private fun createNewViewPagerAdapter(card: ShadowCard, numberOfItems: Int) : CustomViewPagerAdapter{
        val adapterWidth = getPageWidthForPreset(card.cardType, card.resolvedPreset, numberOfItems)
        val adapter= CustomViewPagerAdapter(adapterWidth, card)
        populateAdapterByContentType(card,adapter)
        return adapter
    }


    private fun populateAdapterByContentType(card: ShadowCard, adapter: CustomViewPagerAdapter){
        val itemList = card.data as? List<*>
        if(itemList?.isNotEmpty() == true){
            for (i in 0 until itemList.size){
                // viewPager is passed as the parent, so setUpViewPager must already have run; if
                // it hasn't, the lateinit access throws. Items whose view holder comes back null
                // are skipped, so the adapter can hold fewer views than the data has items.
                val cardViewHolder = CardsViewHolderFactory.getCardViewHolder(viewPager, PresetItemViewResolver.getResolvedItemViewType(card.contentType, card.resolvedPreset,true), null, null, null ,viewHolderCache, provider, null)
                cardViewHolder?.let {
                    if (card.style.viewShadowVisible) {
                        // Pager children get a 4dp elevation, while scroll-view children get 3dp.
                        it.updateInnerViewElevation(UiUtils.dpToPixels(4).toFloat(), card.style)
                    }
                    adapter.addView(it)
                }
            }
        }
    }

    /**
     * Returns the WRAP_CONTENT constant for presets F50, F51 and F52. Any other preset returns 0,
     * which makes the caller fall back to the fractional width.
     */
    private fun getPageWidthTypeForPreset(type: Card.CardType, preset: String) : Int{
        return when (preset){
            "F50", "F52", "F51" -> WRAP_CONTENT
            else -> 0
        }
    }

    /**
     * Returns the fraction of the available width that one item takes. Unlisted presets get 0.70.
     */
    private fun getPageWidthForPreset(type: Card.CardType, preset: String,  numberOfItems: Int): Float {
        return when (preset) {
            "G43" /*Golf Leaders*/ -> {
                0.40f
            }
            "A5" /*Carousel Button*/ -> {
                0.40f
            }
            "B6" -> {
                0.95f
            }
            "B7" /*Roster Player List*/ -> {
                0.60f
            }
            "G42" /*F&B Stadium Item*/ -> {
                0.30f
            }
            "G6" /*Series Indicator*/ -> {
                0.30f
            }
            "D19" /*Quick Quiz Item*/ -> {
                0.30f
            }
            "D21" /*Trivia Question*/ -> {
                0.27f
            }
            "E22" /*Poll (HV)*/ -> {
                0.35f
            }
            "D2" /*Game Lists (Horizontal)*/ -> {
                0.30f
            }
            "A10" /*Schedule: Horizontal Scroll*/ -> {
                0.65f
            }
            "H36" /*Hero Video*/ -> {
                0.90f
            }
            "D1" /*Photo Album Cell - Horizontal*/, "D1B" -> {
                0.90f
            }
            "G41" /*Player Grid*/ -> {
                0.85f
            }
            "E24" /*Poll (MV)*/ -> {
                0.85f
            }
            "E24S" /*Poll*/ -> {
                0.85f
            }
            "D14" /*F&B Items*/ -> {
                0.45f
            }
            "G51" /*Fantasy Join League - Unsubscribed Status*/ -> {
                0.45f
            }
            "G46" /*Fantasy Top Perfromer - Unsubscribed Status*/ -> {
                // Some presets widen a lone item. G46 with 1 item gives 0.95, while with 3 items
                // it gives 0.85, leaving room for the next card to peek in.
                if(numberOfItems>1) 0.85f else 0.95f
            }
            "C13" /*Fantasy Matchups Card*/ -> {
                if(numberOfItems>1) 0.90f else 0.95f
            }
            "H10" /*Vertical Player Card*/ -> {
                if(numberOfItems>1) 0.90f else 0.95f
            }
            "H10B" /*Vertical Card*/ -> {
                if(numberOfItems>1) 0.90f else 0.95f
            }
            "H1" /*Vertical News Card*/ -> {
                0.90f
            }
            "G52" /*Fantasy Top Performer - Subscribed Status*/ -> {
                if(numberOfItems>1) 0.85f else 0.95f
            }
            "H49" /*Fantasy Subscribed card*/ -> {
                if(numberOfItems>1) 0.90f else 0.95f
            }
            "G35" /*Golf Leaderboard*/ -> {
                0.90f
            }
            "D34" -> {
                0.80f
            }
            "F21" /*Hero Item*/ -> {
                0.80f
            }
            "G38" /*Merch Item*/ -> {
                0.95f
            }
            "G9" /*Arena Map: Parking or Entry*/ -> {
                0.95f
            }
            "B24" /*Golf Scoreboard Array*/-> {
                0.95f
            }
            "A16" /*Concert Arena Map Card*/ -> {
                0.95f
            }
            else -> 0.70f
        }
    }

    /**
     * Only views of the adapter last attached through setupViewPagerFromCache receive the detach.
     * Children of the scroll view are not notified here.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mViewPagerAdapter?.apply {
            viewsList.forEach {
                it.onDetachedFromWindow()
            }
        }
    }

    /**
     * Returns a new mutable one-element list holding data.
     */
    private fun <T> cardDataToList(data: T): List<T> {
        return ArrayList<T>().apply {
            add(data)
        }
    }

    /**
     * Scroll-view children that implement this interface are told they are inside a carousel when
     * laid out.
     */
    @Deprecated("this is not needed to determine if card is in carousel", ReplaceWith("card.cardType == Card.CardType.Carousel"))
    interface CardInCarouselDetector {
        fun setInCarousel(value: Boolean)
    }

    /**
     * For each item that is a ScheduleGame or Game flagged isDefault, scrolls the carousel toward
     * it. When several items are flagged, the last one processed wins.
     */
    private fun scrollToDefaultItem(card:ShadowCard){
        (card.data as List<*>).forEachIndexed { index, item ->
            if((card.data as List<*>)[index] is ScheduleGame){
                if (((card.data as List<*>)[index] as ScheduleGame).isDefault){
                    DLog.d("Test", "Viewpager scroll set")
                    if (!card.style.magnificationEffectEnabled && card.cardType != Card.CardType.Pager){
                        // post defers the scroll until after layout, when the children's left
                        // positions are known. Child indexes are assumed to match data indexes.
                        horizontalScrollView.post {
                            if (scrollViewContainer.childCount > 0) {
                                // This scrolls to the child before the default one, so the
                                // previous game stays in view. For example, default index 3
                                // scrolls to child 2's left, while index 0 scrolls to child 0.
                                if (index >= 1) {
                                    horizontalScrollView.smoothScrollTo(scrollViewContainer.getChildAt(index-1).left, 0)
                                } else {
                                    horizontalScrollView.smoothScrollTo(scrollViewContainer.getChildAt(index).left, 0)
                                }
                            }
                        }
                    } else {
                        viewPager.currentItem = index

                    }

                }
            } else if((card.data as List<*>)[index] is Game){
                if (((card.data as List<*>)[index] as Game).isDefault){
                    DLog.d("Test", "Viewpager scroll set")
                    if (!card.style.magnificationEffectEnabled && card.cardType != Card.CardType.Pager){
                        horizontalScrollView.post {
                            if (scrollViewContainer.childCount > 0) {
                                if (index >= 1) {
                                    horizontalScrollView.smoothScrollTo(scrollViewContainer.getChildAt(index-1).left, 0)
                                } else {
                                    horizontalScrollView.smoothScrollTo(scrollViewContainer.getChildAt(index).left, 0)
                                }
                            }
                        }
                    } else {
                        viewPager.currentItem = index
                    }

                }
            }
        }
    }
}
