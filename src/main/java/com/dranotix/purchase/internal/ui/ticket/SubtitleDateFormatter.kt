/*
 * Declares a formatter that takes a DiscoveryEvent through setSubtitle and publishes either an Int
 * text ID or a SubtitleDate on separate LiveData streams.
 */
package com.dranotix.purchase.internal.ui.ticket

import androidx.lifecycle.LiveData

import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.purchase.internal.ui.ticket.entity.SubtitleDate

interface SubtitleDateFormatter {
    val subtitleDateLiveData: LiveData<SubtitleDate>
    val subtitleTextLiveDate: LiveData<Int>
    fun setSubtitle(discoveryEvent: DiscoveryEvent)
}
