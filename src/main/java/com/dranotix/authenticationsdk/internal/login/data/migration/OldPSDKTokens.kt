/*
 * Carries the nine values read from the former SDK's preferences file, three per token family: an
 * access token, a refresh token and an expiration. Every field is nullable, so a value the file
 * lacks stays null.
 */
package com.dranotix.authenticationsdk.internal.login.data.migration

/**
 * Tokens stored by the former Presence SDK, imported once into the AuthRepository
 * (TMAuthentication.getAuthToken). Expirations are epoch seconds, as the repository keeps them.
 */
data class OldPSDKTokens(
    val mfxAccessToken: String?,
    val mfxRefreshAccessToken: String?,
    val mfxAccessTokenExpiration: Long?,
    val hostAccessToken: String?,
    val hostRefreshAccessToken: String?,
    val hostAccessTokenExpiration: Long?,
    val archticsAccessToken: String?,
    val archticsRefreshToken: String?,
    val archticsAccessTokenExpiration: Long?
) {
    /**
     * These constants are the file name and keys read by AuthRepositoryImpl.getOldPSDKTokens; the
     * expiration keys are read with getLong, and that file is emptied by clearAll.
     */
    companion object {
        const val PREFERENCES_FILE = "PresenceSDKTokens"
        const val MFX_ACCESS_TOKEN = "mfx_access_token"
        const val MFX_REFRESH_TOKEN = "mfx_refresh_token"
        const val MFX_EXPIRATION = "mfx_access_token_expiration"
        const val HOST_ACCESS_TOKEN = "host_access_token"
        const val HOST_REFRESH_TOKEN = "host_refresh_token"
        const val HOST_EXPIRATION = "host_access_token_expiration"
        const val ARCHTICS_ACCESS_TOKEN = "archtics_access_token"
        const val ARCHTICS_REFRESH_TOKEN = "archtics_refresh_token"
        const val ARCHTICS_EXPIRATION = "archtics_access_token_expiration"
    }
}
