/*
 * Holds a fixed set of CountryOption values. Each is built from resource ids for a display name,
 * an icon and a code string rather than from literal text, so callers must resolve them through
 * Android resources before showing them.
 */
package com.dranotix.tickets.newarchitecture.assign.features.countryselector.data.sources

import com.dranotix.tickets.R
import com.dranotix.tickets.newarchitecture.assign.features.countryselector.domain.model.CountryOption

/**
 * The options are created anew with each instance and exposed one property at a time, not as a
 * list, so a caller that wants every choice must gather them itself.
 */
internal class SupportedCountriesSource {
    val unitedStates = CountryOption(
            id = R.string.country_name_us,
            icon = R.drawable.ic_country_usa,
            code = R.string.country_code_us)
    val canada = CountryOption(
            id = R.string.country_name_ca,
            icon = R.drawable.ic_country_ca,
            code = R.string.country_code_ca)

    val mexico = CountryOption(
            id = R.string.country_name_mx,
            icon = R.drawable.ic_country_mx,
            code = R.string.country_code_mx)

    val unitedKingdom = CountryOption(
            id = R.string.country_name_uk,
            icon = R.drawable.ic_country_uk,
            code = R.string.country_code_uk)

    val ireland = CountryOption(
            id = R.string.country_name_ie,
            icon = R.drawable.ic_country_ie,
            code = R.string.country_code_ie)

    val australia = CountryOption(
            id = R.string.country_name_au,
            icon = R.drawable.ic_country_au,
            code = R.string.country_code_au)

    val newZealand = CountryOption(
            id = R.string.country_name_nz,
            icon = R.drawable.ic_country_nz,
            code = R.string.country_code_nz)

    /**
     * Catch-all option with its own name, icon and code resources, for a country that none of the
     * other seven properties covers.
     */
    val other = CountryOption(
            id = R.string.country_name_other,
            icon = R.drawable.ic_country_other,
            code = R.string.country_code_other)

}
