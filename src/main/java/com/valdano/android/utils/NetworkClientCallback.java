/*
 * Receives one request's outcome: the body on success, or the error and any body on failure.
 */
package com.valdano.android.utils;

public interface NetworkClientCallback {
    void onSuccess(String body);
    void onFailure(Throwable throwable, String body);
}
