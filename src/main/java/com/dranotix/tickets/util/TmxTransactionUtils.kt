/*
 * Decides for each market and event whether native transfer or posting is offered, and excludes
 * SportXR events from both.
 */
package com.dranotix.tickets.util

import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.login.ConfigManager

/**
 * US, Canada and Australia allow transfer, New Zealand allows it only for ARCHTICS events, and
 * other markets never do.
 */
fun ConfigManager.isNativeTransferEnabledInCurrentMarketPlace(eventInfo: TmxEventListModel.EventInfo): Boolean {
    return if (eventInfo.isSportXREvent) {
        false
    } else if (isUS || isCanada || isAustralia) {
        true
    } else if (isNewZealand) {
        eventInfo.mSource == EventSource.ARCHTICS
    } else false
}

/**
 * Posting needs an ARCHTICS event in the US or Canada, so a New Zealand ARCHTICS event gets
 * transfer but not posting.
 */
fun ConfigManager.isNativePostingEnabledInCurrentMarketPlace(eventInfo: TmxEventListModel.EventInfo): Boolean {
    if (eventInfo.isSportXREvent) {
        return false
    }
    return if (eventInfo.mSource == EventSource.ARCHTICS
    ) {
        if (isUS || isCanada) {
            true
        } else false
    } else false
}
