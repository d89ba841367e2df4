/*
 * Registers one shared PrismicMapper and a new GetPrismicDetailsUseCase per lookup, giving the use
 * case the IO-qualified dispatcher.
 */
package com.dranotix.prepurchase.viewmodel.di

import com.dranotix.prepurchase.discovery.usecase.prismic.GetPrismicDetailsUseCase
import com.dranotix.prepurchase.discovery.usecase.prismic.PrismicMapper
import org.koin.core.qualifier.named
import org.koin.dsl.module

val prismicUseCaseModule = module {
    single { PrismicMapper() }
    // The third argument resolves only through the IO qualifier from scopeModule.
    factory { GetPrismicDetailsUseCase(get(), get(), get(named(IO_DISPATCHERS))) }
}
