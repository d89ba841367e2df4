/*
 * Manages a connection to Chrome's Custom Tabs service and opens the Google binding start page in
 * a Chrome tab. bind starts the connection through a CustomTabsService, which calls onConnect or
 * onDisconnect back here. The client arriving in onConnect is stored and warmed up. openTab builds
 * the URL from the SDK auth configuration and the locale, then launches it with a session created
 * lazily by getSession. If the connection is not ready yet, the tab still opens, but without a
 * session. unbind releases the service and clears all cached state.
 */
package com.dranotix.tickets.safetix

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsSession
import com.dranotix.tickets.TmxGlobalConstants
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.LocaleHelper

class GoogleSignInClient : CustomTabsConnectionCallback {

    private var context: Context? = null
    private var customTabsClient: CustomTabsClient? = null
    private var customTabsSession: CustomTabsSession? = null
    private var customTabsService: CustomTabsService? = null

    private companion object {

        private const val LOG_TAG = "GoogleSignInClient"
        private const val PACKAGE_NAME = "com.android.chrome"
    }

    fun bind(activity: Activity) {

        Log.i(LOG_TAG, "Binding to activity: ${activity.componentName}")
        context = activity.applicationContext

        // An existing client means the connection is already up, so binding again is skipped.
        if (customTabsClient != null) {
            return
        }

        customTabsService = CustomTabsService(this)
        // The elvis only satisfies nullability, since the property was just assigned.
        CustomTabsClient.bindCustomTabsService(activity, PACKAGE_NAME, customTabsService ?: return)
    }

    fun unbind(activity: Activity) {
        Log.i(LOG_TAG, "Unbinding from activity: ${activity.componentName}")
        // If bind was never called, this returns early and leaves the other fields untouched.
        activity.unbindService(customTabsService ?: return)
        customTabsClient = null
        customTabsSession = null
        customTabsService = null
    }

    override fun onConnect(customTabsClient: CustomTabsClient) {
        Log.i(LOG_TAG, "Connecting to customTabsClient")
        this.customTabsClient = customTabsClient
        // The flags argument is 0 because warmup defines no flags.
        customTabsClient.warmup(0)
    }

    override fun onDisconnect() {
        Log.i(LOG_TAG, "Disconnecting from customTabsClient")
        customTabsClient = null
        // customTabsService is kept, so a later unbind can still release the binding.
        customTabsSession = null
    }

    fun openTab(activity: Activity) {
        // Without authentication or its configuration, no tab is opened and nothing is reported.
        val sdkAuth = TicketsSDKSingleton.getTMAuthentication() ?: return
        val authConfig = sdkAuth.configuration ?: return
        val googleBingingUrl = authConfig.googleStartBindingURL
        var result: String?
        val market = authConfig.googleStartBindingMarket
        var lang = LocaleHelper.getLocaleForWeb(activity.applicationContext)
        val configManager = ConfigManager.getInstance(activity)
        // Only a US host in the Preprod SDK environment uses the hard-coded preprod hosts per
        // region; every other case uses the configured binding URL.
        if (configManager.hostEnvironment == TicketsSDKSingleton.HostEnvironment.US &&
            TmxGlobalConstants.environment == TicketsSDKSingleton.SDKEnvironment.Preprod
        ) {
            if (configManager.isCanada) {
                result = "https://my.tmca.preprod.ticketmaster.net/start-google-binding"
            } else if (configManager.isUS) {
                result = "https://my.tmus.preprod.ticketmaster.net/start-google-binding"
            } else {
                // A non-Canada, non-US preprod configuration gets the preprod host only when the
                // app-check passes, and otherwise falls back to the configured URL.
                result = if (CommonUtils.checkIfLnApp(activity)) {
                    "https://my.lnus.preprod.ticketmaster.net/start-google-binding"
                } else {
                    googleBingingUrl
                }
            }
        } else {
            result = googleBingingUrl
        }
        // For example, base X, locale "en-us" and market M give
        // "X?locale=en-us&market=M&client_platform=android".
        var url = "$result?locale=$lang&market=$market&client_platform=android"
        // Both French locales add lang=fr-ca. For example, "fr-us" keeps locale=fr-us and gets
        // "&lang=fr-ca" appended.
        if (lang.equals("fr-ca", ignoreCase = true) || lang.equals("fr-us", ignoreCase = true)) {
            lang = "fr-ca"
            url = "$url&lang=$lang"
        }
        // getSession may return null, which the builder accepts, giving a tab without navigation
        // monitoring.
        val customTabsIntent = CustomTabsIntent.Builder(getSession())
            .build()
        try {
            val uri = Uri.parse(url)
            // Pinning the intent to Chrome makes the launch throw when Chrome cannot handle it,
            // and the catch shows that error as a toast.
            customTabsIntent.intent.setPackage(PACKAGE_NAME)
            customTabsIntent.launchUrl(activity, uri)
        } catch (e: Exception) {
            Log.e(LOG_TAG, e.toString())
            Toast.makeText(activity, e.message, Toast.LENGTH_LONG).show()
        }
    }

    private fun getSession(): CustomTabsSession? {

        // A session is reused once made, and a new one is created only while a client is
        // connected. When there is no client, the stored session is also set to null.
        customTabsSession = when (customTabsClient) {
            null -> null
            else -> customTabsSession ?: customTabsClient?.newSession(CustomTabsEventMonitor())
        }
        return customTabsSession
    }
}
