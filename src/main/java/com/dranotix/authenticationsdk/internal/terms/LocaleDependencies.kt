/*
 * Builds one LocaleResourcesProviderImpl and shares it with both LocaleDelegateImpl and GetLocale.
 * As a result, the forced region string and the device locales both come from the same provider
 * instance.
 */
package com.dranotix.authenticationsdk.internal.terms

import android.content.Context

internal class LocaleDependencies(context: Context, forcedLocale: String) {
    private val localeResourcesProvider = LocaleResourcesProviderImpl(
        context = context,
        apigeeLocale = forcedLocale
    )
    private val localeDelegate = LocaleDelegateImpl(
        localeResourcesProvider = localeResourcesProvider
    )

    val getLocale = GetLocale(
        localeResourcesProvider = localeResourcesProvider,
        localeDelegate = localeDelegate
    )
}
