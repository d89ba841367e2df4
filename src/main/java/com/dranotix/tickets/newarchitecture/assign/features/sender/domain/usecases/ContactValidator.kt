/*
 * Validates a new contact's first name, last name and email or phone entry. It returns the first
 * rule that fails as a ContactErrorType, or null when every check passes. Checks run in a fixed
 * order: names first, then the blank, pattern and self-match checks for the chosen contact type.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.ContactValidator.ContactErrorType.*
import java.util.regex.Pattern

class ContactValidator(
    private val currentUserPhoneOrEmail: String,
    private val emailPattern: Pattern,
    private val phonePattern: Pattern
) {

    operator fun invoke(
        name: String,
        lastName: String,
        input: String,
        type: Contact.Type
    ): ContactErrorType? {
        if (name.isBlank()) return EMPTY_FIRST_NAME
        if (lastName.isBlank()) return EMPTY_LAST_NAME

        // Types other than MAIL and PHONE skip every input check, so only the two name checks
        // apply to them.
        when (type) {
            Contact.Type.MAIL -> {
                if (input.isBlank()) return MISSING_EMAIL
                if (!emailPattern.matcher(input).matches()) return INVALID_EMAIL
                // The comparison ignores case, so an address that differs from the current user's
                // only in letter case still counts as the user's own.
                if (input.equals(currentUserPhoneOrEmail, true)) return SAME_EMAIL
            }

            Contact.Type.PHONE -> {
                if (input.isBlank()) return MISSING_RECIPIENT_PHONE
                // matches() requires the whole input to fit the pattern, not just some part of it.
                if (!phonePattern.matcher(input).matches()) {
                    return INVALID_PHONE
                }
                if (input.equals(currentUserPhoneOrEmail, true)) return SAME_PHONE
            }
            else -> {
            }
        }

        return null
    }

    enum class ContactErrorType {
        EMPTY_FIRST_NAME, EMPTY_LAST_NAME, MISSING_EMAIL, INVALID_EMAIL, SAME_EMAIL, MISSING_RECIPIENT_PHONE, INVALID_PHONE, SAME_PHONE
    }
}
