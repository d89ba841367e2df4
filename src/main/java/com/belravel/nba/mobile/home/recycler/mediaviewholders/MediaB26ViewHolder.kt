/*
 * Binds a media card whose inline playback hides the whole container behind the inline media view.
 * bind registers a pre-playback action and a matching pause action, then runs the base bind,
 * gradient and labels. It then points mediaImage clicks at inline video or audio. Corner radius,
 * text color and tint come through the three update overrides.
 */
package com.belravel.nba.mobile.home.recycler.mediaviewholders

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

class MediaB26ViewHolder(itemView: View, provider: MiscDataProvider?) : BaseMediaViewHolder(itemView, provider) {
    /**
     * The layout must contain card_player_decorator; only updateCardPrimaryTintColor writes to it.
     */
    private val playerDecorator: View = itemView.findViewById(R.id.card_player_decorator)
    override fun bind(card: ShadowCard) {
        // The pre-playback action hides the container, the read overlay and, when enabled, the
        // live indicator; the pause action restores them.
        setInlineMediaPlaybackPreAction {
            container?.hide()
            inlineMediaViewContainer?.show()
            mediaReadOverlay?.hide()
            if (liveIndicatorEnabled) {
                mediaLiveIndicator?.hide()
            }
        }

        setInlineMediaPlaybackPauseAction {
            inlineMediaViewContainer?.hide()
            container?.show()
            // On pause the read overlay comes back only while Config.readMediaOverlayDisable is
            // false.
            if (!Config.readMediaOverlayDisable) mediaReadOverlay?.show()
            if (liveIndicatorEnabled) {
                mediaLiveIndicator?.show()
            }
        }

        super.bind(card)
        applyGradient()
        updateMediaLabels(card.style.largeMediaTypeIndicatorEnabled)

        val item = Card.getMediaItem(card)
        if (item != null) {
            // This runs after super.bind, so it replaces any click listener the base bind set on
            // mediaImage. An item has one type, so at most one branch applies.
            if (item.type == MediaItem.Type.VIDEO && card.style.inlineVideoEnabled) {
                mediaImage?.setOnClickListener(inlineVideoAction)
            }
            if (item.type == MediaItem.Type.AUDIO && card.style.inlineAudioEnabled) {
                mediaImage?.setOnClickListener(inlineAudioAction)
            }
        }
    }

    override fun updateBackgroundAndBorderColor(
        cardBGColor: Int,
        cardBorderColor: Int,
        borderRadius: Int
    ) {
        // The two color arguments are not used here; only borderRadius shapes the container.
        val border = GradientDrawable()
        border.shape = GradientDrawable.RECTANGLE
        val radius = UiUtils.dpToPixels(borderRadius).toFloat()
        // These are eight equal values, an x and a y radius for each of the four corners. The cast
        // below requires itemView to be a CardView.
        border.cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        container?.background = border
        (itemView as CardView).radius = UiUtils.dpToPixels(borderRadius).toFloat()
    }

    override fun updateCardPrimaryTextColor(color: Int) {
        mediaTitle?.setTextColor(color)
        shareButton?.setColorFilter(color)
    }

    override fun updateCardPrimaryTintColor(color: Int) {
        playerDecorator.setBackgroundColor(color)
    }
}
