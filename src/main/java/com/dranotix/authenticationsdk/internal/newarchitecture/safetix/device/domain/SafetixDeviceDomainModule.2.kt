/*
 * Builds a Koin module whose definitions come from the closure object passed in.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain

import org.koin.core.module.Module
import org.koin.dsl.module

val safetixDeviceDomainModule: Module = module(moduleDeclaration = SafetixDeviceDomainModuleSafetixDeviceDomainModuleClosure)
