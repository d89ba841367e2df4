/*
 * Sets up an authentication SDK session from a stored configuration and launch extras, then turns
 * the resulting tokens into login or logout events for the rest of the app. onCreate picks the
 * configuration, setUpYCConfig copies the extras into fields and may log out a session tied to
 * another host key, and setupAuthenticationSDK builds TMAuthentication asynchronously. A
 * successful build fills tokenMap and, when a token exists, reaches the onLoginSuccessful hook
 * through fetchMemberInfo. Subclasses override the empty hooks and call postLoginEvent,
 * endSSOGateLogin or endPresenceGate, which post RxBus events and usually finish the activity.
 */
package com.belravel.integrations.ticketmaster.activity

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.lifecycleScope
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.TMXDeploymentRegion
import com.dranotix.pres.sdk.v1.R
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.belravel.common.android.application.BaseApplication
import com.belravel.common.android.bus.events.TMSSOLoginEvent
import com.belravel.common.android.bus.events.TMSSOLogoutEvent
import com.belravel.common.android.bus.events.ThirdPartyWebLoginEvent
import com.belravel.common.android.bus.events.TicketMasterLogOutEvent
import com.belravel.common.android.model.WebSSOAuthObject
import com.belravel.common.android.model.WorkflowType
import com.belravel.common.android.thirdparty.TicketingProviderType
import com.belravel.common.android.thirdparty.YinzThirdPartyIntegrationManager
import com.belravel.common.android.ui.menu.YinzMenuActivity
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.Popup
import com.belravel.common.android.util.RxBus
import com.belravel.common.android.util.YCUrl
import com.belravel.common.integration.util.URLResolver
import com.belravel.integrations.ticketmaster.TMConfigManager
import com.belravel.integrations.ticketmaster.data.TMConfiguration
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Most methods dereference config with !!, so they must only run after onCreate has resolved a
 * non-null configuration.
 */
open class TicketmasterIgniteBaseActivity : YinzMenuActivity() {
    private val TAG: String = TicketmasterIgniteBaseActivity::class.java.simpleName
    /**
     * Stays null if no configuration is found, in which case onCreate finishes before any setup
     * runs.
     */
    protected var config: TMConfiguration? = null
    protected var presenceGate: Boolean = false
    protected var ssoGateLogin: Boolean = false
    protected var eventId: String? = null
    protected var orderId: String? = null
    /**
     * The -1 default is always replaced in setUpYCConfig, either by the launch extra or by the
     * configuration's colour.
     */
    protected var brandingColor: Int = -1
    /**
     * Assigned inside the builder callback and null when the build fails, which is why logout uses
     * a safe call.
     */
    internal var authentication: TMAuthentication? = null
    /**
     * Filled with putAll, so entries are added or replaced; endSSOGateLogin and onLogoutSuccessful
     * read the ARCHTICS entry before the HOST one.
     */
    internal val tokenMap: MutableMap<AuthSource, String> =
        LinkedHashMap<AuthSource, String>()
    private var urlString: String? = null
    private var ycUrl: YCUrl? = null
    private var featureId: String? = null
    private var isEmbeddedMode: Boolean = false
    /**
     * When false, postLoginEvent may finish the activity right after posting its login event.
     */
    private var showTicketsScreen: Boolean = true
    private var deploymentRegion: TMXDeploymentRegion = TMXDeploymentRegion.US

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_ticketmaster_launcher)

        // An explicit config id wins over the default; either lookup can give null, which the
        // check below handles.
        config = if (intent.hasExtra(EXTRA_CONFIG_ID)) {
            TMConfigManager.getInstance().getConfigForID(intent.getStringExtra(EXTRA_CONFIG_ID))
        } else {
            TMConfigManager.getInstance().getDefaultConfiguration()
        }

        if (config == null) {
            DLog.v(TAG, "BACKEND NEEDS TO SET UP CONFIGS OR SERVER IS DOWN!!!")
            finish()
        } else {
            setUpYCConfig()
        }
    }

    override fun onDestroy() {
        Log.d(TAG, "On destroy ")
        super.onDestroy()
    }


    /**
     * Each field keeps its declared default unless its extra is present, so a partial intent is
     * allowed.
     */
    protected open fun setUpYCConfig() {
        if (intent.hasExtra(GATE_FEATURE_ONLY)) {
            presenceGate = intent.getBooleanExtra(GATE_FEATURE_ONLY, false)
            DLog.v(TAG, "Login existing user : " + presenceGate)
        }
        if (intent.hasExtra(PRESENCE_GATE_URL_STRING)) {
            urlString = intent.getStringExtra(PRESENCE_GATE_URL_STRING)
            DLog.v(TAG, "Presence Gate url string : " + urlString)
        }
        if (intent.hasExtra(EXTRA_FEATURE_URL)) {
            // API 33 and later use the typed overload; older versions fall back to the untyped
            // call with a cast.
            ycUrl = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    EXTRA_FEATURE_URL,
                    YCUrl::class.java
                )
            } else {
                intent.getSerializableExtra(EXTRA_FEATURE_URL) as YCUrl?
            }
            if (ycUrl != null) {
                DLog.v(TAG, "Found feature ycurl : " + ycUrl!!.toStringUrl())
            }
        }
        if (intent.hasExtra(EXTRA_TM_SSO_EMBEDDED_MODE)) {
            isEmbeddedMode = intent.getBooleanExtra(EXTRA_TM_SSO_EMBEDDED_MODE, false)
        }
        if (intent.hasExtra(EXTRA_FEATURE_ID)) {
            featureId = intent.getStringExtra(EXTRA_FEATURE_ID)
        }
        if (intent.hasExtra(EXTRA_SHOW_TICKETS)) {
            showTicketsScreen = intent.getBooleanExtra(EXTRA_SHOW_TICKETS, true)
        }
        if (intent.hasExtra(EXTRA_EVENT_ID)) {
            eventId = intent.getStringExtra(EXTRA_EVENT_ID)
        }
        if (intent.hasExtra(EXTRA_ORDER_ID)) {
            orderId = intent.getStringExtra(EXTRA_ORDER_ID)
        }

        if (intent.hasExtra(EXTRA_SSO_GATE_LOGIN)) {
            // The flag becomes true whenever the extra is present, whatever boolean it carries.
            ssoGateLogin = intent.hasExtra(EXTRA_SSO_GATE_LOGIN)
        }
        // The configuration's colour is used both when the extra is missing and as the extra's
        // default value.
        brandingColor = if (intent.hasExtra(EXTRA_BRANDING_COLOR)) {
            intent.getIntExtra(EXTRA_BRANDING_COLOR, config!!.brandingColorInt)
        } else config!!.brandingColorInt

        // Every region other than UK maps to US.
        val deploymentRegion = config!!.getDeploymentRegion()
        if (deploymentRegion == TMConfiguration.TMDeploymentRegion.UK) {
            this.deploymentRegion = TMXDeploymentRegion.UK
        } else {
            this.deploymentRegion = TMXDeploymentRegion.US
        }
        // The host key saved here is what the next launch compares against to detect a change of
        // account setup.
        val preferences = getSharedPreferences(TM_SSO_PREFERENCES_FILE_NAME, MODE_PRIVATE)
        val prefsEditor = preferences.edit()
        val existingConsumerKey = preferences.getString(PRESENCE_CONSUMER_KEY, null)
        val newConsumerKey = config!!.getHostKeys().getAndroidHostKey()

        // A session stored under a different host key is dropped before the new one is set up
        if (presenceGate && !TextUtils.isEmpty(existingConsumerKey) &&
            existingConsumerKey != newConsumerKey
        ) {
            // Example: stored key "a", new key "b", presenceGate true and a token present gives a
            // logout; it runs in a coroutine, so it may finish after setupAuthenticationSDK below
            // has started.
            lifecycleScope.launch {
                if (isLoggedInSync())
                    logout()
            }

        }
        // The key is overwritten on every launch, even when presenceGate is false, and apply
        // writes it asynchronously.
        prefsEditor.putString(PRESENCE_CONSUMER_KEY, newConsumerKey).apply()
        setupAuthenticationSDK()
    }


    /**
     * A null result means the SDK could not be configured and shows the error popup; a non-null
     * one runs the suspending success handler in a new coroutine.
     */
    protected fun setupAuthenticationSDK() {
        lifecycleScope.launch {
            getTMAuthenticationBuilder().build(this@TicketmasterIgniteBaseActivity) { tmAuthentication ->
                authentication = tmAuthentication
                if (tmAuthentication == null) {
                    handleUnsuccessfulConfiguration()
                } else {
                    lifecycleScope.launch {
                        handleSuccessfulConfiguration()
                    }
                }
            }
        }
    }

    /**
     * The environment is fixed to Production; the API key, client name and quick-login flags all
     * come from the configuration.
     */
    private fun getTMAuthenticationBuilder(): TMAuthentication.Builder {
        val colorTheme = createTMAuthenticationColors(brandingColor)

        return TMAuthentication.Builder()
            .apiKey(config!!.getHostKeys().getAndroidHostKey())
            .clientName(config!!.getTeamDisplayName())
            .colors(colorTheme)
            .modernAccountsQuickLogin((config!!.isQuickLogin()))
            .modernAccountsAutoQuickLogin(config!!.isAutoLogin())
            .region(deploymentRegion)
            .environment(TMXDeploymentEnvironment.Production)

    }

    /**
     * One colour fills primary, variant and secondary in both light and dark palettes, with white
     * used for content on primary.
     */
    private fun createTMAuthenticationColors(primaryColor: Int): TMAuthentication.ColorTheme {
        val light = lightColors(
            primary = Color(primaryColor),
            primaryVariant = Color(primaryColor),
            secondary = Color(primaryColor),
            onPrimary = Color.White
        )

        val dark = darkColors(
            primary = Color(primaryColor),
            primaryVariant = Color(primaryColor),
            secondary = Color(primaryColor),
            onPrimary = Color.White
        )
        return TMAuthentication.ColorTheme(light, dark)
    }

    /**
     * Only sources that return a non-null token get an entry, so the result is empty when nobody
     * is signed in; the local map shadows the field of the same name.
     */
    internal suspend fun validateAuthToken(authentication: TMAuthentication): Map<AuthSource, String> {
        val tokenMap = mutableMapOf<AuthSource, String>()
        for (authSource in AuthSource.values()) {
            authentication.getToken(authSource)?.let { tokenMap[authSource] = it }
        }
        return tokenMap
    }


    /**
     * Relies on authentication being set, which the builder callback guarantees on this path.
     */
    protected open suspend fun handleSuccessfulConfiguration() {

        tokenMap.putAll(validateAuthToken(authentication!!))
        // The login check queries TicketsSDKSingleton's authentication, not the instance stored in
        // this activity.
        if (isLoggedInSync()) {
            lifecycleScope.launch {
                fetchMemberInfo()
            }
        }
    }

     /**
      * onLoginSuccessful runs in GlobalScope on the default dispatcher, off the main thread and
      * not cancelled when the activity is destroyed.
      */
     internal open suspend fun fetchMemberInfo() {
        DLog.v(TAG, "fetch member info")
            GlobalScope.launch {
                onLoginSuccessful()
            }
    }


    /**
     * The popup's single button finishes the activity.
     */
    protected open fun handleUnsuccessfulConfiguration() {
        Popup.actionPopup(
            this,
            getString(R.string.tm_ignite_config_error_title),
            getString(R.string.tm_ignite_config_error_message),
            { finish() },
            getString(R.string.tm_ignite_ok)
        )
    }



    /**
     * Example: SSO login on, no ARCHTICS token, tickets screen hidden and a HOST token present
     * posts TMSSOLoginEvent with the HOST token and true; with no event or order id the activity
     * then finishes.
     */
    protected fun postLoginEvent() {
        lifecycleScope.launch() {

            if (!config!!.isLogInToSSO) {
                jumpToTMEventOrOrder()
            } else {
                DLog.v(TAG, "login user into SSO")

               // An ARCHTICS token always takes priority; a HOST token is only posted when the
               // tickets screen is hidden.
               var archticsToken = authentication?.getToken(AuthSource.ARCHTICS)
                if (TextUtils.isEmpty(archticsToken)) {
                    if (!showTicketsScreen) {
                        var hostToken = authentication?.getToken(AuthSource.HOST)
                        if (!TextUtils.isEmpty(hostToken)) {
                            var localAtt = authentication?.getToken(AuthSource.HOST)
                            RxBus.getInstance()
                                .post(
                                    TMSSOLoginEvent(
                                        localAtt, ycUrl,
                                        isEmbeddedMode, true, featureId
                                    )
                                )
                        }
                    }
                } else {
                    var localAtt = authentication?.getToken(AuthSource.ARCHTICS)
                    RxBus.getInstance()
                        .post(
                            TMSSOLoginEvent(
                                localAtt,
                                ycUrl, isEmbeddedMode, false, featureId
                            )
                        )
                }

                // The activity closes only when there is nothing to open and no tickets screen to
                // show; otherwise the subclass hook decides.
                if (TextUtils.isEmpty(eventId) && TextUtils.isEmpty(orderId)) {
                    if (!showTicketsScreen) {
                        finish()
                    }
                } else {
                    jumpToTMEventOrOrder()
                }
            }
        }

    }

    /**
     * Empty by default; subclasses open the event or order screen here.
     */
    protected open fun jumpToTMEventOrOrder() {

    }

    /**
     * Posts at most one web login event, ARCHTICS before HOST, and finishes the activity even when
     * neither token exists.
     */
    protected fun endSSOGateLogin() {
        if (tokenMap.containsKey(AuthSource.ARCHTICS) &&
            (!TextUtils.isEmpty(tokenMap[AuthSource.ARCHTICS]))
        ) {
            RxBus.getInstance()
                .post(
                    ThirdPartyWebLoginEvent(
                        WebSSOAuthObject(
                            WorkflowType.TICKETMASTER_PRESENCE,
                            tokenMap[AuthSource.ARCHTICS]
                        )
                    )
                )

        } else if (tokenMap.containsKey(AuthSource.HOST) &&
            (!TextUtils.isEmpty(tokenMap[AuthSource.HOST]))
        ) {
            RxBus.getInstance()
                .post(
                    ThirdPartyWebLoginEvent(
                        WebSSOAuthObject(
                            WorkflowType.TICKETMASTER_PRESENCE,
                            tokenMap[AuthSource.HOST]
                        )
                    )
                )

        }

        finish()
    }

    /**
     * With no URL string the activity stays open and nothing is launched.
     */
    protected fun endPresenceGate() {
        if (!TextUtils.isEmpty(urlString)) {
            BaseApplication.urlResolver
                .intentForUrl(urlString, this, URLResolver.LaunchType.PUSH_TOP)
            finish()
        }
    }

    internal open fun onLoginSuccessful() {

    }


    /**
     * Listeners are told the provider is signed out only after the SDK logout call returns.
     */
    protected open fun logout() {
        lifecycleScope.launch {
            authentication?.logout(this@TicketmasterIgniteBaseActivity)
            YinzThirdPartyIntegrationManager.notifyTicketingListeners(
                TicketingProviderType.TICKETMASTER,
                false,
                null,
                null,
                null,
                null,
                null,
                null
            )
        }
    }

    /**
     * TMSSOLogoutEvent is posted only when SSO login is configured and an ARCHTICS token was
     * recorded; the token refresh is launched asynchronously, so TicketMasterLogOutEvent goes out
     * before it completes.
     */
    protected open fun onLogoutSuccessful() {

        if (config!!.isLogInToSSO &&
            tokenMap.containsKey(AuthSource.ARCHTICS) &&
            !TextUtils.isEmpty(tokenMap[AuthSource.ARCHTICS])
        ) {
            RxBus.getInstance()
                .post(TMSSOLogoutEvent())
            Log.d(TAG, "User logged out of TM Backend: " + AuthSource.ARCHTICS)
        }

        lifecycleScope.launch {
            tokenMap.putAll(validateAuthToken(authentication!!))
        }

        RxBus.getInstance()
            .post(TicketMasterLogOutEvent())
    }

    /**
     * runBlocking holds the calling thread, which may be the main thread, until every token source
     * has been checked.
     */
    protected fun isLoggedInSync(): Boolean {
        var isLoggedIn = false
        runBlocking {
            isLoggedIn = isLoggedIn()
        }
        return isLoggedIn

    }

    /**
     * Returns true at the first non-blank token and false when the singleton holds no
     * authentication.
     */
    private suspend fun isLoggedIn(): Boolean {
        val tmAuthentication = TicketsSDKSingleton.getTMAuthentication() ?: return false
        for (source in AuthSource.values()) {
            val token = tmAuthentication.getToken(source)
            if (!token.isNullOrBlank()) {
                return true
            }
        }
        return false
    }



    /**
     * Intent extra keys read in setUpYCConfig; PRESENCE_CONSUMER_KEY also names the stored host
     * key inside the private preferences file.
     */
    companion object {
        const val EXTRA_EVENT_ID = "TM IGNITE event id"
        const val EXTRA_BRANDING_COLOR = "TM IGNITE branding color"
        const val EXTRA_TM_SSO_EMBEDDED_MODE = "TM IGNITE feature embedded"
        const val EXTRA_FEATURE_URL = "TM IGNITE feature url"
        const val EXTRA_ATTRACTION_ID = "TM IGNITE attraction id"
        const val EXTRA_VENUE_ID = "TM IGNITE venue id"
        const val EXTRA_ORDER_ID = "TM IGNITE order id"
        const val EXTRA_FEATURE_ID = "TM IGNITE feature id"
        const val EXTRA_CONFIG_ID = "TM IGNITE config id"
        const val GATE_FEATURE_ONLY = "TM IGNITE gate extra"
        const val PRESENCE_GATE_URL_STRING = "TM IGNITE url string"
        const val EXTRA_SHOW_TICKETS = "TM IGNITE show tickets"
        const val EXTRA_SSO_GATE_LOGIN = "TM IGNITE login from SSO Gate"
        private const val TM_SSO_PREFERENCES_FILE_NAME = "TM IGNITE pref file name"
        const val PRESENCE_CONSUMER_KEY = "TM IGNITE consumer key"

    }
}
