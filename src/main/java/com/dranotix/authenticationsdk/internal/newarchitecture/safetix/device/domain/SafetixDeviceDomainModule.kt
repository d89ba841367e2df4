/*
 * Registers the seven device use cases with Koin as singletons, so each one is built once per
 * container and shared by every class that injects it. singleOf calls the referenced constructor
 * and resolves each parameter from the container by type, so the repositories these use cases take
 * must be declared in another loaded module.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain

import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.attest.AttestDeviceKeyUseCase
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.bind.BindDeviceUseCase
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.bind.complete.CompleteDeviceBindingUseCase
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.bind.start.StartDeviceBindingUseCase
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.devicebindingrequired.DeviceBindingRequiredUseCase
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.recoverdevicekey.RecoverDeviceKeyUseCase
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.sign.SignDeviceUseCase
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * Koin DI module for Device domain layer (UseCase)
 */
internal val safetixDeviceDomainModule = module {
    // Declaration order here does not set creation order, since Koin builds each single lazily on
    // first request.
    singleOf(::StartDeviceBindingUseCase)
    singleOf(::CompleteDeviceBindingUseCase)
    singleOf(::RecoverDeviceKeyUseCase)
    singleOf(::DeviceBindingRequiredUseCase)
    singleOf(::AttestDeviceKeyUseCase)
    singleOf(::SignDeviceUseCase)
    singleOf(::BindDeviceUseCase)
}
