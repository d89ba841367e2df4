package com.belravel.nba.mobile.digitalcollectibles.model

import com.google.gson.annotations.SerializedName

/**
 * Where to upload a new content file: the storage URL, the form fields to send with the file and
 * the uuid the content gets.
 */
class PreUploadResponse {
    @SerializedName("upload_url")
    var uploadUrl: String = ""

    @SerializedName("fields")
    var uploadFilesMap: HashMap<String, String> = HashMap()

    @SerializedName("content_uuid")
    var contentUuid: String = ""
}
