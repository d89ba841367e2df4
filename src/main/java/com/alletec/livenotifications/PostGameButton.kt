package com.alletec.livenotifications

import com.google.gson.annotations.SerializedName

/** A button shown under a final score: its label and the link it opens. */
class PostGameButton {
    @SerializedName(value = "text", alternate = ["Text"])
    var text: String? = null

    @SerializedName(value = "actionURL", alternate = ["ActionURL"])
    var actionURL: String? = null
}
