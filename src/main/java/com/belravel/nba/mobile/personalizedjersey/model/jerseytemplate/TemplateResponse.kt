package com.belravel.nba.mobile.personalizedjersey.model.jerseytemplate

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The jersey service's answer: the image of the user's current jersey and the templates to choose
 * from.
 */
class TemplateResponse(
    @SerializedName("imageUrl") var imageUrl: String? = null,
    @SerializedName("templates") var templates: List<Templates?> = emptyList(),
    @SerializedName("selectedTemplateId") var selectedTemplateId: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("number") var number: String? = null
) : Serializable
