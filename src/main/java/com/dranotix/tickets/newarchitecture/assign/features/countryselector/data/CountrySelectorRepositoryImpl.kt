/*
 * Supplies the country selector's choices from SupportedCountriesSource. One call picks the entry
 * that matches the device country reported by LocaleCountryResolver. The other call returns the
 * whole list. Both read the same source properties, so the preselected option is built the same
 * way as the list entries.
 */
package com.dranotix.tickets.newarchitecture.assign.features.countryselector.data

import com.dranotix.tickets.newarchitecture.assign.features.countryselector.data.model.CountryType
import com.dranotix.tickets.newarchitecture.assign.features.countryselector.data.sources.LocaleCountryResolver
import com.dranotix.tickets.newarchitecture.assign.features.countryselector.data.sources.SupportedCountriesSource
import com.dranotix.tickets.newarchitecture.assign.features.countryselector.domain.model.CountryOption
import com.dranotix.tickets.newarchitecture.assign.features.countryselector.domain.repositories.CountrySelectorRepository

internal class CountrySelectorRepositoryImpl(
    private val localeCountryResolver: LocaleCountryResolver,
    private val supportedCountriesSource: SupportedCountriesSource
) : CountrySelectorRepository {

    override fun getCountryOptionByCountryCode(): CountryOption {
        return with(supportedCountriesSource) {
            // This when is an expression with no else branch, so it must cover every CountryType
            // value. Adding a new type stops compilation until a matching branch is added here.
            when (localeCountryResolver.getDeviceCountry()) {
                CountryType.US -> unitedStates
                CountryType.CA -> canada
                CountryType.MX -> mexico
                CountryType.UK -> unitedKingdom
                CountryType.IE -> ireland
                CountryType.AU -> australia
                CountryType.NZ -> newZealand
                CountryType.OTHER -> other
            }
        }
    }

    override fun getCountryCodes(): List<CountryOption> {
        // The order is fixed, with the catch-all other entry last. The list does not depend on the
        // device country.
        return listOf(
            supportedCountriesSource.unitedStates,
            supportedCountriesSource.canada,
            supportedCountriesSource.mexico,
            supportedCountriesSource.unitedKingdom,
            supportedCountriesSource.ireland,
            supportedCountriesSource.australia,
            supportedCountriesSource.newZealand,
            supportedCountriesSource.other,
        )
    }

}
