/*
 * Logs an info line when Google Analytics tracking succeeds, ignoring the result map.
 */
package com.dranotix.purchase.internal.ui.ticket

import timber.log.Timber

internal val GoogleAnalyticsSucceeded = { _: Map<String, String> ->
    Timber.i("Purchase Fragment - Google Analytics Succeeded")
}
