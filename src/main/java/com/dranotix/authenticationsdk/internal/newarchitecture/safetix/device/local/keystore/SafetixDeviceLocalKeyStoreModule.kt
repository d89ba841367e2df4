/*
 * Registers the key store classes as Koin singletons. SafetixDeviceBindingKeyStore is also bound
 * to the local data source interface. The provider is built with the Android key store name, so
 * the classes that take it reach the platform store.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.local.keystore

import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.local.SafetixDeviceBindingLocalDataSource
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.local.keystore.cms.CMSSignedDataGenerator
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Platform key store name, used as the provider for key generation and as the KeyStore type.
 */
private const val KEY_STORE_NAME = "AndroidKeyStore"

internal val safetixDeviceLocalKeyStoreModule = module {
    singleOf(::SafetixDeviceBindingKeyStore) bind SafetixDeviceBindingLocalDataSource::class
    singleOf(::CMSSignedDataGenerator)
    singleOf(::SafetixDeviceKeyPairGenerator)
    singleOf(::SafetixDeviceCertificateChainGenerator)
    single {
        SafetixSystemKeyStoreProvider(
            storeName = KEY_STORE_NAME,
        )
    }
}
