/*
 * Runs a WebView login flow for an API key given in the launch intent. onCreate finds the matching
 * DI component, injects the view model factory, builds the login URL once and renders a Compose
 * screen driven by the view model's uiState. SportsXRWebClient catches any URL that starts with
 * the redirect scheme and restarts this activity with ACTION_VIEW, adding the state and code
 * verifier as extras. onNewIntent reads the code and returned state from that URI and asks the
 * view model to exchange them for a token. The screen then shows a pre-screen, an error dialog,
 * the WebView, or ends with the token data.
 */
package com.dranotix.authenticationsdk.internal.sportxr.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentActivity

import com.dranotix.authenticationsdk.R
import com.dranotix.authenticationsdk.SportXR
import com.dranotix.authenticationsdk.internal.di.SingletonComponentProvider
import com.dranotix.authenticationsdk.internal.di.SportXRComponent
import com.dranotix.authenticationsdk.internal.di.koin.AuthSdkKoinContext
import com.dranotix.authenticationsdk.internal.sportxr.domain.SportXRUrlBuilder
import com.dranotix.authenticationsdk.internal.ui.components.ComposeWebView
import com.dranotix.authenticationsdk.internal.ui.theme.AuthenticationTheme
import com.dranotix.authenticationsdk.loginstate.LoginStateManager
import com.dranotix.authenticationsdk.loginstate.ServiceLoginState

import javax.inject.Inject

import timber.log.Timber

class SportXRLoginScreen : FragmentActivity() {

    /**
     * Set from the FORCE_NEW_SESSION extra in onCreate and passed to ComposeWebView. It stays
     * false when the extra is absent.
     */
    private var forceNewSession = false

    @Inject
    lateinit var viewModelFactory: SportXRViewModel.Factory

    /**
     * The delegate is lazy, so viewModelFactory must be injected before the first access. onCreate
     * keeps that order.
     */
    private val viewModel: SportXRViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Resolved from Koin when the activity object is constructed, before onCreate runs.
     */
    private val loginStateManager: LoginStateManager = AuthSdkKoinContext.koin.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val parentComponent: SportXRComponent
        val apiKey = intent.getStringExtra("EXTRA_API_KEY")

        // A missing API key, or a map entry that is not a SportXRComponent, is logged. onCreate
        // then returns before any injection or setContent.
        when (apiKey == null) {
            true -> {
                Timber.e("Apikey is not configured")
                return
            }
            false -> {
                parentComponent =
                    (SingletonComponentProvider.componentsMap[apiKey] as? SportXRComponent)
                        ?: run {
                            Timber.e("ParentComponent is wrong configured")
                            return
                        }
            }
        }

        // A missing SportXR parcelable also returns early, before the component is built.
        val sportXRParams =
            intent.extras?.getParcelable<SportXR>("SPORTXR_PARAMS_EXTRA_KEY")
                ?: return

        forceNewSession =
            intent?.extras?.getBoolean("FORCE_NEW_SESSION")
                ?: false

        // Builds the login subcomponent with the params and injects viewModelFactory. This has to
        // happen before the viewModel is read below.
        parentComponent.loginComponentBuilder()
            .data(sportXRParams)
            .build()
            .injectSportXRScreen(this)

        // Built once per onCreate. The state and code verifier in data are therefore the values
        // the web client later forwards.
        val data = viewModel.buildUrl()
        setContent {
            AuthenticationTheme(theme = parentComponent.sdkColors) {
                Screen(
                    uiState = viewModel.uiState,
                    data = data,
                    redirectScheme = sportXRParams.redirectScheme ?: ""
                )
            }
        }
    }

    /**
     * The web client launches this activity with FLAG_ACTIVITY_SINGLE_TOP. When this activity is
     * at the top of the task, the redirect arrives here and keeps the same view model.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        if (intent != null) {
            when (intent.action) {
                // Intents with any other action are ignored.
                Intent.ACTION_VIEW -> handleDeepLink(intent)
            }
        }
    }

    private fun handleDeepLink(intent: Intent) {
        val uri = intent.data
        // Each missing value becomes an empty string, so exchangeToken always gets non-null
        // arguments. The returned state and code come from the redirect URI. The original state
        // and verifier come from the extras set by SportsXRWebClient.
        val state = uri?.getQueryParameter("state") ?: ""
        val stateFromIntentExtra = intent.extras?.getString("state", "") ?: ""
        val codeVerifier = intent.extras?.getString("codeVerifier", "") ?: ""
        val authorizationCode = uri?.getQueryParameter("code") ?: ""

        viewModel.exchangeToken(
            returnedState = state,
            originalState = stateFromIntentExtra,
            originalCodeVerifier = codeVerifier,
            code = authorizationCode
        )
    }

    @Composable
    fun Screen(
        uiState: SportXRLoginUiStates.LoginScreen,
        data: SportXRUrlBuilder.Data,
        redirectScheme: String
    ) {
        // The branch order sets priority. The pre-screen wins over an error, and an error wins
        // over finish. The WebView shows only when none of these flags is set.
        when {
            uiState.showPreScreen -> {
                LegacyModernAccountsScreen(false) { viewModel.showLoginWebView() }
            }
            uiState.error -> {
                AlertDialog(
                    onDismissRequest = {},
                    confirmButton = {
                        TextButton(onClick = {
                            setResult(Activity.RESULT_CANCELED)
                            finish()
                        }) {
                            Text(text = stringResource(id = R.string.ticketmaster_ok))
                        }
                    },
                    title = { Text(text = stringResource(id = R.string.ticketmaster_login_generic_error)) }
                )
                // This runs during composition, so it is called again on each recomposition while
                // error is true.
                loginStateManager.setCurrentState(newState = ServiceLoginState.LOGIN_FAILED)
            }
            uiState.finish -> {
                val intent = Intent()
                intent.putExtra(
                    "ACCESS_TOKEN_DATA",
                    viewModel.uiState.accessTokenData
                )
                // Returns RESULT_OK with the view model's accessTokenData under ACCESS_TOKEN_DATA,
                // then marks the login state LOGGED_IN.
                setResult(Activity.RESULT_OK, intent)
                finish()
                loginStateManager.setCurrentState(newState = ServiceLoginState.LOGGED_IN)
            }
            else -> {
                // The client captures data.state and data.codeVerifier, so they reach the redirect
                // intent without extra storage.
                ComposeWebView(
                    context = this@SportXRLoginScreen,
                    url = data.url,
                    forceNewSession = forceNewSession,
                    client = SportsXRWebClient(
                        context = this@SportXRLoginScreen,
                        state = data.state,
                        codeVerifier = data.codeVerifier,
                        redirectScheme = redirectScheme
                    )
                )
            }
        }
    }

    // Catches the login redirect and hands it back to this activity as a deep link.
    class SportsXRWebClient(
        private val context: Context,
        private val state: String,
        private val codeVerifier: String,
        private val redirectScheme: String
    ) : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val url = request?.url
            // Matches the redirect scheme as a prefix of the full URL string. Returning true stops
            // the WebView from loading the redirect. Returning false lets the page load normally.
            if (url != null && url.toString().startsWith(redirectScheme)) {
                val intent = Intent(Intent.ACTION_VIEW, url, context, SportXRLoginScreen::class.java).apply {
                    // With this flag, a running instance at the top gets onNewIntent instead of a
                    // second copy being stacked.
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP;
                    putExtra("state", state)
                    putExtra("codeVerifier", codeVerifier)
                }
                context.startActivity(intent)

                return true
            }

            return false
        }
    }
}
