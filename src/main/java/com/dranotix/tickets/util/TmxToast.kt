/*
 * Shows a short or long toast from either a string resource or a plain string. Resource ids are
 * resolved to text first, and then both kinds share one display path.
 */
package com.dranotix.tickets.util

import android.content.Context
import android.widget.Toast

import androidx.annotation.StringRes

import kotlin.jvm.JvmStatic

object TmxToast {

    @JvmStatic
    fun showShort(context: Context?, @StringRes resourceId: Int) {
        show(context, resourceId, false)
    }

    @JvmStatic
    fun showShort(context: Context?, message: String?) {
        show(context, message, false)
    }

    @JvmStatic
    fun showLong(context: Context?, @StringRes resourceId: Int) {
        show(context, resourceId, true)
    }

    fun showLong(context: Context?, message: String?) {
        show(context, message, true)
    }

    private fun show(context: Context?, @StringRes resourceId: Int, isLong: Boolean) {
        context?.let {
            show(context, context.getString(resourceId), isLong)
        }
    }

    /**
     * Nothing is shown when the context is null or the message is null or empty, so callers need
     * no checks of their own.
     */
    private fun show(context: Context?, message: String?, isLong: Boolean) {
        context?.let {
            if (message.isNullOrEmpty()) return
            Toast.makeText(context, message, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
        }
    }
}
