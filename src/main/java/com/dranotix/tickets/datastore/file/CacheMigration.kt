/*
 * Declares one migration step that runs with an Android Context.
 */
package com.dranotix.tickets.datastore.file

import android.content.Context

internal interface CacheMigration {
    fun migrate(context: Context)
}
