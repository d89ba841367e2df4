/*
 * Holds a Koin application kept apart from Koin's global context, which classes extending
 * TicketsSdkKoinComponent resolve from. The application is built with an empty feature module when
 * the object is first used. loadModules must then be called with a Context before Context,
 * database or network dependencies can be resolved.
 */
package com.dranotix.tickets.di

import android.content.Context
import com.dranotix.tickets.TmxGlobalConstants
import com.dranotix.tickets.common.buildUserAgent
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.newarchitecture.core.database.coreDatabaseModule
import com.dranotix.tickets.newarchitecture.core.network.coreNetworkModule
import com.dranotix.tickets.util.CommonUtils
import org.koin.dsl.koinApplication
import org.koin.dsl.module

internal object TicketsSdkKoinContext {

    /**
     * includes() with no arguments adds nothing, so this module starts empty.
     */
    private val featureModules = module {
        includes()
    }

    val modules = listOf(featureModules)

    /**
     * koinApplication builds the container without registering it globally, which keeps SDK
     * definitions separate from the host app's.
     */
    private val koinApp = koinApplication {
        modules(TicketsSdkKoinContext.modules)
    }

    val koin = koinApp.koin


    fun loadModules(context: Context) {
        // The API key, SDK version and user agent are read once here and passed as plain values,
        // so they stay fixed for the definitions this call loads.
        koin.loadModules(
            listOf(
                module {
                    // Registers the given Context as a singleton so that other definitions can
                    // resolve it.
                    single<Context> {
                        context
                    }
                },
                coreDatabaseModule,
                coreNetworkModule(
                    TmxGlobalConstants.TMX_BASE_URL,
                    CommonUtils.getPsdkVersionString(),
                    ConfigManager.getInstance(
                        context
                    ).consumerApiKey,
                    context.buildUserAgent()
                )
            )
        )
    }
}
