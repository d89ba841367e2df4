/*
 * Starts the app's sign-in, registration and account-linking flows from a host Activity, choosing
 * a flow by the name of a WorkflowType. The config-driven entry point and the web-data entry point
 * each map a workflow name to a launcher. A launcher builds an Intent with extras for a login,
 * registration, Ticketmaster, OAuth or URL-resolved screen, or hands off to the Facebook SDK or
 * Google Credential Manager. Screens started for a result use request code 12 for login and 10 for
 * registration, so their outcome comes back to the host Activity's result handling. Linking and
 * direct authentication are passed straight to BelravelAccountManager.
 */
package com.belravel.nba.mobile.accounts

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.belravel.common.android.model.WorkflowType
import com.belravel.common.android.thirdparty.AuthenticationType
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.RxBus
import com.belravel.common.android.util.YCUrl
import com.belravel.common.integration.util.URLResolver
import com.belravel.googlecredentialmanager.GoogleCredentialManager
import com.belravel.integrations.ticketmaster.activity.TicketmasterTicketsLauncherActivity
import com.belravel.nba.mobile.accounts.data.AccountCredentials
import com.belravel.nba.mobile.accounts.data.SSOConfigData
import com.belravel.nba.mobile.accounts.data.YCThirdPartyWebAuthData
import com.belravel.nba.mobile.accounts.register.YCRegisterAccountActivity
import com.belravel.nba.mobile.analytics.events.AnalyticsEventSSOLogin
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R
import java.util.Arrays

/**
 * activityRef is the Activity that starts every screen and receives the results of those started
 * with a request code. featureUrl is used only by launchYCRegistration.
 */
class SSOManager(private val activityRef: Activity?, private val featureUrl: String?) {

    /**
     * Read once when the manager is built. launchSSOWorkflow stops early if it is null or has no
     * workflows, but the workflow handed to each launcher is looked up again through
     * BelravelAccountManager.getWorkflow.
     */
    private val configData: SSOConfigData? = BelravelAccountManager.getSSOConfig()

    /**
     * type must be a WorkflowType constant name. A null or empty type returns quietly, but an
     * unknown name makes WorkflowType.valueOf throw IllegalArgumentException before anything is
     * launched.
     */
    fun launchSSOWorkflow(type: String?, ycUrl: String?) {
        if (type.isNullOrEmpty()) { return }
        val config = configData ?: return
        val workflows = config.workflows
        if (workflows.isNullOrEmpty()) { return }
        val workflow = BelravelAccountManager.getWorkflow(WorkflowType.valueOf(type))
        when (WorkflowType.valueOf(type)) {
            WorkflowType.BELRAVEL_LOGIN -> launchYCLogin(workflow)
            WorkflowType.BELRAVEL_REGISTER -> launchYCRegistration(workflow, null)
            WorkflowType.FACEBOOK -> launchFBFlow(workflow)
            // Ticketmaster, OneSport, Cleeng, FF login, both Veritix types and Invision all share
            // the generic third-party login screen and differ only in the workflow config passed
            // along.
            WorkflowType.TICKETMASTER -> launchThirdPartyLoginFlow(workflow)
            // TICKETMASTER_PRESENCE and YC_URL are the only branches here that use ycUrl besides
            // the two OAuth logins.
            WorkflowType.TICKETMASTER_PRESENCE -> startTMArcticsLogin(workflow, ycUrl)
            WorkflowType.ONESPORT -> launchThirdPartyLoginFlow(workflow)
            WorkflowType.CLEENG -> launchThirdPartyLoginFlow(workflow)
            WorkflowType.FF_LOGIN -> launchThirdPartyLoginFlow(workflow)
            WorkflowType.FF_REGISTER -> launchThirdPartyRegFlow(workflow)
            WorkflowType.VERITIX -> launchThirdPartyLoginFlow(workflow)
            WorkflowType.VERITIX2 -> launchThirdPartyLoginFlow(workflow)
            WorkflowType.INVISION -> launchThirdPartyLoginFlow(workflow)
            WorkflowType.YC_URL -> launchYCUrlWorkflow(ycUrl)
            WorkflowType.PING_LOGIN -> launchOAuthWorkflow(workflow, ycUrl, AuthenticationType.PING)
            WorkflowType.ENACTOR_LOGIN -> launchOAuthWorkflow(
                workflow,
                ycUrl,
                AuthenticationType.ENACTOR
            )
            else -> return
        }
    }

    /**
     * Lets a workflow be any in-app URL: the resolver turns ycUrl into an Intent, which the host
     * Activity then starts.
     */
    fun launchYCUrlWorkflow(ycUrl: String?) {
        val activity = activityRef ?: return
        if (ycUrl.isNullOrEmpty()) { return }
        val intent = YCUrlResolver.get().resolveUrl(ycUrl, activity)
        activity.startActivity(intent)
    }

    fun launchThirdPartyLoginFlow(workflow: SSOConfigData.Workflow?) {
        val context = activityRef ?: return
        val intent = Intent(context, YCLoginActivity::class.java)
        intent.putExtra("LoginActivity workflow config", workflow)
        // Tells the login screen whether a user is already signed in at launch; launchYCLogin
        // sends no such extra.
        intent.putExtra("Login Activity is link account", BelravelAccountManager.isUserAuthenticated())
        // Request code 12 is shared with launchYCLogin, so the result handler cannot tell
        // third-party login from BelraVel login by code alone.
        context.startActivityForResult(intent, 12)
    }

    fun launchThirdPartyRegFlow(workflow: SSOConfigData.Workflow?) {
        val context = activityRef ?: return
        val intent = Intent(context, YCRegisterAccountActivity::class.java)
        intent.putExtra("belravel registration workflow", workflow)
        // Request code 10 is also used by the screen path of launchYCRegistration.
        context.startActivityForResult(intent, 10)
    }

    /**
     * The Facebook result does not come back through this method; LoginManager reports it through
     * the Facebook SDK's own callback.
     */
    fun launchFBFlow(workflow: SSOConfigData.Workflow?) {
        val context = activityRef ?: return
        val accountConfig = BelravelAccountManager.getAuthAccountConfig(AuthenticationType.FACEBOOK)
        // The configured permissions are logged and requested when the list is non-empty;
        // otherwise only email is requested.
        if (accountConfig.permissions.size > 0) {
            for (permission in accountConfig.permissions) {
                DLog.v("SSO|Facebook", "Facebook LoginButton Permission: $permission")
            }
            LoginManager.getInstance().logInWithReadPermissions(context, accountConfig.permissions)
        } else {
            LoginManager.getInstance().logInWithReadPermissions(
                context,
                Arrays.asList("email")
            )
        }
    }

    /**
     * Reads the Facebook SDK's current access token. With no Facebook session the token is null,
     * and AccountCredentials is built with a null token.
     */
    fun linkFBAccount(listener: BelravelAccountManager.AccountRequestListener?) {
        linkAccount(AccountCredentials(AuthenticationType.FACEBOOK, AccessToken.getCurrentAccessToken()?.token), listener)
    }

    fun launchYCLogin(workflow: SSOConfigData.Workflow?) {
        val context = activityRef ?: return
        val intent = Intent(context, YCLoginActivity::class.java)
        // store config
        intent.putExtra("LoginActivity workflow config", workflow)
        context.startActivityForResult(intent, 12)
    }

    fun launchYCRegistration(
        workflow: SSOConfigData.Workflow?,
        creds: AccountCredentials?
    ) {
        val context = activityRef ?: return
        if (workflow?.flowYcUrl.isNullOrEmpty()) {
            val regularUrl = if (!featureUrl.isNullOrEmpty()) {
                YCUrl(workflow?.flowYcUrl.toString() + "&ycUrl=" + featureUrl)
            } else {
                YCUrl(workflow?.flowYcUrl)
            }
            YCUrlResolver.get().resolveUrl(
                regularUrl,
                context, URLResolver.LaunchType.REPLACE_TOP
            )
        } else {
            // Opens the registration screen with request code 10, the same code as
            // launchThirdPartyRegFlow.
            val intent = Intent(context, YCRegisterAccountActivity::class.java)
            intent.putExtra("belravel registration workflow", workflow)
            // Credentials are attached only when non-null; launchSSOWorkflow always passes null
            // here.
            if (creds != null) {
                intent.putExtra(
                    "belravel registration workflow third party credentials",
                    creds
                )
            }
            context.startActivityForResult(intent, 10)
        }
    }

    /**
     * Plain delegate. BelravelAccountManager.linkAccount takes the listener first and the
     * credentials second.
     */
    fun linkAccount(creds: AccountCredentials?, listener: BelravelAccountManager.AccountRequestListener?) {
        BelravelAccountManager.linkAccount(listener, creds)
    }

    fun authenticateUser(authType: AuthenticationType, listener: BelravelAccountManager.AccountRequestListener?) {
        // The null third argument goes straight through. The analytics event below is posted as
        // soon as this call returns, with no check of its outcome here.
        BelravelAccountManager.authenticateUser(authType, listener, null)
        // The analytics event always reports BELRAVEL, whatever authType was requested.
        RxBus.getInstance().post(AnalyticsEventSSOLogin(AuthenticationType.BELRAVEL))
    }

    @Deprecated(message = "Use new Json method")
    fun launchThirdPartySSOWorkflow(
        type: String,
        sdkStringVar1: String?,
        sdkStringVar2: String?,
        sdkStringVar3: String?,
        sdkBoolVar1: Boolean?
    ) {
        // Older positional entry point. FACEBOOK, TICKETMASTER_PRESENCE and GIGYA are handled, any
        // other constant name returns, and an unknown name throws from valueOf.
        if (type.isEmpty()) { return }
        val workflow = BelravelAccountManager.getWorkflow(WorkflowType.valueOf(type))
        when (WorkflowType.valueOf(type)) {
            WorkflowType.FACEBOOK -> launchFBFlow(workflow)
            WorkflowType.TICKETMASTER_PRESENCE -> startTMArcticsLogin(sdkStringVar1, sdkStringVar2, sdkBoolVar1)
            WorkflowType.GIGYA -> startGigyaLogin(sdkStringVar1, null, null)
            else -> return
        }
    }

    /**
     * Entry point for web-supplied auth data: data.method names the WorkflowType and the other
     * fields of data feed the chosen launcher. ENTITLEMENT_WEB, ENACTOR_WEB and PING_WEB use the
     * data-based launchOAuthWorkflow. PING_LOGIN and ENACTOR_LOGIN in launchSSOWorkflow use the
     * config-based one instead.
     */
    fun launchThirdPartySSOWorkflow(data: YCThirdPartyWebAuthData) {
        val id = data.method
        // A null or empty method returns quietly; a name that is not a WorkflowType constant
        // throws from valueOf.
        if (id.isNullOrEmpty()) { return }
        val workflow = BelravelAccountManager.getWorkflow(WorkflowType.valueOf(id))
        when (WorkflowType.valueOf(id)) {
            WorkflowType.FACEBOOK -> launchFBFlow(workflow)
            WorkflowType.TICKETMASTER_PRESENCE -> startTMArcticsLogin(data.id, data?.title)
            WorkflowType.GIGYA -> startGigyaLogin(data.screenset, data?.flow, data?.feature)
            WorkflowType.ENTITLEMENT_WEB -> launchOAuthWorkflow(data, AuthenticationType.OAUTH)
            WorkflowType.GOOGLE -> launchGoogleSSO()
            WorkflowType.ENACTOR_WEB -> launchOAuthWorkflow(data, AuthenticationType.ENACTOR)
            WorkflowType.PING_WEB -> launchOAuthWorkflow(data, AuthenticationType.PING)
            else -> return
        }
    }


    /**
     * Starts the Ticketmaster screen only when the workflow type is TICKETMASTER_PRESENCE and its
     * login step has extraData; in every other case nothing starts.
     */
    fun startTMArcticsLogin(
        workflow: SSOConfigData.Workflow?,
        url: String?
    ) {
        val context = activityRef ?: return
        val intent = Intent(context, TicketmasterTicketsLauncherActivity::class.java)
        workflow?.type?.let {
            if (it.toString() == "TICKETMASTER_PRESENCE") {
                val tmStepConfig = workflow.getStepConfig("login")

                // Each extra is added only when its key is present and its value is non-empty, so
                // a missing key leaves that extra off the Intent.
                tmStepConfig?.extraData?.let { tmData ->
                    val showTickets =
                        if (tmData.containsKey("showTicketsScreen")) tmData["showTicketsScreen"].toString() else ""

                    val igConfigId = if (tmData.containsKey("id")) tmData["id"].toString() else ""

                    val brandingColor =
                        if (tmData.containsKey("brandingColor")) tmData["brandingColor"].toString() else ""

                    if (showTickets?.isNotEmpty() == true) {
                        intent.putExtra(
                            "TM IGNITE show tickets",
                            showTickets
                        )
                    }
                    if (igConfigId.isNotEmpty()) {
                        intent.putExtra(
                            "TM IGNITE config id",
                            igConfigId
                        )
                    }
                    if (brandingColor.isNotEmpty()) {
                        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB, for example
                        // "#1D428A", and throws IllegalArgumentException for a string it cannot
                        // parse.
                        intent.putExtra(
                            "TM IGNITE branding color",
                            Color.parseColor(brandingColor)
                        )
                    }
                    // The feature URL is wrapped in a YCUrl, while the show-tickets and config id
                    // values go in as plain strings.
                    if (!url.isNullOrEmpty()) {
                        intent.putExtra(
                            "TM IGNITE feature url",
                            YCUrl(url)
                        )
                    }
                    // Started without a request code, so the host Activity gets no activity result
                    // for this flow.
                    context.startActivity(intent)
                }

            }
        }

    }

    @Deprecated(message = "Use new Json method")
    fun startTMArcticsLogin(
        androidHostKey: String?,
        displayName: String?,
        isAutoLogin: Boolean?
    ) {
        val context = activityRef ?: return
        val intent = Intent(context, TicketmasterTicketsLauncherActivity::class.java)
        // Always opens the Ticketmaster screen with tickets hidden and the SSO-gate login flag
        // set.
        intent.putExtra("TM IGNITE show tickets", false)
        intent.putExtra("TM IGNITE login from SSO Gate", true)
        context.startActivity(intent)
    }

    /**
     * Web variant: it sets the same two flags as the positional version, plus the config id and a
     * title. A null id or title is put in as a null extra.
     */
    fun startTMArcticsLogin(
        id: String?,
        title: String?
    ) {
        val context = activityRef ?: return
        val intent = Intent(context, TicketmasterTicketsLauncherActivity::class.java)
        intent.putExtra("TM IGNITE show tickets", false)
        intent.putExtra("TM IGNITE login from SSO Gate", true)
        intent.putExtra("TM IGNITE config id", id)
        intent.putExtra("YinzMenuActivity title param", title)
        context.startActivity(intent)
    }

    fun startGigyaLogin(screenSet: String?, flow: String?, feature: String?) {}

    /**
     * Config-based OAuth launch. It passes the workflow, the account type and the feature URL, and
     * leaves the web-SSO flag unset, unlike the data-based overload below.
     */
    private fun launchOAuthWorkflow(
        workflow: SSOConfigData.Workflow?,
        ycUrl: String?,
        authType: AuthenticationType
    ) {
        val context = activityRef ?: return
        val intent = Intent(context, OAuthLaunchingActivity::class.java)
        intent.putExtra("OAuth Login workflow config", workflow)
        intent.putExtra("OAuth Account Type", authType)
        intent.putExtra("OAuth SSO Feature url", ycUrl)
        context.startActivity(intent)
    }

    /**
     * Copies each OAuth parameter from the web data into its own extra and marks the launch as web
     * SSO.
     */
    private fun launchOAuthWorkflow(
        data: YCThirdPartyWebAuthData,
        authType: AuthenticationType
    ) {
        val context = activityRef ?: return
        val intent = Intent(context, OAuthLaunchingActivity::class.java)
        intent.putExtra("OAuth Url", data.authUrl)
        intent.putExtra("OAuth Client Id", data.clientId)
        intent.putExtra("OAuth Scope", data.scope)
        intent.putExtra("OAuth Response Type", data.responseType)
        intent.putExtra("OAuth Redirect URI", data.redirectUri)
        intent.putExtra("OAuth Audience", data.audience)
        intent.putExtra("OAuth State", data.state)
        intent.putExtra("OAuth Tenant ID", data.tenantId)
        intent.putExtra("OAuth Account Type", authType)
        intent.putExtra("OAuth Is Web SSO", true)
        // Headers are attached only when present and non-empty.
        if(!data.headers.isNullOrEmpty()) {
            intent.putExtra("OAuth Headers", data.headers)
        }
        context.startActivity(intent)
    }

    private fun launchGoogleSSO() {
        val context = activityRef!!

        val googleClientId = context.getString(R.string.google_client_id)
        // A blank google_client_id resource switches Google sign-in off, so nothing is built or
        // launched.
        if (googleClientId.isNotBlank()) {
            // setFilterByAuthorizedAccounts(false) offers any Google account on the device, not
            // only accounts that signed in to the app before. The nonce from
            // BelravelAccountManager can be checked against the returned ID token.
            val googleIdOption = GetGoogleIdOption.Builder()
                .setFilterByAuthorizedAccounts(false)
                .setServerClientId(googleClientId)
                .setNonce(BelravelAccountManager.getUUIDForOAuthCodeChallenge())
                .build()

            val googleCredentialManager = GoogleCredentialManager(googleIdOption, context)
            googleCredentialManager.login()
        }
    }

}
