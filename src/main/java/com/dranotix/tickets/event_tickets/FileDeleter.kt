/*
 * Deletes a stored file by name and suspends while the deletion runs.
 */
package com.dranotix.tickets.event_tickets

interface FileDeleter {
    suspend fun deleteFile(fileName: String)
}
