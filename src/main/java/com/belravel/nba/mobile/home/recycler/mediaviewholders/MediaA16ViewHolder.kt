/*
 * Binds a media card variant whose text is always white. Its inline playback lambdas swap the
 * inline player container with the whole `container` rather than just the image. After the base
 * bind it formats the date, with a raw-string fallback, and wires inline click actions as the
 * other media holders do. It then forces white title and date text and a white highlight
 * background. The primary and secondary colour callbacks are overridden to do nothing, so those
 * style colour updates leave the white in place.
 */
package com.belravel.nba.mobile.home.recycler.mediaviewholders

import android.graphics.Color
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
import com.belravel.nba.mobileapp.R
import java.text.ParseException

class MediaA16ViewHolder(itemView: View, provider: MiscDataProvider?) : BaseMediaViewHolder(itemView, provider) {

    /**
     * Looked up once from card_media_view at construction and reused on every bind.
     */
    private val mediaHighlightView: View

    init {
        mediaHighlightView = itemView.findViewById(R.id.card_media_view)
    }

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
                mediaDate?.text = DateFormatter.formatDate(item.dateObject, DateFormatter.DATE_FORMATTER_MONTH_SHORT)
            }
            catch (e: ParseException) {
                // On a ParseException the unformatted date_string is shown instead.
                DLog.e("Invalid date format in Media Card. Using default format", e)
                mediaDate?.text = item.date_string
            }

            // Image clicks start inline playback only when both the item type and the card style's
            // flag match.
            if (item.type == MediaItem.Type.VIDEO && card.style.inlineVideoEnabled) {
                mediaImage?.setOnClickListener(inlineVideoAction)
            }
            if (item.type == MediaItem.Type.AUDIO && card.style.inlineAudioEnabled) {
                mediaImage?.setOnClickListener(inlineAudioAction)
            }
        }

        // Runs at the end of every bind, after the base binding and the date text, so white is the
        // last colour set here.
        setHardCodedTextColors()
    }

    /**
     * Sets the title and date text and the highlight view's background to Color.WHITE. It is
     * public, so callers outside bind can reapply it.
     */
    fun setHardCodedTextColors() {
        mediaTitle?.setTextColor(Color.WHITE)
        mediaDate?.setTextColor(Color.WHITE)
        mediaHighlightView.setBackgroundColor(Color.WHITE)
    }

    override fun updateCardPrimaryTextColor(color: Int) {
        // Override do nothing. For media A16 the text colour is always white.
    }

    override fun updateCardSecondaryTextColor(color: Int) {
        // Override do nothing. For media A16 the text colour is always white.
    }
}
