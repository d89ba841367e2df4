/*
 * Registers DomainMapper with Koin as one shared instance for the container.
 */
package com.dranotix.purchase.internal.data.domain.di

import com.dranotix.purchase.internal.data.domain.mapper.DomainMapper
import org.koin.dsl.module

val domainModule = module {
    single { DomainMapper() }
}
