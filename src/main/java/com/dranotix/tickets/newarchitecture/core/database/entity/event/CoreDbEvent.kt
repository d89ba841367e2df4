package com.dranotix.tickets.newarchitecture.core.database.entity.event

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An event kept in the SDK's core database, by its id (the table EventDao_Impl reads and writes).
 */
@Entity(tableName = "event")
internal data class CoreDbEvent(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String
)
