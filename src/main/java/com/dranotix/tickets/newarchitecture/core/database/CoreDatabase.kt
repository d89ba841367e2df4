/*
 * Room database whose only entity is CoreDbEvent, at schema version 1 with schema export off;
 * event rows are read and written through the DAO it returns.
 */
package com.dranotix.tickets.newarchitecture.core.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.dranotix.tickets.newarchitecture.core.database.dao.event.EventDao
import com.dranotix.tickets.newarchitecture.core.database.entity.event.CoreDbEvent

@Database(
    exportSchema = false,
    entities = [CoreDbEvent::class],
    version = 1
)
internal abstract class CoreDatabase : RoomDatabase() {

    abstract fun eventDao(): EventDao
}
