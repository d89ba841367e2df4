/*
 * Works out which section, row and seat labels and values a ticket shows, and which
 * general-admission banner applies. SeatSupressionManager is called like a function. It passes one
 * SeatSupression value through ordered steps: section, GA special case, row, seat, then the GA
 * flags. Each step replaces the value with a copy. Ticket overrides, the labels passed in and the
 * market checks on ConfigManager decide each step. Later steps can overwrite fields that earlier
 * ones set, so the order of the steps decides the result.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.login.ConfigManager

/**
 * Holds one ticket and its labels. Each invoke call recomputes the result from them, and only the
 * host US/CA check is cached.
 */
internal class SeatSupressionManager(
    val configManager: ConfigManager,
    val ticket: TmxEventTicketsResponseBody.EventTicket,
    val labels: SeatSupressionLabels
) {

    /**
     * Calling the instance, as in manager(), returns the result. The first value holds only the
     * section and row titles, and the steps below fill in each value.
     */
    operator fun invoke(): SeatSupression {
        var result = SeatSupression(
            section = SeatSupression.Item(
                title = labels.displaySectionLabel
            ),
            row = SeatSupression.Item(
                title = labels.displayRowLabel
            )
        )
        // Add Section Label
        result = when {
            // No section label override
            ticket.mSectionLabelOverride == null -> {
                // With no override, the section keeps its display title and takes the default
                // label as its value.
                result.copy(
                    section = result.section.copy(
                        value = labels.defaultSectionLabel
                    )
                )
            }
            // Section label override
            ticket.mSectionLabelOverride != null && ticket.mSectionLabelOverride?.mSuppressed == false -> {
                // A null or blank override value falls back to the default section label.
                // Otherwise the override text is shown under the display title.
                ticket.mSectionLabelOverride?.let {
                    when {
                        // Override Empty
                        it.mValue.isNullOrBlank() -> {
                            result.copy(
                                section = SeatSupression.Item(
                                    value = labels.defaultSectionLabel,
                                    title = labels.displaySectionLabel
                                )
                            )
                        }
                        // Override Not Empty
                        else -> {
                            result.copy(
                                section = SeatSupression.Item(
                                    value = ticket.mSectionLabelOverride?.mValue,
                                    title = labels.displaySectionLabel
                                )
                            )
                        }
                    }
                } ?: run {
                    result
                }
            }
            // Section label override (mSuppressed)
            ticket.mSectionLabelOverride != null && ticket.mSectionLabelOverride?.mSuppressed == true -> {
                // A suppressed section is blanked only for a non-Microflex ticket outside an
                // Archtics-only config. A suppressed Microflex ticket gets a default Item instead
                // of empty strings.
                if (!configManager.isArchticsOnly() && ticket.source != EventSource.MICROFLEX) {
                    // Suppress
                    result.copy(
                        section = SeatSupression.Item(
                            value = "",
                            title = ""
                        )
                    )
                } else {
                    // Archtics only or Microflex tickets fall back to the item defaults
                    result.copy(
                        section = SeatSupression.Item()
                    )
                }
            }
            // Default case
            else -> {
                // Reached only when the override exists but mSuppressed is neither true nor false.
                // The section then keeps the Item it was first built with.
                result
            }
        }
        // Add Section in case of GA tier and applicable flow
        if (ticket.mGeneralAdmission && isHostTicketOrUSCA) {
            // Builds a new SpecialCase rather than copying the old one. It must therefore run
            // before the GA-only step, which copies specialCase to set the banner flags.
            result = result.copy(
                specialCase = SeatSupression.SpecialCase(
                    sectionAsGATitleForBarcode = SeatSupression.Item(
                        value = labels.generalAdmission,
                        title = ticket.mSectionLabel
                    )
                )
            )
        }
        // Clear rows & seats for GA tickets of archtics only or host US/CA flows
        if (ticket.mGeneralAdmission && (configManager.isArchticsOnly() || isHostTicketOrUSCA)) {
            // The row and seat steps below rebuild these items with labels unless the override is
            // suppressed. The final GA block clears them again under the same condition.
            result = result.copy(
                row = SeatSupression.Item(
                    value = "",
                    title = ""
                ),
                seat = SeatSupression.Item(
                    value = "",
                    title = ""
                )
            )
        }
        // Add Row Label
        result = when {
            // No row label override
            ticket.mRowLabelOverride == null -> {
                // With no override, the row gets the default value and the display title. This
                // replaces any blank row set by the GA clear above.
                result.copy(
                    row = result.row.copy(
                        value = labels.defaultRowLabel,
                        title = labels.displayRowLabel
                    )
                )
            }
            // Override row label (mSuppressed)
            ticket.mRowLabelOverride != null && ticket.mRowLabelOverride?.mSuppressed == true -> {
                // Suppress
                result.copy(
                    row = result.row.copy(
                        value = "",
                        title = ""
                    )
                )
            }
            // Row label override
            else -> {
                // The override is present and not suppressed. A null or blank value falls back to
                // the default row label; otherwise the override text is used. Unlike the section
                // step, row suppression ignores the Archtics-only and Microflex checks.
                ticket.mRowLabelOverride?.let {
                    when {
                        // Override Empty
                        it.mValue.isNullOrBlank() -> {
                            result.copy(
                                row = result.row.copy(
                                    value = labels.defaultRowLabel,
                                    title = labels.displayRowLabel
                                )
                            )
                        }
                        // Override Not Empty
                        else -> {
                            result.copy(
                                row = result.row.copy(
                                    value = ticket.mRowLabelOverride?.mValue,
                                    title = labels.displayRowLabel
                                )
                            )
                        }
                    }
                } ?: run {
                    result
                }
            }
        }
        // Add Seat Label
        result = when {
            // No seat label override
            ticket.mSeatLabelOverride == null -> {
                // The seat follows the same three cases as the row. No override gives the default
                // label, a suppressed override blanks both value and title, and any other override
                // uses its value unless it is blank.
                result.copy(
                    seat = result.seat.copy(
                        value = labels.defaultSeatLabel,
                        title = labels.displaySeatLabel
                    )
                )
            }
            // Override seat label (mSuppressed)
            ticket.mSeatLabelOverride != null && ticket.mSeatLabelOverride?.mSuppressed == true -> {
                // Suppress
                result.copy(
                    seat = result.seat.copy(
                        value = "",
                        title = ""
                    )
                )
            }
            // Seat label override
            else -> {
                // An override value of "  " counts as blank and shows defaultSeatLabel.
                ticket.mSeatLabelOverride?.let {
                    when {
                        // Override Empty
                        it.mValue.isNullOrBlank() -> {
                            result.copy(
                                seat = result.seat.copy(
                                    value = labels.defaultSeatLabel,
                                    title = labels.displaySeatLabel
                                )
                            )
                        }
                        // Override Not Empty
                        else -> {
                            result.copy(
                                seat = result.seat.copy(
                                    value = ticket.mSeatLabelOverride?.mValue,
                                    title = labels.displaySeatLabel
                                )
                            )
                        }
                    }
                } ?: run {
                    result
                }
            }
        }
        // supress values for GA_ONLY
        result = if (ticket.isSeatTypeGA && configManager.isNotNA()) {
            // Null values, unlike "", keep the labels while dropping every value; the two banner flags
            // are set as a pair.
            result.copy(
                section = result.section.copy(
                    value = null
                ),
                row = result.row.copy(
                    value = null
                ),
                seat = result.seat.copy(
                    value = null
                ),
                specialCase = result.specialCase.copy(
                    showGAFullWidthBanner = true,
                    showGASideBanner = false
                )
            )
        } else {
            result
        }
        // Clear rows & seats for GA MICROFLEX_ONLY
        if (ticket.mGeneralAdmission && isHostTicketOrUSCA ||
            (ticket.mGeneralAdmission && (configManager.isArchticsOnly() || isHostTicketOrUSCA)) ||
            (ticket.isSeatTypeGA && ticket.source == EventSource.MICROFLEX)
        ) {
            // Runs last so it wins over the GA-only flags: any matching ticket ends with blank
            // rows and seats and the GA side banner.
            result = result.copy(
                row = SeatSupression.Item(
                    value = "",
                    title = ""
                ),
                seat = SeatSupression.Item(
                    value = "",
                    title = ""
                ),
                specialCase = result.specialCase.copy(
                    showGAFullWidthBanner = false,
                    showGASideBanner = true
                )
            )
        }

        return result
    }

    /**
     * Computed on the first read, the GA check in invoke, then cached for this instance. Later
     * ConfigManager changes are not seen. isTicketHostUSCA applies the same test without caching.
     */
    private val isHostTicketOrUSCA by lazy {
        ticket.source == EventSource.HOST && (configManager.isUS() || configManager.isCanada())
    }
}
