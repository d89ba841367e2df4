package com.belravel.nba.mobile.home.recycler.mediaviewholders

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.nba.mobile.analytics.cardsredesign.RedesignAnalyticsManager
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.cards.ui.RoundedCardImageView
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.home.recycler.IsItemReadTask
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.media.MediaActivity
import com.belravel.nba.mobile.ui.YCShareButtonView
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R
import com.squareup.picasso.Picasso
import java.util.Locale

/**
 * The media item a card shows (its first data item), or null.
 */
val ShadowCard.mediaItem: MediaItem?
    get() = Card.getMediaItem(this)

/**
 * Base of the media cards (A, B, C families): finds the common media views, fills them from the
 * card's media item (image, title, type label, date, author, description, duration, live and read
 * marks, share button), opens the item on a tap and plays video or audio inline where the card
 * style allows it. Subclasses set what the inline playback hides and shows, then call super.bind.
 */
abstract class BaseMediaViewHolder(itemView: View, protected val provider: MiscDataProvider?) : BaseViewHolder(itemView) {

    /** Layouts with rounded thumbnails hold the image in a rounded container instead. */
    val roundedCardImageView: RoundedCardImageView? = itemView.findViewById(R.id.card_media_rounded_image_container)
    val mediaImage: ImageView? = itemView.findViewById(R.id.card_media_image) ?: roundedCardImageView?.imageView
    val mediaTitle: TextView? = itemView.findViewById(R.id.card_media_title)
    val mediaDate: TextView? = itemView.findViewById(R.id.card_media_date)
    val mediaLabel: TextView? = itemView.findViewById(R.id.card_media_label)
    val mediaDescription: TextView? = itemView.findViewById(R.id.card_media_desc)
    val mediaAuthor: TextView? = itemView.findViewById(R.id.card_media_author)
    val mediaDuration: TextView? = itemView.findViewById(R.id.card_media_duration)
    val mediaReadOverlay: View? = itemView.findViewById(R.id.card_media_read_overlay)
    val mediaLiveIndicator: View? = itemView.findViewById(R.id.card_media_live_indicator)
    val mediaOverlayIcon: ImageView? = itemView.findViewById(R.id.card_media_overlay_icon)
    val mediaTitleDivider: View? = itemView.findViewById(R.id.card_media_title_divider)
    val mediaSponsorLogo: ImageView? = itemView.findViewById(R.id.card_media_sponsor_logo)
    val shareButton: YCShareButtonView? = itemView.findViewById(R.id.card_media_share_button)
    val inlineMediaViewContainer: ViewGroup? = itemView.findViewById(R.id.card_media_inline_video_player_container)
    private val fullScreenToggle: View? = itemView.findViewById(R.id.card_media_full_screen_toggle)
    private val videoSpinner: View? = itemView.findViewById(R.id.video_spinner_frame)

    /** Whether the live mark shows (style and item both allow it); the playback actions read it. */
    var liveIndicatorEnabled: Boolean = false
        protected set

    /** Whether the duration label shows; the playback actions read it. */
    var durationTextEnabled: Boolean = false
        protected set

    /** Run before inline playback starts: hide the image and marks, show the player container. */
    @set:JvmName("assignInlineMediaPlaybackPreAction")
    var inlineMediaPlaybackPreAction: () -> Unit = { inlineMediaViewContainer?.show() }

    /** Run when inline playback stops: the reverse of the pre action. */
    @set:JvmName("assignInlineMediaPlaybackPauseAction")
    var inlineMediaPlaybackPauseAction: () -> Unit = { inlineMediaViewContainer?.hide() }

    /** A holder that lays out its own margins and sizes sets this, so bind leaves them alone. */
    open val handlesOwnLayout: Boolean = false

    @set:JvmName("assignMediaLabelTitleCase")
    protected var mediaLabelTitleCase = false
    private var currentItem: MediaItem? = null
    private var currentCard: ShadowCard? = null
    private var inlineVideo: VideoView? = null

    /** Plays the item's video inside the card. */
    val inlineVideoAction = View.OnClickListener { currentItem?.let { playInline(it) } }

    /** Plays the item's audio inside the card (the container shows the audio controls). */
    val inlineAudioAction = View.OnClickListener { currentItem?.let { playInline(it) } }

    fun setInlineMediaPlaybackPreAction(action: () -> Unit) {
        inlineMediaPlaybackPreAction = action
    }

    fun setInlineMediaPlaybackPauseAction(action: () -> Unit) {
        inlineMediaPlaybackPauseAction = action
    }

    /**
     * A card whose body grows with its content (an HTML body) sets this: the card and its image
     * take the height their content needs instead of a fixed one.
     */
    fun setDimensionUnbounded(unbounded: Boolean) {
        if (!unbounded) return
        itemView.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        mediaImage?.apply { adjustViewBounds = true; maxHeight = Int.MAX_VALUE }
    }

    fun setMediaLabelTitleCase(titleCase: Boolean) {
        mediaLabelTitleCase = titleCase
    }

    override fun bind(card: ShadowCard) {
        currentCard = card
        stopInline()
        val style = card.style
        val item = card.mediaItem
        currentItem = item
        if (item == null) {
            itemView.visibility = View.GONE
            return
        }
        itemView.visibility = View.VISIBLE

        setAnalyticsAttributes(
            cardView.major ?: item.resourceMajor, cardView.minor ?: item.resourceMinor,
            RedesignAnalyticsManager.buildAnalyticsTypeMinor(card.contentType, card.analyticsId, card.carouselPosition, item.id)
        )

        mediaTitle?.apply {
            val title = item.title ?: ""
            text = if (style.showTitleUppercase) title.uppercase(Locale.getDefault()) else title
        }
        mediaDescription?.apply {
            text = item.description ?: ""
            visibility = if (style.showMediaDescription && !item.description.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        mediaAuthor?.apply {
            text = item.author ?: ""
            visibility = if (style.showMediaAuthor && !item.author.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        mediaDate?.apply {
            text = item.date_formatted ?: item.date_string ?: ""
            visibility = if (style.showDate) View.VISIBLE else View.GONE
        }
        updateMediaLabel(item, style)

        durationTextEnabled = item.durationMillis > 0 && (item.type == MediaItem.Type.VIDEO || item.type == MediaItem.Type.AUDIO)
        mediaDuration?.apply {
            text = if (durationTextEnabled) item.formattedMediaDuration else ""
            visibility = if (durationTextEnabled) View.VISIBLE else View.GONE
        }

        liveIndicatorEnabled = style.liveIndicatorEnabled && item.live_now
        mediaLiveIndicator?.visibility = if (liveIndicatorEnabled) View.VISIBLE else View.GONE

        mediaOverlayIcon?.let { icon ->
            when (item.type) {
                MediaItem.Type.VIDEO -> { icon.setImageResource(R.drawable.video_play_button_alt); icon.show() }
                MediaItem.Type.AUDIO -> { icon.setImageResource(R.drawable.audio_button_alt); icon.show() }
                else -> icon.hide()
            }
        }

        roundedCardImageView?.setCornerRadius(style.cardMediaThumbRadius.radiusInDp)
        mediaImage?.let { image ->
            val url = item.thumbUrl?.takeIf { it.isNotEmpty() } ?: item.imageURL
            if (!url.isNullOrEmpty()) Picasso.get().load(url).into(image) else image.setImageDrawable(null)
            image.setOnClickListener(null)
            image.isClickable = false
        }

        mediaReadOverlay?.let { overlay ->
            overlay.visibility = View.GONE
            if (style.readOverlayEnabled && !Config.readMediaOverlayDisable && item.id != null) {
                IsItemReadTask(overlay, context).execute(item.id)
            }
        }

        shareButton?.let { button ->
            if (style.showShareButton && item.social?.isShareable != false) {
                button.show()
                button.setShareData(item)
                button.setOnClickListener { provider?.showCardMediaActionSheet(item, style) }
            } else {
                button.hide()
            }
        }

        inlineMediaViewContainer?.hide()
        videoSpinner?.hide()
        fullScreenToggle?.setOnClickListener { stopInline(); openItem(item, card) }

        setCardOnClickAction { openItem(item, card) }

        if (!style.accessibilityText.isNullOrEmpty()) setUpContentDescription(style.accessibilityText)
        else itemView.contentDescription = item.title

        updateStyling(style)
    }

    /**
     * Shows the type label (VIDEO, AUDIO, GALLERY ...) or the style's override label; a large
     * label uses a bold face.
     */
    /**
     * Darkens the title block laid over the image toward its bottom, so the white title stays
     * readable on light images. Layouts without a title block are left as they are.
     */
    fun applyGradient() {
        itemView.findViewById<View>(R.id.card_media_title_container)?.background =
            GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(Color.TRANSPARENT, Color.BLACK))
    }

    fun updateMediaLabels(largeLabel: Boolean) {
        mediaLabel?.setTypeface(mediaLabel.typeface, if (largeLabel) Typeface.BOLD else Typeface.NORMAL)
        mediaLabel?.textSize = if (largeLabel) 14f else 11f
    }

    private fun updateMediaLabel(item: MediaItem, style: Style) {
        val label = mediaLabel ?: return
        val text = style.mediaTypeIndicatorLabel.takeIf { it.isNotEmpty() }
            ?: item.type?.let { MediaItem.Type.toCardLabel(it) } ?: ""
        label.text = if (mediaLabelTitleCase) {
            text.lowercase(Locale.getDefault()).split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.titlecase(Locale.getDefault()) } }
        } else text
        label.visibility = if (style.showMediaTypeLabel && text.isNotEmpty()) View.VISIBLE else View.GONE
        if (style.mediaBoldTypeIndicator) label.setTypeface(label.typeface, Typeface.BOLD)
    }

    /**
     * Opens the item: a yc:// or web link through the URL resolver, media through the player.
     */
    protected fun openItem(item: MediaItem, card: ShadowCard) {
        val activity = provider?.activityRef ?: (context as? Activity)
        val url = item.url
        if (url != null && url.startsWith("yc://")) {
            YCUrlResolver.get().resolveUrl(url, activity ?: context)
            return
        }
        if (activity != null) {
            MediaActivity.playMediaItem(activity, item, if (item.type == MediaItem.Type.VIDEO) "VOD" else null)
        } else if (!url.isNullOrEmpty()) {
            YCUrlResolver.get().resolveUrl(url, context)
        }
    }

    private fun playInline(item: MediaItem) {
        val container = inlineMediaViewContainer
        val url = item.url
        if (container == null || url.isNullOrEmpty()) {
            currentCard?.let { openItem(item, it) }
            return
        }
        inlineMediaPlaybackPreAction()
        videoSpinner?.show()
        val video = VideoView(context).also { inlineVideo = it }
        container.addView(video, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        video.setOnPreparedListener { videoSpinner?.hide() }
        video.setOnCompletionListener { stopInline() }
        video.setOnErrorListener { _, _, _ -> stopInline(); true }
        video.setVideoURI(Uri.parse(url))
        video.start()
    }

    private fun stopInline() {
        val video = inlineVideo ?: return
        inlineVideo = null
        video.stopPlayback()
        (video.parent as? ViewGroup)?.removeView(video)
        videoSpinner?.hide()
        inlineMediaPlaybackPauseAction()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopInline()
    }

    override fun updateCardPrimaryTextColor(color: Int) {
        mediaTitle?.setTextColor(color)
    }

    override fun updateCardSecondaryTextColor(color: Int) {
        mediaDate?.setTextColor(color)
        mediaAuthor?.setTextColor(color)
        mediaDescription?.setTextColor(color)
    }

    override fun updateCardTertiaryTextColor(color: Int) {
        mediaDuration?.setTextColor(color)
    }

    override fun updateCardPrimaryTintColor(color: Int) {
        mediaLabel?.setTextColor(color)
        shareButton?.setColorFilter(color)
    }

    override fun updateCardSecondaryTintColor(color: Int) {
        mediaTitleDivider?.setBackgroundColor(color)
    }
}
