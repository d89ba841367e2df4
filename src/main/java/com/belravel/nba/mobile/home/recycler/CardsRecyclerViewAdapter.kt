/*
 * Backs card lists in a RecyclerView. setCards keeps only the cards PresetItemViewResolver can
 * show and resets part of the per-list state. getItemViewType and onCreateViewHolder map each card
 * either to a web holder or to one from CardsViewHolderFactory. onBindViewHolder applies analytics
 * and accessibility before the holder binds. Holders call back into the adapter to fetch a card's
 * own data (loadDataFor), to remove a card, and to keep UI state in maps that outlive recycling.
 * Loads run in a main-thread scope that release cancels.
 */
package com.belravel.nba.mobile.home.recycler

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.belravel.common.android.util.KeyValuePair
import com.belravel.nba.mobile.analytics.cardsredesign.RedesignAnalyticsManager
import com.belravel.nba.mobile.digitalcollectibles.model.CommemorativeTicket
import com.belravel.nba.mobile.home.cards.AccessibilityTraits
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.DataConverter
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.RedesignCardsListPopup
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.SourceLoader
import com.belravel.nba.mobile.home.cards.pager.CustomViewPagerAdapter
import com.belravel.nba.mobileapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.GregorianCalendar

/**
 * Shows a list of cards: picks each card's holder from its card type and preset, binds it, loads
 * the data of cards that carry their own path, and keeps the per-card state the holders need
 * across recycling.
 */
class CardsRecyclerViewAdapter @JvmOverloads constructor(
    private val context: Context?,
    private val activity: FragmentActivity?,
    private val analyticsMajor: String?,
    private val leagueParam: String?,
    var dataProvider: MiscDataProvider? = null,
    private val analyticsMinor: String? = null
) : RecyclerView.Adapter<BaseViewHolder>(), RecyclerViewDataLoader, ViewHolderCacheProvider, CardsActionProvider {

    private val cards = mutableListOf<Card>()
    /**
     * Cards with a load in flight. Together with loaded, this lets loadDataFor start at most one
     * load per card until setCards runs again.
     */
    private val loading = mutableSetOf<Card>()
    /** Cards loaded once; a holder asking again (its data came back empty) is not served twice. */
    private val loaded = mutableSetOf<Card>()
    /**
     * SupervisorJob keeps one failed load from cancelling the rest. The Main dispatcher keeps card
     * data writes and notify calls on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Null when there is no activity, and the factory's holders then get null.
     */
    private val popup: RedesignCardsListPopup? = activity?.let { RedesignCardsListPopup(it) }

    /**
     * Per-card UI state that the holders read and write directly through the getters below, keyed
     * by the Int each holder passes. Scroll positions, selections and expansions therefore survive
     * when a holder is recycled.
     */
    private val viewPagerScrollPositionMap = HashMap<Int, Int>()
    private val viewPagerAdapterMap = HashMap<Int, CustomViewPagerAdapter>()
    private val cardCollapseStateCache = HashMap<Int, Boolean>()
    private val d33CurrentMonth = HashMap<Int, GregorianCalendar>()
    private val d9GameScoreExpandedCache = HashMap<Int, Boolean>()
    private val g50teamSelectionCache = HashMap<Int, Int>()
    private val f13StatsSelectionCache = HashMap<Int, Int>()
    private val f28SelectionCache = HashMap<Int, Boolean>()
    private val f22teamSelectionCache = HashMap<Int, Int>()
    private val f33PlayerBioExpandedCache = HashMap<Int, Boolean>()
    private val h49CommemorativeTicketCache = HashMap<Int, CommemorativeTicket>()
    private val h15ProfileImageCache = HashMap<Int, Bitmap?>()
    private val profileValueCache = HashMap<Int, KeyValuePair<String>>()
    private val h16SSOFormCache = HashMap<Int, Map<String, String>>()
    private val bioCardsSeeMoreVisibilityCache = HashMap<Int, Boolean>()
    private val injuryReportCardSeeMoreVisibilityCache = HashMap<Int, Boolean>()
    private val webViewMap = HashMap<Int, WebView>()

    /**
     * Replaces the cards shown; cards whose preset no holder can show are left out.
     */
    fun setCards(cards: Array<Card>) = setCards(cards.toList())

    fun setCards(newCards: List<Card>) {
        cards.clear()
        // Clearing loaded lets the cards of the new list fetch their data again.
        loaded.clear()
        // Unsupported cards are dropped and logged, so positions count within the filtered list,
        // not within newCards.
        newCards.filterTo(cards) { card ->
            PresetItemViewResolver.isSupported(card).also {
                if (!it) Log.w(TAG, "No holder for preset '${card.resolvedPreset}' of $card; card left out")
            }
        }
        clearCaches()
    }

    fun getCards(): List<Card> = cards

    /**
     * Only the pager, web view, ticket and profile image maps are reset for a new list. The
     * selection, expansion and other maps keep their entries.
     */
    private fun clearCaches() {
        viewPagerScrollPositionMap.clear()
        viewPagerAdapterMap.clear()
        webViewMap.clear()
        h49CommemorativeTicketCache.clear()
        h15ProfileImageCache.clear()
    }

    override fun getItemCount(): Int = cards.size

    override fun getItemViewType(position: Int): Int = PresetItemViewResolver.getCardViewType(cards[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Web cards are built here with this adapter and the data provider. Every other view type
        // goes to the factory, which receives this adapter in its callback roles along with the
        // popup and the provider.
        if (viewType == PresetItemViewResolver.TYPE_WEB) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.card_web, parent, false)
            return WebCardViewHolder(view, this, dataProvider)
        }
        return CardsViewHolderFactory.getCardViewHolder(parent, viewType, analyticsMajor, this, popup, this, dataProvider, this)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val card = cards[position]
        // A holder may hide its own view, such as a card whose data came back empty, so each bind
        // starts visible again.
        holder.itemView.visibility = View.VISIBLE
        holder.setAnalyticsAttributes(
            analyticsMajor, analyticsMinor,
            RedesignAnalyticsManager.buildAnalyticsTypeMinor(card.contentType, card.analyticsId, card.carouselPosition, null)
        )
        val style = card.style
        if (style.accessibilityText.isNotEmpty()) holder.setUpContentDescription(style.accessibilityText)
        // Set on every bind, one way or the other, so a recycled view does not keep the previous
        // card's accessibility setting.
        holder.itemView.importantForAccessibility = if (style.accessibilityTraits.contains(AccessibilityTraits.IGNORE))
            View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS else View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
        holder.bind(card)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetachedFromWindow()
    }

    /**
     * Loads the items of a card that has its own path and rebinds it; a card that got no items
     * keeps an empty list, which its holder shows as hidden, so it is not asked for again.
     */
    override fun loadDataFor(card: ShadowCard, position: Int) {
        // Uses the card the holder passes when it is a Card, otherwise the card at position. When
        // neither exists, nothing happens.
        val target = card as? Card ?: cards.getOrNull(position) ?: return
        // loading.add returns false when a load for this card is already running, so a rebind
        // during the fetch starts no second load.
        if (target in loaded || !loading.add(target)) return
        scope.launch {
            val items = try {
                // A failed fetch is stored as an empty list. The card then counts as loaded, and
                // its holder hides it.
                SourceLoader(DataConverter()).fetchDataFromNetwork(target.parameters.path, target.contentType, context)
            } catch (e: Exception) {
                Log.w(TAG, "Loading data of $target failed", e)
                emptyList()
            }
            target.data = items
            loading.remove(target)
            loaded.add(target)
            // The index is looked up again because the list may have been replaced or shortened
            // while loading. A card no longer in the list gets its data but is not redrawn.
            val index = cards.indexOf(target)
            if (index >= 0) notifyItemChanged(index)
        }
    }

    override fun removeCardAtPosition(position: Int) {
        // Out-of-range positions, such as -1 from a holder that is no longer bound, are ignored.
        if (position < 0 || position >= cards.size) return
        cards.removeAt(position)
        notifyItemRemoved(position)
    }

    /** Stops loads still running; call when the list goes away. */
    fun release() {
        // After cancel the scope accepts no new loads, so this adapter is not reused. Web views
        // are destroyed before the map is emptied.
        scope.cancel()
        webViewMap.values.forEach { it.destroy() }
        webViewMap.clear()
    }

    override fun getViewPagerScrollPositionMap(): MutableMap<Int, Int> = viewPagerScrollPositionMap
    override fun getViewPagerAdapterMap(): MutableMap<Int, CustomViewPagerAdapter> = viewPagerAdapterMap
    override fun getCardCollapseStateCache(): MutableMap<Int, Boolean> = cardCollapseStateCache
    override fun getD33CurrentMonth(): MutableMap<Int, GregorianCalendar> = d33CurrentMonth
    override fun getD9GameScoreExpandedCache(): MutableMap<Int, Boolean> = d9GameScoreExpandedCache
    override fun getG50teamSelectionCache(): MutableMap<Int, Int> = g50teamSelectionCache
    override fun getF13StatsSelectionCache(): MutableMap<Int, Int> = f13StatsSelectionCache
    override fun getF28SelectionCache(): MutableMap<Int, Boolean> = f28SelectionCache
    override fun getF22teamSelectionCache(): MutableMap<Int, Int> = f22teamSelectionCache
    override fun getF33PlayerBioExpandedCache(): MutableMap<Int, Boolean> = f33PlayerBioExpandedCache
    override fun getH49CommemorativeTicketCache(): MutableMap<Int, CommemorativeTicket> = h49CommemorativeTicketCache
    override fun getH15ProfileImageCache(): MutableMap<Int, Bitmap?> = h15ProfileImageCache
    override fun getProfileValueCache(): MutableMap<Int, KeyValuePair<String>> = profileValueCache
    override fun getH16SSOFormCache(): MutableMap<Int, Map<String, String>> = h16SSOFormCache
    override fun getBioCardsSeeMoreVisibilityCache(): MutableMap<Int, Boolean> = bioCardsSeeMoreVisibilityCache
    override fun getInjuryReportCardSeeMoreVisibilityCache(): MutableMap<Int, Boolean> = injuryReportCardSeeMoreVisibilityCache
    override fun getWebViewMap(): MutableMap<Int, WebView> = webViewMap

    companion object {
        private const val TAG = "CardsRecyclerViewAdapter"
    }
}
