/*
 * Binds one story card into a carousel item. It loads the thumbnail, sets the title, analytics and
 * styling, and tints the read-overlay layers. A receiver registered at construction calls
 * refreshReadOverlay on each read broadcast. That method checks the read state on an IO coroutine,
 * then on the main thread toggles the overlay, moves newly read items to the end, and repaints the
 * border gradient. The card and data fields are set by bind and read by the overlay refresh and
 * the click listener; before bind, data is null and the story counts as unread.
 */
package com.belravel.nba.mobile.home.recycler.mediaviewholders.verticalVideo

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.example.verticalvideo.R as VerticalVideoR
import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.util.YCUrl
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import verticalVideo.VerticalVideoPageModel
import verticalVideo.carousel.Stories

/**
 * layoutResId lets subclasses inflate another layout, which must still contain card_media_image
 * and card_media_read_overlay, or those non-null lookups fail.
 */
open class MediaF50ViewHolder(
    parent: ViewGroup,
    provider: MiscDataProvider?,
    layoutResId: Int = R.layout.vertical_video_carousel_item_layout
) : BaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)) {

    protected var card: ShadowCard? = null
    /**
     * Stays null until bind runs.
     */
    protected var data: Stories.Story? = null

    val mediaImage: ImageView = itemView.findViewById(R.id.card_media_image)
    val readOverlay: ImageView = itemView.findViewById(R.id.card_media_read_overlay)
    val borderCard: View? = itemView.findViewById(R.id.cardview_border)
    val backgroundCard: CardView? = itemView.findViewById(R.id.cardview_background)
    val title: FontTextView? = itemView.findViewById(R.id.card_media_title)
    /**
     * Returns the story uuid, or null before bind.
     */
    val isReadId: String?
        get() = data?.uuid

    init {
        // Each new holder registers its own receiver on the parent's context.
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering this action.
        ContextCompat.registerReceiver(
            parent.context,
            object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    refreshReadOverlay()
                }
            },
            IntentFilter(VerticalVideoPageModel.isReadBroadcastAction),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun bind(card: ShadowCard) {
        this.card = card
        // The card must carry a story, since a null result from getStory throws here.
        data = Card.getStory(card)!!
        setCardOnClickAction(clickListener)

        Picasso.get().load(Uri.parse(data!!.thumbnailUrl)).into(mediaImage)
        title?.text = data?.title
        // The title is hidden when it is null, empty or only whitespace.
        title?.isVisible =
            (data?.title?.isNotBlank() == true)
        // The overlay and border are recomputed for this story, because the view may still show
        // the state of an earlier one.
        refreshReadOverlay()

        // Analytics
        setAnalyticsAttributes(
            data!!.resourceMajor ?: "F50Card",
            data!!.resourceMinor ?: data!!.id,
            "UUID:${data!!.uuid}"
        )


        // Analytics above fall back to "F50Card" and the story id when the resource fields are
        // null.
        updateStyling(card.style)

        // The safe casts leave the background untouched if the overlay is not a LayerDrawable or
        // the layer is not a ColorDrawable. Otherwise the tertiary tint text color is used, with
        // black at alpha AA as the fallback.
        val readOverlayBackground =
            (readOverlay.drawable as? LayerDrawable)?.findDrawableByLayerId(VerticalVideoR.id.background)
        (readOverlayBackground as? ColorDrawable)?.setColor(
            card.style.let {
                if (it.hasCardTertiaryTintTextColor) {
                    it.getCardTertiaryTintTextColor(readOverlay.context)
                } else {
                    Color.parseColor("#AA000000")
                }
            }
        )

        val readOverlayArrow =
            (readOverlay.drawable as LayerDrawable).findDrawableByLayerId(VerticalVideoR.id.arrow)
        // Transparent hides the arrow layer while keeping the layer in place.
        readOverlayArrow?.setTint(
            if (card.style.readOverlayArrowEnabled) {
                Color.WHITE
            } else {
                Color.TRANSPARENT
            }
        )
        readOverlay.setImageDrawable(readOverlay.drawable)

    }

    /**
     * Reads data when clicked, so it resolves whichever story was bound last.
     */
    private val clickListener = View.OnClickListener { v ->
        YCUrlResolver.get().resolveUrl(YCUrl(data!!.storyUrl), v.context)
    }

    /**
     * The read lookup runs on IO, and the view changes are posted to Main as a child coroutine.
     */
    private fun refreshReadOverlay(): Job =
        GlobalScope.launch(Dispatchers.IO) {
            // Show or hide the read overlay depending on whether the story was read
            val isRead = data?.getItemIsRead(context) ?: false
            launch(Dispatchers.Main) {
                if (isRead) {
                    // The item moves only on the change from hidden to read, so a rebind of an
                    // already-overlaid item does not move it again.
                    if (readOverlay.visibility != View.VISIBLE) {
                        // Move read items to the end of the carousel
                        moveToEndOfList()
                    }
                    // Counts as enabled when the card or style is null.
                    val readOverlayEnabled = card?.style?.readOverlayEnabled != false
                    if (readOverlayEnabled) {
                        readOverlay.show()
                    }
                } else {
                    readOverlay.hide()
                }
                // If read, both colors are tertiary, giving a solid border. If unread and the
                // preset is F50, both are primary. If unread with another preset, the border runs
                // from primary to secondary, top-left to bottom-right.
                borderCard?.let { memoryBorderCard ->
                    val gradientColor1 =
                        if (isRead) {
                            card?.style?.getCardTertiaryTintColor(memoryBorderCard.context)
                                ?: memoryBorderCard.context.getColor(R.color.cards_tint_tertiary_color)
                        } else {
                            card?.style?.getCardPrimaryTintColor(memoryBorderCard.context)
                                ?: memoryBorderCard.context.getColor(R.color.cards_tint_primary_color)
                        }
                    val gradientColor2 = if (isRead || card?.resolvedPreset == "F50") {
                        gradientColor1
                    } else {
                        card?.style?.getCardSecondaryTintColor(memoryBorderCard.context)
                            ?: memoryBorderCard.context.getColor(R.color.cards_tint_secondary_color)
                    }
                    val cardBorderColor =
                        GradientDrawable(
                            GradientDrawable.Orientation.TL_BR,
                            intArrayOf(gradientColor1, gradientColor2)
                        )
                    cardBorderColor.cornerRadius = 0f
                    memoryBorderCard.background = cardBorderColor
                }
            }
        }

    internal fun moveToEndOfList() {
        val container = itemView.parent
        // Only the carousel's own LinearLayout is reordered; a view inside any other parent stays
        // put.
        if (container is LinearLayout && container.id == R.id.card_new_carousel_scroll_view_container) {
            container.removeView(itemView)
            // After removal childCount is one less, so with 5 children the view goes back in at
            // index 4, the last slot.
            container.addView(itemView, container.childCount)
        }
    }
    override fun updateBackgroundAndBorderColor(cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        backgroundCard?.setCardBackgroundColor(cardBGColor)
        // The padding equals borderRadius on every side, which insets the content inside the card
        // background.
        backgroundCard?.setContentPadding(
            borderRadius,
            borderRadius,
            borderRadius,
            borderRadius
        )
    }

    override fun updateCardSecondaryTextColor(color: Int) {
        super.updateCardSecondaryTextColor(color)
        // The title also takes the secondary text color.
        title?.setTextColor(color)
    }
}
