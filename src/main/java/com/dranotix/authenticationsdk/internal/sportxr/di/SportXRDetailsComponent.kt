/*
 * Declares a Dagger subcomponent that exposes only a UserDetailsFetcher, bound by DetailsModule to
 * SportXRUserDetailsFetcher, with UserDetailsRepositoryModule installed to supply what that
 * implementation needs. Unlike the login, logout and refresh subcomponents, its builder takes no
 * SportXR instance.
 */
package com.dranotix.authenticationsdk.internal.sportxr.di

import com.dranotix.authenticationsdk.internal.sportxr.domain.SportXRUserDetailsFetcher
import com.dranotix.authenticationsdk.internal.userDetails.di.UserDetailsRepositoryModule
import com.dranotix.authenticationsdk.internal.userDetails.domain.UserDetailsFetcher
import dagger.Binds
import dagger.Module
import dagger.Subcomponent

/**
 * Component for implementing details fetcher
 */
@Subcomponent(
    modules = [
        SportXRDetailsComponent.DetailsModule::class,
        UserDetailsRepositoryModule::class
    ]
)
interface SportXRDetailsComponent {

    /**
     * SportXR Details Fetcher
     */
    fun detailsInteractor(): UserDetailsFetcher

    @Subcomponent.Builder
    interface Builder {
        /**
         * Needs no inputs; each call creates a new subcomponent instance, so its unscoped bindings
         * are created again.
         */
        fun build(): SportXRDetailsComponent
    }

    @Module
    interface DetailsModule {

        /**
         * SportXR Details fetcher implementation
         */
        @Binds
        fun userDetailsFetcher(userDetailsFetcher: SportXRUserDetailsFetcher): UserDetailsFetcher
    }
}
