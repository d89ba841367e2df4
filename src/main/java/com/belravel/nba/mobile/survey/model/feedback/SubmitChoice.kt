/*
 * Pairs a chosen answer id with an optional numeric input for submission.
 */
package com.belravel.nba.mobile.survey.model.feedback

import java.io.Serializable

data class SubmitChoice(val choiceId: String, var rangeInput: Int? = null) : Serializable
