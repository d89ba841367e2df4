package com.dranotix.presencesdk

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.FragmentActivity
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.TMXDeploymentRegion
import com.dranotix.presencesdk.login.PresenceSdkConfigListener
import com.dranotix.presencesdk.login.TmxLoginNotifier
import com.dranotix.tickets.login.PresenceLoginListener
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.ticketssdk.TicketsColors
import com.dranotix.tickets.ticketssdk.TicketsSDKClient
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.dranotix.tickets.util.Log
import com.dranotix.tickets.util.TMTicketsBrandingColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The Presence SDK's entry point as its host activity drives it: setConfig with the team's host key,
 * start the tickets screen in a container, jump to an event or order, log out. It runs on the
 * Tickets SDK (TicketsSDKSingleton with a TicketsSDKClient) over the sign-in SDK (TMAuthentication);
 * login and logout are reported through TmxLoginNotifier, on the main thread.
 */
class PresenceSDK private constructor(context: Context) {

    enum class LoginAccountOption { CREATE_ACCOUNT, FORGOT_PASSWORD }

    enum class EventIdType { event, order }

    private val appContext: Context = context.applicationContext
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val configListeners = CopyOnWriteArrayList<PresenceSdkConfigListener>()
    private var brandingColor: Int? = null
    private var headerColor: Int? = null
    private var ticketColor: Int? = null
    private var loginLauncher: ActivityResultLauncher<android.content.Intent>? = null

    /**
     * The extra button the login screen offers. The sign-in SDK's screen shows both create account
     * and forgot password, so the choice is only kept.
     */
    var loginAccountOption: LoginAccountOption = LoginAccountOption.FORGOT_PASSWORD
        private set

    fun registerConfigListener(listener: PresenceSdkConfigListener) {
        configListeners.addIfAbsent(listener)
    }

    fun unregisterConfigListener(listener: PresenceSdkConfigListener) {
        configListeners.remove(listener)
    }

    fun setLoginAccountOptionButton(option: LoginAccountOption) {
        loginAccountOption = option
    }

    /** Branding, header and ticket colours; the tickets screens read them once the SDK is configured. */
    fun setBrandingColors(brandingColor: Int, headerColor: Int, ticketColor: Int) {
        this.brandingColor = brandingColor
        this.headerColor = headerColor
        this.ticketColor = ticketColor
    }

    /** Signed in to any of the ticketing backends. Reads the stored tokens, so it may block. */
    fun isLoggedIn(): Boolean = loggedInBackends().isNotEmpty()

    private fun loggedInBackends(): List<TMLoginApi.BackendName> {
        val loginApi = TMLoginApi.getInstance(appContext)
        return BACKENDS.filter { loginApi.isLoggedIn(it) }
    }

    /**
     * Sets the SDK up for a team: builds the sign-in client for the host key and the tickets
     * client over it, then tells the config listeners. newAccountManager is taken as given: the
     * tickets screens here always use the new account manager pages.
     */
    fun setConfig(
        consumerKey: String,
        displayName: String,
        newAccountManager: Boolean,
        quickLogin: Boolean,
        autoLogin: Boolean
    ) {
        scope.launch {
            val color = brandingColor
            val failure: String? = try {
                val builder = TMAuthentication.Builder()
                    .apiKey(consumerKey)
                    .clientName(displayName)
                    .modernAccountsQuickLogin(quickLogin)
                    .modernAccountsAutoQuickLogin(autoLogin)
                    .region(TMXDeploymentRegion.US)
                    .environment(TMXDeploymentEnvironment.Production)
                if (color != null) {
                    builder.colors(TMAuthentication.ColorTheme(palette(color, true), palette(color, false)))
                }
                val authentication = builder.build(appContext)
                if (authentication.configuration == null) {
                    "No configuration for this key"
                } else {
                    val clientBuilder = TicketsSDKClient.Builder().authenticationSDKClient(authentication)
                    if (color != null) {
                        clientBuilder.colors(TicketsColors(palette(color, true), palette(color, false)))
                    }
                    TicketsSDKSingleton.setTicketsSdkClient(clientBuilder.build(appContext))
                    brandingColor?.let { TMTicketsBrandingColor.setBrandingColor(appContext, it) }
                    headerColor?.let { TMTicketsBrandingColor.setHeaderColor(appContext, it) }
                    ticketColor?.let { TMTicketsBrandingColor.setTicketColor(appContext, it) }
                    null
                }
            } catch (e: Exception) {
                Log.e(TAG, "setConfig failed", e)
                e.message ?: e.toString()
            }
            for (listener in configListeners) {
                if (failure == null) listener.onPresenceSdkConfigSuccessful()
                else listener.onPresenceSdkConfigFailed(failure)
            }
        }
    }

    private fun palette(color: Int, light: Boolean) = if (light) {
        lightColors(primary = Color(color), primaryVariant = Color(color), secondary = Color(color), onPrimary = Color.White)
    } else {
        darkColors(primary = Color(color), primaryVariant = Color(color), secondary = Color(color), onPrimary = Color.White)
    }

    /**
     * Shows the tickets screen in the activity's container. Signed out, the login screen comes
     * first: a completed login is reported to the listeners (tokens, then members) before the
     * tickets show; a cancelled one is reported as cancelled.
     */
    fun start(activity: FragmentActivity, containerId: Int, loginListener: PresenceLoginListener) {
        TmxLoginNotifier.getInstance().registerLoginListener(loginListener)
        if (isLoggedIn()) {
            showTickets(activity, containerId)
            return
        }
        val intent = TicketsSDKSingleton.getLoginIntent(activity) ?: return
        loginLauncher?.unregister()
        loginLauncher = activity.activityResultRegistry.register(
            LOGIN_REQUEST_KEY, ActivityResultContracts.StartActivityForResult()
        ) { result ->
            loginLauncher?.unregister()
            loginLauncher = null
            if (result.resultCode == Activity.RESULT_OK) {
                onLoggedIn(activity, containerId)
            } else {
                TmxLoginNotifier.getInstance().notifyLoginCancelled(TMLoginApi.BackendName.HOST)
            }
        }
        loginLauncher!!.launch(intent)
    }

    private fun onLoggedIn(activity: FragmentActivity, containerId: Int) {
        scope.launch {
            val tokens = withContext(Dispatchers.IO) {
                loggedInBackends().associateWith { TokenManager.getInstance(appContext).getAccessToken(it) }
            }
            val notifier = TmxLoginNotifier.getInstance()
            tokens.forEach { (backend, token) -> notifier.notifyLoginSuccessful(backend, token) }
            val members = withContext(Dispatchers.IO) {
                TicketsSDKSingleton.getDetails(appContext)
                tokens.keys.mapNotNull { backend ->
                    UserInfoManager.getInstance(appContext).getMemberInfoFromStorage(backend)?.let { backend to it }
                }
            }
            members.forEach { (backend, member) -> notifier.notifyMemberUpdated(backend, member) }
            if (!activity.isFinishing && !activity.isDestroyed) {
                showTickets(activity, containerId)
            }
            notifier.notifyLoginAllCompleted()
        }
    }

    private fun showTickets(activity: FragmentActivity, containerId: Int) {
        val fragment = TicketsSDKSingleton.getEventsFragment(activity) ?: return
        activity.supportFragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .commitAllowingStateLoss()
    }

    fun jumpToOrderOrEvent(context: Context, id: String, idType: EventIdType) {
        TicketsSDKSingleton.jumpToOrderOrEvent(context, id, TicketsSDKSingleton.EventIdType.valueOf(idType.name))
    }

    /** Logs out of every backend, then tells the listeners each backend that was signed in, then all. */
    fun logOut() {
        scope.launch {
            val backends = withContext(Dispatchers.IO) {
                loggedInBackends().also { TicketsSDKSingleton.logout(appContext) }
            }
            val notifier = TmxLoginNotifier.getInstance()
            backends.forEach { notifier.notifyLogoutSuccessful(it) }
            notifier.notifyLogoutAllSuccessful()
        }
    }

    companion object {
        private const val TAG = "PresenceSDK"
        private const val LOGIN_REQUEST_KEY = "presence_sdk_login"
        private val BACKENDS = listOf(
            TMLoginApi.BackendName.HOST,
            TMLoginApi.BackendName.ARCHTICS,
            TMLoginApi.BackendName.MICROFLEX
        )

        @SuppressLint("StaticFieldLeak") // holds the application context only
        @Volatile
        private var instance: PresenceSDK? = null

        @JvmStatic
        fun getPresenceSDK(context: Context): PresenceSDK =
            instance ?: synchronized(this) {
                instance ?: PresenceSDK(context).also { instance = it }
            }
    }
}
