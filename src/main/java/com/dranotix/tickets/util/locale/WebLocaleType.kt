/*
 * Markets known to getWebLocale; NONE covers any unrecognised locale string.
 */
package com.dranotix.tickets.util.locale

enum class WebLocaleType {
    US, AU, NZ, UK, IE, MX, FR, AT, PL, NO, FI, BE, CZ, SV, ZA, ES, DE, AE, NL, CH, DK, NONE
}
