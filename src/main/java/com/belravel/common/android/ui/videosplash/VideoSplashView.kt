/*
 * Plays a video on a TextureView through a MediaPlayer and scales it to fill the view, cropping
 * the overflow evenly on both sides. The constructor creates the player and registers the view as
 * both its video-size listener and its own surface-texture listener. A caller sets a data source
 * and then calls setOnPreparedListener, which also starts prepareAsync, so the data source must
 * come first. The player gets its output Surface only once the texture is available. Detaching
 * from the window stops and releases the player, after which every control method finds it null
 * and does nothing.
 */
package com.belravel.common.android.ui.videosplash

import android.content.Context
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.util.AttributeSet
import android.util.Size
import android.util.Log
import android.view.Surface
import android.view.TextureView

class VideoSplashView : TextureView, TextureView.SurfaceTextureListener,
    MediaPlayer.OnVideoSizeChangedListener {
    /**
     * Becomes null after release, and each method checks for null before use.
     */
    protected var mMediaPlayer: MediaPlayer? = null
    /**
     * Set only in release and never cleared. Once true, isPlaying reports false.
     */
    protected var isReleased = false
    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        // Wraps the texture in a Surface for the player, or drops it if the player is already
        // gone.
        val surface = Surface(surfaceTexture)
        if (mMediaPlayer != null) mMediaPlayer!!.setSurface(surface)
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {}
    /**
     * Returning false tells TextureView not to release the SurfaceTexture itself when it is
     * destroyed.
     */
    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        return false
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {}
    protected override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Log.v("Video Splash", "Detach from window")

        if (mMediaPlayer == null) return
        // Stops only while playing, then releases the player whether or not it was playing.
        if (isPlaying(mMediaPlayer)) stop()
        release()
    }

    /**
     * The other two constructors delegate here, so every instance creates its player at
     * construction.
     */
    constructor(c: Context, attr: AttributeSet?, defStyle: Int) : super(c, attr, defStyle) {
        initializeMediaPlayer()
    }

    constructor(c: Context, attr: AttributeSet?) : this(c, attr, 0)
    constructor(c: Context) : this(c, null)

    override fun onVideoSizeChanged(mediaPlayer: MediaPlayer?, width: Int, height: Int) {
        scaleVideoSize(width, height)
    }

    /**
     * Centre-crop scaling works like this. A 1080x1920 view with 1920x1080 video gives scaleX
     * 0.5625 and scaleY 1.778, so scale is 1.778. The x factor is 1.778/0.5625, about 3.16, and
     * the y factor is 1. The content therefore spans about 3413x1920 px, the video's 16:9 ratio,
     * around the view centre.
     */
    private fun scaleVideoSize(videoWidth: Int, videoHeight: Int) {
        // Returning early avoids dividing by a zero video dimension.
        if (videoWidth == 0 || videoHeight == 0) {
            return
        }
        // Uses the view's current width and height at the moment the video size is reported.
        val size = Size(width, height)
        val videoSize = Size(
            videoWidth,
            videoHeight
        )
        val scaleX = size.width.toFloat() / videoSize.width
        val scaleY = size.height.toFloat() / videoSize.height
        val scale = Math.max(scaleX, scaleY)
        val scaledWidth = scale / scaleX
        val scaledHeight = scale / scaleY
        val matrix = getMatrix(scaledWidth, scaledHeight, size.width / 2f, size.height / 2f)
        if (matrix != null) {
            setTransform(matrix)
        }
    }

    /**
     * The first call creates the player. Later calls reset it to idle so a new data source can be
     * set.
     */
    private fun initializeMediaPlayer() {
        if (mMediaPlayer == null) {
            mMediaPlayer = MediaPlayer()
            mMediaPlayer!!.setOnVideoSizeChangedListener(this)
            surfaceTextureListener = this
        } else reset()
    }

    fun setDataSource(path: String) {
        initializeMediaPlayer()
        mMediaPlayer?.setDataSource(path)
    }

    /**
     * Resets, then releases and drops the player. Calling this again only logs and sets the flag.
     */
    fun release() {
        Log.v("Video Splash", "release")
        isReleased = true
        reset()
        if (mMediaPlayer != null) {
            mMediaPlayer!!.release()
        }
        mMediaPlayer = null
    }

    fun reset() {
        if (mMediaPlayer != null) mMediaPlayer!!.reset()
    }

    fun stop() {
        Log.v("Video Splash", "stop")
        if (mMediaPlayer != null) mMediaPlayer!!.stop()
    }

    fun start() {
        if (mMediaPlayer != null) mMediaPlayer!!.start()
    }

    fun isPlaying(mediaPlayer: MediaPlayer?): Boolean {
        var isPlaying = false
        if (mediaPlayer != null && !isReleased) {
            try {
                // Any exception from the player, such as an illegal-state one, is caught, and
                // false is returned.
                isPlaying = mediaPlayer.isPlaying
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return isPlaying
    }

    /**
     * Scales about the pivot (px, py). It always returns a new matrix, never null.
     */
    private fun getMatrix(sx: Float, sy: Float, px: Float, py: Float): Matrix? {
        val matrix = Matrix()
        matrix.setScale(sx, sy, px, py)
        return matrix
    }

    fun setOnCompletionListener(listener: MediaPlayer.OnCompletionListener?) {
        if (mMediaPlayer != null) mMediaPlayer!!.setOnCompletionListener(listener)
    }

    fun setOnErrorListener(listener: MediaPlayer.OnErrorListener?) {
        if (mMediaPlayer != null) mMediaPlayer!!.setOnErrorListener(listener)
    }

    /**
     * The listener is registered before prepareAsync so that the prepared callback cannot be
     * missed.
     */
    fun setOnPreparedListener(listener: MediaPlayer.OnPreparedListener) {
        if (mMediaPlayer != null) mMediaPlayer!!.setOnPreparedListener(listener)
        if (mMediaPlayer != null) mMediaPlayer!!.prepareAsync()
    }
}
