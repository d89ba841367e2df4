package com.dranotix.tickets.login

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.dranotix.tickets.R
import com.dranotix.tickets.ticketssdk.SessionExpiredHandler
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge.LogoutInteractorWithTmLoginApi

/**
 * Shows at most one session expired dialog at a time; dismissing it logs the user out
 * and notifies the handler activity
 */
object SessionExpiredAlert {

    /**
     * Guards against stacking dialogs; reset only when the positive button is pressed.
     */
    private var isDisplayed = false

    /**
     * The flag is set only when the dialog is shown, so a finishing activity leaves it false and a
     * later call can still show the dialog.
     */
    fun <T> showFailureAlertDialog(sessionExpiredHandlerActivity: T)
        where T : Activity, T : SessionExpiredHandler {
        if (isDisplayed) return
        val context = sessionExpiredHandlerActivity as Context
        val tmLoginAPI = TMLoginApi.getInstance(context)
        // Showing a dialog on a finishing activity can fail with a window error, so it is skipped.
        if (!sessionExpiredHandlerActivity.isFinishing) {
            isDisplayed = true
            AlertDialog.Builder(context, R.style.TMTicketsBrandingColorDialogStyle)
                .setTitle(sessionExpiredHandlerActivity.getString(R.string.tickets_session_expired))
                .setMessage(sessionExpiredHandlerActivity.getString(R.string.tickets_please_signed_in_again))
                .setCancelable(false)
                .setPositiveButton(sessionExpiredHandlerActivity.getString(R.string.tickets_session_expired_ok_button)) { _, _ ->
                    isDisplayed = false
                }
                .setOnDismissListener {
                    // Runs on any dismissal; the non-null assertion throws if no TMLoginApi
                    // instance was returned.
                    TicketsSDKSingleton.logout(context, LogoutInteractorWithTmLoginApi(tmLoginAPI!!))
                    // Notified after logout so the activity sees the cleared session.
                    sessionExpiredHandlerActivity.onSessionExpired()
                }
                .create()
                .show()
        }
    }

}
