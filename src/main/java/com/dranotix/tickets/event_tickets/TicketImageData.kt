/*
 * Holds what is needed to draw a ticket image; the promoter branding stays private and is exposed
 * only through a derived logo URL.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.eventlist.TmxEventListResponseBody

data class TicketImageData(
    val isBrandingTicket: Boolean,
    val eventName: String?,
    val eventDescription: String?,
    val eventImage: String?,
    val sponsorImage: String?,
    val thirdPartyOrderState: TmxSingleTicketPresenter.ThirdPartyOrderState?,
    @JvmField val showTMVerifiedLogo: Boolean?,
    val isStreamingEvent: Boolean?,
    private val promoterBranding: TmxEventListResponseBody.PromoterBranding?,
) {
    /**
     * Prefers brandedUrl3, then brandedUrl2, then brandedUrl1, and is null when branding is absent
     * or all three are null.
     */
    val promoterBrandingLogo: String?
        get() = promoterBranding?.brandedUrl3
            ?: promoterBranding?.brandedUrl2
            ?: promoterBranding?.brandedUrl1
}
