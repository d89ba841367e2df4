/*
 * Builds a user action from a string map. Four fields come from fixed keys, each defaulting to an
 * empty string when missing, and the whole map becomes the payload.
 */
package com.dranotix.purchase.internal.ui.checkout.mapper

import com.dranotix.purchase.entity.UALUserAction

class UALUserActionMapper {

    fun fromMap(action: Map<String, String>): UALUserAction {
        return UALUserAction(
            name = action["data.event.action"] ?: "",
            category = action["data.event.category"] ?: "",
            label = action["data.event.label"] ?: "",
            value = action["data.event.value"] ?: "",
            payload = action
        )
    }
}
