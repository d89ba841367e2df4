/*
 * Downloads the content at the launching intent's URI and lets the user save it through the system
 * create-document picker. The content type and the file body come from two separate HTTP requests,
 * each held in a lazily started deferred on the IO dispatcher. onCreate starts the download, waits
 * for the content type and builds the picker intent from it. onActivityResult then waits for the
 * download and copies the temp file into the chosen document before the activity finishes.
 */
package verticalVideo.pageTypes.imagePageFragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.example.verticalvideo.R
import com.belravel.common.android.ui.show
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SaveUriActivity : AppCompatActivity(R.layout.vertical_video_save_uri_activity) {
    val spinner by lazy {
        findViewById<ProgressBar>(R.id.progressSpinner)!!
    }
    /**
     * Read once from intent.data; when null, onCreate finishes the activity before any picker is
     * shown.
     */
    val uri: Uri? by lazy {
        intent.data
    }

    /**
     * Only the Content-Type header is read. Any exception is printed and turns into null, which
     * onCreate treats like a blank type and finishes.
     */
    val mimeType: Deferred<String?> by lazy {
        GlobalScope.async(Dispatchers.IO) {
            @Suppress("EXPERIMENTAL_API_USAGE")
            try {
                val url = URL(uri.toString())
                val connection = url.openConnection() as HttpURLConnection
                connection.readTimeout = 10000
                connection.connectTimeout = 10000
                connection.connect()
                val contentType = connection.contentType
                connection.disconnect()
                contentType
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    // Downloads the content at the uri into a temporary file
    val outputFile: Deferred<File> by lazy {
        GlobalScope.async(Dispatchers.IO) {
            @Suppress("EXPERIMENTAL_API_USAGE")
            val url = URL(uri.toString())
            val connection = url.openConnection() as HttpURLConnection
            connection.readTimeout = 10000
            connection.connectTimeout = 10000
            connection.connect()
            val output = File.createTempFile("story", "jpeg")
            output.outputStream().use { stream ->
                connection.inputStream.use { input ->
                    input.copyTo(stream)
                }
                connection.disconnect()
            }
            output
        }
    }

    /**
     * The download runs concurrently with the content-type request, so the body may already be on
     * disk when the picker returns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touching the lazy deferred starts the download right away
        val unused: Boolean = outputFile.isActive
        if (uri == null) {
            finish()
            return
        }

        GlobalScope.launch(Dispatchers.Main) {
            spinner.visibility = View.VISIBLE
            // await suspends the main-dispatcher coroutine without blocking the UI thread, so the
            // spinner stays visible meanwhile.
            val mime: String? = mimeType.await()
            if (mime.isNullOrBlank()) {
                finish()
                return@launch
            }
            val userIntent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = mime
                // For example, a title of "Trip" with mime "image/png" gives "Trip.png"; a missing
                // or blank title gives "Story.png".
                val title = (intent.extras?.getString(Intent.EXTRA_TITLE)?.takeIf { it.isNotBlank() } ?: "Story")
                putExtra(Intent.EXTRA_TITLE, "$title.${extensionByMime(mime)}")
            }
            startActivityForResult(userIntent, 202)
            spinner.visibility = View.GONE
        }
    }

    /**
     * The match is on the whole lowercased string, so "IMAGE/PNG" gives "png", but a type with
     * parameters such as "video/mp4; codecs=avc1" gives "file".
     */
    private fun extensionByMime(mime: String?) = when (mime?.lowercase(Locale.ROOT)) {
        "video/mp4" -> "mp4"
        "image/png" -> "png"
        "image/jpg", "image/jpeg" -> "jpg"
        else -> "file"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        GlobalScope.launch(Dispatchers.IO) {
            launch(Dispatchers.Main) {
                spinner.show()
            }
            try {
                // A missing result URI makes the non-null assertion throw; that exception, like a
                // failed download rethrown by await, is caught and printed below.
                contentResolver?.openOutputStream(data!!.data!!)?.use { stream ->
                    outputFile.await().inputStream().use { input ->
                        input.copyTo(stream)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Runs after both success and failure, so the activity always closes once the copy
            // attempt ends.
            launch(Dispatchers.Main) {
                finish()
            }
        }
    }
}
