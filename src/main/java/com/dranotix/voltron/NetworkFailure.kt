/*
 * Wraps a cause, reusing its message; a null cause means no message.
 */
package com.dranotix.voltron

class NetworkFailure(cause: Throwable?) : Exception(cause?.message, cause)
