/*
 * Contract for on-device key work: creating a device key from a challenge, algorithm and integrity
 * token, signing data with a key, and checking for a private key by id. The two fallible calls
 * return failures as DeviceBindingError inside BaseResult instead of throwing.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.local

import com.dranotix.authenticationsdk.internal.newarchitecture.base.BaseResult
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.result.DeviceBindingError
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.local.keystore.model.DbDeviceKey
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.local.keystore.signature.SignatureAlgorithm

interface SafetixDeviceBindingLocalDataSource {

    fun createDeviceKey(
        challenge: ByteArray,
        signatureAlgorithm: SignatureAlgorithm,
        integrityToken: String,
    ): BaseResult<Pair<DbDeviceKey, ByteArray>, DeviceBindingError>

    fun sign(
        key: DbDeviceKey,
        data: ByteArray
    ): BaseResult<DbKeyStoreSignature, DeviceBindingError>

    fun doesPrivateKeyExist(deviceKeyId: ByteArray): Boolean

}
