/*
 * Binds one media item into an autoplay video list row: accessibility labels, title, image,
 * read-state check, playing-next indicator, duration and two click paths. The image loads from
 * fullImageUrl through Picasso, or falls back to a generic bitmap for the item type when the URL
 * is empty. Clicks leave the holder only as events on named RxBus instances. The options button
 * posts a MediaOptionClickEvent on MEDIA_PLAYER_OPTIONS, and the card click logs analytics and
 * posts a VideoClickedEvent on VIDEO_Q_BUS. For a null item, this method changes no views itself.
 */
package com.belravel.nba.mobile.home.recycler.mediaviewholders

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.squareup.picasso.Picasso
import com.belravel.common.android.analytics.AnalyticsManager
import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.ui.recycler.Bindable
import com.belravel.common.android.util.RxBus
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView
import com.belravel.nba.mobile.home.recycler.IsItemReadTask
import com.belravel.nba.mobile.media.MediaIconFactory
import com.belravel.nba.mobile.media.MediaOptionClickEvent
import com.belravel.nba.mobile.media.VideoClickedEvent
import com.belravel.nba.mobileapp.R

class MediaVideoAutoPlayViewHolder(view: View) : Bindable<MediaItem>(view) {

    override fun bind(mediaItem: MediaItem?) {
        super.bind(mediaItem)
        mediaItem?.let {
            val videoAccLabel = "${itemView.context.getString(R.string.acc_media_list_item)} ${mediaItem.title}"
            // The row's content description joins the localized list-item label and the title, so
            // screen readers announce which item it is.
            itemView.findViewById<View>(R.id.card_parent_container).contentDescription = videoAccLabel

            //associate the title
            itemView.findViewById<FontTextView>(R.id.media_card_title).text = mediaItem.title
            //load the full image, or a generic bitmap for the media type when there is no URL
            val url = mediaItem.fullImageUrl
            if (url.isNotEmpty()) {
                Picasso.get()
                        .load(mediaItem.fullImageUrl)
                        .into(itemView.findViewById<ImageView>(R.id.media_card_image))
            } else {
                itemView.findViewById<ImageView>(R.id.media_card_image).setImageBitmap(MediaIconFactory.getGenericBitmap(itemView.context, mediaItem.type))
            }

            //only check the read state for items that aren't live events
            if (!mediaItem.live_event) {
                // The read-state key prefers id, then groupId; when both are empty no task runs.
                // For example, an empty id and groupId "g7" checks "g7".
                val id: String? = when {
                    TextUtils.isEmpty(mediaItem.id) -> {
                        if (TextUtils.isEmpty(mediaItem.groupId)) {
                            null
                        } else {
                            mediaItem.groupId
                        }
                    }
                    else -> mediaItem.id
                }
                id?.let { itemId ->
                    val mIsItemReadTask = IsItemReadTask(null, itemView.context)
                    mIsItemReadTask.execute(itemId)
                }
            }

            //show or hide the playing indicator and the duration
            if (mediaItem.isPlayingNext) {
                // Only the indicator differs between these branches; in both, the duration shows
                // formattedMediaDuration when durationMillis is non-zero and is hidden at zero.
                itemView.findViewById<View>(R.id.media_card_video_playing_indicator).show()
                if (mediaItem.durationMillis != 0L) {
                    itemView.findViewById<FontTextView>(R.id.media_card_duration).text = mediaItem.formattedMediaDuration
                    itemView.findViewById<View>(R.id.media_card_duration).show()
                } else {
                    itemView.findViewById<View>(R.id.media_card_duration).hide()
                }
            } else {
                itemView.findViewById<View>(R.id.media_card_video_playing_indicator).hide()
                if (mediaItem.durationMillis != 0L) {
                    itemView.findViewById<FontTextView>(R.id.media_card_duration).text = mediaItem.formattedMediaDuration
                    itemView.findViewById<View>(R.id.media_card_duration).show()
                } else {
                    itemView.findViewById<View>(R.id.media_card_duration).hide()
                }
            }

            val ellipsisAccLabel = "${itemView.context.getString(R.string.acc_media_list_options_button)} ${mediaItem.title}"
            with(itemView.findViewById<View>(R.id.ellipsisButton)) {
                contentDescription = ellipsisAccLabel
                // The listener captures this bind's mediaItem, so the event carries the item the
                // row was last bound to.
                setOnClickListener { RxBus.getNamedInstance("MEDIA_PLAYER_OPTIONS").post(MediaOptionClickEvent(mediaItem)) }
            }

            (itemView as AnalyticsReportingCardView)
                .addOnClickAction {
                    // The cast above requires itemView to be an AnalyticsReportingCardView.
                    // adapterPosition is read when the click happens rather than at bind time, so
                    // the posted position follows later moves of the row.
                    AnalyticsManager.registerMediaItemClickEvent(mediaItem.resourceMajor, mediaItem.resourceMinor, mediaItem.id, null)
                    RxBus.getNamedInstance("VIDEO_Q_BUS").post(VideoClickedEvent(mediaItem, adapterPosition))
                }
        }
    }
}
