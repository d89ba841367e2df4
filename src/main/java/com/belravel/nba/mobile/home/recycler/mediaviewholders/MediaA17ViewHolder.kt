/*
 * Binds a media card variant that shows its date in title case and picks its overlay icon by media
 * type. Its inline playback lambdas, set before super.bind(card), swap the inline player container
 * with `container`. After the base bind, the formatted date, or the raw date_string on a
 * ParseException, is lowercased with the default locale and then title-cased. Image clicks start
 * inline video or audio when the style allows, and the overlay icon gets an alternate play or
 * audio drawable. The primary text colour is ignored; title, author and share icon are painted
 * with the card background colour.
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
import java.util.Locale

class MediaA17ViewHolder(itemView: View, provider: MiscDataProvider?) : BaseMediaViewHolder(itemView, provider) {

    override fun bind(card: ShadowCard) {
        inlineMediaPlaybackPreAction = {
            inlineMediaViewContainer?.show()
            container?.hide()
            mediaReadOverlay?.hide()
            if (liveIndicatorEnabled) {
                mediaLiveIndicator?.hide()
            }
        }

        inlineMediaPlaybackPauseAction = {
            inlineMediaViewContainer?.hide()
            container?.show()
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
                // Lowercasing first makes toTitleCase's input uniform in case, so the result does
                // not depend on what case the formatter produced.
                mediaDate?.text = DateFormatter.formatDate(item.dateObject, DateFormatter.DATE_FORMATTER_MONTH_SHORT).lowercase(Locale.getDefault()).toTitleCase()
            }
            catch (e: ParseException) {
                DLog.e("Invalid date format in Media Card. Using default format", e)
                // The fallback string gets the same lowercase-then-title-case treatment, so both
                // paths show consistent casing.
                mediaDate?.text = item.date_string.lowercase(Locale.getDefault()).toTitleCase()
            }

            if (item.type == MediaItem.Type.VIDEO && card.style.inlineVideoEnabled) {
                mediaImage?.setOnClickListener(inlineVideoAction)
            }
            if (item.type == MediaItem.Type.AUDIO && card.style.inlineAudioEnabled) {
                mediaImage?.setOnClickListener(inlineAudioAction)
            }

            // Only VIDEO and AUDIO change the icon; for any other type, or with no icon view, the
            // current image is left as it is.
            mediaOverlayIcon?.let {
                when (item.type) {
                    MediaItem.Type.VIDEO -> it.setImageResource(R.drawable.video_play_button_alt)
                    MediaItem.Type.AUDIO -> it.setImageResource(R.drawable.audio_button_alt)
                    else -> {
                        // Other types: do nothing
                    }
                }
            }
        }
    }

    /**
     * The primary colour is ignored; the title instead takes the card background colour in
     * updateBackgroundAndBorderColor.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        // Override do nothing.
    }

    override fun updateBackgroundAndBorderColor(cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        // The base runs first to apply background and border. Then cardBGColor is reused as the
        // foreground colour for the title and author text, and the share icon is tinted with it
        // through setColorFilter.
        super.updateBackgroundAndBorderColor(cardBGColor, cardBorderColor, borderRadius)
        // Use the card background colour for the title, author and share icon.
        mediaTitle?.setTextColor(cardBGColor)
        mediaAuthor?.setTextColor(cardBGColor)
        shareButton?.setColorFilter(cardBGColor)
    }
}
