/*
 * Returns a local file Uri for the image matching the current ui mode: the night URL in dark mode,
 * else the day URL. A cached copy is reused. Otherwise the image is fetched on the calling thread
 * and written to the cache. The result is null on a non-2xx response, a cancelled scope or any
 * exception.
 */
package com.alletec.livenotifications

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Gives notification views the right one of a day/night image pair: the night image while the
 * device is in dark mode, else the day one, downloaded once into the cache.
 */
object ImageProvider {
    private const val CACHE_DIR = "live_activities_images"

    fun getUri(scope: CoroutineScope, context: Context, dayUrl: String, nightUrl: String): Uri? {
        val night = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
        val url = if (night) nightUrl else dayUrl
        val dir = File(context.cacheDir, CACHE_DIR).apply { mkdirs() }
        // The file name is the URL's hash in hex; for example, a hash of -1 gives ffffffff.img, so
        // each URL maps to one cache entry.
        val file = File(dir, Integer.toHexString(url.hashCode()) + ".img")
        if (file.length() > 0) return Uri.fromFile(file)
        if (!scope.isActive) return null

        return try {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                if (connection.responseCode !in 200..299) return null
                // The body goes to a .part file first and is renamed only once complete, so an
                // interrupted copy never passes the length check above.
                val partial = File(dir, file.name + ".part")
                connection.inputStream.use { input -> partial.outputStream().use { input.copyTo(it) } }
                if (partial.renameTo(file)) Uri.fromFile(file) else null
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            Log.e("ImageProvider", "failed to load $url", e)
            null
        }
    }
}
