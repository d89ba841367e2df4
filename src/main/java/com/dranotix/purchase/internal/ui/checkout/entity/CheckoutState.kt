package com.dranotix.purchase.internal.ui.checkout.entity

/**
 * Where a checkout stands: pending until the order completes or the checkout is left, either by
 * the cart timer running out or by the user cancelling.
 */
enum class CheckoutState {
    CHECKOUT_PENDING,
    CART_TIME_EXPIRED,
    CHECKOUT_CANCELED
}
