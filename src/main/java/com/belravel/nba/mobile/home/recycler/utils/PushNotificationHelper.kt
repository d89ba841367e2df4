package com.belravel.nba.mobile.home.recycler.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.belravel.nba.mobile.c2dm.BetterC2DMManager
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

/**
 * Push notification permission and tag switching for the push cards and the PUSH_PERMISSION
 * route: asks for the notification permission (Android 13+) and opts the device in before a tag
 * is turned on, and switches tags through BetterC2DMManager.
 */
class PushNotificationHelper {

    /**
     * Turns [tagId] on or off. A device not yet registered is opted in first (after the user
     * allows notifications); the listener hears the outcome.
     */
    fun checkNotificationPermission(
        tagId: String,
        enable: Boolean,
        context: Context,
        provider: MiscDataProvider?,
        listener: BetterC2DMManager.RegistrationListener
    ) {
        val activity = provider?.activityRef ?: context as? Activity
        if (!enable || hasNotificationPermission(context)) {
            if (enable) BetterC2DMManager.optIn(true, listener)
            updatePushTag(tagId, enable, listener)
            return
        }
        if (activity == null) {
            listener.onSettingsUpdateError()
            return
        }
        requestPermission(activity)
        // The tag is switched now; the registration that follows the permission sends it.
        BetterC2DMManager.optIn(true, listener)
        updatePushTag(tagId, enable, listener)
    }

    fun updatePushTag(tagId: String, enable: Boolean, listener: BetterC2DMManager.RegistrationListener) {
        BetterC2DMManager.updateSetting(tagId, enable, listener)
    }

    /**
     * The PUSH_PERMISSION route: explains and asks for notifications (silently: asks straight
     * away), then reports to [listener].
     */
    fun showNotificationPermission(context: Context, isSilent: Boolean, listener: YCUrlResolver.YCResolverStateListener?) {
        if (hasNotificationPermission(context)) {
            BetterC2DMManager.optIn(true, registrationListener(listener))
            return
        }
        val activity = context as? Activity ?: run {
            listener?.onFailure()
            return
        }
        if (isSilent) {
            requestPermission(activity)
            BetterC2DMManager.optIn(true, registrationListener(listener))
            return
        }
        AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.push_notification_dialog_title))
            .setMessage(activity.getString(R.string.push_notification_pop_up_description, activity.getString(R.string.push_app_name)))
            .setPositiveButton(R.string.push_notification_enable) { dialog, _ ->
                requestPermission(activity)
                BetterC2DMManager.optIn(true, registrationListener(listener))
                dialog.dismiss()
            }
            .setNegativeButton(R.string.push_notification_disable) { dialog, _ ->
                listener?.onFailure()
                dialog.dismiss()
            }
            .show()
    }

    /** Reports the opt-in's outcome to the route's listener. */
    private fun registrationListener(listener: YCUrlResolver.YCResolverStateListener?) = object : BetterC2DMManager.RegistrationListener {
        override fun onRegistrationSuccess(code: BetterC2DMManager.C2DMCode?) {
            listener?.onSuccess()
        }

        override fun onRegistrationError(code: BetterC2DMManager.C2DMCode?) {
            listener?.onFailure()
        }

        override fun onSettingsUpdateSuccess() {
            listener?.onSuccess()
        }

        override fun onSettingsUpdateError() {
            listener?.onFailure()
        }
    }

    private fun hasNotificationPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < 33 ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED

    private fun requestPermission(activity: Activity) {
        if (Build.VERSION.SDK_INT >= 33) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_CODE)
        }
    }

    companion object {
        const val REQUEST_CODE = 4242
    }
}
