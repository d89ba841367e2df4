/*
 * Builds a resale web page URL for one event and opens it through the activity result launcher as
 * a web view intent that carries a cookie. invoke is the entry point. A forced host event goes
 * straight to the order view page for the first order holding a ticket to this event. Otherwise,
 * eligible orders are offered in a selection dialog, and the chosen order becomes a sell URL. With
 * no eligible orders, a fallback orders page or host sell page opens. isClippersHost picks the URL
 * shapes and the base prefix, and webLocale (FR for Canada, else US) picks the host and the
 * cookie.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.util.locale.WebActionPrefix
import com.dranotix.tickets.util.locale.WebLocaleType
import com.dranotix.tickets.util.locale.getBaseCookie
import com.dranotix.tickets.util.locale.getBaseHostUrl

class ResellUSModuleManager(
    private val context: Context,
    private val childFragmentManager: FragmentManager,
    private val orderDataList: List<OrderData>,
    private val configManager: ConfigManager,
    private val locale: String,
    private val eventId: String,
    private val intentActivityResultLauncher: ActivityResultLauncher<Intent>,
    private val eventSource: EventSource,
    private val tickets: List<TmxEventTicketsResponseBody.EventTicket>,
    private val forcedHostEvent: Boolean
) {

    /**
     * Appended only to the non-host URLs, with the locale passed as the language value: for
     * example, locale "en-us" ends the query with language=en-us.
     */
    private val mobileParameters by lazy {
        "?f_app=true&consent_categories=all&consent_vendors=all&client_platform=android&language=$locale"
    }

    /**
     * Kept lazy so that webLocale, which is declared below and set in declaration order, is
     * already assigned when this is first read from invoke.
     */
    private val basePath by lazy {
        getBaseHostUrl(
            context,
            if (isClippersHost()) WebActionPrefix.OTHERS else WebActionPrefix.ORDERS,
            webLocale
        )
    }

    private val webLocale: WebLocaleType = if (configManager.isCanada()) WebLocaleType.FR else WebLocaleType.US

    private val actionPath = "/sell"

    operator fun invoke() {
        // Computed before the forced-host check but used only when that check is false.
        val eligibleOrders = orderDataList.filterByResaleElegible()

        // Forced host events skip the dialog even when eligible orders exist.
        if (forcedHostEvent) {
            val url = "$basePath/order/${findEncondedOrderId()}/view$mobileParameters"
            launchWebView(getBaseCookie(webLocale), url)
            return
        }

        if (eligibleOrders.isNotEmpty()) {
            // The dialog receives an ArrayList copy, and the listener set after show sends the
            // picked order to processResellByOrderId.
            SelectOrdersDialogView.newInstance(context, ArrayList(eligibleOrders)).apply {
                show(this@ResellUSModuleManager.childFragmentManager, "SelectOrdersDialogView")
                setListener(object : SelectOrdersDialogView.OrderSelectorListener {
                    override fun select(orderData: OrderData) = processResellByOrderId(orderData)
                })
            }
        } else {
            val url = when {
                isClippersHost() -> {
                    // Takes the first ticket whose order is not voided.
                    val firstValidOrder = tickets.firstOrNull { !it.isVoidedOrder }?.mEncodedOrderId
                    "$basePath/user/order/$firstValidOrder/$eventId$actionPath"
                }

                else -> "${basePath}/orders$mobileParameters"
            }
            launchWebView(getBaseCookie(webLocale), url)
        }
    }

    private fun processResellByOrderId(orderData: OrderData) {
        // When the order or its encoded id is null, nothing is launched.
        val encodedOrderId = orderData.order?.encodedOrderId
        encodedOrderId?.let {
            val action = "/order/${encodedOrderId}"
            // For example, id "abc" on a non-host event gives basePath +
            // "/order/abc/sell?f_app=true...", while the host form is
            // "/user/order/abc/<eventId>/sell" without mobile parameters.
            val url = if (isClippersHost()) {
                "$basePath/user/order/${encodedOrderId}/${eventId}$actionPath"
            } else {
                "${basePath}${action}$actionPath$mobileParameters"
            }
            launchWebView(getBaseCookie(webLocale), url)
        }
    }

    /**
     * True only for a HOST event source under a Clippers config, which switches to the OTHERS base
     * prefix and the /user/order URL shapes.
     */
    private fun isClippersHost() = configManager.isClippers() && eventSource == EventSource.HOST

    /**
     * baseUrl is the cookie host from getBaseCookie; the SOTC cookie name, event id and source go
     * into the intent, and any result comes back through the launcher.
     */
    private fun launchWebView(baseUrl: String, url: String) {
        intentActivityResultLauncher.launch(
            TransferSellOrdersWebView.openWebWithCookie(
                context = context,
                host = baseUrl,
                url = url,
                cookieName = "SOTC",
                eventId = eventId,
                eventSource = eventSource
            )
        )
    }

    private fun findEncondedOrderId(): String {
        // Picks the first order that has any ticket for this eventId.
        val orderData = orderDataList.find { it.tickets.any { t -> t.eventId == eventId } }
        return orderData?.order?.encodedOrderId ?: ""
    }
}
