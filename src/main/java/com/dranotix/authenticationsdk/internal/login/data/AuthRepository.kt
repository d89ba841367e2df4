/*
 * Stores login tokens and related values in a private SharedPreferences file whose name the caller
 * gives, one entry per apiKey, source and type. It also reads the values a former SDK left in its
 * own preferences file. saveAuthData picks the preference type from the runtime value. getAuthData
 * hands every value back as a string, and getTokenExpirationDate parses the stored expiration from
 * it. The device-verified MFA token is kept per apiKey only, apart from the per-source keys, and
 * clearAll empties both files.
 */
package com.dranotix.authenticationsdk.internal.login.data

import android.content.Context
import android.content.SharedPreferences
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.internal.login.data.migration.OldPSDKTokens
import java.time.LocalDateTime
import java.time.ZoneOffset
import javax.inject.Inject

/**
 * Token store of the SDK. Every value is kept per apiKey, source and type; the expiration is kept
 * as epoch seconds read as UTC (see AuthDataSaver.computeTokenExpirationTime).
 */
interface AuthRepository {

    /**
     * Each constant's name becomes the last part of a storage key through key(), so renaming a
     * constant leaves values already saved under the old name unreachable.
     */
    enum class AuthType {
        ACCESS_TOKEN,
        REFRESH_TOKEN,
        ACCESS_TOKEN_EXPIRATION,
        ID_TOKEN,
        HMAC_ID,
        DO_NOT_SELL
    }

    fun saveAuthData(apikey: String, authSource: AuthSource, type: AuthType, value: Any)

    fun getAuthData(apikey: String, authSource: AuthSource, type: AuthType): String?

    fun clearAuthData(apikey: String, authSource: AuthSource, type: AuthType)

    fun clearAll()

    fun getTokenExpirationDate(apiKey: String, source: AuthSource): LocalDateTime?

    fun saveDeviceVerifiedMFAToken(apiKey: String, token: String?)

    fun getDeviceVerifiedMFAToken(apiKey: String): String?

    fun getOldPSDKTokens(): OldPSDKTokens

    class AuthRepositoryImpl @Inject constructor(
        applicationContext: Context,
        sharedPrefFileName: String
    ) : AuthRepository {

        /**
         * Holds every value written through this interface, under the keys built by key() and the
         * MFA token key.
         */
        private val preferences: SharedPreferences =
            applicationContext.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE)
        /**
         * Only read by getOldPSDKTokens and emptied by clearAll; nothing here writes to it.
         */
        private val oldPreferences: SharedPreferences =
            applicationContext.getSharedPreferences(OldPSDKTokens.PREFERENCES_FILE, Context.MODE_PRIVATE)

        /**
         * Joins the three parts with underscores: apiKey "abc", a source whose enum name is S and
         * ACCESS_TOKEN give "abc_S_ACCESS_TOKEN".
         */
        private fun key(apiKey: String, source: AuthSource, authType: AuthType) =
            "${apiKey}_${source.name}_${authType.name}"

        /**
         * The inner apply is Kotlin's scope function on the editor; the trailing apply() commits
         * the edit asynchronously.
         */
        override fun saveAuthData(apikey: String, authSource: AuthSource, type: AuthType, value: Any) {
            val key = key(apikey, authSource, type)
            preferences.edit().apply {
                // An Int is widened to Long, so both numeric kinds are read back the same way; any
                // value that is not a Long, Int or Boolean is stored by its toString.
                when (value) {
                    is Long -> putLong(key, value)
                    is Int -> putLong(key, value.toLong())
                    is Boolean -> putBoolean(key, value)
                    else -> putString(key, value.toString())
                }
            }.apply()
        }

        /**
         * Every stored value is handed back as a string: numbers and flags by their toString.
         */
        override fun getAuthData(apikey: String, authSource: AuthSource, type: AuthType): String? {
            val key = key(apikey, authSource, type)
            // A missing key returns null; a stored Long 3600 comes back as "3600" and a Boolean
            // true as "true".
            if (!preferences.contains(key)) return null
            return preferences.all[key]?.toString()
        }

        override fun clearAuthData(apikey: String, authSource: AuthSource, type: AuthType) {
            // Removes only the one type for this apiKey and source; the other entries stay.
            preferences.edit().remove(key(apikey, authSource, type)).apply()
        }

        override fun clearAll() {
            // Clears both files, which also drops the device-verified MFA token and every token of
            // the former SDK.
            preferences.edit().clear().apply()
            oldPreferences.edit().clear().apply()
        }

        override fun getTokenExpirationDate(apiKey: String, source: AuthSource): LocalDateTime? {
            // A missing or non-numeric value gives null through toLongOrNull; 86400 gives
            // 1970-01-02T00:00.
            val seconds = getAuthData(apiKey, source, AuthType.ACCESS_TOKEN_EXPIRATION)?.toLongOrNull()
                ?: return null
            return LocalDateTime.ofEpochSecond(seconds, 0, ZoneOffset.UTC)
        }

        override fun saveDeviceVerifiedMFAToken(apiKey: String, token: String?) {
            // This key holds no source part, so one token serves every source of the apiKey.
            val key = "${apiKey}_$DEVICE_VERIFIED_MFA_TOKEN"
            preferences.edit().apply {
                // A null token removes the entry, so a later read returns null.
                if (token == null) remove(key) else putString(key, token)
            }.apply()
        }

        override fun getDeviceVerifiedMFAToken(apiKey: String): String? =
            preferences.getString("${apiKey}_$DEVICE_VERIFIED_MFA_TOKEN", null)

        /**
         * Tokens the former Presence SDK left behind; fields it never wrote stay null.
         */
        override fun getOldPSDKTokens(): OldPSDKTokens {
            fun string(key: String) = oldPreferences.getString(key, null)
            // The contains check keeps an absent expiration null instead of the 0 default of
            // getLong.
            fun long(key: String) = if (oldPreferences.contains(key)) oldPreferences.getLong(key, 0L) else null
            return OldPSDKTokens(
                mfxAccessToken = string(OldPSDKTokens.MFX_ACCESS_TOKEN),
                mfxRefreshAccessToken = string(OldPSDKTokens.MFX_REFRESH_TOKEN),
                mfxAccessTokenExpiration = long(OldPSDKTokens.MFX_EXPIRATION),
                hostAccessToken = string(OldPSDKTokens.HOST_ACCESS_TOKEN),
                hostRefreshAccessToken = string(OldPSDKTokens.HOST_REFRESH_TOKEN),
                hostAccessTokenExpiration = long(OldPSDKTokens.HOST_EXPIRATION),
                archticsAccessToken = string(OldPSDKTokens.ARCHTICS_ACCESS_TOKEN),
                archticsRefreshToken = string(OldPSDKTokens.ARCHTICS_REFRESH_TOKEN),
                archticsAccessTokenExpiration = long(OldPSDKTokens.ARCHTICS_EXPIRATION)
            )
        }

        private companion object {
            const val DEVICE_VERIFIED_MFA_TOKEN = "DEVICE_VERIFIED_MFA_TOKEN"
        }
    }
}
