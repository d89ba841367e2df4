package com.dranotix.purchase.internal.data.event.di

import org.koin.dsl.module

/**
 * Declares no definitions, so loading it registers nothing.
 */
internal val eventDataModules = module {}
