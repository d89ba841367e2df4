/*
 * Registers two Koin singletons for local device-key storage: the Preferences DataStore for the
 * file named device_key, and SafetixDeviceKeyDataStore, built by constructor injection and bound
 * to SafetixDeviceKeyLocalDataSource.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.local.datamanager

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.local.SafetixDeviceKeyLocalDataSource
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The delegate is top level so the process gets one DataStore for this file, because DataStore
 * does not allow two active instances on one file.
 */
val Context.deviceKeyDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "device_key"
)

val safetixDeviceLocalDataManagerModule: Module = module {

    // The Context must already be registered in Koin.
    single<DataStore<Preferences>> { get<Context>().deviceKeyDataStore }

    singleOf(::SafetixDeviceKeyDataStore) bind SafetixDeviceKeyLocalDataSource::class
}
