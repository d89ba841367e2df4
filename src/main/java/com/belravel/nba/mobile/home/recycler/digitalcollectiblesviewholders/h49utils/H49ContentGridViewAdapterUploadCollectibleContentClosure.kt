/*
 * Runs as a suspending block that uploads one file as collectible content for the adapter's
 * commemorative ticket in three steps. A pre-upload request yields an upload URL, form fields and
 * a content id. The file is then sent to that URL, and a post-upload request turns the content id
 * into a Content record. Each branch hides the adapter's progress bar: failures show a popup, and
 * success appends the content and refreshes the grid.
 */
package com.belravel.nba.mobile.home.recycler.digitalcollectiblesviewholders.h49utils

import com.belravel.nba.mobile.accounts.api.json.result.APIError
import com.belravel.nba.mobile.digitalcollectibles.model.Content
import com.belravel.nba.mobile.digitalcollectibles.model.PreUploadResponse
import com.belravel.nba.mobile.digitalcollectibles.network.DigitalCollectiblesRequestUtil
import com.belravel.nba.mobile.util.S3UploadContentManager
import kotlinx.coroutines.CoroutineScope
import java.io.File

// Pre-uploads, sends the file to S3 and then registers the uploaded content on the adapter's ticket
internal class H49ContentGridViewAdapterUploadCollectibleContentClosure(
    private val contentType: String,
    private val adapter: H49ContentGridViewAdapter,
    private val file: File
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(adapter) {
            // Inside with(adapter), commemorativeTicket, progressListener, popup and
            // notifyItemChanged all resolve on the adapter, and both ids for the request come from
            // its ticket.
            val response =  DigitalCollectiblesRequestUtil.preUploadCollectibleContent(contentType, commemorativeTicket.programUuid, commemorativeTicket.uuid)
            response?.let {
                when(it)
                {
                    is PreUploadResponse ->{
                        val s3UploadContentManager = S3UploadContentManager()
                        // The upload reports success as a Boolean, and false skips the post-upload
                        // request in favour of the generic error popup below.
                        val uploadResult = s3UploadContentManager.uploadContent(it.uploadUrl, contentType, it.uploadFilesMap, file)
                        if (uploadResult)
                        {
                            val postUploadResponse = DigitalCollectiblesRequestUtil.postUploadCollectibleContent(contentType, commemorativeTicket.programUuid,commemorativeTicket.uuid, it.contentUuid)
                            // Hidden before the result is inspected, so the bar goes away whether
                            // the post-upload returns content, an error or any other value.
                            progressListener?.hideProgressBar()
                            when(postUploadResponse)
                            {
                                is Content ->{
                                    // Appending puts the new item last, which the two position
                                    // notifications below depend on.
                                    commemorativeTicket.contents.add(postUploadResponse)
                                    contentUpdated = true
                                    // With two items before the upload the list now holds three,
                                    // so position 2 (the new item) and position 3 (the cell right
                                    // after it) are redrawn.
                                    notifyItemChanged(commemorativeTicket.contents.size - 1)
                                    notifyItemChanged(commemorativeTicket.contents.size)
                                }
                                is APIError ->{
                                    // A missing title or message falls back to the same wording
                                    // the other error branches use.
                                    popup?.showMessagePopup(postUploadResponse.mTitle?:"Error", postUploadResponse.mMessage?:"Error uploading your content")
                                }
                            }
                        }
                        else{
                            progressListener?.hideProgressBar()
                            popup?.showMessagePopup("Error", "Error uploading your content")
                        }
                    }
                    is APIError ->{
                        progressListener?.hideProgressBar()
                        popup?.showMessagePopup(it.mTitle?:"Error", it.mMessage?:"Error uploading your content")
                    }
                    else ->{
                        // Reached when the pre-upload response is neither a PreUploadResponse nor
                        // an APIError.
                        progressListener?.hideProgressBar()
                        popup?.showMessagePopup("Error", "Error uploading your content")
                    }
                }

            }
        }
    }
}
