/*
 * Names two analytics states: viewing a page or performing an action.
 */
package com.dranotix.prepurchase.action

enum class TMAnalyticsState {
    ViewPage,
    PerformAction,
}
