/*
 * Shows a bottom sheet of actions for one item taken from the launching intent: its data URI, a
 * title extra and a link string in EXTRA_STREAM. Two lazy IO deferreds, the item's MIME type and a
 * downloaded Uri, are shared by every action, so each runs once. onPostCreate awaits the type to
 * decide whether add-to-photos shows, wires the buttons and starts the download early. Copy and
 * share await these as needed, fill the clipboard or a share chooser, then finish.
 */
package verticalVideo.pageTypes.imagePageFragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.example.verticalvideo.R
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class BottomSeetActivity : AppCompatActivity(R.layout.vertical_video_image_botom_dialog) {

    val imageUri by lazy {
        intent.data
    }

    // Renamed on the JVM so it does not clash with Activity.getTitle()
    @get:JvmName("getTitle_2")
    val title by lazy {
        intent.getStringExtra(Intent.EXTRA_TITLE)
    }

    /**
     * A blank extra counts as no link: an empty string yields null, which lets copyToClipboard
     * fall through to its image or URI branches.
     */
    val shareUrl by lazy {
        intent.getStringExtra(Intent.EXTRA_STREAM)
            ?.takeIf { it.isNotEmpty() }
            ?.let { Uri.parse(it) }
    }

    val spinner by lazy {
        findViewById<View>(R.id.progressSpinner)!!
    }

    /**
     * Lazy plus async: the IO job starts on the first read of the property, and later awaits reuse
     * its one result.
     */
    val mimeType: Deferred<String?> by lazy {
        GlobalScope.async(Dispatchers.IO, block = BottomSeetActivityMimeTypeClosure2x1(this))
    }
    val downloadedData: Deferred<Uri?> by lazy {
        GlobalScope.async(Dispatchers.IO, block = BottomSeetActivityDownloadedDataClosure2x1(this))
    }


    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        GlobalScope.launch(Dispatchers.Main) {
            spinner.show()

            mimeType.await().let { mimeType ->
                findViewById<View>(R.id.vertical_video_add_to_photos)?.let { addToGallery ->
                    if (!mimeType.isNullOrBlank() && !mimeType.startsWith("video")) {
                        addToGallery.show()
                    } else {
                        addToGallery.hide()
                    }
                    addToGallery.setOnClickListener {
                        showDownloadDialog()
                    }
                }
            }

            findViewById<View>(R.id.vertical_video_copy)?.let { copy ->
                copy.setOnClickListener {
                    copyToClipboard()
                }
            }

            findViewById<View>(R.id.vertical_video_share)?.let { share ->
                share.setOnClickListener {
                    systemShare()
                }
            }

            findViewById<View>(R.id.vertical_video_cancel)?.let { cancel ->
                cancel.setOnClickListener {
                    finish()
                }
            }

            // Tapping the background outside the sheet closes the activity; the !! requires this
            // view in the layout.
            findViewById<View>(R.id.dialog_background)!!.run {
                setOnClickListener {
                    finish()
                }
            }

            spinner.hide()
        }
        // Reading the property runs its lazy initializer, which starts the download now rather
        // than when copy or share first needs it.
        downloadedData.isActive
    }

    private fun copyToClipboard() = GlobalScope.launch(Dispatchers.Main) {
        // Only a type starting with video skips the download; a null type still waits for it here,
        // since null?.startsWith gives null, which is not true.
        mimeType.await().let { mimeType ->
            if (mimeType?.startsWith("video") != true) downloadedData.await() else null
        }.let { imageData ->
            ContextCompat.getSystemService(
                this@BottomSeetActivity,
                ClipboardManager::class.java
            )?.setPrimaryClip(
                when {
                    // Text wins over image data whenever a title or link exists; a missing part
                    // prints as null, so title Sky with no link copies Sky \r\n null.
                    !title.isNullOrBlank() || shareUrl != null -> {
                        ClipData.newPlainText(
                            getString(R.string.app_id) + ":" + title,
                            "$title \r\n $shareUrl"
                        )
                    }
                    imageData != null -> {
                        ClipData.newRawUri(
                            getString(R.string.app_id) + ":" + title,
                            imageData
                        )
                    }
                    else -> {
                        ClipData.newPlainText(
                            getString(R.string.app_id) + ":" + title,
                            imageUri.toString()
                        )
                    }
                }
            )
        }
        Toast.makeText(this@BottomSeetActivity, R.string.vertical_video_copied_to_clipboard, Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * The Continue button launches a coroutine on Main that receives the dialog and this activity;
     * Cancel has no listener and just dismisses.
     */
    private fun showDownloadDialog(): AlertDialog.Builder = AlertDialog.Builder(this)
        .setTitle(R.string.vertical_video_download_story_prompt)
        .setPositiveButton(R.string.vertical_video_download_story_continue) { dialog, _ ->
            GlobalScope.launch(
                Dispatchers.Main,
                block = BottomSeetActivityShowDownloadDialogClosure1x1x1(dialog, this@BottomSeetActivity)
            )
        }
        .setNegativeButton(R.string.vertical_video_download_story_cancel, null)
        .also { it.show() }

    private fun systemShare() = GlobalScope.launch(Dispatchers.Main) {
        spinner.show()
        // Unlike copy, a null type skips the download here, so the share goes out as text/plain.
        val shareIntent = mimeType.await().let { mimeType ->
            val imageData = if (mimeType != null && !mimeType.startsWith("video")) {
                downloadedData.await()
            } else {
                null
            }
            Intent().apply {
                action = Intent.ACTION_SEND
                if (imageData != null) {
                    // Add data to the intent, the receiving app will decide
                    // what to do with it.
                    putExtra(Intent.EXTRA_STREAM, imageData)
                    type = mimeType
                } else {
                    type = "text/plain"
                }
                if (!title.isNullOrBlank() || shareUrl != null) {
                    putExtra(Intent.EXTRA_TEXT, "$title \r\n $shareUrl")
                }
            }
        }
        // finish runs right after the chooser starts; the chooser is shown as its own activity, so
        // closing this one leaves it open.
        startActivity(Intent.createChooser(shareIntent, null))
        spinner.hide()
        finish()
    }

}
