package com.dranotix.prepurchase.internal.extensions

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import timber.log.Timber

/**
 * Builds (does not show) a non-cancelable error dialog for the fragment; the tag names the failed
 * request in the log, and a given message string replaces the title.
 */
internal fun showErrorDialog(
    fragment: Fragment,
    tag: String,
    title: Int,
    message: Int,
    dismiss: Int,
    messageAsString: String? = null,
    positiveButtonListener: (dialog: DialogInterface, which: Int) -> Unit
): AlertDialog {
    Timber.tag(tag).e(messageAsString ?: fragment.getString(message))
    val dialog = AlertDialog.Builder(fragment.requireContext()).create()
    dialog.setCancelable(false)
    dialog.setTitle(messageAsString ?: fragment.getString(title))
    dialog.setMessage(fragment.getString(message))
    dialog.setButton(AlertDialog.BUTTON_POSITIVE, fragment.getString(dismiss)) { d, which -> positiveButtonListener(d, which) }
    return dialog
}
