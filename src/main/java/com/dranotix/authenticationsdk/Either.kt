/*
 * Two-branch result type: Error carries a failure value and Data a success value, and callers
 * branch with isError/isData, fold or getOrNull.
 */
package com.dranotix.authenticationsdk

sealed class Either<out E, out D> {
    class Error<E>(val error: E) : Either<E, Nothing>()
    class Data<D>(val data: D) : Either<Nothing, D>()

    fun isError() = this is Error
    fun isData() = this is Data

    fun <T> fold(
        failure: (E) -> T?,
        success: (D) -> T?
    ): T? {
        return when (this) {
            is Error -> failure(this.error)
            is Data -> success(this.data)
        }
    }

    /**
     * Discards the error, and also returns null when Data itself holds null.
     */
    fun getOrNull(): D? {
        return when (this) {
            is Error -> null
            is Data -> this.data
        }
    }
}
