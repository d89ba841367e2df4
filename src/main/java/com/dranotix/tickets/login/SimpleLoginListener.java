/*
 * Base listener that implements every PresenceLoginListener callback as a single debug log line,
 * so a subclass overrides only the events it cares about and inherits logging for the rest.
 */
package com.dranotix.tickets.login;

import com.dranotix.tickets.util.Log;

/**
 * Declared abstract although every method has a body, so it can only be instantiated through a
 * subclass.
 */
public abstract class SimpleLoginListener implements PresenceLoginListener {
    private static final String TAG = SimpleLoginListener.class.getSimpleName();

    @Override
    public void onLoginSuccessful(TMLoginApi.BackendName backendName, String accessToken) {
        // The access token is not written to the log; only the backend name is.
        Log.d(TAG, "onLoginSuccessful() called with: backendName = [" + backendName + "]");
    }

    @Override
    public void onLoginFailed(TMLoginApi.BackendName backendName, String errorMessage) {
        Log.d(TAG, "onLoginFailed() called with: backendName = [" + backendName
                + "], errorMessage = [" + errorMessage + "]");
    }

    @Override
    public void onLoginCancelled(TMLoginApi.BackendName backendName) {
        Log.d(TAG, "onLoginCancelled() called with: backendName = [" + backendName + "]");
    }

    @Override
    public void onLoginMethodUsed(TMLoginApi.BackendName backendName, TMLoginApi.LoginMethod method) {
        Log.d(TAG, "onLoginMethodUsed() called with: backendName = [" + backendName
                + "], method = [" + method + "]");
    }

    @Override
    public void onLoginForgotPasswordClicked(TMLoginApi.BackendName backendName) {
        Log.d(TAG, "onLoginForgotPasswordClicked() called with: backendName = ["
                + backendName + "]");
    }

    @Override
    public void onCacheCleared() {
        Log.d(TAG, "onCacheCleared() called");
    }

    @Override
    public void onMemberUpdated(TMLoginApi.BackendName backendName, UserInfoManager.MemberInfo member) {
        // The member is logged through its string conversion, so what appears depends on
        // MemberInfo's toString.
        Log.d(TAG, "onMemberUpdated() called with: backendName = [" + backendName
                + "], member = [" + member + "]");
    }

    @Override
    public void onLogoutSuccessful(TMLoginApi.BackendName backendName) {
        Log.d(TAG, "onLogoutSuccessful() called with: backendName = ["
                + backendName + "]");
    }

    @Override
    public void onLogoutAllSuccessful() {
        Log.d(TAG, "onLogoutAllSuccessful() called");
    }

    @Override
    public void onLogoutFailed(TMLoginApi.BackendName backendName, String errorMessage) {
        // Only the backend is logged here; unlike onLoginFailed, the error message is left out of
        // the line.
        Log.d(TAG, "onLogoutFailed() called with: backendName = [" + backendName + "]");
    }

    @Override
    public void onTokenRefreshed(TMLoginApi.BackendName backendName, String accessToken) {
        // As with login success, the refreshed access token is kept out of the log.
        Log.d(TAG, "onTokenRefreshed() called with: backendName = ["
                + backendName + "]");
    }

    @Override
    public void onRefreshTokenFailed(TMLoginApi.BackendName backendName) {
        Log.d(TAG, "onRefreshTokenFailed() called with: backendName = [" + backendName + "]");
    }

    @Override
    public void onLoginWindowDidDisplay(TMLoginApi.BackendName backendName) {
        Log.d(TAG, "onLoginWindowDidDisplay() called with: backendName = [" + backendName + "]");
    }
}
