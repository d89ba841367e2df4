/*
 * Dagger subcomponent that exposes a UserDetailsFetcher built from the user-details repository and
 * fetcher modules. FederatedDetailsWrapper builds a fresh instance through its Builder for each
 * details request.
 */
package com.dranotix.authenticationsdk.internal.federated.di

import com.dranotix.authenticationsdk.internal.userDetails.di.UserDetailsFetcherModule
import com.dranotix.authenticationsdk.internal.userDetails.di.UserDetailsRepositoryModule
import com.dranotix.authenticationsdk.internal.userDetails.domain.UserDetailsFetcher

import dagger.Subcomponent

@Subcomponent(modules = [UserDetailsRepositoryModule::class, UserDetailsFetcherModule::class])
internal interface FederatedDetailsComponent {
    fun detailsInteractor(): UserDetailsFetcher

    @Subcomponent.Builder
    interface Builder {
        fun build(): FederatedDetailsComponent
    }
}
