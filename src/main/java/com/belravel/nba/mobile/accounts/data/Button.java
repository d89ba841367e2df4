package com.belravel.nba.mobile.accounts.data;

import com.belravel.common.android.util.YCUrl;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A button the ticket seats feed attaches to an event: title, optional image and link. */
public class Button implements Serializable {

    @SerializedName("title")
    private String title;
    @SerializedName("imageURL")
    private String imageURL;
    @SerializedName("ycUrl")
    private String ycUrl;

    public String getTitle() {
        return title;
    }

    public String getImageURL() {
        return imageURL;
    }

    public YCUrl getYcUrl() {
        return new YCUrl(ycUrl != null ? ycUrl : "");
    }
}
