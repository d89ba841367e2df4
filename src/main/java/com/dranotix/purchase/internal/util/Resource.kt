/*
 * Holds an operation's outcome as Success, which carries data, or Error, which carries a throwable
 * and optional data. The private constructor limits the variants to these two.
 */
package com.dranotix.purchase.internal.util

internal sealed class Resource<T> private constructor(
    val data: T?,
    val error: Throwable?
) {

    class Success<T>(data: T) : Resource<T>(data, null)

    class Error<T>(
        throwable: Throwable,
        data: T? = null
    ) : Resource<T>(data, throwable)
}
