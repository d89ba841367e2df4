/*
 * Shows an event purchase page in a WebView and decides where each link it follows should go.
 * loadEvent builds the event URL through getUrl, which picks CCP_HOST_US or CCP_HOST_CA from the
 * country code and adds a language tag taken from the device locale, then loads it. The client
 * keeps purchase-domain links in this view. It hands checkout order or reserve links to the
 * hosting PurchaseActivity through a posted callback, and sends every other host to a custom tab
 * before finishing the hosting Activity. Navigation history is cleared after each finished page
 * except offer-card pages.
 */
package com.dranotix.purchase

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import androidx.browser.customtabs.CustomTabsIntent
import java.util.Locale

class PurchaseWebView : WebView {
    /**
     * Holds the last URL built by loadEvent; each call overwrites it before query parameters are
     * added.
     */
    private var edpUrl: String? = null
    private var countryCode: String? = null

    // falls back to "US" when no country code was set
    fun getCountryCode(): String? {
        return if (countryCode.isNullOrEmpty()) "US" else countryCode
    }

    fun setCountryCode(countryCode: String?) {
        this.countryCode = countryCode
    }

    /**
     * Maps the default locale to one of en-us, fr-ca, en-ca or es-us. Exact matches pass through
     * unchanged. Any other tag containing fr or es becomes fr-ca or es-us, and everything else
     * becomes en-us. For example, fr_FR turns into fr-fr and then fr-ca, while de_DE turns into
     * en-us.
     */
    val currentLanguage: String
        get() {
            var currentLocale = Locale.getDefault().toString()
            currentLocale = currentLocale.lowercase(Locale.getDefault()).replace('_', '-')
            currentLocale = when {
                currentLocale.equals("en-us") -> currentLocale
                currentLocale.equals("fr-ca") -> currentLocale
                currentLocale.equals("en-ca") -> currentLocale
                currentLocale.equals("es-us") -> currentLocale
                currentLocale.contains("fr") -> "fr-ca"
                currentLocale.contains("es") -> "es-us"
                else -> "en-us"
            }
            return currentLocale
        }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        init()
    }

    /**
     * Every constructor calls this, so each instance gets the same settings and navigation client
     * however it is created.
     */
    private fun init() {
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        settings.setAppCacheEnabled(true)
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
        // Uses cached resources even when they are stale, and goes to the network only when
        // nothing is cached.
        settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Handle AppView requests
        webViewClient = object : WebViewClient() {

            @TargetApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // There are three outcomes. A checkout URL goes to startCheckout and is not loaded
                // here. A host outside PURCHASE_DOMAINS opens in a custom tab and the hosting
                // Activity finishes. A purchase-domain URL returns false, so this view loads it
                // itself.
                return if (!isCheckoutUrl(request.url.toString())) {
                    // launch the link in another browser Activity [Chrome custom tabs]
                    if (!isHostOf(request.url, PURCHASE_DOMAINS)) {
                        openInChromeWebview(request.url)
                        (context as Activity).finish()
                        true
                    } else {
                        false
                    }
                } else {
                    // launch the link in a WebView Modal
                    startCheckout(request.url.toString())
                    true
                }
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // hide the page while it loads
                this@PurchaseWebView.visibility = View.INVISIBLE
            }

            override fun onPageFinished(view: WebView, url: String) {
                clearHistoryIfEventListPage(url)
                super.onPageFinished(view, url)
            }

            private fun clearHistoryIfEventListPage(url: String) {
                // Each finished page whose URL lacks offer-card drops the back stack, so going
                // back from it finds no earlier entries; offer-card pages keep their history.
                if (!url.contains(OFFER_CARD)) {
                    clearHistory()
                }
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Suppress("DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // This older callback reports every URL as handled, so the view loads none of them
                // itself and none goes through the routing above.
                return true
            }
        }
    }

    /**
     * A null URL returns false. The host must match CHECKOUT_DOMAINS, which is narrower than
     * PURCHASE_DOMAINS. The checkout/order or checkout/reserve text may appear anywhere in the URL
     * string, including the query.
     */
    private fun isCheckoutUrl(url: String?): Boolean {
        if (url == null) {
            return false
        }
        val uri = Uri.parse(url)
        if (!isHostOf(uri, CHECKOUT_DOMAINS)) {
            return false
        }
        return url.contains("checkout/order") || url.contains("checkout/reserve")
    }

    private fun isHostOf(uri: Uri, domains: Array<String>): Boolean {
        // A URI with no host never matches. The host is lowercased with a fixed locale, so the
        // result does not depend on the device language.
        val host = uri.host?.lowercase(Locale.US) ?: return false
        // Matches the exact host or a subdomain, so "evilticketmaster.com" fails while
        // "www1.dranotix.com" passes.
        return domains.any { host == it || host.endsWith(".$it") }
    }

    private fun openInChromeWebview(url: Uri) {
        val builder: CustomTabsIntent.Builder = CustomTabsIntent.Builder()
        val customTabsIntent: CustomTabsIntent = builder.build()
        customTabsIntent.launchUrl(context, url)
    }

    private fun openModalWebView(url: String) {
        (context as PurchaseActivity).onCheckoutUrlReceived(
            url
        )
    }

    /**
     * A null or blank cameFrom is skipped; otherwise it is added as given, after the lang
     * parameter.
     */
    fun loadEvent(eventID: String, cameFrom: String?) {
        edpUrl = getUrl(eventID)
        if (cameFrom?.isNotBlank() == true) {
            edpUrl += "&camefrom=$cameFrom"
        }
        loadUrl(edpUrl)
    }

    /**
     * Works like the two-argument form, and also adds did after camefrom when discreteId is not
     * blank.
     */
    fun loadEvent(eventID: String, cameFrom: String?, discreteId: String?) {
        edpUrl = getUrl(eventID)
        if (cameFrom?.isNotBlank() == true) {
            edpUrl += "&camefrom=$cameFrom"
        }
        if (discreteId?.isNotBlank() == true) {
            edpUrl += "&did=$discreteId"
        }
        loadUrl(edpUrl)
    }

    /**
     * Fills the template's two %s slots with eventID and then the configured brand, then adds the
     * language tag. Example: eventID ABC, brand b, no country code set. getCountryCode gives US,
     * so on an English US device the result is the CCP_HOST_US URL with
     * /event/ABC?...&brand=b&lang=en-us.
     */
    fun getUrl(eventID: String): String {
        val ticketmasterPurchase: TicketmasterPurchase = TicketmasterPurchase.getInstance()
        val config: TicketmasterConfig = ticketmasterPurchase.config
        val brand = config.brandName
        val langCodeSuffix = LANG_TAG + this.currentLanguage
        // Any code other than exactly US, including lowercase us, selects CCP_HOST_CA.
        val host: String = if ("US".equals(getCountryCode())) {
            CCP_HOST_US
        } else {
            CCP_HOST_CA
        }
        var url: String
        url = String.format(Locale.US, host, eventID, brand)
        url += langCodeSuffix
        return url
    }

    fun startCheckout(checkoutUrl: String) {
        // Posting puts the activity callback on the view's message queue, so it runs after
        // shouldOverrideUrlLoading has returned.
        post { openModalWebView(checkoutUrl) }
    }

    companion object {
        const val CCP_HOST_US =
            "https://www1.dranotix.com/event/%s?f_display_landing_popup=false&f_appview=true&f_appview_version=1&f_monetate_tag=false&brand=%s"
        const val CCP_HOST_CA =
            "https://www1.ticketmaster.ca/event/%s?f_display_landing_popup=false&f_appview=true&f_appview_version=1&f_monetate_tag=false&brand=%s"
        const val LANG_TAG = "&lang="
        const val OFFER_CARD = "offer-card"
        /**
         * Links on these hosts or their subdomains stay in this view; CHECKOUT_DOMAINS lists the
         * hosts whose order and reserve pages go to checkout.
         */
        private val PURCHASE_DOMAINS = arrayOf("dranotix.com", "ticketmaster.ca", "livenation.com")
        private val CHECKOUT_DOMAINS = arrayOf("dranotix.com", "livenation.com")
    }
}
