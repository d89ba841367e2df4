/*
 * Writes one key/value preference into a device profile segment when an UPDATE_DEVICE_PROFILE link
 * is resolved, then optionally resolves a follow-up link. Values come from the segment, key, value
 * and ycURL query parameters, and segment defaults to DEFAULT. The work chains three asynchronous
 * calls, each begun from the previous onNext: load the segment, save it with the new preference,
 * and fetch a new segmentation token. Any onError reports false to the listener. Success is
 * reported only after the token arrives and the follow-up link, if any, has been handed to
 * YCUrlResolver.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.belravel.common.android.bus.events.ForceRefreshNavMenuEvent;
import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.RxBus;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.accounts.OnProfileUpdatedListener;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.data.ProfileData;
import com.belravel.nba.mobile.accounts.data.SegmentationToken;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateDeviceProfileResolver extends AbstractYcUrlResolver {

    /**
     * These are copied from the query in resolve and read later by the callbacks; a second resolve
     * on the same instance overwrites them.
     */
    private String segment;
    private String profileKey;
    private String profileValue;
    private String featureUrl;

    @Override
    public String[] getFeatures() {
        return new String[]{"UPDATE_DEVICE_PROFILE"};
    }

    @Override
    public Intent resolve(YCUrl ycUrl, Context context) {
        parseYCUrl(ycUrl);

        segment = ycUrl.getQueryParameter("segment");
        profileKey = ycUrl.getQueryParameter("key");
        profileValue = ycUrl.getQueryParameter("value");
        featureUrl = ycUrl.getQueryParameter("ycURL");

        // default to "DEFAULT" if no segment given
        if (TextUtils.isEmpty(segment)) {
            segment = "DEFAULT";
        }

        getDeviceProfile(context);
        // Null means no screen opens directly; any navigation happens later through featureUrl.
        return null;
    }

    /**
     * Pulls the user profile data from the segment defined by the query params.
     */
    private void getDeviceProfile(final Context context) {
        BelravelAccountManager.getDeviceProfileSegmentObservable(segment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProfileData>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        Log.e("YCAuth|Seg|Profile", e.toString());
                        onActionCompleted(context, false);
                    }

                    @Override
                    public void onNext(ProfileData profileData) {
                        // A null profile stops the chain without notifying the listener.
                        if (profileData != null) {
                            Log.d("YCAuth|Seg|Profile", "Success getting profile");
                            // The preference is applied to the profile just loaded, and that whole
                            // object is what updateDeviceProfile sends.
                            profileData.setPreferences(profileValue, profileKey, segment);
                            profileData.printToLog();

                            updateDeviceProfile(context, profileData);
                        }
                    }
                });
    }

    /**
     * Update user profile with preference changes
     */
    private void updateDeviceProfile(final Context context, ProfileData profileData) {
        // Runs on an io thread and delivers results on the main thread, as the other two requests
        // do.
        BelravelAccountManager.updateDeviceProfileSegmentObservable(segment, profileData, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProfileData>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        Log.e("YCAuth|Profile|Error", e.toString());
                        onActionCompleted(context, false);
                    }

                    @Override
                    public void onNext(ProfileData profileData) {
                        if (profileData != null) {
                            Log.d("YCAuth|Seg|Profile", "Success updating profile");
                            profileData.printToLog();

                            updateSegmentationToken(context);
                        }
                    }
                });
    }

    /**
     * Request new segmentation token for the user profile update
     */
    private void updateSegmentationToken(final Context context) {
        BelravelAccountManager.getSegmentationTokenObservable(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SegmentationToken>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        Log.e("YCAuth|Seg|Profile", e.toString());
                        onActionCompleted(context, false);
                    }

                    @Override
                    public void onNext(SegmentationToken segmentationToken) {
                        Log.d("YCAuth|Seg", "Success getting new token");
                        RxBus.getInstance().post(new ForceRefreshNavMenuEvent());

                        // The follow-up link runs only after the token refresh succeeds and before
                        // success is reported; a failed step never resolves it.
                        if (!TextUtils.isEmpty(featureUrl)) {
                            YCUrlResolver.get().resolveUrl(featureUrl, context);
                        }

                        onActionCompleted(context, true);
                    }
                });
    }

    /**
     * Only a context that implements OnProfileUpdatedListener hears the outcome; any other context
     * gets no signal.
     */
    private void onActionCompleted(Context context, boolean success) {
        if (context instanceof OnProfileUpdatedListener) {
            OnProfileUpdatedListener listener = (OnProfileUpdatedListener) context;
            listener.onProfileUpdated(success);
        }
    }
}
