/*
 * Hosts the tickets SDK screen and drives sign-in, module setup and analytics around it.
 * setUpYCConfig installs a module delegate when the config lists modules, before the base
 * configuration runs. After a successful configuration, the screen registers an analytics observer
 * and publishes a single-colour branded tickets client through the SDK singleton. It then either
 * shows the events fragment, when tokens exist, or starts the SDK login flow through
 * resultLauncher. Login and logout callbacks route to gate handling, SSO linking or a specific
 * event or order. Logout tears the fragment down and reopens login.
 */
package com.belravel.integrations.ticketmaster.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope

import com.squareup.picasso.Picasso
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.tickets.EventOrders
import com.dranotix.tickets.TicketsModuleDelegate
import com.dranotix.tickets.event_tickets.DirectionsModule
import com.dranotix.tickets.event_tickets.ModuleBase
import com.dranotix.tickets.event_tickets.MoreTicketActionsModule
import com.dranotix.tickets.event_tickets.NAMWebPageSettings
import com.dranotix.tickets.event_tickets.SeatUpgradesModule
import com.dranotix.tickets.event_tickets.TicketsSDKModule
import com.dranotix.tickets.eventanalytic.UserAnalyticsDelegate
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.ticketssdk.TicketsColors
import com.dranotix.tickets.ticketssdk.TicketsSDKClient
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.dranotix.tickets.util.TMTicketsBrandingColor
import com.dranotix.tickets.venuenext.VenueNextModule
import com.belravel.common.android.analytics.AnalyticsManager
import com.belravel.common.android.application.BaseApplication
import com.belravel.common.android.bus.events.TMSSOLogoutEvent
import com.belravel.common.android.thirdparty.TicketingProviderType
import com.belravel.common.android.thirdparty.YinzThirdPartyIntegrationManager
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.RxBus
import com.belravel.common.integration.util.URLResolver
import com.belravel.integrations.ticketmaster.TMConfigManager
import com.belravel.integrations.ticketmaster.analytics.events.ticketing.AnalyticsEventTMPresenceTicketScreenShown
import com.belravel.integrations.ticketmaster.data.TMModule
import com.belravel.integrations.ticketmaster.listeners.TMIgniteAnalyticsObserver

import kotlinx.coroutines.launch

class TicketmasterTicketsLauncherActivity : TicketmasterIgniteBaseActivity() {
    private val TAG = TicketmasterTicketsLauncherActivity::class.simpleName
    /**
     * One shared instance, so the removeObserver call in onDestroy matches the observeForever
     * registration in configureAnalyticsReceiver.
     */
    private val observer = TMIgniteAnalyticsObserver()


    /**
     * Registered as a property initializer because AndroidX requires registerForActivityResult
     * before the activity is started. Result codes other than OK and CANCELED are ignored.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            when(result.resultCode) {
                AppCompatActivity.RESULT_OK -> {
                    // The closure runs as a coroutine in lifecycleScope, so it is cancelled if the
                    // activity is destroyed first.
                    lifecycleScope.launch(
                        block = TicketmasterTicketsLauncherActivityResultLauncherClosure1x1(this@TicketmasterTicketsLauncherActivity)
                    )
                }
                AppCompatActivity.RESULT_CANCELED -> {
                    // The user backed out of the SDK login, so there is no ticket view to show and
                    // the screen closes.
                    finish()
                }
            }
    }

    override fun onDestroy() {
        Log.d(TAG, "Inside onDestroy ")
        DLog.v(TAG, "Destroying Analytics observer")
        // observeForever is not tied to the lifecycle, so without this removal the observer would
        // keep receiving SDK analytics after the activity is gone.
        UserAnalyticsDelegate.handler.getLiveData().removeObserver(observer)
        super.onDestroy()
    }

    override fun setUpYCConfig() {
        DLog.v(TAG, "Setting up TM Configs")

        // config must already be loaded when this runs, as the assertion shows. With an empty
        // module list no delegate is installed here.
        if (config!!.modules.size > 0) {
            // we have modules to show, before opening up the tickets view,
            // set our module delegate, which fetches our modules that we have defined
            setUpModules()
        }

        super.setUpYCConfig()
    }

    override suspend fun handleSuccessfulConfiguration() {
        super.handleSuccessfulConfiguration()

        // Observer to detect analytics events
        Log.d(TAG, "Inside onConfigSuccessful, but not really...")
        // Registered before the tickets client is built, so analytics from the first SDK screen
        // reach the observer.
        configureAnalyticsReceiver()

        // Send the authentication singleton through to the tickets builder, so
        // we have access to the user's sign in info
        setupTicketsSDKClient(authentication!!)
    }

    private fun setupTicketsSDKClient(authentication: TMAuthentication) {
        DLog.v(TAG, "Requesting Tickets builder")

        // Build the tickets client with the user's authentication and our branding colors
        val ticketsClient = TicketsSDKClient.Builder()
            .authenticationSDKClient(authentication)
            .colors(createTicketsColors(brandingColor))
            .build(this)

        // Later calls such as getEventsFragment, getLoginIntent, jumpToOrderOrEvent and logout all
        // go through this singleton, so the client must be set first.
        TicketsSDKSingleton.setTicketsSdkClient(ticketsClient)

        // The one branding colour is applied to branding, ticket and header alike.
        TMTicketsBrandingColor.setBrandingColor(this, brandingColor);
        TMTicketsBrandingColor.setTicketColor(this, brandingColor);
        TMTicketsBrandingColor.setHeaderColor(this, brandingColor);


        // Stored tokens let the fragment show at once. With none, the SDK login intent runs
        // through resultLauncher, whose OK branch continues the flow.
        if (tokenMap.isNotEmpty()) {
            launchTicketsView()
        } else {
            resultLauncher.launch(TicketsSDKSingleton.getLoginIntent(this@TicketmasterTicketsLauncherActivity)!!)
        }
    }

    /**
     * Maps one ARGB int onto primary, primaryVariant and secondary of both palettes, so light and
     * dark mode look identical. For example, 0xFF0055A4 becomes Color(0xFF0055A4) in all six
     * slots.
     */
    private fun createTicketsColors(color: Int) : TicketsColors {
        return TicketsColors(
            lightColors(
                primary = Color(color),//Light Mode Primary Color
                primaryVariant = Color(color),//Light Mode Accent Color
                secondary = Color(color)//Light Mode Secondary Color
            ),
            darkColors(
                primary = Color(color),//Dark Mode Primary Color
                primaryVariant = Color(color),//Dark Mode Accent Color
                secondary = Color(color)//Dark Mode Secondary Color
            )
        )
    }

    fun launchTicketsView() {
        DLog.v(TAG, "Launching Tickets fragment")
        // A null fragment leaves the container untouched.
        val eventsFragment: Fragment? = TicketsSDKSingleton.getEventsFragment(this)
        if (eventsFragment != null) {
            // replace rather than add, so a repeat call swaps the fragment instead of stacking a
            // second copy.
            supportFragmentManager
                .beginTransaction()
                .replace(com.dranotix.pres.sdk.v1.R.id.ticketmaster_fragment_container, eventsFragment)
                .commit()
        }
    }

    private fun setUpModules() {
        DLog.v(TAG, "Setting up pre-built modules")

        // Set the module delegate to pass on any features / modules to the tickets fragment
        TicketsSDKSingleton.setModuleDelegate(object : TicketsModuleDelegate() {
            // Loads all tickets views. If you need custom tickets views, they must be defined here.
            override fun getCustomModulesLiveData(order: Order): LiveData<List<TicketsSDKModule>> {
                // The delegate is asked per order and builds a fresh list each time. The list is
                // complete before it is assigned, so observers get a single emission.
                val moduleData = MutableLiveData<List<TicketsSDKModule>>()

                val modulesToUse = ArrayList<TicketsSDKModule>()

                // Add modules specific to this order which is passed as a parameter to this delegate
                for (module in config!!.modules) {
                    // Modules are added in config order. Type strings the enum does not map fall
                    // through to else and add nothing.
                    when (TMModule.Module.moduleFromString(module.type)) {
                        TMModule.Module.CONCESSIONS -> {
                            // Concessions are skipped silently unless a vnInstance is configured.
                            if (!TextUtils.isEmpty(TMConfigManager.getInstance().vnInstance)) {
                                val vnInstance = TMConfigManager.getInstance().vnInstance
                                modulesToUse.add(
                                    VenueNextModule.Builder(vnInstance).build().createVenueNextView(
                                        this@TicketmasterTicketsLauncherActivity,
                                        null,
                                        null,
                                        TicketmasterTicketsLauncherActivitySetUpModulesGetCustomModulesLiveDataClosure1x1(module, this@TicketmasterTicketsLauncherActivity)
                                    )


                                )
                            }
                        }

                        TMModule.Module.SEAT_UPGRADES -> {
                            // The event source comes from the first ticket. An order with no
                            // tickets passes null to the web page settings.
                            var eventSource: EventSource? = null
                            if (order.tickets.isNotEmpty()) {
                                eventSource = order.tickets[0].source
                            }
                            modulesToUse.add(SeatUpgradesModule(this@TicketmasterTicketsLauncherActivity, NAMWebPageSettings(this@TicketmasterTicketsLauncherActivity, eventSource), null, null, order.eventId))
                        }

                        TMModule.Module.DIRECTIONS -> {
                            // Latitude/Longitude of the venue
                            val latLng = order.orderInfo.latLng
                            // A directions module is added either way. Without venue coordinates
                            // it receives nulls for both latitude and longitude.
                            if (latLng != null) {
                                modulesToUse.add(
                                    DirectionsModule(
                                        this@TicketmasterTicketsLauncherActivity,
                                        latLng.latitude, latLng.longitude
                                    ).build()
                                )
                            } else {
                                modulesToUse.add(
                                    DirectionsModule(
                                        this@TicketmasterTicketsLauncherActivity,
                                        null,
                                        null
                                    )
                                        .build()
                                )
                            }
                        }

                        // Only the order's eventId is passed, so each order gets its own actions
                        // module.
                        TMModule.Module.TICKET_ACTIONS -> modulesToUse.add(MoreTicketActionsModule(order.eventId))

                        // Each CUSTOM_THUMBNAIL entry builds its own header-and-buttons module
                        // from that entry's parameters.
                        TMModule.Module.CUSTOM_THUMBNAIL -> modulesToUse.add(getCustomThumbnailModule(module))

                        else -> {}
                    }
                }

                // Returned already populated, so the SDK needs no later update for this order.
                moduleData.value = modulesToUse
                return moduleData
            }

            // Button was pressed action callback
            override fun userDidPressActionButton(
                buttonTitle: String?,
                callbackValue: String?,
                eventOrders: EventOrders?
            ) {
                // Action button presses are only logged. No navigation or analytics happens here.
                DLog.v(TAG, "Inside userDidPressActionButton")
            }
        })
    }

    // You can build custom Ticketmaster modules here
    private fun getCustomThumbnailModule(customModule: TMModule): ModuleBase {
        DLog.v(TAG, "Setting up custom modules")

        // Build a custom view and add it to the tickets view
        val moduleBase = ModuleBase(this)
        // Picasso loads asynchronously, so the header is attached immediately and the image
        // appears once downloaded.
        val tm_logo_light = ImageView(this)
        Picasso.get().load(customModule.parameters.thumbnailImageUrl).into(tm_logo_light)
        moduleBase.setHeader(tm_logo_light)

        // Only indices 0 to 2 map to the left, middle and right slots. With 5 buttons, indices 3
        // and 4 hit else and are dropped. With 0 buttons the module has only its header.
        val noButtons = customModule.buttons.size

        // Set up up to 3 buttons here
        for (i in 0 until noButtons) {

            // Read per iteration, so each click listener closes over its own button.
            val button = customModule.buttons[i]

            when (i) {
                0 -> {
                    moduleBase.setLeftButtonText(button.label)

                    // Each tap registers the click with the button id, module id and the selected
                    // order's eventId (null when no order is selected). It then posts a
                    // screen-shown event on the named analytics bus and resolves the button's link
                    // with PUSH_TOP.
                    moduleBase.setLeftClickListenerWithOrderSelector {
                        DLog.v(TAG, "Analytic Event: Module Button [0] tapped.")
                        // Analytics

                        val buttonId = button.id
                        val moduleId = customModule.id
                        val orderId: String? = it.order?.eventId
                        AnalyticsManager.registerTMPresenceModuleButtonClick(buttonId, moduleId, orderId)
                        RxBus.getNamedInstance("ANALYTICS_BUS").post(
                            AnalyticsEventTMPresenceTicketScreenShown()
                        )
                        BaseApplication.urlResolver.intentForUrl(
                            button.linkUrl, this@TicketmasterTicketsLauncherActivity, URLResolver.LaunchType.PUSH_TOP
                        )
                    }
                }

                1 -> {
                    moduleBase.setMiddleButtonText(button.label)

                    // Same tap flow as the left button, for the middle slot.
                    moduleBase.setMiddleClickListenerWithOrderSelector {
                        DLog.v(TAG, "Analytic Event: Module Button [1] tapped.")
                        // Analytics

                        val buttonId = button.id
                        val moduleId = customModule.id
                        val orderId: String? = it.order?.eventId
                        AnalyticsManager.registerTMPresenceModuleButtonClick(buttonId, moduleId, orderId)
                        RxBus.getNamedInstance("ANALYTICS_BUS").post(
                            AnalyticsEventTMPresenceTicketScreenShown()
                        )
                        BaseApplication.urlResolver.intentForUrl(
                            button.linkUrl,
                            this@TicketmasterTicketsLauncherActivity,
                            URLResolver.LaunchType.PUSH_TOP
                        )
                    }
                }

                2 -> {
                    moduleBase.setRightButtonText(button.label)

                    // Same tap flow as the left button, for the right slot.
                    moduleBase.setRightClickListenerWithOrderSelector {
                        DLog.v(TAG, "Analytic Event: Module Button [2] tapped.")
                        // Analytics

                        val buttonId = button.id
                        val moduleId = customModule.id
                        val orderId: String? = it.order?.eventId
                        AnalyticsManager.registerTMPresenceModuleButtonClick(buttonId, moduleId, orderId)
                        RxBus.getNamedInstance("ANALYTICS_BUS").post(
                            AnalyticsEventTMPresenceTicketScreenShown()
                        )
                        BaseApplication.urlResolver.intentForUrl(
                            button.linkUrl,
                            this@TicketmasterTicketsLauncherActivity,
                            URLResolver.LaunchType.PUSH_TOP
                        )
                    }
                }

                else -> {}
            }
        }

        return moduleBase
    }

    override fun jumpToTMEventOrOrder() {
        // Nothing happens unless the login check passes synchronously.
        if (isLoggedInSync()) {
            // eventId takes precedence over orderId; when both are empty no jump is made. The
            // isEmpty checks exclude null, so the assertions hold.
            if (!TextUtils.isEmpty(eventId)) {
                Log.d(TAG, "jumpToTMEventOrOrder() called, event id : [$eventId]")
                TicketsSDKSingleton.jumpToOrderOrEvent(
                    applicationContext,
                    eventId!!,
                    TicketsSDKSingleton.EventIdType.event
                )
            } else if (!TextUtils.isEmpty(orderId)) {
                TicketsSDKSingleton.jumpToOrderOrEvent(
                    applicationContext,
                    orderId!!,
                    TicketsSDKSingleton.EventIdType.order
                )
            }
        }
    }

    /**
     * Configure receiver for analytics events - observing the handler's live data with the
     * `observer` instance of `TMIgniteAnalyticsObserver`
     */
    private fun configureAnalyticsReceiver() {
        DLog.v(TAG, "Configuring Analytics observer")
        // Paired with the removal in onDestroy.
        UserAnalyticsDelegate.handler.getLiveData().observeForever(observer)
    }

    override fun logout() {
        // onLogoutSuccessful runs as the SDK's completion callback, not directly after this call.
        TicketsSDKSingleton.logout(this) { onLogoutSuccessful() }
    }

    override fun onLoginSuccessful() {
        Log.d(TAG, "Inside onLoginSuccessful")
        // The presence gate is ended independently of the branches below, which then pick exactly
        // one of: SSO gate, SSO linking, or a jump to the event or order.
        if (presenceGate) {
            endPresenceGate()
        }
        DLog.v(TAG, "new logins")
        if (ssoGateLogin) {
            endSSOGateLogin()
        } else if (config!!.isLogInToSSO) {
            DLog.v(TAG, "link existing logins to our SSO")
            postLoginEvent()
        } else {
            jumpToTMEventOrOrder()
        }

        // RESULT_OK is set on every path through this method.
        setResult(Activity.RESULT_OK)
    }

    override fun onLogoutSuccessful() {
        Log.d(TAG, "Inside onLogoutSuccessful")
        // Tells ticketing listeners this provider is now signed out, with no account details.
        YinzThirdPartyIntegrationManager.notifyTicketingListeners(TicketingProviderType.TICKETMASTER, false, null, null, null, null, null, null)
        // The SSO logout event is posted only when the config links these logins to SSO.
        if (config!!.isLogInToSSO) {
            RxBus.getInstance().post(
                TMSSOLogoutEvent()
            )
        }
        // Login reopens straight away. If the user cancels it, the resultLauncher CANCELED branch
        // closes the activity.
        resultLauncher.launch(TicketsSDKSingleton.getLoginIntent(this@TicketmasterTicketsLauncherActivity)!!)

        // Remove fragment from container
        val fragment: Fragment? =
            supportFragmentManager.findFragmentById(com.dranotix.pres.sdk.v1.R.id.ticketmaster_fragment_container)
        // Removing the fragment keeps the signed-out user's tickets from staying on screen behind
        // the login.
        if (fragment != null) {
            supportFragmentManager.beginTransaction()
                .remove(fragment)
                .commit() }

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(com.dranotix.pres.sdk.v1.R.menu.menu_main, menu)
        // Returning true makes the inflated menu visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            com.dranotix.pres.sdk.v1.R.id.action_logout -> {
                // The menu is rebuilt before logout starts.
                invalidateOptionsMenu()
                logout()
                // The logout item is consumed here. Any other id returns false so the default
                // handling applies.
                return true
            }

            else -> return false
        }
    }

    // Analytics that brings through the team name as a minor tag
    override fun getAnalyticsMinorString(): String =
        if (config != null) {
            // Falls back to an empty string when config is null or has no team display name.
            if (!TextUtils.isEmpty(config!!.teamDisplayName)) config!!.teamDisplayName else ""
        } else ""

    /**
     * A fixed major tag, regardless of config.
     */
    override fun getAnalyticsMajorString(): String =
        "TM_PRESENCE"
}
