/*
 * Describes one attestation format by name, with a remaining-key count and a key-replacement flag.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.data.response

data class AttestationFormat(
    val name: String,
    val remainingKeys: Int,
    val existingKeysWillBeReplaced: Boolean
)
