/*
 * Sorts tickets with a chain of comparators in which each one calls the one before it and only
 * breaks its ties, so seatComparator applies every key in turn. getStatus turns a ticket's
 * transfer and posting fields into an EventTicketStatus, and the private constants rank those
 * statuses for the first key. A new sorted list is returned and the receiver is not changed.
 */
package com.dranotix.tickets.event_tickets

import kotlin.comparisons.compareValues

// Orders tickets by status, then by the section's letters, the section's number, row and seat.
fun List<TmxEventTicketsResponseBody.EventTicket>.sort():
    List<TmxEventTicketsResponseBody.EventTicket> {
    // Ranks each side by the constants at the end of the file, lowest first, so a REGULAR ticket
    // (0) sorts before a SOLD one (5) and CANCELED (7) sorts last. Both whens are exhaustive over
    // EventTicketStatus, so a new status value must get a rank in each of them.
    val statusComparator: Comparator<TmxEventTicketsResponseBody.EventTicket> =
        Comparator { o1, o2 ->
            compareValues(
                when (o1.getStatus()) {
                    EventTicketStatus.CANCELED -> CANCELED
                    EventTicketStatus.VOIDED -> VOIDED
                    EventTicketStatus.SOLD -> SOLD
                    EventTicketStatus.CLAIMED -> CLAIMED
                    EventTicketStatus.LISTED -> LISTED
                    EventTicketStatus.SENT -> SENT
                    EventTicketStatus.UPSELL -> UPSELL
                    EventTicketStatus.REGULAR -> REGULAR
                },
                when (o2.getStatus()) {
                    EventTicketStatus.CANCELED -> CANCELED
                    EventTicketStatus.VOIDED -> VOIDED
                    EventTicketStatus.SOLD -> SOLD
                    EventTicketStatus.CLAIMED -> CLAIMED
                    EventTicketStatus.LISTED -> LISTED
                    EventTicketStatus.SENT -> SENT
                    EventTicketStatus.UPSELL -> UPSELL
                    EventTicketStatus.REGULAR -> REGULAR
                }
            )
        }

    val sectionComparator: Comparator<TmxEventTicketsResponseBody.EventTicket> =
        Comparator { o1, o2 ->
            var statusCompare = statusComparator.compare(o1, o2)
            // Sections are compared only when the statuses tie, using the label with every digit
            // removed, so A12 and A3 both become A and tie here; compareValues puts a null label
            // before any non-null one.
            if (statusCompare == 0) {
                statusCompare = compareValues(
                    o1.mSectionLabel?.replace("[0-9]".toRegex(), ""),
                    o2.mSectionLabel?.replace("[0-9]".toRegex(), "")
                )
            }
            statusCompare
        }

    val numericSectionComparator: Comparator<TmxEventTicketsResponseBody.EventTicket> =
        Comparator { o1, o2 ->
            var sectionCompare = sectionComparator.compare(o1, o2)
            if (sectionCompare == 0) {
                // Breaks that tie with the digits alone read as an Int, so A3 (3) comes before A12
                // (12), the reverse of a plain string comparison. A label with no digits, a null
                // label, or a digit run too large for Int gives null and sorts ahead of any
                // number.
                sectionCompare = compareValues(
                    o1.mSectionLabel?.replace("[^0-9]".toRegex(), "")?.toIntOrNull(),
                    o2.mSectionLabel?.replace("[^0-9]".toRegex(), "")?.toIntOrNull()
                )
            }
            sectionCompare
        }

    val rowComparator: Comparator<TmxEventTicketsResponseBody.EventTicket> =
        Comparator { o1, o2 ->
            var rowCompare = numericSectionComparator.compare(o1, o2)
            if (rowCompare == 0) {
                // Rows and seats are compared as plain strings, so row 10 sorts before row 9.
                rowCompare = compareValues(o1.mRowLabel, o2.mRowLabel)
            }
            rowCompare
        }

    val seatComparator: Comparator<TmxEventTicketsResponseBody.EventTicket> =
        Comparator { o1, o2 ->
            var seatCompare = rowComparator.compare(o1, o2)
            if (seatCompare == 0) {
                seatCompare = compareValues(o1.mSeatLabel, o2.mSeatLabel)
            }
            seatCompare
        }

    // sortedWith is stable, so tickets that tie on every key keep their input order.
    return sortedWith(seatComparator)
}

/**
 * Checks the fields in a fixed order, ignoring case, and returns the first match. A ticket whose
 * transfer is pending and whose posting status is SOLD comes out SENT. A posted ticket with a
 * completed transfer comes out LISTED, because the posting check runs before TRANSFER COMPLETE.
 */
fun TmxEventTicketsResponseBody.EventTicket.getStatus() =
    when {
        "TRANSFER PENDING".equals(
            this.mTransferStatus,
            ignoreCase = true
        ) ->
            EventTicketStatus.SENT
        "PENDING POSTED".equals(
            this.mPostingStatus,
            ignoreCase = true
        ) || "POSTED".equals(
            this.mPostingStatus,
            ignoreCase = true
        ) -> EventTicketStatus.LISTED
        "TRANSFER COMPLETE".equals(
            this.mTransferStatus,
            ignoreCase = true
        ) ->
            EventTicketStatus.CLAIMED
        "PENDING SOLD".equals(
            this.mPostingStatus,
            ignoreCase = true
        ) || "SOLD".equals(
            this.mPostingStatus,
            ignoreCase = true
        ) -> EventTicketStatus.SOLD
        this.isVoidedOrder -> EventTicketStatus.VOIDED
        "PENDING CANCELED".equals(
            this.mPostingStatus,
            ignoreCase = true
        ) || "CANCELED".equals(
            this.mPostingStatus,
            ignoreCase = true
        ) -> EventTicketStatus.CANCELED
        this.mTicketType == TmxEventTicketsResponseBody.EventTicket.TicketType.Upsell ->
            EventTicketStatus.UPSELL
        else -> EventTicketStatus.REGULAR
    }

/**
 * Sort ranks used by statusComparator, where a lower value sorts earlier; only their relative
 * order matters.
 */
private const val REGULAR = 0
private const val UPSELL = 1
private const val SENT = 2
private const val LISTED = 3
private const val CLAIMED = 4
private const val SOLD = 5
private const val VOIDED = 6
private const val CANCELED = 7
