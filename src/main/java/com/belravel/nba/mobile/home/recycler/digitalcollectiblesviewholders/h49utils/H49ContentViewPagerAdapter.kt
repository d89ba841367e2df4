/*
 * Supplies pages for a pager of a ticket's content items. A "video/mp4" item gets a video page
 * with its own ExoPlayer, and any other type gets an image page loaded through Picasso. Each video
 * page is recorded with its position and uuid in a list capped at three entries, which startVideo
 * searches to resume playback. Every video is muted once ready, and only the one whose position
 * equals currentPosition at that moment starts by itself. Finished videos are announced on RxBus,
 * and because every page reports POSITION_NONE, updateContents makes the pager rebuild all pages.
 */
package com.belravel.nba.mobile.home.recycler.digitalcollectiblesviewholders.h49utils

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.squareup.picasso.Picasso
import com.belravel.common.android.util.RxBus
import com.belravel.nba.mobile.digitalcollectibles.model.Content
import com.belravel.nba.mobileapp.R

class H49ContentViewPagerAdapter(val mContext: Context, var contents: List<Content>) : PagerAdapter() {

    /**
     * Set by the caller, and read only when a player reaches the ready state, so changing it later
     * does not start or stop a video.
     */
    private var currentPosition = 0
    private val videoContents: MutableList<H49VideoContent> = mutableListOf()

    override fun getCount(): Int {
        return contents.size
    }

    fun updateContents(updatedContents: List<Content>) {
        contents = updatedContents
        notifyDataSetChanged()
    }

    fun setCurrentPosition(position: Int) {
        currentPosition = position
    }

    /**
     * instantiateItem returns the inflated layout itself as the page key, so identity with the
     * view is the whole check.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(mContext)
        val content = contents[position]
        // Only this exact type string gets a player; every other type, including other video
        // types, falls through to the image layout.
        val layout: ViewGroup = if (content.type == "video/mp4")
        {
            val videoLayout= inflater.inflate(R.layout.h49_content_video, container, false) as ViewGroup
            val videoView = videoLayout.findViewById<PlayerView>(R.id.content_video)
            val player: ExoPlayer = ExoPlayer.Builder(mContext).build()
            videoView.player = player
            val mediaItem = MediaItem.fromUri(Uri.parse(content.sourceUrl))
            player.setMediaItem(mediaItem)
            player.prepare()
            player.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_READY -> {
                            player.volume = 0f
                            // position is captured per page, so only the page matching the
                            // selected position plays without a startVideo call.
                            if (position == currentPosition)
                            {
                                player.play()
                            }
                        }
                        Player.STATE_ENDED -> {
                            // Fires on every page that plays to the end, carrying both the content
                            // uuid and the page position for listeners.
                            RxBus.getInstance().post(CardH49VideoComplete(content.uuid, position))
                        }
                    }
                }
            })
            val h49VideoContent = H49VideoContent(videoView, position, content.uuid)

            //keep the number of players at 3 by removing previous players at the time of instantiation
            for (videoContent in videoContents) {
                if (videoContent.position == position)
                {
                    videoContents.remove(videoContent)
                    break
                }
            }
            // Oldest entry drops first: with positions [0, 1, 2] recorded, instantiating 3 gives
            // [1, 2, 3]; re-instantiating 2 then removes it above and appends it, giving [1, 3,
            // 2].
            if (videoContents.size < 3) {
                videoContents.add(h49VideoContent)
            } else {
                videoContents.removeAt(0)
                videoContents.add(h49VideoContent)
            }
            videoLayout
        } else {
            val layout = inflater.inflate(R.layout.h49_content_image, container, false) as ViewGroup
            val imageView = layout.findViewById<ImageView>(R.id.content_image)
            // An empty URL leaves the image view as inflated, with no request made.
            if (content.sourceUrl.isNotEmpty()) {
                Picasso.get().load(content.sourceUrl).into(imageView)
            }
            layout
        }

        container.addView(layout)

        return layout
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    inner class H49VideoContent(val videoView: PlayerView, val position: Int, val uuid: String)

    /**
     * Only the up to three recorded video pages can be found here, and the uuid comparison ignores
     * case.
     */
    fun startVideo(uuid: String)
    {
        for (playerView in videoContents) {
            if (playerView.uuid.equals(uuid, true))
            {
                playerView.videoView.player?.let { player ->
                    if (player.isPlaying.not())
                    {
                        player.play()
                    }
                }
            }
        }
    }

    /**
     * Reporting every page as gone makes notifyDataSetChanged destroy and re-instantiate all
     * pages, so replaced contents always show.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
