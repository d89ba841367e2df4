package com.dranotix.authenticationsdk.internal.sportxr.di

import com.dranotix.authenticationsdk.SportXR
import com.dranotix.authenticationsdk.internal.di.Qualifiers
import com.dranotix.authenticationsdk.internal.sportxr.data.SportXRLogoutRepository
import com.dranotix.authenticationsdk.internal.sportxr.domain.SportXRLogoutInteractor
import dagger.Binds
import dagger.BindsInstance
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import retrofit2.Retrofit

/**
 * Logout Component for logging out the user
 */
@Subcomponent(
    modules = [
        SportXRLogoutComponent.LogoutModule::class
    ]
)
/**
 * Subcomponent scoped to one SportXR logout, carrying the SportXR instance from its builder.
 */
interface SportXRLogoutComponent {

    /**
     * Logout interactor, to call logout from the library
     */
    fun logoutInteractor(): SportXRLogoutInteractor

    /**
     * data must be called before build, because the bound SportXR instance is a required input of
     * this graph.
     */
    @Subcomponent.Builder
    interface Builder {
        fun build(): SportXRLogoutComponent

        /**
         * Injects the SportXR object
         */
        @BindsInstance
        fun data(sportXR: SportXR): Builder
    }

    /**
     * Binds the logout interactor and repository to their Impl classes; the method names echo the
     * login module but bind logout types.
     */
    @Module
    interface LogoutModule {

        /**
         * Binds the logout interactor to the implementation
         */
        @Binds
        fun bindsTokenFetcher(interactor: SportXRLogoutInteractor.Impl): SportXRLogoutInteractor

        /**
         * Binds the repository to the implementation
         */
        @Binds
        fun bindsLoginRepository(repository: SportXRLogoutRepository.Impl): SportXRLogoutRepository

        /**
         * Static provider module beside the abstract bindings.
         */
        @Module
        companion object {

            /**
             * Service used for logging out user
             */
            @Provides
            internal fun providesLogoutService(
                retrofit: Retrofit,
                @Qualifiers.BaseUrl baseUrl: String
            ): SportXRLogoutRepository.Service {
                // Builds a Retrofit copy pointed at the qualified base URL, so the shared instance
                // keeps its own URL.
                return retrofit
                    .newBuilder()
                    .baseUrl(baseUrl)
                    .build()
                    .create(SportXRLogoutRepository.Service::class.java)
            }
        }
    }
}
