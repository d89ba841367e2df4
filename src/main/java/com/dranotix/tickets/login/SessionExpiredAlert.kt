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
     * The flag is set before the finishing check, so a finishing activity leaves it true and later
     * calls return early.
     */
    fun <T> showFailureAlertDialog(sessionExpiredHandlerActivity: T)
        where T : Activity, T : SessionExpiredHandler {
        if (isDisplayed) return
        isDisplayed = true
        val context = sessionExpiredHandlerActivity as Context
        val tmLoginAPI = TMLoginApi.getInstance(context)
        // Showing a dialog on a finishing activity can fail with a window error, so it is skipped.
        if (!sessionExpiredHandlerActivity.isFinishing) {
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
