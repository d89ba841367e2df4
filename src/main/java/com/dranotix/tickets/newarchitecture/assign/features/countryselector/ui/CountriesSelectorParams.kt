/*
 * Bundles the state and callbacks a country selector needs: the current choice, all choices,
 * whether the list is open, and handlers for opening, picking and dismissing.
 */
package com.dranotix.tickets.newarchitecture.assign.features.countryselector.ui

import com.dranotix.tickets.newarchitecture.assign.features.countryselector.domain.model.CountryOption

data class CountriesSelectorParams(
        val selectedCountryOption: CountryOption,
        val countryOptions: List<CountryOption>,
        val isCountriesSelectorOpened: Boolean,
        val onOpenCountriesSelector: (CountryOption) -> Unit,
        val onSelectorCountryOption: (CountryOption) -> Unit,
        val onDismissCountrySelector: () -> Unit
)
