/*
 * Adds currency symbols to prices. getFormattedPriceWithCurrencyByLocale treats its receiver as an
 * ISO currency code. Canadian dollars get a Canadian format chosen by the device language. Any
 * other code is prefixed with its symbol, or with nothing when the code is null or unknown.
 */
package com.dranotix.tickets.util

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

const val CURRENCY_CODE_CANADA = "CAD"
const val CURRENCY_PREFIX_CANADA = "CA"

/**
 * Currency.getInstance throws when the default locale has no supported country.
 */
fun getLocaleBasedCurrencySymbol(): String = Currency.getInstance(Locale.getDefault()).symbol

fun String.getFormattedPriceWithLocaleCurrency(): String =
    "${getLocaleBasedCurrencySymbol()}$this"

fun String?.getFormattedPriceWithCurrencyByLocale(
    originalPrice: String, formattedPrice: String
): String {
    // This is null unless the code is CAD and the language is English or French, in which case the
    // generic prefix path below runs.
    val currencyByLocale = getFormattedPriceWithCurrencyForCanada(this, originalPrice)
    return if (currencyByLocale != null) {
        currencyByLocale
    } else {
        String.format(
            "%s%s", try {
                // Currency.getInstance throws for null or unknown currency codes
                Currency.getInstance(this).symbol
            } catch (ex: RuntimeException) {
                ""
            }, formattedPrice
        )
    }
}

private fun getFormattedPriceWithCurrencyForCanada(
    currencyCode: String?, originalPrice: String
): String? {
    return when (currencyCode) {
        CURRENCY_CODE_CANADA -> {
            val language = Locale.getDefault().language
            if (language == Locale.ENGLISH.language) {
                "$CURRENCY_PREFIX_CANADA ${
                    NumberFormat.getCurrencyInstance(
                        Locale.CANADA
                    ).format(originalPrice.toBigDecimal())
                }"
            } else if (language == Locale.FRENCH.language) {
                "${
                    NumberFormat.getCurrencyInstance(
                        Locale.CANADA_FRENCH
                    ).format(originalPrice.toBigDecimal()).plus(
                        CURRENCY_PREFIX_CANADA
                    )
                }"
            } else {
                null
            }
        }

        else -> {
            null
        }
    }
}

/**
 * Takes the currency of the first breakdown entry; a null or empty list gives an empty string.
 */
fun List<TmxEventTicketsResponseBody.BreakdownPrice>?.getCurrencyFromPriceBreakdown() =
    this?.firstOrNull()?.currency ?: ""
