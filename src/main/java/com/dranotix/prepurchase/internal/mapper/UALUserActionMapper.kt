/*
 * Turns a flat analytics map into a UALUserAction using four data.event keys, with absent keys
 * becoming empty strings, and passes the whole map along too.
 */
package com.dranotix.prepurchase.internal.mapper

import com.dranotix.prepurchase.discovery.entity.UALUserAction

class UALUserActionMapper {
    fun fromMap(action: Map<String, String>): UALUserAction = UALUserAction(
        action["data.event.action"] ?: "",
        action["data.event.category"] ?: "",
        action["data.event.label"] ?: "",
        action["data.event.value"] ?: "",
        action
    )
}
