/*
 * Wraps a list of keys, each giving its id, attestation format name and optional credential
 * parameters.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.data.response

data class GetDeviceKeysResponse(
    val keys: List<KeyResponse>
) {
    /**
     * The parameters may be null, so readers must handle a key that has none.
     */
    data class KeyResponse(
        val deviceKeyId: String,
        val attestationFormat: String,
        val pubKeyCredParams: PublicKeyCredentialParameters?
    )
}
