/*
 * Registers Koin singletons for the device binding remote layer: a Retrofit builder whose base URL
 * comes from the injected deployment environment and region, a DeviceBindingService exposed as
 * SafetixDeviceBindingRemoteDataSource, and a PlayIntegrityTokenProvider exposed as
 * SafetixAttestationRemoteDataSource.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.remote

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.TMXDeploymentRegion
import com.dranotix.authenticationsdk.internal.configuration.mappers.UrlMapper
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.local.SafetixAttestationRemoteDataSource
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.remote.SafetixDeviceBindingRemoteDataSource
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

val safetixDeviceRemoteModule = module {
    // The singleton is the builder rather than a built Retrofit, and the service definition below
    // builds from it; responses go through Moshi with the Kotlin reflection adapter and through
    // DeviceBindingResultCallAdapterFactory.
    single {
        Retrofit.Builder()
            .baseUrl(UrlMapper().toUrl(get<TMXDeploymentEnvironment>(), get<TMXDeploymentRegion>()))
            .addConverterFactory(MoshiConverterFactory.create(
                Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            ))
            .addCallAdapterFactory(DeviceBindingResultCallAdapterFactory())
    }

    single {
        get<Retrofit.Builder>().build()
            .create(DeviceBindingService::class.java)
    } bind SafetixDeviceBindingRemoteDataSource::class

    single {
        PlayIntegrityTokenProvider(get())
    } bind SafetixAttestationRemoteDataSource::class
}
