/*
 * Gson fills the fields from JSON through their SerializedName keys and the no-argument
 * constructor. Parcelable lets a button be passed in a Parcel. writeToParcel and the Parcel
 * constructor must keep the same order, five strings and then the actions list; adding a field
 * means changing both at the same position.
 */
package com.belravel.common.android.onboarding.modern;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A button of a modern onboarding page (JSON): its text, the page it leads to, the actions it
 * runs ({"action": "LOCATION", ...}) and the style it has when not selected.
 */
public class Button implements Parcelable {

    @SerializedName("id")
    private String mId;
    @SerializedName("text")
    private String mText;
    @SerializedName("targetPageId")
    private String mTargetPageId;
    @SerializedName("unselectedStyle")
    private String mUnselectedStyle;
    @SerializedName("selectedStyle")
    private String mSelectedStyle;
    @SerializedName("actions")
    private List<HashMap<String, String>> mActions;

    /**
     * Gson creates the object through this constructor before setting the fields.
     */
    public Button() {
    }

    public String getId() {
        return mId;
    }

    public String getText() {
        return mText;
    }

    public String getTargetPageId() {
        return mTargetPageId;
    }

    public String getUnselectedStyle() {
        return mUnselectedStyle;
    }

    public String getSelectedStyle() {
        return mSelectedStyle;
    }

    public List<HashMap<String, String>> getActions() {
        return mActions;
    }

    /**
     * Android needs this static CREATOR to rebuild buttons from a Parcel, one at a time or as an
     * array.
     */
    public static final Creator<Button> CREATOR = new Creator<Button>() {
        @Override
        public Button createFromParcel(Parcel in) {
            return new Button(in);
        }

        @Override
        public Button[] newArray(int size) {
            return new Button[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the parcel holds only strings and maps, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mText);
        dest.writeString(mTargetPageId);
        dest.writeString(mUnselectedStyle);
        dest.writeString(mSelectedStyle);
        // Each action map is written as a generic map of strings, to be read back as HashMap.
        dest.writeList(mActions);
    }

    protected Button(Parcel in) {
        mId = in.readString();
        mText = in.readString();
        mTargetPageId = in.readString();
        mUnselectedStyle = in.readString();
        mSelectedStyle = in.readString();
        // The list is created here before reading, so after a round trip mActions is never null,
        // even where the JSON had no actions.
        mActions = new ArrayList<>();
        in.readList(mActions, HashMap.class.getClassLoader());
    }
}
