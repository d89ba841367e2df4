package verticalVideo.pageTypes.imagePageFragment

import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.CoroutineScope

/**
 * Asks the server for the content type of the shared image (HEAD); null without an image or
 * when the request fails.
 */
internal class BottomSeetActivityMimeTypeClosure2x1(
    private val activity: BottomSeetActivity
) : suspend (CoroutineScope) -> String? {

    override suspend fun invoke(scope: CoroutineScope): String? {
        val uri = activity.imageUri ?: return null
        return try {
            val connection = URL(uri.toString()).openConnection() as HttpURLConnection
            connection.requestMethod = "HEAD"
            connection.readTimeout = 10000
            connection.connectTimeout = 10000
            try {
                connection.connect()
                connection.contentType?.substringBefore(';')?.trim()
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
