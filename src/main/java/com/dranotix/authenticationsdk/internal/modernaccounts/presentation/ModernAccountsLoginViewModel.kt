/*
 * Keeps the state of a login screen that opens a sign-in URL in a web view or custom tab and then
 * exchanges the returned code for tokens. Callers first set the URL with buildUrlForLogin, then
 * choose a surface from getInstalledWebBrowserAppTypes and call showChromeCustomTab or
 * showWebView. After the redirect they call exchangeToken. Compose observes uiState, while tokens
 * go into the separate accessTokens field, filed by the source the interactor reports.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.presentation

import android.app.Activity
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.ModernAccountsData
import com.dranotix.authenticationsdk.internal.customtabs.WebBrowserAppTypes
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.AccessTokens
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.LoginInteractor
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.ModernAccountsUiState
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.ModernAccountsUiState.ScreenState
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.UrlBuilder
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class ModernAccountsLoginViewModel @Inject constructor() : ViewModel() {

    /**
     * These packages are dropped from the custom-tab candidates even when they expose the custom
     * tabs service.
     */
    private val firefoxPackageNames = listOf(
        "org.mozilla.firefox",
        "org.mozilla.klar",
        "org.mozilla.firefox_beta",
        "org.mozilla.fenix"
    )

    /**
     * Compose snapshot state: each change replaces the whole value with a copy so observers
     * recompose, and the private setter keeps writes inside this class.
     */
    var uiState by mutableStateOf(ModernAccountsUiState())
        private set

    /**
     * A plain field, not observed state, so readers must pull it after a uiState change such as a
     * new nextAction.
     */
    var accessTokens = AccessTokens()
        private set

    internal fun buildUrlForLogin(
        urlBuilder: UrlBuilder,
        modernAccountsData: ModernAccountsData,
        language: String
    ) {
        val url = urlBuilder.buildUrl(modernAccountsData, language)
        uiState = uiState.copy(url = url)
    }

    internal fun exchangeToken(
        loginInteractor: LoginInteractor,
        code: String,
        redirectUri: String,
        language: String,
        quickLoginFromUser: Boolean,
        quickLoginDisabledFromConfiguration: Boolean,
        allowTeamToHostSystemExchange: Boolean
    ) {
        // The login runs in viewModelScope, so it is cancelled if the ViewModel is cleared before
        // the interactor returns.
        viewModelScope.launch {
            val authTokenResponse = loginInteractor.login(
                code,
                redirectUri,
                quickLoginFromUser,
                quickLoginDisabledFromConfiguration,
                allowTeamToHostSystemExchange,
                language
            )
            // A null authToken is the failure branch, which updates errorMessage instead of
            // nextAction. Tokens are stored before nextAction is set, so code reacting to
            // nextAction already sees them.
            authTokenResponse.authToken?.let { authToken ->
                populateAccessTokens(authTokenResponse.source, authToken)
                uiState = uiState.copy(nextAction = authTokenResponse.nextAction)
            } ?: run {
                uiState = uiState.copy(errorMessage = "")
            }
        }
    }

    private fun populateAccessTokens(
        source: AuthSource,
        authToken: AuthToken
    ) {
        // Each source overwrites only its own field, so a HOST login after an ARCHTICS login keeps
        // both tokens. Any other source leaves accessTokens unchanged.
        if (source == AuthSource.ARCHTICS) {
            accessTokens = accessTokens.copy(archticsAccessToken = authToken.accessToken)
        }
        if (source == AuthSource.HOST) {
            accessTokens = accessTokens.copy(hostAccessToken = authToken.accessToken)
        }
    }

    fun onError(error: String) {
        uiState = uiState.copy(errorMessage = error)
    }

    fun cancelLoadCustomTabClient() {
        // A null screenState means neither a web view nor a custom tab is requested.
        uiState = uiState.copy(screenState = null)
    }

    fun keepActivity() {
        uiState = uiState.copy(fromDeeplink = true)
    }

    fun dismissDialog() {
        uiState = uiState.copy(nextAction = null)
    }

    fun showWebView(url: String) {
        uiState = uiState.copy(screenState = ScreenState.WebView(url))
    }

    fun showChromeCustomTab(url: String, browserPackageName: String) {
        uiState = uiState.copy(
            screenState = ScreenState.CustomTabClient(url, browserPackageName)
        )
    }

    fun getInstalledWebBrowserAppTypes(activity: Activity): WebBrowserAppTypes {
        // An http URI with an empty host matches any app that registers as a browser for plain
        // http links.
        val activityIntent: Intent = Intent()
            .setAction(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .setData(Uri.fromParts("http", "", null))

        val resolvedActivityList: List<ResolveInfo> =
            activity.packageManager.queryIntentActivities(activityIntent, 0)
        // With no browser at all the custom tab check is skipped.
        if (resolvedActivityList.isEmpty()) {
            return WebBrowserAppTypes.NoWebBrowserAppsAvailable
        }
        val packagesSupportingCustomTabs = getPackagesSupportingCustomTabs(
            activity,
            resolvedActivityList
        )
        // For example, if Firefox and one other browser with the service are installed, the list
        // holds one entry, giving CustomTabCompatibleAppsAvailable.
        return when {
            packagesSupportingCustomTabs.isEmpty() -> WebBrowserAppTypes.NoCustomTabCompatibleAppsAvailable

            else -> WebBrowserAppTypes.CustomTabCompatibleAppsAvailable(packagesSupportingCustomTabs)
        }
    }

    // Browsers exposing a custom tabs service, excluding Firefox variants.
    private fun getPackagesSupportingCustomTabs(
        activity: Activity, activities: List<ResolveInfo>
    ): ArrayList<ResolveInfo> {
        val packagesSupportingCustomTabs = ArrayList<ResolveInfo>()
        for (info in activities) {
            val serviceIntent = Intent()
            serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
            // With the package set, resolveService returns non-null only if that package declares
            // the custom tabs service.
            serviceIntent.setPackage(info.activityInfo.packageName)

            if (activity.packageManager.resolveService(serviceIntent, 0) != null &&
                !firefoxPackageNames.contains(info.activityInfo.packageName)
            ) {
                packagesSupportingCustomTabs.add(info)
            }
        }
        return packagesSupportingCustomTabs
    }

    class Factory @Inject constructor() : ViewModelProvider.Factory {
        /**
         * The factory builds a new instance with no arguments, whatever modelClass is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ModernAccountsLoginViewModel() as T
    }
}
