/*
 * Exposes, as a callable object, the single CountryOption the repository picks for the device;
 * invoking it just forwards to getCountryOptionByCountryCode, with no caching.
 */
package com.dranotix.tickets.newarchitecture.assign.features.countryselector.domain.interactors

import com.dranotix.tickets.newarchitecture.assign.features.countryselector.domain.model.CountryOption
import com.dranotix.tickets.newarchitecture.assign.features.countryselector.domain.repositories.CountrySelectorRepository

internal class GetCountryCodeByCurrentPhoneRegionUseCase(private val countryCodesRepository: CountrySelectorRepository) {
    operator fun invoke(): CountryOption = countryCodesRepository.getCountryOptionByCountryCode()
}
