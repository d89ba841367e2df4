/*
 * Holds a user's name and contact details and derives one contact string from them.
 */
package com.dranotix.tickets.newarchitecture.assign.common.psdkbridge

import com.dranotix.tickets.newarchitecture.assign.core.di.AssignInjector

data class CurrentUser(
    val firstName: String,
    val lastName: String?,
    val phone : String?,
    val email : String?
){

    val mailOrPhone : String get() {
        // Uses this email if not blank, else the phone of the bridge's current user rather than
        // this phone, else an empty string.
        return   email?.takeIf { !it.isBlank() }
                ?: AssignInjector.getPSDKBridge()?.getCurrentUser()?.phone?.takeIf { !it.isBlank() } ?: ""
    }


}
