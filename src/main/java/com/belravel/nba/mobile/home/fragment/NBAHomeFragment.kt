/*
 * Hosts the tabbed home. It fetches the waistband at its path, builds a HomeFragmentPagerAdapter
 * over it and wires the tab layout to the pager with the waistband's colours. Alongside, it
 * subscribes to the HOME inline ads and acts as InlineAdsProvider for its pages. It keeps
 * registered consumers in a set, forwards each non-empty ads delivery to all of them, and replays
 * the last ads to any consumer that registers later. The consumers and the ads subscription last
 * only as long as the view.
 */
package com.belravel.nba.mobile.home.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.belravel.common.android.ads.AdService
import com.belravel.common.android.ads.AdsData
import com.belravel.common.android.network.ConnectionFactory
import com.belravel.common.android.xml.NodeFactory
import com.belravel.customtabs.CustomTabLayout
import com.belravel.nba.mobile.home.data.WaistbandData
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobileapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The tabbed home: loads the waistband (the tab bar definition) at its path, shows one page per
 * tab through HomeFragmentPagerAdapter, and hands the home inline ads to the pages that show
 * them.
 */
class NBAHomeFragment : Fragment(), InlineAdsProvider {

    private var loadingPath: String? = null
    private lateinit var viewPager: ViewPager
    private lateinit var tabLayout: CustomTabLayout
    private var pagerAdapter: HomeFragmentPagerAdapter? = null

    /**
     * An ordered set: a consumer registered twice is held once, and ads reach consumers in
     * registration order.
     */
    private val consumers = LinkedHashSet<InlineAdConsumer>()
    /**
     * The last non-empty ads, replayed to consumers that register after the delivery.
     */
    private var inlineAds: AdsData.InlineAds? = null
    private var adsSubscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingPath = arguments?.getString(KEY_PATH)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.activity_cards_tabs, container, false)
        viewPager = root.findViewById(R.id.view_pager)
        tabLayout = root.findViewById(R.id.tab_layout)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadWaistband()
        // Fetched on the IO scheduler and delivered on the main thread, so each page's setAdData
        // runs on the main thread. Null or empty deliveries are dropped and keep the previous ads.
        // Errors are only logged.
        adsSubscription = AdService.getInlineAdsObservable(ADS_MAJOR, "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ads ->
                if (ads != null && !ads.isEmpty()) {
                    inlineAds = ads
                    consumers.forEach { it.setAdData(ads) }
                }
            }, { error -> Log.w(TAG, "Inline ads failed", error) })
    }

    private fun loadWaistband() {
        // A missing or blank path leaves the pager empty. A failed fetch does the same, with
        // nothing logged.
        val path = loadingPath?.takeIf { it.isNotBlank() } ?: return
        // The "http" prefix check covers both http and https absolute URLs.
        val url = if (path.startsWith("http")) path else Config.getBaseUrl() + path
        viewLifecycleOwner.lifecycleScope.launch {
            val waistband = withContext(Dispatchers.IO) {
                val connection = ConnectionFactory.getConnectionNoParameters(url)
                if (connection.successfulResponse() && connection.data != null) WaistbandData(NodeFactory.nodeFromBytes(connection.data)) else null
            } ?: return@launch
            showWaistband(waistband)
        }
    }

    /** Shows the tabs of [waistband] (also used by hosts that loaded it themselves). */
    fun showWaistband(waistband: WaistbandData) {
        val context = context ?: return
        // The first call creates the pager adapter and keeps it. Later calls reuse it and feed it
        // the new waistband through resetData.
        val adapter = pagerAdapter?.also { it.resetData(waistband) }
            ?: HomeFragmentPagerAdapter(childFragmentManager, waistband).also { pagerAdapter = it }
        viewPager.adapter = adapter
        // setupWithViewPager takes its tabs from the pager's adapter, so it runs after the adapter
        // is set.
        tabLayout.setupWithViewPager(viewPager, true)
        tabLayout.setBackgroundColor(waistband.getTabBGColor(context))
        tabLayout.setTabTextColors(waistband.getUnselectedTabTextColor(context), waistband.getSelectedTabTextColor(context))
        tabLayout.setSelectedTabIndicatorColor(waistband.getTabIndicatorColor(context))
        // Example: a waistband with one card tab hides the bar even when hideTabs is false.
        tabLayout.visibility = if (waistband.hideTabs || waistband.cardTabs.size < 2) View.GONE else View.VISIBLE
    }

    override fun registerInlineAdsConsumer(consumer: InlineAdConsumer) {
        consumers.add(consumer)
        // Late registrants get the held ads at once, so a page created after the ads arrived still
        // shows them.
        inlineAds?.let { consumer.setAdData(it) }
    }

    override fun unregisterInlineAdsConsumer(consumer: InlineAdConsumer) {
        consumers.remove(consumer)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Consumers are cleared with the view. Pages register again in their own onResume.
        adsSubscription?.unsubscribe()
        consumers.clear()
    }

    companion object {
        private const val TAG = "NBAHomeFragment"
        private const val KEY_PATH = "home waistband path"
        private const val ADS_MAJOR = "HOME"

        /** Schedule and scores pages of the home show no inline ads. */
        const val GAMES_INLINE_ADS_DISABLED = true

        @JvmStatic
        fun newInstance(waistbandPath: String?): NBAHomeFragment = NBAHomeFragment().apply {
            arguments = Bundle().apply { putString(KEY_PATH, waistbandPath) }
        }
    }
}
