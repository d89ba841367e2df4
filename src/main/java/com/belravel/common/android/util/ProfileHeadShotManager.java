/*
 * Keeps the profile head-shot URL in a static field backed by a private SharedPreferences file,
 * and posts a UserProfileImageUpdateEvent on the default RxBus whenever it changes. init must run
 * first to load the stored value; before that the in-memory getter and the empty check see "". The
 * set and delete methods update the field before posting the event, so subscribers that call
 * getProfileHeadShotUrl() see the new value.
 */
package com.belravel.common.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.belravel.common.android.bus.events.UserProfileImageUpdateEvent;

public class ProfileHeadShotManager {

    public static final String PREF_FILE = "Profile HeadShot Prefs";
    public static final String PREF_PROFILE_HEADSHOT = "Profile HeadShot URL";
    public static final String TAG = "ProfileHeadShot";

    /**
     * In-memory copy read by the getter and the empty check; it never goes null through the shown
     * setters unless a null imageUrl is passed.
     */
    private static String profileHeadShotUrl="";

    public static void init(Context context){
        profileHeadShotUrl = getProfileHeadShotUrl(context);
    }

    private static String getProfileHeadShotUrl(Context context) {

        SharedPreferences preferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return preferences.getString(PREF_PROFILE_HEADSHOT, "");
    }

    public static void setProfileHeadShotUrl(Context context, String imageUrl) {

        profileHeadShotUrl = imageUrl;

        Log.d(TAG, "setProfileHeadShotUrl() called with: imageUrl = [" + imageUrl + "]");

        RxBus.getInstance().post(new UserProfileImageUpdateEvent());

        SharedPreferences preferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PREF_PROFILE_HEADSHOT, imageUrl);
        // apply writes to disk asynchronously, so the in-memory field is the value to read right
        // after a change.
        editor.apply();
    }


    public static String getProfileHeadShotUrl(){
        return profileHeadShotUrl;
    }

    //Return if the head shot url is empty or not
    public static boolean profileHeadshotIsEmpty(){
        return TextUtils.isEmpty(profileHeadShotUrl);
    }

    public static void deleteProfileHeadShotUrl(Context context) {

        profileHeadShotUrl = "";

        RxBus.getInstance().post(new UserProfileImageUpdateEvent());

        SharedPreferences preferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Removing the key rather than storing "" makes a later init fall back to the "" default
        // anyway.
        editor.remove(PREF_PROFILE_HEADSHOT);
        editor.apply();
    }

}
