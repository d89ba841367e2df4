/*
 * Client for the add-ons web page. It keeps the latest order id emitted by
 * EventTicketsAddOnsOrderIdFlow. When a page starts on an order URL, it finishes the activity and
 * passes that id to TicketsSDKSingleton. When a page with the integration path finishes loading,
 * it injects a script call carrying the account id, country, event id and locale. Each navigation
 * the page requests is reloaded with fixed app query parameters appended.
 */
package com.dranotix.tickets.event_tickets

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import kotlinx.coroutines.launch

class AddOnsWebViewClient(
    val activity: FragmentActivity,
    val eventId: String?,
    val country: String?,
    val locale: String
) : WebViewClient() {

    /**
     * Written by the collector started in init and read in onPageStarted. While it is null or
     * empty, an order URL only finishes the activity and no jump happens.
     */
    private var orderId: String? = null

    init {
        // Observe flow inside lifecycle scope of activity
        activity.lifecycleScope.launch {
            // Collection runs in the activity's lifecycleScope, so it is cancelled when the
            // activity is destroyed.
            EventTicketsAddOnsOrderIdFlow.moreTicketActionsState.collect { it ->
                orderId = it
            }
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        // This is a plain substring test, so "/order/" or "/orders/" anywhere in the URL,
        // including its query, triggers the exit.
        if (url?.contains("/order/") == true || url?.contains("/orders/") == true) {
            activity.finish()
            val orderId = this.orderId
            if (!orderId.isNullOrEmpty() && orderId.length > 0) {
                TicketsSDKSingleton.jumpToOrderOrEvent(
                    activity.applicationContext,
                    orderId
                )
            }
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        // Fire Rokt SDK
        if (url?.contains("/rokt-psdk-integration/") == true) {

            // Only an exact "US" or "CA" picks an id. Any other value, including null, gives an
            // empty id argument. Because of string concatenation, a null country or eventId
            // appears in the script as 'null'.
            val roktLaunchId = if (country == "US") {
                "ROKT_ACCOUNT_ID_US"
            } else if (country == "CA") {
                "ROKT_ACCOUNT_ID_CA"
            } else null

            val jsCode = "loadRoktSDK('" + roktLaunchId.orEmpty() +
                    "',{country: '" + country + "',eventid: '" + eventId +
                    "',locale: '" + locale + "'},'order_details','https://apps.rokt.com/wsdk/integrations/launcher.js',false)"

            view?.evaluateJavascript(jsCode, null)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // The parameters are appended to the requested URL, keeping its existing query. Returning
        // true stops the WebView from loading the original request, so only the rewritten URL
        // loads.
        val urlWithQueryParam = request?.url?.buildUpon()
            ?.appendQueryParameter("platform", "android-wv")
            ?.appendQueryParameter("f_appview", "true")
            ?.appendQueryParameter("f_app", "true")

        // Load URL
        view?.loadUrl(urlWithQueryParam.toString())
        return true
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
    }
}
