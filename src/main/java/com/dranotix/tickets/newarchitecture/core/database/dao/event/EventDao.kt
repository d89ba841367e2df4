/*
 * Room DAO for event rows; its calls are synchronous, so Room rejects them on the main thread
 * unless the database allows main-thread queries.
 */
package com.dranotix.tickets.newarchitecture.core.database.dao.event

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.dranotix.tickets.newarchitecture.core.database.entity.event.CoreDbEvent

@Dao
internal interface EventDao {

    @Query("SELECT * FROM event")
    fun getAll(): List<CoreDbEvent>

    @Query("SELECT * FROM event WHERE id IN (:userIds)")
    fun loadAllByIds(userIds: List<Int>): List<CoreDbEvent>

    /**
     * Room's default abort strategy makes inserting a duplicate primary key throw.
     */
    @Insert
    fun insertAll(vararg users: CoreDbEvent)

    @Delete
    fun delete(user: CoreDbEvent)
}
