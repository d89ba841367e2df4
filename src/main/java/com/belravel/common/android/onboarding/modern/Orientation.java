package com.belravel.common.android.onboarding.modern;

import com.google.gson.annotations.SerializedName;

/** How the buttons of an onboarding page are laid out. */
public enum Orientation {
    @SerializedName(value = "vertical", alternate = {"VERTICAL"})
    VERTICAL,
    @SerializedName(value = "horizontal", alternate = {"HORIZONTAL"})
    HORIZONTAL
}
