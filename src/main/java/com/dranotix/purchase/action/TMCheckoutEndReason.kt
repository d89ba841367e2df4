/*
 * Lists the distinct outcomes that can close a checkout session.
 */
package com.dranotix.purchase.action

enum class TMCheckoutEndReason {
    UserDismissedCheckout,
    CheckoutCartError,
    CheckoutCartNotLoggedIn,
    CartTimerExpired,
    UserCompletedPurchase,
}
