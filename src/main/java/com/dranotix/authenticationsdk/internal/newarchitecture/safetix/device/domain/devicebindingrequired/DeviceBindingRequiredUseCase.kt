/*
 * Produces a signed device key for one event by choosing among reusing a stored key, recovering
 * one, or binding the device afresh. The public invoke reads storage once through the key
 * repository, then routes to recovery, to attestation plus signing, or to BindDeviceUseCase, while
 * the private helper chains attestation into signing. Every failure from storage, recovery or
 * attestation is returned unchanged rather than mapped or retried, so callers see whatever error
 * the failing step produced. The collaborators are called one after another within a single
 * suspend call and share no state here.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.devicebindingrequired

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.internal.newarchitecture.base.BaseResult
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.SafetixDeviceKeyRepository
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.attest.AttestDeviceKeyUseCase
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.bind.BindDeviceUseCase
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.DeviceKey
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.SignedDeviceKey
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.StoredDeviceKeyData
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.recoverdevicekey.RecoverDeviceKeyUseCase
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.result.DeviceBindingError
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.sign.SignDeviceUseCase

/**
 * Orchestrator use case that produces a signed device key for binding.
 *
 * Decision tree:
 * 1. Check storage for existing key
 *    - If key exists → attest it with AttestDeviceKeyUseCase → Sign
 *    - If storage is empty after a recovery attempt → Fresh binding flow
 * 2. If no key → try to recover the key
 *    - Found recovered key → AttestDeviceKeyUseCase → Sign
 *    - No recovered key → Fresh binding flow (BindDeviceUseCase)
 */
internal class DeviceBindingRequiredUseCase(
    private val deviceKeyRepository: SafetixDeviceKeyRepository,
    private val recoverDeviceKeyUseCase: RecoverDeviceKeyUseCase,
    private val attestDeviceKeyUseCase: AttestDeviceKeyUseCase,
    private val signDeviceUseCase: SignDeviceUseCase,
    private val bindDeviceUseCase: BindDeviceUseCase
) {

    suspend operator fun invoke(
        eventId: String,
        authToken: String,
        appId: String,
        appName: String,
        apiKey: String,
        source: AuthSource
    ): BaseResult<SignedDeviceKey, DeviceBindingError> {

        // Storage is consulted first and only once, and a storage error stops the flow before any
        // recovery or binding is attempted.
        val storedResult = deviceKeyRepository.getStoredDeviceKeyData()
        when (storedResult) {
            is BaseResult.Success -> {
                val storedData = storedResult.value
                return when (storedData) {
                    // A null value, unlike EmptyAfterRecoveryAttempt, leads to a recovery attempt,
                    // and eventId is not part of that call.
                    null -> {
                        val recoveredResult = recoverDeviceKeyUseCase(
                            authToken = authToken,
                            appId = appId,
                            appName = appName,
                            apiKey = apiKey,
                            source = source
                        )

                        when (recoveredResult) {
                            is BaseResult.Success -> {
                                val recoveredKey = recoveredResult.value
                                // If a key was recovered, attest and sign it
                                if (recoveredKey != null) {
                                    val attestedResult = signAndAttest(recoveredKey, eventId, authToken)
                                    if (attestedResult != null) {
                                        attestedResult
                                    } else {
                                        bindDeviceUseCase.invoke(authToken, appId, eventId, appName, apiKey, source)
                                    }
                                } else {
                                    // Recovery succeeding with no key is not an error: the device
                                    // is bound from scratch. Arguments are passed positionally
                                    // with eventId third, unlike invoke's own order, so they must
                                    // follow BindDeviceUseCase's signature; most are Strings, so a
                                    // swap would still compile.
                                    bindDeviceUseCase.invoke(authToken, appId, eventId, appName, apiKey, source)
                                }
                            }

                            is BaseResult.SpecificError<DeviceBindingError> -> {
                                // A failed recovery becomes the overall result and does not fall
                                // back to fresh binding.
                                recoveredResult
                            }

                            is BaseResult.GenericError -> {
                                recoveredResult
                            }

                            is BaseResult.NetworkError -> {
                                recoveredResult
                            }
                        }
                    }

                    is StoredDeviceKeyData.Exists -> {
                        // For a stored key, an attestation or signing failure is returned
                        // directly, with no fallback to recovery or fresh binding.
                        signAndAttest(
                            deviceKey = storedData.key,
                            eventId = eventId,
                            accessToken = authToken
                        )
                    }

                    // This state skips recovery entirely and goes straight to a fresh bind, using
                    // the same positional argument order as the recovery path.
                    StoredDeviceKeyData.EmptyAfterRecoveryAttempt -> {
                        bindDeviceUseCase.invoke(authToken, appId, eventId, appName, apiKey, source)
                    }
                }
            }

            is BaseResult.GenericError -> {
                // Storage errors are returned as the same value the repository produced.
                return storedResult
            }

            is BaseResult.SpecificError<DeviceBindingError> -> {
                return storedResult
            }

            is BaseResult.NetworkError -> {
                return storedResult
            }
        }

    }

    /**
     * Attest a key and then sign it.
     */
    private suspend fun signAndAttest(
        deviceKey: DeviceKey,
        eventId: String,
        accessToken: String
    ): BaseResult<SignedDeviceKey, DeviceBindingError> {
        // 1. Attest the key
        return when (val attestedResult =
            attestDeviceKeyUseCase(deviceKey, eventId, accessToken)) {
            is BaseResult.Success -> {
                // Signing receives only the attested key, so eventId and the access token are used
                // for attestation alone.
                val attestedKey = attestedResult.value

                // 2. Sign the attested key
                signDeviceUseCase(attestedKey)
            }

            is BaseResult.GenericError -> {
                // Attestation errors short-circuit, so signDeviceUseCase runs only after a
                // successful attestation.
                attestedResult
            }

            is BaseResult.SpecificError<DeviceBindingError> -> {
                attestedResult
            }

            is BaseResult.NetworkError -> {
                attestedResult
            }
        }
    }
}
