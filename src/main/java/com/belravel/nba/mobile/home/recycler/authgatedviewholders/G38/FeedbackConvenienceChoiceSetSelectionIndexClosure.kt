/*
 * Turns a selected position into that position's id from Choice.ids, paired with the matching
 * FeedbackChoice. The FeedbackChoice is null when the feedback has no choice at that index, as in
 * preview.
 */
package com.belravel.nba.mobile.home.recycler.authgatedviewholders.G38

import com.belravel.nba.mobile.survey.model.feedback.FeedbackChoice

internal class FeedbackConvenienceChoiceSetSelectionIndexClosure(
        private val getSelectionIndex: () -> Int,
        private val choice: FeedbackConvenience.Choice,
        private val convenience: FeedbackConvenience,

        ) : () -> Pair<String, FeedbackChoice?> {
    override fun invoke(): Pair<String, FeedbackChoice?> {
        val index = getSelectionIndex()
        if (index > choice.count) throw Exception("item not found at index")
        return Pair(choice.ids[index], convenience.feedback?.choices?.getOrNull(index))
    }
}
