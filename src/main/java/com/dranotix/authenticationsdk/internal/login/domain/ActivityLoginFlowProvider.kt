/*
 * Builds the Intent that opens the login screen matching the configured login flow. getLoginFlow
 * first marks the login as presented in the LoginStateManager taken from Koin, then dispatches on
 * configuration.base.loginFlow to one of three private builders. Each builder gathers
 * configuration objects and TMAuthentication fields into a key-to-value map, creates an Intent
 * aimed at its screen from the calling Activity, and hands both to bundleFromMap. Starting the
 * returned Intent is left to the caller.
 */
package com.dranotix.authenticationsdk.internal.login.domain

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import com.dranotix.authenticationsdk.LoginFlow
import com.dranotix.authenticationsdk.ModernAccounts
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.internal.bundleFromMap
import com.dranotix.authenticationsdk.internal.di.koin.AuthSdkKoinContext
import com.dranotix.authenticationsdk.internal.federated.presentation.FederatedLoginScreen
import com.dranotix.authenticationsdk.internal.modernaccounts.presentation.ModernAccountsLoginScreen
import com.dranotix.authenticationsdk.internal.sportxr.presentation.SportXRLoginScreen
import com.dranotix.authenticationsdk.loginstate.LoginStateManager
import com.dranotix.authenticationsdk.loginstate.ServiceLoginState

internal class ActivityLoginFlowProvider {
    /**
     * Resolved from the Koin container once, when the provider is constructed, so that container
     * must be ready before this class is instantiated.
     */
    private val loginStateManager: LoginStateManager = AuthSdkKoinContext.koin.get()
    fun getLoginFlow(
        configuration: TMApigeeConfig,
        tmAuthentication: TMAuthentication,
        fromActivity: Activity
    ): Intent {
        // The state is set before the Intent is even built, so it reads LOGIN_PRESENTED even if
        // the caller never launches the screen.
        loginStateManager.setCurrentState(ServiceLoginState.LOGIN_PRESENTED)
        // The when has no else branch, so adding a LoginFlow value requires adding a case here.
        return when ( configuration.base.loginFlow ) {
            LoginFlow.Federated -> {
                getFederatedData(configuration, tmAuthentication, fromActivity)
            }
            // MicroFlex shares the Modern Accounts screen and the same extras.
            LoginFlow.ModernAccounts, LoginFlow.MicroFlex -> {
                getModernAccountsData(configuration, tmAuthentication, fromActivity)
            }
            LoginFlow.SportXR -> {
                getSportXRData(configuration, tmAuthentication, fromActivity)
            }
        }
    }

    private fun getModernAccountsData(
        configuration: TMApigeeConfig,
        tmAuthentication: TMAuthentication,
        fromActivity: Activity
    ): Intent {
        // Integrator parameters are applied only when the host or Archtics map is non-empty; a
        // non-empty MicroFlex map on its own leaves the configured modernAccounts unchanged.
        val modernAccounts: ModernAccounts? = if (tmAuthentication.hostMALoginParameters.isEmpty() && tmAuthentication.archticsMALoginParameters.isEmpty()) {
            configuration.modernAccounts
        } else {
            // The safe call keeps the result null when no modernAccounts configuration exists.
            configuration.modernAccounts?.fromIntegratorParameters(
                tmAuthentication.hostMALoginParameters,
                tmAuthentication.archticsMALoginParameters,
                tmAuthentication.mfxMALoginParameters
            )
        }
        val base = configuration.base

        // Unlike the Federated and SportXR builders, no API key is passed here; the screen gets
        // the full base configuration and the quick-login, OpenID and session flags instead.
        val paramsMap = mutableMapOf(
            "MODERN_ACCOUNTS_PARAMS_EXTRA_KEY" to modernAccounts as Parcelable,
            "BASE_PARAMS_EXTRA_KEY" to base as Parcelable,
            "MODERN_ACCOUNTS_QUICK_LOGIN" to tmAuthentication.modernAccountsQuickLogin,
            "MODERN_ACCOUNTS_AUTO_QUICK_LOGIN" to tmAuthentication.modernAccountsAutoQuickLogin,
            "OPEN_ID_LOGIN" to tmAuthentication.openIdLogin,
            "LOGIN_CLIENT_NAME" to tmAuthentication.clientName,
            "FORCE_NEW_SESSION" to tmAuthentication.forceNewSession
        )

        val intent = Intent(fromActivity, ModernAccountsLoginScreen::class.java)
        // bundleFromMap receives the intent together with the map, and that same intent object is
        // what gets returned.
        bundleFromMap(intent, paramsMap)

        return intent
    }

    private fun getFederatedData(
        configuration: TMApigeeConfig,
        tmAuthentication: TMAuthentication,
        fromActivity: Activity
    ): Intent {
        // Federated is the only flow whose map omits FORCE_NEW_SESSION.
        val paramsMap = mapOf(
            "EXTRA_API_KEY" to tmAuthentication.apiKey,
            "FEDERATED_PARAMS_EXTRA_KEY" to configuration.federated as Parcelable,
            "LOGIN_CLIENT_NAME" to tmAuthentication.clientName
        )

        val intent = Intent(fromActivity, FederatedLoginScreen::class.java)
        bundleFromMap(intent, paramsMap)

        return intent
    }

    private fun getSportXRData(
        configuration: TMApigeeConfig,
        tmAuthentication: TMAuthentication,
        fromActivity: Activity
    ): Intent {
        val paramsMap = mapOf(
            "EXTRA_API_KEY" to tmAuthentication.apiKey,
            "SPORTXR_PARAMS_EXTRA_KEY" to configuration.sportXR as Parcelable,
            "LOGIN_CLIENT_NAME" to tmAuthentication.clientName,
            "FORCE_NEW_SESSION" to tmAuthentication.forceNewSession
        )

        val intent = Intent(fromActivity, SportXRLoginScreen::class.java)
        bundleFromMap(intent, paramsMap)

        return intent
    }

}
