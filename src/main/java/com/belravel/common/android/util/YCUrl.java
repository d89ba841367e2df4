package com.belravel.common.android.util;

import android.net.Uri;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A parsed app link such as {@code yc://feature/NEWS?title=News&path=/news}: scheme, host
 * ("feature"), path segments and decoded query parameters. Web links parse too; only links with
 * the yc scheme are YC links. Serializable, so it can travel in an Intent or a Bundle.
 */
public class YCUrl implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String YC_SCHEME = "yc";
    public static final String FEATURE_HOST = "feature";

    private final String url;
    private String scheme = "";
    private String host = "";
    private String path = "";
    private String query = "";
    private final Map<String, String> parameters = new LinkedHashMap<>();

    public YCUrl(String url) {
        this.url = url == null ? "" : url.trim();
        parse();
    }

    private void parse() {
        String rest = url;
        int hash = rest.indexOf('#');
        if (hash >= 0) {
            rest = rest.substring(0, hash);
        }
        int q = rest.indexOf('?');
        if (q >= 0) {
            query = rest.substring(q + 1);
            rest = rest.substring(0, q);
        }
        int schemeEnd = rest.indexOf("://");
        if (schemeEnd >= 0) {
            scheme = rest.substring(0, schemeEnd);
            rest = rest.substring(schemeEnd + 3);
            int slash = rest.indexOf('/');
            if (slash >= 0) {
                host = rest.substring(0, slash);
                path = rest.substring(slash);
            } else {
                host = rest;
            }
        } else {
            path = rest;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = Uri.decode(eq >= 0 ? pair.substring(0, eq) : pair);
            String value = eq >= 0 ? Uri.decode(pair.substring(eq + 1)) : "";
            if (!parameters.containsKey(key)) {
                parameters.put(key, value);
            }
        }
    }

    public String getScheme() {
        return scheme;
    }

    public String getHost() {
        return host;
    }

    /** True for links with the yc scheme. */
    public boolean isYCLink() {
        return YC_SCHEME.equalsIgnoreCase(scheme);
    }

    /** The first segment of the path: the feature name of a yc://feature/NAME link. */
    public String getFirstPathSegment() {
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                return Uri.decode(segment);
            }
        }
        return "";
    }

    /** True when this is a yc://feature link to the named feature. */
    public boolean isBelraVelFeature(String feature) {
        return isYCLink() && FEATURE_HOST.equalsIgnoreCase(host) && getFirstPathSegment().equalsIgnoreCase(feature);
    }

    /** True when this is a yc://feature link to one of the Ticketmaster features (TM_..., TICKETMASTER_...). */
    public boolean isLinkTicketmasterFeature() {
        if (!isYCLink() || !FEATURE_HOST.equalsIgnoreCase(host)) {
            return false;
        }
        String feature = getFirstPathSegment().toUpperCase(Locale.US);
        return feature.startsWith("TM_") || feature.startsWith("TICKETMASTER");
    }

    /**
     * The decoded value of the query parameter key (matched exactly, else ignoring case), or ""
     * when the link has no such parameter.
     */
    public String getQueryParameter(String key) {
        String value = parameters.get(key);
        if (value == null) {
            for (Map.Entry<String, String> entry : parameters.entrySet()) {
                if (entry.getKey().equalsIgnoreCase(key)) {
                    return entry.getValue();
                }
            }
            return "";
        }
        return value;
    }

    public Map<String, String> getQueryParameters() {
        return parameters;
    }

    /** The raw query string (after '?', without it), or "". */
    public String getRequestQueryString() {
        return query;
    }

    public String toStringUrl() {
        return url;
    }

    @Override
    public String toString() {
        return url;
    }
}
