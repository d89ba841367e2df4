/*
 * Loads one team's game leaders and passes them to a listener. Each constructor stores the id, the
 * optional path, the application and the listener, then builds a single loader and dispatches it
 * at once. When the loader delivers an XML node, the callback turns each Leader child of Leaders
 * into a Leader object. It then reports the finished object under the key path plus id.
 */
package com.belravel.nba.mobile.gamestats.leaders;

import android.app.Application;

import com.belravel.common.android.fragment.DataSupportLoader;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.GameStatsCache;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;

public class TeamLeadersData
{
    Application application;

    private DataSupportLoader loader;

    public String id;
    public String path;

    public ArrayList<Leader> leaders;

    /**
     * Receives the finished object once the Leader nodes have been parsed.
     */
    GameStatsCache.TeamLeadersListener listener;

    /**
     * Path stays null with this constructor, so getLoadingUrl returns null.
     */
    public TeamLeadersData(String id, Application a, GameStatsCache.TeamLeadersListener listener)
    {
        this.id = id;
        application = a;
        this.listener = listener;

        initLoaders();
        dispatchLoaders();
    }

    public TeamLeadersData(String id, String path, Application a, GameStatsCache.TeamLeadersListener listener)
    {
        this.id = id;
        this.path = path;
        application = a;
        this.listener = listener;

        initLoaders();
        dispatchLoaders();
    }

    private void initLoaders()
    {
        loader = new DataSupportLoader(1, application) {
            @Override
            protected int getLoadingPath() {
                return R.string.LOADING_PATH_TEAM_GAME_LEADERS;
            }

            @Override
            protected String getLoadingId() {
                return id;
            }

            @Override
            protected boolean loadRequired() {
                // Loading is wanted only until the leaders list has been assigned by the callback.
                return leaders == null;
            }

            @Override
            protected String getLoadingUrl() {
                if (path != null) {
                    // The parts are joined with no separator; for example, path "leaders/" and id
                    // "12" give the base URL followed by "leaders/12".
                    return BaseConfig.getBaseUrl() + path + id;
                }
                return null;
            }
        };
    }

    private void dispatchLoaders()
    {
        loader.dispatchLoad(new DataSupportLoader.LoadFunctionWrapper() {
            @Override
            public void loadCallback(Node node) {
                // The list is sized to the count of Leader children and replaces any earlier list
                // instead of adding to it.
                TeamLeadersData.this.leaders = new ArrayList<>(node.getChildWithName("Leaders").countChildrenWithName("Leader"));
                for (Node leaderNode : node.getChildWithName("Leaders").getChildrenWithName("Leader")) {
                    TeamLeadersData.this.leaders.add(new Leader(leaderNode));
                }
                // The key repeats the concatenation used for the URL, without the base URL.
                listener.onTeamLeadersLoaded(path+id, TeamLeadersData.this);
            }

            @Override
            public void loadJSONCallback(String json) {

            }

            @Override
            public void populateCallback() {

            }
        }, false);
    }
}
