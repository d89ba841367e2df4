// Stand-in for com.google.ads.interactivemedia.v3.api.AdError (Google IMA SDK).
package com.google.ads.interactivemedia.v3.api;

public class AdError extends Exception {
    public AdError(String message) {
        super(message);
    }
}
