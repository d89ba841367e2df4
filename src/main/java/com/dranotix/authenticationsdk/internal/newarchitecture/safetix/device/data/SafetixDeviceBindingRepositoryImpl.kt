/*
 * Runs the device-binding flow against the binding server, an attestation service and local key
 * storage, returning every outcome as a BaseResult. startDeviceBinding yields the challenge and
 * algorithm id that createDeviceKey takes; createDeviceKey yields the AttestedDeviceKey that
 * completeDeviceBinding sends to the server. Only after the server accepts it is the key recorded
 * through deviceKeyLocalDataSource. Both server calls build headers the same way: a HeadersBuilder
 * is resolved from the SDK's Koin context per call, then the access token and app id are added.
 * signDeviceKey and attestDeviceKey work on a key that already exists.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.internal.di.koin.AuthSdkKoinContext
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.HeadersBuilder
import com.dranotix.authenticationsdk.internal.newarchitecture.base.BaseResult
import com.dranotix.authenticationsdk.internal.newarchitecture.base.toSuccessResult
import com.dranotix.authenticationsdk.internal.newarchitecture.base.flatMapSuccess
import com.dranotix.authenticationsdk.internal.newarchitecture.base.mapSuccess
import com.dranotix.authenticationsdk.internal.newarchitecture.base.onSuccess
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.data.request.CompleteDeviceBindingRequest
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.data.request.StartDeviceBindingRequest
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.local.DbStoredDeviceKeyData
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.local.SafetixAttestationRemoteDataSource
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.local.SafetixDeviceBindingLocalDataSource
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.local.SafetixDeviceKeyLocalDataSource
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.remote.SafetixDeviceBindingRemoteDataSource
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.SafetixDeviceBindingRepository
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.AttestedDeviceKey
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.DeviceKey
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.SignedDeviceKey
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.StartDeviceBindingInfo
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.result.DeviceBindingError
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.local.keystore.model.DbDeviceKey
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.local.keystore.signature.SignatureAlgorithm
import com.dranotix.authenticationsdk.internal.newarchitecture.util.fromBase64Url
import com.dranotix.authenticationsdk.internal.newarchitecture.util.toBase64Url
import com.dranotix.authenticationsdk.internal.newarchitecture.util.sha256
import org.koin.core.parameter.parametersOf

/**
 * Holds no state of its own beyond the four data sources, so results depend only on the arguments
 * and what those sources return.
 */
class SafetixDeviceBindingRepositoryImpl(
    private val bindingRemoteDataSource: SafetixDeviceBindingRemoteDataSource,
    private val bindingLocalDataSource: SafetixDeviceBindingLocalDataSource,
    private val attestationRemoteDataSource: SafetixAttestationRemoteDataSource,
    private val deviceKeyLocalDataSource: SafetixDeviceKeyLocalDataSource
) : SafetixDeviceBindingRepository {

    override suspend fun startDeviceBinding(
        authToken: String,
        appId: String,
        appName: String,
        apiKey: String,
        source: AuthSource
    ): BaseResult<StartDeviceBindingInfo, DeviceBindingError> {
        // A new HeadersBuilder is fetched from Koin on every call, parameterised with appId,
        // apiKey and appName in that order, and build receives the AuthSource name and an empty
        // string.
        val headers = AuthSdkKoinContext.koin.get<HeadersBuilder> {
            parametersOf(
                appId, apiKey, appName
            )
        }.build(source.name, "")
        // These two headers are added after build, so they are set on top of whatever the builder
        // produced.
        headers.put("Access-Token-Host", authToken)
        headers.put("x-tmx-app-id", appId)
        return bindingRemoteDataSource
            .startDeviceBinding(
                headers, StartDeviceBindingRequest(
                    appId = appId
                )
            )
            .flatMapSuccess {
                // The server sends the challenge base64url-encoded and it is decoded to raw bytes
                // here. Only the first pubKeyCredParams entry is used: with two entries, only the
                // first one's alg is taken, and with an empty list algId is null.
                val challenge = it.options.challenge.fromBase64Url()
                val algId = it.options.pubKeyCredParams.firstOrNull()?.alg
                if (challenge != null && algId != null) {
                    StartDeviceBindingInfo(
                        challenge = challenge,
                        algorithmId = algId
                    ).toSuccessResult()
                } else {
                    // Both a challenge that does not decode and a missing algorithm end here, and
                    // the error says nothing about which one failed.
                    BaseResult.GenericError()
                }
            }
    }

    override suspend fun completeDeviceBinding(
        authToken: String,
        attestedKey: AttestedDeviceKey,
        appId: String,
        appName: String,
        apiKey: String,
        source: AuthSource
    ): BaseResult<Unit, DeviceBindingError> {
        val headers = AuthSdkKoinContext.koin.get<HeadersBuilder> {
            parametersOf(
                appId, apiKey, appName
            )
        }.build(source.name, "")
        headers.put("Access-Token-Host", authToken)
        headers.put("x-tmx-app-id", appId)
        // The key id and attestation bytes are base64url-encoded for the request body, mirroring
        // the decoding done in startDeviceBinding.
        return bindingRemoteDataSource
            .completeDeviceBinding(
                headers = headers,
                CompleteDeviceBindingRequest(
                    deviceKeyId = attestedKey.key.deviceKeyId.toBase64Url(),
                    attestation = attestedKey.attestation.toBase64Url()
                )
            )
            .onSuccess {
                // This runs only on a successful server response, so a failed completion stores
                // nothing. Only the key id and signature algorithm are stored, not the
                // attestation.
                deviceKeyLocalDataSource.storeDeviceKeyData(
                    DbStoredDeviceKeyData.Exists(
                        DbDeviceKey(
                            deviceKeyId = attestedKey.key.deviceKeyId,
                            signatureAlgorithm = attestedKey.key.signatureAlgorithm
                        )
                    )
                )
            }
    }

    override suspend fun createDeviceKey(
        challenge: ByteArray,
        algorithmId: Int,
        eventId: String
    ): BaseResult<AttestedDeviceKey, DeviceBindingError> {
        // The COSE algorithm id is mapped first, so an unsupported id fails before any network
        // call. The attestation service gets the base64url form of the challenge, while the local
        // source gets the raw bytes plus the returned token. The local result is then destructured
        // into key and attestation blob and rewrapped as a domain DeviceKey.
        return SignatureAlgorithm
            .fromCoseAlgorithmIdentifier(algorithmId)
            .flatMapSuccess { algorithm ->
                attestationRemoteDataSource
                    .getToken( challenge.toBase64Url())
                    .flatMapSuccess {
                        bindingLocalDataSource.createDeviceKey(
                            challenge = challenge,
                            signatureAlgorithm = algorithm,
                            integrityToken = it
                        )
                    }
            }.mapSuccess { (key, attestationBlob) ->
                AttestedDeviceKey(
                    DeviceKey(
                        deviceKeyId = key.deviceKeyId,
                        signatureAlgorithm = key.signatureAlgorithm
                    ),
                    attestationBlob
                )
            }
    }

    /**
     * This call is not suspending, unlike the others. The domain key is turned back into a
     * DbDeviceKey by id and algorithm, and the attestation bytes are what gets signed.
     */
    override fun signDeviceKey(attestedKey: AttestedDeviceKey): BaseResult<SignedDeviceKey, DeviceBindingError> {
        return bindingLocalDataSource
            .sign(
                key = DbDeviceKey(
                    deviceKeyId = attestedKey.key.deviceKeyId,
                    signatureAlgorithm = attestedKey.key.signatureAlgorithm
                ),
                data = attestedKey.attestation
            )
            .mapSuccess {
                // The result carries the whole input AttestedDeviceKey next to the signature,
                // signed data and format from the local source.
                SignedDeviceKey(
                    signature = it.signature,
                    signedData = it.signedData,
                    key = attestedKey,
                    format = it.format
                )
            }
    }

    override suspend fun attestDeviceKey(
        key: DeviceKey,
        eventId: String,
        accessToken: String
    ): BaseResult<AttestedDeviceKey, DeviceBindingError> {
        // The attestation challenge is the SHA-256 of the event id followed by the access token
        val challenge =
            "$eventId$accessToken".toByteArray().sha256()

        // Example: eventId "e1" and accessToken "t9" give the SHA-256 of the UTF-8 bytes of
        // "e1t9", which is then base64url-encoded for the request.
        return attestationRemoteDataSource
            .getToken( challenge.toBase64Url())
            .mapSuccess {
                // The token string is used directly as UTF-8 bytes, with no base64 decoding, so
                // the attestation is the token text itself.
                AttestedDeviceKey(
                    key = key,
                    attestation = it.toByteArray(Charsets.UTF_8)
                )
            }
    }
}
