/*
 * Holds a device key together with its attestation bytes, and its equals and hashCode compare the
 * array by content rather than by reference.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model

data class AttestedDeviceKey(val key: DeviceKey, val attestation: ByteArray) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AttestedDeviceKey

        if (key != other.key) return false
        // The generated data class equals would compare array references, so two copies of the
        // same bytes would count as different.
        if (!attestation.contentEquals(other.attestation)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + attestation.contentHashCode()
        return result
    }
}
