/*
 * Runs as a suspend function value that waits for the activity's pending content type, copies the
 * remote image into a fixed file under the cache directory, and returns a uri for that file whose
 * authority is the package name plus AUTHORITY_SUFFIX. Whatever way it leaves, including the early
 * null returns and caught exceptions, the outer finally queues
 * BottomSeetActivityDownloadedDataClosure2x1x2 on the main thread.
 */
package verticalVideo.pageTypes.imagePageFragment

import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Downloads the shared image into the cache and gives a content uri other apps may read (through
 * the app's file provider); null for videos or when the download fails. The spinner is hidden
 * when done either way.
 */
internal class BottomSeetActivityDownloadedDataClosure2x1(
    private val activity: BottomSeetActivity
) : suspend (CoroutineScope) -> Uri? {

    override suspend fun invoke(scope: CoroutineScope): Uri? {
        try {
            val source = activity.imageUri ?: return null
            val mimeType = activity.mimeType.await()
            if (mimeType == null || mimeType.startsWith("video")) return null

            val dir = File(activity.cacheDir, SHARE_DIR).apply { mkdirs() }
            // The extension is the subtype after the slash, so image/png gives story.png, and each
            // download of that type overwrites the same file.
            val file = File(dir, "story." + mimeType.substringAfter('/').ifBlank { "img" })
            val connection = URL(source.toString()).openConnection() as HttpURLConnection
            connection.readTimeout = 10000
            connection.connectTimeout = 10000
            try {
                // A status outside 2xx returns null, and both finally blocks still run.
                if (connection.responseCode !in 200..299) return null
                file.outputStream().use { out -> connection.inputStream.use { it.copyTo(out) } }
            } finally {
                connection.disconnect()
            }
            return FileProvider.getUriForFile(activity, activity.packageName + AUTHORITY_SUFFIX, file)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            GlobalScope.launch(Dispatchers.Main, block = BottomSeetActivityDownloadedDataClosure2x1x2(activity))
        }
    }

    companion object {
        const val SHARE_DIR = "vertical_video_share"
        const val AUTHORITY_SUFFIX = ".verticalvideo.fileprovider"
    }
}
