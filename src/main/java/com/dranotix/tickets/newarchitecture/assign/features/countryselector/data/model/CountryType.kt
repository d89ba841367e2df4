package com.dranotix.tickets.newarchitecture.assign.features.countryselector.data.model

/**
 * Country of the device, as resolved from its locale
 */
enum class CountryType {
    US, CA, MX,
    /**
     * UK is the single entry for the United Kingdom, whether the locale reports UK or GB.
     */
    UK,
    IE, AU, NZ,
    OTHER
}
