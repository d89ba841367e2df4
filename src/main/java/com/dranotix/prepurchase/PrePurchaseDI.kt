package com.dranotix.prepurchase

import com.dranotix.prepurchase.domain.di.getDomainModule
import com.dranotix.prepurchase.internal.data.cookie.di.cookieDataModule
import com.dranotix.prepurchase.util.getUtilDI
import com.dranotix.prepurchase.viewmodel.di.glideModule
import com.dranotix.prepurchase.viewmodel.di.mapperDI
import com.dranotix.prepurchase.viewmodel.di.prePurchaseDataStoreModule
import com.dranotix.prepurchase.viewmodel.di.prePurchaseViewModelModule
import com.dranotix.prepurchase.viewmodel.di.prismicUseCaseModule
import com.dranotix.prepurchase.viewmodel.di.scopeModule
import com.dranotix.prepurchase.viewmodel.di.tmAuthenticationModule
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

/**
 * Holds the isolated Koin application of the pre-purchase SDK, never started globally, so its
 * bindings cannot clash with a host app's own Koin setup.
 */
internal object PrePurchaseDI {
    var koinApplication: KoinApplication = koinApplication {
        modules(
            getDomainModule(),
            getUtilDI(),
            mapperDI,
            scopeModule,
            tmAuthenticationModule,
            glideModule,
            prismicUseCaseModule,
            prePurchaseDataStoreModule,
            cookieDataModule,
            prePurchaseViewModelModule
        )
    }
}
