/*
 * Exchanges an authorization code for an auth token from one of three backends and tells the
 * caller which screen step follows. Each implementation calls the repository's login with its own
 * backend name and the shared client, placement and integrator ids. It saves any returned token
 * under its own source and wraps the result in a Response. Only the ARCHTICS variant does more: it
 * may trade its access token for a host token, and it may ask for account linking. A null token
 * from the repository still yields a Response, with no token in it.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.domain

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.ModernAccountsData
import com.dranotix.authenticationsdk.internal.login.domain.AuthDataSaver
import com.dranotix.authenticationsdk.internal.modernaccounts.data.ModernAccountsLoginRepository
import javax.inject.Inject

/**
 * Sealed, so the three nested classes are the only implementations callers can receive.
 */
sealed interface LoginInteractor {
    val loginRepository: ModernAccountsLoginRepository
    val modernAccountsData: ModernAccountsData
    val authDataSaver: AuthDataSaver

    /**
     * A null code, redirectUri or language is passed on as an empty string, not rejected. The HOST
     * and MFX implementations ignore all three Boolean flags.
     */
    suspend fun login(
        code: String?,
        redirectUri: String?,
        quickLoginFromUser: Boolean,
        quickLoginDisabledFromConfiguration: Boolean,
        allowTeamToHostSystemExchange: Boolean,
        language: String?
    ): Response

    class ArchitcsLoginInteractor @Inject constructor(
        override val loginRepository: ModernAccountsLoginRepository,
        override val modernAccountsData: ModernAccountsData,
        override val authDataSaver: AuthDataSaver
    ) :
        LoginInteractor {
        private val source = AuthSource.ARCHTICS

        override suspend fun login(
            code: String?,
            redirectUri: String?,
            quickLoginFromUser: Boolean,
            quickLoginDisabledFromConfiguration: Boolean,
            allowTeamToHostSystemExchange: Boolean,
            language: String?
        ): Response {
            // A null placementId or integratorId becomes an empty string. When login returns null,
            // nothing is saved and token stays null.
            val token = loginRepository.login(
                code.orEmpty(), "ARCHTICS", language.orEmpty(),
                modernAccountsData.clientId, modernAccountsData.placementId ?: "",
                modernAccountsData.integratorId ?: "", redirectUri.orEmpty()
            )?.also {
                authDataSaver.save(source, it)
            }
            // Exchange the team token for a host token when quick login is enabled
            if (allowTeamToHostSystemExchange && isQuickLoginEnabled(
                    quickLoginFromUser,
                    quickLoginDisabledFromConfiguration
                )
            ) {
                // The ARCHTICS access token serves as the exchange code. If the first login
                // returned null, this call still runs, with an empty code.
                loginRepository.systemExchange(
                    code = token?.accessToken ?: "",
                    backendType = "archtics",
                    language = language.orEmpty(),
                    clientId = modernAccountsData.clientId,
                    placementId = modernAccountsData.placementId ?: "",
                    integratorId = modernAccountsData.integratorId ?: "",
                    destinationSystem = "host",
                    destinationClientId = modernAccountsData.destinationClientId
                )?.also {
                    // The host token is only saved here. The returned Response carries the
                    // ARCHTICS token, not this one.
                    authDataSaver.save(AuthSource.HOST, it)
                }
            }
            // With quick login on and exchange off, the result is ShowLinkAccounts. With exchange
            // on, or with quick login off, the result is CloseScreen.
            val action = if (isQuickLoginEnabled(
                    quickLoginFromUser,
                    quickLoginDisabledFromConfiguration
                ) && !allowTeamToHostSystemExchange
            ) {
                NextAction.ShowLinkAccounts
            } else {
                NextAction.CloseScreen
            }

            return Response(action, token, source = source)
        }

        /**
         * True only when the user asked for quick login and configuration does not disable it. For
         * example, (true, false) gives true, and (true, true) gives false.
         */
        private fun isQuickLoginEnabled(
            quickLoginFromUser: Boolean,
            quickLoginDisabledFromConfiguration: Boolean,
        ): Boolean =
            quickLoginFromUser && !quickLoginDisabledFromConfiguration
    }

    class HostLoginInteractor @Inject constructor(
        override val loginRepository: ModernAccountsLoginRepository,
        override val modernAccountsData: ModernAccountsData,
        override val authDataSaver: AuthDataSaver
    ) :
        LoginInteractor {
        private val source = AuthSource.HOST

        override suspend fun login(
            code: String?,
            redirectUri: String?,
            quickLoginFromUser: Boolean,
            quickLoginDisabledFromConfiguration: Boolean,
            allowTeamToHostSystemExchange: Boolean,
            language: String?
        ): Response {
            // The backend name here is "HOST". The let block runs even on a null result, so a
            // failed login still returns CloseScreen with a null authToken.
            return loginRepository.login(
                code.orEmpty(), "HOST", language.orEmpty(),
                modernAccountsData.clientId, modernAccountsData.placementId ?: "",
                modernAccountsData.integratorId ?: "", redirectUri.orEmpty()
            )?.also {
                authDataSaver.save(source, it)
            }.let {
                Response(nextAction = NextAction.CloseScreen, authToken = it, source = source)
            }
        }
    }

    class MFXLoginInteractor @Inject constructor(
        override val loginRepository: ModernAccountsLoginRepository,
        override val modernAccountsData: ModernAccountsData,
        override val authDataSaver: AuthDataSaver
    ) :
        LoginInteractor {
        private val source = AuthSource.MFX

        override suspend fun login(
            code: String?,
            redirectUri: String?,
            quickLoginFromUser: Boolean,
            quickLoginDisabledFromConfiguration: Boolean,
            allowTeamToHostSystemExchange: Boolean,
            language: String?
        ): Response {
            // Same flow as the HOST login, but the backend name sent is "MICROFLEX".
            return loginRepository.login(
                code.orEmpty(), "MICROFLEX", language.orEmpty(),
                modernAccountsData.clientId, modernAccountsData.placementId ?: "",
                modernAccountsData.integratorId ?: "", redirectUri.orEmpty()
            )?.also {
                authDataSaver.save(source, it)
            }.let {
                Response(nextAction = NextAction.CloseScreen, authToken = it, source = source)
            }
        }
    }

    sealed class NextAction {
        object CloseScreen : NextAction()
        object ShowLinkAccounts : NextAction()
    }

    /**
     * None of these interactors sets openIdToken, so it stays null. Only source has no default.
     */
    data class Response(
        val nextAction: NextAction = NextAction.CloseScreen,
        val authToken: AuthToken? = null,
        val openIdToken: String? = null,
        val source: AuthSource,
    )
}
