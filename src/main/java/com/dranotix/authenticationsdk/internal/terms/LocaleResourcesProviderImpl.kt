/*
 * Reads the preferred locales from the context's current resources configuration on each call. The
 * region string is returned exactly as it was passed to the constructor.
 */
package com.dranotix.authenticationsdk.internal.terms

import android.content.Context

import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat

class LocaleResourcesProviderImpl(private val context: Context, private val apigeeLocale: String) :
    LocaleResourcesProvider {
    override fun getDevicePreferredLocales(): LocaleListCompat = ConfigurationCompat.getLocales(context.resources.configuration)

    override fun getApigeeCurrentLocale(): String = apigeeLocale
}
