package com.dranotix.purchase.internal

import android.content.Context

import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * Interface to bind koin for Market Place SDK component
 *
 */
internal interface MarketPlaceSdkComponent : KoinComponent {
    /**
     * Points every component at the isolated SDK container rather than the global Koin context.
     */
    override fun getKoin(): Koin {
        return MarketPlaceDI.koinApplication.koin
    }

    /**
     * Method to bind using koin
     *
     * @param context Context whose application context is bound
     */
    fun setContext(context: Context) {
        // Only the application context is stored, so the long-lived container never holds an
        // Activity. Call this before resolving anything that needs the Android context.
        MarketPlaceDI.koinApplication.androidContext(context.applicationContext)
    }
}
