/*
 * Fetches the terms-of-use JSON through TermsOfUseApi from a URL built from global constants. Each
 * reply it receives becomes one TermsOfUseTextResponse. An API error, a parse failure or an empty
 * body all become a response with error set, so callers only need to check error. The stored terms
 * and version come straight from UserInfoManager. Acceptance sends a version and passes back only
 * the API's error string.
 */
package com.dranotix.tickets.entrance

import androidx.core.util.Consumer
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.dranotix.tickets.TmxGlobalConstants
import com.dranotix.tickets.login.UserInfoManager

class TermsOfUseModel(private val mApi: TermsOfUseApi, private val mUserInfoManager: UserInfoManager) {
    val termsOfUseUrl: String
        get() = TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG + TERMS_OF_USE_PATH

    /**
     * text defaults to an empty string, so error responses built by createTermsOfUseErrorResponse
     * still carry non-null text. Gson matches error by its field name.
     */
    data class TermsOfUseTextResponse(
        @field:SerializedName("version") val version: String? = null,
        @field:SerializedName("text") var text: String = "",
        var error: String? = null
    )

    fun getTermsOfUse(): String? {
        return mUserInfoManager.getTermsOfUse()
    }

    fun loadTermsOfUse(consumer: Consumer<TermsOfUseTextResponse>?) {
        mApi.loadTermsOfUse(
            termsOfUseUrl,
            Consumer { response: TermsOfUseApi.Response ->
                if (!isEmpty(response.error)) {
                    consumer?.accept(
                        createTermsOfUseErrorResponse(
                            response.error
                        )
                    )
                } else if (!isEmpty(response.response)) {
                    val gson = GsonBuilder().create()
                    var parsedModel: TermsOfUseTextResponse?
                    try {
                        // A thrown parse exception and a null result from Gson both end in the
                        // "Malformed response" error below.
                        parsedModel = gson.fromJson(response.response, TermsOfUseTextResponse::class.java)
                    } catch (e: Exception) {
                        parsedModel = null
                    }

                    parsedModel?.let { consumer?.accept(it) }
                        ?: run { consumer?.accept(createTermsOfUseErrorResponse("Malformed response")) }
                } else {
                    consumer?.accept(createTermsOfUseErrorResponse("Empty response"))
                }
            }
        )
    }

    fun getTermsOfUseVersion(): String? {
        return mUserInfoManager.getTermsOfUseVersion()
    }

    fun acceptTermsOfUse(termsVersion: String?, consumer: Consumer<String?>?) {
        mApi.acceptTermsOfUse(termsVersion, Consumer { response: TermsOfUseApi.Response -> consumer?.accept(response.error) })
    }

    private fun createTermsOfUseErrorResponse(error: String?): TermsOfUseTextResponse {
        val result = TermsOfUseTextResponse()
        result.error = error
        return result
    }

    /**
     * There is no trimming, so a body of " " counts as content and goes to the parser.
     */
    private fun isEmpty(str: CharSequence?): Boolean {
        return str == null || str.length == 0
    }

    companion object {
        private const val TERMS_OF_USE_PATH = "/member/account/termsOfUse.json"
    }
}
