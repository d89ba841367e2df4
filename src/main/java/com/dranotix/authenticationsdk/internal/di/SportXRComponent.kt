/*
 * Dagger component for the SportXR login flow. SingletonModule binds the repository and MFA
 * verifier to the same generic classes the federated graph uses, and binds logout, refresh and
 * details to SportXR wrappers. The subcomponents module declares four child graphs, reached
 * through the builder accessors. This is the only graph whose Builder takes a baseUrl, which
 * ComponentProvider derives from the environment and client name. That lets SportXR classes
 * request the BaseUrl-qualified String.
 */
package com.dranotix.authenticationsdk.internal.di

import android.content.Context

import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import com.dranotix.authenticationsdk.internal.login.domain.LogoutWrapper
import com.dranotix.authenticationsdk.internal.login.domain.RefreshTokenWrapper
import com.dranotix.authenticationsdk.internal.mfa.domain.DeviceTokenVerifierWrapper
import com.dranotix.authenticationsdk.internal.sportxr.di.SportXRDetailsComponent
import com.dranotix.authenticationsdk.internal.sportxr.di.SportXRLoginComponent
import com.dranotix.authenticationsdk.internal.sportxr.di.SportXRLogoutComponent
import com.dranotix.authenticationsdk.internal.sportxr.di.SportXRRefreshComponent
import com.dranotix.authenticationsdk.internal.sportxr.domain.SportXRDetailsWrapper
import com.dranotix.authenticationsdk.internal.sportxr.domain.SportXRLogoutWrapper
import com.dranotix.authenticationsdk.internal.sportxr.domain.SportXRTokenRefreshWrapper
import com.dranotix.authenticationsdk.internal.userDetails.domain.UserDetailsWrapper

import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module

import retrofit2.Retrofit

@Component(
    modules = [
        CommonModule::class,
        SportXRComponent.SportXRSubcomponentsModule::class,
        SportXRComponent.SingletonModule::class
    ]
)
internal interface SportXRComponent : SingletonComponentInterface, RefreshTokenWrapperProvider {

    @Module
    interface SingletonModule {
        /**
         * This is the same generic AuthRepositoryImpl the federated graph uses; only the wrappers
         * below differ by flow.
         */
        @Binds
        fun bindsAuthRepository(authRepository: AuthRepository.AuthRepositoryImpl): AuthRepository

        @Binds
        fun bindsLogoutWrapper(logoutWrapper: SportXRLogoutWrapper): LogoutWrapper

        /**
         * Binding NoImplementation lets anything that requests DeviceTokenVerifierWrapper still
         * resolve in this graph.
         */
        @Binds
        fun bindsMFAVerifierTokenWrapper(verifierTokenWrapper: DeviceTokenVerifierWrapper.NoImplementation): DeviceTokenVerifierWrapper

        /**
         * This binding also serves the refreshTokenWrapper property inherited from
         * RefreshTokenWrapperProvider.
         */
        @Binds
        fun bindsRefreshTokenWrapper(refreshTokenWrapper: SportXRTokenRefreshWrapper): RefreshTokenWrapper

        @Binds
        fun bindsUserDetailsWrapper(userDetailsWrapper: SportXRDetailsWrapper): UserDetailsWrapper

    }

    /**
     * Unlike the federated graph, this flow has its own logout subcomponent, and neither graph has
     * an MFA subcomponent.
     */
    @Module(
        subcomponents = [
            SportXRLoginComponent::class,
            SportXRLogoutComponent::class,
            SportXRRefreshComponent::class,
            SportXRDetailsComponent::class,
        ]
    )
    interface SportXRSubcomponentsModule

    fun loginComponentBuilder(): SportXRLoginComponent.Builder

    fun logoutComponentBuilder(): SportXRLogoutComponent.Builder

    fun refreshComponentBuilder(): SportXRRefreshComponent.Builder

    fun detailsComponentBuilder(): SportXRDetailsComponent.Builder

    @Component.Builder
    interface Builder {
        fun build(): SportXRComponent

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

        /**
         * This setter is required like the other seven. The value always ends with a slash, e.g.
         * B/club/ for environment base B and clientName club.
         */
        @BindsInstance
        fun baseUrl(@Qualifiers.BaseUrl baseUrl: String): Builder
    }
}
