/*
 * Wraps an API outcome as either Success carrying data or Error carrying an APIError; toString
 * labels which case it holds.
 */
package com.belravel.nba.mobile.accounts.api.json.result

sealed class APIResult<out T : Any> {
    data class Success<out T : Any>(val data: T) : APIResult<T>()
    data class Error(val error: APIError) : APIResult<APIError>()

    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is Error -> "Error[error=$error]"
        }
    }
}
