/*
 * Click handlers that a view holder calls with the tapped invite row.
 */
package com.dranotix.tickets.transfer.inapp.invites.ui.recyclerview

interface InviteViewCallback {
    val onDetails: (data: InviteItem) -> Unit
    val onAccept: (data: InviteItem) -> Unit
}
