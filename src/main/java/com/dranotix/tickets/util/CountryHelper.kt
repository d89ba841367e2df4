/*
 * Decides whether the signed-in user's stored country matches a code, reporting match, no match or
 * error. isCountryMatches reads the member info that UserInfoManager saved for the backend of the
 * event source. HOST members carry a numeric country that is looked up in a bundled raw JSON
 * country list. ARCHTICS and MICROFLEX members carry a country id string that is used directly.
 */
package com.dranotix.tickets.util

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.resale.TmxCreatePaymentRequestBody

import java.io.InputStreamReader

object CountryHelper {
    const val COUNTRY_ERROR = -1
    const val COUNTRY_MATCH = 1
    private const val COUNTRY_NOMATCH = 0

    @JvmStatic
    fun getCountriesFromRawFile(
        context: Context,
        fileName: String
    ): List<TmxCreatePaymentRequestBody.Address.Country> {
        // The raw resource is resolved by name at runtime; getIdentifier returns 0 for an unknown
        // name, and openRawResource then throws.
        val resourceId = context.resources.getIdentifier(fileName, "raw", context.packageName)
        context.resources.openRawResource(resourceId).use { inputStream ->
            InputStreamReader(inputStream).use { reader ->
                val gson = Gson()
                val jsonObject = gson.fromJson(reader, JsonObject::class.java)
                // Only the top-level "regions" array is read and mapped onto Country objects.
                val regionsArray = jsonObject.getAsJsonArray("regions")
                // Define the type for the list of Country objects
                val type = object : TypeToken<List<TmxCreatePaymentRequestBody.Address.Country>>() {}.type
                // Use Gson to deserialize the regionsArray into a list of Country objects
                return gson.fromJson(regionsArray, type)
            }
        }
    }

    /**
     * Get user country from the stored member info
     */
    private fun decodeUserInfoCountry(
        context: Context?,
        eventSource: EventSource?
    ): String? {
        val userInfoManager = context?.let { UserInfoManager.getInstance(it) }
        return when (eventSource) {
            EventSource.HOST -> {
                val memberInfo =
                    context?.let { userInfoManager?.getMemberInfoFromStorage(TMLoginApi.BackendName.HOST) }
                // The numeric host id is compared with both the calling code and the id of each
                // list entry.
                val countryCode: Int? = getHostCountryCode(memberInfo)
                context?.let {
                    getCountriesFromRawFile(it, "presence_sdk_countries")
                }?.find {
                    ((it.mCC == countryCode) || (it.mId == countryCode))
                }?.mCountryAbbrev ?: ""
            }

            EventSource.ARCHTICS -> {
                val memberInfo =
                    context?.let { userInfoManager?.getMemberInfoFromStorage(TMLoginApi.BackendName.ARCHTICS) }
                // No lookup is done here; null member info yields null.
                getArchticsCountryCode(memberInfo)
            }

            EventSource.MICROFLEX -> {
                val memberInfo =
                    context?.let { userInfoManager?.getMemberInfoFromStorage(TMLoginApi.BackendName.MICROFLEX) }
                getArchticsCountryCode(memberInfo)
            }

            else -> {
                // Any other or null event source yields null, which isCountryMatches treats as no
                // match.
                null
            }
        }
    }

    private fun getHostCountryCode(
        memberInfo: UserInfoManager.MemberInfo?
    ): Int? {
        return memberInfo?.hostCountry?.mId
    }

    private fun getArchticsCountryCode(
        memberInfo: UserInfoManager.MemberInfo?
    ): String? {
        return memberInfo?.archticsCountry?.mCountryId
    }

    @JvmStatic
    fun isCountryMatches(context: Context?, inCode: String, eventSource: EventSource?): Int {
        val userCountryCode = decodeUserInfoCountry(context, eventSource)
        // An empty country, such as a HOST id with no list entry, is reported as an error rather
        // than a mismatch.
        return if (userCountryCode != null && userCountryCode.isEmpty()) {
            COUNTRY_ERROR
        } else if (userCountryCode != null && userCountryCode.contains(inCode)) {
            COUNTRY_MATCH
        } else {
            COUNTRY_NOMATCH
        }
    }
}
