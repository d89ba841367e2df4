package verticalVideo.nfl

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
import verticalVideo.pageTypes.VideoPageFragment

/**
 * Handles playing videos from a Lura video url by using the redirect to make the necessary request for the play url
 */
class NflLuraVideoPageFragment(page: VerticalVideoPageModel, pageIndex: MutableLiveData<Int>, openUrl: (String) -> Unit): VideoPageFragment(page, pageIndex, openUrl){
    override fun setVideoUrl(url: String) {
        fetchLuraVideo(url)
    }

    /**
     * Makes a request to the video urls to determine the actual url from a redirect (if there is one)
     */
    private fun fetchLuraVideo(baseUrl: String): Job = GlobalScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e -> Log.e("Yinzstories", "failed to resolve $baseUrl", e) }) {
        // postValue is used because this block runs on an IO thread, where setValue would throw.
        isPlaying.postValue(false)
        val url = URL(baseUrl)
        val connection = url.openConnection() as HttpURLConnection
        // Redirects are not followed so that the Location header of this first response can be
        // read here. Following them would replace it with the final response.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "GET"
        connection.connect()
        val videoUrl = AtomicReference<String?>(baseUrl)
        // When no location header is returned, the original base url stays as the video url.
        if(connection.headerFields.containsKey("location")) videoUrl.set(connection.getHeaderField("location"))
        if(connection.headerFields.containsKey("set-cookie")) {
            // Only the first set-cookie header value is parsed by getHeaderField.
            val cookies = HttpCookie.parse(connection.getHeaderField("set-cookie"))
            val cookieHeader = cookies.joinToString("; ") { "${it.name}=${it.value}" }
            val headers = hashMapOf(Pair<String, String>("Cookie", cookieHeader))
            // continue on the main thread with the resolved url
            GlobalScope.launch(Dispatchers.Main, block = NflLuraVideoPageFragmentFetchLuraVideoClosure1x1(this@NflLuraVideoPageFragment, videoUrl, headers))
            connection.headerFields
        } else {
            // The resolved url is handed back on the main thread because the video view must only
            // be touched there.
            GlobalScope.launch(Dispatchers.Main, block = NflLuraVideoPageFragmentFetchLuraVideoClosure1x2(this@NflLuraVideoPageFragment, videoUrl))
        }
    }

    /**
     * Lura videos are shown at their own scale, so the default center crop is skipped.
     */
    override fun cropVideoView(mp: MediaPlayer) {
        //no need to crop
    }
}
