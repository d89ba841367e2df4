/*
 * Parses a certificate response, a JSON object with "id" and "value" keys, into an id and a
 * certificate string using Gson.
 */
package com.dranotix.tickets.resale;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

class TmxGetCertificateResponseBody {
    @SerializedName("id")
    private String mId;

    @SerializedName("value")
    private String mCertificate;

    public static final TmxGetCertificateResponseBody fromJson(String jsonResponse) {
        return new GsonBuilder().create().fromJson(jsonResponse, TmxGetCertificateResponseBody.class);
    }

    String getId() {
        return mId;
    }

    String getCertificate() {
        return mCertificate;
    }
}
