/*
 * Receives a request's outcome: either the response body, or an error together with any body.
 */
package com.valdano.android.aspen.utils;

public interface NetworkClientCallback {
    void onSuccess(String response);
    void onFailure(Throwable error, String body);
}
