/*
 * Dagger component for the ModernAccounts flow, which ComponentProvider also uses for MicroFlex.
 * SingletonModule binds the repository, logout, MFA verifier, token refresh and user-details
 * interfaces to ModernAccounts classes, and adds a second preferences file name.
 * ModernAccountsSubcomponentsModule declares five child graphs, including MFA, which are reached
 * through the accessor methods. ComponentProvider fills Builder with runtime values, builds it and
 * keeps it per API key. The child graphs then draw on these bindings.
 */
package com.dranotix.authenticationsdk.internal.di

import android.content.Context

import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import com.dranotix.authenticationsdk.internal.login.domain.LogoutWrapper
import com.dranotix.authenticationsdk.internal.login.domain.RefreshTokenWrapper
import com.dranotix.authenticationsdk.internal.mfa.di.MFAComponent
import com.dranotix.authenticationsdk.internal.mfa.domain.DeviceTokenVerifierWrapper
import com.dranotix.authenticationsdk.internal.modernaccounts.data.ModernAccountsAuthRepository
import com.dranotix.authenticationsdk.internal.modernaccounts.di.ModernAccountsDetailsComponent
import com.dranotix.authenticationsdk.internal.modernaccounts.di.ModernAccountsLoginComponent
import com.dranotix.authenticationsdk.internal.modernaccounts.di.ModernAccountsLogoutComponent
import com.dranotix.authenticationsdk.internal.modernaccounts.di.ModernAccountsTokenRefreshComponent
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.ModernAccountsDetailsWrapper
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.ModernAccountsLogoutWrapper
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.ModernAccountsMFATokenVerifierWrapper
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.ModernAccountsTokenRefreshWrapper
import com.dranotix.authenticationsdk.internal.userDetails.domain.UserDetailsWrapper

import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Component(
    modules = [
        CommonModule::class,
        ModernAccountsComponent.ModernAccountsSubcomponentsModule::class,
        ModernAccountsComponent.SingletonModule::class,
    ]
)
/**
 * Implementing RefreshTokenWrapperProvider lets code holding only that interface reach the
 * ModernAccountsTokenRefreshWrapper bound below.
 */
internal interface ModernAccountsComponent :
    SingletonComponentInterface,
    RefreshTokenWrapperProvider {

    @Module
    interface SingletonModule {
        @Binds
        fun bindsAuthRepository(authRepository: ModernAccountsAuthRepository): AuthRepository

        @Binds
        fun bindsLogoutWrapper(logoutWrapper: ModernAccountsLogoutWrapper): LogoutWrapper

        /**
         * This graph binds a ModernAccounts-specific verifier, while the Federated and SportXR
         * graphs bind NoImplementation.
         */
        @Binds
        fun bindsMFAVerifierTokenWrapper(verifierTokenWrapper: ModernAccountsMFATokenVerifierWrapper): DeviceTokenVerifierWrapper

        @Binds
        fun bindsRefreshTokenWrapper(refreshTokenWrapper: ModernAccountsTokenRefreshWrapper): RefreshTokenWrapper

        @Binds
        fun bindsUserDetailsWrapper(userDetailsWrapper: ModernAccountsDetailsWrapper): UserDetailsWrapper

        @Module
        companion object {
            @Provides
            @Qualifiers.MASharedPreferences
            internal fun bindsMASharedPreferencesFileName(): String =
                "ModernAccountsAuthPreferencesTMAuthenticationSDK"
        }
    }

    /**
     * MFAComponent is listed only in this flow, which makes modernAccountsMFAComponent() usable.
     * Each accessor below returns a new child builder.
     */
    @Module(
        subcomponents = [
            ModernAccountsLoginComponent::class,
            ModernAccountsLogoutComponent::class,
            ModernAccountsDetailsComponent::class,
            ModernAccountsTokenRefreshComponent::class,
            MFAComponent::class
        ]
    )
    interface ModernAccountsSubcomponentsModule

    fun modernAccountsLoginComponent(): ModernAccountsLoginComponent.Builder

    fun modernAccountsLogoutComponent(): ModernAccountsLogoutComponent.Builder

    fun modernAccountsUserDetailsComponent(): ModernAccountsDetailsComponent.Builder

    fun modernAccountsRefreshTokenComponent(): ModernAccountsTokenRefreshComponent.Builder

    fun modernAccountsMFAComponent(): MFAComponent.Builder

    /**
     * Setter order does not matter, but all seven must be called before build(). There is no
     * baseUrl setter, so nothing in this graph can depend on a BaseUrl-qualified String.
     */
    @Component.Builder
    interface Builder {
        fun build(): ModernAccountsComponent

        @BindsInstance
        fun applicationContext(applicationContext: Context): Builder

        @BindsInstance
        fun consumerKey(@Qualifiers.ApiKey consumerKey: String): Builder

        @BindsInstance
        fun uniqueId(@Qualifiers.UniqueId uniqueId: String): Builder

        @BindsInstance
        fun environment(@Qualifiers.Environment environment: TMXDeploymentEnvironment): Builder

        @BindsInstance
        fun colors(authenticationColors: TMAuthentication.ColorTheme): Builder

        @BindsInstance
        fun retrofit(retrofit: Retrofit): Builder

        @BindsInstance
        fun appName(@Qualifiers.AppName appName: String): Builder
    }
}
