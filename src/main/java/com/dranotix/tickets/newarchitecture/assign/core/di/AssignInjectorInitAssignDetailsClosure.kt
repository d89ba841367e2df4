/*
 * Function object that takes an event id and asks PSDKBridge to open the tickets screen for that
 * event.
 */
package com.dranotix.tickets.newarchitecture.assign.core.di

import com.dranotix.tickets.newarchitecture.assign.common.psdkbridge.PSDKBridge

internal class AssignInjectorInitAssignDetailsClosure(private val psdkBridge: PSDKBridge): (String) -> Unit {
    override fun invoke(eventId: String) {
        psdkBridge.openTicketsScreenByEvent(eventId)
    }
}
