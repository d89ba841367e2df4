/*
 * Defines resolvers that turn a raw response body into a typed model. The SportXR resolver parses
 * the body as JSON with Gson into a member record, and returns null instead of throwing when
 * parsing fails.
 */
package com.dranotix.tickets.login

import androidx.annotation.Keep
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

/**
 * Server response details resolver for different configuration editions
 */
interface DetailsResolver<T : Any?> {

    /**
     * Converts details to model objects
     * @return custom object or null
     */
    fun resolve(responseBody: String): T

    class SportXRDetailsResolver : DetailsResolver<SportXRDetailsResolver.SportXRDetails?> {

        override fun resolve(responseBody: String): SportXRDetails? {
            return try {
                GsonBuilder()
                    .create()
                    .fromJson(responseBody, SportXRDetails::class.java)
            } catch (e: Exception) {
                // Any exception thrown while parsing is swallowed here and reported as null.
                null
            }
        }


        @Keep
        data class SportXRDetails(
            @SerializedName("sportXrMember")
            val sportXrMember: SportXRMember,
        )

        /**
         * Gson fills these fields by reflection, so a key missing from the JSON leaves its field
         * null despite the non-null Kotlin type.
         */
        @Keep
        data class SportXRMember(
            @SerializedName("id")
            val id: String,
            @SerializedName("firstName")
            val firstName: String,
            @SerializedName("lastName")
            val lastName: String,
            @SerializedName("email")
            val email: String,
            @SerializedName("postalCode")
            val postalCode: String,
            @SerializedName("country")
            val country: String
        )

    }

}
