/*
 * Lists the supported signature algorithms, each with its JCA signature name, COSE identifier,
 * curve, key algorithm and digest. ES256 is the only entry.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.local.keystore.signature

import com.dranotix.authenticationsdk.internal.newarchitecture.base.BaseResult
import com.dranotix.authenticationsdk.internal.newarchitecture.base.toSuccessResult

enum class SignatureAlgorithm(
    val algorithmName: String,
    val coseAlgorithmIdentifier: Int,
    val curve: String,
    val encryptionAlgorithm: String,
    val digestAlgorithm: String,
) {
    ES256(
        algorithmName = "SHA256withECDSA",
        coseAlgorithmIdentifier = -7,
        curve = "secp256r1",
        encryptionAlgorithm = "EC",
        digestAlgorithm = "SHA-256",
    ),
    ;

    companion object {
        /**
         * Searches the entries linearly: -7 gives Success(ES256), and any unknown id gives a
         * GenericError instead of throwing.
         */
        fun fromCoseAlgorithmIdentifier(coseAlgorithmIdentifier: Int) =
            SignatureAlgorithm.entries
                .find { it.coseAlgorithmIdentifier == coseAlgorithmIdentifier }
                ?.toSuccessResult()
                ?: BaseResult.GenericError("invalid cose algorithm id")
    }
}
