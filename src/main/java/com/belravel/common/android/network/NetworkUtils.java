package com.belravel.common.android.network;

/**
 * Error texts for requests whose host gave none of its own.
 */
public class NetworkUtils {

    public static String getFallbackErrorTitle() {
        return "Connection Error";
    }

    /**
     * A message for the status: no answer (0, 800), a timeout (100), a bad address (negative),
     * a server fault (5xx) or a refused request (4xx).
     */
    public static String getFallbackErrorMessage(int code) {
        if (code == 100) {
            return "The server took too long to respond. Please try again.";
        }
        if (code < 0) {
            return "The request could not be made.";
        }
        if (code >= 500 && code < 600) {
            return "The server is unavailable right now. Please try again later.";
        }
        if (code >= 400 && code < 500) {
            return "The requested content could not be loaded.";
        }
        return "Unable to connect. Please check your network connection and try again.";
    }
}
