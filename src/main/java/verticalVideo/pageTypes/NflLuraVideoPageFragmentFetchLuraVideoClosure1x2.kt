package verticalVideo.pageTypes

import android.net.Uri
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/**
 * Plays the url the Lura redirect resolved to (or the original url when there was no redirect).
 * Runs on the main thread.
 */
internal class NflLuraVideoPageFragmentFetchLuraVideoClosure1x2(
    private val fragment: NflLuraVideoPageFragment,
    private val videoUrl: AtomicReference<String?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val url = videoUrl.get()
        if (url.isNullOrEmpty() || !fragment.isAdded) return
        fragment.videoView.setVideoURI(Uri.parse(url))
    }
}
