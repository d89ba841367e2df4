/*
 * Holds a promotion code read by Gson from snake_case JSON keys and derives display values from
 * it: which kind of code to show, and expiry text or dates based on the ISO 8601 end time. Each
 * expiry helper parses endTime through getDate, which yields null when parsing fails, so a bad end
 * time gives an empty string or a not-expired result.
 */
package com.belravel.nba.mobile.promotions.model.promotion

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.belravel.common.android.util.DateFormatter
import com.belravel.nba.mobileapp.R
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class Code(
    @SerializedName("promotion_uuid")
    val promotionUuid: String? = null,

    @SerializedName("uuid")
    val uuid: String? = null,

    @SerializedName("user_uuid")
    val userUuid: String? = null,

    @SerializedName("assignment_time")
    val assignmentTime: String? = null,

    @SerializedName("sequence_number")
    val sequenceNumber: Int? = null,

    @SerializedName("start_time")
    val startTime: String = "",

    @SerializedName("end_time")
    val endTime: String = "",

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("subtitle")
    val subtitle: String? = null,

    @SerializedName("text_code")
    val textCode: String? = null,

    @SerializedName("code_type")
    val codeType: String = "",

    @SerializedName("qr_code")
    val qrCode: String? = null,

    @SerializedName("landing_subtitle")
    val landingSubtitle: String? = null,

    @SerializedName("image_code")
    var imageUrl: String = "",

    @SerializedName("discount_amount")
    val discountAmount: String? = null
): Serializable {

    enum class CodeType {
        IMAGE, QR, TEXT
    }

    /**
     * Matching ignores case, so "QR" and "qr" both map to QR; any other value, including the empty
     * default, falls back to TEXT.
     */
    fun getPromotionsCodeType(): CodeType {
        return when (codeType.lowercase(Locale.ROOT)) {
            "image" -> CodeType.IMAGE
            "qr" -> CodeType.QR
            else -> CodeType.TEXT
        }
    }

    /**
     * Compares the current time with endTime: once past, the offer shows as expired; otherwise
     * whole days remaining pick the wording, with a formatted date shown beyond 30 days, and any
     * exception leaves the result empty.
     */
    fun getOfferExpireText(context: Context): String {
        val startDate = Date()
        val endDate: Date? = getDate(endTime)
        if (endDate == null) return ""

        try {
            if (startDate.after(endDate)) {
                return context.getString(R.string.offer_expired)
            } else {
                // Integer division drops partial days, so 23 hours left gives 0 and "expires
                // today", while 36 hours gives 1.
                val days = (endDate.time - startDate.time) / (1000 * 60 * 60 * 24)
                return if (days < 1) {
                    context.getString(R.string.expires_today)
                } else if (days <= 30) {
                    context.getString(R.string.expires_in_days, days)
                } else {
                    context.getString(R.string.expires_on) + DateFormatter.formatDate(endDate, DateFormatter.DATE_FORMATTER_MONTH_SHORT)
                }
            }
        } catch (e: Exception) {
        }

        return ""
    }

    /**
     * dateFormat is a SimpleDateFormat pattern in the default locale; an invalid pattern throws,
     * is caught, and returns "".
     */
    fun getOfferExpirationFormattedDate(dateFormat: String): String {
        val endDate: Date? = getDate(endTime)
        if (endDate == null) return ""

        try {
            val simpleDateFormat = SimpleDateFormat(dateFormat)
            return DateFormatter.formatDate(endDate, simpleDateFormat)
        } catch (e: Exception) {

        }

        return ""
    }

    /**
     * Only ParseException is caught, and null is returned in that case.
     */
    fun getDate(dateString: String?): Date? {
        var date: Date? = null
        try {
            date = DateFormatter.parseIso8601(dateString)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return date
    }

    /**
     * Date.after throws on a null argument; the catch turns that into false, so an unparseable end
     * time counts as not expired.
     */
    fun isOfferExpired(): Boolean {
        return try {
            Date().after(getDate(endTime))
        } catch (e: Exception) {
            false
        }
    }
}
