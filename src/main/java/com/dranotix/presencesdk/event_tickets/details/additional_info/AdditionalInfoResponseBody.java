package com.dranotix.presencesdk.event_tickets.details.additional_info;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody;
import com.dranotix.tickets.util.Log;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Gson model for one entry of the additional info answer
 * (events/securetickets/{eventId}/info.json): a ticket's id and its extra seat attributes, in the
 * shape the tickets answer uses for a ticket's seat_attributes.
 */
class AdditionalInfoResponseBody {
    private static final String TAG = AdditionalInfoResponseBody.class.getSimpleName();

    @SerializedName("ticket_id")
    String mTicketId;

    @SerializedName("seat_attributes")
    List<TmxEventTicketsResponseBody.SeatAttributes> mSeatAttributes;

    /**
     * Parses the JSON array of entries. Returns null when parsing fails; the error is logged with
     * the raw JSON.
     */
    static List<AdditionalInfoResponseBody> fromJson(String json) {
        final Type type = new TypeToken<List<AdditionalInfoResponseBody>>() {}.getType();
        try {
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            Log.e(TAG, "Error parsing JSON AdditionalInfoResponseBody:" + json + " => " + e.getMessage());
            return null;
        }
    }
}
