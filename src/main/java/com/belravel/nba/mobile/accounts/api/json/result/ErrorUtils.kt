/*
 * Turns a failed Retrofit response into an APIError by copying the nested UserMessage Title and
 * Content up to mTitle and mMessage and recording the HTTP status; any exception falls back to a
 * generic title and message.
 */
package com.belravel.nba.mobile.accounts.api.json.result

import com.google.gson.Gson
import retrofit2.Response

class ErrorUtils {
    companion object{
        private val mGson = Gson()
        @JvmStatic
        fun parseError(response: Response<*>): APIError {
            var mError = APIError()
            try {
                // For example, a 404 whose body is {"UserMessage":{"Title":"T","Content":"C"}}
                // yields mTitle T, mMessage C and mCode 404.
                mError = mGson.fromJson(response.errorBody()?.string(),
                        APIError::class.java)
                mError.mTitle = mError.mError?.title
                mError.mMessage = mError.mError?.message
                mError.mCode = response.code()
            }catch(e:Exception){
                e.printStackTrace()
                mError.mTitle = "Error"
                mError.mMessage = "There was a problem while fetching data"
            }
            return mError
        }
    }
}
