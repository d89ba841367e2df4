package com.dranotix.authenticationsdk.internal.newarchitecture.base

/**
 * Returns `true` if this result instance is successful, `false` otherwise.
 */
fun <S, E> BaseResult<S, E>.isSuccess(): Boolean =
    this is BaseResult.Success


/**
 * Transforms the result of type `S` into a result of type `R` by
 * passing the value to [onSuccess] if the result is a success result.
 *
 * Returns whatever [onSuccess] returns for a success, the unchanged error otherwise.
 */
inline fun <S, E, R> BaseResult<S, E>.flatMapSuccess(onSuccess: (S) -> BaseResult<R, E>): BaseResult<R, E> {
    return when (this) {
        is BaseResult.Success -> onSuccess(this.value)
        is BaseResult.SpecificError,
        is BaseResult.GenericError,
        is BaseResult.NetworkError -> {
            // The cast cannot fail: each error case carries Nothing as its success type, and its
            // error type is still E, so the instance is returned unchanged.
            this as BaseResult<R, E>
        }
    }
}

/**
 * Transforms the result of type `S` into a result of type `R` by
 * wrapping the value returned by [onSuccess] if the result is a success result.
 * Errors are returned unchanged.
 */
inline fun <S, E, R> BaseResult<S, E>.mapSuccess(onSuccess: (S) -> R): BaseResult<R, E> {
    return when (this) {
        is BaseResult.Success -> BaseResult.Success(onSuccess(this.value))
        is BaseResult.SpecificError,
        is BaseResult.GenericError,
        is BaseResult.NetworkError -> {
            // Error cases pass through without calling onSuccess, so the mapping only runs on a
            // Success value.
            this as BaseResult<R, E>
        }
    }
}

/**
 * This also wraps null when T is nullable, which gives a Success holding null.
 */
fun <T> T.toSuccessResult() = BaseResult.Success(this)

/**
 * The exception's message is copied into the message field, and the exception itself is kept for
 * its cause and stack.
 */
fun Exception.toGenericError() = BaseResult.GenericError(message, this)

/**
 * Runs [action] with the value if the result is a success; the result itself is returned
 * unchanged either way.
 */
inline fun <S, E> BaseResult<S, E>.onSuccess(action: (S) -> Unit): BaseResult<S, E> {
    if (this is BaseResult.Success) action(this.value)
    return this
}
