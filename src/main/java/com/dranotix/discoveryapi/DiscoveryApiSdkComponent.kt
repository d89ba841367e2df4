/*
 * Sends Koin lookups from implementing classes to the SDK's own container, and lets callers
 * register the application Context there.
 */
package com.dranotix.discoveryapi

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.component.KoinScopeComponent

interface DiscoveryApiSdkComponent: KoinScopeComponent {

    override fun getKoin(): Koin = DiscoveryApiDI.koinApplication.koin

    fun setContext(context: Context) {
        DiscoveryApiDI.koinApplication.androidContext(context.applicationContext)
    }

}
