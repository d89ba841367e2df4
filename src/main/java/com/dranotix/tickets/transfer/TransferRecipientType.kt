/*
 * Recipient channel, picked by whether the contact matches the email pattern.
 */
package com.dranotix.tickets.transfer

enum class TransferRecipientType {
    RECIPIENT_TYPE_EMAIL, RECIPIENT_TYPE_SMS
}
