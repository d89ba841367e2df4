/*
 * Binds a card that lists several media items as tappable rows under an optional heading. Each
 * bind clears the container and inflates one row per non-null item. Every row gets the item's
 * title and a type icon, both tinted with the card's primary text color. A tap reports an
 * analytics click. It then either resolves the item's clickthrough URL or registers a media click
 * and starts playback.
 */
package com.belravel.nba.mobile.home.recycler.mediaviewholders

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belravel.common.android.analytics.AnalyticsManager
import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.media.MediaActivity
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

/**
 * Displays a stack of media items, each with a type icon and title.
 */
class MediaB11ViewHolder(itemView: View, provider: MiscDataProvider?) : BaseMediaViewHolder(itemView, provider)
{

    /**
     * Heading above the rows, taken from the "innerTitle" entry of the card's additional data.
     */
    private val cardTitle: FontTextView = itemView.findViewById(R.id.card_media_stack_title)
    private val stack: ViewGroup = itemView.findViewById(R.id.card_media_stack_container)

    override fun bind(card: ShadowCard)
    {
        val mediaItems = Card.getMediaItems(card)
        mediaItems?.let {
            // Shown only when the key is present and its value is neither null nor empty;
            // otherwise hidden.
            if (card.additionalCardData.containsKey("innerTitle") && !card.additionalCardData["innerTitle"].isNullOrEmpty())
            {
                cardTitle.text = card.additionalCardData["innerTitle"]
                cardTitle.show()
            }
            else {
                cardTitle.hide()
            }

            // The holder is rebound for other cards, so old rows are removed first to stop them
            // piling up.
            stack.removeAllViews()

            for (mediaItem in it) {
                // Null entries produce no row.
                mediaItem?.let { item ->
                    //Launches specified stack item

                    val stackItemView = inflater.inflate(R.layout.card_media_b11_stack_item, stack, false)
                    // The cast requires the stack item layout's root to be a ConstraintLayout; any
                    // other root throws here.
                    val stackItemFrame = stackItemView as ConstraintLayout
                    val mediaTypeIcon = stackItemFrame.findViewById<ImageView>(R.id.card_media_stack_item_type_icon)
                    val mediaTitle = stackItemFrame.findViewById<FontTextView>(R.id.card_media_stack_item_title)

                    mediaTitle.text = item.title
                    mediaTitle.setTextColor(card.style.getCardPrimaryTextColor(context))
                    // The color filter tints the icon to match the title text color.
                    mediaTypeIcon.setColorFilter(card.style.getCardPrimaryTextColor(context))

                    // Video, audio and photos get dedicated icons; every other type falls back to
                    // the news icon.
                    when (item.type) {
                        MediaItem.Type.VIDEO -> mediaTypeIcon.setImageResource(R.drawable.icon_video_stack)
                        MediaItem.Type.AUDIO -> mediaTypeIcon.setImageResource(R.drawable.icon_audio_stack)
                        MediaItem.Type.PHOTOS -> mediaTypeIcon.setImageResource(R.drawable.icon_photo_stack)
                        else -> mediaTypeIcon.setImageResource(R.drawable.icon_news_stack)
                    }


                    stackItemFrame.setOnClickListener{
                        val redesignAnalyticsReporter = cardView.redesignAnalyticsReporter
                        // The card click is reported on every tap, before either navigation branch
                        // runs.
                        redesignAnalyticsReporter.reportCardClickEvent(cardView.major, cardView.minor,
                                redesignAnalyticsReporter.buildAnalyticsTypeMinor(Card.ContentType.Media, card.analyticsId, -1, item.id),
                                Config.APP_ID)
                        // A non-empty clickthrough URL takes priority. If the resolver instance is
                        // null, the safe call makes the tap do nothing further.
                        if (!TextUtils.isEmpty(item.getCardData()!!.clickthroughURL)){
                            YCUrlResolver.get()?.resolveUrl(item.getCardData()!!.clickthroughURL, context)
                        }
                        else
                        {
                            AnalyticsManager.registerMediaItemClickEvent(item.resourceMajor, item.resourceMinor, item.id, null)
                            // Video items are played with "VOD" as the third argument; all other
                            // types pass null.
                            MediaActivity.playMediaItem(context, item, if(item.type == MediaItem.Type.VIDEO) "VOD" else null,null)
                        }
                    }
                    stack.addView(stackItemFrame)
                }
            }
        }
        // Runs outside the let block, so styling is applied even when the card yields no media
        // items.
        updateStyling(card.style)
    }

    /**
     * Only the heading follows this callback; row titles take the primary text color directly
     * during bind.
     */
    override fun updateCardPrimaryTextColor(cardPrimaryTextColor: Int)
    {
        cardTitle.setTextColor(cardPrimaryTextColor)
    }

}
