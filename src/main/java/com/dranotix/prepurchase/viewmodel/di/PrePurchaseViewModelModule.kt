package com.dranotix.prepurchase.viewmodel.di

import com.dranotix.discoveryapi.TMDiscoveryAPI
import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.prepurchase.DiscoveryJsInterface
import com.dranotix.prepurchase.TMDiscoveryListenerImpl
import com.dranotix.prepurchase.discovery.delegate.MenuDelegate
import com.dranotix.prepurchase.discovery.delegate.MenuDelegateImpl
import com.dranotix.prepurchase.viewmodel.PrePurchaseViewModel
import com.dranotix.prepurchase.viewmodel.mapper.MenuVisibilityMapper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The discovery screen's view model. The page's JS bridge and the view model share one discovery
 * listener, so what the page reports reaches the screen's LiveData.
 */
internal val prePurchaseViewModelModule = module {
    factory { MenuVisibilityMapper() }
    factory<MenuDelegate> { MenuDelegateImpl(get()) }
    viewModel {
        val discoveryListener = TMDiscoveryListenerImpl()
        PrePurchaseViewModel(get(), get(), get(), get(), DiscoveryJsInterface(discoveryListener, get()), get(), discoveryListener)
    }
    // The API key, then the market the screen browses, as given by the fragment.
    factory { params ->
        TMDiscoveryAPI.Builder()
            .apiKey(params.get<String>())
            .market(params.get<TMMarketDomain>())
            .build()
    }
}
