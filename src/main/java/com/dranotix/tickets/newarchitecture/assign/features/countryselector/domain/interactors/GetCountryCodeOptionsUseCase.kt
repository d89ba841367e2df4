/*
 * Callable wrapper that returns the repository's full list of CountryOption choices; each call
 * asks the repository again, so ordering comes from it.
 */
package com.dranotix.tickets.newarchitecture.assign.features.countryselector.domain.interactors

import com.dranotix.tickets.newarchitecture.assign.features.countryselector.domain.model.CountryOption
import com.dranotix.tickets.newarchitecture.assign.features.countryselector.domain.repositories.CountrySelectorRepository

internal class GetCountryCodeOptionsUseCase(private val repository: CountrySelectorRepository) {
    operator fun invoke(): List<CountryOption> = repository.getCountryCodes()
}
