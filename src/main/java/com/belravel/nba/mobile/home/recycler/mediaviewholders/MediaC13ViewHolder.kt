/*
 * Binds a media card that can show an author avatar, an HTML body in place of the title and
 * description, and one action button. bind turns on unbounded sizing, registers the inline
 * playback show/hide actions, calls super.bind, adjusts views from the card's media item, and ends
 * with updateStyling. Inline video or audio handlers replace the image's click listener only when
 * the item type and the card style allow it.
 */
package com.belravel.nba.mobile.home.recycler.mediaviewholders

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso
import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.integration.util.URLResolver
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R
import com.belravel.residemenu.CircleTransformer

class MediaC13ViewHolder(itemView: View, provider: MiscDataProvider?): BaseMediaViewHolder(itemView, provider) {

    private val mediaHTML: WebView = itemView.findViewById(R.id.card_media_html)
    private val mediaButton: TextView = itemView.findViewById(R.id.card_media_button)
    private val authorImageView: ImageView = itemView.findViewById(R.id.card_author_image)

    override fun bind(card: ShadowCard) {

        setDimensionUnbounded(true)

        // While inline media plays, the inline container replaces the image, the read overlay and,
        // if enabled, the live indicator; the pause action restores them, showing the read overlay
        // only when Config does not disable it.
        setInlineMediaPlaybackPreAction {
            inlineMediaViewContainer?.show()
            mediaImage?.hide()
            mediaReadOverlay?.hide()
            if (liveIndicatorEnabled) mediaLiveIndicator?.hide()
        }
        setInlineMediaPlaybackPauseAction {
            inlineMediaViewContainer?.hide()
            mediaImage?.show()
            if (!Config.readMediaOverlayDisable) mediaReadOverlay?.show()
            if (liveIndicatorEnabled) mediaLiveIndicator?.show()
        }

        super.bind(card)

        // Add author image if it exists
        Card.getMediaItem(card)?.let { mediaItem ->
            if (mediaItem.authorImage.isNotEmpty()) {
                // An empty authorImage hides the view instead, so the avatar view never keeps an
                // image from an earlier bind.
                Picasso.get().load(mediaItem.authorImage).transform(CircleTransformer()).into(authorImageView)
                authorImageView.show()
            } else {
                authorImageView.hide()
            }

            // Inline video playback when enabled for the card
            if (mediaItem.type == MediaItem.Type.VIDEO && card.style.inlineVideoEnabled) {
                // setOnClickListener replaces any listener already on mediaImage; an item has one
                // type, so at most one of the three checks below sets it.
                mediaImage?.setOnClickListener(inlineVideoAction)
            }

            // Blog items count as video only when video_type is not DEFAULT; a BLOG with DEFAULT
            // keeps its existing click behaviour.
            if (mediaItem.type == MediaItem.Type.BLOG &&
                mediaItem.video_type != MediaItem.VideoType.DEFAULT &&
                card.style.inlineVideoEnabled) {
                mediaImage?.setOnClickListener(inlineVideoAction)
            }

            if (mediaItem.type == MediaItem.Type.AUDIO && card.style.inlineAudioEnabled) {
                mediaImage?.setOnClickListener(inlineAudioAction)
            }

            // setup html and collapse textviews if necessary
            if (mediaItem.html.isNotEmpty()) {
                mediaHTML.setBackgroundColor(Color.TRANSPARENT)
                // The body text uses the card's tertiary text color as hex, so the HTML follows
                // the style even though updateCardTertiaryTextColor does nothing.
                val html = "<html><head><style type=\"text/css\">body{color:  " +
                        UiUtils.hexFromColorInt(card.style.getCardTertiaryTextColor(context)) +
                        "; font-family: 'San Francisco', 'Open Sans', 'Helvetica Neue', arial, sans-serif;}</style></head>" +
                        mediaItem.html +
                        "</html>"

                // The android_asset base URL lets relative references in the HTML resolve to the
                // app's assets; title and description are hidden because the HTML takes their
                // place.
                mediaHTML.loadDataWithBaseURL("file:///android_asset/", html, "text/html; charset=UTF-8", "utf-8", null)
                mediaHTML.show()
                mediaTitle?.hide()
                mediaDescription?.hide()
            } else {
                mediaTitle?.show()
                mediaDescription?.show()
                mediaHTML.hide()
            }

            // setup button
            if (mediaItem.buttons.isNotEmpty() && mediaItem.buttons[0].title.isNotEmpty()) {
                mediaButton.show()
                mediaButton.text = mediaItem.buttons[0].title
                val btnBg = GradientDrawable().getStyledRectangleDrawable(card.style.getCardPrimaryTintColor(context), card.style.getCardPrimaryTintColor(context), 1, 4)
                mediaButton.background = btnBg
                mediaButton.setTextColor(card.style.getCardPrimaryTintTextColor(context))
                mediaButton.setOnClickListener {
                    // If YCUrlResolver.get() returns null the click does nothing.
                    YCUrlResolver.get()?.resolveUrl(mediaItem.buttons[0].url, context, URLResolver.LaunchType.PUSH_TOP)
                }
            } else {
                mediaButton.hide()
            }
        }

        updateStyling(card.style)
    }

    override fun updateCardSecondaryTextColor(color: Int) {
        // Only date and description get the secondary color; the HTML text color comes from the
        // page built in bind.
        mediaDate?.setTextColor(color)
        mediaDescription?.setTextColor(color)
    }

    override fun updateCardTertiaryTextColor(color: Int) {
        // Tertiary text color is not applied here
    }
}
