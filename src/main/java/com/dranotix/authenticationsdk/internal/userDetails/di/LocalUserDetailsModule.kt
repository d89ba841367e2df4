/*
 * Supplies the local user details store to the dependency graph, building a new
 * UserDetailsLocalRepository.Impl from the injected Context on each request because the provider
 * is unscoped.
 */
package com.dranotix.authenticationsdk.internal.userDetails.di

import android.content.Context
import com.dranotix.authenticationsdk.internal.userDetails.data.UserDetailsLocalRepository
import dagger.Module
import dagger.Provides

@Module
internal interface LocalUserDetailsModule {

    /**
     * Dagger reads the provider method from this companion because the module itself is an
     * interface.
     */
    @Module
    companion object {
        @Provides
        internal fun providesUserDetailsLocalRepository(applicationContext: Context): UserDetailsLocalRepository {
            return UserDetailsLocalRepository.Impl(applicationContext)
        }
    }
}
