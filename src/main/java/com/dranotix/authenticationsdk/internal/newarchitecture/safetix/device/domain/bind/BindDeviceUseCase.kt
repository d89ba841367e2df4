/*
 * Binds a device by chaining suspend calls that each return a BaseResult, and stops at the first
 * one that does not succeed, handing that result back unchanged. Data moves forward step by step:
 * the start call's challenge and algorithm feed key creation, the created key feeds completion,
 * its key field feeds attestation, and the attestation value feeds signing. The class keeps no
 * state between calls; it only holds its collaborators. The steps must run in this order because
 * each one needs the output of the step before it.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.bind

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.internal.newarchitecture.base.BaseResult
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.SafetixDeviceBindingRepository
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.attest.AttestDeviceKeyUseCase
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.bind.complete.CompleteDeviceBindingUseCase
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.bind.start.StartDeviceBindingUseCase
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.SignedDeviceKey
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.result.DeviceBindingError
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.sign.SignDeviceUseCase

/**
 * Orchestrates the full device binding flow:
 * 1. Start binding (get challenge and algorithm)
 * 2. Create device key
 * 3. Complete binding
 * 4. Attest device key
 * 5. Sign device
 *
 * Returns a SignedDeviceKey on success, or the first error result on failure.
 */
internal class BindDeviceUseCase(
    private val startDeviceBindingUseCase: StartDeviceBindingUseCase,
    private val deviceBindingRepository: SafetixDeviceBindingRepository,
    private val completeDeviceBindingUseCase: CompleteDeviceBindingUseCase,
    private val signDeviceUseCase: SignDeviceUseCase,
    private val attestDeviceKeyUseCase: AttestDeviceKeyUseCase,
) {
    /**
     * authToken goes to start, completion and attestation, while appName, apiKey and source go
     * only to start and completion; eventId is used only for attestation.
     */
    suspend operator fun invoke(
        authToken: String,
        appId: String,
        eventId: String,
        appName: String,
        apiKey: String,
        source: AuthSource,
    ): BaseResult<SignedDeviceKey, out DeviceBindingError> {
        // Step 1: Start device binding — get challenge and algorithm
        val bindingResult = startDeviceBindingUseCase(authToken, appId, appName, apiKey, source)
        // This when has no else branch, so it compiles only while these four cases cover every
        // BaseResult; adding a new result kind would force each of these blocks to handle it.
        val binding = when (bindingResult) {
            is BaseResult.Success -> bindingResult.value
            is BaseResult.SpecificError -> return bindingResult
            is BaseResult.GenericError -> return bindingResult
            is BaseResult.NetworkError -> return bindingResult
        }

        // Step 2: Create device key — generate attested key using challenge
        val deviceKeyResult = deviceBindingRepository.createDeviceKey(binding.challenge, binding.algorithmId, appId)
        // The key is created from step 1's challenge and algorithmId plus appId, and the same key
        // object is reused by both completion and attestation.
        val attestedDeviceKey = when (deviceKeyResult) {
            is BaseResult.Success -> deviceKeyResult.value
            is BaseResult.SpecificError -> return deviceKeyResult
            is BaseResult.GenericError -> return deviceKeyResult
            is BaseResult.NetworkError -> return deviceKeyResult
        }

        // Step 3: Complete device binding — register key
        val completeResult = completeDeviceBindingUseCase(authToken, attestedDeviceKey, appId, appName, apiKey, source)
        // The Unit value is dropped, so only the outcome matters here: attestation never runs for
        // a key whose binding did not complete.
        when (completeResult) {
            is BaseResult.Success -> Unit
            is BaseResult.SpecificError -> return completeResult
            is BaseResult.GenericError -> return completeResult
            is BaseResult.NetworkError -> return completeResult
        }

        // Step 4 & 5: Attest the device key and sign it
        val attestResult = attestDeviceKeyUseCase(attestedDeviceKey.key, eventId, authToken)
        // On attestation success, the signing call's result is returned directly, so its own
        // errors also reach the caller unchanged.
        return when (attestResult) {
            is BaseResult.Success -> signDeviceUseCase(attestResult.value)
            is BaseResult.SpecificError -> attestResult
            is BaseResult.GenericError -> attestResult
            is BaseResult.NetworkError -> attestResult
        }
    }
}
