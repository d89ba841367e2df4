/*
 * Registers the main and IO coroutine dispatchers as Koin singletons, each found by its string
 * qualifier, so consumers ask for a dispatcher by name.
 */
package com.dranotix.discoveryapi.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Scope for coroutine dispatcher
 */
internal const val IO_DISPATCHERS = "IODispatchers"
internal const val MAIN_DISPATCHERS = "MainDispatchers"

/**
 * Module for all coroutine dispatchers
 */
internal val scopeModule = module {
    // The explicit type binds this under CoroutineDispatcher, not the narrower type of
    // Dispatchers.Main, so it shares a lookup type with the IO entry.
    single<CoroutineDispatcher>(named(MAIN_DISPATCHERS)) { Dispatchers.Main }
    single(named(IO_DISPATCHERS)) { Dispatchers.IO }
}
