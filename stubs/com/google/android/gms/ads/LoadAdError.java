// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads SDK): why an ad
// request did not load.
package com.google.android.gms.ads;

/**
 * Unlike the SDK's error, this one carries no cause and no response info, only code, message and
 * domain.
 */
public final class LoadAdError {
    public static final String UNDEFINED_DOMAIN = "com.google.android.gms.ads";

    private final int code;
    private final String message;
    private final String domain;

    public LoadAdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }

    @Override
    public String toString() {
        return "LoadAdError{code=" + code + ", message=" + message + ", domain=" + domain + "}";
    }
}
