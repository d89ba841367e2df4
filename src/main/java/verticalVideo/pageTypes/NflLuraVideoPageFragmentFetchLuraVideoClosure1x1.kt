package verticalVideo.pageTypes

import android.net.Uri
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/**
 * Plays the url the Lura redirect resolved to, once the response also set its session cookie, and
 * sends that cookie with the video's requests.
 * Runs on the main thread.
 */
internal class NflLuraVideoPageFragmentFetchLuraVideoClosure1x1(
    private val fragment: NflLuraVideoPageFragment,
    private val videoUrl: AtomicReference<String?>,
    private val headers: Map<String, String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val url = videoUrl.get()
        if (url.isNullOrEmpty() || !fragment.isAdded) return
        fragment.videoView.setVideoURI(Uri.parse(url), headers)
    }
}
