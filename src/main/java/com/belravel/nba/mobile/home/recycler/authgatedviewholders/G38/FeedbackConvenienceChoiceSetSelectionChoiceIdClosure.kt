/*
 * Adapts a single (choice id, FeedbackChoice) selection into the list-and-array shape the submit
 * closure expects. It calls the supplier on every invocation, so the value is read fresh each
 * time.
 */
package com.belravel.nba.mobile.home.recycler.authgatedviewholders.G38

import com.belravel.nba.mobile.survey.model.feedback.FeedbackChoice
import com.belravel.nba.mobile.survey.model.feedback.SubmitChoice

internal class FeedbackConvenienceChoiceSetSelectionChoiceIdClosure(
        private val getSelection: () -> Pair<String, FeedbackChoice?>
) : () -> Pair<List<SubmitChoice>, Array<FeedbackChoice?>> {
    override fun invoke(): Pair<List<SubmitChoice>, Array<FeedbackChoice?>> {
        val selection = getSelection()
        val choices = mutableListOf(
                SubmitChoice(selection.first)
        )
        return Pair(choices, arrayOf(selection.second))
    }
}
