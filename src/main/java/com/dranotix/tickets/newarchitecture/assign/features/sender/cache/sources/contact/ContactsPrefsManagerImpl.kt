/*
 * Keeps one Gson-serialized ContactsCache per user in the private "ContactsPrefs"
 * SharedPreferences file, keyed by the currentUser string given at construction. storeContact
 * writes the JSON, getContactsJson reads the raw string, and getContactsFromJson parses it back
 * into a ContactsCache.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.cache.sources.contact

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.model.ContactsCache

internal class ContactsPrefsManagerImpl(
    context: Context,
    private val currentUser: String
) :
    ContactsPrefsManager {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("ContactsPrefs", Context.MODE_PRIVATE)

    /**
     * Returns null when nothing has been stored under currentUser yet.
     */
    override fun getContactsJson(): String? =
        sharedPreferences.getString(currentUser, null)

    override fun getContactsFromJson(jsonStr: String): ContactsCache =
        Gson().fromJson(jsonStr, object : TypeToken<ContactsCache>() {}.type)

    override fun storeContact(contacts: ContactsCache) {
        sharedPreferences.edit {
            // Replaces any earlier value for this user; the androidx edit block applies the change
            // asynchronously by default.
            putString(currentUser, Gson().toJson(contacts))
        }
    }
}
