/*
 * Helpers that turn ticket seat fields and label strings into display text, using "-" for anything
 * missing, and join seat parts into one line.
 */
@file:JvmName("SeatSupressionManagerKt")

package com.dranotix.tickets.event_tickets

import android.text.TextUtils
import android.webkit.URLUtil
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.login.ConfigManager
import java.util.Locale

internal fun TmxEventTicketsResponseBody.EventTicket.getSeatInfo(): String =
    when {
        // RANGE matches in any letter case. A quantity of 1 shows the start seat, more than 1
        // shows, for example, "5-8" from seats 5 and 8, and 0 or less shows "-". A null end seat
        // prints as "null".
        mSeatType.equals("RANGE", true) -> {
            if (mThirdPartySeatQty == 1) {
                if (!TextUtils.isEmpty(mThirdPartySeatFrom)) {
                    mThirdPartySeatFrom!!
                } else {
                    "-"
                }
            } else {
                if (mThirdPartySeatQty > 1) {
                    String.format(Locale.getDefault(), "%s-%s", mThirdPartySeatFrom, mThirdPartySeatThru)
                } else {
                    "-"
                }
            }
        }
        isSeatTypeGA -> {
            "-"
        }
        mSeatLabel != null -> {
            if (!mSeatLabel.isNullOrEmpty()) {
                mSeatLabel.orEmpty()
            } else {
                "-"
            }
        }
        else -> {
            "-"
        }
    }

internal fun String?.getDisplayTextForLabel(): String = when {
    this.isNullOrEmpty() -> {
        // suppress labels
        "-"
    }
    URLUtil.isValidUrl(this) -> {
        // can not allow display url in labels
        "-"
    }
    else -> {
        this
    }
}

internal fun isTicketHostUSCA(ticket: TmxEventTicketsResponseBody.EventTicket, configManager: ConfigManager): Boolean =
    ticket.source == EventSource.HOST && (configManager.isUS() || configManager.isCanada())

internal fun getFormattedSeatInfoLabel(vararg items: String) =
    items.filterNot { it.isBlank() }.run {
        buildString {
            this@run.forEachIndexed { index, item ->
                append(item)
                if (index != this@run.lastIndex) {
                    append(" / ")
                }
            }
        }
    }
