/*
 * Runs a login in a web page and returns the resulting access tokens to the calling activity.
 * onCreate reads the launch extras, looks up a dependency component by consumer key, and lets a
 * chooser fill the injected fields. It then asks the view model for a login URL and draws a
 * Compose UI driven entirely by viewModel.uiState. The login page opens in a custom tab or an
 * in-app WebView, and its redirect comes back through onNewIntent with a code that is exchanged
 * for tokens. The resulting next action either finishes with RESULT_OK or offers host account
 * linking, while every error path finishes with RESULT_CANCELED.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.presentation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentActivity

import com.dranotix.authenticationsdk.AccessTokenData
import com.dranotix.authenticationsdk.Base
import com.dranotix.authenticationsdk.LoginFlow
import com.dranotix.authenticationsdk.ModernAccounts
import com.dranotix.authenticationsdk.ModernAccountsData
import com.dranotix.authenticationsdk.R
import com.dranotix.authenticationsdk.internal.customtabs.ChromeCustomTabsClient
import com.dranotix.authenticationsdk.internal.customtabs.WebBrowserAppTypes
import com.dranotix.authenticationsdk.internal.di.ModernAccountsComponent
import com.dranotix.authenticationsdk.internal.di.SingletonComponentProvider
import com.dranotix.authenticationsdk.internal.di.koin.AuthSdkKoinContext
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.LoginInteractor
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.ModernAccountsChooser
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.ModernAccountsUiState
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.UrlBuilder
import com.dranotix.authenticationsdk.internal.terms.LocaleHelper
import com.dranotix.authenticationsdk.internal.ui.components.ComposeWebView
import com.dranotix.authenticationsdk.loginstate.LoginStateManager
import com.dranotix.authenticationsdk.loginstate.ServiceLoginState

import javax.inject.Inject

import timber.log.Timber

class ModernAccountsLoginScreen : FragmentActivity() {

    @Inject internal lateinit var chromeCustomTabsClient: ChromeCustomTabsClient

    @Inject internal lateinit var modernAccountsData: ModernAccountsData

    @Inject internal lateinit var factory: ModernAccountsLoginViewModel.Factory

    @Inject internal lateinit var urlBuilder: UrlBuilder

    private lateinit var modernAccountsChooser: ModernAccountsChooser

    @Inject internal lateinit var loginInteractor: LoginInteractor

    private lateinit var base: Base

    /**
     * Created lazily on first access with the injected factory, so it must not be touched before
     * injection; startLogin is the first access.
     */
    private val viewModel by viewModels<ModernAccountsLoginViewModel> { factory }

    /**
     * Resolved from the Koin context when the activity object is constructed, before onCreate
     * runs.
     */
    private val loginStateManager: LoginStateManager = AuthSdkKoinContext.koin.get()

    /**
     * Forwarded to the token exchange as quickLoginFromUser.
     */
    private var quickLogin = false
    /**
     * Passed to every ComposeWebView this screen shows.
     */
    private var forceNewSession = false

    /**
     * When true, the custom tab state is rendered as an in-app WebView instead of launching a
     * custom tab.
     */
    private var openIdLogin = false

    /**
     * Plain field, not Compose state, so changing it does not trigger recomposition by itself. It
     * becomes true once a browser state is composed and false when the error dialog appears.
     */
    private var isLoading = false

    private lateinit var landingPageNameAndVersion: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each early return below calls sendError, which finishes the activity; an activity
        // finished inside onCreate skips onResume, so onResume never reads the view model without
        // an injected factory.
        val modernAccounts = getModernAccountsExtra()
        if (modernAccounts == null) {
            sendError("Couldn't generated a ModernAccounts object.")
            return
        }

        val clientName = getClientName()
        val autoQuickLogin = getAutoQuickLoginExtra()

        base = getBaseExtra()
        quickLogin = getQuickLoginExtra()
        openIdLogin = getOpenIdLoginExtra()

        forceNewSession = getForceNewSession()

        landingPageNameAndVersion = getLandingPageNameAndVersion()

        // The cast also yields null when a component is stored under this key but is not a
        // ModernAccountsComponent.
        val consumerKey = getConsumerKey(modernAccounts)
        val component = SingletonComponentProvider.componentsMap[consumerKey] as? ModernAccountsComponent
        if(component == null) {
            sendError("Apikey is wrong configured")
            return
        }
        val loginComponent = component.modernAccountsLoginComponent().build()

        modernAccountsChooser = ModernAccountsChooser(loginComponent, modernAccounts)
        // null when no login configuration matched the given accounts
        val injected = modernAccountsChooser.choose()?.injectModernAccountsScreen(this)

        if (injected == null) {
            sendError("Modern accounts configuration it's wrong")
            return
        }
        // URL building is requested before the auto quick login because launchLoginWeb reads
        // uiState.url and does nothing while it is null.
        startLogin(modernAccountsData)
        resolveAutoQuickLogin(autoQuickLogin)

        setContent {
            Theme {
                // The body message of the quick login screen is shown only when an archtics
                // configuration is present.
                Screen(clientName, modernAccounts.archtics != null, openIdLogin)
            }
        }
    }

    /**
     * Host is checked before mfx. For example, host null and mfx key "abc" gives "abc", but a host
     * with a null key gives "" even when mfx has a key.
     */
    private fun getConsumerKey(modernAccounts: ModernAccounts): String {
        return when {
            modernAccounts.host != null -> if (modernAccounts.host?.consumerKey == null) "" else  modernAccounts.host?.consumerKey!!
            modernAccounts.mfx != null -> if (modernAccounts.mfx?.consumerKey == null) "" else  modernAccounts.mfx?.consumerKey!!
            else -> ""
        }
    }


    /**
     * Always marks the login as failed and finishes as cancelled; an ERROR_MESSAGE extra is
     * attached only for a non-empty message, otherwise the result carries no data.
     */
    private fun sendError(errorMessage: String?) {
        loginStateManager.setCurrentState(ServiceLoginState.LOGIN_FAILED)

        Timber.e(errorMessage)
        val data = if (!errorMessage.isNullOrEmpty()) Intent() else null
        data?.putExtra("ERROR_MESSAGE", errorMessage)
        setResult(Activity.RESULT_CANCELED, data)
        finish()
    }

    /**
     * Runs on every resume, including the first one after onCreate and the return from an external
     * browser. With no screen state and no deep link flag, the screen closes as cancelled without
     * a message.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel.uiState.screenState == null && !viewModel.uiState.fromDeeplink) {
            sendError(null)
        }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("Deprecation")
    override fun onBackPressed() {
        // Back marks the login as aborted rather than failed, and no result is set here.
        loginStateManager.setCurrentState(ServiceLoginState.LOGIN_ABORTED)
        super.onBackPressed()
    }

    /**
     * Skips waiting for the user's tap on the quick login screen by opening the login page
     * straight away.
     */
    private fun resolveAutoQuickLogin(autoQuickLogin: Boolean) {
        if (autoQuickLogin) {
            launchLoginWeb()
        }
    }

    private fun getQuickLoginExtra() = intent.extras?.getBoolean("MODERN_ACCOUNTS_QUICK_LOGIN") ?: false

    private fun getOpenIdLoginExtra() = intent.extras?.getBoolean("OPEN_ID_LOGIN") ?: false

    private fun getAutoQuickLoginExtra() = intent.extras?.getBoolean("MODERN_ACCOUNTS_AUTO_QUICK_LOGIN") ?: false

    private fun getLandingPageNameAndVersion(): String {
        return intent.extras?.getString("LOGIN_LANDING_PAGE_NAME_AND_VERSION") ?: ""
    }

    /**
     * Without the extra, a default Base for the ModernAccounts flow is used, so base is always
     * initialised after onCreate passes this point.
     */
    private fun getBaseExtra() = intent.extras?.getParcelable<Base>("BASE_PARAMS_EXTRA_KEY") ?: Base(LoginFlow.ModernAccounts)

    private fun getForceNewSession() = intent?.extras?.getBoolean("FORCE_NEW_SESSION") ?: false

    private fun getClientName() = intent.extras?.getString("LOGIN_CLIENT_NAME") ?: ""

    private fun getModernAccountsExtra() = intent.extras?.getParcelable<ModernAccounts>("MODERN_ACCOUNTS_PARAMS_EXTRA_KEY")

    /**
     * Only ACTION_VIEW intents are treated as login redirects; any other new intent is only
     * logged.
     */
    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        Timber.i("onNewIntent")
        if (newIntent != null && Intent.ACTION_VIEW == newIntent.action) {
            handleDeepLink(newIntent)
        }
    }

    private fun startLogin(modernAccountsData: ModernAccountsData) {
        viewModel.buildUrlForLogin(urlBuilder, modernAccountsData, LocaleHelper.getLocaleForWeb(
            this,
            base.localeString ?: ""
        ))
    }

    private fun handleDeepLink(intent: Intent) {
        intent.data?.let {
            it.getQueryParameter("code")?.let { code ->
                viewModel.keepActivity()
                viewModel.exchangeToken(
                    loginInteractor = loginInteractor,
                    code = code,
                    redirectUri = ("${it.scheme}://${it.host}"),
                    language = base.localeString ?: "",
                    quickLoginFromUser = quickLogin,
                    quickLoginDisabledFromConfiguration = base.quickLoginDisabled,
                    allowTeamToHostSystemExchange = base.allowTeamToHostSystemExchange
                )
                // Returning here skips the error below, which is reached only when the intent has
                // no data or no code parameter.
                return
            }
        }
        viewModel.onError("Error handling deeplink")
    }

    /**
     * When chooseHost finds nothing, the login finishes with the tokens already held. Otherwise
     * the fields are injected again for the host configuration, so startLogin reads the newly
     * injected modernAccountsData before the page opens.
     */
    private fun linkAccounts() {
        modernAccountsChooser.chooseHost()?.injectModernAccountsScreen(this) ?: run{
            successfulLogin()
            return
        }
        startLogin(modernAccountsData)
        launchLoginWeb()
    }

    private fun successfulLogin() {
        loginStateManager.setCurrentState(ServiceLoginState.LOGIN_COMPLETED)
        setResult(Activity.RESULT_OK, buildLoginIntent())
        finish()
    }

    private fun buildLoginIntent(): Intent {
        val accessTokens = viewModel.accessTokens
        // The three tokens are passed by position in the order archtics, host, mfx.
        val accessTokenData = AccessTokenData(
            accessTokens.archticsAccessToken,
            accessTokens.hostAccessToken,
            accessTokens.mfxAccessToken
        )
        return Intent().putExtra("ACCESS_TOKEN_DATA", accessTokenData)
    }

    private fun openLearnMoreWebView(url: String) {
        val webIntent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Failures such as no app handling the URL are swallowed, so the tap does nothing.
        runCatching { startActivity(webIntent) }
    }

    /**
     * Both cases without a custom tab capable app fall back to the in-app WebView. When custom tab
     * apps exist, the first package in the list is used.
     */
    private fun launchLoginWeb() {
        viewModel.uiState.url?.let {
            when (val installedBrowserApp =
                viewModel.getInstalledWebBrowserAppTypes(this@ModernAccountsLoginScreen)) {
                is WebBrowserAppTypes.NoWebBrowserAppsAvailable -> {
                    Timber.e("No web browser app available.")
                    viewModel.showWebView(it)
                }
                is WebBrowserAppTypes.NoCustomTabCompatibleAppsAvailable -> {
                    Timber.e("No custom tabs app compatible")
                    viewModel.showWebView(it)
                }
                is WebBrowserAppTypes.CustomTabCompatibleAppsAvailable -> {
                    val packageName =
                        installedBrowserApp.packageNames[0].activityInfo.packageName
                    viewModel.showChromeCustomTab(it, packageName)
                }
            }
        }
    }

    @Composable
    private fun ShowQuickLoginScreen(clientName: String, showBodyMessage: Boolean, isOpenIdLogin: Boolean, onClick: () -> Unit) {
        // PreScreen and a null or any other state both show the quick login screen; only the
        // browser states replace it.
        when (val state = viewModel.uiState.screenState) {
            ModernAccountsUiState.ScreenState.PreScreen -> {
                QuickLoginScreen(clientName, showBodyMessage, isLoading, landingPageNameAndVersion, { openLearnMoreWebView(it) }, onClick)
            }
            is ModernAccountsUiState.ScreenState.CustomTabClient -> {
                isLoading = true
                if(isOpenIdLogin) {
                    viewModel.uiState.url?.let {
                        ComposeWebView(this, it, forceNewSession)
                    }
                } else {
                    viewModel.uiState.url?.let {
                        // The tab is launched during composition, so it would open again on any
                        // recomposition while the state stays CustomTabClient; the cancel call
                        // right after follows each launch.
                        chromeCustomTabsClient.showLogin(this@ModernAccountsLoginScreen, it, state.browserPackageName)
                        viewModel.cancelLoadCustomTabClient()
                    }
                }
            }
            is ModernAccountsUiState.ScreenState.WebView -> {
                isLoading = true
                viewModel.uiState.url?.let {
                    ComposeWebView(this, it, forceNewSession)
                }
            }
            else -> {
                QuickLoginScreen(clientName, showBodyMessage, isLoading, landingPageNameAndVersion, { openLearnMoreWebView(it) }, onClick)
            }
        }
    }

    @Composable
    private fun Screen(clientName: String, showBodyMessage: Boolean, isOpenIdLogin: Boolean) {
        ShowQuickLoginScreen(clientName, showBodyMessage, isOpenIdLogin) { launchLoginWeb() }
        // The dialog has an empty dismiss handler, so only its button closes it. That button
        // finishes the activity as cancelled with the current error message.
        viewModel.uiState.errorMessage?.let {
            isLoading = false
            loginStateManager.setCurrentState(ServiceLoginState.LOGIN_FAILED)
            AlertDialog(
                onDismissRequest = {},
                confirmButton = {
                    TextButton(onClick = { sendError(viewModel.uiState.errorMessage) }) {
                        Text(text = stringResource(id = R.string.retry))
                    }
                },
                title = { Text(text = stringResource(id = R.string.error_title)) }
            )
        }
        // CloseScreen finishes with RESULT_OK directly from composition, while ShowLinkAccounts
        // waits for the link button, which runs linkAccounts.
        viewModel.uiState.nextAction?.let {
            when (it) {
                LoginInteractor.NextAction.CloseScreen -> successfulLogin()
                LoginInteractor.NextAction.ShowLinkAccounts -> {
                    loginStateManager.setCurrentState(ServiceLoginState.LOGIN_LINK_ACCOUNT_PRESENTED)
                    AlertDialog(
                        onDismissRequest = {},
                        confirmButton = {
                            TextButton(onClick = { linkAccounts() }) {
                                Text(text = stringResource(id = R.string.link))
                            }
                        },
                        title = { Text(text = stringResource(id = R.string.duplicate_consumer_title)) }
                    )
                }
            }
        }
    }
}
