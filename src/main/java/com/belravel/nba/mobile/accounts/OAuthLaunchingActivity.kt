/*
 * Runs an OAuth authorization-code sign-in and finishes once the account server accepts the code.
 * onCreate takes parameters either from the web SSO extras or from the workflow's "login" step,
 * builds the authorize URL with a code_challenge, and opens the in-app browser for a result.
 * onActivityResult reads "code" from the returned redirect and passes it to authenticateUser with
 * this activity as the listener. onSuccess sets RESULT_OK, may open featureUrl, and finishes.
 * onFailure only shows a popup, so the user stays on this screen.
 */
package com.belravel.nba.mobile.accounts

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.belravel.common.android.thirdparty.AuthenticationType
import com.belravel.common.android.ui.menu.YinzMenuActivity
import com.belravel.common.android.util.Popup
import com.belravel.common.android.util.YCUrl
import com.belravel.common.integration.util.URLResolver
import com.belravel.nba.mobile.accounts.api.AccountRequestType
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse
import com.belravel.nba.mobile.accounts.data.AccountCredentials
import com.belravel.nba.mobile.accounts.data.SSOConfigData
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

/**
 * Runs an OAuth sign-in that SSOManager starts: builds the authorize URL from the workflow's
 * "login" step (or from the web page's own parameters), opens it in OAuthInternalBrowserActivity,
 * and signs in to the account server with the code the redirect brings back.
 */
class OAuthLaunchingActivity : YinzMenuActivity(), BelravelAccountManager.AccountRequestListener {

    private var authType: AuthenticationType = AuthenticationType.OAUTH
    private var featureUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The browser is launched only on first creation, so a recreated activity does not open a
        // second one.
        if (savedInstanceState != null) return
        // This falls back to OAUTH when the extra is missing or is not an AuthenticationType.
        authType = intent.getSerializableExtra("OAuth Account Type") as? AuthenticationType ?: AuthenticationType.OAUTH
        featureUrl = intent.getStringExtra("OAuth SSO Feature url")

        val params: Map<String, String?> = if (intent.getBooleanExtra("OAuth Is Web SSO", false)) {
            mapOf("authUrl" to intent.getStringExtra("OAuth Url"),
                "clientId" to intent.getStringExtra("OAuth Client Id"),
                "scope" to intent.getStringExtra("OAuth Scope"),
                "responseType" to intent.getStringExtra("OAuth Response Type"),
                "redirectUri" to intent.getStringExtra("OAuth Redirect URI"),
                "audience" to intent.getStringExtra("OAuth Audience"),
                "state" to intent.getStringExtra("OAuth State"),
                "tenantId" to intent.getStringExtra("OAuth Tenant ID"))
        } else {
            val workflow = intent.getSerializableExtra("OAuth Login workflow config") as? SSOConfigData.Workflow
            // Values are turned into strings, and null values stay null. A missing workflow or
            // step gives an empty map, which has no authUrl, so the activity finishes below.
            workflow?.getStepConfig("login")?.extraData?.mapValues { it.value?.toString() } ?: emptyMap()
        }

        val authUrl = params["authUrl"]
        if (authUrl.isNullOrEmpty()) {
            // The activity finishes without calling setResult, so the caller gets the default
            // RESULT_CANCELED.
            finish()
            return
        }
        val builder = Uri.parse(authUrl).buildUpon()
        // Each pair maps a query name to a params key. Null or empty values are left out; for
        // example, a scope of "" adds no scope parameter.
        listOf("client_id" to "clientId", "scope" to "scope", "response_type" to "responseType",
            "redirect_uri" to "redirectUri", "audience" to "audience", "state" to "state",
            "tenant_id" to "tenantId").forEach { (query, key) ->
            params[key]?.takeIf { it.isNotEmpty() }?.let { builder.appendQueryParameter(query, it) }
        }
        // The code_challenge is appended on every launch, after the optional parameters.
        builder.appendQueryParameter("code_challenge", BelravelAccountManager.getUUIDForOAuthCodeChallenge())

        val browser = Intent(this, OAuthInternalBrowserActivity::class.java)
        browser.putExtra(OAuthInternalBrowserActivity.EXTRA_AUTH_URL, builder.build().toString())
        // Headers are forwarded only when the caller supplied them.
        intent.getSerializableExtra("OAuth Headers")?.let { browser.putExtra(OAuthInternalBrowserActivity.EXTRA_HEADERS, it) }
        startActivityForResult(browser, REQUEST_OAUTH)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_OAUTH) return
        // The code comes from the returned Intent's data URI; for example, a redirect ending in
        // ?code=abc gives "abc".
        val code = data?.data?.getQueryParameter("code")
        // A cancelled browser or a redirect without a code ends the flow as RESULT_CANCELED.
        if (resultCode != RESULT_OK || code.isNullOrEmpty()) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        // The spinner stays up while the request runs, and both callbacks hide it.
        postShowSpinner()
        BelravelAccountManager.authenticateUser(authType, this, AccountCredentials(authType, code))
    }

    override fun onSuccess(type: AccountRequestType?, data: Any?) {
        postHideSpinner()
        // The result is set before the feature URL is opened and the activity finishes, so the
        // caller sees RESULT_OK.
        setResult(RESULT_OK)
        if (!featureUrl.isNullOrEmpty()) {
            YCUrlResolver.get().resolveUrl(YCUrl(featureUrl), this, URLResolver.LaunchType.PUSH_TOP)
        }
        finish()
    }

    override fun onFailure(type: AccountRequestType?, statusCode: Int, errorResponse: SSOErrorResponse?) {
        postHideSpinner()
        // For example, a 401 with no server message shows "Sign-in failed (401)."
        val message = errorResponse?.errorMessage?.takeIf { it.isNotEmpty() } ?: "Sign-in failed ($statusCode)."
        Popup.popup(this, getString(R.string.log_in), message)
    }

    override fun getAnalyticsMajorString(): String = "OAUTH_LOGIN"

    companion object {
        /**
         * This request code ties the browser launch to the check in onActivityResult.
         */
        private const val REQUEST_OAUTH = 31
    }
}
