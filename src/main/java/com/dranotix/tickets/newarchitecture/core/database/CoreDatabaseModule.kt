/*
 * Koin module providing one shared core Room database, built with the Koin-resolved Context under
 * a fixed file name.
 */
package com.dranotix.tickets.newarchitecture.core.database

import androidx.room.Room
import org.koin.dsl.module

private const val CORE_DATABASE_NAME = "core-database"

val coreDatabaseModule = module {
    single<CoreDatabase> {
        Room.databaseBuilder(get(), CoreDatabase::class.java, CORE_DATABASE_NAME).build()
    }
}
