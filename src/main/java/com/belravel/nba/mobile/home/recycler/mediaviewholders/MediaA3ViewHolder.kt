/*
 * Binds a media card that can show a colored alert badge, play its audio or video inline, and
 * tighten its title layout inside carousels and grids. bind first registers two lambdas that run
 * when inline playback starts and pauses. It then calls super.bind and applies item-specific
 * setup: tap listeners, the alert badge, the overlay icon and the title size. The mediaAlertShown
 * field links bind to those lambdas. It lets playback restore the badge only for items that
 * actually have one.
 */
package com.belravel.nba.mobile.home.recycler.mediaviewholders

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobileapp.R

class MediaA3ViewHolder(itemView: View, provider: MiscDataProvider?) : BaseMediaViewHolder(itemView, provider) {

    private val mediaAlert: FontTextView = itemView.findViewById(R.id.card_media_alert)
    private val dateAuthorContainer: ViewGroup = itemView.findViewById(R.id.card_media_date_author_container)

    /**
     * Set on every bind that has a media item; the playback lambdas read it so pausing never
     * reveals a badge hidden for the current item.
     */
    private var mediaAlertShown = false

    override fun bind(card: ShadowCard) {
        // When inline playback starts, the player container replaces the still image and all its
        // overlays. Duration and live indicator are touched only where those features are enabled.
        setInlineMediaPlaybackPreAction {
            inlineMediaViewContainer?.show()
            mediaImage?.hide()
            mediaOverlayIcon?.hide()
            mediaReadOverlay?.hide()
            if (durationTextEnabled) mediaDuration?.hide()
            if (liveIndicatorEnabled) mediaLiveIndicator?.hide()
            if (mediaAlertShown) mediaAlert.hide()
        }
        // Undoes the start action; the read overlay returns only if the config flag does not
        // disable it.
        setInlineMediaPlaybackPauseAction {
            inlineMediaViewContainer?.hide()
            mediaImage?.show()
            mediaOverlayIcon?.show()
            if(!Config.readMediaOverlayDisable) mediaReadOverlay?.show()
            if (liveIndicatorEnabled) mediaLiveIndicator?.show()
            if (durationTextEnabled) mediaDuration?.show()
            if (mediaAlertShown) mediaAlert.show()
        }

        setMediaLabelTitleCase(true)
        super.bind(card)

        val mediaItem = Card.getMediaItem(card)
        mediaItem?.let { mi ->
            if (mi.type === MediaItem.Type.VIDEO && card.style.inlineVideoEnabled) {
                // An item has a single type, so at most one of these inline listeners replaces the
                // image's click handling.
                mediaImage?.setOnClickListener(inlineVideoAction)
            }
            if (mi.type === MediaItem.Type.AUDIO && card.style.inlineAudioEnabled) {
                mediaImage?.setOnClickListener(inlineAudioAction)
            }

            if (mi.alertData.isPresent) {
                // The red and white resources are passed alongside the item's hex colors for
                // background and text.
                val bgColor = UiUtils.colorFromHex(context, mi.alertData.bgColor, R.color.red)
                val textColor = UiUtils.colorFromHex(context, mi.alertData.textColor, R.color.white)
                mediaAlert.background = GradientDrawable().getStyledRectangleDrawable(bgColor, bgColor, 0, 4)
                mediaAlert.text = mi.alertData.label
                mediaAlert.setTextColor(textColor)
                mediaAlert.show()

                mediaAlertShown = true
            } else {
                // Explicitly hiding matters because the holder is reused; otherwise a badge from a
                // previously bound item would stay visible.
                mediaAlert.hide()
                mediaAlertShown = false
            }

            // Items that are neither audio nor video end binding here
            mediaOverlayIcon?.let { icon ->
                when (mi.type) {
                    MediaItem.Type.AUDIO -> icon.setImageResource(R.drawable.audio_button_alt)
                    MediaItem.Type.VIDEO -> icon.setImageResource(R.drawable.video_play_button_alt)
                    else -> return
                }
            }

            // In a carousel or grid, limit the title to two lines.
            if ((card.cardType === Card.CardType.Carousel || card.cardType === Card.CardType.Grid) && mediaTitle != null) {
                mediaTitle?.apply {
                    // Setting both min and max lines to 2 gives every title the same height in a
                    // row of cards, with overflow ending in an ellipsis.
                    textSize = 16f
                    maxLines = 2
                    minLines = 2
                    ellipsize = TextUtils.TruncateAt.END
                }
            }
        }
    }

    /**
     * Left empty so tinted elements keep their default colors.
     */
    override fun updateCardPrimaryTintColor(cardPrimaryTintColor: Int) {
        // Overridden to not set the primary color for this viewholder, specifically for elements that use the
        // primary color as a tint
    }

    /**
     * Label and description share the secondary text color while the title does not.
     */
    override fun updateCardSecondaryTextColor(cardSecondaryTextColor: Int) {
        mediaLabel?.setTextColor(cardSecondaryTextColor)
        mediaDescription?.setTextColor(cardSecondaryTextColor)
    }

    fun hideDateAuthorContainer(){
        dateAuthorContainer.hide()
    }
}
