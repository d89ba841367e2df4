/*
 * Hosts the discovery web view inside an activity with a toolbar and a progress bar. The companion
 * factories put one page extra plus a "came from" extra on the intent. On create, the activity
 * sets up the toolbar, registers the web view's JavaScript bridge and listener, and then loads the
 * artist, venue or category page chosen by those extras. Most listener callbacks are empty here,
 * so a subclass can override the ones it needs. The progress bar is hidden once the first page
 * becomes visible, and back navigation jumps back through the web view's history before it closes
 * the activity.
 */
package com.dranotix.mobile.discovery.base

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.dranotix.mobile.discovery.DiscoveryJsInterface
import com.dranotix.mobile.discovery.DiscoveryListener
import com.dranotix.mobile.discovery.R
import com.dranotix.mobile.discovery.data.ArraySupportedUrl
import com.dranotix.mobile.discovery.data.FavoriteState
import com.dranotix.mobile.discovery.data.Location
import com.dranotix.mobile.discovery.data.Search
import com.dranotix.mobile.discovery.data.SearchSuggestion
import com.dranotix.mobile.discovery.data.cart.Cart
import com.dranotix.mobile.discovery.data.transaction.Product
import com.dranotix.mobile.discovery.data.transaction.Transaction
import com.dranotix.mobile.discovery.databinding.FragmentDiscoveryWebViewBinding

@Suppress("UndocumentedPublicFunction", "UndocumentedPublicProperty","UndocumentedPublicClass")
open class DiscoveryWebviewBaseToolbarActivity : AppCompatActivity(), DiscoveryListener {
    private var binding: FragmentDiscoveryWebViewBinding? = null
    private var artistID: String? = ""
    private var venueID: String? = ""
    private var categoryID: String? = ""
    private var cameFrom: String? = ""
    /**
     * Parsed from the companion constant at construction. setToolbarColor and setProgressColor
     * read this field, so setBrandColor must run before them for a new colour to appear on the
     * views.
     */
    private var brandColor: Int = Color.parseColor(BRAND_COLOR)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_discovery_web_view)
        cameFrom = intent.getStringExtra(EXTRA_CAME_FROM)

        // The toolbar and web view are configured before any page is requested. This way the
        // bridge named "android", the listener and the domain setting are in place for the first
        // load.
        setupToolbar()
        setupWebview()

        when {
            // The when checks extras in order, so an intent carrying several IDs loads only the
            // first match; an artist extra that is present but null loads no page.
            intent.hasExtra(EXTRA_ARTIST_ID) -> intent.getStringExtra(EXTRA_ARTIST_ID).also { artistID = it }?.let { loadDiscoveryArtist(it) }
            intent.hasExtra(EXTRA_VENUE_ID) -> intent.getStringExtra(EXTRA_VENUE_ID).also { venueID = it }?.let { loadDiscoveryVenue(it) }
            intent.hasExtra(EXTRA_CATEGORY_PATH) -> intent.getStringExtra(EXTRA_CATEGORY_PATH).also { categoryID = it }?.let { binding?.discoveryWebView?.loadCategoryPage(it) }
        }
    }

    fun setBrandColor(brandColor: Int) {
        this.brandColor = brandColor
    }

    fun setupToolbar() {
        setSupportActionBar(binding?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * These empty callbacks are overrides in an open class, so they stay open and a subclass can
     * supply behaviour for any of them.
     */
    override fun didRequestCurrentLocation() {}
    override fun didUpdateCurrentLocation(location: Location) {}

    override fun didShowSearch() {}
    override fun didDismissSearch() {}
    override fun didSearchWith(query: Search) {}
    override fun didSelectSearchSuggestion(suggestion: SearchSuggestion) {}

    override fun showShareButton() {}
    override fun hideShareButton() {}
    override fun showFavState(favoriteState: FavoriteState) {}

    override fun didSetTitle(title: String) {}
    override fun didSetSupportedUrls(urls: ArraySupportedUrl) {}

    override fun onSupportNavigateUp(): Boolean {
        // Sends the toolbar's up arrow through the same history logic as the back key. Returning
        // true marks the navigation as handled.
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        if (binding?.discoveryWebView!!.canGoBack()) {
            // Back moves by one less than the number of history entries. When the current page is
            // the last entry, this lands on the first page: with 4 entries it goes back 3 steps to
            // the first page, not one step back.
            val historyLength: Int = binding?.discoveryWebView!!.copyBackForwardList().size - 1
            binding?.discoveryWebView!!.goBackOrForward(-historyLength)
        } else {
            finish()
        }
    }

    fun setupWebview() {
        // Page JavaScript reaches this activity through the object named "android". It is
        // registered before any load so the page can see it.
        binding?.discoveryWebView?.addJavascriptInterface(DiscoveryJsInterface(this), "android")
        binding?.discoveryWebView?.setListener(this)
        binding?.discoveryWebView?.setUnitedStatesDomain()
    }

    override fun didLoadHome(url: String) {}
    override fun didLoadNonHome(url: String) {}
    override fun didLoadEvent(eventId: String) {}
    override fun didViewPage(pageView: MutableMap<String, String>) {}
    override fun didTransaction(transaction: Transaction, products: MutableList<Product>, customAttributes: MutableMap<String, String>) {}
    override fun didAddToCart(cart: Cart, products: MutableList<Product>, customAttributes: MutableMap<String, String>) {}
    override fun didPerformActionWith(action: MutableMap<String, String>) {}

    override fun didRequestSignIn() {}
    override fun didSignOut() {}

    override fun didLaunchExternalUrl(url: String) {}
    override fun didPresentError(error: com.dranotix.mobile.discovery.data.Error) {}

    override fun onPageStarted(url: String) {}
    override fun onPageFinished(url: String) {}
    override fun onPageCommitVisible(view: WebView?, url: String?) {
        // INVISIBLE hides the bar but keeps its layout space, so the web view does not shift when
        // loading ends.
        binding?.progressBar?.visibility = View.INVISIBLE
    }

    override fun onShowSignIn(json: String) {
        TODO("not implemented")
    }

    override fun onShowSignIn() {
        TODO("not implemented")
    }

    override fun onUpdateLogin() {
        TODO("not implemented")
    }

    override fun onLoginStatusRequested() {
        TODO("not implemented")
    }

    override fun onInitMFA(json: String) {
        TODO("not implemented")
    }

    fun loadDiscoveryHome() {
        binding?.discoveryWebView?.loadHomePage()
    }

    fun loadDiscoveryArtist(attractionId: String) {
        binding?.discoveryWebView?.loadAttractionPage(attractionId)
    }

    /**
     * Unlike the one-argument overload, this one recolours the toolbar and progress bar before
     * loading. onCreate uses the one-argument versions, so the views keep their layout colours
     * unless these overloads or the colour setters are called.
     */
    fun loadDiscoveryArtist(attractionId: String, brandColor: Int) {
        setBrandColor(brandColor)
        setToolbarColor()
        setProgressColor()
        binding?.discoveryWebView?.loadAttractionPage(attractionId)
    }

    fun loadDiscoveryVenue(venueId: String) {
        binding?.discoveryWebView?.loadVenuePage(venueId)
    }

    fun loadDiscoveryVenue(venueId: String, brandColor: Int) {
        setBrandColor(brandColor)
        setToolbarColor()
        setProgressColor()
        binding?.discoveryWebView?.loadVenuePage(venueId)
    }

    fun setToolbarColor() {
        binding?.toolbar!!.setBackgroundColor(brandColor)
    }

    fun setProgressColor() {
        // SRC_ATOP paints brandColor only over the drawable's existing pixels, so the spinner
        // keeps its shape and transparency.
        binding?.progressBar!!.indeterminateDrawable.setColorFilter(brandColor, PorterDuff.Mode.SRC_ATOP)
    }

    companion object {
        private const val BRAND_COLOR = "#009CDE"
        private const val EXTRA_ARTIST_ID = "EXTRA_ARTIST_ID"
        private const val EXTRA_VENUE_ID = "EXTRA_VENUE_ID"
        private const val EXTRA_CATEGORY_PATH = "EXTRA_CATEGORY_PATH"
        private const val EXTRA_CAME_FROM = "CAME_FROM"

        @JvmStatic
        fun createArtistIntent(context: Context, artistId: String?, cameFrom: String?): Intent =
                Intent(context, DiscoveryWebviewBaseToolbarActivity::class.java).apply {
                    putExtra(EXTRA_ARTIST_ID, artistId)
                    putExtra(EXTRA_CAME_FROM, cameFrom)
                }

        /**
         * A null venueId still puts the key on the intent. onCreate then takes the venue branch,
         * and getStringExtra returns null, so no page loads.
         */
        @JvmStatic
        fun createVenueIntent(context: Context, venueId: String?, cameFrom: String?): Intent =
                Intent(context, DiscoveryWebviewBaseToolbarActivity::class.java).apply {
                    putExtra(EXTRA_VENUE_ID, venueId)
                    putExtra(EXTRA_CAME_FROM, cameFrom)
                }

        /**
         * Like the other factories, this one targets this exact class, not a subclass. Only the
         * category path and the "came from" value are set.
         */
        @JvmStatic
        fun createCategoryIntent(
            context: Context,
            categoryPath: String?,
            cameFrom: String?
        ): Intent =
                Intent(context, DiscoveryWebviewBaseToolbarActivity::class.java).apply {
                    putExtra(EXTRA_CATEGORY_PATH, categoryPath)
                    putExtra(EXTRA_CAME_FROM, cameFrom)
                }
    }
}
