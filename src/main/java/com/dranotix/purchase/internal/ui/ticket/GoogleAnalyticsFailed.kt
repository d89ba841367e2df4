/*
 * Logs an info line when a Google Analytics tracking call fails.
 */
package com.dranotix.purchase.internal.ui.ticket

import timber.log.Timber

internal val GoogleAnalyticsFailed = {
    Timber.i("Purchase Fragment - Google Analytics Failed")
}
