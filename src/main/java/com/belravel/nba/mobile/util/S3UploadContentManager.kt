package com.belravel.nba.mobile.util

import com.belravel.common.android.util.DLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.IOException

/**
 * Uploads a file to storage through a pre-signed form POST: the form fields handed out by the
 * pre-upload call go first, then the file itself (storage expects the file as the last part).
 */
class S3UploadContentManager(private val client: OkHttpClient = OkHttpClient()) {

    /** Answers whether storage accepted the file (any 2xx response). */
    suspend fun uploadContent(uploadUrl: String, contentType: String, fields: Map<String, String>, file: File): Boolean =
        withContext(Dispatchers.IO) {
            if (uploadUrl.isEmpty() || !file.exists()) return@withContext false
            val body = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                fields.forEach { (key, value) -> addFormDataPart(key, value) }
                if (!fields.containsKey("Content-Type")) addFormDataPart("Content-Type", contentType)
                addFormDataPart("file", file.name, file.asRequestBody(contentType.toMediaTypeOrNull()))
            }.build()
            val request = Request.Builder().url(uploadUrl).post(body).build()
            try {
                client.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) DLog.v(TAG, "upload failed: ${response.code}")
                    response.isSuccessful
                }
            } catch (e: IOException) {
                DLog.e("$TAG upload failed", e)
                false
            }
        }

    companion object {
        private const val TAG = "S3UploadContentManager"
    }
}
