/*
 * Fetches extra ticket details for one event. fetch builds a GET URL from the event id and ticket
 * ids, adds an Archtics access token header, and queues the request on the shared request queue.
 * The reply string is parsed into AdditionalInfoResponseBody objects and handed to the consumer
 * given at construction. The consumer is called only when both the string and the parsed list are
 * non-empty.
 */
package com.dranotix.presencesdk.event_tickets.details.additional_info;

import android.content.Context;

import androidx.core.util.Consumer;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.dranotix.tickets.TmxGlobalConstants;
import com.dranotix.tickets.login.TMLoginApi;
import com.dranotix.tickets.login.TokenManager;
import com.dranotix.tickets.network.TmxNetworkRequest;
import com.dranotix.tickets.network.TmxNetworkRequestListener;
import com.dranotix.tickets.network.TmxNetworkRequestQueue;
import com.dranotix.tickets.network.TmxNetworkResponseErrorListener;
import com.dranotix.tickets.network.TmxNetworkResponseListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is used to fetch additional info details from the server
 */

class AdditionalInfoFetcher {
    private Context mContext;
    private String mEventId;
    private List<String> mTicketIds;
    private Consumer<List<AdditionalInfoResponseBody>> mConsumer;

    AdditionalInfoFetcher(Context context,
                          String eventId,
                          List<String> ticketIds,
                          Consumer<List<AdditionalInfoResponseBody>> consumer) {
        mContext = context;
        mEventId = eventId;
        mTicketIds = ticketIds;
        mConsumer = consumer;
    }

    /**
     * One listener backs both the response and error wrappers built in fetch; a reply that parses
     * to null or an empty list leads to no consumer call.
     */
    private TmxNetworkRequestListener mListener = new TmxNetworkRequestListener() {
        @Override
        public void onResponse(String response) {
            if (response != null && !response.isEmpty()) {
                List<AdditionalInfoResponseBody> responseBogyList =
                        AdditionalInfoResponseBody.fromJson(response);
                if (responseBogyList != null && responseBogyList.size() != 0) {
                    mConsumer.accept(responseBogyList);
                }
            }
        }

        @Override
        public void onError(int errorCode, String message) {

        }
    };

    void fetch() {
        String url = buildUrl(mEventId, mTicketIds);
        // buildUrl returns an empty string when the event id or ticket list is null or empty, and
        // in that case no request is queued.
        if (url.isEmpty()) {
            return;
        }
        TmxNetworkRequest tmxNetworkRequest = new TmxNetworkRequest(mContext,
                Request.Method.GET,
                url,
                "",
                new TmxNetworkResponseListener(mListener),
                new TmxNetworkResponseErrorListener(mListener)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Keeps any base headers and adds the token to them; the token is read whenever
                // Volley asks for headers, not when the fetcher is built.
                Map<String, String> params = super.getHeaders();
                if (params == null) {
                    params = new HashMap<>();
                }
                params.put("Access-Token-Archtics",
                        TokenManager.getInstance(mContext).getAccessToken(TMLoginApi.BackendName.ARCHTICS));
                return params;
            }
        };
        tmxNetworkRequest.enableArchticsRequest(true);
        TmxNetworkRequestQueue.getInstance(mContext).addNewRequest(tmxNetworkRequest);
    }

    /**
     * Ticket ids are inserted as given, without URL encoding.
     */
    String buildUrl(String eventId, List<String> ticketIds) {
        if (ticketIds == null || ticketIds.size() == 0 || eventId == null || eventId.isEmpty()) {
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder();
        // Joins the ids with commas and appends the last one after the loop so no trailing comma
        // appears; ["a","b"] gives "a,b".
        for (int i = 0; i < ticketIds.size() - 1; i++) {
            stringBuilder.append(ticketIds.get(i));
            stringBuilder.append(",");
        }
        stringBuilder.append(ticketIds.get(ticketIds.size() - 1));

        // The doubled percent signs come out of format as %5B%5D, the encoded form of "[]"; event
        // "E1" with ids a and b gives .../events/securetickets/E1/info.json?ticketIds%5B%5D=a,b.
        return String.format("%s/events/securetickets/%s/info.json?ticketIds%%5B%%5D=%s",
                TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG,
                eventId,
                stringBuilder.toString());
    }
}
