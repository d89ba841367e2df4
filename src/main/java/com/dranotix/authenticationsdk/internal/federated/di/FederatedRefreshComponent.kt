/*
 * Dagger subcomponent that builds FederatedTokenRefresh for the refresh flow. It binds
 * FederatedRefreshRepository.Impl to its interface and creates the Retrofit Service that Impl
 * calls. FederatedTokenRefreshWrapper builds a new instance of it on every refresh.
 */
package com.dranotix.authenticationsdk.internal.federated.di

import com.dranotix.authenticationsdk.internal.federated.data.FederatedRefreshRepository
import com.dranotix.authenticationsdk.internal.federated.domain.FederatedTokenRefresh

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

import retrofit2.Retrofit

@Subcomponent(modules = [FederatedRefreshComponent.TokenRefreshModule::class])
internal interface FederatedRefreshComponent {
    /**
     * AuthDataSaver, AuthRepository, the API key and Retrofit are not provided by this module, so
     * they must resolve from the parent graph.
     */
    fun refreshInteractor(): FederatedTokenRefresh

    @Subcomponent.Builder
    interface Builder {
        fun build(): FederatedRefreshComponent
    }

    @Module
    interface TokenRefreshModule {
        @Module
        companion object {
            @Provides
            internal fun providesRefreshService(retrofit: Retrofit): FederatedRefreshRepository.Service {
                return retrofit.create(FederatedRefreshRepository.Service::class.java)
            }
        }

        @Binds
        fun bindsRefreshRepository(repository: FederatedRefreshRepository.Impl): FederatedRefreshRepository
    }
}
