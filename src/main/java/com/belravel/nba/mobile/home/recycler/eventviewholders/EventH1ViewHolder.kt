/*
 * Binds a home event card in style H1: after the base binding it sets the event label, rebuilds a
 * row of action buttons from the event item's button list, and then applies the card style. Each
 * bind clears the button container before it inflates one view per button, so a recycled holder
 * never keeps buttons from an earlier card. A button shows an image, a title or both, depending on
 * which of its fields are non-blank. A tap either goes through the app's URL resolver or opens the
 * link in a web screen. A second bind overload puts schedule stats into the title and date views,
 * and the color overrides chain to the parent before tinting this holder's own views.
 */
package com.belravel.nba.mobile.home.recycler.eventviewholders

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.integration.util.URLResolver
import com.belravel.nba.mobile.gamestats.schedule.data.ScheduleGameStats
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobile.web.WebActivity
import com.belravel.nba.mobileapp.R

// home card style H1
class EventH1ViewHolder(itemView: View, provider: MiscDataProvider?) : BaseEventViewHolder(itemView, provider) {
    /**
     * The label, button row and top border are looked up once per holder and reused on every bind.
     */
    private val eventLabel: FontTextView = itemView.findViewById(R.id.card_event_label)
    private val buttonsContainer: ViewGroup = itemView.findViewById(R.id.card_event_new_buttons_container)
    private val buttonBorder: View = itemView.findViewById(R.id.button_top_border)

    override fun bind(card: ShadowCard) {
        super.bind(card)

        // Cards without an event item get only the base binding, with no label, buttons or styling
        // from this block.
        Card.getEventItem(card)?.let { eventItem ->

            // build custom Analytics Type Minor with the event id
            overrideAnalyticsTypeMinor(cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(card.contentType, card.analyticsId, card.carouselPosition, eventItem.id))

            eventLabel.text = context.resources.getString(R.string.card_event_event)

            // A null or empty button list hides both the row and its top border.
            if (eventItem.buttons != null && eventItem.buttons.size > 0) {
                // Old button views are removed first, because the loop below only adds views.
                buttonsContainer.removeAllViews()
                buttonsContainer.show()

                // The index is kept only to find the last button for the separator rule.
                eventItem.buttons.forEachIndexed { index, eventButton ->
                    val buttonView =
                        LayoutInflater.from(context)
                            .inflate(
                                R.layout.card_event_new_button,
                                buttonsContainer,
                                false
                            ) as LinearLayout
                    val titleView: FontTextView =
                        buttonView.findViewById(R.id.card_event_new_button_title) as FontTextView
                    val imageView: ImageView =
                        buttonView.findViewById(R.id.card_event_new_button_image) as ImageView
                    val separatorView: View = buttonView.findViewById(R.id.card_event_new_button_separator)

                    val imageUrl = eventButton.imageUrl
                    val title = eventButton.Title
                    // Which branch runs depends on blankness: imageUrl "a.png" with a null title
                    // shows the image alone, and setting both shows the image and a padded title.
                    when {
                        (!imageUrl.isNullOrBlank() && title.isNullOrBlank()) -> {
                            imageView.show()
                            titleView.hide()
                            // The URL is trimmed before loading, since isNullOrBlank only ruled
                            // out a URL that is all whitespace.
                            Picasso.get().load(imageUrl.trim()).into(imageView)
                            buttonView.setBackgroundColor(Color.TRANSPARENT)
                        }

                        (!title.isNullOrBlank() && imageUrl.isNullOrBlank()) -> {
                            imageView.hide()
                            titleView.show()
                            titleView.text = title
                            titleView.setTextColor(card.style.getCardPrimaryTintColor(context))
                            buttonView.setBackgroundColor(Color.TRANSPARENT)
                        }

                        (!title.isNullOrBlank() && !imageUrl.isNullOrBlank()) -> {
                            imageView.show()
                            titleView.show()
                            titleView.text = title
                            // The 5dp left padding spaces the title from the image shown beside
                            // it.
                            titleView.setPadding(UiUtils.dpToPixels(5),0,0,0)
                            titleView.setTextColor(card.style.getCardPrimaryTintColor(context))
                            buttonView.setBackgroundColor(Color.TRANSPARENT)
                            Picasso.get().load(imageUrl.trim()).into(imageView)
                        }

                        // default case if both imageUrl and title are empty
                        else -> {
                        }
                    }

                    // item click listener
                    buttonView.setOnClickListener {
                        // Links the resolver recognises are routed in-app, and all others open in
                        // WebActivity.
                        if (eventButton.ycUrl.isYCLink()) {
                            // The safe call means a tap does nothing if no resolver instance is
                            // available.
                            YCUrlResolver.get()?.resolveUrl(eventButton.ycUrl, context, URLResolver.LaunchType.PUSH_TOP)
                        } else {
                            val intent = Intent(context, WebActivity::class.java)
                            // The plain string form of the link is passed to the web screen as an
                            // intent extra.
                            intent.putExtra(
                                "YinzMenuActivity url param",
                                eventButton.ycUrl.toStringUrl(),
                            )
                            context.startActivity(intent)
                        }
                    }

                    // button seperator
                    separatorView.setBackgroundColor(card.style.getCardBorderColor(context))
                    // The separator is hidden only after the last button: with 3 buttons, index 2
                    // gives 2 + 1 == 3.
                    if (index + 1 == eventItem.buttons.size) {
                        separatorView.hide()
                    }

                    // The view was inflated with attachToRoot false, so it joins the container
                    // only here, after it is fully set up.
                    buttonsContainer.addView(buttonView)
                    // The border is colored and shown inside the loop, so it appears whenever at
                    // least one button was added.
                    buttonBorder.setBackgroundColor(card.style.getCardBorderColor(context))
                    buttonBorder.show()
                }
            } else {
                buttonsContainer.hide()
                buttonBorder.hide()
            }

            updateStyling(card.style)
        }
    }

    /**
     * Fills the same title and date views from schedule data, using the opponent name as the title
     * and the venue as the date text.
     */
    fun bind(event: ScheduleGameStats) {
         eventTitle?.text = event.opponentFull
         eventDateView?.text = event.venue
    }

    // COLOR METHODS -----------------------------------------------------------------------------------

    override fun updateCardPrimaryTextColor(color: Int) {
        super.updateCardPrimaryTextColor(color)
        eventTitle?.setTextColor(color)
    }

    override fun updateCardPrimaryTintColor(color: Int) {
        super.updateCardPrimaryTintColor(color)
        eventLabel.setTextColor(color)
    }

    override fun updateCardSecondaryTextColor(color: Int) {
        super.updateCardSecondaryTextColor(color)
        eventDateView?.setTextColor(color)
    }
}
