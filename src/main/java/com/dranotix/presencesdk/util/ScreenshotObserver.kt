/*
 * Watches external images for changes and reports entries that look like screenshots to analytics.
 * A content observer on the external images URI receives change callbacks on the main looper and
 * hands each URI to a single-thread executor, where checkIfIsAScreenshot queries the media store
 * off the main thread. Queries are skipped when the URI is null or read permission is missing. On
 * Q and later the display name or relative path is matched, on earlier versions the DATA column.
 * startListeningForScreenshots and stopListeningForScreenshots register and unregister the same
 * observer instance, so the two are meant to be called as a pair.
 */
package com.dranotix.presencesdk.util

import android.content.DialogInterface
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.dranotix.presencesdk.R
import com.dranotix.tickets.eventanalytic.TmxProxyAnalyticsApi
import com.dranotix.tickets.permissions.ReadExternalPermissioner
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import com.dranotix.tickets.util.Log

class ScreenshotObserver(private val context: AppCompatActivity, private val readExternalPermissioner: ReadExternalPermissioner) {

    /**
     * Callbacks arrive on the main thread through this handler, which is why onChange hands the
     * query work to the executor.
     */
    private val contentObserver: ContentObserver = ScreenshotContentObserver(this, Handler(Looper.getMainLooper()))
    @VisibleForTesting
    internal val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Set while the dialog is showing and cleared on cancel or dismiss, so at most one screenshot
     * dialog is open at a time.
     */
    private var alertShown = false

    private fun checkFileData(cursor: Cursor) {
        try {
            val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
            while (cursor.moveToNext()) {
                val fileData = cursor.getString(columnIndex)
                // The match is case-insensitive, so a path such as
                // ".../Screenshots/Screenshot_1.png" counts.
                if (fileData.contains("screenshot", true)) {
                    // One event is sent per matching row, so a cursor holding two matching rows
                    // reports twice.
                    sendScreenshotTakenToAnalytics()
                }
            }
        } catch (ex: Exception) {
            Log.e("ScreenshotObserver", "Screenshot cannot be sent to analytics")
        }
    }

    private fun checkFilePath(cursor: Cursor) {
        try {
            val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.RELATIVE_PATH)
            val columnDataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
            while (cursor.moveToNext()) {
                val fileData = cursor.getString(columnDataIndex)
                val filePath = cursor.getString(columnIndex)
                // A row counts if either the file name or the folder path mentions screenshot.
                if (fileData.contains("screenshot", true) || filePath.contains("screenshot", true)) {
                    sendScreenshotTakenToAnalytics()
                }
            }
        } catch (ex: Exception) {
            Log.e("ScreenshotObserver", "Screenshot cannot be sent to analytics")
        }
    }

    @VisibleForTesting
    internal fun checkIfIsAScreenshot(contentUri: Uri?) {
        if (contentUri == null) {
            return
        }

        // Permission is checked on every change, so granting it later takes effect without
        // registering again.
        if (!readExternalPermissioner.isReadPermissionsGranted()) {
            return
        }

        // RELATIVE_PATH exists only from Q, so older versions fall back to the DATA column.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            queryRelativeDataColumn(contentUri)
        } else {
            queryDataColumn(contentUri)
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun queryRelativeDataColumn(contentUri: Uri) {
        val projection = arrayOf(
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.RELATIVE_PATH
        )
        // query may return null, in which case nothing is checked; use closes the cursor after the
        // scan.
        context.contentResolver.query(contentUri, projection, null, null, null)?.use {
            checkFilePath(it)
        }
    }

    private fun queryDataColumn(contentUri: Uri) {
        val projection = arrayOf(
                MediaStore.Images.Media.DATA
        )
        context.contentResolver.query(contentUri, projection, null, null, null)?.use {
            checkFileData(it)
        }
    }

    /**
     * notifyForDescendants is true so changes to individual item URIs under the external images
     * URI are also delivered.
     */
    fun startListeningForScreenshots() {
        this.context.contentResolver
                .registerContentObserver(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, contentObserver)
    }

    fun stopListeningForScreenshots() {
        context.contentResolver.unregisterContentObserver(contentObserver)
    }

    private fun sendScreenshotTakenToAnalytics() {
        TmxProxyAnalyticsApi.getInstance(context).screenshotTaken()
    }

    @VisibleForTesting
    internal fun showScreeshotDialog() {
        if (alertShown) return
        alertShown = true
        // The positive button only dismisses; the dismiss listener then resets alertShown so a
        // later call can show the dialog again.
        val screenshotDialog = AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.trying_to_screenshot))
                .setMessage(context.getString(R.string.screenshot_message))
                .setPositiveButton(
                        context.getString(
                                R.string.presence_sdk_tickets_cannot_transfer_resale_button_label
                        )
                ) { dialogInterface: DialogInterface, _: Int -> dialogInterface.dismiss() }
                .setOnCancelListener { alertShown = false }
                .setOnDismissListener { alertShown = false }
                .create()
        screenshotDialog.show()
    }

    private class ScreenshotContentObserver(
            var myObserver: ScreenshotObserver,
            handler: Handler
    ) : ContentObserver(handler) {

        override fun onChange(selfChange: Boolean, contentUri: Uri?) {
            super.onChange(selfChange, contentUri)
            // The URI is captured in the task, so each change is checked on the executor thread
            // rather than on the main thread.
            myObserver.executor.execute {
                myObserver.checkIfIsAScreenshot(contentUri)
            }
        }
    }
}
