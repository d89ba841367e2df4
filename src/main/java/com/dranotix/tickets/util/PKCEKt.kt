/*
 * Makes a PKCE code verifier from 64 secure random bytes, Base64-encoded URL-safe with no padding
 * or line breaks, which gives 86 characters.
 */
package com.dranotix.tickets.util

import android.util.Base64
import java.security.SecureRandom

fun generateCodeVerifier(): String {
    val sr = SecureRandom()
    val code = ByteArray(64)
    sr.nextBytes(code)
    return Base64.encodeToString(code, Base64.URL_SAFE or Base64.NO_PADDING or
            Base64.NO_WRAP)
}
