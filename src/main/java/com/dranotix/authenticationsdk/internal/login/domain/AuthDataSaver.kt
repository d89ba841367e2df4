/*
 * Persists an AuthToken for one AuthSource under the injected API key, writing one repository
 * entry per supported AuthType. save walks every AuthType, picks the matching token field or a
 * default, and turns the expiry into an epoch-second deadline through computeTokenExpirationTime
 * before calling saveAuthData.
 */
package com.dranotix.authenticationsdk.internal.login.domain

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.internal.di.Qualifiers
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import javax.inject.Inject

class AuthDataSaver @Inject constructor(
    private val authRepository: AuthRepository,
    @Qualifiers.ApiKey
    private val consumerKey: String,
) {
    fun save(
        source: AuthSource,
        authToken: AuthToken?,
    ) {
        // A null authToken still writes every entry, with empty strings, false for DO_NOT_SELL and
        // an expiry computed from -1, so the source's previous values are overwritten.
        for (type in AuthRepository.AuthType.values()){
            // Any AuthType not listed here falls to else -> continue and is not written.
            val typeValue = when (type) {
                AuthRepository.AuthType.ACCESS_TOKEN ->
                    AuthTypeValue(type, authToken?.accessToken ?: "")
                AuthRepository.AuthType.REFRESH_TOKEN ->
                    AuthTypeValue(type, authToken?.refreshToken ?: "")
                AuthRepository.AuthType.ACCESS_TOKEN_EXPIRATION -> {
                    val tokenExpirationTime = authToken?.expiresAt ?: -1L
                    AuthTypeValue(type, computeTokenExpirationTime(tokenDuration = tokenExpirationTime, isExternalToken = authToken?.isExternalToken))
                }
                AuthRepository.AuthType.ID_TOKEN ->
                    AuthTypeValue(type, authToken?.idToken ?: "")
                AuthRepository.AuthType.HMAC_ID ->
                    AuthTypeValue(type, authToken?.hmacUserId ?: "")
                AuthRepository.AuthType.DO_NOT_SELL ->
                    AuthTypeValue(type, authToken?.doNotSell ?: false)
                else -> continue
            }
            authRepository.saveAuthData(consumerKey, source, typeValue.authType, typeValue.value)
        }
    }

    /**
     * Pairs an AuthType with its value, which is a String, a Long for the expiry or a Boolean for
     * DO_NOT_SELL.
     */
    private class AuthTypeValue(
        val authType: AuthRepository.AuthType,
        val value: Any,
    )

    /**
     * Returns an epoch-second timestamp computed with a UTC offset; now is a parameter so a fixed
     * time can be supplied.
     */
    internal fun computeTokenExpirationTime(
        now: LocalDateTime = LocalDateTime.now(),
        tokenDuration: Long,
        isExternalToken: Boolean?
    ): Long {
        // Treat the token as expired early: 5 minutes for long-lived tokens, 1 minute otherwise
        val offset = if (tokenDuration >= 15 * 60L) 300 else 60
        /**
         * An external token's value is read as an absolute expiry in epoch milliseconds, converted
         * to a local date-time in the system zone and moved earlier by the offset; any such value
         * of 900 or more selects the 300-second offset.
         */
        return if (isExternalToken == true) {
            LocalDateTime.ofInstant(
                Instant.ofEpochMilli(tokenDuration),
                ZoneOffset.systemDefault()
            )
                .minusSeconds(offset.toLong())
                .toEpochSecond(ZoneOffset.UTC)
        } else {
            // Here the value is a duration in seconds: 3600 gives offset 300 and a deadline 3300 s
            // from now, 600 gives 540 s, and 30 or the null-token -1 fall below the floor and give
            // 60 s.
            now.plusSeconds((tokenDuration - offset).coerceAtLeast(60L))
                .toEpochSecond(ZoneOffset.UTC)
        }
    }
}
