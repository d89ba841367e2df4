/*
 * Dagger subcomponent for the federated login screen: it injects FederatedLoginScreen and, through
 * LoginModule, supplies FederatedLoginRepository.Impl as the FederatedLoginRepository along with a
 * Retrofit-created Service.
 */
package com.dranotix.authenticationsdk.internal.federated.di

import com.dranotix.authenticationsdk.internal.federated.data.FederatedLoginRepository
import com.dranotix.authenticationsdk.internal.federated.presentation.FederatedLoginScreen

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

import retrofit2.Retrofit

@Subcomponent(modules = [FederatedLoginComponent.LoginModule::class])
internal interface FederatedLoginComponent {
    /**
     * Members injection fills the given screen's fields from this graph, so it must run before the
     * screen uses them.
     */
    fun injectFederatedScreen(federatedScreen: FederatedLoginScreen)

    @Subcomponent.Builder
    interface Builder {
        fun build(): FederatedLoginComponent
    }

    @Module
    interface LoginModule {
        @Module
        companion object {
            @Provides
            internal fun providesLoginService(retrofit: Retrofit): FederatedLoginRepository.Service {
                return retrofit.create(FederatedLoginRepository.Service::class.java)
            }
        }

        @Binds
        fun bindsLoginRepository(repository: FederatedLoginRepository.Impl): FederatedLoginRepository
    }
}
