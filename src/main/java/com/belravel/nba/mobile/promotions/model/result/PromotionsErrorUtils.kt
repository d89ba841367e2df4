/*
 * Turns a failed Retrofit response's error body into a PromotionsAPIError, lifting the nested
 * title and message to the top level.
 */
package com.belravel.nba.mobile.promotions.model.result

import com.google.gson.Gson

import retrofit2.Response

class PromotionsErrorUtils {
    companion object {
        private val mGson = Gson()

        @JvmStatic
        fun parseError(response: Response<*>): PromotionsAPIError {
            var promotionsAPIError = PromotionsAPIError()

            try {
                // Reading errorBody().string() consumes the body, so it can be parsed only once.
                promotionsAPIError = mGson.fromJson(response.errorBody()?.string(), PromotionsAPIError::class.java)
                promotionsAPIError.mTitle = promotionsAPIError.mError?.title
                promotionsAPIError.mMessage = promotionsAPIError.mError?.message
                promotionsAPIError.mCode = response.code()

            } catch (e: Exception) {
                e.printStackTrace()
                // A throw here leaves the default object in place, so mCode stays 0 and only this
                // fixed title and message are set.
                promotionsAPIError.mTitle = "Error"
                promotionsAPIError.mMessage = "There was a problem while fetching data"
            }

            return promotionsAPIError
        }
    }
}
