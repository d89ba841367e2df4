/*
 * Binds an event card that can show up to two action buttons. After the base holder fills the
 * shared views, bind() reads the event's button list and picks a layout from its size. With no
 * list or an empty list, the container and both buttons are hidden. One button is shown full width
 * with a 60dp inset on each side, and two buttons share the row with no inset. Each button takes
 * the card's primary tint for its text. On click it resolves an app link with PUSH_TOP or opens
 * the plain URL in WebActivity. Style colors are applied last.
 */
package com.belravel.nba.mobile.home.recycler.eventviewholders

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.integration.util.URLResolver
import com.belravel.nba.mobile.calendar.events.VenueEvent
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobile.web.WebActivity
import com.belravel.nba.mobileapp.R

class EventH7ViewHolder(
    itemView: View,
    provider: MiscDataProvider?
) : BaseEventViewHolder(itemView, provider) {

    /**
     * Holds both buttons. The one-button and two-button branches rewrite its margins on each bind,
     * because a recycled holder keeps the values from its last bind.
     */
    private val buttonsContainer: ConstraintLayout =
        itemView.findViewById(R.id.card_event_h7_button_container)
    private val buttonOne: FontTextView = itemView.findViewById(R.id.card_event_h7_button_one)
    private val buttonTwo: FontTextView = itemView.findViewById(R.id.card_event_h7_button_two)
    private val eventImageGradient: ImageView = itemView.findViewById(R.id.card_event_h7_image_gradient)

    override fun bind(card: ShadowCard) {
        // The base bind runs before the event item check, so it also runs for cards that carry no
        // event item.
        super.bind(card)
        val eventItem = Card.getEventItem(card) ?: return
        eventItem.buttons?.let { buttons ->
            if (buttons.size > 0) {
                buttonsContainer.show()
                if (buttons.size == 1) {
                    val button: VenueEvent.Button = buttons[0]

                    // The second button is hidden here because this holder may have shown it for a
                    // two-button event before.
                    buttonTwo.hide()
                    buttonOne.show()
                    val params = buttonsContainer.layoutParams as ViewGroup.MarginLayoutParams
                    // 60dp on each side keeps the lone button from spanning the card; the
                    // two-button branch sets these back to 0.
                    params.marginStart = UiUtils.dpToPixels(60)
                    params.marginEnd = UiUtils.dpToPixels(60)
                    buttonsContainer.layoutParams = params

                    val layoutParams = buttonOne.layoutParams
                    // The single button fills the inset container.
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    buttonOne.layoutParams = layoutParams

                    buttonOne.text = button.Title
                    buttonOne.setTextColor(card.getStyle().getCardPrimaryTintColor(context))
                    // The background is built from the card background color and the primary tint
                    // color, the same tint used for the text.
                    buttonOne.background = GradientDrawable().getStyledRectangleDrawable(card.getStyle().getBackgroundColor(context), card.getStyle().getCardPrimaryTintColor(
                        context
                    ), 2, 0)

                    buttonOne.setOnClickListener {
                        // App links go through the resolver with PUSH_TOP, and any other URL is
                        // passed to WebActivity as a string. If the resolver returns no instance,
                        // the click does nothing.
                        if (button.ycUrl.isYCLink()) {
                            YCUrlResolver.get()?.resolveUrl(button.ycUrl, context, URLResolver.LaunchType.PUSH_TOP)
                        } else {
                            val intent = Intent(context, WebActivity::class.java)
                            intent.putExtra(
                                "YinzMenuActivity url param",
                                button.ycUrl.toStringUrl()
                            )
                            context.startActivity(intent)
                        }
                    }
                }
                else if(buttons.size == 2) {
                    buttonOne.show()
                    buttonTwo.show()

                    val params = buttonsContainer.layoutParams as ViewGroup.MarginLayoutParams
                    // Zero margins and full width let the two buttons share the whole row.
                    params.marginStart = UiUtils.dpToPixels(0)
                    params.marginEnd = UiUtils.dpToPixels(0)
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    buttonsContainer.layoutParams = params

                    val button1: VenueEvent.Button = buttons[0]
                    buttonOne.text = button1.Title
                    buttonOne.setTextColor(card.getStyle().getCardPrimaryTintColor(context))
                    buttonOne.background = GradientDrawable().getStyledRectangleDrawable(card.getStyle().getBackgroundColor(context), card.getStyle().getCardPrimaryTintColor(
                        context
                    ), 2, 0)

                    // Same click rules as the single-button case, applied to the first entry.
                    buttonOne.setOnClickListener {
                        if (button1.ycUrl.isYCLink()) {
                            YCUrlResolver.get()?.resolveUrl(button1.ycUrl, context, URLResolver.LaunchType.PUSH_TOP)
                        } else {
                            val intent = Intent(context, WebActivity::class.java)
                            intent.putExtra(
                                "YinzMenuActivity url param",
                                button1.ycUrl.toStringUrl()
                            )
                            context.startActivity(intent)
                        }
                    }

                    // Index 1 exists because this branch needs exactly two entries.
                    val button2: VenueEvent.Button = buttons[1]
                    buttonTwo.text = button2.Title
                    buttonTwo.setTextColor(card.getStyle().getCardPrimaryTintColor(context))
                    buttonTwo.background = GradientDrawable().getStyledRectangleDrawable(card.getStyle().getBackgroundColor(context), card.getStyle().getCardPrimaryTintColor(
                        context
                    ), 2, 0)

                    buttonTwo.setOnClickListener {
                        if (button2.ycUrl.isYCLink()) {
                            YCUrlResolver.get()?.resolveUrl(button2.ycUrl, context, URLResolver.LaunchType.PUSH_TOP)
                        } else {
                            val intent = Intent(context, WebActivity::class.java)
                            intent.putExtra(
                                "YinzMenuActivity url param",
                                button2.ycUrl.toStringUrl()
                            )
                            context.startActivity(intent)
                        }
                    }
                }
            }
            else {
                // An empty list ends the same way as a null list, with the container and both
                // buttons hidden.
                buttonsContainer.hide()
                buttonOne.hide()
                buttonTwo.hide()
            }
        } ?: run {
            // Reached only when buttons is null, because the let block always returns Unit.
            buttonsContainer.hide()
            buttonOne.hide()
            buttonTwo.hide()
        }

        card.getStyle().let {
            // The style hooks run only after the buttons are set up.
            updateStyling(it)
        }
    }

}
