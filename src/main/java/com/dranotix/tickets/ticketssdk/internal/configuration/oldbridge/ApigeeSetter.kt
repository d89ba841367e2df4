/*
 * Contract for handing an Apigee configuration, client name and consumer key to whichever object
 * applies them.
 */
package com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge

import com.dranotix.authenticationsdk.TMApigeeConfig

internal interface ApigeeSetter {
    fun setConfiguration(apigeeConfigurationData: ApigeeConfigurationData)

    class ApigeeConfigurationData(
        val configuration: TMApigeeConfig,
        val clientName: String,
        val consumerKey: String,
    )
}
