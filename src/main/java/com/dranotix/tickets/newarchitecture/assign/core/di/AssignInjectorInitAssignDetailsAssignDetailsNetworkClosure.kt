/*
 * Function object that turns an AssignDetailsResponse into a description string through
 * PSDKBridge. Callers only need the plain function type, not the bridge itself.
 */
package com.dranotix.tickets.newarchitecture.assign.core.di

import com.dranotix.tickets.newarchitecture.assign.common.psdkbridge.PSDKBridge
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.network.model.AssignDetailsResponse

internal class AssignInjectorInitAssignDetailsAssignDetailsNetworkClosure(private val psdkBridge: PSDKBridge) : (AssignDetailsResponse) -> String {
    override fun invoke(eventDetails: AssignDetailsResponse): String {
        return psdkBridge.getEventDetailsDescription(eventDetails)
    }
}
