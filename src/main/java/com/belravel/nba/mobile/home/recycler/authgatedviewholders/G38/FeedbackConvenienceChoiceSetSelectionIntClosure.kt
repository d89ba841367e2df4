/*
 * Packages an integer answer as one SubmitChoice bound to the default choice's id, with the
 * integer as its second argument, and pairs it with the caller's FeedbackChoice.
 */
package com.belravel.nba.mobile.home.recycler.authgatedviewholders.G38

import com.belravel.nba.mobile.survey.model.feedback.FeedbackChoice
import com.belravel.nba.mobile.survey.model.feedback.SubmitChoice

internal class FeedbackConvenienceChoiceSetSelectionIntClosure(
        private val getSelection: () -> Pair<Int, FeedbackChoice?>,
        private val convenience: FeedbackConvenience,
        private val choice: FeedbackConvenience.Choice,
) : () -> Pair<List<SubmitChoice>, Array<FeedbackChoice?>> {
    override fun invoke(): Pair<List<SubmitChoice>, Array<FeedbackChoice?>> {
        val selection = getSelection()
        // The id comes from defaultIndex, the same choice that Choice.previousChoice looks up when
        // restoring the stored value.
        val choices = mutableListOf(
                SubmitChoice(
                        convenience.feedback?.choices?.get(choice.defaultIndex)?.id.toString(),
                        selection.first
                )
        )
        return Pair(choices, arrayOf(selection.second))
    }
}
