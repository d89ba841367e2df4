/*
 * Binds a media card whose inline player replaces the whole container, shows the date in the
 * short-month format and ends with applyGradient. Callbacks registered before the base bind hide
 * the container, the read overlay and, if enabled, the live indicator while media plays inline,
 * and show them again on pause. Title, author and share icon take the card background color, and
 * primary text color updates are ignored.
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
import java.text.ParseException

class MediaNFLA5ViewHolder(itemView: View, provider: MiscDataProvider?) :
    BaseMediaViewHolder(itemView, provider) {

    override fun bind(card: ShadowCard) {

        // The container itself is hidden here, not just the image, and no duration or alert view
        // is touched.
        setInlineMediaPlaybackPreAction {
            inlineMediaViewContainer?.apply { show() }
            container?.apply {
                hide()
            }
            mediaReadOverlay?.apply {
                hide()
            }
            if (liveIndicatorEnabled) {
                mediaLiveIndicator?.apply { hide() }
            }
        }

        setInlineMediaPlaybackPauseAction {
            inlineMediaViewContainer?.apply { hide() }
            container?.apply { show() }
            mediaReadOverlay?.apply { show() }

            if (liveIndicatorEnabled) {
                mediaLiveIndicator?.apply { show() }
            }
        }

        super.bind(card)

        val mediaItem: MediaItem? = Card.getMediaItem(card)
        mediaItem?.let { item ->
            try {
                // Uses DATE_FORMATTER_MONTH_SHORT instead of the context-based formatter. A
                // ParseException falls back to the raw date_string.
                mediaDate?.text =
                    DateFormatter.formatDate(item.dateObject, DateFormatter.DATE_FORMATTER_MONTH_SHORT)
            } catch (e: ParseException) {
                DLog.e("Invalid date format in Media Card. Using default format", e)
                mediaDate?.text = item.date_string
            }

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
        }

        // Runs after the date and click wiring, as the last step of bind.
        applyGradient()
    }

    /**
     * Left empty so the base primary text coloring is not applied to this layout.
     */
    override fun updateCardPrimaryTextColor(color: Int) {

    }

    /**
     * After the base background and border update, the title, the author text and the share icon
     * tint are set to the card background color itself.
     */
    override fun updateBackgroundAndBorderColor(cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        super.updateBackgroundAndBorderColor(cardBGColor, cardBorderColor, borderRadius)
        mediaTitle?.setTextColor(cardBGColor)
        mediaAuthor?.setTextColor(cardBGColor)
        shareButton?.setColorFilter(cardBGColor)
    }
}
