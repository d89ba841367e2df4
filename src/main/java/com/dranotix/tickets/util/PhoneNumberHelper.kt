/*
 * Turns user input into an E.164 number such as +14155550123, or throws.
 */
package com.dranotix.tickets.util

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

internal object PhoneNumberHelper {
    private fun getDeviceCountryISO(): String {
        return LocaleHelper.getCountryISO()
    }

    fun validateAndFormatPhoneNumber(phoneNumber: String): String {
        val phoneNumberUtil = PhoneNumberUtil.getInstance()
        // The device country is used only for numbers without a leading +. Text that cannot be
        // parsed throws NumberParseException, which reaches the caller.
        val phoneNumber: Phonenumber.PhoneNumber = phoneNumberUtil.parse(phoneNumber, getDeviceCountryISO())

        return when  {
            phoneNumberUtil.isValidNumber(phoneNumber) -> {
                phoneNumberUtil.format(phoneNumber,PhoneNumberUtil.PhoneNumberFormat.E164)
            } else -> throw NumberInvalidException
        }
    }
}
