/*
 * Koin module for utilities. factory gives every injection a fresh TimeDuration so measurements
 * don't share state, while single shares one GoogleAnalyticsTracker.
 */
@file:JvmName("UtilDIKt")

package com.dranotix.purchase.internal.util

import com.dranotix.analytics.google.GoogleAnalyticsTracker
import org.koin.dsl.module

internal val utilDI =
    module {
        factory { TimeDuration() }
        single { GoogleAnalyticsTracker() }
    }
