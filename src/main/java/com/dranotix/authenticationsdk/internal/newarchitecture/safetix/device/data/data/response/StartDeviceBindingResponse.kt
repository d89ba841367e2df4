/*
 * Nests a challenge string, the offered attestation formats and the accepted credential parameters
 * under one options field.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.data.response

data class StartDeviceBindingResponse(
    val options: Options
) {
    /**
     * Callers reach the challenge and lists only through options, not at the top level.
     */
    data class Options(
        val challenge: String,
        val attestationFormats: List<AttestationFormat>,
        val pubKeyCredParams: List<PublicKeyCredentialParameters>
    )
}
