/*
 * Koin module that wires the cookie storage chain, with the repository built over a local data
 * source, plus shared Calendar and CookieManager singletons.
 */
package com.dranotix.purchase.internal.data.cookie.di

import android.webkit.CookieManager

import com.dranotix.purchase.internal.data.cookie.CookieRepository
import com.dranotix.purchase.internal.data.cookie.CookieRepositoryImpl
import com.dranotix.purchase.internal.data.cookie.datasource.CookieLocalDataSource
import com.dranotix.prepurchase.internal.data.cookie.datasource.CookieLocalDataSourceImpl
import com.dranotix.purchase.internal.data.domain.mapper.DomainMapper

import java.util.Calendar

import org.koin.dsl.module

internal val cookieDataModule = module {
    // All consumers share one Calendar instance, whose time is set when it is first resolved.
    single {
        Calendar.getInstance()
    }
    // The factory builds a new data source on each request, and Koin fills both arguments by type.
    factory<CookieLocalDataSource> {
        CookieLocalDataSourceImpl(get(), get())
    }

    factory<CookieRepository> {
        CookieRepositoryImpl(get(), get())
    }
    single {
        CookieManager.getInstance()
    }
}
