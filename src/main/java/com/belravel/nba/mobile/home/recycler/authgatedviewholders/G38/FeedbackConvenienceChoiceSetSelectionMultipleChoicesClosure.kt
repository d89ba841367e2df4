/*
 * Runs on the IO dispatcher as the body launched by Choice.setSelectionMultipleChoices. It records
 * the newest selection in updatedChoice, skips selections already stored and saves the choices
 * through SurveyManager. It then waits three seconds and submits only if no newer selection has
 * replaced this one; preview mode stops after the local save. The result is handled on
 * Dispatchers.Main: a success marks the feedback answered, shows a Snackbar and resolves any
 * deeplinks, and an APIError shows a popup.
 */
package com.belravel.nba.mobile.home.recycler.authgatedviewholders.G38

import android.app.Activity
import android.content.Context

import com.google.android.material.snackbar.Snackbar
import com.belravel.common.android.util.Popup
import com.belravel.nba.mobile.accounts.api.json.result.APIError
import com.belravel.nba.mobile.survey.SurveyManager
import com.belravel.nba.mobile.survey.model.feedback.FeedbackChoice
import com.belravel.nba.mobile.survey.model.feedback.FeedbackResponse
import com.belravel.nba.mobile.survey.model.feedback.SubmitChoice
import com.belravel.nba.mobile.survey.network.SurveyRequestUtil
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class FeedbackConvenienceChoiceSetSelectionMultipleChoicesClosure(
        private val getSelection: () -> Pair<List<SubmitChoice>, Array<FeedbackChoice?>>,
        private val convenience: FeedbackConvenience,
        private val context: Context,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val selection = getSelection()
        val choices = selection.first
        // Set before any early return, so every call, even a repeated one, becomes the latest
        // selection that older pending calls compare against after their delay.
        convenience.updatedChoice = choices.toSet()
        // Without a feedback only preview mode continues, and it stores under the key "preview".
        if (!convenience.isPreviewMode && convenience.feedback == null) {
            return
        }
        // Compared as sets, so order and duplicates do not matter: [a, b] equals a stored [b, a].
        if (
                convenience.feedback?.id != null &&
                SurveyManager.getInstance()?.getSelectedFeedbackChoices(convenience.feedback?.id)?.toSet() == convenience.updatedChoice
        ) {
            return // same selection as already stored
        }
        // store selection locally before submitting
        SurveyManager.getInstance()?.addFeedbackChoicestoPrefs(convenience.feedback?.id ?: "preview", choices)
        if (convenience.isPreviewMode){
            return
        }
        delay(3000)
        // submit only if the selection is unchanged after the delay
        if (convenience.updatedChoice != getSelection().first.toSet() || choices.toSet() !=  convenience.updatedChoice) {
            return
        }
        val feedback = convenience.feedback ?: return
        // A null result from submitSurveyFeedback ends the call with no message.
        val response = SurveyRequestUtil.submitSurveyFeedback(feedback.id, choices) ?: return
        scope.launch(Dispatchers.Main) {
            when (response) {
                is FeedbackResponse -> {
                    SurveyManager.getInstance()?.addFeedbacktoPrefs(convenience.feedback!!.id)
                    // The message shows the position counted from 1, so index 0 appears as 1.
                    val message = context.getString(R.string.g38_response_saved, convenience.feedback!!.index+1)
                    convenience.composeView?.let {
                        Snackbar.make(context, it, message, Snackbar.LENGTH_LONG).show()
                    }
                    // resolve the deeplinks of the selected choices
                    getSelection().second.map {
                        it?.metadata?.firstOrNull {
                            it.key?.lowercase() == "deeplink"
                        }?.value
                    }.filterNotNull().filter { it.isNotBlank() }.map {
                        YCUrlResolver.get().resolveUrl(it, context)
                    }
                }
                is APIError -> {
                    Popup.popup(
                            context as Activity,
                            response.mTitle ?: "Error",
                            response.mMessage ?: "Error submitting feedback"
                    )

                }
            }
        }
    }
}
