/*
 * Lets a web view serve a fixed set of fonts, icons and a loader image from the app's assets
 * instead of the network. isLocalResourceAvailable checks the file name taken from a URL against
 * that set. loadFileFromAssertFolder then opens the asset of the same name and wraps it in a
 * WebResourceResponse, with a MIME type chosen from the URL's extension.
 */
package com.dranotix.mobile.discovery.util

import android.content.Context
import android.util.Log
import android.webkit.MimeTypeMap
import android.webkit.WebResourceResponse

class WebViewResourceMappingHelper {
    companion object{
        private val LOCAL_ASSERTS = setOf("Averta-Semibold.woff2", "Averta-SemiBold.woff2", "Averta-Bold.woff2", "Averta-Regular.woff2", "Averta-Light.woff2", "favicon-32x32.png", "favicon-16x16.png", "favicon-ico.ico", "loader.svg","favicon-rebrand.ico")


        fun isLocalResourceAvailable(url: String) : Boolean{
           val fileName = getFileName(url)
           return LOCAL_ASSERTS.contains(fileName)
        }

        private fun getFileName(url: String): String {
            // With no slash, lastIndexOf gives -1 and the whole URL is used; a query string stays
            // attached, so such a URL matches no name in the set.
            val startIndex = url.lastIndexOf("/") +1
            return url.substring(startIndex)
        }

        fun loadFileFromAssertFolder(context: Context?, url: String) : WebResourceResponse {
            Log.i("MappingHelper","cached file url: $url")
            val fileName = getFileName(url)
            val mineType = getMineType(url)
            // The asset is looked up by the URL's last segment, so callers check
            // isLocalResourceAvailable first; a null context gives a null stream.
            val inputStream = context?.assets?.open(fileName)
            return WebResourceResponse(mineType,"UTF-8",inputStream)
        }

        private fun getMineType(url: String): String? {
            // All font extensions share one type; other extensions fall back to the platform
            // table, which may return null.
            return when (MimeTypeMap.getFileExtensionFromUrl(url)) {
                "js" -> "text/javascript"
                "css" -> "text/css"
                "eot" -> "application/x-font-opentype"
                "ico" -> "image/x-icon"
                "jpg" -> "image/jpeg"
                "png" -> "image/png"
                "svg" -> "image/svg+xml"
                "ttf" -> "application/x-font-opentype"
                "woff" -> "application/x-font-opentype"
                "woff2" -> "application/x-font-opentype"
                else -> {MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url))}
            }
        }
    }

}
