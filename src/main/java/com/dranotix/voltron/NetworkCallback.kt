/*
 * Receives a Call's outcome: the parsed result or the failure.
 */
package com.dranotix.voltron

interface NetworkCallback<T> {
    fun onSuccess(result: T?)
    fun onFail(error: NetworkFailure?)
}
