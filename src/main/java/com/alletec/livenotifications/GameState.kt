package com.alletec.livenotifications

import com.google.gson.annotations.SerializedName

/** Phase of the game a live activity follows. */
enum class GameState {
    @SerializedName(value = "PRE", alternate = ["pre", "Pre", "pregame"])
    PRE,

    @SerializedName(value = "LIVE", alternate = ["live", "Live"])
    LIVE,

    @SerializedName(value = "POST", alternate = ["post", "Post", "final"])
    POST
}
