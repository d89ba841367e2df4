/*
 * Dialog button listener that dismisses the dialog whatever button id it receives.
 */
package com.dranotix.purchase.internal.ui.checkout

import android.content.DialogInterface

internal object CheckoutFragmentShowTicketReleaseCautionDialogClosure2 : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, id: Int) = dialog.dismiss()
}
