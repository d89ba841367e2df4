package com.dranotix.prepurchase.domain.di

import com.dranotix.prepurchase.domain.mapper.DomainMapper
import org.koin.dsl.module

/**
 * single keeps one shared DomainMapper for the lifetime of the Koin container.
 */
private val domainModule = module {

    single {
        DomainMapper()
    }
}

/**
 * Get the domain module containing the DomainMapper singleton instance.
 *
 * @return the domain module.
 */
internal fun getDomainModule() = domainModule
