package com.belravel.nba.mobile.survey.model.feedback

import java.io.Serializable

/**
 * When a feedback is open for answers, as the survey service sends it.
 */
class Timing : Serializable {
    val start: String? = null
    val end: String? = null
}
