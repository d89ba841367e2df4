/*
 * Contract for supplying country options: the whole selectable list, and one option chosen without
 * any input.
 */
package com.dranotix.tickets.newarchitecture.assign.features.countryselector.domain.repositories

import com.dranotix.tickets.newarchitecture.assign.features.countryselector.domain.model.CountryOption

internal interface CountrySelectorRepository {
    fun getCountryCodes(): List<CountryOption>
    fun getCountryOptionByCountryCode(): CountryOption
}
