/*
 * Logs out of one modern-accounts source. Three implementations differ only in the AuthSource
 * whose stored access token they read and the account-type string they send. Each one reads the
 * token for the injected consumer key from AuthRepository. It passes that token, the language and
 * the ids in ModernAccountsData to ModernAccountsLogoutRepository.logout and returns that result
 * unchanged. Nothing is kept between calls.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.domain

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.ModernAccountsData
import com.dranotix.authenticationsdk.internal.di.Qualifiers
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import com.dranotix.authenticationsdk.internal.modernaccounts.data.ModernAccountsLogoutRepository

import javax.inject.Inject

interface LogoutInteractor {
    /**
     * The result is the repository's Boolean, passed through without further checks.
     */
    suspend fun logout(language: String): Boolean

    class LogoutInteractorArchtics @Inject constructor(
        private val logoutRepository: ModernAccountsLogoutRepository,
        private val modernAccountsData: ModernAccountsData,
        private val authRepository: AuthRepository,
        @Qualifiers.ApiKey private val consumerKey: String
    ) : LogoutInteractor {
        override suspend fun logout(language: String): Boolean {
            // A missing stored token is sent as an empty string rather than skipping the request.
            // Missing placement and integrator ids are sent as empty strings in the same way,
            // while clientId is passed as is.
            return logoutRepository.logout(
                authRepository.getAuthData(
                    consumerKey,
                    AuthSource.ARCHTICS,
                    AuthRepository.AuthType.ACCESS_TOKEN
                ) ?: "",
                "ARCHTICS",
                language,
                modernAccountsData.clientId,
                modernAccountsData.placementId ?: "",
                modernAccountsData.integratorId ?: ""
            )
        }
    }

    class LogoutInteractorHost @Inject constructor(
        private val logoutRepository: ModernAccountsLogoutRepository,
        private val modernAccountsData: ModernAccountsData,
        private val authRepository: AuthRepository,
        @Qualifiers.ApiKey private val consumerKey: String
    ) : LogoutInteractor {
        override suspend fun logout(language: String): Boolean {
            // Same flow as the Archtics variant, but it reads the HOST token and sends "HOST" as
            // the account type.
            return logoutRepository.logout(
                authRepository.getAuthData(
                    consumerKey,
                    AuthSource.HOST,
                    AuthRepository.AuthType.ACCESS_TOKEN
                ) ?: "",
                "HOST",
                language,
                modernAccountsData.clientId,
                modernAccountsData.placementId ?: "",
                modernAccountsData.integratorId ?: ""
            )
        }
    }

    class LogoutInteractorMfx @Inject constructor(
        private val logoutRepository: ModernAccountsLogoutRepository,
        private val modernAccountsData: ModernAccountsData,
        private val authRepository: AuthRepository,
        @Qualifiers.ApiKey private val consumerKey: String
    ) : LogoutInteractor {
        override suspend fun logout(language: String): Boolean {
            // The token is read with AuthSource.MFX, but the account type sent is "MICROFLEX", not
            // the enum name.
            return logoutRepository.logout(
                authRepository.getAuthData(
                    consumerKey,
                    AuthSource.MFX,
                    AuthRepository.AuthType.ACCESS_TOKEN
                ) ?: "",
                "MICROFLEX",
                language,
                modernAccountsData.clientId,
                modernAccountsData.placementId ?: "",
                modernAccountsData.integratorId ?: ""
            )
        }
    }
}
