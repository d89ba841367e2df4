/*
 * Registers one shared PrePurchaseDataStore, which needs a Context binding in the Koin graph.
 */
package com.dranotix.prepurchase.viewmodel.di

import android.content.Context
import com.dranotix.prepurchase.internal.PrePurchaseDataStore
import org.koin.dsl.module

val prePurchaseDataStoreModule = module {
    single {
        PrePurchaseDataStore(get<Context>())
    }
}
