/*
 * Flattens a GoogleAnalyticsConfiguration into a map of hit parameters and hands it to one of two
 * callbacks, synchronously on the calling thread. trackData copies each non-null field under its
 * own key and reports failure only when no field was set.
 */
package com.dranotix.analytics.google

import com.dranotix.analytics.util.APP_ID
import com.dranotix.analytics.util.APP_INSTALLER_ID
import com.dranotix.analytics.util.APP_NAME

/**
 * Builds the hit for a configuration and reports it. Stands in for the Google Analytics service:
 * nothing is sent, the hit's parameters are handed to onSuccess.
 */
class GoogleAnalyticsTracker {

    fun trackData(
        config: GoogleAnalyticsConfiguration,
        onSuccess: (Map<String, String>) -> Unit,
        onFailure: () -> Unit
    ) {
        // A LinkedHashMap keeps insertion order, so onSuccess sees the keys in the order the
        // fields are checked below.
        val params = linkedMapOf<String, String>()
        config.appName?.let { params[APP_NAME] = it }
        config.appId?.let { params[APP_ID] = it }
        config.appInstallerId?.let { params[APP_INSTALLER_ID] = it }
        config.screenName?.let { params["cd"] = it.value }
        config.event?.let { params["ea"] = it.value }
        config.eventId?.let { params["eventId"] = it }
        config.eventName?.let { params["eventName"] = it }
        config.venueId?.let { params["venueId"] = it }
        config.venueName?.let { params["venueName"] = it }
        config.attractionId?.let { params["attractionId"] = it }
        config.startDate?.let { params["startDate"] = it }
        config.customDimensions?.let { params["cd1"] = it }
        config.transactionId?.let { params["ti"] = it }
        // Double.toString gives the text form, e.g. 10.0 becomes "10.0" and 12.5 becomes "12.5".
        config.totalAmount?.let { params["tr"] = it.toString() }
        // A product fills all five product keys at once, with quantity and base price turned to
        // text.
        config.product?.let {
            params["pr1nm"] = it.getProductName()
            params["pr1id"] = it.getProductId()
            params["pr1qt"] = it.getProductQuantity().toString()
            params["pr1pr"] = it.getProductBasePrice().toString()
            params["cu"] = it.getProductCurrency()
        }
        // Exactly one callback runs. Example: GoogleAnalyticsConfiguration() sets no key, so
        // onFailure runs; a configuration with only event = CART gives onSuccess({ea=Cart}).
        if (params.isEmpty()) onFailure() else onSuccess(params)
    }
}
