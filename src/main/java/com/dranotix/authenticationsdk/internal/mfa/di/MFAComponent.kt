/*
 * Dagger subcomponent for the MFA feature: it hands out an MFATokenVerifier and injects
 * MFAActivity. Its module binds three repository interfaces to their Impl classes, pulls in
 * LocalUserDetailsModule, and provides the shared CookieManager and two Retrofit service
 * interfaces. Retrofit is not provided here, so it must already be available in the enclosing
 * graph.
 */
package com.dranotix.authenticationsdk.internal.mfa.di

import android.webkit.CookieManager
import com.dranotix.authenticationsdk.internal.mfa.data.MFATokenRepository
import com.dranotix.authenticationsdk.internal.mfa.data.MFATokenSaverRepository
import com.dranotix.authenticationsdk.internal.mfa.data.MFAVerificationRepository
import com.dranotix.authenticationsdk.internal.mfa.domain.MFATokenVerifier
import com.dranotix.authenticationsdk.internal.mfa.presentation.MFAActivity
import com.dranotix.authenticationsdk.internal.userDetails.di.LocalUserDetailsModule
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import retrofit2.Retrofit
import retrofit2.create

@Subcomponent(
    modules = [MFAComponent.MFAModule::class])
interface MFAComponent {

    fun mfaTokenVerifier(): MFATokenVerifier

    fun injectMFAActivity(activity: MFAActivity)

    /**
     * The builder takes no inputs, so every dependency comes from the parent graph or the included
     * modules.
     */
    @Subcomponent.Builder
    interface Builder {

        fun build(): MFAComponent
    }

    @Module(includes = [LocalUserDetailsModule::class])
    interface MFAModule {

        @Binds
        fun bindsMFATokenRepository(repository: MFATokenRepository.Impl): MFATokenRepository

        @Binds
        fun bindsMFATokenSaverRepository(repository: MFATokenSaverRepository.Impl): MFATokenSaverRepository

        @Binds
        fun bindsMFAVerificationRepository(repository: MFAVerificationRepository.Impl): MFAVerificationRepository

        @Module
        companion object {

            @Provides
            fun providesCookieManager(): CookieManager {
                // Returns the process-wide CookieManager singleton instead of creating a new
                // instance.
                return CookieManager.getInstance()
            }

            @Provides
            fun providesService(retrofit: Retrofit)
                    : MFATokenRepository.Service = retrofit.create()

            @Provides
            fun providesMFAVerifierService(retrofit: Retrofit)
                    : MFAVerificationRepository.Service = retrofit.create()
        }
    }
}
