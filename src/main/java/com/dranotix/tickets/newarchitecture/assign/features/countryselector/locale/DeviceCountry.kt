/*
 * Maps the country of the activity's current configuration locale to a CountryType, reading it
 * again on each call so that a configuration change is picked up.
 */
package com.dranotix.tickets.newarchitecture.assign.features.countryselector.locale

import android.app.Activity

import com.dranotix.tickets.newarchitecture.assign.features.countryselector.data.model.CountryType
import com.dranotix.tickets.newarchitecture.assign.features.countryselector.data.sources.LocaleCountryResolver

internal class DeviceCountry(private val activity: Activity) : LocaleCountryResolver {
    /**
     * Matching is exact and case-sensitive, so a lowercase code, an empty one or any code not
     * listed yields OTHER.
     */
    override fun getDeviceCountry(): CountryType =
            when (activity.resources.configuration.locale.country) {
                "US" -> CountryType.US
                "CA" -> CountryType.CA
                "MX" -> CountryType.MX
                // Locale reports the United Kingdom as ISO 3166 "GB"
                "UK", "GB" -> CountryType.UK
                "IE" -> CountryType.IE
                "AU" -> CountryType.AU
                "NZ" -> CountryType.NZ
                else -> CountryType.OTHER
            }
}
