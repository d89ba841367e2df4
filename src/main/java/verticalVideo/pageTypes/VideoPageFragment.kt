package verticalVideo.pageTypes

import android.media.MediaPlayer
import android.net.Uri
import android.view.ViewGroup
import android.widget.VideoView
import androidx.lifecycle.MutableLiveData
import com.example.verticalvideo.R
import com.belravel.common.android.ui.show
import verticalVideo.VerticalVideoPageModel

/**
 * Fragment which displays a VerticalVideoPageModel and handles the playback of that model.
 * Optionally can play the actual video and automatically sets up playing the video.
 */
open class VideoPageFragment(
    page: VerticalVideoPageModel,
    pageIndex: MutableLiveData<Int>,
    openUrl: (String) -> Unit,
) : SinglePageFragment(page, pageIndex, openUrl) {
    protected var videoIsPrepared: Boolean = false
    protected lateinit var rootView: ViewGroup
    
    val videoView: VideoView
        get() = rootView.findViewById(R.id.videoView)

    /**
     * Default implementation of this function for an vertical_video_video_page page.
     */
    override fun setBackgroundView(container: ViewGroup) {
        layoutInflater.inflate(R.layout.vertical_video_video_page, container, true)
        rootView = container
        // Playback starts paused until the prepared listener sets it to true.
        isPlaying.value = false
        setupVideo()
        isPlaying.observe(viewLifecycleOwner) {
            // A play request before the video is prepared is reverted to false. The prepared
            // listener turns playing on later.
            if (it && videoIsPrepared) videoView.start() else if (it) isPlaying.value = false else videoView.pause()
        }
    }

    protected open fun stopPlayback() {
        isPlaying.postValue(false)
        videoView.stopPlayback()
    }

    override fun onDetach() {
        super.onDetach()
        stopPlayback()
    }

    override fun onStop() {
        super.onStop()
        stopPlayback()
    }

    /**
     * Prepares a video to be center cropped. May be required to be overridden depending on the
     * format of the videos provided by an architecture.
     */
    protected open fun cropVideoView(mp: MediaPlayer) {
        //scale the video view to keep its aspect ratio and fill the screen
        val ratio = mp.videoWidth.toFloat() / mp.videoHeight.toFloat()
        // If the video is wider than the view, it is stretched horizontally, otherwise vertically.
        // For example, a 16:9 video (1.78) in a 9:16 view (0.5625) gets scaleX of about 3.16.
        val vhRatio = videoView.width.toFloat() / videoView.height.toFloat()
        if (ratio >= vhRatio) {
            videoView.scaleX = ratio / vhRatio
        } else {
            videoView.scaleY = vhRatio / ratio
        }
    }


    /**
     * Handles setting up the video view for a page which contains a video.
     */
    protected open fun setupVideo() {
        videoView.show()
        videoView.setOnPreparedListener {
            videoIsPrepared = true
            // The page duration comes from the video, so the progress timer reaches the end when
            // the video does.
            page.durationMilis.value = videoView.duration
            isPlaying.value = true
            cropVideoView(it)
            // Mute state is applied to this player every time it changes, and only after
            // preparation.
            isMute.observe(viewLifecycleOwner) { isMute ->
                if(isMute) it.setVolume(0.0f, 0.0f) else it.setVolume(1f, 1f)
            }
        }
        videoView.setMediaController(null)
        page.videoUrl?.takeIf { it.isNotEmpty() }?.let { setVideoUrl(it) }
        // Resumes from progress saved earlier, such as when the page is revisited.
        if (page.progressMilis.value != 0) videoView.seekTo(page.progressMilis.value!!)
        page.progressMilis.observe(viewLifecycleOwner) {
            val currentPosition = videoView.currentPosition
            // Progress reset to 0 while the video is more than 1 s in means the page is
            // restarting, so the video is rewound.
            if(it != null && it == 0 && currentPosition > 1000){
                //video starting over
                videoView.seekTo(0)
            }
        }
    }

    /**
     * Sets the video view's video uri
     */
    open fun setVideoUrl(url: String) {
        videoView.setVideoURI(Uri.parse(url))
    }
}
