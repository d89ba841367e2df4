/*
 * Shared Dagger bindings included by the Federated, ModernAccounts and SportXR components: a fixed
 * preferences file name under CommonSharedPreferences, and LocalUserDetailsWrapper resolved to
 * LocalUserDetailsWrapperImpl.
 */
package com.dranotix.authenticationsdk.internal.di

import com.dranotix.authenticationsdk.internal.userDetails.domain.LocalUserDetailsWrapper
import com.dranotix.authenticationsdk.internal.userDetails.domain.LocalUserDetailsWrapperImpl

import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
internal interface CommonModule {
    @Module
    companion object {
        @Provides
        @Qualifiers.CommonSharedPreferences
        internal fun bindsCommonSharedPreferencesFileName(): String =
            "GeneralAuthPreferencesTMAuthenticationSDK"
    }

    @Binds
    fun bindslocalUserDetailsWrapper(localUserDetailsWrapper: LocalUserDetailsWrapperImpl): LocalUserDetailsWrapper
}
