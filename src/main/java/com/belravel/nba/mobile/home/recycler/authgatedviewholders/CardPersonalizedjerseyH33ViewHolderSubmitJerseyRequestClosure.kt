/*
 * Submits a personalized jersey choice as a suspend function object run in a coroutine scope. It
 * sends the swatch, name and number, and on a template response it saves the choice and updates
 * the holder's UI. On an API error it hides the spinner and shows a message popup. A null
 * response, or one of any other type, leads to no action.
 */
package com.belravel.nba.mobile.home.recycler.authgatedviewholders

import com.bumptech.glide.Glide
import com.belravel.common.android.util.DLog
import com.belravel.nba.mobile.accounts.api.json.result.APIError
import com.belravel.nba.mobile.personalizedjersey.PersonalizedJerseyManager
import com.belravel.nba.mobile.personalizedjersey.model.jerseytemplate.TemplateResponse
import com.belravel.nba.mobile.personalizedjersey.network.PersonalizedJerseyRequestUtil

import kotlinx.coroutines.CoroutineScope

internal class CardPersonalizedjerseyH33ViewHolderSubmitJerseyRequestClosure(
    private val swatchId: String,
    private val name: String,
    private val number: String,
    private val holder: CardPersonalizedjerseyH33ViewHolder
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = PersonalizedJerseyRequestUtil.submitTemplateSelection(swatchId, name, number)
        if (response != null) {
            DLog.v("PersonalizedJersey", "Submit selected jersey response")
            when(response){
                is TemplateResponse -> {
                    DLog.v("PersonalizedJersey", "Update selected jersey")
                    PersonalizedJerseyManager.getInstance()?.saveSelectedJersey(swatchId, name, number, response.imageUrl)
                    // The UI work is posted to the item view's message queue so the view is
                    // touched from the UI thread. The spinner is hidden and the dialog dismissed
                    // before the new image loads.
                    holder.itemView.post(Runnable {
                        holder.hideSpinner()
                        holder.dialog.dismiss()
                        Glide.with(holder.context).load(response.imageUrl).into(holder.jerseyImage)
                    })
                }
                is APIError -> {
                    holder.hideSpinner()
                    // When the error carries no title or message, fixed fallback texts are shown
                    // instead.
                    holder.popup?.showMessagePopup(response.mTitle ?: "Error", response.mMessage ?: "Error submitting feedback")

                }
            }
        }
    }
}
