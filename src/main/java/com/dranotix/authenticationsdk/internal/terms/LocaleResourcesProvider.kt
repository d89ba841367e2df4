/*
 * Supplies the raw inputs: the device configuration locales and the forced region string.
 */
package com.dranotix.authenticationsdk.internal.terms

import androidx.core.os.LocaleListCompat

interface LocaleResourcesProvider {
    fun getDevicePreferredLocales(): LocaleListCompat
    fun getApigeeCurrentLocale(): String
}
