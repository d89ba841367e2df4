package com.belravel.common.android.onboarding.modern;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The modern onboarding feed (JSON): its version (pages are shown again when it rises), the pages
 * and the styles they use.
 */
public class ModernOnboardingConfig {

    @SerializedName("version")
    private Double version;
    @SerializedName("pages")
    private List<Page> pages;
    @SerializedName("styles")
    private List<Style> styles;

    public Double getVersion() {
        return version;
    }

    public List<Page> getPages() {
        return pages;
    }

    public List<Style> getStyles() {
        return styles;
    }
}
