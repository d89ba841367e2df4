package com.dranotix.tickets.ticketssdk

import android.content.Context
import android.content.Intent
import androidx.compose.ui.graphics.toArgb
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.TMMemberInfo
import com.dranotix.authenticationsdk.ui.theme.TicketsTheme
import com.dranotix.tickets.AppObserver
import com.dranotix.tickets.TmxConstants
import com.dranotix.tickets.di.TicketsSdkKoinComponent
import com.dranotix.tickets.di.TicketsSdkKoinContext
import com.dranotix.tickets.eventanalytic.TmxProxyAnalyticsApi
import com.dranotix.tickets.eventlist.EventsContainerFragment
import com.dranotix.tickets.network.monitoring.TMTicketsNetworkConnectivity
import com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge.ApigeeSetter
import com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge.ConfigurationAbstractFactory
import com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge.ConfigurationSetter
import com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge.LogoutInteractor
import com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge.UserInfoUpdaterWithSingleton
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.TMTicketsBrandingColor
import com.dranotix.tickets.util.TMTicketsTheme
import com.dranotix.tickets.util.TMTicketsThemeUtil
import com.dranotix.tickets.util.addObserverOnMainThread
import kotlinx.coroutines.runBlocking

/**
 * Client Interface for Tickets SDK
 * It provides initial Builder to create this instance.
 *
 * Example of really basic Tickets SDK client creation
 * 1. Create Authentication SDK client
 * val authSDKClient = TMAuthentication.AuthenticationBuilder().setEnvironment(environmentData).build(context)
 * 2. To create Tickets SDK client
 * val ticketsSDKClient = TicketsSDKClient.Builder()
 *      .authenticationSDKClient(authSDKClient)
 *      .build(context)
 */
class TicketsSDKClient constructor(builder: Builder) : TicketsSdkKoinComponent() {
    internal val tmAuthentication: TMAuthentication? = builder.tmAuthentication
    internal val colors: TicketsColors = builder.colors
    internal val tmTicketsTheme: TMTicketsTheme = builder.tmTicketsTheme

    init {
        verifyClientState()
        setAppObserver()
        setEventsFileName()
    }

    /**
     * 1. verify that authentication sdk client is set
     * 2. set tickets theme colors
     */
    private fun verifyClientState() {
        setTimber()
        // Fails construction with IllegalStateException, so a client built without
        // authenticationSDKClient never exists; the no-arg constructor always fails here.
        check(tmAuthentication != null) {
            "TMAuthentication cannot be null"
        }
        TicketsTheme.customColors = colors
    }

    private fun setTimber() {
    }

    private fun setAppObserver() {
        AppObserver().addObserverOnMainThread()
    }

    private fun setNetworkObserver(context: Context) {
        TMTicketsNetworkConnectivity.getNetworkMonitoringLifeCycleObserver(context)
            .addObserverOnMainThread()
    }

    /**
     * Writes a global shared value, so the last client built decides the file name for every
     * client.
     */
    private fun setEventsFileName() {
        // Events: EVENTLIST_SER_FILENAME is having static type,
        //  so it is same for all the client Ticket SDK Client.
        //  to make it constant for only this clients we need to append the API key in object savings.
        TmxConstants.Events.EVENTLIST_SER_FILENAME = "${tmAuthentication?.apiKey}_events.ser"
    }

    /**
     * Tickets SDK updates the branding color utility with custom colors
     * If you don't override colors it will use the dark or light Colors primary from the theme.
     * If you don't override tickets and header color default will be set to branding color.
     * Also remember to set theme to the Tickets to see appropriate color e.g TMTicketsTheme.LIGHT or TMTicketsTheme.DARK
     */
    fun setBrandingColors(
        context: Context,
        brandingColor: Int? = null,
        headerColor: Int? = null,
        ticketColor: Int? = null
    ) {
        // Any color argument left null falls back to the primary of the theme given to the
        // builder, not of a theme set later through setThemeColor.
        val defaultColor: Int = getPrimaryColorFromColors(tmTicketsTheme)

        TMTicketsBrandingColor.setBrandingColor(context, brandingColor ?: defaultColor)
        TMTicketsBrandingColor.setHeaderColor(context, headerColor ?: defaultColor)
        TMTicketsBrandingColor.setTicketColor(context, ticketColor ?: defaultColor)
    }

    /**
     * Tickets SDK updates the a utility for TicketsTheme, to apply the theme together with branding color in tickets fragment
     * it allows to change the theme.
     */
    fun setThemeColor(
        context: Context,
        ticketsTheme: TMTicketsTheme = tmTicketsTheme
    ) {
        TMTicketsThemeUtil.setTheme(context, ticketsTheme)
    }

    /**
     * Every theme other than LIGHT reads the dark palette.
     */
    fun getPrimaryColorFromColors(tmTicketsTheme: TMTicketsTheme): Int =
        if (tmTicketsTheme == TMTicketsTheme.LIGHT) {
            colors.lightColors.primary.toArgb()
        } else {
            colors.darkColors.primary.toArgb()
        }

    /**
     * Returns null when there is no authentication client or it has no configuration, so callers
     * must handle a missing intent.
     */
    fun login(activity: FragmentActivity): Intent? =
        tmAuthentication?.takeIf { it.configuration != null }?.getLoginIntent(activity)

    /**
     * @param context is used to instantiate the instance to only clear the things in library
     * @param logoutInteractor is the interface provided by library used to remove library specific user objects
     */
    fun logout(context: Context, logoutInteractor: LogoutInteractor, listener: (() -> Unit)? = null) {
        // Blocks the calling thread until the logout steps finish, so calling it on the main
        // thread can stall the UI.
        runBlocking {
            // Authentication logout runs before library-specific cleanup, and the listener fires
            // only after both.
            tmAuthentication?.logout(context)
            logoutInteractor.logout()
            listener?.invoke()
        }
    }

    fun getEventsFragment(): Fragment =
        EventsContainerFragment.newInstance()

    /**
     * Returns null when no member details are found for the id, rather than an unfiltered
     * fragment.
     */
    fun getEventsFragmentByMemberId(context: Context, memberId: String): Fragment? =
        getDetailsByMemberId(context, memberId)?.run {
            EventsContainerFragment.newInstance(this)
        }

    fun getDetails(context: Context): TMMemberInfo? =
        tmAuthentication?.let {
            UserInfoUpdaterWithSingleton(context)
                .getUserInfoUpdater()
                .updateUserInfo(it)
        }

    /**
     * An empty member id is the default when no id is passed.
     */
    fun getDetailsByMemberId(context: Context, memberId: String = ""): TMMemberInfo? =
        tmAuthentication?.let {
            UserInfoUpdaterWithSingleton(context)
                .getUserInfoUpdater()
                .updateUserInfoByMemberId(it, memberId)
        }

    constructor(): this(Builder())

    /**
     * Optional builder class.
     * It should be flexible enough to allow the Builder to take parameters that can
     * be optionally passed into the Builder.
     * clients will have minimal setting to build client and have most of the things by default.
     */
    class Builder {
        internal var colors: TicketsColors = TicketsColors()
        internal var tmTicketsTheme: TMTicketsTheme = TMTicketsTheme.LIGHT
        internal var tmAuthentication: TMAuthentication? = null

        constructor()
        // Copies only the authentication client; colors and theme go back to their defaults.
        constructor(ticketsSDKClient: TicketsSDKClient) {
            tmAuthentication = ticketsSDKClient.tmAuthentication
        }

        fun authenticationSDKClient(tmAuthentication: TMAuthentication): Builder = apply { this.tmAuthentication = tmAuthentication }

        fun colors(ticketsColors: TicketsColors): Builder = apply { this.colors = ticketsColors }

        fun theme(tmTicketsTheme: TMTicketsTheme): Builder = apply { this.tmTicketsTheme = tmTicketsTheme }

        fun build(context: Context): TicketsSDKClient {
            /**
             * Koin dependency injection for SDK (see TicketsSdkKoinContext class)
             */
            loadKoinModules(context)
            // Old-SDK singletons are filled only when an authentication client with a
            // configuration is set; without one, build skips them and the constructor check still
            // rejects a null client.
            tmAuthentication?.configuration?.run {
                setDataOnOldSdkSingletons(context, this, tmAuthentication!!)
            }
            // Branding, theme and network observer need a built client because the default
            // branding color comes from its colors and theme.
            return TicketsSDKClient(this).apply {
                setBrandingColors(context)
                setThemeColor(context)
                setNetworkObserver(context)
            }
        }

        private fun loadKoinModules(context: Context) {
            TicketsSdkKoinContext.loadModules(context)
        }

        private fun setDataOnOldSdkSingletons(
            context: Context,
            config: TMApigeeConfig,
            authSdk: TMAuthentication
        ) {

            setConfigurationOnOldSdk(context, config, authSdk)
            TmxProxyAnalyticsApi.getInstance(context).setApiKey(
                authSdk.apiKey)
            // Secure entry clock syncs only after the configuration and API key are set on the old
            // SDK.
            CommonUtils.getSecureEntryClock(context).syncTime()
        }

        private fun setConfigurationOnOldSdk(
            context: Context,
            config: TMApigeeConfig,
            authSdk: TMAuthentication
        ) {
            val configurationFactory: ConfigurationSetter = ConfigurationAbstractFactory.OldConfigurationFactory()
                .createConfigurationFactory()

            // Passes the application context so the long-lived configurator does not hold an
            // activity.
            val applicationContext: Context = context.applicationContext

            configurationFactory.getConfigurator(applicationContext)
                .setConfiguration(
                    ApigeeSetter.ApigeeConfigurationData(
                        config,
                        authSdk.clientName,
                        authSdk.apiKey
                    )
                )
        }

    }
}
