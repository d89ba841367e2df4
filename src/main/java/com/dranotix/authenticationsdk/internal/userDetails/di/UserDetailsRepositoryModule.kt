/*
 * Wires the remote user details path: Retrofit generates the Service, UserDetailsRepoImpl is
 * exposed as UserDetailsRepository, and the included LocalUserDetailsModule adds the local store
 * to the same graph.
 */
package com.dranotix.authenticationsdk.internal.userDetails.di

import com.dranotix.authenticationsdk.internal.userDetails.data.UserDetailsRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module(includes = [LocalUserDetailsModule::class])
internal interface UserDetailsRepositoryModule {

    @Binds
    fun userDetailsRepository(userDetailsRepository: UserDetailsRepository.UserDetailsRepoImpl): UserDetailsRepository

    @Module
    companion object {
        @Provides
        internal fun providesUserDetailsRepository(retrofit: Retrofit): UserDetailsRepository.Service {
            return retrofit.create(UserDetailsRepository.Service::class.java)
        }
    }

}
