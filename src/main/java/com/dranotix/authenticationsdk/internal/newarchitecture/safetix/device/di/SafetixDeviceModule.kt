/*
 * Combines the Koin modules for the device-binding domain, data, remote and local layers into one
 * module, so registering safetixDeviceModule loads all four.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.di

import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.safetixDeviceDataModule
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.safetixDeviceDomainModule
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.local.safetixDeviceLocalModule
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.remote.safetixDeviceRemoteModule
import org.koin.dsl.module

internal val safetixDeviceModule = module {
    // Koin merges the included modules' definitions into this module when it loads, and this
    // module declares none of its own.
    includes(
        safetixDeviceDomainModule,
        safetixDeviceDataModule,
        safetixDeviceRemoteModule,
        safetixDeviceLocalModule
    )
}
