/*
 * Toggles one player id in the device profile's favorite_players list when a TOGGLE_FAV_PLAYER
 * link is resolved, and returns no Intent. The work is a chain of asynchronous calls: load the
 * DEFAULT profile segment, toggle the id, save the list locally, send the changed profile back,
 * then fetch a fresh segmentation token. Each step starts from the previous step's onNext, and the
 * fields set in resolve carry the id, key and segment into those later callbacks. The outcome goes
 * through onActionCompleted: false from any onError, true only after the token arrives.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.belravel.common.android.bus.events.UserSSOConfigLoadedEvent;
import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.RxBus;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.accounts.OnProfileUpdatedListener;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.data.ProfileData;
import com.belravel.nba.mobile.accounts.data.ProfileValue;
import com.belravel.nba.mobile.accounts.data.SegmentationToken;
import com.belravel.nba.mobile.personalization.FavoritePlayersSingleton;
import com.belravel.nba.mobile.personalization.data.FavoritePlayer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ToggleFavoritePlayerResolver extends AbstractYcUrlResolver {

    // The player to toggle
    String playerId;

    // Comma separated list of favorite player ids
    String playerIds;

    /**
     * resolve fixes these to favorite_players and DEFAULT before any request starts, and the later
     * callbacks read them from these fields.
     */
    String profileKey;

    String segment;

    @Override
    public String[] getFeatures() {
        return new String[]{"TOGGLE_FAV_PLAYER"};
    }

    @Override
    public Intent resolve(YCUrl ycUrl, Context context) {
        parseYCUrl(ycUrl);

        // Query params
        playerId = ycUrl.getQueryParameter("id");

        // Fixed segment and profile key
        segment = "DEFAULT";
        profileKey = "favorite_players";

        // This only starts the asynchronous chain. The null return means no screen opens from this
        // link, and results arrive later through the listener.
        getDeviceProfile(context);
        return null;
    }

    /**
     * Pulls the user profile data from the default segment.
     */
    private void getDeviceProfile(Context context) {
        // Loads on an io thread and delivers on the main thread, so the toggle, the local file
        // write and the listener call all run on the main thread.
        BelravelAccountManager.getDeviceProfileSegmentObservable(segment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProfileData>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        Log.e("YCAuth|Seg|Profile", e.toString());
                        // A failed load reports false and ends the chain before anything is
                        // written locally.
                        onActionCompleted(context, false);
                    }

                    @Override
                    public void onNext(ProfileData profileData) {
                        // A null profile ends the chain with no save, no update and no listener
                        // call.
                        if (profileData != null) {
                            Log.d("YCAuth|Seg|Profile", "Success getting profile");
                            ProfileValue favorite_players = profileData.get(profileKey);
                            // When the entry is absent, playerIds stays as the field already holds
                            // it, which is null on a fresh instance.
                            if (favorite_players != null) {
                                playerIds = favorite_players.value;
                            }

                            // The toggle must run before setPreferences and updateFavPlayers so
                            // that both receive the new list.
                            updatePlayerIds();

                            // Set new preference
                            profileData.setPreferences(playerIds, profileKey, segment);

                            // Update list of favorite players
                            profileData.printToLog();
                            // The local copy is written before the server update, so it already
                            // holds the toggled list even if that update later fails.
                            updateFavPlayers(playerIds, context);

                            // Updating profile with new values
                            updateDeviceProfile(context, profileData);
                        }
                    }
                });
    }

    /**
     * Either adds a player ID to the list or removes a player ID
     * from the list of favorite players
     */
    private void updatePlayerIds() {

        // An empty or null list makes the passed id the whole list, so it is added without the
        // five-id check.
        if (TextUtils.isEmpty(playerIds)) {
            // If there's no id list, just add what we got passed
            playerIds = playerId;
        } else {
            // Toggle the id in the list, adding only while there are fewer than five
            ArrayList<String> ids = new ArrayList<>(Arrays.asList(playerIds.split(",")));
            // With 12,34 stored, id 34 gives 12 and id 56 gives 12,34,56. With five ids stored, a
            // new id is dropped and the list stays as it was. Removing the only id leaves an empty
            // string.
            if (ids.contains(playerId)) {
                ids.remove(playerId);
            } else if (ids.size() < 5) {
                ids.add(playerId);
            }

            // Convert the list back into a string
            playerIds = TextUtils.join(",", ids);

            if (TextUtils.isEmpty(playerIds)) {
                playerIds = "";
            }
        }
    }

    /**
     * Updates stored favorite players
     */
    private void updateFavPlayers(String ids, Context context) {
        // An empty list clears the stored favorites through the singleton and skips the file
        // write.
        if (TextUtils.isEmpty(ids)) {
            // If there are no IDs, remove favorite players
            FavoritePlayersSingleton.INSTANCE.removeFavoritePlayers(context);
        } else {
            // Build the list of favorite players and store it
            ArrayList<FavoritePlayer> playerList = new ArrayList<>();
            // The singleton gets the comma-separated string, while the file below gets a
            // serialized list of FavoritePlayer objects.
            FavoritePlayersSingleton.INSTANCE.setFavoritePlayerIDs(context, ids);

            for (String id : ids.split(",")) {
                // Only the id is known here, so it fills the first two constructor arguments and
                // the rest are left blank.
                playerList.add(new FavoritePlayer(id, id, "", "", ""));
            }

            FileOutputStream fos;
            try {
                fos = context.openFileOutput("fav_players", Context.MODE_PRIVATE);
                ObjectOutputStream os = new ObjectOutputStream(fos);
                os.writeObject(playerList);
                os.close();
                fos.close();
            } catch (IOException e) {
                // A write failure is only printed. The profile update still goes ahead, and
                // success can still be reported.
                e.printStackTrace();
            }
        }
    }

    /**
     * Update user profile with preference changes
     */
    private void updateDeviceProfile (final Context context, ProfileData profileData) {
        // Sends the profile with the toggled preference back for the same segment; a new token is
        // requested only after this succeeds.
        BelravelAccountManager.updateDeviceProfileSegmentObservable(segment, profileData, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProfileData>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        Log.e("YCAuth|Profile|Error", e.toString());
                        // An update failure reports false, but the local list and file already
                        // hold the toggled ids.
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
     * Request new auth token for the user profile update
     */
    private void updateSegmentationToken(final Context context) {
        BelravelAccountManager.getSegmentationTokenObservable()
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
                        // The event is posted before the listener is told of success.
                        RxBus.getInstance().post(new UserSSOConfigLoadedEvent());
                        onActionCompleted(context, true);
                    }
                });
    }

    /**
     * Reports only when the context passed to resolve implements OnProfileUpdatedListener; for any
     * other context the result is dropped.
     */
    private void onActionCompleted(Context context, boolean success) {
        if (context instanceof OnProfileUpdatedListener) {
            OnProfileUpdatedListener listener = (OnProfileUpdatedListener) context;
            listener.onProfileUpdated(success);
        }
    }
}
