/*
 * Binds a media card with an alert badge, a clock icon beside the date and an image as the parent
 * container's background. bind installs the inline-playback lambdas, runs the base bind, then sets
 * fonts, loads the card image with Picasso, decides icon, alert and label visibility, and routes
 * image taps to inline video or audio. The mediaAlertShown flag set during bind is read later by
 * the playback lambdas, so they hide and restore the alert only when the current card has one.
 */
package com.belravel.nba.mobile.home.recycler.mediaviewholders

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.util.DateFormatter
import com.belravel.common.android.util.FontService
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobileapp.R

class MediaA35ViewHolder internal constructor(itemView: View, provider: MiscDataProvider?) : BaseMediaViewHolder(itemView, provider) {
    /**
     * These views are not nullable, so a layout without any of these ids fails when the holder is
     * constructed.
     */
    private val mediaAlert: FontTextView = itemView.findViewById(R.id.card_media_alert)
    private val mediaDateIcon: ImageView = itemView.findViewById(R.id.card_media_date_icon)
    private val parentContainer: LinearLayout = itemView.findViewById(R.id.card_parent_container)

    override fun bind(card: ShadowCard) {
        // The lambdas read mediaAlertShown and the enabled flags when they run, not when assigned,
        // so they follow the values this bind sets below.
        inlineMediaPlaybackPreAction = {
            inlineMediaViewContainer?.show()
            mediaImage?.hide()
            mediaOverlayIcon?.hide()
            mediaReadOverlay?.hide()
            if (durationTextEnabled) {
                mediaDuration?.hide()
            }
            if (liveIndicatorEnabled)
                mediaLiveIndicator?.hide()
            if (mediaAlertShown) {
                mediaAlert.hide()
            }
        }
        inlineMediaPlaybackPauseAction = {
            inlineMediaViewContainer?.hide()
            mediaImage?.show()
            mediaOverlayIcon?.show()
            if (!Config.readMediaOverlayDisable)
                mediaReadOverlay?.show()
            if (liveIndicatorEnabled)
                mediaLiveIndicator?.show()
            if (durationTextEnabled) {
                mediaDuration?.show()
            }
            if (mediaAlertShown) {
                mediaAlert.show()
            }
        }

        mediaLabelTitleCase = true

        super.bind(card)
        Card.getMediaItem(card)?.also {
            mediaTitle?.typeface = FontService.primaryExtraBold()
            mediaLabel?.typeface = FontService.primaryBold()

            if (card.style.cardImage.isNotEmpty()) {
                // The URL is trimmed before loading; the failure and prepare callbacks do nothing,
                // so the container keeps whatever background it already had.
                Picasso.get().load(card.style.cardImage.trim())
                        .into(object : Target {
                            override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                                parentContainer.background = BitmapDrawable(context.resources, bitmap)
                            }

                            override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
                            }

                            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                            }
                        })
            }

            // The elapsed time is passed in milliseconds, e.g. an item published three hours ago
            // gives 10,800,000.
            val now = System.currentTimeMillis()
            val mediaStamp = it.dateObject.time

            // clock icon only for items from the last 24 hours
            if (!DateFormatter.within24Hours(now - mediaStamp)) {
                mediaDateIcon.hide()
            } else {
                mediaDateIcon.show()
                mediaDateIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.icon_clock))
            }

            // This layout never shows the description, whatever the base bind put there.
            mediaDescription?.visibility = View.GONE

            if ((it.type == MediaItem.Type.VIDEO) && card.style.inlineVideoEnabled) {
                mediaImage?.setOnClickListener(inlineVideoAction)
            }
            if (it.type == MediaItem.Type.AUDIO && card.style.inlineAudioEnabled) {
                mediaImage?.setOnClickListener(inlineAudioAction)
            }

            // R.color.red and R.color.white are passed alongside the alert's hex colors; the flag
            // is updated on both branches so a recycled holder does not keep a previous card's
            // alert state.
            if (it.alertData.isPresent) {
                val textBgColor = UiUtils.colorFromHex(context, it.alertData.bgColor, R.color.red)
                val textColor = UiUtils.colorFromHex(context, it.alertData.textColor, R.color.white)
                mediaAlert.background = GradientDrawable().getStyledRectangleDrawable(textBgColor, textBgColor, 0, 4)
                mediaAlert.text = it.alertData.label
                mediaAlert.setTextColor(textColor)
                mediaAlert.show()
                mediaAlertShown = true
            } else {
                mediaAlert.hide()
                mediaAlertShown = false
            }

            // The style's label replaces the base label text only when it is non-blank.
            if (!card.style.mediaTypeIndicatorLabel.isNullOrBlank()) {
                mediaLabel?.text = card.style.mediaTypeIndicatorLabel
            }
            mediaOverlayIcon?.apply {
                // Types other than video and audio leave the overlay icon as it is.
                when (it.type) {
                    MediaItem.Type.VIDEO -> setImageResource(R.drawable.video_play_button_alt)
                    MediaItem.Type.AUDIO -> setImageResource(R.drawable.audio_button_alt)
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Written only inside bind and read by the playback lambdas; false until the first bind.
     */
    private var mediaAlertShown = false

    override fun updateCardPrimaryTextColor(color: Int) {
        mediaTitle?.setTextColor(color)
        shareButton?.setColorFilter(color)
    }

    /**
     * The clock icon is tinted with the date's color so the two match.
     */
    override fun updateCardSecondaryTextColor(color: Int) {
        mediaDate?.setTextColor(color)
        mediaDateIcon.imageTintList = ColorStateList.valueOf(color)
    }


    /**
     * Left empty, so the tertiary color has no effect on this card.
     */
    override fun updateCardTertiaryTextColor(color: Int) {
    }

    /**
     * Unlike the A2 card, the tint recolors the label's text instead of its background.
     */
    override fun updateCardPrimaryTintColor(color: Int) {
        mediaLabel?.setTextColor(color)
    }
}
