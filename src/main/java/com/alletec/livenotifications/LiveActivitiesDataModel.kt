package com.alletec.livenotifications

import com.google.gson.annotations.SerializedName

/** The live activities config (GET <config_base_url>/Config/LiveActivities). */
class LiveActivitiesDataModel(
    @SerializedName(value = "liveActivities", alternate = ["LiveActivities"])
    var liveActivities: List<LiveActivity>? = null
) {
    /** At least one activity, and every one with an id and a type to draw it by. */
    fun isValid(): Boolean =
        !liveActivities.isNullOrEmpty() &&
            liveActivities!!.all { it.id.isNotBlank() && it.liveActivityType.isNotBlank() }
}
