/*
 * Holds one login token set that Moshi can serialize. Factories build it from SportXR, federated
 * and external exchange responses, and toTMAuthToken converts it back for the external API. Values
 * a source does not supply keep their defaults: null refresh, id and hmac ids, doNotSell false,
 * and not external. The external factory can yield zero to two tokens, each tagged with its
 * AuthSource.
 */
package com.dranotix.authenticationsdk

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dranotix.authenticationsdk.internal.external.TMAuthToken
import com.dranotix.authenticationsdk.internal.external.data.remote.response.ExternalExchangeResponse

/**
 * Moshi generates the adapter, and the Json names pin the stored keys, so renaming a property does
 * not change the stored format.
 */
@JsonClass(generateAdapter = true)
class AuthToken(
    @Json(name = "accessToken") val accessToken: String,
    @Json(name = "refreshToken") val refreshToken: String? = null,
    @Json(name = "idToken") val idToken: String? = null,
    @Json(name = "hmacUserId") val hmacUserId: String? = null,
    @Json(name = "doNotSell") val doNotSell: Boolean = false,
    @Json(name = "expiresAt") val expiresAt: Long,
    @Json(name = "isExternalToken") val isExternalToken: Boolean = false
) {

    companion object {
        /**
         * Copies the access, refresh and id tokens and the expiry; hmacUserId, doNotSell and
         * isExternalToken keep their defaults.
         */
        internal fun fromSportXRToken(sportXRToken: SportXRToken): AuthToken {
            return AuthToken(
                accessToken = sportXRToken.accessToken,
                refreshToken = sportXRToken.refreshToken,
                idToken = sportXRToken.idToken,
                expiresAt = sportXRToken.expiresAt
            )
        }

        /**
         * Unlike the other factories, idToken is set to an empty string instead of the null
         * default.
         */
        internal fun fromFederatedToken(federatedLoginResponse: FederatedLoginResponse): AuthToken {
            return AuthToken(
                accessToken = federatedLoginResponse.accessToken,
                refreshToken = federatedLoginResponse.refreshToken,
                idToken = "",
                expiresAt = federatedLoginResponse.expiresAt
            )
        }

        /**
         * Adds an Archtics token first, then a host token, each only when its access token is
         * non-empty; a response with only a host token yields one HOST pair, and one with neither
         * yields an empty list.
         */
        internal fun fromExternalAuthToken(
            externalExchangeResponse: ExternalExchangeResponse,
            isExternalToken: Boolean
        ): List<Pair<AuthSource, AuthToken>> {
            val tokens = mutableListOf<Pair<AuthSource, AuthToken>>()

            if (!externalExchangeResponse.archtics.accessToken.isNullOrEmpty()) {
                tokens.add(
                    Pair(
                        AuthSource.ARCHTICS, AuthToken(
                            accessToken = externalExchangeResponse.archtics.accessToken,
                            idToken = externalExchangeResponse.archtics.idToken,
                            expiresAt = externalExchangeResponse.archtics.expiresAt,
                            isExternalToken = isExternalToken
                        )
                    )
                )
            }

            // The host entry gets no idToken, and neither entry gets a refresh token, so those
            // stay null.
            if (!externalExchangeResponse.host.accessToken.isNullOrEmpty()) {
                tokens.add(
                    Pair(
                        AuthSource.HOST, AuthToken(
                            accessToken = externalExchangeResponse.host.accessToken,
                            expiresAt = externalExchangeResponse.host.expiresAt,
                            isExternalToken = isExternalToken
                        )
                    )
                )
            }

            // Returns a read-only list, so callers cannot add to the working list.
            return tokens.toList()
        }
    }

    /**
     * Keeps only the access and id tokens, hmacUserId and doNotSell; the refresh token, expiry and
     * external flag are dropped.
     */
    internal fun toTMAuthToken(): TMAuthToken {
        return TMAuthToken(
            accessToken = accessToken,
            idToken = idToken,
            hmacUserId = hmacUserId,
            doNotSell = doNotSell
        )
    }
}
