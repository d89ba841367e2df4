package com.dranotix.purchase.internal.usecase.ticket

import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.purchase.TMPurchaseWebsiteConfiguration
import com.dranotix.purchase.internal.usecase.ticket.url.CCPUrl
import com.dranotix.purchase.internal.usecase.ticket.url.ICCPUrl

/**
 * This class is responsible of formatting the url for both CCP and ICCP so it can be displayed inside the webview.
 */
internal class GetTicketSelectionUrlUseCase(
    private val ccpUrl: CCPUrl,
    private val iccpUrl: ICCPUrl
) {

    /***
     * Format the url for both CCP and ICCP.
     * @param tmPurchaseWebsiteConfiguration The ticket configuration object.
     * @param hostID Host id passed to the url builder.
     * @return String The formatted url defined for CCP or ICCP, depending of the market.
     */
    fun getUrl(
        tmPurchaseWebsiteConfiguration: TMPurchaseWebsiteConfiguration,
        hostID: String?
    ): String {
        return if (tmPurchaseWebsiteConfiguration.hostType == TMMarketDomain.US ||
            tmPurchaseWebsiteConfiguration.hostType == TMMarketDomain.CA
        ) {
            ccpUrl.build(tmPurchaseWebsiteConfiguration, hostID).toString()
        } else {
            iccpUrl.build(tmPurchaseWebsiteConfiguration, hostID).toString()
        }
    }
}
