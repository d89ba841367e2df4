/*
 * Builds the Koin module from a declaration closure passed by name.
 */
package com.dranotix.discoveryapi.di

import org.koin.dsl.module

val useCaseMapperModule = module(moduleDeclaration = UseCaseMapperModuleUseCaseMapperModuleClosure)
