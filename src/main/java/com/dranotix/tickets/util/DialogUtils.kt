/*
 * Builds and shows the app's pop-up dialogs: a health-check notice, server-sent alerts, a
 * transfer-recipient warning, a sign-in failure and a session-expired prompt. Most methods create
 * an AuroraDialog, set title and text, add buttons in display order, attach a result listener and
 * show it at once. The session-expired method instead builds a platform AlertDialog and returns it
 * unshown, so the caller decides when to show it.
 */
package com.dranotix.tickets.util

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.squareup.picasso.Picasso
import com.dranotix.tickets.R
import com.dranotix.tickets.common.TmxAlertMessageResponseObject
import com.dranotix.tickets.customui.dialog.AuroraBaseDialog
import com.dranotix.tickets.customui.dialog.AuroraDialog
import com.dranotix.tickets.eventlist.TmxEventListResponseBody
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

object DialogUtils {

    /**
     * Title, icon and description are each set only when the server sent them, so any may be
     * missing. The two buttons are always added, learn-more before got-it, and the caller's
     * listener is attached as given.
     */
    fun showHealthCheckDialog(context: Context, healthCheck: TmxEventListResponseBody.HealthCheck, resultListener: AuroraBaseDialog.ResultListener?) {
        val dialog = AuroraDialog(context)
        if (!TextUtils.isEmpty(healthCheck.mSummary)) {
            dialog.setTitle(healthCheck.mSummary)
            dialog.setTitleSize(TITLE_SIZE)
        }
        val healthCheckIcon = healthCheck.mSmallIcon
        if (!healthCheckIcon.isNullOrEmpty()) {
            // The dp size is converted and rounded so Picasso gets whole pixels for a square
            // resize.
            val pxHealthCheckIcon = context.dpToPx(HEALTH_CHECK_ICON_SIZE).roundToInt()
            // The icon view is made visible before loading so the fallback drawable appears if the
            // download fails.
            dialog.titleIcon.visibility = View.VISIBLE
            Picasso.get()
                    .load(healthCheck.mSmallIcon)
                    .resize(pxHealthCheckIcon, pxHealthCheckIcon)
                    .error(R.drawable.health_check_small)
                    .into(dialog.titleIcon)
        }
        val desc = healthCheck.mDescription
        if (!desc.isNullOrEmpty()) {
            dialog.setText(healthCheck.mDescription)
        }
        dialog.addButton(context.resources.getString(R.string.tickets_learn_more), AuroraDialog.ButtonStyle.WHITE)
        dialog.addButton(context.resources.getString(R.string.tickets_got_it), AuroraDialog.ButtonStyle.COLOR)
        dialog.setResultListener(resultListener)
        dialog.show()
    }

    @JvmStatic
    fun showAlertDialog(context: Context, alertMessageResponseObject: TmxAlertMessageResponseObject) {
        val dialog = AuroraDialog(context)
        dialog.setTitle(alertMessageResponseObject.title)
        dialog.setText(alertMessageResponseObject.body)
        if (!alertMessageResponseObject.actions.isNullOrEmpty()) {
            alertMessageResponseObject.actions?.forEach {
                dialog.addButton(it.actionTitle, AuroraDialog.ButtonStyle.WHITE)
                dialog.setResultListener { auroraDialog, result -> auroraDialog.dismiss() }
            }
            dialog.setCancelable(true)
            dialog.show()
        }
    }

    @JvmStatic
    fun showNeedDifferentRecipientDialog(context: Context, resultListener: AuroraBaseDialog.ResultListener?) {
            val dialog = AuroraDialog(context).apply {
                setTitle(context.getString(R.string.tickets_transfer_pardon_the_interruption))
                setText(context.getString(R.string.tickets_transfer_recipient_different_from_account_holder))

                addButton(context.getString(R.string.tickets_transfer_ok), AuroraDialog.ButtonStyle.COLOR)
                setResultListener(resultListener)
            }
            dialog.show()
        }

    /** The modern accounts (SportXR) sign-in failed: one OK button, which closes the dialog and tells [resultListener]. */
    @JvmStatic
    fun showModernAccountsAlertDialog(context: Context, resultListener: AuroraBaseDialog.ResultListener?) {
        AuroraDialog(context).apply {
            setTitle(context.getString(R.string.ticketmaster_login_generic_error))
            addButton(context.getString(R.string.ticketmaster_ok), AuroraDialog.ButtonStyle.COLOR)
            // The dialog is dismissed before the caller is told, so it closes even when
            // resultListener is null.
            setResultListener { dialog, result ->
                dialog.dismiss()
                resultListener?.onResult(dialog, result)
            }
        }.show()
    }

    /**
     * The dialog cannot be cancelled with back or an outside tap. The OK handler is empty, so the
     * tap only triggers the button's default dismissal.
     */
    fun getSessionExpiredDialog(context: Context, sessionExpiredListener : (Unit)-> Unit) : AlertDialog{
        val dialog = AlertDialog.Builder(context, R.style.TMTicketsBrandingColorDialogStyle)
                .setTitle(context.getString(R.string.tickets_session_expired))
                .setMessage(context.getString(R.string.tickets_please_signed_in_again))
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.tickets_session_expired_ok_button)) { _, _ ->
                }
                .setOnDismissListener {
                    // Runs on every dismissal, including a dismiss made in code, not only on OK.
                    sessionExpiredListener(Unit)
                }
                .create()
        return dialog
    }
}

/**
 * Health-check icon edge in dp, applied to both width and height.
 */
private const val HEALTH_CHECK_ICON_SIZE = 24f
/**
 * Applied only when a summary title is present.
 */
private const val TITLE_SIZE = 20
