/*
 * Declares a Dagger subcomponent that builds the user-details fetcher from its two modules and
 * hands it out. It takes no instance inputs, so a caller only builds it and calls
 * userDetailsFetcher().
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.di

import com.dranotix.authenticationsdk.internal.userDetails.di.UserDetailsFetcherModule
import com.dranotix.authenticationsdk.internal.userDetails.di.UserDetailsRepositoryModule
import com.dranotix.authenticationsdk.internal.userDetails.domain.UserDetailsFetcher

import dagger.Subcomponent

@Subcomponent(
    modules = [
        UserDetailsFetcherModule::class,
        UserDetailsRepositoryModule::class
    ]
)
interface ModernAccountsDetailsComponent {

    fun userDetailsFetcher(): UserDetailsFetcher

    @Subcomponent.Builder
    interface Builder {
        fun build(): ModernAccountsDetailsComponent
    }
}
