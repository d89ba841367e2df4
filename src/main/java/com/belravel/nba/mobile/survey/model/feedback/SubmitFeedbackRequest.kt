package com.belravel.nba.mobile.survey.model.feedback

import java.io.Serializable

/**
 * The body of a feedback submission: the chosen choices.
 */
class SubmitFeedbackRequest : Serializable {
    val choices: MutableList<SubmitChoice> = mutableListOf()
}
