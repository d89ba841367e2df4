/*
 * Handles the Ticketmaster pre-purchase navigation callbacks for a host activity. It supplies the
 * device's last network location when asked, closes the activity when pre-purchase closes, and
 * opens the retail launcher for a chosen event. A location request stores its completion and
 * market domain in fields. handleLocationPermissionSuccess later reads them, invokes the
 * completion at most once and clears both, so it must run after onDidRequestCurrentLocation.
 * Without coarse location permission, a permission request with code 2 is made and the completion
 * waits in the field.
 */
package com.belravel.integrations.ticketmaster.listeners

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.LocationManager

import androidx.core.app.ActivityCompat

import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.models.DiscoveryAbstractEntity
import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.prepurchase.data.CoordinatesWithMarketDomain
import com.dranotix.prepurchase.data.Location
import com.dranotix.prepurchase.listener.TMPrePurchaseNavigationListener
import com.dranotix.pres.sdk.v1.R
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.Popup
import com.belravel.integrations.ticketmaster.activity.TicketmasterRetailLauncherActivity

class YCTMPreRetailNavListener(val activity: Activity) : TMPrePurchaseNavigationListener {

    val TAG = "YCTMPreRetailNavListener"

    /**
     * Pending callback from the latest location request. A newer request replaces it.
     */
    private var completion: ((CoordinatesWithMarketDomain?) -> Unit)? = null
    private var marketDomain: TMMarketDomain? = null

    override fun onDidRequestCurrentLocation(globalMarketDomain: TMMarketDomain?, completion: (CoordinatesWithMarketDomain?) -> Unit) {
        DLog.v(TAG, "Inside onDidRequestCurrentLocation")
        this.completion = completion
        marketDomain = globalMarketDomain
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            handleLocationPermissionSuccess()
        } else {
            DLog.v(TAG, "Requesting location permission")
            // The grant result goes to the activity's own permission callback, not to this
            // listener.
            activity.requestPermissions(
                arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
                2
            )
        }
    }

    /**
     * Updated locations are only logged and are not forwarded.
     */
    override fun onDidUpdateCurrentLocation(globalMarketDomain: TMMarketDomain?, location: Location) {
        DLog.v(TAG, "Inside onDidUpdateCurrentLocation")
    }

    override fun onPrePurchaseClosed() {
        DLog.v(TAG, "Inside onPrePurchaseClosed")
        activity.finish()
    }

    override fun openEventDetailsPage(abstractEntity: DiscoveryAbstractEntity?, event: DiscoveryEvent) {
        DLog.v(TAG, "Inside openEventDetailsPage")
        val eventId = event.hostID
        // A null or blank hostID shows an error popup instead of launching.
        if (!eventId.isNullOrBlank()) {
            val intent = TicketmasterRetailLauncherActivity.buildIntent(activity, null, null, eventId, null)
            activity.startActivity(intent)
        } else {
            Popup.popup(activity, activity.getString(R.string.tm_ignite_prepurchase_event_id_error_title), activity.getString(R.string.tm_ignite_prepurchase_event_id_error_message))
        }
    }

    fun handleLocationPermissionSuccess() {
        DLog.v(TAG, "Attempting to pass location to TM")
        // The preference file and the key share one name. The flag is set to true on every call,
        // and apply writes it asynchronously.
        val sp: SharedPreferences = activity.getSharedPreferences(TM_ASK_LOCATION_PERMISSION, Context.MODE_PRIVATE)
        sp.edit().putBoolean(TM_ASK_LOCATION_PERMISSION, true).apply()

        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        try {
            // getLastKnownLocation may return null, and then the completion is cleared below
            // without being called. A SecurityException is a RuntimeException, so it leads to a
            // null completion instead.
            val location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            if (location != null) {
                DLog.v(TAG, "Passing location to TM")
                val coordinatesWithMarketDomain = CoordinatesWithMarketDomain(location.latitude, location.longitude, marketDomain)
                completion?.invoke(coordinatesWithMarketDomain)
            }
        } catch (e: RuntimeException) {
            DLog.v(TAG, "LocationManager failed with exception: $e")
            completion?.invoke(null)
        }
        // Clearing both fields means a later call cannot reuse an old completion or domain.
        completion = null
        marketDomain = null
    }

    companion object {
        private const val TM_ASK_LOCATION_PERMISSION = "TM ask for location permission"
    }
}
