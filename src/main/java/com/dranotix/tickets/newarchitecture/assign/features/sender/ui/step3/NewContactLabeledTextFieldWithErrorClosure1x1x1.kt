/*
 * Holds a no-argument callback that asks the countries selector to open, passing along the country
 * option the params currently mark as selected.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import com.dranotix.tickets.newarchitecture.assign.features.countryselector.ui.CountriesSelectorParams

internal class NewContactLabeledTextFieldWithErrorClosure1x1x1(private val countriesSelectorParams: CountriesSelectorParams) : () -> Unit {
    override fun invoke() {
        countriesSelectorParams.onOpenCountriesSelector(
            countriesSelectorParams.selectedCountryOption,
        )
    }
}
