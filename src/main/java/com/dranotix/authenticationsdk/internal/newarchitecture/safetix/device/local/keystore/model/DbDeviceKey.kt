/*
 * Stores a device key id with its signature algorithm and converts to and from the domain
 * DeviceKey field for field. equals and hashCode are overridden because a data class compares
 * ByteArray properties by reference.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.local.keystore.model

import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.DeviceKey
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.local.keystore.signature.SignatureAlgorithm

data class DbDeviceKey(
    val deviceKeyId: ByteArray,
    val signatureAlgorithm: SignatureAlgorithm
) {
    /**
     * Ids are compared byte by byte, so two instances built from different arrays holding the same
     * bytes are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DbDeviceKey

        if (!deviceKeyId.contentEquals(other.deviceKeyId)) return false
        if (signatureAlgorithm != other.signatureAlgorithm) return false

        return true
    }

    /**
     * Uses contentHashCode to stay consistent with equals; for example, two distinct arrays [1, 2]
     * give the same hash.
     */
    override fun hashCode(): Int {
        var result = deviceKeyId.contentHashCode()
        result = 31 * result + signatureAlgorithm.hashCode()
        return result
    }

    companion object {
        fun fromDeviceKey(deviceKey: DeviceKey): DbDeviceKey {
            return DbDeviceKey(
                deviceKeyId = deviceKey.deviceKeyId,
                signatureAlgorithm = deviceKey.signatureAlgorithm
            )
        }
    }

    fun toDeviceKey(): DeviceKey {
        return DeviceKey(
            deviceKeyId = deviceKeyId,
            signatureAlgorithm = signatureAlgorithm
        )
    }
}
