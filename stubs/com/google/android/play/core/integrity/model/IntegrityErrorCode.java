// Stand-in for com.google.android.play.core.integrity.model.IntegrityErrorCode (Play Integrity
// API, com.google.android.play:integrity, which no registry here serves): the error codes of a
// token request.
package com.google.android.play.core.integrity.model;

public final class IntegrityErrorCode {
    public static final int API_NOT_AVAILABLE = -1;
    public static final int NONCE_TOO_SHORT = -10;
    public static final int NONCE_TOO_LONG = -11;
    public static final int NONCE_IS_NOT_BASE64 = -13;

    private IntegrityErrorCode() {
    }
}
