/*
 * Holds a challenge byte array and an integer algorithm id, comparing the challenge by content so
 * that equal bytes make equal objects.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model

data class StartDeviceBindingInfo(
    val challenge: ByteArray,
    val algorithmId: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StartDeviceBindingInfo

        if (!challenge.contentEquals(other.challenge)) return false
        return algorithmId == other.algorithmId
    }

    override fun hashCode(): Int {
        var result = challenge.contentHashCode()
        // The Int id serves as its own hash and is added directly.
        result = 31 * result + algorithmId
        return result
    }
}
