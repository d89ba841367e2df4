/*
 * Koin module giving a fresh TimeDuration per request and one shared analytics tracker.
 */
package com.dranotix.prepurchase.util

import com.dranotix.analytics.google.GoogleAnalyticsTracker
import org.koin.dsl.module

private val utilDI = module {
    factory { TimeDuration() }
    single { GoogleAnalyticsTracker() }
}

internal fun getUtilDI() = utilDI
