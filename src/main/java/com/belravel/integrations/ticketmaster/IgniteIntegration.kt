/*
 * Lets the ticketing SDK follow the host app's sign-in state as a process-wide singleton.
 * initIgniteIntegration must run first: it subscribes this object to profile callbacks and stores
 * the context wrapper. The logout paths use that wrapper's base context and do nothing while it is
 * null. getTicketingProviderLoginIntent uses the same wrapper to build an intent for the tickets
 * launcher activity.
 */
package com.belravel.integrations.ticketmaster

import android.content.Intent
import android.content.MutableContextWrapper
import android.text.TextUtils
import android.util.Log
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.belravel.common.android.thirdparty.TicketingProviderType
import com.belravel.common.android.thirdparty.YinzThirdPartyIntegration
import com.belravel.common.android.thirdparty.YinzThirdPartyIntegrationManager
import com.belravel.common.android.util.DLog
import com.belravel.integrations.ticketmaster.activity.TicketmasterTicketsLauncherActivity

object IgniteIntegration : YinzThirdPartyIntegration() {

    /**
     * Starts with a null base context, so any logout before initIgniteIntegration is skipped
     * rather than failing.
     */
    private var context = MutableContextWrapper(null)

    @JvmStatic
    fun initIgniteIntegration(context: MutableContextWrapper) {
        // The listener is added before the context is stored, so a callback arriving in between
        // still sees the old wrapper and skips logout.
        YinzThirdPartyIntegrationManager.getInstance().addProfileListener(this)
        this.context = context
    }

    override fun linkedProfileAvailable(
        success: Boolean,
        linked: Boolean,
        segment: String?,
        profileMap: HashMap<String?, String?>?
    ) {
        DLog.v(TAG, "Calling segmentProfileAvailable from $this.")

        super.linkedProfileAvailable(success, linked, segment, profileMap)
        // Logout needs all of these: a successful callback, a profile that is not linked, and a
        // segment exactly equal to TICKETMASTER_ARCHTICS, since ignoreCase is false. For example,
        // segment "ticketmaster_archtics" with linked false does not log out.
        if (success && !TextUtils.isEmpty(segment) && !linked && segment!!.equals(
                "TICKETMASTER_ARCHTICS",
                false
            ) && context.baseContext != null
        ) {
            TicketsSDKSingleton.logout(context.baseContext)
        }
    }

    override fun ycSSOLogout() {
        super.ycSSOLogout()
        if (context.baseContext != null) {
            TicketsSDKSingleton.logout(context.baseContext)
        }
    }

    override fun getTicketingProviderLoginIntent(configID: String?): Intent {
        Log.d(
            TAG,
            "Getting login intent from ticketing provider " + TicketingProviderType.TICKETMASTER + "."
        )
        val intent = Intent(context, TicketmasterTicketsLauncherActivity::class.java)
        // A null or empty config id leaves the extra absent instead of storing an empty value.
        if (!TextUtils.isEmpty(configID)) {
            intent.putExtra(
                "TM IGNITE config id",
                configID
            )
        }
        // Always false, so this intent opens the launcher for login without showing tickets.
        intent.putExtra("TM IGNITE show tickets", false)
        return intent
    }
}
