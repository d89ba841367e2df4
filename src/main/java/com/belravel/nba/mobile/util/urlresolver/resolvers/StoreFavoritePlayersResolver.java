/*
 * Stores the favourite players from a FAV_PLAYERS url in the device profile through a chain of
 * three asynchronous BelravelAccountManager calls. resolve saves the ids, a fixed DEFAULT segment,
 * the favorite_players key and an optional card position in fields, starts getDeviceProfile and
 * returns null. Each step subscribes on the io scheduler and delivers on the main thread, and a
 * successful step starts the next: fetch the profile, save it, then fetch a new segmentation
 * token. An error at any step ends the chain by reporting failure; full success posts
 * ForceRefreshNavMenuEvent and reports success to a listening context.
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

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoreFavoritePlayersResolver extends AbstractYcUrlResolver {

    /**
     * These fields carry the request into the asynchronous callbacks, which read them when they
     * run, not when resolve was called.
     */
    String playersIds;
    String profileKey;
    String segment;
    /**
     * Stays -1 unless a url supplies cardPosition, and keeps a value from an earlier resolve on
     * this instance when a later url omits it.
     */
    int cardPosition = -1;

    @Override
    public String[] getFeatures() {
        return new String[]{"FAV_PLAYERS"};
    }

    @Override
    public Intent resolve(YCUrl parsedYcUrl, Context ctx) {
        parseYCUrl(parsedYcUrl);

        playersIds = parsedYcUrl.getQueryParameter("ids");
        segment = "DEFAULT";
        profileKey = "favorite_players";

        if (!TextUtils.isEmpty(parsedYcUrl.getQueryParameter("cardPosition")))
            cardPosition = Integer.parseInt(parsedYcUrl.getQueryParameter("cardPosition"));

        getDeviceProfile(ctx);

        return null;
    }

    private void getDeviceProfile(final Context ctx) {
        BelravelAccountManager.getDeviceProfileSegmentObservable(segment).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<ProfileData>() {
                    @Override
                    public void onCompleted() {
                        // no-op
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("YCAuth|Seg|Profile", e.toString());
                        onActionCompleted(ctx, false);
                    }

                    @Override
                    public void onNext(ProfileData profileData) {
                        // A null profile ends the chain here without calling onActionCompleted, so
                        // a listening context hears neither success nor failure.
                        if(profileData != null) {
                            Log.d("YCAuth|Seg|Profile", "Success getting profile");
                            profileData.setPreferences(playersIds, profileKey, segment);
                            profileData.printToLog();
                            // The favourites go to the account manager before the profile update
                            // below is known to succeed.
                            BelravelAccountManager.updateFavPlayers(playersIds, cardPosition, ctx);
                            updateDeviceProfile(ctx, profileData);
                        }
                    }
                });
    }

    private void updateDeviceProfile(final Context ctx, ProfileData profileData) {
        BelravelAccountManager.updateDeviceProfileSegmentObservable(segment, profileData, true).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<ProfileData>() {
                    @Override
                    public void onCompleted() {
                        // no-op
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("YCAuth|Profile|Error", e.toString());
                        onActionCompleted(ctx, false);
                    }

                    @Override
                    public void onNext(ProfileData profileData) {
                        if(profileData != null) {
                            Log.d("YCAuth|Seg|Profile", "Success updating profile");
                            profileData.printToLog();
                            // The token fetch starts only after the updated profile comes back
                            // non-null; a null result ends the chain silently, as in
                            // getDeviceProfile.
                            updateSegmentationToken(ctx);
                        }
                    }
                });
    }

    private void updateSegmentationToken(final Context ctx) {
        BelravelAccountManager.getSegmentationTokenObservable(true).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<SegmentationToken>() {
            @Override
            public void onCompleted() {
                // no-op
            }

            @Override
            public void onError(Throwable e) {
                Log.e("YCAuth|Seg|Profile", e.toString());
                onActionCompleted(ctx, false);
            }

            @Override
            public void onNext(SegmentationToken token) {
                Log.d("YCAuth|Seg", "Success getting new token");
                // The menu refresh event is posted before the listener is told of success.
                RxBus.getInstance().post(new ForceRefreshNavMenuEvent());
                onActionCompleted(ctx, true);
            }
        });
    }

    private void onActionCompleted(Context ctx, boolean success) {
        // Contexts that do not implement OnProfileUpdatedListener get no notice of either outcome.
        if (ctx instanceof OnProfileUpdatedListener) {
            ((OnProfileUpdatedListener) ctx).onProfileUpdated(success);
        }
    }
}
