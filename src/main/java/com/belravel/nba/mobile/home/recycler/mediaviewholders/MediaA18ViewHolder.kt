/*
 * Binds a media card whose inline player takes the place of the whole content container. Before
 * playback it shows the inline player area and hides the container, the read overlay and, when
 * enabled, the live indicator; pausing reverses this. bind registers both actions before calling
 * super.bind. It then writes the date in title case with short month names, or the raw date string
 * if parsing fails. It sets inline video or audio click handling by media type and card style, and
 * picks an overlay icon by type. Background updates also reuse the card background color to tint
 * the title, author and share icon.
 */
package com.belravel.nba.mobile.home.recycler.mediaviewholders

import android.view.View
import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.toTitleCase
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.DateFormatter
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobileapp.R
import java.text.ParseException

class MediaA18ViewHolder(itemView: View, provider: MiscDataProvider?) : BaseMediaViewHolder(itemView, provider) {

    override fun bind(card: ShadowCard) {

        setInlineMediaPlaybackPreAction {
            inlineMediaViewContainer?.show()
            container?.hide()
            mediaReadOverlay?.hide()

            // The live indicator is toggled only when liveIndicatorEnabled is set, so a card
            // without it is never affected by playback changes.
            if (liveIndicatorEnabled) mediaLiveIndicator?.hide()
        }
        setInlineMediaPlaybackPauseAction {
            inlineMediaViewContainer?.hide()
            container?.show()

            // On pause the read overlay comes back only when the config does not disable it, so
            // playback never forces it on.
            if (!Config.readMediaOverlayDisable)
                mediaReadOverlay?.show()

            if (liveIndicatorEnabled) mediaLiveIndicator?.show()
        }

        super.bind(card)

        val mediaItem = card.mediaItem
        mediaItem?.let {
            try {
                mediaDate?.apply {
                    // The formatted date is lowercased first so that toTitleCase works from a
                    // uniform case, whatever casing the formatter returns.
                    val formattedDate = DateFormatter.formatDate(it.dateObject, DateFormatter.DATE_FORMATTER_MONTH_SHORT).lowercase()
                    text = formattedDate.toTitleCase()
                }
            } catch (e: ParseException) {
                // If parsing fails, the error is logged and the raw date string is shown with the
                // same casing rule, so the date field is still filled.
                DLog.e("Invalid date format in Media Card. Using default format", e)
                mediaDate?.apply {
                    text = it.date_string.lowercase().toTitleCase()
                }
            }

            // Each check needs both a matching media type and the style flag. If neither holds, no
            // click listener is set on the image here.
            if (it.type == MediaItem.Type.VIDEO && card.style.inlineVideoEnabled)
                mediaImage?.setOnClickListener(inlineVideoAction)

            if (it.type == MediaItem.Type.AUDIO && card.style.inlineAudioEnabled)
                mediaImage?.setOnClickListener(inlineAudioAction)

            mediaOverlayIcon?.apply {
                // Only VIDEO and AUDIO change the overlay icon. Any other type leaves the icon as
                // it was.
                when (it.type) {
                    MediaItem.Type.VIDEO ->
                        setImageResource(R.drawable.video_play_button_alt)

                    MediaItem.Type.AUDIO ->
                        setImageResource(R.drawable.audio_button_alt)

                    else -> {
                    }
                }
            }
        }
    }

    override fun updateBackgroundAndBorderColor(cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        super.updateBackgroundAndBorderColor(cardBGColor, cardBorderColor, borderRadius)
        // The card background color is used as the text color for the title and author and as the
        // tint of the share icon.
        mediaTitle?.setTextColor(cardBGColor)
        mediaAuthor?.setTextColor(cardBGColor)
        shareButton?.setColorFilter(cardBGColor)
    }

    override fun updateCardPrimaryTextColor(color: Int) {
        // Not using card primary color for any text
    }
}
