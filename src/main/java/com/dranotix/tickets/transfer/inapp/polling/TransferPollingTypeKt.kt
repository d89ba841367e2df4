/*
 * Holds the base URL joined with the URL config path, visible across the module.
 */
package com.dranotix.tickets.transfer.inapp.polling

import com.dranotix.tickets.TmxGlobalConstants

internal val path = TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG
