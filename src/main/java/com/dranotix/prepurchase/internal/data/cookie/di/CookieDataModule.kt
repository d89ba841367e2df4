/*
 * Koin wiring for the cookie layer: two shared singletons feed the local data source, which with a
 * domain mapper feeds the repository.
 */
package com.dranotix.prepurchase.internal.data.cookie.di

import android.webkit.CookieManager
import com.dranotix.prepurchase.domain.mapper.DomainMapper
import com.dranotix.prepurchase.internal.data.cookie.CookieRepository
import com.dranotix.prepurchase.internal.data.cookie.CookieRepositoryImpl
import com.dranotix.purchase.internal.data.cookie.datasource.CookieLocalDataSource
import com.dranotix.prepurchase.internal.data.cookie.datasource.CookieLocalDataSourceImpl
import java.util.Calendar
import org.koin.dsl.module

val cookieDataModule = module {

    single { CookieManager.getInstance() }

    // Created once, so every data source receives the same Calendar object, set at first lookup.
    single { Calendar.getInstance() }

    // A factory builds a fresh instance on each lookup.
    factory<CookieLocalDataSource> {
        CookieLocalDataSourceImpl(cookieManager = get(), calendar = get())
    }

    factory<CookieRepository> {
        CookieRepositoryImpl(
            cookieLocalDataSource = get(),
            domainMapper = get<DomainMapper>()
        )
    }
}
