/*
 * Holds a key store name and opens a KeyStore of that type. The returned store is not loaded, so
 * callers must call load before reading entries.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.local.keystore

import java.security.KeyStore
import java.security.KeyStoreException

internal class SafetixSystemKeyStoreProvider(
    private val storeName: String
) {
    val keyStoreName: String
        get() = storeName

    @Throws(KeyStoreException::class)
    fun getKeyStore(): KeyStore = KeyStore.getInstance(keyStoreName)
}
