/*
 * Binds up to two media items from a shadow card into two card slots, each with a title, date,
 * image, live badge, type overlay, read overlay and share or bookmark button. The init block looks
 * up every view once, and bind then reads the card's item list and passes each item, with its
 * slot's views, through bindMediaItem. bind sets a paired impression action only when there are
 * exactly two items, and hides the second card view when there are fewer. It always finishes by
 * passing the card style to updateStyling. The colour and shape overrides below restyle both slots
 * together.
 */
package com.belravel.nba.mobile.home.recycler.mediaviewholders

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView

import com.bumptech.glide.Glide
import com.belravel.common.android.analytics.AnalyticsManager
import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.fonts.AutoResizeFontTextView
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.util.DateFormatter
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.IsItemReadTask
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.media.MediaActivity
import com.belravel.nba.mobile.media.MediaIconFactory
import com.belravel.nba.mobile.media.cache.SavedMediaCache
import com.belravel.nba.mobile.ui.YCShareButtonView
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

import java.text.ParseException

class MediaA14ViewHolder(itemView: View, provider: MiscDataProvider?) : BaseMediaViewHolder(itemView, provider) {
    /**
     * Root view of the first slot; it takes the click listener and the shared background shape.
     */
    private val card1Container: ViewGroup

    private val cardView1: CardView
    private val card1mediaTitle: AutoResizeFontTextView
    private val card1mediaImage: ImageView
    private val card1LiveIndicator: ImageView
    private val card1mediaIconOverlay: ImageView
    private val card1date: FontTextView
    private val card1ShareButton: YCShareButtonView
    private val card1mediaReadOverlay: View

    private val card2Container: ViewGroup
    private val cardView2: CardView
    private val card2mediaTitle: AutoResizeFontTextView
    private val card2mediaImage: ImageView
    private val card2LiveIndicator: ImageView
    private val card2mediaIconOverlay: ImageView
    private val card2date: FontTextView
    private val card2ShareButton: YCShareButtonView
    private val card2mediaReadOverlay: View

    /**
     * Items beyond the second are ignored, and a null item list skips all binding but still
     * applies the style.
     */
    override fun bind(card: ShadowCard) {
        val mediaItems = Card.getMediaItems(card)
        if (mediaItems != null) {
            // With exactly two items, the impression event reports both ids together; one or three
            // items set no impression action here.
            if (mediaItems.size == 2) {
                cardView.setCardImpCustomAction {
                    val reporter = cardView.redesignAnalyticsReporter
                    reporter.reportA14CardImpressionEvent(
                        cardView.major,
                        cardView.minor,
                        mediaItems[0].id,
                        mediaItems[1].id,
                        Config.APP_ID,
                        card.analyticsId
                    )
                }
            }
            // The size guards keep the index reads in range, so a one-item list binds only slot 1.
            if (mediaItems.size > 0) {
                bindMediaItem(
                    mediaItem = mediaItems[0],
                    titleView = card1mediaTitle,
                    dateView = card1date,
                    mediaImage = card1mediaImage,
                    shareButton = card1ShareButton,
                    container = card1Container,
                    analyticsId = card.analyticsId,
                    mediaOverlay = card1mediaIconOverlay,
                    liveIndicator = card1LiveIndicator,
                    mediaReadOverlay = card1mediaReadOverlay,
                    style = card.style
                )
            }
            if (mediaItems.size > 1) {
                bindMediaItem(
                    mediaItem = mediaItems[1],
                    titleView = card2mediaTitle,
                    dateView = card2date,
                    mediaImage = card2mediaImage,
                    shareButton = card2ShareButton,
                    container = card2Container,
                    analyticsId = card.analyticsId,
                    mediaOverlay = card2mediaIconOverlay,
                    liveIndicator = card2LiveIndicator,
                    mediaReadOverlay = card2mediaReadOverlay,
                    style = card.style
                )
            }
            // INVISIBLE rather than GONE, so with a single item the empty second card keeps its
            // layout space instead of collapsing.
            cardView2.visibility = if (mediaItems.size > 1) View.VISIBLE else View.INVISIBLE
        }

        updateStyling(card.style)
    }

    /**
     * Fills one slot from one item and wires its click and share behaviour; mediaItem is captured
     * by the listeners set here, so a later rebind replaces them.
     */
    private fun bindMediaItem(
        mediaItem: MediaItem,
        titleView: AutoResizeFontTextView,
        dateView: FontTextView,
        mediaImage: ImageView,
        shareButton: YCShareButtonView,
        container: View,
        analyticsId: String,
        mediaOverlay: ImageView?,
        liveIndicator: ImageView,
        mediaReadOverlay: View,
        style: Style
    ) {
        // The item is stamped with the card's major, so later click analytics and legacy share
        // data that read mediaItem.resourceMajor carry this card's value.
        mediaItem.resourceMajor = cardView.major
        titleView.text = mediaItem.title

        try {
            // If the date cannot be parsed, the raw date_string is shown unformatted instead.
            val dateObj = mediaItem.dateObject
            dateView.text = DateFormatter.formatDate(dateObj, DateFormatter.DATE_FORMATTER_MONTH_SHORT)
        } catch (e: ParseException) {
            dateView.text = mediaItem.date_string
        }

        if (style.showDate) {
            dateView.show()
        } else {
            dateView.hide()
        }

        // The badge needs all three conditions: the item is live now, the style enables it and the
        // config allows live asset cards.
        if (mediaItem.live_now && style.liveIndicatorEnabled && Config.USE_LIVE_ASSET_MEDIA_CARDS) {
            liveIndicator.show()
        } else {
            liveIndicator.hide()
        }
        // The type's generic bitmap is set first as a placeholder. A URL that is blank after
        // trimming, such as "  ", skips Glide and leaves the placeholder showing.
        mediaImage.setImageBitmap(MediaIconFactory.getGenericBitmap(context, mediaItem.type))
        if (mediaItem.fullImageUrl.trim().isNotEmpty()) {
            Glide.with(context).load(mediaItem.fullImageUrl.trim()).into(mediaImage)
        }

        // Live events skip read tracking. Otherwise id is preferred and groupId is the fallback;
        // when both are empty the overlay is hidden, and when one is set IsItemReadTask gets the
        // overlay view and the id.
        if (!mediaItem.live_event && mediaReadOverlay != null) {
            val itemId = if (TextUtils.isEmpty(mediaItem.id)) {
                if (TextUtils.isEmpty(mediaItem.groupId)) null else mediaItem.groupId
            } else {
                mediaItem.id
            }
            itemId?.let {
                IsItemReadTask(mediaReadOverlay, context).execute(it)
            } ?: mediaReadOverlay.hide()
        }

        // Only video and audio get a play or audio overlay icon; every other type hides the
        // overlay.
        mediaOverlay?.let {
            when (mediaItem.type) {
                MediaItem.Type.VIDEO -> {
                    mediaOverlay.setImageResource(R.drawable.video_play_button_alt)
                    mediaOverlay.show()
                }
                MediaItem.Type.AUDIO -> {
                    mediaOverlay.setImageResource(R.drawable.audio_button_alt)
                    mediaOverlay.show()
                }
                else -> mediaOverlay.hide()
            }
        }

        // Clicking reports a card click first, then either resolves the clickthrough URL or opens
        // the media player.
        container.setOnClickListener {
            val reporter = cardView.redesignAnalyticsReporter
            reporter.reportCardClickEvent(
                cardView.major,
                cardView.minor,
                reporter.buildAnalyticsTypeMinor(
                    Card.ContentType.Media,
                    analyticsId,
                    -1,
                    mediaItem.id
                ),
                Config.APP_ID
            )
            // A non-empty clickthrough URL takes precedence over playing the item, and in that
            // case the media click event and player launch are skipped.
            if (!TextUtils.isEmpty(mediaItem.getCardData()!!.clickthroughURL)) {
                YCUrlResolver.get()?.resolveUrl(mediaItem.getCardData()!!.clickthroughURL, context)
            } else {
                AnalyticsManager.registerMediaItemClickEvent(mediaItem.resourceMajor, mediaItem.resourceMinor, mediaItem.id, null)
                // Video items are opened with the "VOD" argument and all other types with null.
                MediaActivity.playMediaItem(context, mediaItem,
                    if (mediaItem.type == MediaItem.Type.VIDEO) "VOD" else null, null)
            }
            // After any click on a non-live item the read overlay is shown at once, without
            // waiting for a read check.
            if (!mediaItem.live_event) {
                mediaReadOverlay.visibility = View.VISIBLE
            }
        }

        // With the share button enabled, the config picks the mode. In options mode, shareable
        // items get a more icon that opens the action sheet, and others get a bookmark toggle. In
        // legacy mode, shareable items get a share icon and share data, and others hide the
        // button.
        if (style.showShareButton) {
            // Display the proper icon for the share button
            if (Config.USE_CARDS_MEDIA_OPTIONS) {
                if (mediaItem.social.isShareable) {
                    shareButton?.setImageResource(R.drawable.icon_more_vertical)
                    shareButton?.setOnClickListener {
                        provider?.showCardMediaActionSheet(mediaItem, style)
                    }
                } else {
                    // The bookmark icon starts filled when SavedMediaCache already holds the
                    // item's id.
                    shareButton?.setImageResource(
                        if (SavedMediaCache.getInstance(context).isMediaItemSaved(mediaItem.id))
                            R.drawable.icon_bookmark_fill
                        else
                            R.drawable.icon_bookmark
                    )

                    shareButton?.setOnClickListener {
                        // The saved state is read again from the cache at click time, so each tap
                        // flips from the current stored state rather than from the state at bind
                        // time.
                        if (SavedMediaCache.getInstance(context).isMediaItemSaved(mediaItem.id)) {
                            shareButton.setImageResource(R.drawable.icon_bookmark)
                            SavedMediaCache.getInstance(context).removeMediaItem(mediaItem.id, context)
                        } else {
                            shareButton.setImageResource(R.drawable.icon_bookmark_fill)
                            SavedMediaCache.getInstance(context).storeSelectedMedia(mediaItem, context)
                        }
                    }
                }
                // In options mode the button is shown for both shareable and non-shareable items.
                shareButton?.show()
            } else { // USE LEGACY SHARE OPTIONS
                if (mediaItem.social.isShareable) {
                    shareButton?.setImageResource(R.drawable.icon_share)
                    shareButton?.setShareData(mediaItem, mediaItem.resourceMajor, mediaItem.resourceMinor)
                    shareButton?.show()
                } else {
                    shareButton?.hide()
                }
            }
        } else {
            shareButton.hide()
        }
    }

    /**
     * The primary colour sets both titles and tints both share buttons, so bookmark and share
     * icons follow the title colour.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        card1mediaTitle.setTextColor(color)
        card2mediaTitle.setTextColor(color)
        card1ShareButton.setColorFilter(color)
        card2ShareButton.setColorFilter(color)
    }

    /**
     * The secondary colour affects only the two date views.
     */
    override fun updateCardSecondaryTextColor(color: Int) {
        card1date.setTextColor(color)
        card2date.setTextColor(color)
    }

    /**
     * borderRadius is given in dp; it is converted to pixels for the card corners and passed
     * unchanged to the background shape helper along with a border width of 1.
     */
    override fun updateBackgroundAndBorderColor(cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        cardView1.radius = UiUtils.dpToPixels(borderRadius).toFloat()
        cardView2.radius = UiUtils.dpToPixels(borderRadius).toFloat()

        val backgroundShape =
            GradientDrawable().getStyledRectangleDrawable(cardBGColor, cardBorderColor, 1, borderRadius)
        // One drawable instance is assigned to both containers.
        card1Container.background = backgroundShape
        card2Container.background = backgroundShape;
    }

    /**
     * Runs once per holder; every view id must exist in the item layout, or findViewById returns
     * null into a non-null field.
     */
    init {
        card1Container = itemView.findViewById(R.id.card_media_container1)

        cardView1 = itemView.findViewById(R.id.card_media_cardview1)
        card1mediaTitle = itemView.findViewById(R.id.card_media_title1)
        card1mediaImage = itemView.findViewById(R.id.card_media_image1)
        card1LiveIndicator = itemView.findViewById(R.id.card_media_live_indicator1)
        card1mediaIconOverlay = itemView.findViewById(R.id.card_media_overlay_icon1)
        card1date = itemView.findViewById(R.id.card_media_date1)
        card1ShareButton = itemView.findViewById(R.id.card_media_share_button1)
        card1mediaReadOverlay = itemView.findViewById(R.id.card_media_read_overlay1)

        card2Container = itemView.findViewById(R.id.card_media_container2)

        cardView2 = itemView.findViewById(R.id.card_media_cardview2)
        card2mediaTitle = itemView.findViewById(R.id.card_media_title2)
        card2mediaImage = itemView.findViewById(R.id.card_media_image2)
        card2LiveIndicator = itemView.findViewById(R.id.card_media_live_indicator2)
        card2mediaIconOverlay = itemView.findViewById(R.id.card_media_overlay_icon2)
        card2date = itemView.findViewById(R.id.card_media_date2)
        card2ShareButton = itemView.findViewById(R.id.card_media_share_button2)
        card2mediaReadOverlay = itemView.findViewById(R.id.card_media_read_overlay2)
    }
}
