/*
 * Extension helpers that turn a UUID into its 16 raw bytes, encode and decode Base64 without
 * padding, and hash bytes with SHA-256.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.util

import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID

/**
 * ByteBuffer's default big-endian order puts the most significant half first, so the bytes follow
 * the UUID's textual digit order.
 */
internal fun UUID.fromUUID(): ByteArray {
    val buffer = ByteBuffer.wrap(ByteArray(16))
    buffer.putLong(mostSignificantBits)
    buffer.putLong(leastSignificantBits)
    return buffer.array()
}

/**
 * Encode a byte array to a base64, without padding.
 */
internal fun ByteArray.toBase64(): String
            = Base64.getEncoder().withoutPadding().encodeToString(this)

internal fun ByteArray.toBase64Url(): String
        = Base64.getUrlEncoder().withoutPadding().encodeToString(this)

/**
 * Returns null instead of throwing when the text contains characters outside the URL-safe alphabet
 * or is malformed.
 */
internal fun String.fromBase64Url(): ByteArray? = try {
    Base64.getUrlDecoder().decode(this)
} catch (e: IllegalArgumentException) {
    null
}

internal fun ByteArray.sha256(): ByteArray
            = MessageDigest.getInstance("SHA-256").digest(this)
