/*
 * Builds modal AlertDialogs and opens links in Custom Tabs from a Fragment, taking texts as string
 * resource ids. Each of them calls requireContext, so the Fragment must be attached when they run.
 */
package com.dranotix.purchase.internal.extension

import android.content.DialogInterface
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment

/**
 * shows error dialog
 */
internal fun Fragment.showErrorDialog(
    title: Int,
    message: Int,
    dismiss: Int,
    messageAsString: String? = null,
    positiveButtonListener: (dialog: DialogInterface, which: Int) -> Unit
): AlertDialog {
    val builder = AlertDialog.Builder(requireContext())
    // The dialog is only created here, not shown. The caller must call show() on the returned
    // dialog, unlike the warning dialog below.
    val dialog = builder.create()
    // Not cancelable, so back presses and outside touches cannot dismiss it, and the button is the
    // only way out.
    dialog.setCancelable(false)
    // A non-null messageAsString replaces the title resource, so title is ignored in that case.
    dialog.setTitle(messageAsString ?: getString(title))
    dialog.setMessage(getString(message))
    dialog.setButton(
        AlertDialog.BUTTON_POSITIVE,
        getString(dismiss)
    ) { dialogInterface: DialogInterface, which: Int -> positiveButtonListener(dialogInterface, which) }
    return dialog
}

/**
 * shows warning dialog
 */
internal fun Fragment.showWarningDialog(
    message: Int,
    positiveButtonText: Int,
    negativeButtonText: Int,
    positiveButtonListener: (dialog: DialogInterface, which: Int) -> Unit,
    negativeButtonListener: (dialog: DialogInterface, which: Int) -> Unit
): AlertDialog {
        val builder = AlertDialog.Builder(requireContext())
        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.setMessage(getString(message))
        dialog.setButton(
            AlertDialog.BUTTON_POSITIVE,
            getString(positiveButtonText)
        ) { dialogInterface: DialogInterface, which: Int -> positiveButtonListener(dialogInterface, which) }
        dialog.setButton(
            AlertDialog.BUTTON_NEGATIVE,
            getString(negativeButtonText)
        ) { dialogInterface: DialogInterface, which: Int -> negativeButtonListener(dialogInterface, which) }
        // Shown before returning, so callers get a dialog that is already on screen.
        dialog.show()
         return dialog
}

/**
 * This method opens url in custom tabs
 */
fun Fragment.openInCustomTabs(url: String) {
    val uriLink = Uri.parse(url)
    CustomTabsIntent.Builder().apply {
        build().launchUrl(requireContext(), uriLink)
    }
}
