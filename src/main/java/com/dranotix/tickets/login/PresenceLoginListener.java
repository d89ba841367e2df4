/*
 * Callback contract for login, logout, token refresh and member-update events, each tagged with
 * the backend it concerns, except onCacheCleared and onLogoutAllSuccessful, which carry no
 * backend.
 */
package com.dranotix.tickets.login;

public interface PresenceLoginListener {
    void onLoginSuccessful(final TMLoginApi.BackendName backendName, final String accessToken);

    void onLoginFailed(final TMLoginApi.BackendName backendName, final String errorMessage);

    void onLoginCancelled(final TMLoginApi.BackendName backendName);

    /**
     * Reports which login method was used: conventional, automatic or fingerprint.
     */
    void onLoginMethodUsed(final TMLoginApi.BackendName backendName, final TMLoginApi.LoginMethod method);

    void onLoginForgotPasswordClicked(final TMLoginApi.BackendName backendName);

    void onCacheCleared();

    void onMemberUpdated(TMLoginApi.BackendName backendName, UserInfoManager.MemberInfo member);

    void onLogoutSuccessful(final TMLoginApi.BackendName backendName);

    void onLogoutAllSuccessful();

    void onLogoutFailed(TMLoginApi.BackendName backendName, String errorMessage);

    /**
     * This is called after a token is refreshed.
     */
    void onTokenRefreshed(final TMLoginApi.BackendName backendName, final String accessToken);

    /**
     * This is called after a token refresh fails.
     */
    void onRefreshTokenFailed(final TMLoginApi.BackendName backendName);

    void onLoginWindowDidDisplay(final TMLoginApi.BackendName backendName);

    /**
     * One constant per callback of this interface, thirteen in all, so a callback can be named as
     * a value.
     */
    enum Method {
        LOGIN_SUCCESSFUL, LOGIN_FAILED, LOGIN_CANCELLED,
        LOGIN_METHOD_USED, FORGOT_PASSWORD_CLICKED, CACHE_CLEARED,
        MEMBER_UPDATED, LOGOUT_SUCCESSFUL, LOGOUT_ALL_SUCCESSFUL,
        TOKEN_REFRESHED, REFRESH_TOKEN_FAILED, LOGIN_WINDOW_DID_DISPLAY,
        LOGOUT_FAILED
    }
}
