package com.belravel.common.android.onboarding.modern;

import com.google.gson.annotations.SerializedName;

/** How an onboarding page shows the user's progress through the pages. */
public enum ProgressViewStyle {
    @SerializedName(value = "dots", alternate = {"DOTS"})
    DOTS,
    @SerializedName(value = "bar", alternate = {"BAR"})
    BAR,
    @SerializedName(value = "none", alternate = {"NONE"})
    NONE
}
