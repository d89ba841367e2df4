/*
 * Binds a media card on top of the base media binding and adds a colored alert label and inline
 * video or audio playback started from the image. Two callbacks swap the thumbnail, its overlays
 * and the alert for the inline player container and then back again. The mediaAlertShown flag, set
 * during bind, tells the restore callback whether the alert belongs on screen.
 */
package com.belravel.nba.mobile.home.recycler.mediaviewholders

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.DateFormatter
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobileapp.R
import java.text.ParseException

class MediaNFLA1ViewHolder(itemView: View, provider: MiscDataProvider?) :
    BaseMediaViewHolder(itemView, provider) {

    private val mediaAlert: TextView = itemView.findViewById(R.id.card_media_alert)
    /**
     * True only while the bound item carries alert data. The pause callback reads it so that
     * restoring the thumbnail does not bring back an alert that bind hid.
     */
    private var mediaAlertShown = false

    override fun bind(card: ShadowCard) {

        // Initialize callbacks for media items for inline playback
        setInlineMediaPlaybackPreAction {
            inlineMediaViewContainer?.apply { show() }
            mediaImage?.apply {
                hide()
            }
            mediaOverlayIcon?.apply {
                hide()
            }
            mediaReadOverlay?.apply {
                hide()
            }
            if (durationTextEnabled) {
                mediaDuration?.apply { hide() }
            }
            if (liveIndicatorEnabled) {
                mediaLiveIndicator?.apply { hide() }
            }

            if (mediaAlertShown){
                mediaAlert.apply {
                    hide()
                }
            }
        }

        setInlineMediaPlaybackPauseAction {
            inlineMediaViewContainer?.apply { hide() }
            mediaImage?.apply { show() }
            mediaOverlayIcon?.apply { show() }
            mediaReadOverlay?.apply { show() }

            if (liveIndicatorEnabled) {
                mediaLiveIndicator?.apply { show() }
            }
            if (durationTextEnabled) {
                mediaDuration?.apply { show() }
            }

            if (mediaAlertShown){
                mediaAlert.apply {
                    show()
                }
            }
        }

        super.bind(card)

        val mediaItem: MediaItem? = Card.getMediaItem(card)
        mediaItem?.let { item ->
            try {
                // If reading or formatting the item's date throws ParseException, the raw
                // date_string is shown instead.
                mediaDate?.text = DateFormatter.formatDateToString(itemView.context, item.dateObject.time)
            } catch (e: ParseException) {
                DLog.e("Invalid date format in Media Card. Using default format", e)
                mediaDate?.text = item.date_string
            }

            // A video item on a card style with inline video enabled gets an image tap that runs
            // inlineVideoAction. An audio item is wired the same way below with inlineAudioAction.
            if (item.type == MediaItem.Type.VIDEO
                && card.style.inlineVideoEnabled
            ) {
                mediaImage?.setOnClickListener(inlineVideoAction)
            }

            if (item.type == MediaItem.Type.AUDIO
                && card.style.inlineAudioEnabled
            ) {
                mediaImage?.setOnClickListener(inlineAudioAction)
            }

            // The alert is filled in only when alertData is present: its label is set and its
            // background becomes a rectangle filled and stroked with the same parsed color, with
            // R.color.red passed as the default. Otherwise the alert is hidden and the flag is
            // cleared.
            item.alertData.takeIf { it.isPresent }?.let{ data ->
                val bgColor = UiUtils.colorFromHex(context, data.bgColor, R.color.red)
                mediaAlert.background = GradientDrawable().getStyledRectangleDrawable(
                    bgColor,
                    bgColor,
                    0,
                    5
                )
                mediaAlert.text = data.label
                mediaAlert.show()
                mediaAlertShown = true
            } ?: run {
                mediaAlert.hide()
                mediaAlertShown = false
            }

        }
    }

    override fun updateCardSecondaryTextColor(color: Int) {
        super.updateCardSecondaryTextColor(color)
    }

    /**
     * Does not call the base method, so the tint reaches only the label text.
     */
    override fun updateCardPrimaryTintColor(color: Int) {
        mediaLabel?.setTextColor(color)
    }
}
