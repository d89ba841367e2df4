/*
 * Gson model of an error response that holds the list under "alert_messages". fromJson parses a
 * string into it; if parsing throws, it logs the input and the exception message and returns null.
 */
package com.dranotix.tickets.event_tickets;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.dranotix.tickets.common.TmxAlertMessageResponseObject;
import com.dranotix.tickets.util.Log;

import java.util.List;

public class TmxEventTicketErrorResponseBody {
    public static final String TAG = TmxEventTicketErrorResponseBody.class.getSimpleName();

    @SerializedName("alert_messages")
    List<TmxAlertMessageResponseObject> alertMessages;

    /**
     * Null when the JSON has no "alert_messages" key, since Gson leaves the field unset.
     */
    public List<TmxAlertMessageResponseObject> getAlertMessages() {
        return alertMessages;
    }

    /**
     * Callers must handle null, which comes back on a parse error. Gson also returns null for null
     * or empty input.
     */
    public static TmxEventTicketErrorResponseBody fromJson(String json) {
        TmxEventTicketErrorResponseBody rv = null;
        final Gson gson = new GsonBuilder().create();


        try {
            rv = gson.fromJson(json, TmxEventTicketErrorResponseBody.class);
        } catch (Exception e) {
            Log.e(TAG, "Error parsing JSON TmxEventTicketErrorResponseBody:" +
                    json + " => " + e.getMessage());
        }

        return rv;
    }
}
