/*
 * Hosts the federated sign-in flow. It reads an API key, federation parameters, a client name and
 * a landing-page label from the launching intent, then looks up the matching dependency component
 * and injects the view model factory. It renders FederatedScreen, whose sign-in input goes to the
 * view model, and the view model's uiState drives the loader, the error display and completion. On
 * completion the access token data is handed back to the caller as the activity result. Account
 * creation, password reset and terms links open in an external view intent.
 */
package com.dranotix.authenticationsdk.internal.federated.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.dranotix.authenticationsdk.Federated
import com.dranotix.authenticationsdk.internal.di.FederatedComponent
import com.dranotix.authenticationsdk.internal.di.SingletonComponentProvider
import com.dranotix.authenticationsdk.internal.terms.TermsAndConditionsWebParams
import com.dranotix.authenticationsdk.internal.ui.theme.AuthenticationTheme
import javax.inject.Inject
import timber.log.Timber

class FederatedLoginScreen : FragmentActivity() {

    @Inject
    lateinit var viewModelFactory: FederatedLoginViewModel.Factory
    private val viewModel by viewModels<FederatedLoginViewModel> { viewModelFactory }
    private lateinit var landingPageNameAndVersion: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing key, or no FederatedComponent registered under it, returns before injection
        // and setContent, so no UI is shown and no result is set.
        val apiKey = intent.getStringExtra("EXTRA_API_KEY") ?: run {
            Timber.e("Apikey is not found")
            return
        }
        val parentComponent = SingletonComponentProvider.componentsMap[apiKey] as? FederatedComponent
        if (parentComponent == null) {
            Timber.e("ParentComponent is wrong configured")
            return
        }
        // Missing federation parameters end setup the same way, while the client name and label
        // fall back to empty strings.
        val federatedData = getFederatedData() ?: return
        val clientName = getClientName()
        val webTeamName = getWebTeamName(federatedData)
        landingPageNameAndVersion = getLandingPageNameAndVersion()

        // Injecting viewModelFactory here must come before any viewModel access; the first access
        // happens inside setContent.
        parentComponent.loginComponentBuilder()
            .build()
            .apply {
                injectFederatedScreen(this@FederatedLoginScreen)
            }
        setContent {
            AuthenticationTheme(theme = parentComponent.sdkColors) {
                // When the view model reports finish, the token data is returned with RESULT_OK
                // and the activity closes; this is the only place a result is set.
                if (viewModel.uiState.finish) {
                    val intent = Intent().apply {
                        putExtra(
                            "ACCESS_TOKEN_DATA",
                            viewModel.uiState.accessTokenData
                        )
                    }
                    setResult(RESULT_OK, intent)
                    finish()
                }
                FederatedScreen(
                    client = clientName,
                    showError = viewModel.uiState.error,
                    showLoader = viewModel.uiState.siginInProgress,
                    version = landingPageNameAndVersion,
                    onSigninClick = {
                        viewModel.login(it.email, it.password)
                    },
                    onCreateAccountClick = {
                        runCatching {
                            // runCatching discards failures such as ActivityNotFoundException when
                            // no app handles the view intent.
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(
                                        "https://accounts.example/${webTeamName}/interstitial-oauth-signup"
                                    )
                                )
                            )
                        }
                    },
                    onForgotPasswordClick = {
                        runCatching {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(
                                        "https://accounts.example/${webTeamName}/interstitial-oauth-signup"
                                    )
                                )
                            )
                        }
                    },
                    onTermsAndConditionsClick = {
                        federatedData.locale?.let { locale ->
                            val tac = TermsAndConditionsWebParams().invoke(locale)
                            // A null locale, null params or null url makes the click do nothing.
                            tac?.url?.let { url ->
                                runCatching {
                                    startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse(url)
                                        )
                                    )
                                }
                            }
                        }
                    }
                )
            }
        }

    }

    /**
     * Removes every ".sdk" occurrence ignoring case, so consumerKey "venue.SDK" gives "venue"; a
     * null or blank key yields "", which leaves an empty path segment in the link URLs.
     */
    private fun getWebTeamName(federatedConfiguration: Federated): String = federatedConfiguration.archtics?.consumerKey
        ?.takeIf { it.isNotBlank() }
        ?.replace(".sdk", "", true) ?: ""

    /**
     * Returns null when the extra is missing, which aborts onCreate.
     */
    private fun getFederatedData(): Federated? = intent?.getParcelableExtra<Federated?>("FEDERATED_PARAMS_EXTRA_KEY")
    private fun getClientName(): String = (intent.extras?.getString("LOGIN_CLIENT_NAME") ?: "")
    private fun getLandingPageNameAndVersion(): String = (intent.extras?.getString("LOGIN_LANDING_PAGE_NAME_AND_VERSION") ?: "")

    /**
     * Carries the entered credentials from the sign-in callback to viewModel.login.
     */
    class SignInData(val email: String, val password: String)
}
