/*
 * Builds a standalone Koin application for the SDK, separate from any global Koin context, holding
 * the feature modules and a shared Moshi instance. Its Koin instance backs AuthSdkKoinComponent.
 * loadModules later adds the runtime context, environment and region, so definitions needing those
 * values resolve only after that call.
 */
package com.dranotix.authenticationsdk.internal.di.koin

import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.TMXDeploymentRegion
import com.dranotix.authenticationsdk.internal.newarchitecture.loginstate.di.loginStateModule
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.di.safetixDeviceModule
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.dsl.koinApplication
import org.koin.dsl.module

object AuthSdkKoinContext {
    private val featureModules: Module = module {
        includes(safetixDeviceModule, loginStateModule)
    }

    private val moshiModule: Module = module {
        // Kotlin reflection adapters let Moshi handle Kotlin classes, and the instance is shared
        // as a singleton.
        single { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
    }

    val modules: List<Module> = listOf(featureModules, moshiModule)

    /**
     * Declared after the module properties because object properties initialize top to bottom;
     * moving it earlier would pass null modules.
     */
    private val koinApp: KoinApplication = koinApplication {
        modules(modules)
    }

    val koin: Koin = koinApp.koin

    // Registers the runtime-provided context, environment and region as singletons.
    fun loadModules(context: Context, environment: TMXDeploymentEnvironment, region: TMXDeploymentRegion) {
        koin.loadModules(
            listOf(module { single { context } }, module {
                single { environment }
                single { region }
            })
        )
    }
}
