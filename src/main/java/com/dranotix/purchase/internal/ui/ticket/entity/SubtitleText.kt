/*
 * Maps each subtitle variant to the string resource that supplies its text or pattern.
 */
package com.dranotix.purchase.internal.ui.ticket.entity

import com.dranotix.retail.R

/**
 * id holds an R.string reference, so it needs a Context to become text.
 */
internal enum class SubtitleText(val id: Int) {
    TBA(R.string.tm_purchase_tba),
    MULTIPLE_DATES(R.string.tm_purchase_multiple_dates),
    START_DATE_WITH_TBA(R.string.tm_purchase_start_date_with_tba),
    STREAMING_EVENT(R.string.tm_purchase_streaming_date),
    DEFAULT_DATE(R.string.tm_purchase_default_date),
    DATE_FORMAT(R.string.tm_purchase_date_parse),
    TIMED_ENTRY(R.string.tm_timed_entry_format),
    EMPTY(R.string.tm_purchase_empty),
}
