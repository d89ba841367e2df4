/*
 * Holds one onboarding page's content as read from JSON by Gson, where each field's
 * @SerializedName gives its JSON key, and lets a page pass between Android components as a
 * Parcelable. Gson fills the fields through the no-argument constructor, and setters let code
 * build or change a page. The getters return stored values unchanged, except the button
 * orientation, which falls back to vertical. writeToParcel and the Parcel constructor must handle
 * the same fields in the same order, because a Parcel is read back by position, not by key.
 */
package com.belravel.common.android.onboarding.modern;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Page implements Parcelable {
    @SerializedName("backgroundImageUrl")
    private String mBackgroundImageUrl;
    @SerializedName("buttonOrientation")
    private Orientation mButtonOrientation;
    @SerializedName("buttons")
    private List<Button> mButtons;
    @SerializedName("descriptionHtml")
    private String mDescriptionHtml;
    @SerializedName("descriptionUrl")
    private String mDescriptionUrl;
    @SerializedName("gradientEnabled")
    private Boolean mGradientEnabled;
    @SerializedName("id")
    private String mId;
    @SerializedName("nextPageId")
    private String mNextPageId;
    @SerializedName("pageType")
    private String mPageType;
    @SerializedName("showSkip")
    private Boolean mShowSkip;
    @SerializedName("skipText")
    private String mSkipText;
    @SerializedName("sponsorImageUrl")
    private String mSponsorImageUrl;
    @SerializedName("style")
    private String mStyle;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("descriptionText")
    private String mDescriptionText;
    @SerializedName("onLaunchActions")
    private List<HashMap<String, String>> actions;
    @SerializedName("topImageUrl")
    private String mTopImageUrl;
    @SerializedName("altText")
    private String accessibilityText;
    @SerializedName("deeplink")
    private String mPageDeeplink;

    /**
     * Gson builds pages through this constructor and then sets the fields, so every field stays
     * null until the JSON supplies a value for it.
     */
    public Page() {
    }

    /**
     * Android calls createFromParcel to rebuild a page, which hands the Parcel to the protected
     * constructor, and calls newArray when it needs an array of pages.
     */
    public static final Creator<Page> CREATOR = new Creator<Page>() {
        @Override
        public Page createFromParcel(Parcel in) {
            return new Page(in);
        }

        @Override
        public Page[] newArray(int size) {
            return new Page[size];
        }
    };

    public String getBackgroundImageUrl() {
        return this.mBackgroundImageUrl;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.mBackgroundImageUrl = backgroundImageUrl;
    }

    /**
     * Only the returned value is defaulted; the field itself stays null, so writeToParcel still
     * writes -1 and the default is applied again after the page is rebuilt.
     */
    public Orientation getButtonOrientation() {
        // Falls back to vertical when no orientation is set.
        if (this.mButtonOrientation != null) {
            return this.mButtonOrientation;
        }
        return Orientation.VERTICAL;
    }

    public void setButtonOrientation(Orientation buttonOrientation) {
        this.mButtonOrientation = buttonOrientation;
    }

    public List<Button> getButtons() {
        return this.mButtons;
    }

    public void setButtons(List<Button> buttons) {
        this.mButtons = buttons;
    }

    public String getDescriptionHtml() {
        return this.mDescriptionHtml;
    }

    public void setDescriptionHtml(String descriptionHtml) {
        this.mDescriptionHtml = descriptionHtml;
    }

    public String getDescriptionUrl() {
        return this.mDescriptionUrl;
    }

    public void setDescriptionUrl(String descriptionUrl) {
        this.mDescriptionUrl = descriptionUrl;
    }

    public Boolean getGradientEnabled() {
        return this.mGradientEnabled;
    }

    public void setGradientEnabled(Boolean gradientEnabled) {
        this.mGradientEnabled = gradientEnabled;
    }

    public String getId() {
        return this.mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getNextPageId() {
        return this.mNextPageId;
    }

    public void setNextPageId(String nextPageId) {
        this.mNextPageId = nextPageId;
    }

    public String getPageType() {
        return this.mPageType;
    }

    public void setPageType(String pageType) {
        this.mPageType = pageType;
    }

    public Boolean getShowSkip() {
        return this.mShowSkip;
    }

    public void setShowSkip(Boolean showSkip) {
        this.mShowSkip = showSkip;
    }

    public String getSkipText() {
        return this.mSkipText;
    }

    public void setSkipText(String skipText) {
        this.mSkipText = skipText;
    }

    public String getSponsorImageUrl() {
        return this.mSponsorImageUrl;
    }

    public void setSponsorImageUrl(String sponsorImageUrl) {
        this.mSponsorImageUrl = sponsorImageUrl;
    }

    public String getStyle() {
        return this.mStyle;
    }

    public void setStyle(String style) {
        this.mStyle = style;
    }

    public String getTitle() {
        return this.mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getDescriptionText() { return this.mDescriptionText; }

    public List<HashMap<String, String>> getActions() {
        return actions;
    }

    public void setActions(List<HashMap<String, String>> actions) {
        this.actions = actions;
    }

    public String getTopImageUrl() {
        return this.mTopImageUrl;
    }

    public void setTopImageUrl(String topImageUrl) {
        this.mTopImageUrl = topImageUrl;
    }

    public String getAccessibilityText() {
        return this.accessibilityText;
    }

    public void setAccessibilityText(String text) {
        this.accessibilityText = text;
    }

    public String getPageDeeplink() {
        return mPageDeeplink;
    }

    public void setPageDeeplink(String pageDeeplink) { mPageDeeplink = pageDeeplink; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mBackgroundImageUrl);
        // The enum is stored by ordinal, with -1 for null, so adding, removing or reordering
        // Orientation constants changes which constant a written number maps back to.
        dest.writeInt(this.mButtonOrientation == null ? -1 : this.mButtonOrientation.ordinal());
        // Each Button is written through its own writeToParcel, which
        // createTypedArrayList(Button.CREATOR) in the constructor reverses.
        dest.writeTypedList(this.mButtons);
        dest.writeString(this.mDescriptionHtml);
        dest.writeString(this.mDescriptionText);
        // writeValue records a type tag, so a null Boolean comes back as null instead of being
        // turned into false.
        dest.writeValue(this.mGradientEnabled);
        dest.writeString(this.mId);
        dest.writeString(this.mNextPageId);
        dest.writeString(this.mPageType);
        dest.writeValue(this.mShowSkip);
        dest.writeString(this.mSkipText);
        dest.writeString(this.mSponsorImageUrl);
        dest.writeString(this.mStyle);
        dest.writeString(this.mTitle);
        // The maps are written as generic values and read back in the constructor with HashMap's
        // class loader.
        dest.writeList(this.actions);
        dest.writeString(this.mTopImageUrl);
        dest.writeString(this.accessibilityText);
        // This is the last value written, so a new field must be added both here and at the same
        // position at the end of the constructor.
        dest.writeString(this.mPageDeeplink);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; reading one out of turn
     * shifts every later value onto the wrong field.
     */
    protected Page(Parcel in) {
        this.mBackgroundImageUrl = in.readString();
        int tmpMButtonOrientation = in.readInt();
        // Example: a written 0 becomes Orientation.values()[0], the first declared constant, while
        // -1 restores null, and getButtonOrientation then reports vertical again.
        this.mButtonOrientation = tmpMButtonOrientation == -1 ? null : Orientation.values()[tmpMButtonOrientation];
        this.mButtons = in.createTypedArrayList(Button.CREATOR);
        this.mDescriptionHtml = in.readString();
        this.mDescriptionText = in.readString();
        this.mGradientEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mId = in.readString();
        this.mNextPageId = in.readString();
        this.mPageType = in.readString();
        this.mShowSkip = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mSkipText = in.readString();
        this.mSponsorImageUrl = in.readString();
        this.mStyle = in.readString();
        this.mTitle = in.readString();
        // readList fills an existing list rather than returning a new one, so the list has to be
        // created before it is read.
        this.actions = new ArrayList<>();
        in.readList(this.actions, HashMap.class.getClassLoader());
        this.mTopImageUrl = in.readString();
        this.accessibilityText = in.readString();
        this.mPageDeeplink = in.readString();
    }
}
