/*
 * Carries a signature over some signed data for an attested device key, plus a format byte and two
 * optional bytes, and writes itself out as JSON bytes through Jackson. Fields marked JsonIgnore
 * stay out of that JSON, although equality still uses them.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.databind.ObjectMapper

data class SignedDeviceKey(
    val signature: ByteArray,
    @JsonIgnore
    val signedData: ByteArray,
    @JsonIgnore
    val key: AttestedDeviceKey,
    val format: Byte,
    val authenticatorData: Byte? = null,
    val clientDataJSONHash: Byte? = null,
) {
    fun toByteArray(): ByteArray {
        // Builds a new ObjectMapper on each call. Jackson writes the signature as a Base64 string,
        // and it writes the unset nullable fields as null.
        return ObjectMapper().writeValueAsBytes(this)
    }

    // Equality covers only the signature, the signed data and the key.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SignedDeviceKey

        if (!signature.contentEquals(other.signature)) return false
        if (!signedData.contentEquals(other.signedData)) return false
        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        var result = signature.contentHashCode()
        result = 31 * result + signedData.contentHashCode()
        result = 31 * result + key.hashCode()
        return result
    }
}
