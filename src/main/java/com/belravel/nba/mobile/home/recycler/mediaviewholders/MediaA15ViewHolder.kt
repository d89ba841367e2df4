/*
 * Binds a media card whose inline player swaps places with the thumbnail image. Before
 * super.bind(card) it sets two lambdas. The first shows the inline player container and hides the
 * image, the read overlay and, when enabled, the live indicator; the second reverses this on
 * pause. After the base binding it formats the item's date, falling back to the raw date string
 * when parsing fails. For video or audio items whose card style allows inline playback, it also
 * makes the image start that inline action.
 */
package com.belravel.nba.mobile.home.recycler.mediaviewholders

import android.view.View
import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.DateFormatter
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.util.config.Config
import java.text.ParseException

class MediaA15ViewHolder(itemView: View, provider: MiscDataProvider?) :
    BaseMediaViewHolder(itemView, provider) {

    /**
     * Passes straight to the base class, so secondary text colour works exactly as in
     * BaseMediaViewHolder.
     */
    override fun updateCardSecondaryTextColor(color: Int) {
        super.updateCardSecondaryTextColor(color)
    }

    override fun bind(card: ShadowCard) {
        inlineMediaPlaybackPreAction = {
            inlineMediaViewContainer?.show()
            mediaImage?.hide()
            mediaReadOverlay?.hide()
            if (liveIndicatorEnabled) {
                mediaLiveIndicator?.hide()
            }
        }

        inlineMediaPlaybackPauseAction = {
            inlineMediaViewContainer?.hide()
            mediaImage?.show()
            if (!Config.readMediaOverlayDisable) {
                mediaReadOverlay?.show()
            }
            if (liveIndicatorEnabled) {
                mediaLiveIndicator?.show()
            }
        }
        super.bind(card)
        Card.getMediaItem(card)?.let { item ->
            try {
                mediaDate?.text = DateFormatter.formatDate(
                    item.dateObject,
                    DateFormatter.DATE_FORMATTER_MONTH_SHORT
                )
            } catch (e: ParseException) {
                // Any ParseException from formatting leaves date_string shown exactly as stored.
                DLog.e("Invalid date format in Media Card. Using default format", e)
                mediaDate?.text = item.date_string
            }

            // Each listener needs both the matching item type and the style flag. The two types
            // are exclusive, so at most one listener is set here; otherwise this holder sets none
            // on the image.
            if (item.type == MediaItem.Type.VIDEO && card.style.inlineVideoEnabled) {
                mediaImage?.setOnClickListener(inlineVideoAction)
            }
            if (item.type == MediaItem.Type.AUDIO && card.style.inlineAudioEnabled) {
                mediaImage?.setOnClickListener(inlineAudioAction)
            }
        }
    }
}
