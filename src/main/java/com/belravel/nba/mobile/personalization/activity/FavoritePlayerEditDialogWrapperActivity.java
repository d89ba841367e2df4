/*
 * Loads the sorted roster, flattens the players of every section into one list, and marks those
 * whose ids are among the saved favorites. Both lists go to a roster list dialog, and the activity
 * finishes once that dialog closes. Favorite ids are read in onCreate because onDataAvailable
 * filters against them. The base class drives loading through getClazz and
 * getLoadingUrlObservable.
 */
package com.belravel.nba.mobile.personalization.activity;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.belravel.common.android.loading.RxLoadingActivity;
import com.belravel.nba.mobile.home.recycler.fragment.RosterListDialogFragment;
import com.belravel.nba.mobile.personalization.FavoritePlayersSingleton;
import com.belravel.nba.mobile.personalization.interfaces.RosterListDialogClosedListener;
import com.belravel.nba.mobile.roster.data.SortRosterData;
import com.belravel.nba.mobile.roster.data.SortRosterSection;
import com.belravel.nba.mobile.statistics.data.StatisticsPlayer;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import rx.Observable;

public class FavoritePlayerEditDialogWrapperActivity extends RxLoadingActivity<SortRosterData> implements RosterListDialogClosedListener {

    /**
     * Stays empty when canAddFavoritePlayer is false or no ids are stored, so no player starts out
     * favorited.
     */
    private ArrayList<String> favoritePlayerIds;
    private ArrayList<StatisticsPlayer> allPlayers;
    private ArrayList<StatisticsPlayer> favoritedPlayers;

    @Override
    protected void onCreate(Bundle bundle){
        super.onCreate(bundle);
        favoritePlayerIds = new ArrayList<>();
        if(FavoritePlayersSingleton.INSTANCE.canAddFavoritePlayer(this)){
            if (FavoritePlayersSingleton.INSTANCE.getPrefsFavoritePlayerIds(this) != null) {
                favoritePlayerIds.addAll(FavoritePlayersSingleton.INSTANCE.getPrefsFavoritePlayerIds(this));
            }
        }
    }

    @Override
    protected void onDataAvailable(SortRosterData data) {
        allPlayers = new ArrayList<>();
        favoritedPlayers = new ArrayList<>();
        if (data != null){
            if (data.sections.size() > 0) {
                for (SortRosterSection section : data.sections) {
                    if (section.players != null && section.players.size() > 0) {
                        allPlayers.addAll(section.players);
                        for (StatisticsPlayer player : section.players){
                            // Favorites are collected in roster order, not in the order the ids
                            // were saved.
                            if (favoritePlayerIds.contains(player.id)){
                                favoritedPlayers.add(player);
                            }
                        }

                    }
                }
            }
        }
        inflateDialogFragment();
    }

    /**
     * Any existing dialog under the same tag is removed first, so a second data delivery replaces
     * the dialog instead of stacking another one. commitAllowingStateLoss lets the commit run even
     * after the activity state has been saved.
     */
    private void inflateDialogFragment(){
        if (allPlayers.size() > 0){
            RosterListDialogFragment dialogFragment = RosterListDialogFragment.newInstance(allPlayers,
                    favoritedPlayers,
                    getResources().getColor(R.color.cards_border_color),
                    getResources().getColor(R.color.cards_BG_color),
                    getResources().getColor(R.color.cards_tint_primary_color),
                    getResources().getColor(R.color.cards_primary_text_color),
                    getResources().getColor(R.color.cards_secondary_text_color),
                    getResources().getColor(R.color.cards_tint_secondary_color),
                    getResources().getColor(R.color.cards_tint_tertiary_color),
                    getResources().getColor(R.color.cards_primary_tint_text_color),
                    0,
                    false,
                    "",
                    this,
                    getResources().getColor(R.color.cards_primary_tint_text_color),
                    getResources().getColor(R.color.cards_secondary_tint_text_color),
                    "",
                    "",
                    "");
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

            Fragment prev = getSupportFragmentManager().findFragmentByTag("Favorite Player Fragment");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);

            ft.add(dialogFragment, "Favorite Player Fragment").commitAllowingStateLoss();
        }
    }

    @Override
    protected int getAnalyticsMajorResource() {
        return R.string.analytics_res_major_media_filter_select;
    }

    @Override
    protected Class<SortRosterData> getClazz() {
        return SortRosterData.class;
    }

    @Override
    protected Observable<String> getLoadingUrlObservable() {
        // The URL is built inside fromCallable, so resources are read at subscription time rather
        // than when the observable is created.
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return getString(R.string.base_url) + getResources().getString(R.string.LOADING_PATH_SORT_ROSTER);
            }
        });
    }

    /**
     * This activity is registered as the dialog's close listener in inflateDialogFragment, so
     * dismissing the dialog also ends the activity.
     */
    @Override
    public void handleDialogClose(DialogInterface dialog) {
        finish();
    }
}
