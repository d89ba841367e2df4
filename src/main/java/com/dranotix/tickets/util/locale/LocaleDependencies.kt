/*
 * Wires one resources provider into both the delegate and GetLocale, so both read the same
 * Context; callers use getLocale.
 */
package com.dranotix.tickets.util.locale

import android.content.Context

class LocaleDependencies(context: Context) {
    private val localeResourcesProvider: LocaleResourcesProvider =
        LocaleResourcesProviderImpl(context)
    private val localeDelegate: LocaleDelegate =
        LocaleDelegateImpl(localeResourcesProvider)
    val getLocale = GetLocale(localeResourcesProvider, localeDelegate)
}
