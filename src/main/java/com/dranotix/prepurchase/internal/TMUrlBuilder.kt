/*
 * Collects query parameters through chained add calls, each of which stores one key in a shared
 * map and returns the same builder; build then appends them all to the base URL.
 */
package com.dranotix.prepurchase.internal

import android.net.Uri
import java.util.Locale

internal class TMUrlBuilder(private val baseUrl: String) {

    /**
     * Insertion-ordered map, so parameters appear in the order they were first added; adding a key
     * again overwrites its value.
     */
    private val params: MutableMap<String, String> = mutableMapOf()

    fun build(): String {
        val url = StringBuilder()
        url.append(baseUrl)
        if (params.isNotEmpty()) {
            // Uses & when the base URL already has a query string, so the existing query is
            // extended rather than restarted.
            url.append(if (baseUrl.contains("?")) "&" else "?")
            // Only values are percent-encoded; keys are appended as given.
            url.append(params.entries.joinToString("&") {
                "${it.key}=${Uri.encode(it.value)}"
            })
        }
        return url.toString()
    }

    fun addLanguageParam(): TMUrlBuilder {
        val locale = Locale.getDefault()
        // Any language other than French becomes English. For example, fr_FR gives fr-ca, en_CA
        // gives en-ca and de_DE gives en-us.
        val lang = getFilteredLang(locale.language)
        val country = getFilteredCountry(lang, locale.country)
        params["lang"] = "$lang$country"
        return this
    }

    private fun getFilteredLang(lang: String) =
        if (lang.lowercase(Locale.getDefault()) == "fr") "fr-" else "en-"

    private fun getFilteredCountry(lang: String, country: String) =
        if (country.lowercase(Locale.getDefault()) == "ca" || lang == "fr-") "ca" else "us"

    fun addHideHeartParam(): TMUrlBuilder {
        params["x-flag-app-favorites"] = "false"
        return this
    }

    fun addHideCountryParam(): TMUrlBuilder {
        params["x-flag-webview-country-picker"] = "false"
        return this
    }

    fun addIgniteClientParam(isClient: Boolean): TMUrlBuilder {
        if (isClient) params["ignite"] = "default"
        return this
    }

    fun addGlobalFlag(): TMUrlBuilder {
        params["f_appviewglobal"] = "true"
        return this
    }
}
