package com.dranotix.tickets.newarchitecture.assign.features.countryselector.data.sources

import com.dranotix.tickets.newarchitecture.assign.features.countryselector.data.model.CountryType

/**
 * Resolves a countryCodes of the current user by using locale country codes
 */
interface LocaleCountryResolver {
    /**
     * Any country outside the supported set resolves to OTHER, so this never returns null.
     */
    fun getDeviceCountry(): CountryType
}
