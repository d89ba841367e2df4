/*
 * Makes any implementer resolve its dependencies from the SDK's own PrePurchaseDI Koin application
 * instead of the global Koin context. setContext binds the application context into that same Koin
 * application.
 */
package com.dranotix.prepurchase

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

internal interface PrePurchaseSdkComponent : KoinComponent {
    override fun getKoin(): Koin {
        return PrePurchaseDI.koinApplication.koin
    }

    fun setContext(context: Context) {
        PrePurchaseDI.koinApplication.androidContext(context.applicationContext)
    }
}
