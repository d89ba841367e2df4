/*
 * Enumerates nine purchase sub-page identifiers as plain constants, grouped by prefix.
 */
package com.dranotix.purchase.action

enum class TMPurchaseSubPage {
    EdpSmartQueue,
    EdpListView,
    EdpSeatMap,
    EdpOfferCard,
    CartUpsells,
    CartShipping,
    CartBilling,
    CartComplete,
    CartExternalURL,
}
