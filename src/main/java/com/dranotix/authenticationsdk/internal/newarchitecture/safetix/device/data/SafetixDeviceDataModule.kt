package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data

import com.dranotix.authenticationsdk.internal.modernaccounts.domain.HeadersBuilder
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.SafetixDeviceBindingRepository
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.SafetixDeviceKeyRepository
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Koin module for the device data layer. Every definition is a single, so each injected repository
 * and the headers builder is one shared instance per Koin container.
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

        // Declared without bind, so HeadersBuilder resolves only by its concrete type.
        single {
            HeadersBuilder(
                get(),
                get(),
                get(),
            )
        }
    }
