/*
 * Builds a login URL for an OAuth authorization-code request with PKCE. buildUrl first creates a
 * random code verifier and derives its SHA-256 challenge, then buildPathMap gathers the request
 * parameters into a map. That map is encoded as a single string and placed inside the ReturnUrl
 * query, which points at the tenant's authorize callback. The URL is returned together with the
 * state and the verifier, so the caller can check the state on the redirect and send the verifier
 * when exchanging the code.
 */
package com.dranotix.authenticationsdk.internal.sportxr.domain

import android.util.Base64
import com.dranotix.authenticationsdk.SportXR
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.internal.di.Qualifiers
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.SecureRandom
import javax.inject.Inject
import kotlin.random.asKotlinRandom

/**
 * Keys and values are joined as they are, without encoding, in the map's iteration order, so {a=1,
 * b=2} gives "a=1&b=2".
 */
fun Map<String, String>.buildUrlPath(): String {
    return this.map {
        "${it.key}=${it.value}"
    }.joinToString("&")
}

fun TMXDeploymentEnvironment.baseUrl(): String = when (this) {
    is TMXDeploymentEnvironment.Production,
    is TMXDeploymentEnvironment.Staging -> "https://web-identity.tmtickets.co.uk"

    is TMXDeploymentEnvironment.Preproduction,
    is TMXDeploymentEnvironment.Development,
    is TMXDeploymentEnvironment.Test -> "https://web-identity.uat.tmtickets.co.uk"
}

class SportXRUrlBuilder @Inject constructor(
    private val sportXR: SportXR,
    @Qualifiers.BaseUrl private val baseUrl: String
) {

    data class Data(val url: String, val state: String, val codeVerifier: String)

    fun buildUrl(): Data {
        val codeVerifier = generateCodeVerifier()
        val path = buildPathMap(codeVerifier)

        val urlPath = buildUrlPath(path)
        /**
         * The separators inside ReturnUrl are already written as %2F and %3F, and urlPath arrives
         * encoded once more, so the whole callback query stays inside ReturnUrl's value.
         */
        val url = "${baseUrl}Account/Login?ReturnUrl=%2F${getParsedTenantId(sportXR.tenantId)}%2Fconnect%2Fauthorize%2Fcallback%3F${urlPath}"
        /**
         * buildPathMap always sets STATE, so the empty fallback only satisfies the nullable
         * lookup.
         */
        val state = path[STATE] ?: ""
        return Data(url, state, codeVerifier)
    }

    private fun buildPathMap(codeVerifier: String): Map<String, String> {
        // mutableMapOf keeps insertion order, so parameters appear in the URL in this order;
        // optional ones are left out when sportXR's value is null.
        val resultMap = mutableMapOf<String, String>()

        resultMap[RESPONSE_TYPE] = "code"

        sportXR.consumerKey?.let {
            resultMap[CLIENT_ID] = it
        }

        sportXR.redirectScheme?.let {
            resultMap[REDIRECT_URI] = it
        }

        sportXR.scope?.let {
            resultMap[SCOPE] = it
        }

        // state and nonce each get their own independent 16-character random value.
        resultMap[STATE] = generateRandomString()

        resultMap[CODE_CHALLENGE] = generateCodeChallenge(codeVerifier)
        resultMap[CODE_CHALLENGE_METHOD] = "S256"

        resultMap[NONCE] = generateRandomString()

        sportXR.tenantId?.let {
            resultMap[ACR_VALUES] = it
        }

        return resultMap
    }

    private fun generateCodeVerifier(): String {
        // 64 bytes encode to 86 unpadded URL-safe Base64 characters (512 bits / 6 rounded up),
        // within PKCE's 43 to 128 verifier length.
        val randomBytes = ByteArray(64)
        SecureRandom().nextBytes(randomBytes)
        return Base64.encodeToString(randomBytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }

    private fun generateRandomString(): String {
        // 62 allowed characters, 16 draws.
        val charset = ('a'..'z') + ('A'..'Z') + ('0'..'9')
        val random = SecureRandom().asKotlinRandom()
        return (1..16).map { charset[random.nextInt(0, charset.size)] }.joinToString("")
    }

    private fun generateCodeChallenge(codeVerifier: String): String {
        // The verifier is plain ASCII, so its bytes match its characters; the 32-byte digest
        // encodes to 43 characters.
        val bytes = codeVerifier.toByteArray()
        val messageDigest = MessageDigest.getInstance("SHA-256")
        messageDigest.update(bytes)
        return Base64.encodeToString(messageDigest.digest(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }

    fun buildUrlPath(pathMap: Map<String, String>): String {
        // URLEncoder uses form encoding, where a space becomes "+"; a literal plus is already
        // "%2B", so the replace only turns spaces into "%20", e.g. "scope=openid profile" becomes
        // "scope%3Dopenid%20profile".
        return URLEncoder.encode(pathMap.buildUrlPath(), "utf-8").replace("+", "%20")
    }

    /**
     * Keeps the text after the last "tenant:", e.g. "tenant:abc" gives "abc"; an id without that
     * marker is returned whole, and null gives "".
     */
    private fun getParsedTenantId(sportXRTenantId: String?): String {
        return if (sportXRTenantId != null) {
            val id = sportXRTenantId.split("tenant:").last()
            id
        } else {
            ""
        }
    }

    private companion object {
        const val RESPONSE_TYPE = "response_type"
        const val CLIENT_ID = "client_id"
        const val REDIRECT_URI = "redirect_uri"
        const val SCOPE = "scope"
        const val STATE = "state"
        const val CODE_CHALLENGE = "code_challenge"
        const val CODE_CHALLENGE_METHOD = "code_challenge_method"
        const val NONCE = "nonce"
        const val ACR_VALUES = "acr_values"
    }
}
