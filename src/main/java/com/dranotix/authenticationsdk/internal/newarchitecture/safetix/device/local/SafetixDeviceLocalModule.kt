/*
 * Groups the local device Koin definitions by including the data-manager and key-store modules, so
 * registering this one module provides both.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.local

import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.local.datamanager.safetixDeviceLocalDataManagerModule
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.local.keystore.safetixDeviceLocalKeyStoreModule

import org.koin.dsl.module

internal val safetixDeviceLocalModule =
    module {
        includes(
            safetixDeviceLocalDataManagerModule,
            safetixDeviceLocalKeyStoreModule,
        )
    }
