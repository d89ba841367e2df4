/*
 * Keeps one shared HomeDraftData and hands it to registered listeners. Registering either calls
 * the listener back at once with data that is already loaded or starts a load, and when a load
 * finishes, every listener registered at that moment is notified. The loader's loadRequired check
 * reads the same data field.
 */
package com.belravel.nba.mobile.draft.results.data;

import android.app.Application;

import com.belravel.common.android.fragment.DataSupportLoader;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;

public class DraftDataCache {

    public interface HomeDraftDataListener {
        void onDraftDataReceived(HomeDraftData data);
    }

    private HomeDraftData data;
    private ArrayList<HomeDraftDataListener> listeners = new ArrayList<HomeDraftDataListener>();

    private Application application;

    public DraftDataCache(Application application) {
        this.application = application;
    }

    /**
     * A repeat registration is not added twice, but each call still either delivers cached data to
     * this listener or calls loadDraftData again, so several registrations before the first load
     * finishes each start a load.
     */
    public void registerForHomeDraftDataCallback(HomeDraftDataListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }

        if (data != null) {
            listener.onDraftDataReceived(data);
        }
        else {
            loadDraftData();
        }
    }

    public void unregisterForHomeDraftDataCallback(HomeDraftDataListener listener) {
        listeners.remove(listener);
    }
    
    public void clearListeners() {
        listeners.clear();
    }

    private void loadDraftData() {
        new DataSupportLoader (19, application) {

            @Override
            protected int getLoadingPath() {
                return R.string.LOADING_PATH_DRAFT_TEAM;
            }

            @Override
            protected boolean loadRequired() {
                return data == null;
            }
        }.dispatchLoad(new DataSupportLoader.LoadFunctionWrapper() {
            @Override
            public void populateCallback() {}

            @Override
            public void loadJSONCallback(String jsonString) {}

            @Override
            public void loadCallback(Node n) {
                // Only the Picks child of the loaded node is parsed, and the result stays cached
                // for later registrations.
                data = new HomeDraftData(n.getChildWithName("Picks"));
                for (HomeDraftDataListener listener : listeners) {
                    listener.onDraftDataReceived(data);
                }
            }

        }, false);
    }



}
