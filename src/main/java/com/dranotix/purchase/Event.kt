package com.dranotix.purchase

/**
 * The event a purchase step is about, by its Discovery id.
 */
class Event(val discoveryID: String?)
