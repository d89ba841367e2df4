/*
 * A stateless singleton serving as the error callback for the save-to-phone MFA launch.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.authenticationsdk.MFAErrorType

internal object TmxSingleTicketViewSaveToPhoneMFALauncherClosure2 : (MFAErrorType) -> Unit {
    // MFA errors are ignored.
    override fun invoke(it: MFAErrorType) {
    }
}
