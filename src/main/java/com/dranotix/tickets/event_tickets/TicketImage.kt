/*
 * Builds a ticket image view. Only the constructor taking TicketImageData inflates the layout and
 * fills it. The XML constructors pass straight to BaseTicketImage and do none of this work. init
 * inflates first, then loads the optional event image, then applies the event details and the
 * overlay for the third-party order state.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.dranotix.tickets.R
import com.dranotix.tickets.util.loadWithPicasso

class TicketImage : BaseTicketImage {

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    constructor(
        context: Context,
        ticketImageData: TicketImageData
    ) : super(context) {
        // Must run after super so that the view exists before the layout is inflated into it.
        init(ticketImageData)
    }

    /**
     * Initialize view with event image and details.
     *
     * @param ticketImageData Contains ticket image details
     */
    private fun init(ticketImageData: TicketImageData) {
        // Attaches the layout to this view; the findViewById lookups that follow rely on it.
        inflate(context, R.layout.tickets_fragment_ticket_include_image, this)
        // A null image link skips loading, so the layout's own image stays.
        if (ticketImageData.eventImage != null) {
            showEventImage(ticketImageData.eventImage!!)
        }
        showEventDetails(
            ticketImageData.eventName,
            ticketImageData.eventDescription,
            ticketImageData.isStreamingEvent
        )
        showOverlayForState(ticketImageData.thirdPartyOrderState)
    }

    /**
     * Loads the event image from the given URL using Picasso.
     *
     * @param imageLink URL of the event image.
     */
    private fun showEventImage(imageLink: String) {
        // If the layout has no such ImageView, loading is skipped silently.
        findViewById<ImageView>(R.id.tickets_iv_event_image)?.let {
            it.loadWithPicasso(
                imageUrl = imageLink,
                defaultImage = R.drawable.tickets_placeholder_event_image
            )
        }
    }

}
