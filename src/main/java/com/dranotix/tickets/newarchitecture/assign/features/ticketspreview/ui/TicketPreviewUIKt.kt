/*
 * Turns an AssignEntity into a TicketPreviewUI. A receiver gets only a title naming them or their
 * dependant, plus a barcode action. A sender gets a status, an assignee subtitle, the order code
 * and buttons chosen by status. Text comes from the bridge from AssignInjector, and each lookup
 * falls back to an empty string when the bridge is null. Callbacks call navigation only when
 * invoked, so a null navigation makes them do nothing.
 */
@file:JvmName("TicketPreviewUIKt")

package com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.ui

import com.dranotix.tickets.R
import com.dranotix.tickets.newarchitecture.assign.common.psdkbridge.CurrentUser
import com.dranotix.tickets.newarchitecture.assign.common.ui.isEqualsTo
import com.dranotix.tickets.newarchitecture.assign.core.di.AssignInjector
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.data.AssignEntity
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.navigation.TicketPreviewNavigation

/**
 * orderId becomes orderCode only for senders; currentUser is read only to detect a sender
 * assigning to their own email or phone.
 */
internal fun AssignEntity.mapToUI(
    orderId: String?,
    currentUser: CurrentUser?,
    navigation: TicketPreviewNavigation?
): TicketPreviewUI = when (type) {
    is AssignEntity.Type.Receiver -> TicketPreviewUI(
        status = null,
        title = AssignInjector.getPSDKBridge()?.getStringResource(
            R.string.tickets_assign_assigned_to,
            if (type.isDependant) AssignInjector.getPSDKBridge()?.getStringResource(R.string.tickets_assign_your_dependant)
                .orEmpty()
            else AssignInjector.getPSDKBridge()?.getStringResource(R.string.tickets_assign_you)
                .orEmpty()
        ).orEmpty(),
        subtitle = null,
        orderCode = null,
        viewTicketButtonCallback = { navigation?.openBarcodeScreen() },
        ticketDetailsButtonCallback = null,
        manageTicketButtonCallback = null,
    )
    is AssignEntity.Type.Sender -> {
        // Exact, case-sensitive string match; any other assign type counts as assigning to someone
        // else.
        val isAssignToSelf: Boolean = type.assignType == "SELF"
        // A match on either email or phone is enough to treat the ticket as the user's own.
        val isAssignToOwnEmailOrPhone: Boolean =
            type.assignee.email.isEqualsTo(currentUser?.email) ||
                    type.assignee.phone.isEqualsTo(currentUser?.phone)
        // No status is shown for tickets assigned to the current user, unless they are for a dependant
        val status: TicketPreviewUI.STATUS? = when {
            // Example: self-assigned for a dependant still shows a status. Self-assigned for the
            // user alone gives null, so the later PENDING and ACCEPTED checks are false.
            !(isAssignToSelf || isAssignToOwnEmailOrPhone) || type.isDependant -> {
                // One-to-one mapping; with no else branch, adding a status without a matching case
                // stops this when from compiling.
                when (type.status) {
                    AssignEntity.STATUS.AVAILABLE -> TicketPreviewUI.STATUS.AVAILABLE
                    AssignEntity.STATUS.NOT_AVAILABLE -> TicketPreviewUI.STATUS.NOT_AVAILABLE
                    AssignEntity.STATUS.PENDING -> TicketPreviewUI.STATUS.PENDING
                    AssignEntity.STATUS.ACCEPTED -> TicketPreviewUI.STATUS.ACCEPTED
                    AssignEntity.STATUS.SCANNED -> TicketPreviewUI.STATUS.SCANNED
                }
            }
            else -> null
        }
        TicketPreviewUI(
            status = status,
            title = null,
            subtitle = when {
                isAssignToSelf || isAssignToOwnEmailOrPhone -> {
                    (AssignInjector.getPSDKBridge()?.getStringResource(R.string.tickets_assign_preview_assigned_to_you)
                        .orEmpty() +
                            if (type.isDependant)
                                AssignInjector.getPSDKBridge()?.getStringResource(R.string.tickets_assign_dependant_suffix)
                                    ?: ""
                            else "")
                }
                else -> {
                    (when (status == TicketPreviewUI.STATUS.PENDING) {
                        // Only PENDING switches to the pending wording; the assignee's first and
                        // last names follow, each after a space.
                        true -> AssignInjector.getPSDKBridge()?.getStringResource(R.string.tickets_assign_pending_to)
                            .orEmpty()
                        else -> AssignInjector.getPSDKBridge()?.getStringResource(R.string.tickets_assign_preview_assigned_to)
                            .orEmpty()
                    } + " ${type.assignee.firstName} ${type.assignee.lastName}" +
                            if (type.isDependant) AssignInjector.getPSDKBridge()?.getStringResource(R.string.tickets_assign_dependant_suffix) ?: "" else "")
                }
            },
            orderCode = orderId,
            viewTicketButtonCallback = when {
                (status == TicketPreviewUI.STATUS.ACCEPTED) -> null
                else -> ({
                    // An ACCEPTED sender ticket swaps the barcode action for the details action,
                    // so exactly one of these two callbacks is set.
                    navigation?.openBarcodeScreen()
                })
            },
            ticketDetailsButtonCallback = when {
                (status == TicketPreviewUI.STATUS.ACCEPTED) -> {
                    ({
                        navigation?.openTicketDetailsScreen()
                    })
                }
                else -> null
            },
            manageTicketButtonCallback = when {
                (AssignInjector.getPSDKBridge()?.assignFlowEnabled == true) -> {
                    ({
                        // A null bridge counts as disabled, leaving the manage button without an
                        // action.
                        navigation?.openAssignFlow()
                    })
                }
                else -> null
            },
        )
    }
}
