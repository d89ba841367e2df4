package com.dranotix.authenticationsdk.internal.newarchitecture.base

/**
 * A class that represents a result of an operation that can either be [Success] or an error.
 *
 * The class is generic so that it can represent any kind of [Success] value and also any kind of [SpecificError].
 */
sealed interface BaseResult<out S, out E> {
    /**
     * Success and SpecificError fix the unused parameter to Nothing, so with covariant S and E
     * each one fits any BaseResult with a matching value or error type.
     */
    data class Success<S>(val value: S): BaseResult<S, Nothing>

    data class SpecificError<E>(val error: E): BaseResult<Nothing, E>

    // Errors
    data class GenericError(val message: String? = null, val exception: Exception? = null): BaseResult<Nothing, Nothing>
    /**
     * Every field is nullable with a null default, so a NetworkError can be built from whatever
     * parts of a failed response are present.
     */
    data class NetworkError(val status: Int? = null, val error: String? = null, val message: String? = null): BaseResult<Nothing, Nothing>
}
