/*
 * Registers one Glide RequestManager for the application context, shared by every injection.
 */
package com.dranotix.prepurchase.viewmodel.di

import com.bumptech.glide.Glide
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val glideModule = module {
    single {
        Glide.with(androidContext())
    }
}
