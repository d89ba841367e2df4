/*
 * Hosts the pre-purchase web fragment for one attraction or venue. setUpYCConfig reads the
 * attraction id, venue id and branding color, taking intent extras first and the inherited config
 * second. setupPrePurchase then builds the listeners, the fragment factory and the argument
 * bundle, and puts the fragment into the shared container. Location permission results are passed
 * back to the navigation listener, which was created during that setup.
 */
package com.belravel.integrations.ticketmaster.activity

import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import com.dranotix.discoveryapi.enums.TMEnvironment
import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.models.DiscoveryAttraction
import com.dranotix.discoveryapi.models.DiscoveryVenue
import com.dranotix.prepurchase.TMPrePurchase
import com.dranotix.prepurchase.TMPrePurchaseFragmentFactory
import com.dranotix.prepurchase.TMPrePurchaseWebsiteConfiguration
import com.belravel.common.android.util.DLog
import com.belravel.integrations.ticketmaster.listeners.YCTMPreRetailAnalyticsListener
import com.belravel.integrations.ticketmaster.listeners.YCTMPreRetailNavListener

class TicketmasterPreRetailLauncherActivity : TicketmasterIgniteBaseActivity(),
    ActivityCompat.OnRequestPermissionsResultCallback {

    private val TAG = TicketmasterPreRetailLauncherActivity::class.simpleName

    private var attractionId: String? = null
    private var venueId: String? = null
    private var navListener: YCTMPreRetailNavListener? = null
    private var analyticsListener: YCTMPreRetailAnalyticsListener? = null

    override fun onDestroy() {
        DLog.v(TAG, "Destroying listeners")

        // Listeners are cleared before super.onDestroy so this activity no longer holds them after
        // it is destroyed.
        navListener = null
        analyticsListener = null

        super.onDestroy()
    }

    override fun setUpYCConfig() {
        DLog.v(TAG, "Setting up TM Configs")

        // hasExtra decides the source. An extra that is present but holds null gives a null id,
        // and the config value is then not used.
        attractionId = if (intent.hasExtra("TM IGNITE attraction id")) {
            intent.getStringExtra("TM IGNITE attraction id")
        } else {
            config?.attractionId
        }

        venueId = if (intent.hasExtra("TM IGNITE venue id")) {
            intent.getStringExtra("TM IGNITE venue id")
        } else {
            config?.venueId
        }

        // Both branches dereference config with !!, so config must be non-null here. The
        // getIntExtra default applies only if the extra exists but is not an int.
        val brandingColor: Int = if (intent.hasExtra("TM IGNITE branding color")) {
            intent.getIntExtra("TM IGNITE branding color", config!!.brandingColorInt)
        } else {
            config!!.brandingColorInt
        }

        // Written to the inherited field before setupPrePurchase, which reads it as brandColor.
        this.brandingColor = brandingColor
        setupPrePurchase()
    }

    private fun setupPrePurchase() {
        DLog.v(TAG, "Setting up Pre-Purchase SDK after successful config")
        analyticsListener = YCTMPreRetailAnalyticsListener()
        navListener = YCTMPreRetailNavListener(this)

        // The attraction id wins over the venue id, and a blank id counts as absent. For example,
        // attractionId "  " with venueId "123" gives a DiscoveryVenue with hostID "123".
        val eventParameters = if (!attractionId.isNullOrBlank()) {
            DiscoveryAttraction(hostID = attractionId)
        } else if (!venueId.isNullOrBlank()) {
            DiscoveryVenue(hostID = venueId)
        } else {
            null
        }

        // If neither id is usable, no fragment is added and the container stays empty.
        if (eventParameters != null) {
            val configuration = TMPrePurchaseWebsiteConfiguration(
                abstractEntity = eventParameters,
                hostType = TMMarketDomain.US
            )
            val prePurchaseBundle =
                TMPrePurchase(TMEnvironment.Production, brandColor = brandingColor, discoveryAPIKey = config!!.hostKeys.androidHostKey).getPrePurchaseBundle(
                    configuration
                )
            // navListener is force-unwrapped, which holds because it is assigned just above.
            val factory = TMPrePurchaseFragmentFactory(
                navigationListener = navListener!!,
                sharingListener = analyticsListener,
                userAnalyticsListener = analyticsListener,
                webAnalyticsListener = analyticsListener
            )
            // The factory is installed on the fragment manager before the fragment is made, so the
            // manager can rebuild the fragment with the same listeners when it restores state.
            supportFragmentManager.fragmentFactory = factory
            val prePurchaseFragment =
                factory.instantiatePrePurchase(classLoader).also { it.arguments = prePurchaseBundle }
            supportFragmentManager.beginTransaction()
                .replace(com.dranotix.pres.sdk.v1.R.id.ticketmaster_fragment_container, prePurchaseFragment).commit()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        DLog.v(TAG, "Inside onRequestPermissionsResult")

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked, and only for request code 2. Empty results,
        // which arrive when the request is cancelled, are ignored.
        if (requestCode == COARSE_LOCATION_REQUEST_CODE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            DLog.v(TAG, "Location permission granted.")
            navListener?.handleLocationPermissionSuccess()
        }
    }

    override fun getAnalyticsMinorString(): String? {
        // A null config or an empty display name gives "", not null.
        return if (config != null && !TextUtils.isEmpty(config!!.teamDisplayName)) {
            config!!.teamDisplayName
        } else ""
    }

    override fun getAnalyticsMajorString(): String {
        return "TM_PRE_PURCHASE"
    }

    companion object {
        const val COARSE_LOCATION_REQUEST_CODE = 2
    }
}
