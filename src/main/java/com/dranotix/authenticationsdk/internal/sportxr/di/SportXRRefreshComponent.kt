/*
 * Assembles a SportXRTokenRefresh for one refresh. RefreshModule binds SportXRRefreshRepository to
 * its Impl and builds that repository's Retrofit service. Callers such as
 * SportXRTokenRefreshWrapper pass the SportXR instance to data() and then call build(). The parent
 * graph supplies Retrofit and the BaseUrl string. SportXRTokenRefresh has no binding here, so
 * Dagger creates it through its @Inject constructor.
 */
package com.dranotix.authenticationsdk.internal.sportxr.di

import com.dranotix.authenticationsdk.SportXR
import com.dranotix.authenticationsdk.internal.di.Qualifiers
import com.dranotix.authenticationsdk.internal.sportxr.data.SportXRRefreshRepository
import com.dranotix.authenticationsdk.internal.sportxr.domain.SportXRTokenRefresh
import dagger.Binds
import dagger.BindsInstance
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import retrofit2.Retrofit

/**
 * Refresh Component to refresh the token
 */
@Subcomponent(
    modules = [
        SportXRRefreshComponent.RefreshModule::class
    ]
)
interface SportXRRefreshComponent {

    /**
     * SportXR token refresh interactor
     */
    fun refreshInteractor(): SportXRTokenRefresh

    @Subcomponent.Builder
    interface Builder {
        fun build(): SportXRRefreshComponent

        /**
         * Injects the SportXR object
         */
        @BindsInstance
        fun data(sportXR: SportXR): Builder
    }

    @Module
    interface RefreshModule {

        /**
         * Binds refresh repository for refreshing the token
         */
        @Binds
        fun bindsRefreshRepository(repository: SportXRRefreshRepository.Impl): SportXRRefreshRepository

        @Module
        companion object {

            /**
             * Service for refreshing the SportXR token
             */
            @Provides
            internal fun providesRefreshService(
                retrofit: Retrofit,
                @Qualifiers.BaseUrl baseUrl: String
            ): SportXRRefreshRepository.Service {
                // Because the method is unscoped, a derived Retrofit is built each time the
                // service is provided, and the original instance keeps its own base URL.
                return retrofit
                    .newBuilder()
                    .baseUrl(baseUrl)
                    .build()
                    .create(SportXRRefreshRepository.Service::class.java)
            }
        }
    }
}
