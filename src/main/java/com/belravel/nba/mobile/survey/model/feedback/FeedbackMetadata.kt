package com.belravel.nba.mobile.survey.model.feedback

import java.io.Serializable

/**
 * One key/value setting of a feedback or choice (style, image urls, labels...); setMetadata on
 * the owner copies the known keys into its typed fields.
 */
class FeedbackMetadata : Serializable {
    val key: String? = null
    val value: String? = null
}
