/*
 * Builds the Dagger graph that injects SportXRLoginScreen, whose SportXRTokenFetcher is backed by
 * SportXRLoginRepository.Impl and a Retrofit service for it. The SportXR instance must be passed
 * to data() before build(), because Dagger's generated builder throws if a @BindsInstance value
 * was not set. The parent graph must provide a Retrofit and a String qualified with
 * @Qualifiers.BaseUrl.
 */
package com.dranotix.authenticationsdk.internal.sportxr.di

import com.dranotix.authenticationsdk.SportXR
import com.dranotix.authenticationsdk.internal.di.Qualifiers
import com.dranotix.authenticationsdk.internal.sportxr.data.SportXRLoginRepository
import com.dranotix.authenticationsdk.internal.sportxr.domain.SportXRTokenFetcher
import com.dranotix.authenticationsdk.internal.sportxr.presentation.SportXRLoginScreen
import dagger.Binds
import dagger.BindsInstance
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import retrofit2.Retrofit

/**
 * Login component for getting the token
 */
@Subcomponent(
    modules = [
        SportXRLoginComponent.LoginModule::class
    ]
)
interface SportXRLoginComponent {

    /**
     * Injects dependencies into the SportXR login screen
     */
    fun injectSportXRScreen(screen: SportXRLoginScreen)

    @Subcomponent.Builder
    interface Builder {
        fun build(): SportXRLoginComponent

        /**
         * Injects the SportXR object
         */
        @BindsInstance
        fun data(sportXR: SportXR): Builder
    }

    @Module
    interface LoginModule {

        /**
         * Token fetcher interactor
         */
        @Binds
        fun bindsTokenFetcher(fetcher: SportXRTokenFetcher.Impl): SportXRTokenFetcher

        /**
         * Repository for fetching the token
         */
        @Binds
        fun bindsLoginRepository(repository: SportXRLoginRepository.Impl): SportXRLoginRepository

        @Module
        companion object {

            /**
             * Service for fetching the token
             */
            @Provides
            internal fun providesLoginService(
                retrofit: Retrofit,
                @Qualifiers.BaseUrl baseUrl: String
            ): SportXRLoginRepository.Service {
                // newBuilder() copies the shared Retrofit's settings and changes only the base
                // URL, so the service's relative paths resolve against the injected BaseUrl while
                // the parent Retrofit keeps its own.
                return retrofit
                    .newBuilder()
                    .baseUrl(baseUrl)
                    .build()
                    .create(SportXRLoginRepository.Service::class.java)
            }
        }
    }
}
