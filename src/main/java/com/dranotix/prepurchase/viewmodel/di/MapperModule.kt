/*
 * Registers both UAL mappers as factories, so each injection gets a new instance.
 */
package com.dranotix.prepurchase.viewmodel.di

import com.dranotix.prepurchase.internal.mapper.UALPageViewMapper
import com.dranotix.prepurchase.internal.mapper.UALUserActionMapper
import org.koin.dsl.module

val mapperDI = module {
    factory { UALPageViewMapper() }
    factory { UALUserActionMapper() }
}
