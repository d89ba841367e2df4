/*
 * Serves a fixed set of fonts, favicons and a loader image from app assets instead of the network.
 * isLocalResourceAvailable checks a URL's last path segment against the set.
 * loadFileFromAssertFolder wraps the asset of that name in a WebResourceResponse, with a MIME type
 * chosen from the URL's extension. Checking availability first matters, since opening an absent
 * asset throws IOException.
 */
package com.dranotix.prepurchase.util

import android.content.Context
import android.util.Log
import android.webkit.MimeTypeMap
import android.webkit.WebResourceResponse
import java.io.IOException

internal object WebViewResourceMappingHelper {
    private val LOCAL_ASSERTS = setOf(
        "Averta-Semibold.woff2",
        "Averta-SemiBold.woff2",
        "Averta-Bold.woff2",
        "Averta-Regular.woff2",
        "Averta-Light.woff2",
        "favicon-32x32.png",
        "favicon-16x16.png",
        "favicon-ico.ico",
        "loader.svg",
        "favicon-rebrand.ico",
    )

    fun isLocalResourceAvailable(url: String): Boolean {
        val fileName: String = getFileName(url)
        return LOCAL_ASSERTS.contains(fileName)
    }

    /**
     * Takes everything after the last slash, so .../fonts/Averta-Bold.woff2 gives
     * Averta-Bold.woff2, and a string with no slash is returned whole.
     */
    private fun getFileName(url: String): String = url.substring(url.lastIndexOf("/") + 1)

    @Throws(IOException::class)
    fun loadFileFromAssertFolder(context: Context?, url: String): WebResourceResponse {
        Log.i("MappingHelper", "cached file url: $url")
        val fileName = getFileName(url)
        val mineType: String? = getMineType(url)
        return WebResourceResponse(
            mineType,
            "UTF-8",
            context?.assets?.open(fileName),
        )
    }

    private fun getMineType(url: String): String? {
        // Common web types are mapped directly, with all font extensions sharing one type.
        // Anything else falls back to the platform table, which may give null.
        return when (val fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(url)) {
            "png" -> "image/png"
            "ico" -> "image/x-icon"

            "js" -> "text/javascript"
            "css" -> "text/css"
            "svg" -> "image/svg+xml"
            "ttf" -> "application/x-font-opentype"
            "eot" -> "application/x-font-opentype"
            "woff" -> "application/x-font-opentype"
            "woff2" -> "application/x-font-opentype"
            "jpg" -> "image/jpeg"
            else -> MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl)
        }
    }
}
