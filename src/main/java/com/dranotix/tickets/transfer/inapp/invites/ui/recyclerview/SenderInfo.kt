package com.dranotix.tickets.transfer.inapp.invites.ui.recyclerview

/**
 * How a transfer's sender is named to the recipient: "First Last" from the parts that are set,
 * else the sender's email, else null.
 */
fun buildSenderInfo(senderName: String?, senderLastName: String?, senderEmail: String?): String? {
    val fullName = listOfNotNull(senderName, senderLastName)
        .map { it.trim() }
        .filter { it.isNotEmpty() }
        .joinToString(" ")
    return when {
        fullName.isNotEmpty() -> fullName
        !senderEmail.isNullOrBlank() -> senderEmail.trim()
        else -> null
    }
}
