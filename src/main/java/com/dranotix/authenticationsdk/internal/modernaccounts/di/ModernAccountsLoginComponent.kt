/*
 * Declares the Dagger graph for the login flow. A parent subcomponent holds the bindings that
 * every variant shares: the login repository, its Retrofit service and the custom-tab client. It
 * exposes builders for three child subcomponents: Archtics, Host and MFX. A caller builds this
 * component, picks one child builder, supplies ModernAccountsData, builds the child and then
 * injects a ModernAccountsLoginScreen through it. Each child binds its own LoginInteractor and
 * UrlBuilder, so the screen's fields resolve differently depending on which child did the
 * injecting.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.di

import com.dranotix.authenticationsdk.ModernAccountsData
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.internal.customtabs.ChromeCustomTabsClient
import com.dranotix.authenticationsdk.internal.modernaccounts.data.ModernAccountsLoginRepository
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.LoginInteractor
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.UrlBuilder
import com.dranotix.authenticationsdk.internal.modernaccounts.presentation.ModernAccountsLoginScreen

import dagger.Binds
import dagger.BindsInstance
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

import retrofit2.Retrofit

@Subcomponent(
    modules = [
        ModernAccountsLoginComponent.ModernAccountsModule::class,

        ModernAccountsLoginComponent.ArchticsModule::class,
        ModernAccountsLoginComponent.HostModule::class,
        ModernAccountsLoginComponent.MFXModule::class
    ]
)
interface ModernAccountsLoginComponent {

    /**
     * Registers the child with this parent, so the child inherits the parent's bindings such as
     * the login repository and the custom-tab client.
     */
    @Module(subcomponents = [ModernAccountsArchticsComponent::class])
    interface ArchticsModule

    @Module(subcomponents = [ModernAccountsHostComponent::class])
    interface HostModule

    @Module(subcomponents = [ModernAccountsMFXComponent::class])
    interface MFXModule

    /**
     * All three children share this, so a caller can inject the screen without knowing which
     * variant it built; what actually gets injected depends on that child's own module.
     */
    interface ModernAccountsBaseComponent {
        fun injectModernAccountsScreen(modernAccountsLoginScreen: ModernAccountsLoginScreen)
    }

    @Subcomponent(modules = [ModernAccountsArchticsModule::class])
    interface ModernAccountsArchticsComponent : ModernAccountsBaseComponent {
        @Subcomponent.Builder
        interface Builder {
            fun build(): ModernAccountsArchticsComponent

            /**
             * This must be set before build(); the data then becomes a binding inside this child
             * only, available to its interactor and URL builder.
             */
            @BindsInstance
            fun modernAccountsData(modernAccountsData: ModernAccountsData): Builder
        }
    }

    @Module
    interface ModernAccountsArchticsModule {

        @Binds
        fun loginInteractor(loginInteractor: LoginInteractor.ArchitcsLoginInteractor): LoginInteractor

        @Binds
        fun urlBuilder(modernAccountsUrlBuilder: UrlBuilder.ArchticsModernAccountsUrlBuilder): UrlBuilder
    }

    @Subcomponent(modules = [ModernAccountsHostModule::class])
    interface ModernAccountsHostComponent : ModernAccountsBaseComponent {
        @Subcomponent.Builder
        interface Builder {
            fun build(): ModernAccountsHostComponent

            @BindsInstance
            fun modernAccountsData(modernAccountsData: ModernAccountsData): Builder
        }
    }

    @Module
    interface ModernAccountsHostModule {

        @Binds
        fun loginInteractor(loginInteractor: LoginInteractor.HostLoginInteractor): LoginInteractor

        @Binds
        fun hostUrlBuilder(modernAccountsUrlBuilder: UrlBuilder.HostModernAccountsUrlBuilder): UrlBuilder
    }

    @Subcomponent(modules = [ModernAccountsMFXModule::class])
    interface ModernAccountsMFXComponent : ModernAccountsBaseComponent {
        @Subcomponent.Builder
        interface Builder {
            fun build(): ModernAccountsMFXComponent

            @BindsInstance
            fun modernAccountsData(modernAccountsData: ModernAccountsData): Builder
        }
    }

    @Module
    interface ModernAccountsMFXModule {

        @Binds
        fun loginInteractor(loginInteractor: LoginInteractor.MFXLoginInteractor): LoginInteractor

        /**
         * MFX reuses the host URL builder, so only its interactor differs from the Host variant.
         */
        @Binds
        fun hostUrlBuilder(modernAccountsUrlBuilder: UrlBuilder.HostModernAccountsUrlBuilder): UrlBuilder
    }

    @Module
    interface ModernAccountsModule {
        @Binds
        fun loginRepository(loginRepositoryImpl: ModernAccountsLoginRepository.LoginRepository): ModernAccountsLoginRepository

        @Module
        companion object {
            /**
             * The color theme is not bound in this file, so it must come from an enclosing graph.
             */
            @Provides
            internal fun providesChromeCustomTabsClient(colorTheme: TMAuthentication.ColorTheme) =
                ChromeCustomTabsClient(colorTheme)

            /**
             * This binding is unscoped, so each injection creates a new service object from the
             * enclosing graph's Retrofit instance, including that instance's base URL and
             * converters.
             */
            @Provides
            internal fun providesLoginRepository(retrofit: Retrofit): ModernAccountsLoginRepository.Service = retrofit.create(
                ModernAccountsLoginRepository.Service::class.java
            )
        }
    }

    fun archticsSubcomponent(): ModernAccountsArchticsComponent.Builder

    fun hostSubcomponent(): ModernAccountsHostComponent.Builder

    fun mfxSubcomponent(): ModernAccountsMFXComponent.Builder

    @Subcomponent.Builder
    interface Builder {
        fun build(): ModernAccountsLoginComponent
    }

}
