/*
 * Enum of three picker states, OPEN, CLOSED and DISMISSED, with no behaviour attached.
 */
package com.dranotix.prepurchase

enum class TMCountryPicker{
    OPEN,
    CLOSED,
    DISMISSED
}
