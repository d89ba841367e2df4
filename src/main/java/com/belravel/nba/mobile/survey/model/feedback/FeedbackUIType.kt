/*
 * Maps survey feedback layouts to lowercase label strings and back. fromString lowercases its
 * input and compares it against getFeedbackUIType of each constant, so both directions share one
 * label table and a label change affects parsing too.
 */
package com.belravel.nba.mobile.survey.model.feedback

import com.belravel.common.android.util.DLog

enum class FeedbackUIType {
    ICONS, MULTIPLECHOICE, POLL, SLIDER, STAR, SQUARE, CAROUSEL, DROPDOWN;

    companion object {
        /**
         * Null maps to an empty string. Each constant has its own branch, so the fallback text is
         * not returned for any current value.
         */
        fun getFeedbackUIType(type: FeedbackUIType?): String {
            return when (type) {
                null -> ""
                ICONS -> "icons"
                MULTIPLECHOICE -> "multiple choice"
                POLL -> "poll"
                SLIDER -> "slider"
                STAR -> "star"
                SQUARE -> "square"
                CAROUSEL -> "carousel"
                DROPDOWN -> "dropdown"
                else -> "Unidentified Feedback UI Type"
            }
        }

        /**
         * Returns null for a null input and for text matching no label. For example, "Poll"
         * lowercases to "poll" and yields POLL, while "multiplechoice" without the space logs and
         * yields null.
         */
        fun fromString(type: String?): FeedbackUIType? {
            var uiType: FeedbackUIType? = null
            type?.lowercase()?.let { value ->
                uiType = when (value) {
                    getFeedbackUIType(MULTIPLECHOICE) -> MULTIPLECHOICE
                    getFeedbackUIType(CAROUSEL) -> CAROUSEL
                    getFeedbackUIType(STAR) -> STAR
                    getFeedbackUIType(POLL) -> POLL
                    getFeedbackUIType(SLIDER) -> SLIDER
                    getFeedbackUIType(ICONS) -> ICONS
                    getFeedbackUIType(SQUARE) -> SQUARE
                    getFeedbackUIType(DROPDOWN) -> DROPDOWN
                    else -> {
                        DLog.v("Feedback Survey", "Unidentified Feedback UI Type")
                        null
                    }
                }
            }
            return uiType
        }
    }
}
