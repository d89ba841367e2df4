/*
 * Opens a login URL in a Custom Tab styled from the SDK's color theme. As a
 * CustomTabsConnectionCallback, it stores the browser client when the service connects, warms it
 * up, and clears the client on disconnect. The session getter creates a session from that client
 * on first use, or returns null when no client is connected, and the tab is built with whatever it
 * returns. showLogin is the entry point and passes its arguments straight to openTab.
 */
package com.dranotix.authenticationsdk.internal.customtabs

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsSession
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.drawable.toBitmap

import com.dranotix.authenticationsdk.R
import com.dranotix.authenticationsdk.TMAuthentication

import timber.log.Timber

private const val PACKAGE_NAME = "com.android.chrome"

internal class ChromeCustomTabsClient(private val colorTheme: TMAuthentication.ColorTheme) :
    CustomTabsConnectionCallback {
    private var customTabsSession: CustomTabsSession? = null
    private var customTabsClient: CustomTabsClient? = null

    override fun onConnect(client: CustomTabsClient) {
        customTabsClient = client
        // Asks the browser to start up ahead of a tab launch.
        client.warmup(0L)
    }

    override fun onDisconnect() {
        customTabsClient = null
        // Clearing the session too makes the session getter return null until a new client
        // connects.
        customTabsSession = null
    }

    private fun openTab(activity: Activity, authUri: String, packageName: String = PACKAGE_NAME) {
        val builder = CustomTabsIntent.Builder(session)
            .setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(colorTheme.lightColors.primary.toArgb()).build()
            )

        val shareUpIcon =
            activity.resources.getDrawable(
                R.drawable.ic_baseline_arrow_back_24,
                activity.theme
            )

        val customTabsIntent = builder
            .setCloseButtonIcon(
                changeBitmapColor(shareUpIcon.toBitmap(), colorTheme.lightColors.onPrimary.toArgb())
            )
            .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
            .build()

        // Any exception from parsing or launching is logged and not rethrown, so showLogin returns
        // normally even when no tab opened.
        try {
            val uri = Uri.parse(authUri)
            // Setting the package sends the intent only to that browser, and setting flags to zero
            // clears any flags the intent already had.
            customTabsIntent.intent.setPackage(packageName)
            customTabsIntent.intent.flags = 0
            customTabsIntent.launchUrl(activity, uri)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Tints in place: SRC_IN keeps the icon's alpha shape but fills it with the given color, and
     * the same bitmap object is returned.
     */
    private fun changeBitmapColor(oldBitmap: Bitmap, color: Int): Bitmap {
        val canvas = Canvas(oldBitmap)
        val paint = Paint()
        val colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        paint.colorFilter = colorFilter
        canvas.drawBitmap(oldBitmap, 0f, 0f, paint)
        return oldBitmap
    }

    private val session: CustomTabsSession?
        get() {
            // With no client, the cached session is cleared; with a client but no session, one is
            // created and reused on later reads.
            when {
                customTabsClient == null -> customTabsSession = null
                customTabsSession == null -> customTabsSession = customTabsClient?.newSession(null)
            }
            return customTabsSession
        }

    fun showLogin(activity: Activity, url: String, packageName: String) {
        openTab(activity, url, packageName = packageName)
    }
}
