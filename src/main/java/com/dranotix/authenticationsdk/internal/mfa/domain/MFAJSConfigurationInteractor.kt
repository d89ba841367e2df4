/*
 * Builds the body of a JavaScript object literal that configures the MFA widget. Defaults come
 * from MFAConfiguration and the token, plus callback functions that forward to PresenceSDK. Client
 * properties are merged over the defaults but cannot replace the callbacks. Strings are escaped
 * and quoted, and the pieces are joined without surrounding braces.
 */
package com.dranotix.authenticationsdk.internal.mfa.domain

import com.dranotix.authenticationsdk.MFAConfiguration

class MFAJSConfigurationInteractor(
    private val mfaConfiguration: MFAConfiguration,
    private val clientProperties: Map<String, Any>,
    private val mfaToken: String
) {
    fun getWidgetProperties(): String {
        val jsProperties = getJavascriptProperties()
        val protectedKeys = getProtectedKeys()
        // Merging must happen before serializing; a client "lang" value overwrites the configured
        // default.
        mergeProperties(jsProperties, protectedKeys)
        return buildPropertiesJson(jsProperties, protectedKeys)
    }

    fun getJavascriptProperties(): MutableMap<String, Any> {
        return mutableMapOf<String, Any>().apply {
            put("clientId", mfaConfiguration.mfaAndroidClientId ?: "")
            put("lang", mfaConfiguration.language ?: "")
            put("siteToken", mfaConfiguration.modernAccountsIntSiteToken ?: "")
            put("visualPresets", mfaConfiguration.modernAccountsVisualPresets ?: "")
            put("clientToken", mfaToken)
            // These values are JavaScript source, not strings; they are emitted unquoted because
            // their keys are protected.
            put("onClose", "function() { PresenceSDK.onClose(); }")
            put("onCancel", "function() { PresenceSDK.onCancel(); }")
            put("onError", "function(errorData) { PresenceSDK.onError(JSON.stringify(errorData)); }")
            put(
                "onDeviceVerified",
                "function(verificationData) {PresenceSDK.onDeviceVerified(JSON.stringify(verificationData)); }"
            )
        }
    }

    fun getProtectedKeys(): Set<String> {
        return setOf("onClose", "onCancel", "onError", "onDeviceVerified")
    }

    // Client properties may not override the protected callback keys
    fun mergeProperties(properties: MutableMap<String, Any>, protectedKeys: Set<String>) {
        // Works on a copy so the constructor's clientProperties map is left unchanged.
        val mutableMap = clientProperties.toMutableMap()
        for (key in protectedKeys) {
            mutableMap.remove(key)
        }
        properties.putAll(mutableMap)
    }

    // String values are quoted; protected keys hold JS functions and are written raw
    fun buildPropertiesJson(
        properties: Map<String, Any>,
        protectedKeys: Set<String>
    ): String {
        val jsonBuilder = StringBuilder()
        for ((key, value) in properties) {
            // Keys are never quoted or escaped. Non-String values go through toString unquoted,
            // e.g. client entry retries=3 becomes "retries: 3,".
            if (!protectedKeys.contains(key) && value is String) {
                jsonBuilder.append("$key: '${escapeJsString(value)}',")
            } else {
                jsonBuilder.append("$key: $value,")
            }
        }
        // Drops the trailing comma; the defaults guarantee at least one entry, so the builder is
        // never empty here.
        jsonBuilder.deleteCharAt(jsonBuilder.length - 1)
        return jsonBuilder.toString()
    }

    private fun escapeJsString(value: String): String {
        val builder = StringBuilder(value.length)
        for (c in value) {
            when (c) {
                '\\' -> builder.append("\\\\")
                '\'' -> builder.append("\\'")
                '"' -> builder.append("\\\"")
                '\n' -> builder.append("\\n")
                '\r' -> builder.append("\\r")
                '<', '>', '&', '\u2028', '\u2029' -> builder.append(String.format("\\u%04x", c.code))
                else -> if (c < ' ') builder.append(String.format("\\u%04x", c.code)) else builder.append(c)
            }
        }
        return builder.toString()
    }
}
