/*
 * Gson model of an error payload, with a status code, a description and a list of per-field
 * errors, plus a parser that builds it from a JSON string. Codes are held as doubles.
 */
package com.dranotix.tickets.common

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import com.dranotix.tickets.util.Log

data class ErrorResponse @JvmOverloads constructor(
    @SerializedName("status_code")
    val statusCode: Double?,
    @SerializedName("description")
    val description: String?,
    @JvmField
    val errors: List<Error> = listOf()
) {
    data class Error(
        @SerializedName("fields")
        val fields: List<String>?,
        @JvmField
        @SerializedName("error_code")
        var errorCode: Double?,
        @JvmField
        @SerializedName("description")
        var description: String?
    )
    companion object {
        @JvmStatic
        fun errorFromJson(response: String?): ErrorResponse? {
            // Malformed JSON is logged and gives null; Gson also returns null for a null or empty
            // input instead of throwing.
            return try {
                Gson().fromJson(response, ErrorResponse::class.java)
            } catch (e: JsonSyntaxException) {
                Log.e("ErrorResponse", "fromJson: ${e.message}")
                null
            }
        }
    }
}
