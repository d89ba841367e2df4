package com.belravel.common.android.util;

import android.net.Uri;

import java.net.URL;

/** Small helpers for links. */
public class NetworkUtilities {

    /** The decoded value of the query parameter name in url, or null when url has none. */
    public static String getQueryParameterValue(String url, String name) {
        if (url == null || name == null) {
            return null;
        }
        try {
            return Uri.parse(url).getQueryParameter(name);
        } catch (UnsupportedOperationException e) {
            // Opaque links (mailto:...) have no query to read.
            return null;
        }
    }

    /** The same for a parsed link; null when url is null. */
    public static String getQueryParameterValue(URL url, String name) {
        return url == null ? null : getQueryParameterValue(url.toString(), name);
    }
}
