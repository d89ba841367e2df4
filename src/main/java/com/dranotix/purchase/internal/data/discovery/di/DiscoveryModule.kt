/*
 * Koin module providing DiscoveryFactory, its MarketDomainMapper dependency and a TMDiscoveryAPI,
 * each as a singleton.
 */
package com.dranotix.purchase.internal.data.discovery.di

import com.dranotix.discoveryapi.TMDiscoveryAPI
import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.purchase.internal.data.discovery.DiscoveryFactory
import com.dranotix.purchase.internal.data.discovery.mapper.MarketDomainMapper
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

internal val discoveryModule = module {
    single { DiscoveryFactory(androidContext(), get()) }
    single { MarketDomainMapper() }
    // The caller must pass a String API key and a TMMarketDomain, which are looked up by type;
    // because this is a single, only the first resolution's parameters are used.
    single<TMDiscoveryAPI> { parametersHolder ->
        TMDiscoveryAPI.Builder()
            .apiKey(parametersHolder.get<String>())
            .market(parametersHolder.get<TMMarketDomain>())
            .build()
    }
}
