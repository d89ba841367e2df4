// Stand-in for com.google.android.play.core.integrity.IntegrityServiceException (Play Integrity
// API): why a token request failed.
package com.google.android.play.core.integrity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class IntegrityServiceException extends ApiException {
    private final int errorCode;

    IntegrityServiceException(int errorCode, String message) {
        super(new Status(errorCode, "Integrity API error (" + errorCode + "): " + message));
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
