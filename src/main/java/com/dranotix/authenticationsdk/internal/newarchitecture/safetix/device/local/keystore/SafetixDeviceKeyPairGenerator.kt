/*
 * Creates an EC signing key pair inside the key store named by the injected provider and returns
 * it, or null on any failure. The key's alias is the Base64 form of the device key ID. The
 * algorithm supplies the curve and digest, and the challenge is set as the attestation challenge.
 * Android 11 and later also get strong-biometric authentication parameters before the spec is
 * built and used to initialize the generator.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.local.keystore

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.local.keystore.signature.SignatureAlgorithm
import com.dranotix.authenticationsdk.internal.newarchitecture.util.toBase64
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.spec.ECGenParameterSpec

internal class SafetixDeviceKeyPairGenerator(
    private val keyStoreProvider: SafetixSystemKeyStoreProvider
) {
    operator fun invoke(
        deviceKeyId: ByteArray,
        challenge: ByteArray,
        signatureAlgorithm: SignatureAlgorithm
    ): KeyPair? = try {
        KeyPairGenerator.getInstance(
            signatureAlgorithm.encryptionAlgorithm,
            keyStoreProvider.keyStoreName
        ).apply {
            // The same deviceKeyId always yields the same alias.
            KeyGenParameterSpec.Builder(
                deviceKeyId.toBase64(),
                KeyProperties.PURPOSE_SIGN
            ).apply {
                setAlgorithmParameterSpec(ECGenParameterSpec(signatureAlgorithm.curve))
                setUserAuthenticationRequired(false)
                setAttestationChallenge(challenge)
                setDigests(signatureAlgorithm.digestAlgorithm)
                // The spec must be built and passed to initialize before generateKeyPair runs on
                // the generator.
                addUserAuthenticationParameters(this).build().also {
                    initialize(it)
                }
            }
        }.generateKeyPair()
    } catch (e: Exception) {
        // Errors from provider lookup, spec building or generation all end here, so callers must
        // treat null as failure.
        null
    }

    private fun addUserAuthenticationParameters(
        builder: KeyGenParameterSpec.Builder
    ): KeyGenParameterSpec.Builder {
        // setUserAuthenticationParameters exists only from API 30, so older devices skip this
        // step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            builder.setUserAuthenticationParameters(
                0,
                KeyProperties.AUTH_BIOMETRIC_STRONG
            )
        }
        return builder
    }
}
