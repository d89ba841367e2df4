/*
 * Plays one MediaItem in a Brightcove ExoPlayer view and resumes it from a position saved in
 * default shared preferences. newInstance packs the item and options into arguments that onCreate
 * reads, and onCreateView binds the view and wires fullscreen and completion events to the host
 * activity captured in onActivityCreated. Each onResume builds a Catalog from the item's account
 * id and policy key, fetches the video by id, adds it and may start it. Each onPause runs cleanup,
 * which saves or resets the position, then stops and clears the player; playMedia swaps items
 * through that same cleanup-then-configure sequence.
 */
package com.belravel.nba.mobile.video

import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import com.brightcove.ima.GoogleIMAComponent
import com.brightcove.player.edge.Catalog
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.model.Video
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.google.ads.interactivemedia.v3.api.AdsRequest
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.belravel.common.android.fragment.YinzSupportFragment
import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.util.DLog
import com.belravel.nba.mobileapp.R
import java.lang.ref.WeakReference

class BrightcovePlayerFragment : YinzSupportFragment(), VideoPlayerClientInterface {

  private lateinit var eventEmitter: EventEmitter
  // Media Site analytics node
  private var analyticsMajor: String = DEFAULT_ANALYTICS_MAJOR
  // Media Sub site analytics node
  private var analyticsMinor: String = DEFAULT_ANALYTICS_MINOR
  private var autoPlay = true

  private var mediaItem: MediaItem? = null

  /**
   * Held weakly so the fragment does not keep the activity alive; it stays null when the activity
   * does not implement the host interface.
   */
  private var host: WeakReference<VideoPlayerHostInterface>? = null
  private val TAG = "BrightcoveFragment"
  private lateinit var baseVideoView: BrightcoveExoPlayerVideoView
  private lateinit var catalog: Catalog
  private var adTagUrl: String = ""
  private var googleIMAComponent: GoogleIMAComponent? = null
  private var imaInitialized = false
  /**
   * Set by the completion event and consumed by cleanup, so that the next save writes 0 instead of
   * the final position.
   */
  private var playbackCompleted = false


  override fun isPlaying(): Boolean {
    return baseVideoView.isPlaying
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    if (activity is VideoPlayerHostInterface) {
      host = WeakReference(activity as VideoPlayerHostInterface)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    arguments?.also {
      analyticsMajor = it.getString(KEY_ANALYTICS_MAJOR, DEFAULT_ANALYTICS_MAJOR)
      analyticsMinor = it.getString(KEY_ANALYTICS_MINOR, DEFAULT_ANALYTICS_MINOR)
      // The argument says whether the media starts paused, so autoPlay is its negation; a missing
      // flag means playback starts.
      autoPlay = !it.getBoolean("is media paused", false)
      // API 33 and later use the typed getSerializable overload; older levels use the untyped call
      // and cast the result.
      mediaItem = if (Build.VERSION.SDK_INT >= 33) {
        it.getSerializable(
          KEY_MEDIA_ITEM,
          MediaItem::class.java
        )
      } else it.getSerializable(KEY_MEDIA_ITEM) as MediaItem
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view: View = inflater.inflate(
      R.layout.bright_cove_player,
      container,
      false
    )

    baseVideoView = view.findViewById(R.id.brightcove_video_view) as BrightcoveExoPlayerVideoView


    // Emitter handles all events emitted by the video view, including cue points, and ad events.
    eventEmitter = baseVideoView.eventEmitter


    // These handlers dereference host with !!, so they depend on onActivityCreated having stored
    // an activity that implements the host interface.
    eventEmitter.on("didEnterFullScreen") {
      host!!.get()!!.fullScreenAction(true)
    }
    eventEmitter.on("didExitFullScreen") {
      host!!.get()!!.fullScreenAction(false)
    }
    // Completion records the flag for cleanup and asks the host for the next video.
    eventEmitter.on("completed") { event: Event ->
      Log.v(TAG, event.type)
      playbackCompleted = true
      host!!.get()!!.onNextVideoRequested()
    }


    return view
  }

  override fun onPause() {
    super.onPause()
    cleanup()
  }

  override fun onResume() {
    super.onResume()
    configureVideoView()
  }

  fun configureVideoView() {
    Log.d(TAG, "configureVideoView() called")
    mediaItem?.also {
      // The ad tag is replaced only when the new item carries a non-blank one; otherwise the
      // previous value stays.
      if (!it.ad_tag_url.isNullOrBlank())
        adTagUrl = it.ad_tag_url

      catalog = Catalog.Builder(eventEmitter, it.accountId)
        .setPolicy(it.policyKey)
        .build()

      catalog.findVideoByID(it.video_id, object : VideoListener() {
        override fun onVideo(video: Video) {
          baseVideoView.add(video)
          // A paused start applies only to the first load; autoPlay is reset to true, so later
          // loads from onResume or playMedia start automatically.
          if (autoPlay) {
            baseVideoView.start()
          }
          autoPlay = true
          // The callback can arrive after the fragment is detached; without an activity the saved
          // position is not applied.
          val act = activity ?: return
          // Only a stored key triggers a seek, so a video played to the end, saved as 0, restarts
          // from the beginning.
          if (PreferenceManager.getDefaultSharedPreferences(act).contains(buildKey()))
            baseVideoView.seekTo(PreferenceManager.getDefaultSharedPreferences(act)
              .getInt(buildKey(), 0))
        }
      })
    }
  }

  override fun cleanup() {
    // The flag is cleared after use so a later pause saves the real position again.
    stopVideoPlayBackAndReleaseResources(playbackCompleted)
    playbackCompleted = false
  }

  fun stopVideoPlayBackAndReleaseResources(isVideoPlaybackComplete: Boolean) {
    DLog.v(
      TAG,
      "On destroy called for brightcove player fragment +${mediaItem?.id}"
    )
    val act = activity
    if (act != null) {
      // Completed playback stores 0; otherwise the current position, for example 42000, is stored
      // only when above 0, so a player that never advanced does not overwrite an earlier value.
      if (isVideoPlaybackComplete) {
        PreferenceManager.getDefaultSharedPreferences(act).edit().putInt(buildKey(), 0).apply()
      } else {
        if (baseVideoView.currentPosition > 0)
          PreferenceManager.getDefaultSharedPreferences(act).edit()
            .putInt(buildKey(), baseVideoView.currentPosition).apply()
      }
    }
    baseVideoView.stopPlayback()
    baseVideoView.clear()
    catalog.removeListeners()
  }

  override fun isAdPlaying(): Boolean {
    TODO("Not yet implemented")
  }

  override fun playMedia(item: MediaItem) {
    // Cleanup runs before mediaItem changes because buildKey reads it, so the old item's position
    // is saved under its own key.
    cleanup()

    mediaItem = item
    configureVideoView()
  }

  /**
   * The key is title followed by id, for example title "Game" and id 7 give "Game7".
   */
  private fun buildKey(): String {
    mediaItem?.also {
      return "${it.title}${it.id}"
    }
    return ""
  }

  private fun setupGoogleIMA() {
    val sdkFactory = ImaSdkFactory.getInstance()


    eventEmitter.on("adStarted") { event: Event -> Log.v(TAG, event.type) }
    eventEmitter.on("didFailToPlayAd") { event: Event -> Log.v(TAG, event.type) }
    eventEmitter.on("adCompleted") { event: Event -> Log.v(TAG, event.type) }
    eventEmitter.on("adError") { event: Event -> Log.v(TAG, event.type) }
    // An ads request is answered only when an ad tag is set; with a blank tag the event is only
    // logged.
    eventEmitter.on("adsRequestForVideo"
    ) { event: Event ->
      // Fetch ads
      if (!adTagUrl.isBlank()) {
        val requests: MutableList<AdsRequest> = ArrayList()

        // Set the ad tag.
        val request = sdkFactory.createAdsRequest()
        request.adTagUrl = adTagUrl
        requests.add(request)
        // Respond by adding the requests to the response event.
        event.properties["adsRequests"] = requests
        // Responding hands the event, now carrying the request list, back to the emitter.
        eventEmitter.respond(event)
      }
      Log.v(TAG, event.type)
    }

    // The IMA component is built on the same view and emitter whose ad events are handled above.
    googleIMAComponent = GoogleIMAComponent.Builder(baseVideoView, eventEmitter)
      .setUseAdRules(true)
      .build()
  }

  companion object {

    private const val KEY_MEDIA_ITEM = "brightcove player media item"

    private const val KEY_ANALYTICS_MAJOR = "brightcove_player_analytics_major"

    private const val KEY_ANALYTICS_MINOR = "brightcove_player_analytics_minor"

    private const val DEFAULT_ANALYTICS_MAJOR = "VOD"

    private const val DEFAULT_ANALYTICS_MINOR = ""

    /**
     *
     * Get an instance of BrightcovePlayerFragment
     *
     * @param analyticsMajor         Media Site analytics node
     * @param analyticsMinor         Media Sub site analytics node
     * @param mediaItem              Media item to play
     * @param mediaPaused            should video be paused when it starts
     * @return instance of BrightcovePlayerFragment
     *
     */
    @JvmStatic
    @JvmOverloads
    fun newInstance(
      analyticsMajor: String = "",
      analyticsMinor: String = DEFAULT_ANALYTICS_MINOR,
      mediaItem: MediaItem,
      mediaPaused: Boolean
    ): BrightcovePlayerFragment {

      // The bundle keys must match the ones onCreate reads, including the literal paused-flag key.
      val fragment = BrightcovePlayerFragment()
      val bundle = Bundle()
      bundle.putString(KEY_ANALYTICS_MAJOR, analyticsMajor)
      bundle.putString(KEY_ANALYTICS_MINOR, analyticsMinor)
      bundle.putSerializable(
        KEY_MEDIA_ITEM,
        mediaItem
      )
      bundle.putBoolean("is media paused", mediaPaused)
      fragment.arguments = bundle
      return fragment
    }
  }

}
