/*
 * Watches the external images collection while registered and reacts to each change. It shows a
 * warning dialog, with at most one open at a time, and checks on a background thread whether the
 * changed item looks like a screenshot. The observer callback runs on the main looper and shows
 * the dialog first. It then hands the URI to a single-thread executor, which checks read
 * permission and queries the content resolver with columns chosen by API level. It scans each row
 * for "screenshot", ignoring case, and each matching row sends one analytics event.
 * startListeningForScreenshots and stopListeningForScreenshots register and unregister the same
 * observer instance.
 */
package com.dranotix.tickets.util

import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.dranotix.tickets.R
import com.dranotix.tickets.eventanalytic.TmxProxyAnalyticsApi
import com.dranotix.tickets.permissions.ReadExternalPermissioner
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

private const val SCREENSHOT = "screenshot"

internal class ScreenshotObserver(
    private val context: AppCompatActivity,
    private val readExternalPermissioner: ReadExternalPermissioner
) {
    /**
     * True while a warning dialog is open; cleared by its cancel or dismiss listener, so a later
     * change can show a new one.
     */
    private var alertShown = false
    /**
     * One worker thread keeps content queries off the main thread and runs them one at a time in
     * the order changes arrive.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    // Warns the user on every media change and checks in the background whether it was a screenshot
    private val contentObserver: ContentObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            super.onChange(selfChange, uri)
            showScreeshotDialog()
            executor.submit {
                checkIfIsAScreenshot(uri)
            }
        }
    }

    /**
     * Used below Android Q, where the full file path is read from the DATA column.
     */
    private fun checkFileData(cursor: Cursor) {
        try {
            val dataColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)
            while (cursor.moveToNext()) {
                val filePath = cursor.getString(dataColumn)
                // Any exception here, including a null path hitting the !! operator, ends the scan
                // and is only logged by the catch below.
                if (filePath!!.contains(SCREENSHOT, true)) {
                    sendScreenshotTakenToAnalytics()
                }
            }
        } catch (e: Exception) {
            Log.e("ScreenshotObserver", "Screenshot cannot be sent to analytics")
        }
    }

    /**
     * Used from Android Q on, matching on either the display name or the relative path;
     * "Screenshot_1.png" matches because the comparison ignores case.
     */
    private fun checkFilePath(cursor: Cursor) {
        try {
            val dataColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.RELATIVE_PATH)
            val displayName = cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME)
            while (cursor.moveToNext()) {
                val displayNameString = cursor.getString(displayName)
                val datePath = cursor.getString(dataColumn)
                // Because of ||, the relative path is only read for null-safety when the display
                // name does not match.
                if (displayNameString!!.contains(SCREENSHOT, true) || datePath!!.contains(SCREENSHOT, true)) {
                    sendScreenshotTakenToAnalytics()
                }
            }
        } catch (e: Exception) {
            Log.e("ScreenshotObserver", "Screenshot cannot be sent to analytics")
        }
    }

    private fun checkIfIsAScreenshot(uri: Uri?) {
        if (uri == null) {
            return
        }
        // Without read permission the check stops silently; the dialog has already been shown by
        // the observer.
        if (!readExternalPermissioner.isReadPermissionsGranted()) {
            return
        }

        // The RELATIVE_PATH column exists only from API 29 (Q), so older versions query the DATA
        // column instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            queryRelativeDataColumn(uri)
        } else {
            queryDataColumn(uri)
        }
    }

    private fun queryRelativeDataColumn(uri: Uri) {
        val projection = arrayOf(
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.RELATIVE_PATH
        )

        val cursor = context.contentResolver.query(
            uri,
            projection,
            null,
            null,
            null
        )

        // use closes the cursor even if the scan throws; a null cursor skips the check.
        cursor?.use { c ->
            checkFilePath(c)
        }
    }

    private fun queryDataColumn(uri: Uri) {
        val projection = arrayOf(
            MediaStore.Files.FileColumns.DATA
        )

        val cursor = context.contentResolver.query(
            uri,
            projection,
            null,
            null,
            null
        )

        cursor?.use { c ->
            checkFileData(c)
        }
    }

    fun startListeningForScreenshots() {
        // Passing true also reports changes to individual item URIs under the collection, which is
        // what onChange receives as uri.
        context.contentResolver.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            true,
            contentObserver
        )
    }

    fun stopListeningForScreenshots() {
        context.contentResolver.unregisterContentObserver(contentObserver)
    }

    private fun sendScreenshotTakenToAnalytics() {
        // Runs on the executor thread, once for every matching row.
        TmxProxyAnalyticsApi.getInstance(context).screenshotTaken()
    }

    private fun showScreeshotDialog() {
        if (alertShown) {
            return
        }
        alertShown = true

        val builder = AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.trying_to_screenshot))
            .setMessage(context.getString(R.string.screenshot_message))
            .setPositiveButton(context.getString(R.string.tickets_tickets_cannot_transfer_resale_button_label)) { dialog, i ->
                dialog.dismiss()
            }
            .setOnCancelListener {
                alertShown = false
            }
            .setOnDismissListener {
                alertShown = false
            }

        builder.create().show()
    }
}
