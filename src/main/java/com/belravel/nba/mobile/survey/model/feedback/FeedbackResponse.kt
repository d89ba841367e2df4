package com.belravel.nba.mobile.survey.model.feedback

import java.io.Serializable

/**
 * The survey service's answer for a survey path or a submission: the feedback items, in order.
 */
class FeedbackResponse : Serializable {
    val feedbacks: List<Feedback> = listOf()
}
