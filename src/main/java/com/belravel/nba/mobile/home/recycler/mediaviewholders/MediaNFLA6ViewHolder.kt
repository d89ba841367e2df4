/*
 * Binds a media card whose inline player takes the place of the whole container, shows the date in
 * the short-month format and finishes with applyGradient. Callbacks set before the base bind hide
 * the container, the read overlay and, if enabled, the live indicator during inline playback, and
 * restore them on pause. The card background color is reused for title, author and share icon, and
 * primary text color updates do nothing.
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

class MediaNFLA6ViewHolder(itemView: View, provider: MiscDataProvider?) :
    BaseMediaViewHolder(itemView, provider) {

    override fun bind(card: ShadowCard) {

        // The container as a whole is swapped for the inline player, and no duration or alert view
        // is involved.
        setInlineMediaPlaybackPreAction {
            inlineMediaViewContainer?.apply { show() }
            container?.apply { hide() }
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
                // Formatted with DATE_FORMATTER_MONTH_SHORT. A ParseException shows the raw
                // date_string unchanged.
                mediaDate?.text =
                    DateFormatter.formatDate(item.dateObject, DateFormatter.DATE_FORMATTER_MONTH_SHORT)
            } catch (e: ParseException) {
                DLog.e("Invalid date format in Media Card. Using default format", e)
                mediaDate?.text = item.date_string
            }

            // Video or audio items get an image tap that starts inline playback only when the card
            // style enables that media type.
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

        // Applied after the rest of the binding, as its final step.
        applyGradient()
    }

    /**
     * Title, author text and share icon tint all take cardBGColor once the base update has run.
     */
    override fun updateBackgroundAndBorderColor(cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        super.updateBackgroundAndBorderColor(cardBGColor, cardBorderColor, borderRadius)
        mediaTitle?.setTextColor(cardBGColor)
        mediaAuthor?.setTextColor(cardBGColor)
        shareButton?.setColorFilter(cardBGColor)
    }

    /**
     * Empty on purpose of the code: the base primary text coloring never reaches this layout.
     */
    override fun updateCardPrimaryTextColor(color: Int) {

    }
}
