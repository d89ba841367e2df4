/*
 * Holds one user's contacts in memory, loaded once from the prefs manager at construction. After
 * each add, the whole cache is written back. Newest contacts come first because add inserts at
 * index 0.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.cache.sources.contact

import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.model.ContactCache
import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.model.ContactsCache

class ContactsSource(
    val currentUser: String,
    private val prefsManager: ContactsPrefsManager
) {
    private var contactsByUser: ContactsCache

    init {
        val contactsJson = prefsManager.getContactsJson()

        // Null or empty JSON gives an empty cache owned by currentUser; otherwise the parsed cache
        // is used as stored, including its own user field.
        contactsByUser = if (contactsJson.isNullOrEmpty()) {
            ContactsCache(currentUser, mutableListOf())
        } else {
            prefsManager.getContactsFromJson(
                contactsJson
            )
        }
    }


    fun add(contact: ContactCache) {

        contactsByUser.contacts.add(0, contact)

        prefsManager.storeContact(contactsByUser)
    }


    fun get(): List<ContactCache> {
        // Returns the same list object that add changes, so later adds show up in it.
        return contactsByUser.contacts
    }
}
