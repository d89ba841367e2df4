package com.dranotix.authenticationsdk.internal.external

/**
 * ServerException class to manage server exceptions.
 *
 * @param httpCode HTTP status code returned by the server
 * @param message error message returned by the server
 */
data class ServerException(
    val httpCode: Int,
    override val message: String?
): Exception()
