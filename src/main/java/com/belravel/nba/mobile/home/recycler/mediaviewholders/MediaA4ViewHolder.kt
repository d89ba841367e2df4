/*
 * Binds a media card whose picture sits in a rounded image view, with inline playback and a
 * short-month date. The start and pause lambdas swap that rounded view with the inline player
 * container. They are registered before super.bind. After the base binding, the date is
 * reformatted and tap listeners are attached according to the item type and the card style's
 * inline flags.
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

class MediaA4ViewHolder(itemView: View, provider: MiscDataProvider?) :
        BaseMediaViewHolder(itemView, provider)
{
    override fun bind(card: ShadowCard)
    {
        setInlineMediaPlaybackPreAction {
            inlineMediaViewContainer?.show()
            // This layout must supply roundedCardImageView; the non-null assertion throws when
            // playback starts otherwise.
            roundedCardImageView!!.hide()
            mediaReadOverlay?.hide()
            if (liveIndicatorEnabled) mediaLiveIndicator?.hide()

        }
        setInlineMediaPlaybackPauseAction {
            inlineMediaViewContainer?.hide()
            roundedCardImageView!!.show()
            // The read overlay reappears on pause only when the config flag leaves it enabled.
            if(!Config.readMediaOverlayDisable) mediaReadOverlay?.show()
            if (liveIndicatorEnabled) mediaLiveIndicator?.show()
        }

        super.bind(card)

        val mediaItem = Card.getMediaItem(card)

        mediaItem?.let { mi ->
            try {
                // Written after super.bind, so this short-month text is what the date view ends up
                // showing.
                mediaDate?.text = DateFormatter.formatDate(mi.dateObject, DateFormatter.DATE_FORMATTER_MONTH_SHORT)
            } catch (e: ParseException) {
                DLog.e( "Invalid date format in Media Card. Using default format", e)
                // A parse failure falls back to the item's raw date string instead of aborting the
                // bind.
                mediaDate?.text = mi.date_string
            }

            if (mi.type === MediaItem.Type.VIDEO && card.style.inlineVideoEnabled) {
                roundedCardImageView!!.imageView.setOnClickListener(inlineVideoAction)
            }
            if (mi.type === MediaItem.Type.AUDIO && card.style.inlineAudioEnabled) {
                roundedCardImageView?.setOnClickListener(inlineAudioAction)
            }
        }
    }

}
