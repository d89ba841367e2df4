package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data

import com.dranotix.authenticationsdk.internal.modernaccounts.domain.HeadersBuilder
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.SafetixDeviceBindingRepository
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.SafetixDeviceKeyRepository
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Koin module for the device data layer. Each repository is a single, one shared instance per Koin
 * container; the headers builder is made anew for each request.
 */
internal val safetixDeviceDataModule =
    module {
        single {
            // The four constructor arguments are resolved by type from the container, so each type
            // must be declared once or resolution fails.
            SafetixDeviceBindingRepositoryImpl(
                get(),
                get(),
                get(),
                get(),
            )
        } bind SafetixDeviceBindingRepository::class

        single {
            SafetixDeviceKeyRepositoryImpl(
                get(),
                get(),
                get(),
            )
        } bind SafetixDeviceKeyRepository::class

        // Declared without bind, so HeadersBuilder resolves only by its concrete type. A factory, so
        // each request gets a builder for the app id, API key and app name it passes.
        factory {
            HeadersBuilder(
                get(),
                get(),
                get(),
            )
        }
    }
