// Stand-in for com.google.android.play.core.integrity.IntegrityManagerFactory (Play Integrity
// API). There is no Play Store or Google server here, so integrity can't be verified: after the
// nonce is checked as the API checks it, every request fails with API_NOT_AVAILABLE.
package com.google.android.play.core.integrity;

import android.content.Context;
import android.util.Base64;

import com.google.android.play.core.integrity.model.IntegrityErrorCode;

import com.google.android.gms.tasks.Tasks;

public final class IntegrityManagerFactory {
    private static final int MIN_NONCE_LENGTH = 16;
    private static final int MAX_NONCE_LENGTH = 500;

    private IntegrityManagerFactory() {
    }

    public static IntegrityManager create(Context context) {
        return request -> Tasks.forException(check(request));
    }

    private static IntegrityServiceException check(IntegrityTokenRequest request) {
        String nonce = request.nonce();
        if (nonce == null || nonce.length() < MIN_NONCE_LENGTH) {
            return new IntegrityServiceException(IntegrityErrorCode.NONCE_TOO_SHORT,
                    "Nonce is shorter than " + MIN_NONCE_LENGTH + " characters.");
        }
        if (nonce.length() > MAX_NONCE_LENGTH) {
            return new IntegrityServiceException(IntegrityErrorCode.NONCE_TOO_LONG,
                    "Nonce is longer than " + MAX_NONCE_LENGTH + " characters.");
        }
        try {
            Base64.decode(nonce, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (IllegalArgumentException e) {
            return new IntegrityServiceException(IntegrityErrorCode.NONCE_IS_NOT_BASE64,
                    "Nonce is not base64 web-safe no-wrap.");
        }
        return new IntegrityServiceException(IntegrityErrorCode.API_NOT_AVAILABLE,
                "Integrity API is not available: integrity can't be verified on this device.");
    }
}
