/*
 * Registers two singleton coroutine dispatchers in Koin, the main thread and the IO pool, each
 * under its own qualifier.
 */
package com.dranotix.purchase.internal.usecase.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Both definitions share one type, so these names alone select which dispatcher a lookup receives.
 */
internal const val MAIN_DISPATCHERS = "MainDispatchers"
internal const val IO_DISPATCHERS = "IODispatchers"

internal val scopeModule = module {
    single<CoroutineDispatcher>(named(MAIN_DISPATCHERS)) { Dispatchers.Main }
    single<CoroutineDispatcher>(named(IO_DISPATCHERS)) { Dispatchers.IO }
}
