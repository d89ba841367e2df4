/*
 * Holds one survey feedback item: its prompt, choices, submitted responses and display options.
 * Most display options start at defaults and are overwritten by setMetadata, which walks the
 * metadata key/value list and copies or converts each recognised non-empty value into its field,
 * so it has to run before those fields are read. postSubmitDurationMillis is computed on each read
 * from postSubmitDurationSeconds, which setMetadata may replace.
 */
package com.belravel.nba.mobile.survey.model.feedback

import java.io.Serializable

class Feedback: Serializable {
    val id: String = ""
    val appId: String = ""
    val title: String? = null
    var prompt: String? = null
    val type: String? = null
    val cumulative: Boolean? = null
    val loginRequired: Boolean? = null
    val metadata: List<FeedbackMetadata> = listOf()
    val choices: List<FeedbackChoice>? = listOf()
    var uiType: FeedbackUIType? = null
    /**
     * Both start at -1, and setMetadata leaves them untouched.
     */
    var index: Int = -1
    var totalFeedbackCount: Int = -1
    var timing: Timing? = null
    var responses: List<SubmitChoice>? = null
    /**
     * Recomputed on every read: "5" gives 5000, while null or a non-integer such as "2.5" throws
     * inside the try, prints the stack trace and yields 0; very large values wrap around without
     * error.
     */
    val postSubmitDurationMillis: Long
        get() = try {
            postSubmitDurationSeconds!!.toLong() * 1000
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    /**
     * Kept as text so a metadata value is stored unparsed; conversion waits until
     * postSubmitDurationMillis is read.
     */
    var postSubmitDurationSeconds: String? = "0"
    var singleEntry: Boolean = false
    var digits: Int? = 1
    var topLeftImageUrl: String? = null
    var topRightImageUrl: String? = null
    var placeholderText: String? = null
    var searchPrompt: String? = null
    var fieldImageUrl: String = ""
    var hideHeader: Boolean = false
    var bottomLeftLabel: String? = null
    var bottomCenterLabel: String? = null
    var hideFooter: Boolean = false

    /**
     * Later entries win when a key repeats, since each match reassigns the field; null or empty
     * values are skipped, so the current value stays. Calling it again applies the same list
     * again.
     */
    fun setMetadata(){
        metadata?.let {
            for (metadata in it) {
                // Entries without a key are ignored; keys compare case-insensitively, so "STYLE"
                // and "style" both match.
                metadata.key?.let {
                    if (it.equals("Style", ignoreCase = true)) {
                        if (metadata.value.isNullOrEmpty().not()) {
                            // Only non-empty values reach fromString; an empty Style leaves uiType
                            // as it was.
                            uiType = FeedbackUIType.fromString(metadata.value!!)
                        }
                    }
                    if (it.equals("topLeftImageUrl", ignoreCase = true)) {
                        if (metadata.value.isNullOrEmpty().not()) {
                            topLeftImageUrl = metadata.value
                        }
                    }
                    if (it.equals("topRightImageUrl", ignoreCase = true)) {
                        if (metadata.value.isNullOrEmpty().not()) {
                            topRightImageUrl = metadata.value
                        }
                    }
                    if (it.equals("postSubmitDurationSeconds", ignoreCase = true)) {
                        if (metadata.value.isNullOrEmpty().not()) {
                            postSubmitDurationSeconds = metadata.value
                        }
                    }
                    if (it.equals("singleEntry", ignoreCase = true)) {
                        if (metadata.value.isNullOrEmpty().not()) {
                            // Kotlin toBoolean gives true only for "true" in any letter case;
                            // "yes" or "1" set false.
                            singleEntry = metadata.value.toBoolean()
                        }
                    }
                    if (it.equals("placeholderText", ignoreCase = true)) {
                        if (metadata.value.isNullOrEmpty().not()) {
                            placeholderText = metadata.value
                        }
                    }
                    if (it.equals("searchPrompt", ignoreCase = true)) {
                        if (metadata.value.isNullOrEmpty().not()) {
                            searchPrompt = metadata.value
                        }
                    }

                    // Replaces whatever prompt holds, so a metadata Prompt takes precedence over
                    // the field's earlier value.
                    if (it.equals("Prompt", ignoreCase = true)) {
                        if (metadata.value.isNullOrEmpty().not()) {
                            prompt = metadata.value
                        }
                    }

                    if (it.equals("digits", ignoreCase = true)) {
                        if (metadata.value.isNullOrEmpty().not()) {
                            // toInt has no guard: "3" gives 3, but "3a" throws
                            // NumberFormatException out of setMetadata, leaving this entry and all
                            // later ones unapplied.
                            digits = metadata.value!!.toInt()
                        }
                    }

                    if (it.equals("fieldImageUrl", ignoreCase = true)) {
                        if (metadata.value.isNullOrEmpty().not()) {
                            // The elvis fallback keeps the value assigned to fieldImageUrl
                            // non-null, matching the field's type.
                            fieldImageUrl = metadata.value ?: ""
                        }
                    }

                    if (it.equals("hideHeader", ignoreCase = true)) {
                        if (metadata.value.isNullOrEmpty().not()) {
                            hideHeader = metadata.value!!.toBoolean()
                        }
                    }

                    if (it.equals("bottomLeftLabel", ignoreCase = true)) {
                        if (metadata.value.isNullOrEmpty().not()) {
                            bottomLeftLabel = metadata.value ?: ""
                        }
                    }

                    if (it.equals("bottomCenterLabel", ignoreCase = true)) {
                        if (metadata.value.isNullOrEmpty().not()) {
                            bottomCenterLabel = metadata.value ?: ""
                        }
                    }

                    if (it.equals("hideFooter", ignoreCase = true)) {
                        if (metadata.value.isNullOrEmpty().not()) {
                            hideFooter = metadata.value!!.toBoolean()
                        }
                    }

                    // These repeated key checks assign the same value again, so the outcome
                    // matches the earlier branch for that key.
                    if (it.equals("bottomLeftLabel", ignoreCase = true)) {
                        if (metadata.value.isNullOrEmpty().not()) {
                            bottomLeftLabel = metadata.value ?: ""
                        }
                    }

                    if (it.equals("bottomCenterLabel", ignoreCase = true)) {
                        if (metadata.value.isNullOrEmpty().not()) {
                            bottomCenterLabel = metadata.value ?: ""
                        }
                    }

                    if (it.equals("hideHeader", ignoreCase = true)) {
                        if (metadata.value.isNullOrEmpty().not()) {
                            hideHeader = metadata.value!!.toBoolean()
                        }
                    }

                    if (it.equals("hideFooter", ignoreCase = true)) {
                        if (metadata.value.isNullOrEmpty().not()) {
                            hideFooter = metadata.value!!.toBoolean()
                        }
                    }
                }
            }
        }
    }
}
