/*
 * Binds a media card whose title, date and share icon are forced to white, with a player decorator
 * view tinted by the card's primary tint. bind registers inline playback actions, runs super.bind,
 * applies the white colors and media labels, then wires inline video or audio click handlers when
 * the style allows. The primary and secondary text color hooks are left empty, so they never
 * change text color.
 */
package com.belravel.nba.mobile.home.recycler.mediaviewholders

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.cardview.widget.CardView
import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobileapp.R

class MediaC1ViewHolder(itemView: View, provider: MiscDataProvider?): BaseMediaViewHolder(itemView, provider) {

    private val playerDecorator: View = itemView.findViewById(R.id.card_player_decorator)

    override fun bind(card: ShadowCard) {
        setInlineMediaPlaybackPreAction {
            // During inline playback the whole container is hidden, not just the image; the pause
            // action shows it again last, after the overlay and live indicator.
            container?.hide()
            inlineMediaViewContainer?.show()
            mediaReadOverlay?.hide()
            if (liveIndicatorEnabled) mediaLiveIndicator?.hide()
        }
        setInlineMediaPlaybackPauseAction {
            inlineMediaViewContainer?.hide()
            if (!Config.readMediaOverlayDisable) mediaReadOverlay?.show()
            if (liveIndicatorEnabled) mediaLiveIndicator?.show()
            container?.show()
        }

        super.bind(card)

        // Title, date and share button are always drawn in white
        setHardCodedTextColors()

        updateMediaLabels(card.style.largeMediaTypeIndicatorEnabled)

        // Inline video or audio playback when enabled for the card
        Card.getMediaItem(card)?. let { mediaItem ->
            if (mediaItem.type == MediaItem.Type.VIDEO && card.style.inlineVideoEnabled) {
                mediaImage?.setOnClickListener(inlineVideoAction)
            }

            if (mediaItem.type == MediaItem.Type.AUDIO && card.style.inlineAudioEnabled) {
                mediaImage?.setOnClickListener(inlineAudioAction)
            }
        }
    }

    override fun updateBackgroundAndBorderColor(cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        val backgroundShape = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // cornerRadii takes an x and a y radius for each of the four corners, so eight equal
            // values round every corner; borderRadius 8 gives dpToPixels(8) for all of them.
            cornerRadii = FloatArray(8) { UiUtils.dpToPixels(borderRadius).toFloat() }
        }
        container?.background = backgroundShape
        (itemView as CardView).radius = UiUtils.dpToPixels(borderRadius).toFloat()
    }

    override fun updateCardPrimaryTextColor(color: Int) {

    }

    override fun updateCardSecondaryTextColor(color: Int) {
    }

    override fun updateCardPrimaryTintColor(color: Int) {
        playerDecorator.setBackgroundColor(color)
    }

    fun setHardCodedTextColors() {
        mediaTitle?.setTextColor(Color.WHITE)
        mediaDate?.setTextColor(Color.WHITE)
        shareButton?.setColorFilter(Color.WHITE)
    }
}
