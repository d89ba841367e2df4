package com.belravel.nba.mobile.digitalcollectibles.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import java.io.File

/**
 * Picking and preparing the photos and videos a user adds to a commemorative ticket: opens the
 * system picker from the card's fragment, and copies a picked item to a cache file for upload.
 */
class DigitalCollectiblesContentUpdateHelper {

    /** Opens the picker for images and videos; the result comes back to [fragment]. */
    fun chooseContentImages(fragment: Fragment?) {
        val host = fragment ?: return
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("*/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
            .addCategory(Intent.CATEGORY_OPENABLE)
        host.startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE_PICK_CONTENT)
    }

    fun getImageFile(activity: Activity, uri: Uri): File? = copyToCache(activity, uri, "jpg")

    fun getVideoFile(activity: Activity, uri: Uri): File? = copyToCache(activity, uri, "mp4")

    private fun copyToCache(activity: Activity, uri: Uri, extension: String): File? {
        return try {
            val file = File.createTempFile("collectible_", ".$extension", activity.cacheDir)
            activity.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
            } ?: return null
            file
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        const val REQUEST_CODE_PICK_CONTENT = 4901
    }
}
