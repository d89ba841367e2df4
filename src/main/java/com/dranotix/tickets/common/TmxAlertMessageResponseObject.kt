/*
 * Holds the Alert Message API response as a title, body, optional meta trigger point and list of
 * actions, all filled in by Gson. fromJson turns a JSON string into this object, and on malformed
 * JSON it logs the error and returns an object with every field at its default.
 */
package com.dranotix.tickets.common

import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import com.dranotix.tickets.util.Log
import java.io.Serializable

/**
 * Object to hold response body of the Alert Message API
 */
data class TmxAlertMessageResponseObject(
    @SerializedName("title")
    var title: String? = null,

    @SerializedName("body")
    var body: String? = null,

    @SerializedName("meta")
    var meta: Meta? = null,

    @SerializedName("actions")
    var actions: MutableList<Action> = mutableListOf()
): Serializable {

    companion object {
        /**
         * A fixed serialVersionUID keeps Java-serialized instances readable as long as the class
         * shape stays compatible.
         */
        private const val serialVersionUID = 38512842938575L
        private const val TAG = "TmxAlertMessageResponseObject"

        /**
         * Creates TmxAlertMessageResponseObject by given JSON response,
         * or an empty one if the JSON is malformed
         */
        fun fromJson(response: String?): TmxAlertMessageResponseObject? {
            // A new Gson is built on every call, so calls share no state.
            val gsonBuilder = GsonBuilder().create()
            return try {
                gsonBuilder.fromJson(response, TmxAlertMessageResponseObject::class.java)
            } catch (e: JsonSyntaxException) {
                Log.e(TAG, "fromJson: ${e.message}")
                // The fallback has null title, body and meta and an empty actions list.
                TmxAlertMessageResponseObject()
            }
        }
    }

    /**
     * JSON "title" and "type" map to actionTitle and actionType.
     */
    data class Action(
        @SerializedName("title")
        var actionTitle: String? = null,

        @SerializedName("type")
        var actionType: String? = null
    ): Serializable {
        companion object {
            private const val serialVersionUID = 613932842904931L
        }
    }

    data class Meta(
        @SerializedName("trigger_point")
        var triggerPoint: String? = null
    ): Serializable {
        companion object {
            private const val serialVersionUID = 613932842984381L
        }
    }

}
