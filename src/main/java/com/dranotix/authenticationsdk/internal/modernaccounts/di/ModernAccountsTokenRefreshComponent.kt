/*
 * Declares a single Dagger subcomponent for token refresh. It binds the refresh repository
 * interface to its Impl and creates the Retrofit service from an enclosing graph's Retrofit. It
 * takes ModernAccountsData through its builder and hands out ModernAccountsTokenRefresh.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.di

import com.dranotix.authenticationsdk.ModernAccountsData
import com.dranotix.authenticationsdk.internal.modernaccounts.data.ModernAccountsTokenRefreshRepository
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.ModernAccountsTokenRefresh

import dagger.Binds
import dagger.BindsInstance
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

import retrofit2.Retrofit

@Subcomponent(modules = [ModernAccountsTokenRefreshComponent.TokenRefreshModule::class])
internal interface ModernAccountsTokenRefreshComponent {

    @Module
    interface TokenRefreshModule {
        @Binds
        fun bindsModernAccountsTokenRefreshRepository(
            impl: ModernAccountsTokenRefreshRepository.Impl
        ): ModernAccountsTokenRefreshRepository

        @Module
        companion object {
            @Provides
            internal fun providesRefreshRepository(retrofit: Retrofit): ModernAccountsTokenRefreshRepository.Service = retrofit.create(
                ModernAccountsTokenRefreshRepository.Service::class.java
            )
        }
    }

    @Subcomponent.Builder
    interface Builder {

        fun build(): ModernAccountsTokenRefreshComponent

        /**
         * This must be set before build(); unlike login and logout there is only one variant here,
         * so the data is the only per-build input.
         */
        @BindsInstance
        fun data(data: ModernAccountsData): Builder
    }

    fun tokenRefresh(): ModernAccountsTokenRefresh
}
