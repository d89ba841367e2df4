/*
 * Lets the user pick up to five favorite players in two tabs: an alphabetical roster with letter
 * headers, and the list of chosen favorites. The favorites list is read from a private file with
 * Java serialization in onCreate and written back in onPause, where other screens read it. The
 * roster is loaded through a DataLoader dispatched from populateViews; its callback parses the
 * result into players and hands them to the roster fragment. The fragments change the shared
 * favorites list through the FavPlayerInterface methods here, and switching tabs asks the newly
 * shown fragment to refresh.
 */
package com.belravel.nba.mobile.personalization;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belravel.common.android.fragment.DataLoader;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.personalization.data.FavoritePlayer;
import com.belravel.nba.mobile.personalization.fragment.FavoritePlayerListFragment;
import com.belravel.nba.mobile.personalization.fragment.PlayerListFragment;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class FavoritePlayerListActivity extends YinzMenuActivity implements PlayerListFragment.FavPlayerInterface, ViewPager.OnPageChangeListener{

    /**
     * Private file name shared with MyFeedActivity, which reads the same serialized list.
     */
    public static final String favPlayerFileName = "fav_players";
    public ArrayList<FavoritePlayer> teamPlayers;
    public ArrayList<FavoritePlayer> selectedFavorites;
    FavoritePlayerListFragment favoritePlayerFragment;
    PlayerListFragment playerListFragment;
    TabLayout tabLayout;
    private DataLoader loader;
    private DataLoader.LoadFunctionWrapper wrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Starts empty with room for five; if the file is missing or unreadable the exception is
        // printed and this empty list is kept.
        selectedFavorites = new ArrayList<>(5);
        try {
            FileInputStream fis = openFileInput(favPlayerFileName);
            ObjectInputStream ois = new ObjectInputStream(fis);
            selectedFavorites = (ArrayList<FavoritePlayer>) ois.readObject();
            ois.close();
            fis.close();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        }

        // loader and wrapper are assigned before super.onCreate; populateViews dispatches the load
        // with them, so they must exist by then.
        loader = new DataLoader(0, this){
            @Override
            protected int getLoadingPath() {
                return com.belravel.nba.mobileapp.R.string.LOADING_PATH_SORT_ROSTER;
            };
        };

        wrapper = new DataLoader.LoadFunctionWrapper() {
            @Override public void loadCallback(Node result) {
                // Only parses here; the fragment is filled separately in populateCallback.
                teamPlayers = parseNode(result);
            }

            @Override
            public void loadJSONCallback(String jsonString) {

            }

            @Override public void populateCallback() {
                // If the roster fragment has not been created yet, the parsed players stay only in
                // teamPlayers.
                if(playerListFragment != null){
                    playerListFragment.setPlayers(teamPlayers);
                }
            }
        };

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        try {
            // The whole favorites list is rewritten on every pause, so leaving this screen is what
            // makes changes visible to screens reading the file.
            FileOutputStream fos = openFileOutput(favPlayerFileName, Context.MODE_PRIVATE);
            ObjectOutputStream oss = new ObjectOutputStream(fos);
            oss.writeObject(selectedFavorites);
            oss.close();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void populateViews() {
        setContentView(com.belravel.nba.mobileapp.R.layout.favorite_player_list_activity);
        FavoritePlayerListFragmentPagerAdapter favoritePlayerListFragmentPagerAdapter = new FavoritePlayerListFragmentPagerAdapter(getSupportFragmentManager(), this);
        tabLayout = (TabLayout) findViewById(com.belravel.nba.mobileapp.R.id.fav_player_tabs);
        ViewPager viewPager = (ViewPager) findViewById(com.belravel.nba.mobileapp.R.id.fav_player_content_area);
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(favoritePlayerListFragmentPagerAdapter);

        tabLayout.setupWithViewPager(viewPager);

        loader.dispatchLoad(wrapper, false);

    }

    public ArrayList<FavoritePlayer> getSelectedPlayers() {
        return selectedFavorites;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        // Position 1 is the favorites tab and 0 the roster; the page being shown refreshes because
        // the other tab may have changed the shared list.
        if(i == 1){
            favoritePlayerFragment.updateFavorites();
        }else if(i == 0){
            playerListFragment.updateFavorites();
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override public void addFavoritePlayer(FavoritePlayer player) {
        // Adds past five are ignored without notice; this is the same cap canAddMoreFav reports,
        // so callers can check it first.
        if(selectedFavorites.size() < 5) {
            selectedFavorites.add(player);
        }
    }

    @Override public void removeFavoritePlayer(FavoritePlayer player) {
        if(selectedFavorites.contains(player))
            selectedFavorites.remove(player);
    }

    @Override public boolean canAddMoreFav() {
        return selectedFavorites.size() < 5;
    }

    @Override public boolean containsFav(String playerID) {
        // Matches by playerID string, so a player counts as a favorite even when held in a
        // different FavoritePlayer object.
        for(FavoritePlayer fp: selectedFavorites){
            if(fp.playerID.equals(playerID))
                return true;
        }
        return false;
    }

    /**
     * Flattens every PlayerStats child of every Group child into players, sorts them by sortField,
     * then inserts letter headers. Headers carry id "-1" and the initial in the last-name
     * position. Example: players sorted as Adams, Allen, Brown give the list [A, Adams, Allen, B,
     * Brown].
     */
    private ArrayList<FavoritePlayer> parseNode(Node result) {
        ArrayList<Node> teamPlayersNode = new ArrayList<>();
        ArrayList<FavoritePlayer> intermediate = new ArrayList<>();
        ArrayList<FavoritePlayer> list = new ArrayList<>();
        for(Node n : result.getChildrenWithName("Group")){
            teamPlayersNode.addAll(n.getChildrenWithName("PlayerStats"));
        }
        for(Node k : teamPlayersNode){
            intermediate.add(new FavoritePlayer(k.getAttributeWithName("Id"), k.getAttributeWithName("ExternalId"), k.getAttributeWithName("FirstName"), k.getAttributeWithName("LastName"), k.getAttributeWithName("NameRank")));
        }

        Collections.sort(intermediate, new Comparator<FavoritePlayer>() {
            @Override
            public int compare(FavoritePlayer favoritePlayer, FavoritePlayer t1) {
                // Identical references compare equal and null players sort first.
                if(favoritePlayer== t1){
                    return 0;
                }
                if(favoritePlayer == null){
                    return -1;
                }
                if(t1 == null){
                    return 1;
                }
                return favoritePlayer.sortField.compareTo(t1.sortField);
            }
        });

        // Insert a letter header entry whenever the first letter of the last name changes
        for(int i = 0; i < intermediate.size(); i++){
            // The first player always gets a header; later ones only when their initial differs
            // from the previous player's.
            if(i == 0){
                list.add(new FavoritePlayer("-1",null,null, intermediate.get(0).lastName.substring(0,1), null));
            }
            else if(!intermediate.get(i).lastName.substring(0,1).equals(intermediate.get(i-1).lastName.substring(0,1))){
                list.add(new FavoritePlayer("-1",null,null, intermediate.get(i).lastName.substring(0,1), null));
            }
            list.add(intermediate.get(i));
        }
        return list;
    }

    public class FavoritePlayerListFragmentPagerAdapter extends FragmentPagerAdapter {
        /**
         * Pages are fixed at two: position 0 is the roster, any other position the favorites list.
         */
        final int PAGE_COUNT = 2;
        /**
         * The roster tab is titled with the app name string.
         */
        private String tabTitles[] = new String[]{getString(com.belravel.nba.mobileapp.R.string.app_name), getString(com.belravel.nba.mobileapp.R.string.tab_title_favorites)};
        public FavoritePlayerListFragmentPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if(position == 0){
                playerListFragment = (PlayerListFragment) PlayerListFragment.getInstance();
                return playerListFragment;
            }
            favoritePlayerFragment = (FavoritePlayerListFragment) FavoritePlayerListFragment.getInstance();
            return favoritePlayerFragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The pager can restore existing fragments without calling getItem, so the activity's
            // references are refreshed from the instance actually shown.
            Object item = super.instantiateItem(container, position);
            if(position == 0){
                playerListFragment = (PlayerListFragment) item;
            }else{
                favoritePlayerFragment = (FavoritePlayerListFragment) item;
            }
            return item;
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
