package com.belravel.nba.mobile.personalizedjersey.model.jerseytemplate

import com.google.gson.annotations.SerializedName

/**
 * The body of a jersey submission: the chosen template and the name and number to print.
 */
class TemplateSelectionRequest(
    @SerializedName("templateId") val templateId: String,
    @SerializedName("name") val name: String,
    @SerializedName("number") val number: String
)
