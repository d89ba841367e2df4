package com.dranotix.purchase

/**
 * The older purchase navigation callbacks: ticket selection and checkout starting, ending and
 * completing, each for one event.
 */
interface UserNavigationListener {

    fun onTicketSelectionStart(event: Event)

    fun onTicketSelectionDismiss(event: Event)

    fun onCheckoutStart(event: Event)

    fun onCheckoutComplete(event: Event, order: Order)

    fun onCheckoutDismiss(event: Event, checkoutDismissalReason: CheckoutDismissalReason)

    /**
     * Why a checkout closed without an order.
     */
    enum class CheckoutDismissalReason {
        UserDismissedCheckout,
        CheckoutCartError,
        CheckoutCartNotLoggedIn,
        CartTimerExpired
    }
}
