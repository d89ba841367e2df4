/*
 * Binds a media card whose inline player replaces only the media image and leaves the rest of the
 * container visible. It toggles the read overlay and live indicator on play and pause the same way
 * as the other media holders. After super.bind it writes the short-month date exactly as
 * formatted, or the raw date string if parsing fails. It attaches inline video or audio click
 * handling when the type matches and the style enables it.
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

class MediaA1ViewHolder(itemView: View, provider: MiscDataProvider?) : BaseMediaViewHolder(itemView, provider) {

    override fun bind(card: ShadowCard) {

        // Both playback actions are registered before super.bind runs.
        setInlineMediaPlaybackPreAction {
            inlineMediaViewContainer?.show()
            mediaImage?.hide()
            mediaReadOverlay?.hide()

            if (liveIndicatorEnabled) mediaLiveIndicator?.hide()
        }
        setInlineMediaPlaybackPauseAction {
            inlineMediaViewContainer?.hide()
            mediaImage?.show()

            if (!Config.readMediaOverlayDisable)
                mediaReadOverlay?.show()

            if (liveIndicatorEnabled) mediaLiveIndicator?.show()
        }

        super.bind(card)

        val mediaItem = card.mediaItem

        mediaItem?.let {
            try {
                mediaDate?.apply {
                    // The date is shown as the formatter returns it, without any change of case.
                    val formattedDate = DateFormatter.formatDate(it.dateObject, DateFormatter.DATE_FORMATTER_MONTH_SHORT)
                    text = formattedDate
                }
            } catch (e: ParseException) {
                // A ParseException is logged, and the unformatted date_string is shown instead, so
                // the field is never left empty by a bad date.
                DLog.e("Invalid date format in Media Card. Using default format", e)
                mediaDate?.apply { text = it.date_string }
            }

            if (it.type == MediaItem.Type.VIDEO && card.style.inlineVideoEnabled)
                mediaImage?.setOnClickListener(inlineVideoAction)

            if (it.type == MediaItem.Type.AUDIO && card.style.inlineAudioEnabled)
                mediaImage?.setOnClickListener(inlineAudioAction)
        }

    }
}
