/*
 * Declares a Koin module that supplies one shared LoginStateManager instance to the dependency
 * graph.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.loginstate.di

import com.dranotix.authenticationsdk.loginstate.LoginStateManager
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

internal val loginStateModule: Module = module {
    // singleOf builds the instance once through its constructor, with Koin resolving each
    // parameter.
    singleOf(::LoginStateManager)
}
