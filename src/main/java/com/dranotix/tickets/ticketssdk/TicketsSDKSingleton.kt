/*
 * A process-wide facade over one TicketsSDKClient that forwards login, logout, fragments, member
 * details and colors to it, and returns null or does nothing for those calls while no client has
 * been set. It also holds UI hooks shared across screens: a weakly held context menu listener, a
 * logout menu callback, order and module delegates, and two bus managers created once. The
 * jumpToOrderOrEvent overloads raise a one-shot flag, refresh any event list already shown and
 * start EventTicketsView, and needInvalidateCache consumes that flag. setEnvironment writes the
 * chosen host to both ConfigManager and TmxGlobalConstants.
 */
package com.dranotix.tickets.ticketssdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.TMMemberInfo
import com.dranotix.tickets.EventTicketsConfiguration
import com.dranotix.tickets.EventTicketsManager
import com.dranotix.tickets.EventsConfiguration
import com.dranotix.tickets.EventsManager
import com.dranotix.tickets.TicketsModuleDelegate
import com.dranotix.tickets.TicketsOrderDelegate
import com.dranotix.tickets.TmxGlobalConstants
import com.dranotix.tickets.event_tickets.EventListBusManager
import com.dranotix.tickets.event_tickets.EventListBusManagerImpl
import com.dranotix.tickets.event_tickets.EventTicketsView
import com.dranotix.tickets.event_tickets.modules.InvitesBusManager
import com.dranotix.tickets.event_tickets.modules.InvitesBusManagerImpl
import com.dranotix.tickets.eventlist.ContextMenuListener
import com.dranotix.tickets.eventlist.TmxEventListView
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.orderupgrade.OrderUpgrade
import com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge.LogoutInteractor
import com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge.LogoutInteractorWithTmLoginApi
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.Log
import com.dranotix.tickets.util.TMTicketsTheme
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

object TicketsSDKSingleton {

    // PRIVATE FIELDS
    private val TAG = TicketsSDKSingleton::class.java.name
    /**
     * Set only through setTicketsSdkClient. Until then every method that delegates to it returns
     * null or does nothing, but the jump methods still start their activity.
     */
    private var ticketsSDKClient: TicketsSDKClient? = null
    private var canShowHelp: Boolean = false
    /**
     * Held weakly so the singleton does not keep the listener alive. Readers must handle get()
     * returning null once it has been collected.
     */
    private var contextMenuListener: WeakReference<ContextMenuListener>? = null
    private var logoutMenuCallback: (() -> Unit)? = null
    private var orderDelegate: TicketsOrderDelegate? = null
    private var moduleDelegate: TicketsModuleDelegate? = null
    /**
     * One-shot flag. Each jumpToOrderOrEvent sets it, and needInvalidateCache clears it
     * atomically, so only one caller sees true per jump.
     */
    private val mDoInvalidateServerCache : AtomicBoolean = AtomicBoolean(false)

    /**
     * Created once with the object and shared by every caller for the life of the process.
     */
    private val eventListBusManager: EventListBusManager = EventListBusManagerImpl()
    private val invitesBusManager: InvitesBusManager = InvitesBusManagerImpl()

    fun getContextMenuListener(): WeakReference<ContextMenuListener>? {
        return contextMenuListener
    }

    /**
     * Unlike registerContextMenuListener, this takes an already wrapped reference and accepts
     * null, which clears the listener just as unregisterContextMenuListener does.
     */
    fun setContextMenuListener(contextMenuListener: WeakReference<ContextMenuListener>?) {
        this.contextMenuListener = contextMenuListener
    }

    fun getCanShowHelp() = canShowHelp
    fun setCanShowHelp(canShowHelp: Boolean) {
        this.canShowHelp = canShowHelp
    }

    fun getEventListBusManager(): EventListBusManager = eventListBusManager

    fun getInvitesBusManager(): InvitesBusManager = invitesBusManager

    fun getOrderDelegate(): TicketsOrderDelegate? = orderDelegate
    fun setOrderDelegate(orderDelegate: TicketsOrderDelegate?) {
        this.orderDelegate = orderDelegate
    }

    fun getModuleDelegate(): TicketsModuleDelegate? = moduleDelegate
    fun setModuleDelegate(moduleDelegate: TicketsModuleDelegate?) {
        this.moduleDelegate = moduleDelegate
    }

    fun setTicketsSdkClient(client: TicketsSDKClient) {
        this.ticketsSDKClient = client
    }

    fun getTMAuthentication(): TMAuthentication? {
        return ticketsSDKClient?.tmAuthentication
    }

    /**
     * The return inside apply exits getLoginIntent itself. So the client's intent comes back with
     * the landing-page extra, built as "Tickets v" plus versionNumber, and null comes back only
     * when there is no client or the client gives no intent.
     */
    fun getLoginIntent(activity: FragmentActivity): Intent? {
        ticketsSDKClient?.login(activity)?.apply {
            this.putExtra(
                "LOGIN_LANDING_PAGE_NAME_AND_VERSION",
                "Tickets v${versionNumber}"
            )
            return this
        }
        return null
    }

    /**
     * Both context-only overloads build a LogoutInteractorWithTmLoginApi from the given context.
     * This one passes no listener, and the next one passes its optional listener through.
     */
    fun logout(context: Context) {
        logout(context, LogoutInteractorWithTmLoginApi(context), null)
    }

    fun logout(context: Context, listener: (() -> Unit)? = null) {
        logout(context, LogoutInteractorWithTmLoginApi(context), listener)
    }

    /**
     * Same as the four-argument overload but always with a null listener, so the caller gets no
     * completion callback.
     */
    fun logout(context: Context, logoutInteractor: LogoutInteractor) {
        ticketsSDKClient?.logout(context, logoutInteractor, null)
    }

    fun logout(
        context: Context,
        logoutInteractor: LogoutInteractor,
        listener: (() -> Unit)? = null
    ) {
        ticketsSDKClient?.logout(context, logoutInteractor, listener)
    }

    fun getEventsFragment(context: Context): Fragment? {
        return ticketsSDKClient?.getEventsFragment()
    }

    fun getEventsFragmentByMemberId(context: Context, memberId: String): Fragment? {
        return ticketsSDKClient?.getEventsFragmentByMemberId(context, memberId)
    }

    fun getDetails(context: Context): TMMemberInfo? {
        return ticketsSDKClient?.getDetails(context)
    }

    fun getColors(): TicketsColors? {
        return ticketsSDKClient?.colors
    }

    fun registerContextMenuListener(listener: ContextMenuListener) {
        contextMenuListener = WeakReference(listener)
    }

    fun unregisterContextMenuListener() {
        contextMenuListener = null
    }

    /**
     * Holds a single callback, so a later call replaces the earlier one rather than adding a
     * second item.
     */
    fun addLogoutMenuItemToEventsScreen(listener: () -> Unit) {
        logoutMenuCallback = listener
    }

    fun getLogoutMenuItemCallback(): (() -> Unit)? = logoutMenuCallback

    fun setBrandingColors(
        context: Context,
        brandingColor: Int? = null,
        headerColor: Int? = null,
        ticketColor: Int? = null
    ) {
        ticketsSDKClient?.setBrandingColors(context, brandingColor, headerColor, ticketColor)
    }

    fun setThemeColor(context: Context, themeColor: TMTicketsTheme) {
        ticketsSDKClient?.setThemeColor(context, themeColor)
    }

    /**
     * The return inside apply exits the method with a color derived from the client's current
     * tmTicketsTheme. Without a client the result is null.
     */
    fun getPrimaryColor(): Int? {
        ticketsSDKClient?.apply {
            return getPrimaryColorFromColors(tmTicketsTheme)
        }
        return null
    }

    fun presentOrderUpgrade(context: Context, forClientID: String?) {
        OrderUpgrade().openOrderUpgradeWebView(context, forClientID)
    }

    /**
     * Returns true once after a jump to an order or event was requested,
     * signalling that cached events should be reloaded from the server.
     */
    fun needInvalidateCache(): Boolean {
        // compareAndSet(true, false) reads and clears in one step. The first call after a jump
        // returns true, and later calls return false until another jump sets the flag again.
        return mDoInvalidateServerCache.compareAndSet(true, false)
    }

    /**
     * Use this method to jump to specific Order of specific Event.
     * By passing event's unique id user can go to Event although if it doesn't have Order for it.
     * @param context - application context.
     * @param eventId - event's unique ID.
     */
    fun jumpToOrderOrEvent(context: Context, eventId: String) {
        jumpToOrderOrEvent(context = context, eventId = eventId, eventIdType = EventIdType.any)
    }

    /**
     * Use this method to jump to specific Order of specific Event.
     * By passing event's unique id user can go to Event although if it doesn't have Order for it.
     * @param context - application context.
     * @param eventId - event's unique ID.
     * @param eventIdType - event type for ID (@see EventIdType)
     */
    fun jumpToOrderOrEvent(context: Context,
                           eventId: String,
                           eventIdType: EventIdType) {

        // Only logs. The jump goes on and the activity is started even when no events fragment
        // exists.
        if (getEventsFragment(context) == null) {
            Log.i(
                TAG, "jumpToOrder but SDK is not started! " +
                        "It could be that JTO from Experience flow.")
        }
        Log.d(TAG, "jumpToOrder launched")
        // Set before the activity starts, so the event list's next check sees that a reload from
        // the server is needed.
        mDoInvalidateServerCache.set(true)

        // When the events fragment hosts a child whose class name matches TmxEventListView, its
        // list is refreshed with false before the event screen opens. With no client or no such
        // child this step is skipped.
        getEventsFragment(context)
            ?.getFragmentByClass(TmxEventListView::class.java.name)
            ?.run {
                if (this is TmxEventListView) {
                    Log.d(TAG, "EventListView is not found, launching in background to have the way to return")
                    refreshEventList(false)
                }
            }

        // CLEAR_TOP with SINGLE_TOP makes an EventTicketsView already in the task receive this
        // intent instead of stacking a new copy, and removes activities above it. The id type goes
        // as its enum name, e.g. EventIdType.order becomes "order".
        val intent = Intent(context, EventTicketsView::class.java)
            .setAction("android.intent.action.VIEW_EVENT")
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .putExtra("JUMPTOEVENT_search_string", eventId)
            .putExtra("JUMPTOEVENT_id_type", eventIdType.name)
        // Starting an activity from a non-Activity context such as the application context
        // requires FLAG_ACTIVITY_NEW_TASK, otherwise Android throws.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        context.startActivity(intent)
    }

    /**
     * Use this method to jump to specific Order of specific Event.
     * @param context - application context.
     * @param eventId - event's unique ID.
     * @param actionType - action type (@see ActionType)
     */
    fun jumpToOrderOrEvent(context: Context, eventId: String?, actionType: ActionType) {
        if (getEventsFragment(context) == null) {
            Log.i(
                TAG, "jumpToOrder but SDK is not started! " +
                        "It could be that JTO from Experience flow.")
        }
        Log.d(TAG, "jumpToOrder launched")
        mDoInvalidateServerCache.set(true)

        getEventsFragment(context)
            ?.getFragmentByClass(TmxEventListView::class.java.name)
            ?.run {
                if (this is TmxEventListView) {
                    Log.d(TAG, "EventListView is not found, launching in background to have the way to return")
                    refreshEventList(false)
                }
            }

        // Unlike the EventIdType overload, the id type is fixed to "any" and the action name is
        // added, e.g. ActionType.sell becomes "sell". eventId may be null here, and the
        // search-string extra is then null.
        val intent = Intent(context, EventTicketsView::class.java)
            .setAction("android.intent.action.VIEW_EVENT")
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .putExtra("JUMPTOEVENT_search_string", eventId)
            .putExtra("JUMPTOEVENT_id_type", EventIdType.any.name)
            .putExtra("JUMPTOEVENT_action_type", actionType.name)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        context.startActivity(intent)
    }

    fun setEnvironment(
        context: Context,
        env: SDKEnvironment,
        hostEnvironment: HostEnvironment?) {
        // A null hostEnvironment becomes US, and the same default is applied in both places, so
        // ConfigManager and TmxGlobalConstants agree on the host.
        ConfigManager.getInstance(context)
            .setHostEnvironment(hostEnvironment ?: HostEnvironment.US)
        TmxGlobalConstants.setEnvironment(env, (hostEnvironment ?: HostEnvironment.US), context)
    }

    @Deprecated("This function is deprecated and will be removed soon")
    fun setWebEnvironment(webEnv: WebEnvironment) {
        TmxGlobalConstants.setWebEnvironment(webEnv)
    }

    enum class SDKEnvironment {
        Production, Staging, Preprod, QA, TEST
    }

    enum class WebEnvironment {
        Production, Staging, Preprod, Preprod2, Preprod3, QA, Alpha, Beta, AppDemo
    }

    enum class HostEnvironment {
        US, UK
    }

    /**
     * The constant names are sent as intent extra values, so renaming a constant changes the
     * string EventTicketsView receives.
     */
    enum class EventIdType {
        event, order, any
    }

    /**
     * Sent by name in the JUMPTOEVENT_action_type extra, so the names must stay as they are.
     */
    enum class ActionType {
        view, sell, transfer
    }

    /**
     * Read from CommonUtils on every access rather than stored. getLoginIntent embeds this value
     * in its landing-page extra.
     */
    val versionNumber: String
        get() = CommonUtils.getPsdkVersionString()

    /**
     * Use this to get events from TM and LN
     */
    fun getEvents(context: Context, eventsConfiguration: EventsConfiguration) {
        // Works only when checkIfTmApp or checkIfLnApp accepts the host app. Otherwise the package
        // name is logged and the listener is never called.
        if (CommonUtils.checkIfTmApp(context) || CommonUtils.checkIfLnApp(context)) {
            val eventsManager = EventsManager(context)
            // If the configuration has no eventsListener, the manager is still created but no
            // request is made.
            eventsConfiguration.eventsListener?.let { eventsListener ->
                eventsManager.getEvents(eventsListener)
            }
        } else {
            Log.i(
                TAG, "getEvents not supported for this configuration " +
                context.applicationInfo.packageName
            )
        }
    }

    /**
     * Use this to get order tickets from TM and LN
     */
    fun getOrderTickets(context: Context,
                        eventTicketsConfiguration: EventTicketsConfiguration) {
        if (CommonUtils.checkIfTmApp(context) || CommonUtils.checkIfLnApp(context)) {
            val eventTicketManager = EventTicketsManager(context)
            // The request is sent only when psdkEvent, orderId and the listener are all non-null
            // and orderId is non-empty. In any other case nothing is requested and no listener is
            // notified.
            eventTicketsConfiguration.psdkEvent?.let { psdkEvent ->
                eventTicketsConfiguration.orderId?.let { orderId ->
                    eventTicketsConfiguration.eventTicketsListener?.let { eventTicketsListener ->
                        if (orderId.isNotEmpty()) {
                            eventTicketManager.getOrderTickets(psdkEvent, orderId, eventTicketsListener)
                        }
                    }
                }

            }
        } else {
            Log.i(
                TAG, "getOrderTickets not supported for this configuration " +
                        context.applicationContext.packageName
            )
        }
    }

    /**
     * Scans every child fragment and keeps the last one whose fully qualified class name contains
     * className as a substring. Any longer name containing it also matches, and the result is null
     * when nothing matches.
     */
    private fun Fragment.getFragmentByClass(className: String): Fragment? {
        var fragment: Fragment? = null
        // Accessing childFragmentManager throws when the fragment has no host, and that exception
        // is logged here so the method returns null instead of crashing the jump.
        try {
            this.childFragmentManager.fragments.forEach {
                val name: String = it.javaClass.name
                if(name.contains(className)) {
                    fragment = it
                }
            }
        }  catch (exc: Exception) {
            Log.e(TAG, "Fragment may be not attached")
        }
        return fragment
    }

}
