/*
 * Reads the locale preferences from the Context's current resource configuration, and reads the
 * configured locale string from the ConfigManager instance for that Context.
 */
package com.dranotix.tickets.util.locale

import android.content.Context
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import com.dranotix.tickets.login.ConfigManager

class LocaleResourcesProviderImpl(private val context: Context) : LocaleResourcesProvider {
    override fun getDevicePreferredLocales(): LocaleListCompat {
        return ConfigurationCompat.getLocales(context.resources.configuration)
    }

    override fun getApigeeCurrentLocale(): String {
        return ConfigManager.getInstance(context).locale
    }
}
