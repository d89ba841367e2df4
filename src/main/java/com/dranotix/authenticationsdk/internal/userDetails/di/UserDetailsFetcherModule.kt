/*
 * Tells Dagger to meet any request for UserDetailsFetcher with UserDetailsFetcherImpl, which it
 * builds through that class's injectable constructor.
 */
package com.dranotix.authenticationsdk.internal.userDetails.di

import com.dranotix.authenticationsdk.internal.userDetails.domain.UserDetailsFetcher
import com.dranotix.authenticationsdk.internal.userDetails.domain.UserDetailsFetcherImpl
import dagger.Binds
import dagger.Module

@Module
internal interface UserDetailsFetcherModule {
    @Binds
    fun userDetailsFetcher(userDetailsFetcher: UserDetailsFetcherImpl): UserDetailsFetcher
}
