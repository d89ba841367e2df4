package com.belravel.nba.mobile.hub.data

import java.io.Serializable

/**
 * The signed-in member's hub information (MemberInfo cards), as the member endpoint answers it in
 * JSON: the member and the account representative to contact.
 */
data class Information(
    val member: Member = Member()
) : Serializable

data class Member(
    val contact: Contact = Contact()
) : Serializable

/** The member's account representative. */
data class Contact(
    val name: String? = null,
    val title: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val smsText: String? = null,
    val headshotUrl: String? = null
) : Serializable

/** The member information last shown, for the screens the account rep card leads to. */
object MemberInfoSingleton {
    var information: Information? = null
}
