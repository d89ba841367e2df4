/*
 * Builds the ordered list of label/value rows for a ticket details screen from one EventTicket.
 * getTicketData fills a single list by running each add step in a fixed order, so rows appear in
 * that call order. Each step adds no rows, one row or several. Most values are strings, but some
 * rows hold a TicketDetailsHostUSCAWithGA object, the TermsAndConditions marker or a list of price
 * breakdown entries, so whatever reads the list must handle those by type. DataClient provides the
 * member account and order id lookups and can be swapped through the getTicketData parameter.
 */
package com.dranotix.tickets.event_tickets.details

import android.content.Context
import com.dranotix.tickets.R
import com.dranotix.tickets.event_tickets.SeatSupressionLabels
import com.dranotix.tickets.event_tickets.SeatSupressionManager
import com.dranotix.tickets.event_tickets.TicketDetailsHostUSCAWithGA
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.BreakdownPrice
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket
import com.dranotix.tickets.event_tickets.getDisplayTextForLabel
import com.dranotix.tickets.event_tickets.getFormattedSeatInfoLabel
import com.dranotix.tickets.event_tickets.getSeatInfo
import com.dranotix.tickets.event_tickets.isTicketHostUSCA
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.util.getCurrencyFromPriceBreakdown
import com.dranotix.tickets.util.getFormattedPriceWithCurrencyByLocale
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** @suppress */
object TmxTicketDetailsHelper {

    /**
     * Wraps the member and order lookups used by addVenueNameAndDetails; getTicketData accepts an
     * instance so another one can be passed in.
     */
    class DataClient {
        fun getArchticsAccountId(context: Context) =
            UserInfoManager.getArchticsAccountId(UserInfoManager.getInstance(context).memberId)

        /**
         * Removes every occurrence of "cop-order-", not only a leading one, so "cop-order-123"
         * becomes "123"; a null order id stays null.
         */
        fun filterOrderId(ticketDetails: EventTicket): String? {
            return ticketDetails.mOrderId?.replace("cop-order-", "")
        }
    }

    /**
     * The returned list is read-only once buildList finishes, and the row order matches the order
     * of the add calls below.
     */
    fun getTicketData(
        configManager: ConfigManager,
        context: Context,
        ticketDetails: EventTicket,
        userInfoFetcher: DataClient = DataClient()
    ): List<Pair<String, Any?>> {
        return buildList<Pair<String, Any?>> {
            addSeatLocation(this, ticketDetails.mSectionLabel, context, configManager, ticketDetails)
            addEventNameAndDateTime(this, context, ticketDetails)
            addEntryInfo(this, context, ticketDetails)
            addTicketInfo(this, context, ticketDetails)
            addBarcodeNumber(this, context, ticketDetails)
            addVenueNameAndDetails(this, context, ticketDetails, userInfoFetcher)
            addTicketType(this, context, ticketDetails)
            addTicketAttributes(this, context, ticketDetails)
            addPurchaseDate(this, context, ticketDetails)
            addTicketPrice(this, context, ticketDetails)
            addTermsAndConditions(this, context, ticketDetails)
        }
    }

    private fun addSeatLocation(
        ticketData: MutableList<Pair<String, Any?>>,
        sectionLabel: String?,
        context: Context,
        configManager: ConfigManager,
        data: EventTicket
    ) {
        // Check if data is for a General Admission event and if the ticket host is "US_CA".
        // If both conditions are true, add section-related information to the ticketData.
        if (data.mGeneralAdmission && isTicketHostUSCA(data, ConfigManager.getInstance(context)) && sectionLabel != null) {
            addGAHostUSCASeatLocation(ticketData, sectionLabel)
        } else {
            // If it's not a General Admission event, ticket host is not "US_CA" or there is no section label,
            // add standard seat location information to the ticketData.
            addDefaultSeatLocation(ticketData, context, configManager, data)
        }
    }

    private fun addGAHostUSCASeatLocation(
        ticketData: MutableList<Pair<String, Any?>>,
        sectionLabel: String
    ) {
        // The row has an empty label and a non-string value, so the code reading the list has to
        // recognise TicketDetailsHostUSCAWithGA by type.
        ticketData.add(Pair("", TicketDetailsHostUSCAWithGA(sectionLabel)))
    }

    private fun addDefaultSeatLocation(
        ticketData: MutableList<Pair<String, Any?>>,
        context: Context,
        configManager: ConfigManager,
        data: EventTicket
    ) {

        // Gives SeatSupressionManager the ticket's own display labels along with the localized
        // fallback labels for seat, row, section and general admission.
        val seatLabelSupressionLabels = object : SeatSupressionLabels {
            override val displaySeatLabel: String = data.getSeatInfo()
            override val displayRowLabel: String = data.mRowLabel.getDisplayTextForLabel()
            override val displaySectionLabel: String = data.mSectionLabel.getDisplayTextForLabel()
            override val defaultSeatLabel: String = context.getString(R.string.tickets_seat_label)
            override val defaultRowLabel: String = context.getString(R.string.tickets_row_label)
            override val generalAdmission: String = context.getString(R.string.tickets_general_admission_label)
            override val defaultSectionLabel: String = context.getString(R.string.tickets_section_label)
        }
        val supressionManager = SeatSupressionManager(configManager, data, seatLabelSupressionLabels)
        // The manager is invoked as a function; its result has a title and value for section, row
        // and seat, plus a specialCase flag.
        val seatLabel = supressionManager()

        var displayLabel = ""
        // When the GA side banner flag is set, the label starts with the general admission text
        // and a space, ahead of the seat parts.
        if (seatLabel.specialCase.showGASideBanner) {
            displayLabel += "${context.getString(R.string.tickets_general_admission_label)} "
        }
        // Each part joins its non-null title and value with a space: title "Sec" and value "101"
        // give "Sec 101", a null title gives "101", and both null give "".
        val result = arrayOf(
            getFormattedSeatItem(seatLabel.section.title, seatLabel.section.value),
            getFormattedSeatItem(seatLabel.row.title, seatLabel.row.value),
            getFormattedSeatItem(seatLabel.seat.title, seatLabel.seat.value)
        )

        displayLabel += getFormattedSeatInfoLabel(*result)

        ticketData.add(
            Pair(
                context.getString(R.string.tickets_ticket_details_page_seat_location),
                displayLabel
            )
        )
    }

    /**
     * The event name becomes the row label, or the default event title when the name is null or
     * empty; the description is the value and may be null.
     */
    private fun addEventNameAndDateTime(ticketData: MutableList<Pair<String, Any?>>, context: Context, data: EventTicket) {
        ticketData.add(
            Pair(
                data.mEventName.takeUnless { it.isNullOrEmpty() } ?: context.getString(R.string.title_event_default),
                data.mEventDescription
            )
        )
    }

    /**
     * Adds the entry row only when entryGate is not empty, using entryGate itself as the value.
     */
    private fun addEntryInfo(ticketData: MutableList<Pair<String, Any?>>, context: Context, data:EventTicket) {
        data.entryGate
            .takeIf { count -> count.isNotEmpty() }
            ?.let { API ->
                ticketData.add(Pair(context.getString(R.string.tickets_entry_info), API))
            }
    }

    private fun addTicketInfo(ticketData: MutableList<Pair<String, Any?>>, context: Context, data: EventTicket) {
        // Takes the first usable text in this order: VIP text; for HOST tickets with ticketLines,
        // those lines joined by CRLF; the ticket description; the event description. A HOST ticket
        // with an empty but non-null ticketLines gives "" and never falls back to a description,
        // so the check below then drops the row.
        var ticketDescription =
            data.vipText.takeUnless { text -> text.isNullOrEmpty() }
                ?: if(data.source == EventSource.HOST && data.ticketLines != null){
                    data.ticketLines!!.joinToString("\r\n")
                  } else {
                       data.ticketDescription.takeUnless { text -> text.isNullOrEmpty() }
                            ?: data.mEventDescription.takeUnless { text -> text.isNullOrEmpty() }
                  }
        ticketDescription.takeUnless { text -> text.isNullOrEmpty() }?.let { desc ->
            ticketData.add(Pair(context.getString(R.string.tickets_ticket_info), desc))
        }
    }

    /**
     * The barcode is hidden while a delivery date is set and getDurationToDeliveryDate is still
     * above zero, or when the delivery service type is CREDITCARD in any letter case. An empty
     * barcode is skipped as well.
     */
    private fun addBarcodeNumber(
        ticketData: MutableList<Pair<String, Any?>>,
        context: Context,
        data: EventTicket
    ) {
        (data.displayBarcode.takeUnless { text -> (!data.delivery?.deliveryDate.isNullOrEmpty() && data.getDurationToDeliveryDate() > 0L) || data.mDeliveryServiceType.equals("CREDITCARD", ignoreCase = true) })
            ?.takeUnless { text -> text.isEmpty() }
            ?.let { barcode ->
            ticketData.add(
                Pair(
                    context.getString(R.string.tickets_ticket_details_page_barcode_number),
                    barcode
                )
            )
        }
    }

    private fun addVenueNameAndDetails(
        ticketData: MutableList<Pair<String, Any?>>,
        context: Context,
        data: EventTicket,
        userInfoFetcher: DataClient
    ) {
        val venueName = data.mVenue
        val venueDetails = data.mVenueDetails

        // Name and details together form one row, with the name as its label. A name without
        // details is shown under the generic venue label, and details without a name add no row.
        if (!venueName.isNullOrEmpty() && !venueDetails.isNullOrEmpty()) {
            ticketData.add(Pair(venueName, venueDetails))
        } else if (!venueName.isNullOrEmpty()) {
            ticketData.add(Pair(context.getString(R.string.tickets_ticket_details_page_venue_name), venueName))
        }

        // HOST and MICROFLEX tickets get an order number row with the prefix removed. ARCHTICS
        // tickets get the current member's account id. Other sources add nothing, and a null or
        // empty id is skipped.
        when(data.source) {
            EventSource.HOST,
            EventSource.MICROFLEX -> {
                userInfoFetcher.filterOrderId(data)
                    ?.takeUnless { id -> id.isNullOrEmpty() }
                    ?.let { id ->
                        ticketData.add(
                            Pair(
                                context.getString(R.string.tickets_ticket_details_page_order_number),
                                id
                            )
                        )
                    }
            }
            EventSource.ARCHTICS -> {
                userInfoFetcher.getArchticsAccountId(context)
                    ?.takeUnless { id -> id.isNullOrEmpty() }
                    ?.let { id ->
                        ticketData.add(
                            Pair(
                                context.getString(R.string.tickets_ticket_details_page_account_number),
                                id
                            )
                        )
                    }
            }
            else -> Unit
        }
    }

    /**
     * Prefers the ticket type description and otherwise uses the ticket type's resource text; the
     * row is skipped when both give null or empty text.
     */
    private fun addTicketType(ticketData: MutableList<Pair<String, Any?>>, context: Context, data: EventTicket) {
        (data.mTicketTypeDescription.takeUnless { text -> text.isNullOrEmpty() }
                ?: data.mTicketType?.toText(context.resources))
            ?.takeUnless { text -> text.isEmpty() }
            ?.let {
            ticketData.add(
                Pair(
                    context.getString(R.string.tickets_ticket_details_page_ticket_type),
                    it
                )
            )
        }
    }

    private fun addTicketAttributes(ticketData: MutableList<Pair<String, Any?>>, context: Context, data: EventTicket) {
        // Each seat attribute becomes its own row, with its resolved label placed in the
        // additional-information format string; attributes with a null label or value are skipped.
        data.mSeatAttributes?.forEach {
            val label = it.label?.toText(context.resources)
            val value = it.value

            if (label != null && value != null) {
                val modifiedLabel = context.resources.getString(R.string.tickets_ticket_details_page_additional_information, label)
                ticketData.add(Pair(modifiedLabel, value))
            }
        }
    }

    private fun addPurchaseDate(ticketData: MutableList<Pair<String, Any?>>, context: Context, data: EventTicket) {
        try {
            data.mPurchaseDate?.let {
                // Parses with the yyyy-MM-dd'T'HH:mm pattern in the device locale.
                // SimpleDateFormat.parse only needs a leading match, so trailing text such as
                // seconds is ignored. Text that cannot be parsed throws ParseException, and then
                // no row is added.
                val date =
                    SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm",
                        Locale.getDefault()
                    ).parse(it)

                // The parsed Date is passed as the argument of the tickets_date_format string
                // resource, which decides how it is printed.
                ticketData.add(
                    Pair(
                        context.getString(R.string.tickets_purchase_date_label),
                        context.getString(R.string.tickets_date_format, date)
                    )
                )
            }
        } catch (e: ParseException) {
            // Do not show date
        }
    }

    private fun addTicketPrice(ticketData: MutableList<Pair<String, Any?>>, context: Context, data: EventTicket) {
        val ticketPriceBreakdown = data.ticketPriceBreakdown
        if (!ticketPriceBreakdown.isNullOrEmpty()) {
            // With a breakdown, the row's value is a list made of all the entries followed by an
            // added total entry whose amount is their sum. For example, amounts 50.0 and 7.5 give
            // a total entry of 57.5 under the total label, in the currency taken from the
            // breakdown.
            var total = 0.0
            ticketPriceBreakdown.forEach { total += it.amount }

            val currency = ticketPriceBreakdown.getCurrencyFromPriceBreakdown()
            val breakdownPriceTotal = BreakdownPrice(currency, total, context.getString(R.string.tickets_ticket_details_page_ticket_price_total), null)
            val breakdownPrices = ticketPriceBreakdown + breakdownPriceTotal
            ticketData.add(
                Pair(
                    context.getString(R.string.tickets_ticket_details_page_ticket_price),
                    breakdownPrices
                )
            )
        }
        else if (data.ticketPrice > 0f) {
            // Without a breakdown, a positive ticketPrice is turned into text with toString, so
            // 25.0f becomes "25.0". That same string is passed as both arguments to the currency
            // formatter.
            val formattedPrice = data.ticketPrice.toString()
            val displayPrice = data.mCurrency.getFormattedPriceWithCurrencyByLocale(formattedPrice, formattedPrice)
            ticketData.add(
                Pair(
                    context.getString(R.string.tickets_ticket_details_page_ticket_price),
                    displayPrice
                )
            )
        }

        // Each price code becomes a row with an empty value. These rows come after any price row
        // and are added whether or not a price was shown.
        data.priceCodes?.forEach {
            ticketData.add(Pair(it, ""))
        }
    }

    private fun addTermsAndConditions(ticketData: MutableList<Pair<String, Any?>>, context: Context, data: EventTicket) {
        if (!data.mTerms.isNullOrEmpty()) {
            // Only the marker object goes into the list; the terms text itself is not added.
            ticketData.add(Pair(context.getString(R.string.tickets_ticket_details_page_terms_and_conditions), TermsAndConditions))
        }
    }

    private fun getFormattedSeatItem(title: String?, value: String?): String {
        return listOfNotNull(title, value).joinToString(" ")
    }

    /**
     * Marker value for the terms row. As a data object it compares equal by type and prints its
     * own name.
     */
    internal data object TermsAndConditions
}
