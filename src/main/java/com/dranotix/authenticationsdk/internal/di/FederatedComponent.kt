/*
 * Dagger component for the federated login flow. It combines CommonModule, a module declaring
 * three federated subcomponents, and SingletonModule, which maps each shared interface to a
 * federated or generic implementation. Callers fill Builder with seven runtime instances, then
 * open login, refresh or details subcomponents through the accessors. Those subcomponents can use
 * every binding in this graph. Through its parent interfaces it also exposes
 * injectAuthenticationBuilder, sdkColors and refreshTokenWrapper.
 */
package com.dranotix.authenticationsdk.internal.di

import android.content.Context

import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.internal.federated.di.FederatedDetailsComponent
import com.dranotix.authenticationsdk.internal.federated.di.FederatedLoginComponent
import com.dranotix.authenticationsdk.internal.federated.di.FederatedRefreshComponent
import com.dranotix.authenticationsdk.internal.federated.domain.FederatedDetailsWrapper
import com.dranotix.authenticationsdk.internal.federated.domain.FederatedLogoutWrapper
import com.dranotix.authenticationsdk.internal.federated.domain.FederatedTokenRefreshWrapper
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import com.dranotix.authenticationsdk.internal.login.domain.LogoutWrapper
import com.dranotix.authenticationsdk.internal.login.domain.RefreshTokenWrapper
import com.dranotix.authenticationsdk.internal.mfa.domain.DeviceTokenVerifierWrapper
import com.dranotix.authenticationsdk.internal.userDetails.domain.UserDetailsWrapper

import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module

import retrofit2.Retrofit

@Component(
    modules = [
        CommonModule::class,
        FederatedComponent.FederatedSubcomponentsModule::class,
        FederatedComponent.SingletonModule::class
    ]
)
internal interface FederatedComponent :
    SingletonComponentInterface,
    RefreshTokenWrapperProvider {

    /**
     * Listing the subcomponents here makes Dagger generate them as children of this graph, which
     * the three builder accessors below depend on.
     */
    @Module(
        subcomponents = [
            FederatedLoginComponent::class,
            FederatedRefreshComponent::class,
            FederatedDetailsComponent::class
        ]
    )
    interface FederatedSubcomponentsModule

    @Module
    interface SingletonModule {
        @Binds
        fun bindsAuthRepository(authRepository: AuthRepository.AuthRepositoryImpl): AuthRepository

        @Binds
        fun bindsLogoutWrapper(logoutWrapper: FederatedLogoutWrapper): LogoutWrapper

        /**
         * This graph binds DeviceTokenVerifierWrapper.NoImplementation rather than a flow-specific
         * verifier.
         */
        @Binds
        fun bindsMFAVerifierTokenWrapper(verifierTokenWrapper: DeviceTokenVerifierWrapper.NoImplementation): DeviceTokenVerifierWrapper

        /**
         * This binding also satisfies the refreshTokenWrapper property inherited from
         * RefreshTokenWrapperProvider.
         */
        @Binds
        fun bindsRefreshTokenWrapper(refreshTokenWrapper: FederatedTokenRefreshWrapper): RefreshTokenWrapper

        @Binds
        fun bindsUserDetailsWrapper(userDetailsWrapper: FederatedDetailsWrapper): UserDetailsWrapper
    }

    fun loginComponentBuilder(): FederatedLoginComponent.Builder

    fun refreshComponentBuilder(): FederatedRefreshComponent.Builder

    fun detailsComponentBuilder(): FederatedDetailsComponent.Builder

    /**
     * Dagger's generated build() fails if any non-nullable instance was not supplied. This graph
     * has no BaseUrl or MASharedPreferences value, so nothing injected here can depend on them.
     */
    @Component.Builder
    interface Builder {
        fun build(): FederatedComponent

        @BindsInstance
        fun consumerKey(@Qualifiers.ApiKey consumerKey: String): Builder

        @BindsInstance
        fun environment(@Qualifiers.Environment environment: TMXDeploymentEnvironment): Builder

        @BindsInstance
        fun applicationContext(applicationContext: Context): Builder

        @BindsInstance
        fun uniqueId(@Qualifiers.UniqueId uniqueId: String): Builder

        @BindsInstance
        fun retrofit(retrofit: Retrofit): Builder

        @BindsInstance
        fun colors(authenticationColors: TMAuthentication.ColorTheme): Builder

        @BindsInstance
        fun appName(@Qualifiers.AppName appName: String): Builder
    }
}
