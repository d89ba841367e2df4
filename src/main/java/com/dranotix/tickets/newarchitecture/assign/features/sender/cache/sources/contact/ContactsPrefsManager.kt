/*
 * Declares how one user's ContactsCache is kept as a JSON string: storing it, reading the raw JSON
 * back, and parsing that JSON.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.cache.sources.contact

import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.model.ContactsCache

interface ContactsPrefsManager {
    fun storeContact(contacts: ContactsCache)
    fun getContactsFromJson(jsonStr: String): ContactsCache
    fun getContactsJson(): String?
}
