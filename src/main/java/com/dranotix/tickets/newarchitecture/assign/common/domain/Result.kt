/*
 * Models an operation's state as loaded data, a thrown error or loading in progress, with state
 * checks and a readable text form.
 */
package com.dranotix.tickets.newarchitecture.assign.common.domain

sealed class Result<out T> {

    fun isLoading(): Boolean = this is Loading

    fun isSuccessful(): Boolean = this is Success

    override fun toString(): String = when (this) {
        is Success -> "Success[data=$data]"
        is Error -> "Error[exception=$error]"
        // Loading is one shared object, so this branch matches by equality rather than by type.
        Loading -> "Loading"
    }

    data class Success<out T>(val data: T) : Result<T>()

    data class Error(val error: Throwable) : Result<Nothing>()

    object Loading : Result<Nothing>()
}
