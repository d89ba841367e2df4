/*
 * Wraps a promotions call outcome as either a successful payload or a PromotionsAPIError, with a
 * toString that labels which case it holds for logging.
 */
package com.belravel.nba.mobile.promotions.model.result

sealed class PromotionsAPIResult<out T> {

    data class Success<out T : Any>(val data: T) : PromotionsAPIResult<T>()

    data class Error(val error: PromotionsAPIError) : PromotionsAPIResult<PromotionsAPIError>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[error=$error]"
        }
    }
}
