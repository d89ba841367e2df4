/*
 * Keeps the pre-purchase session state in one process-wide object and starts the pre-purchase
 * screen. launchPrePurchaseSDK puts the purchase and website configuration into an Intent keyed by
 * their class names, so the receiving activity must read them back with the same keys. setAutToken
 * stores the token and pushes it into the current member info, and destroyPrePurchase clears both.
 * currentMarketDomain picks the Discovery API domain that getDiscoveryAPIDomain returns.
 */
package com.dranotix.prepurchase.viewmodel

import android.content.Context
import android.content.Intent
import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.models.MemberInfo
import com.dranotix.discoveryapi.utils.updateMemberInfo
import com.dranotix.prepurchase.TMPrePurchase
import com.dranotix.prepurchase.TMPrePurchaseWebsiteConfiguration

object PrePurchaseSDK {

    var memberInfo: MemberInfo? = null
    private var authToken: String? = null
    var isForced: Boolean = false
    var currentMarketDomain: TMMarketDomain = TMMarketDomain.US

    fun launchPrePurchaseSDK(
        context: Context,
        tmPrePurchase: TMPrePurchase,
        tmPrePurchaseWebsiteConfiguration: TMPrePurchaseWebsiteConfiguration,
        activity: Class<*>
    ) {
        val intent = Intent(context, activity)
        intent.putExtra(TMPrePurchase::class.java.name, tmPrePurchase)
        intent.putExtra(
            TMPrePurchaseWebsiteConfiguration::class.java.name,
            tmPrePurchaseWebsiteConfiguration
        )
        // NEW_TASK allows starting from a non-activity context; CLEAR_TOP removes any activities
        // above an existing instance of the target in its task.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * isForced and currentMarketDomain are left as they are.
     */
    fun destroyPrePurchase() {
        memberInfo = null
        authToken = null
    }

    internal fun setAutToken(token: String?) {
        authToken = token
        // When memberInfo is null, the token is only stored.
        memberInfo?.updateMemberInfo(token)
    }

    internal fun checkIfTmApp(context: Context): Boolean {
        // The comparison ignores case and is true when the host package matches either of the two
        // ids.
        return "com.dranotix.mobile.android.na".equals(context.applicationInfo.packageName,true)
                || "com.dranotix.purchase".equals(context.applicationInfo.packageName,true)
    }

    internal fun getDiscoveryAPIDomain(): String {
        return when (currentMarketDomain) {
            // UK and IE share the UK domain; every other market, including the US default, gets
            // the US domain.
            TMMarketDomain.UK,
            TMMarketDomain.IE -> "ticketmaster-uk"
            else -> "ticketmaster-us"
        }
    }
}
