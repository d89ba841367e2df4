/*
 * Builds JavaScript call strings for login-status and MFA results and runs them in a WebView. When
 * called off the main looper, it posts to the view instead, because evaluateJavascript must run on
 * the UI thread. Each builder returns the script string even when the WebView is null, so a caller
 * still gets the text without a view. getMfaParams parses an MFA JSON payload into a map with
 * Gson.
 */
package com.dranotix.prepurchase.unified

import android.os.Looper
import android.webkit.WebView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.json.JSONObject

internal object UnifiedWebViewUtil {
    @JvmStatic
    fun appviewLoginStatusUpdated(webView: WebView?, isAuthenticated: Boolean): String {
        // For example, true gives appviewLoginStatusUpdated(true).
        val jsMethod = "appviewLoginStatusUpdated(${isAuthenticated})"

        webView?.let {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                callJsMethod(webView, jsMethod)
            } else {
                webView.post { callJsMethod(webView, jsMethod) }
            }
        }

        return jsMethod
    }

    @JvmStatic
    fun appviewMfaCompletedSuccess(webView: WebView?, dvt: String): String {
        // JSONObject.quote wraps dvt in quotes and escapes it, so it forms a valid JS string
        // literal.
        val jsMethod = "appviewInitMFACompleted({\"success\": true, \"dvt\": ${JSONObject.quote(dvt)}})"

        webView?.let {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                callJsMethod(webView, jsMethod)
            } else {
                webView.post { callJsMethod(webView, jsMethod) }
            }
        }

        return jsMethod
    }

    @JvmStatic
    fun appviewMfaCompletedFailure(webView: WebView?, errorString: String): String {
        // errorString is inserted raw, so it must already be a key-value fragment: "code": 1 gives
        // appviewInitMFACompleted({"success": false,  "code": 1}).
        val jsMethod = "appviewInitMFACompleted({\"success\": false,  " + errorString + "})"

        webView?.let {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                callJsMethod(webView, jsMethod)
            } else {
                webView.post { callJsMethod(webView, jsMethod) }
            }
        }

        return jsMethod
    }

    @JvmStatic
    fun getMfaParams(mfaString: String): Map<String, Any> =
        Gson().fromJson<Map<String, Any>>(mfaString, object : TypeToken<Map<String, Any>>() {}.type)

    private fun callJsMethod(webView: WebView, method: String) {
        // The null callback means the script's return value is discarded.
        webView.evaluateJavascript(method, null)
    }
}
