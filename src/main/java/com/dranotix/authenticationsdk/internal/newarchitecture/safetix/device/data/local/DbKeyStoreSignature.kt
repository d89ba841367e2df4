/*
 * Holds a key-store signature over some data together with the device key that made it, and turns
 * it into JSON bytes. Equality, hashing and text form are written out by hand so that the two
 * ByteArray fields are handled by content rather than by array reference.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.local

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.local.keystore.model.DbDeviceKey
import java.util.Arrays

@Suppress("UnnecessaryAbstractClass", "Deprecation")
data class DbKeyStoreSignature(
    val signature: ByteArray,
    @JsonIgnore val signedData: ByteArray,
    @JsonIgnore val key: DbDeviceKey,
    val format: Byte = ASSERTION_FORMAT
) {
    @Throws(JsonProcessingException::class)
    fun toByteArray(): ByteArray {
        return ObjectMapper().writeValueAsBytes(this)
    }

    // format is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DbKeyStoreSignature

        // Arrays.equals compares byte contents, so equal bytes held in distinct arrays still count
        // as equal.
        if (!Arrays.equals(signature, other.signature)) return false
        if (!Arrays.equals(signedData, other.signedData)) return false
        if (key != other.key) return false

        return true
    }

    /**
     * Mixes the same three fields that equals uses, so equal objects hash alike whatever their
     * format; with empty signature and signedData each Arrays.hashCode is 1, giving 1, then 31*1+1
     * = 32, then 992 plus key.hashCode().
     */
    override fun hashCode(): Int {
        var result = Arrays.hashCode(signature)
        result = 31 * result + Arrays.hashCode(signedData)
        result = 31 * result + key.hashCode()
        return result
    }

    /**
     * Arrays.toString prints the bytes, such as [1, 2], instead of an array reference.
     */
    override fun toString(): String {
        return "DbKeyStoreSignature(signature=" + Arrays.toString(signature) +
            ", signedData=" + Arrays.toString(signedData) +
            ", key=" + key + ", format=" + format + ")"
    }

    private companion object {
        @Deprecated("")
        const val ASSERTION_FORMAT: Byte = 1
    }
}
