/*
 * Persists the device key in Preferences DataStore under one string key, which holds either the
 * key as Moshi JSON or a sentinel marking a recovery attempt that found nothing. Reads map the
 * stored string to a DbStoredDeviceKeyData case, and writes turn each case back into a string, so
 * both paths must agree on the sentinel.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.local.datamanager

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.dranotix.authenticationsdk.internal.newarchitecture.base.BaseResult
import com.dranotix.authenticationsdk.internal.newarchitecture.base.toGenericError
import com.dranotix.authenticationsdk.internal.newarchitecture.base.toSuccessResult
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.local.DbStoredDeviceKeyData
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.local.SafetixDeviceKeyLocalDataSource
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.result.DeviceBindingError
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.local.keystore.model.DbDeviceKey

import java.io.IOException

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class SafetixDeviceKeyDataStore(
    private val prefsDataStore: DataStore<Preferences>,
    private val moshi: Moshi,
) : SafetixDeviceKeyLocalDataSource {
    /**
     * Built on first use, then reused by both reads and writes.
     */
    private val jsonAdapter: JsonAdapter<DbDeviceKey> by lazy {
        moshi.adapter(DbDeviceKey::class.java)
    }

    override suspend fun getDeviceKeyData(): BaseResult<DbStoredDeviceKeyData?, DeviceBindingError> {
        // first() takes only the current snapshot, so the call returns once instead of following
        // later changes.
        return prefsDataStore.data
            .map { preferences ->
                try {
                    val jsonString = preferences[DEVICE_KEY_PREFS_PATH]

                    val deviceKeyData =
                        when (jsonString) {
                            // The sentinel is matched before parsing, so that plain word is never
                            // handed to the JSON adapter.
                            EMPTY_AFTER_ATTEMPTED_RECOVERY -> DbStoredDeviceKeyData.EmptyAfterRecoveryAttempt
                            // Nothing stored yields a successful null rather than an error; a
                            // fromJson result of null likewise ends as a successful null.
                            null -> null
                            else -> jsonAdapter.fromJson(jsonString)?.let { DbStoredDeviceKeyData.Exists(it) }
                        }
                    deviceKeyData.toSuccessResult()
                } catch (exception: IOException) {
                    // An IOException raised while parsing, such as malformed JSON, becomes a
                    // generic error instead of propagating.
                    exception.toGenericError()
                }
            }.first()
    }

    override suspend fun storeDeviceKeyData(data: DbStoredDeviceKeyData) {
        // edit applies the change atomically, and because both cases share one key, writing either
        // replaces the other.
        prefsDataStore.edit { preferences ->
            val dataAsString =
                when (data) {
                    is DbStoredDeviceKeyData.Exists -> jsonAdapter.toJson(data.dbDeviceKey)
                    DbStoredDeviceKeyData.EmptyAfterRecoveryAttempt -> EMPTY_AFTER_ATTEMPTED_RECOVERY
                }
            preferences[DEVICE_KEY_PREFS_PATH] = dataAsString
        }
    }

    internal companion object {
        /**
         * Callers go through the sealed case, keeping the raw string confined to this class's read
         * and write mapping.
         */
        @Deprecated("Only use via DbStoredDeviceKeyData.EmptyAfterRecoveryAttempt")
        const val EMPTY_AFTER_ATTEMPTED_RECOVERY = "empty_after_attempted_recovery"

        internal val DEVICE_KEY_PREFS_PATH = stringPreferencesKey("device_key")
    }
}
