package verticalVideo.pageTypes

import android.media.MediaPlayer
import android.util.Log
import androidx.lifecycle.MutableLiveData
import java.net.HttpCookie
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import verticalVideo.VerticalVideoPageModel

/**
 * Handles playing videos from a Lura video url by using the redirect to make the necessary request for the play url
 */
class NflLuraVideoPageFragment(
    page: VerticalVideoPageModel,
    pageIndex: MutableLiveData<Int>,
    openUrl: (String) -> Unit,
) : VideoPageFragment(page, pageIndex, openUrl) {
    override fun setVideoUrl(url: String) {
        fetchLuraVideo(url)
    }

    /**
     * Makes a request to the video urls to determine the actual url from a redirect (if there is one)
     */
    private fun fetchLuraVideo(baseUrl: String): Job =
        // A failed request (offline, host unreachable) is logged, as the page's prefetch does,
        // instead of crashing the app; the page then stays paused without a video.
        GlobalScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e -> Log.e("Yinzstories", "failed to resolve $baseUrl", e) }) {
            // postValue is required here because this coroutine runs on Dispatchers.IO, and
            // setValue off the main thread throws.
            isPlaying.postValue(false)
            val url = URL(baseUrl)
            val connection = url.openConnection() as HttpURLConnection
            // Redirects are not followed so the Location header of the first response can be read.
            // Following them would hide it behind the final response.
            connection.instanceFollowRedirects = false
            connection.requestMethod = "GET"
            connection.connect()
            val videoUrl = AtomicReference<String?>(baseUrl)
            // Without a location header, the base url is kept and played as it is.
            if (connection.headerFields.containsKey("location")) videoUrl.set(connection.getHeaderField("location"))
            if (connection.headerFields.containsKey("set-cookie")) {
                // getHeaderField returns only one set-cookie value, so only those cookies are
                // parsed.
                val cookies = HttpCookie.parse(connection.getHeaderField("set-cookie"))
                val cookieHeader = cookies.joinToString("; ") { "${it.name}=${it.value}" }
                val headers = hashMapOf(Pair("Cookie", cookieHeader))
                // continue on the main thread with the resolved url
                GlobalScope.launch(
                    Dispatchers.Main,
                    block = NflLuraVideoPageFragmentFetchLuraVideoClosure1x1(this@NflLuraVideoPageFragment, videoUrl, headers),
                )
                connection.headerFields
            } else {
                // Both branches switch to the main thread before using the url, since the
                // VideoView may only be used there.
                GlobalScope.launch(
                    Dispatchers.Main,
                    block = NflLuraVideoPageFragmentFetchLuraVideoClosure1x2(this@NflLuraVideoPageFragment, videoUrl),
                )
            }
        }

    /**
     * Overridden so the base center-crop scaling is never applied to these videos.
     */
    override fun cropVideoView(mp: MediaPlayer) {
        // no need to crop
    }
}
