package com.belravel.integrations.ticketmaster.listeners

import android.app.Activity
import com.dranotix.purchase.listener.TMPurchaseNavigationListener
import com.belravel.common.android.util.DLog

/**
 * Answers the purchase SDK's navigation callbacks for the hosting activity: closing the purchase
 * ends the activity, and so does an event page that failed to load.
 */
class YCTMRetailNavListener(val activity: Activity) : TMPurchaseNavigationListener {

    val TAG = "YCTMRetailNavListener"

    override fun onPurchaseClosed() {
        DLog.v(TAG, "Inside onPurchaseClosed")
        activity.finish()
    }

    override fun errorOnEventDetailsPage(error: Exception) {
        DLog.e("Event details page failed", error)
        activity.finish()
    }
}
