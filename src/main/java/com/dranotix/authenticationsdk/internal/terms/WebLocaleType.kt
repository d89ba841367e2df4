/*
 * Enumerates supported web markets; NONE makes the terms lookup return null.
 */
package com.dranotix.authenticationsdk.internal.terms

internal enum class WebLocaleType {
    US, CA,
    AU, NZ,
    UK, IE,
    MX, AT, PL, NO, FI, BE, CZ, SV, ZA, ES, DE, AE, NL, CH, DK,
    NONE
}
