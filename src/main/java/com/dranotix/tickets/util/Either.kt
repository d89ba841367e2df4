/*
 * Holds either an error or a data value; callers test it with isError/isData or handle both cases
 * through wrap.
 */
package com.dranotix.tickets.util

sealed class Either<out E, out D> {

    fun isError(): Boolean = this is Error
    fun isData(): Boolean = this is Data

    class Error<out E>(val e: E) : Either<E, Nothing>()
    class Data<out D>(val d: D) : Either<Nothing, D>()

    fun wrap(fnE: (E) -> Any, fnD: (D) -> Any): Any = when (this) {
        is Error -> fnE(e)
        is Data -> fnD(d)
    }
}
