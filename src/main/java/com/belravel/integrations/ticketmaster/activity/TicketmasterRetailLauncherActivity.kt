/*
 * Hosts the purchase web fragment for a single event. The inherited setup calls
 * handleSuccessfulConfiguration once authentication is available. setupPurchase then creates the
 * listeners and factory, builds authentication params from the current TMAuthentication, and
 * replaces the shared container with the purchase fragment. buildIntent is how callers start the
 * activity, passing only the extras that are non-empty.
 */
package com.belravel.integrations.ticketmaster.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.foundation.entity.TMAuthenticationParams
import com.dranotix.purchase.TMPurchase
import com.dranotix.purchase.TMPurchaseFragmentFactory
import com.dranotix.purchase.TMPurchaseWebsiteConfiguration
import com.belravel.common.android.util.DLog
import com.belravel.integrations.ticketmaster.listeners.YCTMRetailAnalyticsListener
import com.belravel.integrations.ticketmaster.listeners.YCTMRetailFavoriteListener
import com.belravel.integrations.ticketmaster.listeners.YCTMRetailNavListener

class TicketmasterRetailLauncherActivity : TicketmasterIgniteBaseActivity() {

    private val TAG = TicketmasterRetailLauncherActivity::class.simpleName

    private var navListener: YCTMRetailNavListener? = null
    private var analyticsListener: YCTMRetailAnalyticsListener? = null
    private var favListener: YCTMRetailFavoriteListener? = null

    override fun onDestroy() {
        DLog.v(TAG, "Destroying listeners")

        navListener = null
        // All three listeners are dropped here because they are created in setupPurchase and live
        // as long as the activity.
        analyticsListener = null
        favListener = null

        super.onDestroy()
    }

    override suspend fun handleSuccessfulConfiguration() {
        val auth = authentication
        // Throws if authentication is still null when this runs, so setup must have produced it
        // first.
        setupPurchase(auth!!)
    }

    private fun setupPurchase(auth: TMAuthentication) {
        DLog.v(TAG, "Setting up Purchase SDK after successful config")
        analyticsListener = YCTMRetailAnalyticsListener()
        navListener = YCTMRetailNavListener(this)
        favListener = YCTMRetailFavoriteListener()

        val factory = TMPurchaseFragmentFactory(
            tmPurchaseNavigationListener = navListener!!,
            tmPurchaseShareListener = analyticsListener,
            tmPurchaseUserAnalyticsListener = analyticsListener,
            tmPurchaseWebAnalyticsListener = analyticsListener,
            tmPurchaseFavoritesListener = favListener
        )
        // Set before instantiating so fragments restored by the manager get the same listeners.
        supportFragmentManager.fragmentFactory = factory
        val purchaseObject =
            TMPurchase(config!!.hostKeys.androidHostKey, brandColor = brandingColor)
        // eventId must be non-null at this point, or !! throws before any fragment is added.
        val websiteConfig =
            TMPurchaseWebsiteConfiguration(eventId!!, hostType = TMMarketDomain.US)
        // The params are copied field by field from auth. The two positional nulls are passed as
        // they stand, and every other argument comes from the same auth object.
        val purchaseBundle: Bundle =
            purchaseObject.getPurchaseBundle(
                websiteConfig,
                TMAuthenticationParams(
                    auth.apiKey,
                    auth.clientName,
                    auth.region,
                    auth.environment,
                    null,
                    null,
                    auth.modernAccountsAutoQuickLogin,
                    auth.modernAccountsQuickLogin,
                    auth.hostMALoginParameters,
                    auth.archticsMALoginParameters,
                    auth.forceNewSession
                )
            )

        val purchaseFragment =
            factory.instantiatePurchase(classLoader).also { it.arguments = purchaseBundle }
        supportFragmentManager.beginTransaction()
            .replace(com.dranotix.pres.sdk.v1.R.id.ticketmaster_fragment_container, purchaseFragment).commit()
    }

    companion object {
        @JvmStatic
        fun buildIntent(
            context: Context,
            config: String?,
            title: String?,
            eventId: String,
            orderId: String?
        ): Intent {
            val intent = Intent(context, TicketmasterRetailLauncherActivity::class.java)
            // Each extra is added only if non-empty. For example, eventId "" produces an intent
            // with no event id extra, even though the parameter is non-null.
            if (!TextUtils.isEmpty(config)) {
                intent.putExtra("TM IGNITE config id", config)
            }
            if (!TextUtils.isEmpty(title)) {
                intent.putExtra("YinzMenuActivity title param", title)
            }
            if (!TextUtils.isEmpty(eventId)) {
                intent.putExtra("TM IGNITE event id", eventId)
            }
            if (!TextUtils.isEmpty(orderId)) {
                intent.putExtra("TM IGNITE order id", orderId)
            }
            return intent
        }
    }

    override fun getAnalyticsMinorString(): String? {
        // A null config or an empty display name gives "" as the minor analytics string.
        return if (config != null && !TextUtils.isEmpty(config!!.teamDisplayName)) {
            config!!.teamDisplayName
        } else ""
    }

    override fun getAnalyticsMajorString(): String {
        return "TM_PURCHASE"
    }
}
