/*
 * Renders the device verification widget in an MFA page and relays the widget's callbacks to
 * MFAViewModel. After each page finishes, it injects script that renders the widget with
 * properties from MFAJSConfigurationInteractor. The script then calls back through the PresenceSDK
 * bridge object. The @JavascriptInterface methods run on a WebView background thread and only
 * forward to the ViewModel.
 */
package com.dranotix.authenticationsdk.internal.mfa.presentation

import android.graphics.Bitmap
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient

import com.dranotix.authenticationsdk.MFAConfiguration
import com.dranotix.authenticationsdk.internal.mfa.domain.MFAJSConfigurationInteractor

import timber.log.Timber

internal class MFAWebViewClient(
    private val viewModel: MFAViewModel,
    private val isSmartQueue: Boolean,
    mfaConfiguration: MFAConfiguration,
    clientProperties: Map<String, Any?>,
    mfaToken: String
) : WebViewClient() {

    companion object {
        /**
         * The injected script calls PresenceSDK.onWidgetLoaded, so this object must be exposed to
         * the page under this name.
         */
        const val JSInterface = "PresenceSDK"
    }

    /**
     * Drops null-valued properties so the map can be typed non-null; for example, {a=1, b=null}
     * becomes {a=1}.
     */
    private val interactor =
        MFAJSConfigurationInteractor(mfaConfiguration, clientProperties.filterValues { it != null }.mapValues { it.value!! }, mfaToken)

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Timber.i("onPageStarted $url")
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        Timber.i("onPageFinished $url")
        // Runs on every page finish, so a reload or redirect renders the widget again. The
        // script's result is only logged.
        view?.evaluateJavascript(getJavaScript()) { value ->
            Timber.d("onReceiveValue() called with: value = [$value]")
        }
    }

    private fun getJavaScript(): String {
        // The getWidgetProperties output is placed between braces, so it must form object members.
        // The page needs an element with id mfaWidget.
        return "var container = document.getElementById('mfaWidget');" +
                "TMMFAAdapter.renderVerifyDevice({${interactor.getWidgetProperties()}}, container).then(closeWidget => { PresenceSDK.onWidgetLoaded(); });"
    }

    @JavascriptInterface
    fun onDeviceVerified(deviceVerificationToken: String?) {
        Timber.d("onDeviceVerified() called with: deviceVerificationToken = [$deviceVerificationToken]")
        viewModel.setDeviceVerificationToken(deviceVerificationToken, isSmartQueue)
    }

    @JavascriptInterface
    fun onWidgetLoaded() {
        Timber.d("onWidgetLoaded")
        // Called when the render promise resolves, which ends the loading state.
        viewModel.onHideProgressBar()
    }

    @JavascriptInterface
    fun onClose() {
        Timber.d("onClose() called")
        viewModel.onWebViewClientClose()
    }

    @JavascriptInterface
    fun onCancel() {
        Timber.d("onCancel() called")
        viewModel.onWebViewClientCancel()
    }

    @JavascriptInterface
    fun onError(errorData: String?) {
        Timber.d("onError() called with: errorData = [$errorData]")
        viewModel.onWebViewClientError(errorData)
    }

}
