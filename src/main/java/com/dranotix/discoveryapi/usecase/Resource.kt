/*
 * Wraps a use case's outcome as Success or Error, with an optional payload on both, plus checks
 * that smart-cast the receiver.
 */
package com.dranotix.discoveryapi.usecase

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * Success may hold null data, and Error may still carry partial data next to its throwable.
 */
sealed class Resource<T>(val data: T? = null, val error: Throwable? = null) {
    class Success<T>(data: T?) : Resource<T>(data)
    class Error<T>(throwable: Throwable, data: T? = null) : Resource<T>(data, throwable)
}

@OptIn(ExperimentalContracts::class)
public fun <T> Resource<T>.isSuccess(): Boolean {
    contract {
        // After a true result, the contract lets the compiler smart-cast the receiver to Success
        // without an explicit cast.
        returns(true) implies (this@isSuccess is Resource.Success)
    }
    return this is Resource.Success<T>
}

@OptIn(ExperimentalContracts::class)
public fun <T> Resource<T>.isError(): Boolean {
    contract {
        returns(true) implies (this@isError is Resource.Error)
    }
    return this is Resource.Error<T>
}
