/*
 * Binds Dispatchers.Main and Dispatchers.IO as singletons under string qualifiers, so consumers
 * ask for a dispatcher by name.
 */
package com.dranotix.prepurchase.viewmodel.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Injection sites must pass these same constants to named() to match these bindings.
 */
const val MAIN_DISPATCHERS = "MainDispatchers"
const val IO_DISPATCHERS = "IODispatchers"

val scopeModule = module {
    single<CoroutineDispatcher>(named(MAIN_DISPATCHERS)) {
        Dispatchers.Main
    }
    single<CoroutineDispatcher>(named(IO_DISPATCHERS)) {
        Dispatchers.IO
    }
}
