package com.dranotix.presencesdk.login

import androidx.core.util.Consumer
import com.dranotix.authenticationsdk.internal.sportxr.domain.buildUrlPath
import com.dranotix.tickets.login.SportsXRServiceSettings
import com.dranotix.tickets.login.TMLoginApi
import java.net.URLEncoder

/**
 * Exchanges the code of the SportXR identity's redirect for the tokens at the identity's
 * connect/token (the PKCE authorization-code grant, with the form the sign-in SDK's
 * SportXRLoginRepository sends). A token is reported to the Presence SDK's login listeners.
 */
class SportsXRRequestResolver(
    private val repository: SportsXRRepository,
    private val settings: SportsXRServiceSettings
) {

    fun exchangeTokenRequest(code: String, codeVerifier: String, consumer: Consumer<SportsXRRepository.ResponseData?>) {
        val form = LinkedHashMap<String, String>()
        form["grant_type"] = "authorization_code"
        form["code"] = code
        settings.redirectScheme?.let { form["redirect_uri"] = URLEncoder.encode(it, "utf-8") }
        settings.consumerKey?.let { form["client_id"] = it }
        form["code_verifier"] = codeVerifier
        repository.postTokenRequest("${settings.host}/connect/token", form.buildUrlPath()) { data ->
            data?.accessToken?.let {
                TmxLoginNotifier.getInstance().notifyLoginSuccessful(TMLoginApi.BackendName.SPORTXR, it)
            }
            consumer.accept(data)
        }
    }
}
