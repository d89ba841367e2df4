/*
 * Selects the production host prefix: my, am, or www left unchanged.
 */
package com.dranotix.tickets.util.locale

enum class WebActionPrefix { ORDERS, IOMEDIA, OTHERS }
