/*
 * Declares the Dagger graph for logout, following the same shape as the login graph. The parent
 * binds the logout repository and its Retrofit service. Three child subcomponents, Archtics, Host
 * and Mfx, each bind a different LogoutInteractor. A caller builds the parent, takes one child
 * builder, passes ModernAccountsData through data(), builds the child and asks it for
 * logoutInteractor(). The children inherit the repository binding, so one repository
 * implementation serves every variant.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.di

import com.dranotix.authenticationsdk.ModernAccountsData
import com.dranotix.authenticationsdk.internal.modernaccounts.data.ModernAccountsLogoutRepository
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.LogoutInteractor

import dagger.Binds
import dagger.BindsInstance
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

import retrofit2.Retrofit

@Subcomponent(
    modules = [
        ModernAccountsLogoutComponent.LogoutModule::class,
        ModernAccountsLogoutComponent.ArchticsSubcomponentModule::class,
        ModernAccountsLogoutComponent.HostSubcomponentModule::class,
        ModernAccountsLogoutComponent.MfxSubcomponentModule::class
    ]
)
interface ModernAccountsLogoutComponent {

    @Module
    interface LogoutModule {
        @Binds
        fun logoutRepository(logoutRepositoryImpl: ModernAccountsLogoutRepository.ModernAccountsLogoutRepositoryImpl):
                ModernAccountsLogoutRepository

        @Module
        companion object {
            /**
             * Retrofit comes from an enclosing graph, and because this binding is unscoped, each
             * injection creates a fresh service object.
             */
            @Provides
            internal fun providesLogoutRepository(retrofit: Retrofit): ModernAccountsLogoutRepository.Service = retrofit.create(
                ModernAccountsLogoutRepository.Service::class.java
            )
        }
    }

    /**
     * This only registers the child so it can see this parent's bindings; the interactor binding
     * itself lives in ArchticsModule, which is installed on the child.
     */
    @Module(subcomponents = [ArchticsSubcomponent::class])
    interface ArchticsSubcomponentModule

    @Module
    interface ArchticsModule {
        @Binds
        fun logoutInteractor(logoutInteractor: LogoutInteractor.LogoutInteractorArchtics):
                LogoutInteractor
    }

    @Subcomponent(modules = [ArchticsModule::class])
    interface ArchticsSubcomponent : BaseSubComponent {

        @Subcomponent.Builder
        interface Builder {
            fun build(): ArchticsSubcomponent

            /**
             * This must be set before build(); the ModernAccountsData is then injectable only
             * within this child.
             */
            @BindsInstance
            fun data(data: ModernAccountsData): Builder
        }

    }

    @Module(subcomponents = [HostSubcomponentLogout::class])
    interface HostSubcomponentModule

    @Module
    interface HostModule {
        @Binds
        fun logoutInteractor(logoutInteractor: LogoutInteractor.LogoutInteractorHost):
                LogoutInteractor
    }

    @Subcomponent(modules = [HostModule::class])
    interface HostSubcomponentLogout : BaseSubComponent {
        @Subcomponent.Builder
        interface Builder {
            fun build(): HostSubcomponentLogout

            @BindsInstance
            fun data(data: ModernAccountsData): Builder
        }
    }

    @Module(subcomponents = [MfxSubcomponentLogout::class])
    interface MfxSubcomponentModule

    @Module
    interface MfxModule {
        @Binds
        fun logoutInteractor(logoutInteractor: LogoutInteractor.LogoutInteractorMfx):
                LogoutInteractor
    }

    @Subcomponent(modules = [MfxModule::class])
    interface MfxSubcomponentLogout : BaseSubComponent {
        @Subcomponent.Builder
        interface Builder {
            fun build(): MfxSubcomponentLogout

            @BindsInstance
            fun data(data: ModernAccountsData): Builder
        }
    }

    /**
     * Each call returns a fresh builder, so each logout can carry its own ModernAccountsData.
     */
    fun hostSubcomponentLogout(): HostSubcomponentLogout.Builder

    fun archticsSubcomponentLogout(): ArchticsSubcomponent.Builder

    fun mfxSubcomponentLogout(): MfxSubcomponentLogout.Builder

    /**
     * This common accessor lets callers fetch the interactor from whichever child they built
     * without caring which concrete interactor was bound.
     */
    interface BaseSubComponent {
        fun logoutInteractor(): LogoutInteractor
    }

    @Subcomponent.Builder
    interface Builder {
        fun build(): ModernAccountsLogoutComponent
    }

}
