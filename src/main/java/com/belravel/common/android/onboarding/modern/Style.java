/*
 * Holds the visual settings of onboarding screens as read from JSON by Gson, with each
 * @SerializedName naming its key: colors as strings, numeric settings as Long, flags as Boolean,
 * and a progress view style as an enum. Gson or the setters fill the fields, and the getters
 * return them unchanged, so a key missing from the JSON reaches callers as null. The style passes
 * between Android components as a Parcelable. writeToParcel and the protected Parcel constructor
 * must list the fields in the same order.
 */
package com.belravel.common.android.onboarding.modern;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Style implements Parcelable {
    @SerializedName("backgroundColor")
    private String mBackgroundColor;
    @SerializedName("borderColor")
    private String mBorderColor;
    /**
     * These fields are boxed Long rather than long, so an absent key stays null and can be told
     * apart from an explicit 0.
     */
    @SerializedName("buttonsBottomSpacing")
    private Long mButtonsBottomSpacing;
    @SerializedName("gradientColor")
    private String mGradientColor;
    @SerializedName("gradientEnabled")
    private Boolean mGradientEnabled;
    @SerializedName("gradientHeight")
    private Long mGradientHeight;
    @SerializedName("id")
    private String mId;
    @SerializedName("progressColor")
    private String mProgressColor;
    @SerializedName("progressViewBackgroundColor")
    private String mProgressViewBackgroundColor;
    /**
     * Because this field is an enum, it is parceled by ordinal rather than by name.
     */
    @SerializedName("progressViewStyle")
    private ProgressViewStyle mProgressViewStyle;
    @SerializedName("skipTextColor")
    private String mSkipTextColor;
    @SerializedName("sponsorImageViewHeight")
    private Long mSponsorImageViewHeight;
    @SerializedName("textColor")
    private String mTextColor;
    @SerializedName("titleColor")
    private String mTitleColor;
    /**
     * Unlike the other fields, this one is public, so code can change it without going through the
     * setter.
     */
    @SerializedName("buttonType")
    public String buttonType;
    @SerializedName("buttonHeight")
    private Long buttonHeight;
    @SerializedName("cornerRadius")
    private Long cornerRadius;
    @SerializedName("sideMargin")
    private Long sideMargin;

    /**
     * Gson creates styles through this constructor, and every field stays null until the JSON
     * fills it.
     */
    public Style() {
    }

    /**
     * Android rebuilds styles by passing the Parcel to the protected constructor, and calls
     * newArray when it needs an array of styles.
     */
    public static final Creator<Style> CREATOR = new Creator<Style>() {
        @Override
        public Style createFromParcel(Parcel in) {
            return new Style(in);
        }

        @Override
        public Style[] newArray(int size) {
            return new Style[size];
        }
    };

    public String getBackgroundColor() {
        return this.mBackgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.mBackgroundColor = backgroundColor;
    }

    public String getBorderColor() {
        return this.mBorderColor;
    }

    public void setBorderColor(String borderColor) {
        this.mBorderColor = borderColor;
    }

    public Long getButtonsBottomSpacing() {
        return this.mButtonsBottomSpacing;
    }

    public void setButtonsBottomSpacing(Long buttonsBottomSpacing) {
        this.mButtonsBottomSpacing = buttonsBottomSpacing;
    }

    public String getGradientColor() {
        return this.mGradientColor;
    }

    public void setGradientColor(String gradientColor) {
        this.mGradientColor = gradientColor;
    }

    public Boolean getGradientEnabled() {
        return this.mGradientEnabled;
    }

    public void setGradientEnabled(Boolean gradientEnabled) {
        this.mGradientEnabled = gradientEnabled;
    }

    public Long getGradientHeight() {
        return this.mGradientHeight;
    }

    public void setGradientHeight(Long gradientHeight) {
        this.mGradientHeight = gradientHeight;
    }

    public String getId() {
        return this.mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getProgressColor() {
        return this.mProgressColor;
    }

    public void setProgressColor(String progressColor) {
        this.mProgressColor = progressColor;
    }

    public String getProgressViewBackgroundColor() {
        return this.mProgressViewBackgroundColor;
    }

    public void setProgressViewBackgroundColor(String progressViewBackgroundColor) {
        this.mProgressViewBackgroundColor = progressViewBackgroundColor;
    }

    public ProgressViewStyle getProgressViewStyle() {
        return this.mProgressViewStyle;
    }

    public void setProgressViewStyle(ProgressViewStyle progressViewStyle) {
        this.mProgressViewStyle = progressViewStyle;
    }

    public String getSkipTextColor() {
        return this.mSkipTextColor;
    }

    public void setSkipTextColor(String skipTextColor) {
        this.mSkipTextColor = skipTextColor;
    }

    public Long getSponsorImageViewHeight() {
        return this.mSponsorImageViewHeight;
    }

    public void setSponsorImageViewHeight(Long sponsorImageViewHeight) {
        this.mSponsorImageViewHeight = sponsorImageViewHeight;
    }

    public String getTextColor() {
        return this.mTextColor;
    }

    public void setTextColor(String textColor) {
        this.mTextColor = textColor;
    }

    public String getTitleColor() {
        return this.mTitleColor;
    }

    public void setTitleColor(String titleColor) {
        this.mTitleColor = titleColor;
    }

    public String getButtonType() {
        return this.buttonType;
    }

    public void setButtonType(String text) {
        this.buttonType = text;
    }

    public Long getButtonHeight() {
        return this.buttonHeight;
    }

    public void setButtonHeight(Long height) {
        this.buttonHeight = height;
    }

    public Long getCornerRadius() {
        return this.cornerRadius;
    }

    public void setCornerRadius(Long radius) {
        this.cornerRadius = radius;
    }

    public Long getSideMargin() {
        return this.sideMargin;
    }

    public void setSideMargin(Long margin) {
        this.sideMargin = margin;
    }

    /**
     * Long and Boolean fields go through writeValue, which tags the type and so carries null
     * through; writeString also keeps null for the color strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mBackgroundColor);
        dest.writeString(this.mBorderColor);
        dest.writeValue(this.mButtonsBottomSpacing);
        dest.writeString(this.mGradientColor);
        dest.writeValue(this.mGradientEnabled);
        dest.writeValue(this.mGradientHeight);
        dest.writeString(this.mId);
        dest.writeString(this.mProgressColor);
        dest.writeString(this.mProgressViewBackgroundColor);
        // -1 marks a null style and any other number is the enum ordinal, so reordering
        // ProgressViewStyle constants changes what a written number reads back as.
        dest.writeInt(this.mProgressViewStyle == null ? -1 : this.mProgressViewStyle.ordinal());
        dest.writeString(this.mSkipTextColor);
        dest.writeValue(this.mSponsorImageViewHeight);
        dest.writeString(this.mTextColor);
        dest.writeString(this.mTitleColor);
        dest.writeValue(this.buttonHeight);
        dest.writeValue(this.cornerRadius);
        // sideMargin is written last, so the constructor must also read it last.
        dest.writeValue(this.sideMargin);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors writeToParcel field by field; reading a value out of turn shifts every later value
     * and can break the Long or Boolean casts.
     */
    protected Style(Parcel in) {
        this.mBackgroundColor = in.readString();
        this.mBorderColor = in.readString();
        // The cast matches the writeValue call. Example: a buttonsBottomSpacing of 16 is written
        // as a tagged Long and read back as Long 16, while a null is read back as null.
        this.mButtonsBottomSpacing = (Long) in.readValue(Long.class.getClassLoader());
        this.mGradientColor = in.readString();
        this.mGradientEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mGradientHeight = (Long) in.readValue(Long.class.getClassLoader());
        this.mId = in.readString();
        this.mProgressColor = in.readString();
        this.mProgressViewBackgroundColor = in.readString();
        int tmpMProgressViewStyle = in.readInt();
        // Example: a written 2 selects ProgressViewStyle.values()[2], the third declared constant,
        // while -1 restores null.
        this.mProgressViewStyle = tmpMProgressViewStyle == -1 ? null : ProgressViewStyle.values()[tmpMProgressViewStyle];
        this.mSkipTextColor = in.readString();
        this.mSponsorImageViewHeight = (Long) in.readValue(Long.class.getClassLoader());
        this.mTextColor = in.readString();
        this.mTitleColor = in.readString();
        this.buttonHeight = (Long) in.readValue(Long.class.getClassLoader());
        this.cornerRadius = (Long) in.readValue(Long.class.getClassLoader());
        this.sideMargin = (Long) in.readValue(Long.class.getClassLoader());
    }
}
