/*
 * Turns a bitmap into a Base64 string inside a suspending function that ignores its coroutine
 * scope. It compresses the bitmap to JPEG at quality 75 in memory and returns an empty string when
 * compression fails.
 */
package com.belravel.nba.mobile.home.recycler.utils

import android.graphics.Bitmap
import android.util.Base64

import com.belravel.common.android.util.DLog

import java.io.ByteArrayOutputStream

import kotlinx.coroutines.CoroutineScope

internal class UserProfileImageUpdateHelperGetEncodedImageClosure2(
    private val bitmap: Bitmap
) : suspend (CoroutineScope) -> String {

    override suspend fun invoke(scope: CoroutineScope): String {
        ByteArrayOutputStream().apply {
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 75, this)) {
                DLog.v("User Profile Image Helper", "Successfully encoded user profile image bitmap")
                // Base64.DEFAULT inserts line breaks into long output, so the returned text can
                // span several lines.
                return Base64.encodeToString(toByteArray(), Base64.DEFAULT)
            } else {
                DLog.e("User Profile Image Helper", "Error encoding user profile image bitmap")
                return ""
            }
        }
    }
}
