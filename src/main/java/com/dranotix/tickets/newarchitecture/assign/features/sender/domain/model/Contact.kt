/*
 * Holds a contact whose info is a phone number or a mail address, depending on type. Only info can
 * be changed after construction. Phone reads go through the normalize and E.164 functions, which
 * default to Android's PhoneNumberUtils and can be replaced through the constructor.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model

import android.telephony.PhoneNumberUtils
import java.util.Locale

@Suppress("NestedLambdaShadowedImplicitParameter")
class Contact(
    firstName: String,
    lastName: String,
    info: String,
    type: Type,
    val normalizePhoneNumber: (String) -> String = { PhoneNumberUtils.normalizeNumber(it) },
    val formatToE164: (String, String) -> String? = { normalizedPhoneNumber, locale ->
        PhoneNumberUtils.formatNumberToE164(normalizedPhoneNumber, locale)
    }) {

    private var mFirstName: String = firstName
    val firstName: String
        get() = mFirstName

    private var mLastName: String = lastName
    val lastName: String
        get() = mLastName

    private var mInfo: String = info

    // Phone numbers are returned in E.164 form when possible, otherwise normalized
    var info: String
        get() {
            return if (type == Type.PHONE) {
                // Uses the device's default country as the region for E.164 formatting, so the
                // same stored digits can format differently on devices with different locales.
                val locale = Locale.getDefault().country
                val normalized = normalizePhoneNumber(mInfo)
                val e164PhoneNumber = formatToE164(normalized, locale)

                e164PhoneNumber ?: normalized
            } else {
                mInfo
            }
        }
        set(value) {
            mInfo = value
        }

    private var mType: Type = type
    val type: Type
        get() = mType

    enum class Type {
        MAIL, PHONE
    }
}
