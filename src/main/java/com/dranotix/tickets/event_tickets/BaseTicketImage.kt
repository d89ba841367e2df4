/*
 * Base ticket view that fills shared header views and shows a state overlay. showEventDetails sets
 * the title and description text, and marks streaming events with a live-stream icon.
 * showOverlayForState makes the overlay frame and state image visible, picking a drawable for each
 * ThirdPartyOrderState. Views are looked up by id in whatever layout the subclass inflates, and
 * the safe calls skip any view that layout lacks.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranotix.tickets.R

abstract class BaseTicketImage : ConstraintLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun showEventDetails(eventName: String?, description: String?, streamingEvent: Boolean?) {
        findViewById<TextView>(R.id.tickets_view_title_bar)?.apply {
            text = eventName
            // Only true sets the icon, as the right-hand drawable (0 means none for the other
            // sides). False or null leave whatever compound drawables the title already has.
            if (streamingEvent == true) {
                setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.tickets_icon_live_stream,
                    0
                )
            }
        }
        findViewById<TextView>(R.id.tickets_view_description_bar)?.let {
            it.text = description
        }
    }

    fun showOverlayForState(thirdPartyOrderState: TmxSingleTicketPresenter.ThirdPartyOrderState?) {
        // A null state leaves the overlay's visibility as it is.
        thirdPartyOrderState?.let {
            val imageForOverlayState = getImageForOverlayState(it)
            findViewById<FrameLayout>(R.id.tickets_fl_ticket_state_overlay)?.apply {
                visibility = View.VISIBLE
            }
            findViewById<ImageView>(R.id.tickets_iv_ticket_state)?.apply {
                setImageResource(imageForOverlayState)
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * The when is an exhaustive expression over the enum, so adding a state fails to compile until
     * it is given a drawable here.
     */
    private fun getImageForOverlayState(state: TmxSingleTicketPresenter.ThirdPartyOrderState): Int =
        when (state) {
            TmxSingleTicketPresenter.ThirdPartyOrderState.POSTED -> R.drawable.tickets_posted_icon_circle
            TmxSingleTicketPresenter.ThirdPartyOrderState.SENT -> R.drawable.tickets_send_icon_circle
            TmxSingleTicketPresenter.ThirdPartyOrderState.COMPLETED -> R.drawable.tickets_sent_icon_circle
            TmxSingleTicketPresenter.ThirdPartyOrderState.THIRD_PARTY_NOTIFICATION -> R.drawable.tickets_broken_third_party_ticket_state
            TmxSingleTicketPresenter.ThirdPartyOrderState.THIRD_PARTY_DELAYED -> R.drawable.tickets_broken_third_party_delayed
            TmxSingleTicketPresenter.ThirdPartyOrderState.THIRD_PARTY_CONFIRMED -> R.drawable.tickets_icon_confirmed_ticket
            TmxSingleTicketPresenter.ThirdPartyOrderState.ERROR -> R.drawable.tickets_icon_voided_ticket
        }
}
