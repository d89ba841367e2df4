package com.dranotix.tickets.common

import android.app.AlertDialog
import android.content.Context
import com.dranotix.tickets.R
import com.dranotix.tickets.network.TmxNetworkUtil
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton

/**
 * Http Header params name constants.
 */
const val HEADER_USER_AGENT: String = "User-Agent"

/**
 * Return the user agent string for sending network request for specific SDK clients.
 */
fun Context.buildUserAgent(): String {
    // Device user agent without its trailing closing parentheses
    val deviceUserAgent = (System.getProperty("http.agent") ?: "").dropLastWhile { it == ')' }
    // Reappends a single ')' after the PSDK tag, e.g. "App Dalvik/2.1.0 (Linux; U; Android 13;
    // PSDK 1.0)".
    return "${appName()} $deviceUserAgent; PSDK ${TicketsSDKSingleton.versionNumber})"
}

/**
 * Append the user agent string to the map of header params for sending network request.
 */
fun MutableMap<String, String>.appendUserAgent(context: Context) =
    put(HEADER_USER_AGENT, context.buildUserAgent())

/**
 * Runs [action] if the device is connected to the network, otherwise shows an offline dialog.
 *
 * @param action the action to be executed while the device is connected to the network.
 */
internal fun Context.isDeviceConnected(action: () -> Unit) {
    // The action runs synchronously only when connected; otherwise it is never run or queued.
    if (TmxNetworkUtil.isDeviceConnected()) {
        action()
    } else {
        // This needs a context that can show a dialog, normally an Activity.
        AlertDialog.Builder(this, R.style.TMTicketsBrandingColorDialogStyle)
            .setMessage(R.string.tickets_tmx_error_view_offline_error_single_line)
            .setNeutralButton(R.string.tickets_okay) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }
}
