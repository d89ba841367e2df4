/*
 * Binds an event card: it takes the VenueEvent out of a ShadowCard, fills the title, date and
 * image, configures the corner button, and sets the accessibility text and tap action. bind
 * returns early when the card carries no event, which leaves the views as they were. For shareable
 * events the corner button opens the provider's media action sheet; otherwise it acts as a
 * bookmark toggle backed by SavedEventCache. Subclasses call super.bind first and then overwrite
 * or add to these views.
 */
package com.belravel.nba.mobile.home.recycler.eventviewholders

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.belravel.common.android.accessibility.AccessibilityHelper
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.DateFormatter
import com.belravel.nba.mobile.calendar.events.EventDetailActivity
import com.belravel.nba.mobile.calendar.events.VenueEvent
import com.belravel.nba.mobile.calendar.events.cache.SavedEventCache
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.ui.YCShareButtonView
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R
import java.text.ParseException

/**
 * Every view lookup is nullable, so layouts without a title, image, date or button can still be
 * bound.
 */
open class BaseEventViewHolder constructor(itemView: View, protected val provider: MiscDataProvider?) : BaseViewHolder(itemView)
{
    protected val eventTitle: FontTextView? = itemView.findViewById(R.id.card_event_title)
    protected val eventImage: ImageView? = itemView.findViewById(R.id.card_event_image)
    protected val eventDateView: FontTextView? = itemView.findViewById(R.id.card_event_date)
    protected val shareButton: YCShareButtonView? = itemView.findViewById(R.id.card_share_button)


    override fun bind(card: ShadowCard) {

        val event = Card.getEventItem(card) ?: return

        // Set Analytics Reporter
        val analyticsTypeMinor = cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(
            card.contentType,
            card.analyticsId,
            card.carouselPosition,
            event.id
        )

        overrideAnalyticsTypeMinor(analyticsTypeMinor)

        eventTitle?.text = event.title

        // If event.date can't be parsed into the short-month format, the event's preformatted
        // date_formatted string is shown instead.
        try {
            eventDateView?.text =
                DateFormatter.formatDate(event.date, DateFormatter.DATE_FORMATTER_MONTH_SHORT)
        } catch (e: ParseException) {
            DLog.e("Invalid date format in Media Card. Using default format", e)
            eventDateView?.text = event.date_formatted
        }

        // Picasso loads the image into the view asynchronously. Nothing is loaded when the URL is
        // blank or the layout has no image view.
        if (eventImage != null && event.image_url.isNotBlank()) {
            Picasso.get().load(event.image_url).into(eventImage)
        }

        //region share tray button

        var shareButtonVisibility = false
        // The button appears only when both the card style and the global config allow it;
        // otherwise it is hidden below, whatever the event.
        if (card.style.showShareButton && Config.USE_CARDS_MEDIA_OPTIONS)
        {
            if (event.social.isShareable) {
                shareButton?.setImageResource(R.drawable.icon_more_vertical)
                shareButton?.contentDescription = context.resources.getString(R.string.acc_card_view_share_btn_with_title, event.title)
                shareButton?.setOnClickListener {
                    provider?.showCardMediaActionSheet(event, card.style)
                }
                shareButtonVisibility = true

            } else {

                // The icon shows the saved state at bind time. The click handler rereads the
                // cache, so each tap acts on the current state.
                val isSaved = SavedEventCache.getInstance(context).isEventSaved(event.id)

                shareButton?.setImageResource(if (isSaved) R.drawable.icon_bookmark_fill else R.drawable.icon_bookmark)
                shareButton?.setOnClickListener {
                    // Example: an event that was saved when bound shows the filled bookmark. The
                    // first tap finds it saved, switches to the empty icon and removes it; a
                    // second tap stores it again and refills the icon.
                    val isSavedNow = SavedEventCache.getInstance(context).isEventSaved(event.id)
                    if (isSavedNow) {
                        shareButton?.setImageResource(R.drawable.icon_bookmark)
                        shareButton?.contentDescription = context.resources.getString(R.string.acc_card_view_media_unsave_btn)
                        SavedEventCache.getInstance(context).removeStoredEvent(event.id, context)

                    } else {
                        shareButton?.setImageResource(R.drawable.icon_bookmark_fill)
                        shareButton?.contentDescription = context.resources.getString(R.string.acc_card_view_media_save_btn)
                        SavedEventCache.getInstance(context).storeSelectedEvent(event, context)
                    }
                }
                shareButtonVisibility = true
            }
        }
        if(shareButtonVisibility) {
            shareButton?.show()
        } else
            shareButton?.hide()


        //endregion

        val listener = View.OnClickListener {
            // A non-blank clickthrough URL takes priority and is passed to the URL resolver.
            // Otherwise the event id is put into an EventDetailActivity intent under the key
            // shown. getCardData is asserted non-null at tap time, not at bind time.
            if(event.getCardData()!!.clickthroughURL.isNotBlank()) {
                YCUrlResolver.get()?.resolveUrl(event.getCardData()!!.clickthroughURL, context)
            } else {
                val newIntent = EventDetailActivity.createIntent(context)
                newIntent.putExtra("YinzMenuActivity id param", event.id)
                context.startActivity(newIntent)
            }
        }

        addAccessibility(event)
        setCardOnClickAction(listener)
        updateStyling(card.style)
    }

    /**
     * Builds the spoken description from three parts: the item type, or a default type string when
     * it is blank; the formatted date, with the same date_formatted fallback as bind; and the
     * title.
     */
    private fun addAccessibility(event: VenueEvent) {

        var eventContentDescription: String
        try {
            eventContentDescription = context.getString(
                R.string.acc_event_date,
                DateFormatter.formatDate(event.date, DateFormatter.DATE_FORMATTER_MONTH_SHORT))

        } catch (e: ParseException) {
            DLog.e("Invalid date format in Media Card. Using default format", e)
            eventContentDescription = context.getString(R.string.acc_event_date, event.date_formatted)
        }

        val eventType = if (event.itemTypeString.isNullOrBlank())
            context.getString(R.string.default_event_item_type)
        else
            event.itemTypeString

        itemView.contentDescription = context.getString(R.string.acc_event_template, eventType, eventContentDescription, event.title)

        // Provide a custom description to the card itself to explain the action.
        AccessibilityHelper.setCustomAccessibilityNodeInfo(
            itemView, null, context.getString(R.string.acc_open_action), false
        )
    }


    /**
     * The primary color also tints the corner button, so it matches the title.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        eventTitle?.setTextColor(color)
        shareButton?.setColorFilter(color)
    }

    override fun updateCardSecondaryTextColor(color: Int) {
        eventDateView?.setTextColor(color)
    }

}
