/*
 * Holds one survey answer option with its id, text and metadata entries. setMetadata copies
 * matching metadata values into imageUrl and deeplink.
 */
package com.belravel.nba.mobile.survey.model.feedback

import java.io.Serializable
import java.math.BigDecimal

class FeedbackChoice : Serializable {
    val id: String = ""
    val choice: String = ""
    val metadata: List<FeedbackMetadata> = emptyList()
    var ratio: BigDecimal? = null
        private set
    var imageUrl: String? = null
    var deeplink: String? = ""

    /**
     * Keys match without regard to case. A later matching entry overwrites an earlier one, and an
     * empty value leaves the field as it was.
     */
    fun setMetadata() {
        metadata?.forEach { metadata ->
            if (metadata.key?.equals("imageUrl", true) == true && !metadata.value.isNullOrEmpty()) {
                imageUrl = metadata.value
            }
            if (metadata.key?.equals("deeplink", true) == true && !metadata.value.isNullOrEmpty()) {
                deeplink = metadata.value
            }
        }
    }
}
