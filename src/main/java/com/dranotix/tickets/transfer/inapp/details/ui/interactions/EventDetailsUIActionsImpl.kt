/*
 * Fills a transfer-invite details screen from an EventDetailUIModel by looking up each view in the
 * hosting activity and setting its text, image and visibility, and switches the accept button
 * between loading and normal states. showDetails runs a fixed sequence of private loaders, and
 * most of them hide their view when the data they need is missing. Header and note text come from
 * string or plural resources rendered as legacy HTML, with the sender text built by
 * buildSenderInfo. Images load through one Picasso instance kept in the companion object and
 * shared by every instance of this class.
 */
package com.dranotix.tickets.transfer.inapp.details.ui.interactions

import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import com.squareup.picasso.Picasso
import com.dranotix.tickets.R
import com.dranotix.tickets.event_tickets.SeatSupressionLabels
import com.dranotix.tickets.event_tickets.SeatSupressionManager
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody
import com.dranotix.tickets.event_tickets.getDisplayTextForLabel
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.transfer.inapp.common.widget.ButtonAcceptInvite
import com.dranotix.tickets.transfer.inapp.details.TransferInAppDetailsActivity
import com.dranotix.tickets.transfer.inapp.details.ui.model.EventDetailUIModel
import com.dranotix.tickets.transfer.inapp.invites.ui.recyclerview.buildSenderInfo
import com.dranotix.tickets.util.DateUtil

class EventDetailsUIActionsImpl(
    private val activity: TransferInAppDetailsActivity,
    private val configManager: ConfigManager
) : EventDetailsUIActions {

    /**
     * Each loader writes to a different view, so their order does not change the result. The last
     * step returns the accept button to its normal state, which ends any loading state set earlier
     * by showLoading.
     */
    override fun showDetails(
        event: EventDetailUIModel
    ) {
        loadHeader(event)
        loadImage(event)
        loadEventName(event)
        loadDate(event)
        loadVenue(event)
        loadTicketsCount(event)
        loadSectionRowSeat(event)
        loadNote(event)

        activity.findViewById<ButtonAcceptInvite>(R.id.tickets_transfer_inapp_details_accept_button)
            .setNormalState()
    }

    /**
     * The header is shown only when getTransferMessage returns text; a null result, which happens
     * whenever ticketCount is null, hides it.
     */
    private fun loadHeader(event: EventDetailUIModel) {
        val header = activity.findViewById<TextView>(R.id.tickets_transfer_inapp_details_message)
        getTransferMessage(event)?.also {
            header.visibility = View.VISIBLE
            header.text = it
        } ?: run {
            header.visibility = View.GONE
        }
    }

    /**
     * A null or blank note hides the view and skips building sender text. Otherwise the sender
     * text picks between the resource that takes only the note and the one that takes sender and
     * note, and the result is parsed as legacy HTML.
     */
    private fun loadNote(event: EventDetailUIModel) {
        val note = activity.findViewById<TextView>(R.id.tickets_transfer_inapp_details_note)

        if (event.note.isNullOrBlank()) {
            note.visibility = View.GONE
            return
        }

        val sender = buildSenderInfo(
            event.senderName,
            event.senderLastName,
            event.senderEmail
        )

        note.visibility = View.VISIBLE
        note.text = HtmlCompat.fromHtml(
            if (sender.isNullOrBlank())
                activity.resources.getString(
                    R.string.tickets_transfer_in_app_details_note,
                    event.note
                )
            else
                activity.resources.getString(
                    R.string.tickets_transfer_in_app_details_note_with_sender,
                    sender,
                    event.note
                )
            ,
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    /**
     * The section, row and seat line comes from getSeatSuppresionLabels, and its visibility is
     * never changed here.
     */
    private fun loadSectionRowSeat(event: EventDetailUIModel) {
        activity.findViewById<AppCompatTextView>(R.id.tickets_tv_event_secrowseat).apply {
            text = getSeatSuppresionLabels(event)
        }
    }

    /**
     * The count both picks the plural form and fills the placeholder, so a count of 1 selects the
     * singular form with 1 as its argument; a null count hides the view.
     */
    private fun loadTicketsCount(event: EventDetailUIModel) {
        activity.findViewById<AppCompatTextView>(R.id.tickets_tv_event_tickets_sent).apply {
            event.ticketCount?.let {
                visibility = View.VISIBLE
                text = activity.resources.getQuantityString(
                    R.plurals.tickets_event_tickets,
                    it, it
                )
            } ?: run {
                visibility = View.GONE
            }
        }
    }

    /**
     * The venue is shown whenever it is non-null, even if it is empty.
     */
    private fun loadVenue(event: EventDetailUIModel) {
        activity.findViewById<AppCompatTextView>(R.id.tickets_tv_event_venue)
            .apply {
                event.eventVenue?.let {
                    visibility = View.VISIBLE
                    text = event.eventVenue
                } ?: run {
                    visibility = View.GONE
                }
            }
    }

    /**
     * The date is hidden when DateUtil returns null or blank text; otherwise the text passes
     * through formatDateString before display.
     */
    private fun loadDate(event: EventDetailUIModel) {
        activity.findViewById<AppCompatTextView>(R.id.tickets_tv_event_date)
            .apply {
                val dateString = DateUtil.getFormattedDate(context, event.date)
                if (dateString.isNullOrBlank()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = formatDateString(dateString)
                }
            }
    }

    /**
     * Only a string that splits into exactly DATE_SPLIT_PARTS pieces around ", " is changed, so
     * "A, B, C" becomes "A, B @ C", while "A, B" or "A, B, C, D" is returned unchanged.
     */
    private fun formatDateString(date: String): String {
        val dateElements = date.split(", ")
        return if (dateElements.size == DATE_SPLIT_PARTS) {
            dateElements[0] + ", " + dateElements[1] + " @ " + dateElements[2]
        } else {
            date
        }
    }

    /**
     * The live-stream icon at the end of the title appears only when streamingEvent is true. False
     * and null both clear the compound drawables, which removes an icon left on the same view by
     * an earlier call.
     */
    private fun loadEventName(event: EventDetailUIModel) {
        activity.findViewById<AppCompatTextView>(R.id.tickets_tv_event_title)
            .apply {
                event.eventName?.let {

                    visibility = View.VISIBLE
                    text = it

                    if (event.streamingEvent == true) {
                        setCompoundDrawablesWithIntrinsicBounds(
                            0, 0,
                            R.drawable.tickets_icon_live_stream, 0
                        )
                    } else {
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }
                } ?: run {
                    visibility = View.GONE
                }
            }
    }

    private fun loadImage(event: EventDetailUIModel) {
        // One shared Picasso instance is reused across calls; a failed or missing image link shows
        // the placeholder drawable.
        picasso().load(event.eventImageLink)
            .error(R.drawable.tickets_placeholder_event_image)
            .fit()
            .into(activity.findViewById<ImageView>(R.id.tickets_iv_event_image));
    }

    /**
     * The instance is built from the application context on first use and stored in sharedPicasso,
     * so later calls and other instances reuse it.
     */
    private fun picasso(): Picasso = sharedPicasso
        ?: Picasso.Builder(activity.applicationContext).build().also { sharedPicasso = it }

    /**
     * Only the first entry of event.tickets feeds the labels. With a null or empty list every
     * label and override value is null, and each suppressed flag falls back to false.
     * SeatSupressionManager is built from these values and the activity's default strings, then
     * invoked.
     */
    private fun getSeatSuppresionLabels(event: EventDetailUIModel): String {
        val suppression = SeatSupressionManager(
            configManager, TmxEventTicketsResponseBody.EventTicket(
                mSectionLabel = event.tickets?.firstOrNull()?.mSectionLabel,
                mSectionLabelOverride = TmxEventTicketsResponseBody.EventTicket.SuppressedLabel(
                    event.tickets?.firstOrNull()?.mSectionLabelOverride?.mSuppressed ?: false,
                    mValue =  event.tickets?.firstOrNull()?.mSectionLabelOverride?.mValue
                ),
                mRowLabel = event.tickets?.firstOrNull()?.mRowLabel,
                mRowLabelOverride = TmxEventTicketsResponseBody.EventTicket.SuppressedLabel(
                    event.tickets?.firstOrNull()?.mRowLabelOverride?.mSuppressed ?: false,
                    mValue =  event.tickets?.firstOrNull()?.mRowLabelOverride?.mValue
                ),
                mSeatLabel = event.tickets?.firstOrNull()?.mSeatLabel,
                mSeatLabelOverride = TmxEventTicketsResponseBody.EventTicket.SuppressedLabel(
                    event.tickets?.firstOrNull()?.mSeatLabelOverride?.mSuppressed ?: false,
                    mValue =  event.tickets?.firstOrNull()?.mSeatLabelOverride?.mValue
                )
            ), object : SeatSupressionLabels {
                override val generalAdmission = activity.getString(R.string.tickets_general_admission_label)
                override val defaultSectionLabel = activity.getString(R.string.tickets_section_label)
                override val defaultRowLabel = activity.getString(R.string.tickets_row_label)
                override val defaultSeatLabel = activity.getString(R.string.tickets_seat_label)
                override val displaySectionLabel = event.tickets?.firstOrNull()?.mSectionLabel.getDisplayTextForLabel()
                override val displayRowLabel = event.tickets?.firstOrNull()?.mRowLabel.getDisplayTextForLabel()
                override val displaySeatLabel = event.tickets?.firstOrNull()?.mSeatLabel.getDisplayTextForLabel()
            }
        ).invoke()
        // Each part is joined as "title value", so titles Section, Row and Seat with values 101, A
        // and 5 give "Section 101, Row A, Seat 5".
        return "${suppression.section.title} ${suppression.section.value}, " +
                "${suppression.row.title} ${suppression.row.value}, " +
                "${suppression.seat.title} ${suppression.seat.value}"
    }

    /**
     * The branches are checked top-down, from most to least specific: sender, count and name; then
     * sender and count; then count and name; then count alone. With no ticket count no branch
     * matches and null is returned. For example, a blank sender with a count of 2 and a name skips
     * the first two branches and lands on the count-and-name form.
     */
    private fun getTransferMessage(
        event: EventDetailUIModel
    ): Spanned? = buildSenderInfo(
        event.senderName, event.senderLastName,
        event.senderEmail
    ).let { sender ->
        val hasSender = !sender.isNullOrBlank()
        val hasTicketCount = event.ticketCount != null
        val hasEventName = !event.eventName.isNullOrBlank()

        val textId = when {
            hasSender
                    && hasTicketCount
                    && hasEventName
            -> R.plurals.tickets_transfer_in_app_details_message_with_sendername_ticketcount_eventname

            hasSender
                    && hasTicketCount
            -> R.plurals.tickets_transfer_in_app_details_message_with_sendername_ticketcount

            hasTicketCount
                    && hasEventName
            -> R.plurals.tickets_transfer_in_app_details_message_with_ticketcount_eventname

            hasTicketCount
            -> R.plurals.tickets_transfer_in_app_details_message_with_ticketcount

            else -> null
        }
        // The same arguments (sender, count and name) are passed whichever resource was chosen,
        // and the count also selects the plural form. Every branch that sets textId needs a
        // non-null count, so the ?: 0 fallbacks only satisfy the Int type, while a null event name
        // is passed as an empty string.
        textId?.let {
            HtmlCompat.fromHtml(
                activity.resources.getQuantityString(
                    it,
                    event.ticketCount ?: 0,
                    sender,
                    event.ticketCount ?: 0,
                    event.eventName ?: ""
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }

    }

    /**
     * The accept button stays in its loading state until showNormalState or showDetails sets it
     * back to normal.
     */
    override fun showLoading() {
        activity.findViewById<ButtonAcceptInvite>(R.id.tickets_transfer_inapp_details_accept_button)
            .setLoadingState()
    }

    override fun showNormalState() {
        activity.findViewById<ButtonAcceptInvite>(R.id.tickets_transfer_inapp_details_accept_button)
            .setNormalState()
    }

    /**
     * The error appears as a short toast in the activity's context and leaves all view states
     * unchanged.
     */
    override fun showError(errorMsg: String) {
        Toast.makeText(
            activity,
            errorMsg, Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * DATE_SPLIT_PARTS is the piece count formatDateString expects. sharedPicasso lives here so
     * that one Picasso instance outlives each EventDetailsUIActionsImpl and is shared across them.
     */
    companion object {
        const val DATE_SPLIT_PARTS = 3

        private var sharedPicasso: Picasso? = null
    }
}
