/*
 * Keeps the device key state in local storage and recovers a usable key from the server. Reads and
 * writes convert between the domain StoredDeviceKeyData and the database DbStoredDeviceKeyData
 * through the key local data source. Recovery builds request headers, fetches the account's remote
 * keys and takes the first one whose id decodes and whose private key exists on this device. It
 * then stores either the rebuilt key or an EmptyAfterRecoveryAttempt marker, except when the
 * matched key has no credential parameters, where nothing is written. Errors from the local read
 * or the remote fetch are returned unchanged.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.internal.di.koin.AuthSdkKoinContext
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.HeadersBuilder
import com.dranotix.authenticationsdk.internal.newarchitecture.base.BaseResult
import com.dranotix.authenticationsdk.internal.newarchitecture.base.isSuccess
import com.dranotix.authenticationsdk.internal.newarchitecture.base.toSuccessResult
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.data.response.GetDeviceKeysResponse
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.local.DbStoredDeviceKeyData
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.local.SafetixDeviceBindingLocalDataSource
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.local.SafetixDeviceKeyLocalDataSource
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.remote.SafetixDeviceBindingRemoteDataSource
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.SafetixDeviceKeyRepository
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.DeviceKey
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.StoredDeviceKeyData
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.result.DeviceBindingError
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.local.keystore.model.DbDeviceKey
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.local.keystore.signature.SignatureAlgorithm
import com.dranotix.authenticationsdk.internal.newarchitecture.util.fromBase64Url
import org.koin.core.parameter.parametersOf

internal class SafetixDeviceKeyRepositoryImpl(
    private val deviceKeyLocalDataSource: SafetixDeviceKeyLocalDataSource,
    private val deviceBindingRemoteDataSource: SafetixDeviceBindingRemoteDataSource,
    private val deviceBindingLocalDataSource: SafetixDeviceBindingLocalDataSource
) : SafetixDeviceKeyRepository {

    override suspend fun getStoredDeviceKeyData(): BaseResult<StoredDeviceKeyData?, DeviceBindingError> {
        // Error results are returned as they are. Each one is listed because the when is an
        // expression and must cover every BaseResult subtype.
        return when (val storedResult = deviceKeyLocalDataSource.getDeviceKeyData()) {
            is BaseResult.Success -> BaseResult.Success(
                when (val value = storedResult.value) {
                    DbStoredDeviceKeyData.EmptyAfterRecoveryAttempt -> StoredDeviceKeyData.EmptyAfterRecoveryAttempt
                    is DbStoredDeviceKeyData.Exists -> StoredDeviceKeyData.Exists(value.dbDeviceKey.toDeviceKey())
                    // A null read stays null and is kept apart from the EmptyAfterRecoveryAttempt
                    // marker, which only a recovery run writes.
                    null -> null
                }
            )
            is BaseResult.SpecificError -> storedResult
            is BaseResult.GenericError -> storedResult
            is BaseResult.NetworkError -> storedResult
        }
    }

    /**
     * The when has no else branch, so any new StoredDeviceKeyData subtype must be mapped here
     * before this compiles.
     */
    override suspend fun storeDeviceKeyData(data: StoredDeviceKeyData) {
        deviceKeyLocalDataSource.storeDeviceKeyData(
            when (data) {
                StoredDeviceKeyData.EmptyAfterRecoveryAttempt -> DbStoredDeviceKeyData.EmptyAfterRecoveryAttempt
                is StoredDeviceKeyData.Exists -> DbStoredDeviceKeyData.Exists(DbDeviceKey.fromDeviceKey(data.key))
            }
        )
    }

    override suspend fun recoverValidDeviceKey(
        authToken: String?,
        appId: String?,
        appName: String?,
        apiKey: String?,
        source: AuthSource
    ): BaseResult<DeviceKey?, DeviceBindingError> {
        // The builder is resolved from Koin on each call, with appId, apiKey and appName passed as
        // parameters in that order.
        val valueHeaders = AuthSdkKoinContext.koin.get<HeadersBuilder> { parametersOf(appId, apiKey, appName) }

        // Access-Token-Host is set after build so it is added to the built header set; a null
        // authToken is sent as an empty value.
        val headers = valueHeaders.build(source.name, "")
        headers["Access-Token-Host"] = authToken.orEmpty()

        // No header is added beyond Access-Token-Host, so the token comes only from authToken.
        val remoteKeysResult = deviceBindingRemoteDataSource.getDeviceKeys(headers)

        // Any failure returns before a local write, so the stored key state is left as it was.
        val remoteKeys: GetDeviceKeysResponse = when (remoteKeysResult) {
            is BaseResult.Success -> remoteKeysResult.value
            is BaseResult.SpecificError -> return remoteKeysResult
            is BaseResult.GenericError -> return remoteKeysResult
            is BaseResult.NetworkError -> return remoteKeysResult
        }

        // First remote key whose private key is held on this device
        val deviceKeyMatchedToPrivateKey = remoteKeys.keys.find { key ->
            val keyIdBytes = key.deviceKeyId.fromBase64Url()
            // A key id that is not valid base64url is skipped, so the search moves on to the next
            // key instead of failing.
            keyIdBytes != null && deviceBindingLocalDataSource.doesPrivateKeyExist(keyIdBytes)
        }

        val result = if (deviceKeyMatchedToPrivateKey != null) {
            val publicKeyParameters = deviceKeyMatchedToPrivateKey.pubKeyCredParams
            // When the matched key has no pubKeyCredParams, the result is a null key and no marker
            // is stored, unlike the no-match path.
            if (publicKeyParameters != null) {
                val remoteDeviceKeyId = deviceKeyMatchedToPrivateKey.deviceKeyId.fromBase64Url()
                // An unsupported COSE algorithm id comes back as a non-success result, which leads
                // to the marker branch below.
                val algorithmResult = SignatureAlgorithm.fromCoseAlgorithmIdentifier(
                    publicKeyParameters.alg
                )
                val remoteDeviceKey =
                    if (remoteDeviceKeyId != null && algorithmResult.isSuccess()) {
                        DbDeviceKey(
                            deviceKeyId = remoteDeviceKeyId,
                            signatureAlgorithm = (algorithmResult as BaseResult.Success).value
                        )
                    } else {
                        null
                    }
                remoteDeviceKey?.let {
                    // The key is stored before it is returned, so a later getStoredDeviceKeyData
                    // reads it as Exists.
                    deviceKeyLocalDataSource.storeDeviceKeyData(
                        data = DbStoredDeviceKeyData.Exists(
                            dbDeviceKey = it
                        )
                    )
                    it.toDeviceKey()
                } ?: run {
                    // A match that cannot be rebuilt is recorded the same way as having no match
                    // at all.
                    deviceKeyLocalDataSource.storeDeviceKeyData(
                        data = DbStoredDeviceKeyData.EmptyAfterRecoveryAttempt
                    )
                    null
                }
            } else {
                null
            }
        } else {
            // No remote key has a local private key, so the marker records that recovery ran and
            // found nothing.
            deviceKeyLocalDataSource.storeDeviceKeyData(
                data = DbStoredDeviceKeyData.EmptyAfterRecoveryAttempt
            )
            null
        }

        // Every path that gets here succeeds, so a null key means "no usable key" and not an
        // error.
        return result.toSuccessResult()
    }
}
