/*
 * Holds an HTTP request description read from JSON by field name through Gson. It turns that
 * description into what ConnectionFactory needs: a RequestMethod, a header map with its ticket
 * placeholder resolved at call time, query parameters and the body as bytes. Ticket values come
 * from several manager singletons and are read again on each getHeaders call.
 */
package com.belravel.nba.mobile.util;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.personalizedjersey.PersonalizedJerseyManager;
import com.belravel.nba.mobile.picks.PicksManager;
import com.belravel.nba.mobile.rewards.LoyaltyManager;
import com.belravel.nba.mobile.survey.SurveyManager;

import java.util.HashMap;
import java.util.Map;

public class RequestTemplate {

    @SerializedName("method")
    @Expose
    public String method;
    @SerializedName("url")
    @Expose
    public String url;
    @SerializedName("headers")
    @Expose
    public Map<String, String> headers = new HashMap<>();
    @SerializedName("queryParameters")
    @Expose
    public Map<String, String> queryParameters = new HashMap<>();
    @SerializedName("data")
    @Expose
    public String data;


    public ConnectionFactory.RequestMethod getMethod() {

        // Uppercasing makes the match case-insensitive, so "get" gives GET. Any other verb, such
        // as "PATCH", becomes POST, and a null method throws.
        switch (method.toUpperCase()) {
            case "GET":
                return ConnectionFactory.RequestMethod.GET;
            case "POST":
                return ConnectionFactory.RequestMethod.POST;
            case "DELETE":
                return ConnectionFactory.RequestMethod.DELETE;
            case "PUT":
                return ConnectionFactory.RequestMethod.PUT;
            default:
                return ConnectionFactory.RequestMethod.POST;
        }

    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getHeaders() {

        // Without a ticket header the stored map itself is returned, so caller changes to it alter
        // this template; after setHeaders(null) this returns null.
        if (headers == null || headers.isEmpty() || !headers.containsKey("X-BelraVel-Ticket")) {
            return headers;
        }

        // The ticket header value is a placeholder naming which manager supplies the real ticket;
        // it is replaced in a copy of the stored map, so the placeholder is kept and every call
        // resolves it again.
        Map<String, String> resolved = new HashMap<>(headers);
        // A null ticket value makes this switch throw. "{{SSO_TICKET}}" and any value matching no
        // case, including a real ticket string, are replaced by the account ticket.
        switch (headers.get("X-BelraVel-Ticket")) {
            case "{{MEDIA_TICKET}}": {
                resolved.put("X-BelraVel-Ticket", SurveyManager.getInstance().getSurveyTicket());
                break;
            }

            case "{{LOYALTY_TICKET}}": {
                resolved.put("X-BelraVel-Ticket", LoyaltyManager.getLoyaltyCachedAccessTicket());
                break;
            }

            case "{{AR_TICKET}}": {
                resolved.put("X-BelraVel-Ticket", PersonalizedJerseyManager.getInstance().getTicket());
                break;
            }
            case "{{PICKS_TICKET}}": {
                resolved.put("X-BelraVel-Ticket", PicksManager.getInstance().getTicket());
                break;
            }
            case "{{SSO_TICKET}}":
            default: {
                resolved.put("X-BelraVel-Ticket", BelravelAccountManager.getCachedAccessTicket());
                break;
            }

        }
        return resolved;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public Map<String, String> getQueryParameters() {
        return queryParameters;
    }

    public void setQueryParameters(Map<String, String> queryParameters) {
        this.queryParameters = queryParameters;
    }

    public void setData(String data) {
        this.data = data;
    }

    public byte[] getData() {
        // Encodes with the platform default charset; a null body gives null rather than an empty
        // array.
        return data == null ? null : data.getBytes();
    }

}
