/*
 * Declares Koin factories for four use cases, so every injection builds a fresh instance.
 * Constructor arguments are resolved from the Koin graph at that moment, with dispatchers chosen
 * by the qualifier names.
 */
package com.dranotix.purchase.internal.usecase.di

import com.dranotix.discoveryapi.mapper.EventMapper
import com.dranotix.discoveryapi.repository.DiscoveryEventService
import com.dranotix.discoveryapi.usecase.event.GetEventDetailsUseCase
import com.dranotix.purchase.internal.data.cookie.CookieRepository
import com.dranotix.purchase.internal.usecase.checkout.UpdateCheckoutUrlUseCase
import com.dranotix.purchase.internal.usecase.cookie.SaveCheckoutCookieUseCase
import com.dranotix.purchase.internal.usecase.cookie.SaveMFACookieUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal val useCaseModule = module {
    // Event detail lookups are given the IO dispatcher.
    factory {
        GetEventDetailsUseCase(
            get<DiscoveryEventService>(),
            get<EventMapper>(),
            get<CoroutineDispatcher>(named(IO_DISPATCHERS))
        )
    }
    // Both cookie-saving use cases receive the main dispatcher rather than IO.
    factory {
        SaveCheckoutCookieUseCase(
            get<CookieRepository>(),
            get<CoroutineDispatcher>(named(MAIN_DISPATCHERS))
        )
    }
    factory {
        SaveMFACookieUseCase(
            get<CookieRepository>(),
            get<CoroutineDispatcher>(named(MAIN_DISPATCHERS))
        )
    }
    // Takes no injected dependencies; still a factory, so each request gets a new object.
    factory { UpdateCheckoutUrlUseCase() }
}
