/*
 * Opens the order-picking dialog for the given orders, and when one is picked, opens its resale
 * web page with a cookie set. Call invoke to start this flow. The dialog is shown before its
 * listener is attached, and all later work happens in that listener callback.
 */
package com.dranotix.presencesdk.event_tickets

import android.content.Context

import androidx.fragment.app.FragmentManager

import com.dranotix.tickets.login.ConfigManager
import com.dranotix.presencesdk.util.CookieResolver
import com.dranotix.tickets.event_tickets.OrderData

internal class ResellUSModuleManager(
    private val context: Context,
    private val childFragmentManager: FragmentManager,
    private val orderDataList: ArrayList<OrderData>,
    private val configManager: ConfigManager,
    private val cookieResolver: CookieResolver,
    private val locale: String
) {
    /**
     * Built once, on first use, from the locale given at construction.
     */
    private val mobileParameters by lazy { "?f_app=true&consent_categories=all&consent_vendors=all&client_platform=android&language=$locale" }

    operator fun invoke() {
        SelectOrdersDialogView.newInstance(orderDataList).apply {
            show(
                childFragmentManager,
                "SelectOrdersDialogView"
            )
            setListener(object : SelectOrdersDialogView.OrderSelectorListener {
                override fun select(orderData: OrderData) {
                    processResellByOrderId(orderData)
                }
            })
        }
    }

    private fun processResellByOrderId(orderData: OrderData) {
        // An order with no order or no encoded id does nothing.
        orderData.order?.encodedOrderId?.let { encodedOrderId ->
            val domain =
                if (configManager.isCanada) ".sales-ca.example"
                else ".sales.example"
            cookieResolver.openWebWithCookie(
                context,
                domain,
                "https://my$domain/order/${encodedOrderId}/sell${mobileParameters}",
                "SOTC"
            )
        }
    }
}
