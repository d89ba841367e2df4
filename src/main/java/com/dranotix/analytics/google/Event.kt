package com.dranotix.analytics.google

/** The action a Google Analytics hit reports; [value] is the string sent. */
enum class Event(val value: String) {
    EDP("EDP"),
    SQ("SQ"),
    CART("Cart"),
    CHECKOUT("Checkout"),
    PURCHASE("Purchase"),
    PREPURCHASE("PrePurchase");
}
