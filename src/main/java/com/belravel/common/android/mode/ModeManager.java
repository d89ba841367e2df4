/*
 * Keeps the app-wide mode state in static fields: the loaded mode list, the default and current
 * modes, display settings and a pending mode request. init first installs the given default mode.
 * It then fetches the mode XML on an IO thread, caches it through ConfigLoader and parses it into
 * Mode objects. Back on the main thread, it chooses which mode to switch to. If the fetch or parse
 * fails, it rebuilds the list from the cached XML instead. setCurrentMode is the single switching
 * path: it updates request parameters and analytics, notifies the active listener and posts
 * refresh events. getModeWithId records a request made before the list has loaded, and the load
 * handler consumes it.
 */
package com.belravel.common.android.mode;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.bus.events.ForceRefreshDataEvent;
import com.belravel.common.android.bus.events.ForceRefreshNavMenuEvent;
import com.belravel.common.android.bus.events.ModeUpdateRxEvent;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.RxBus;
import com.belravel.common.android.util.config.ConfigLoader;
import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A static class used to create, manage, and persist the app mode.
 */
public class ModeManager {
    /**
     * SharedPreferences file and key under which the id of the persisted mode is stored.
     */
    private static final String PREFS_APP_MODE = "PREF_APP_MODE";
    private static final String KEY_MODE_ID = "PREF_KEY_MODE_ID";
    /**
     * Held weakly so the manager does not keep a Context alive. persistCurrentMode and
     * getLastStoredMode dereference it, so they need init to have run and the context to still
     * exist.
     */
    private static WeakReference<Context> context;
    private static Mode currentMode;
    private static Mode defaultMode;
    private static String appModesUrl;
    private static List<Mode> modes = new ArrayList<>();
    private static final String TAG = ModeManager.class.getSimpleName();
    private static SharedPreferences preferences;
    /**
     * Mode id requested through getModeWithId before any modes were loaded. The load handler
     * honours it and then clears it.
     */
    private static String targetMode;
    /**
     * URL saved with the pending request. setCurrentMode hands it to the listener, then the load
     * handler clears it.
     */
    private static String featureYCUrl;
    /**
     * Set to true by init and reset to false when a load ends with an empty mode list.
     */
    public static boolean isInitialized = false;

    public static String getModeSwitchUrl() {
        return modeSwitchUrl;
    }

    /**
     * Volatile because the background load writes it while other threads may read it. The initial
     * value is used until a server response replaces it.
     */
    private static volatile String modeSwitchUrl = "yc://feature/CARDS?path=/Card/ModeSelect&majorResource=CHANGE_VENUE&title=CHANGE VENUE";
    /**
     * Whether or not to persist the last selected mode.
     */
    private static boolean persistMode = false;
    /**
     * The display type of this mode.
     */
    private static ModeType modeType = ModeType.DROPDOWN;
    /**
     * Title to be used for the mode drop down.
     */
    private static String modePrompt = "";

    /**
     * The listener that setCurrentMode notifies. It is normally the most recent one added to
     * listenerStack.
     */
    public static OnModeSwitchListener onModeSwitchListener;

    /**
     * History of added listeners, used to restore an earlier one when the newest is removed.
     */
    private static Stack<OnModeSwitchListener> listenerStack = new Stack<>();

    /**
     * Initializes the ModeManager and loads the modes from the given url.
     *
     * @param context the context
     */
    public static void init(String modesUrl, Context context, Mode defaultMode) {
        Log.w(TAG, "Initializing ModeManager");
        ModeManager.defaultMode = defaultMode;
        isInitialized = true;
        ModeManager.context = new WeakReference<>(context);
        // Runs only while no modes are loaded. It makes the given default current, and it puts the
        // mode id into the default parameters before the next line builds the URL, so the modes
        // request carries that id.
        if (modes.size() == 0) {
            currentMode = ModeManager.defaultMode;
            AnalyticsManager.setTeamId(currentMode.getId());
            ConnectionFactory.DEFAULT_PARAMETERS.put("mode", currentMode.getId());
        }
        appModesUrl = ConnectionFactory.addQueryParameters(modesUrl, ConnectionFactory.DEFAULT_PARAMETERS);
        // The callable runs on the IO scheduler. It saves the raw XML under static_app_modes
        // before parsing the modes, so a later failure can fall back to the last saved copy. The
        // settings read below are written straight from this background thread.
        Observable<List<Mode>> modesObservable = Observable.fromCallable(new Callable<List<Mode>>() {
            @Override
            public List<Mode> call() throws Exception {
                byte[] response = ConnectionFactory.getConnection(appModesUrl, ConnectionFactory.RequestMethod.GET, null, null, null, true, true, false).data;
                Node node = NodeFactory.nodeFromBytes(response);
                ConfigLoader.saveConfig(node, "static_app_modes");

                modeSwitchUrl = node.getAttributeWithName("ModeSwitchUrl");
                persistMode = node.getBooleanAttributeWithName("PersistMode");
                modeType = ModeType.getModeTypeFromString(node.getAttributeWithName("Style"));
                modePrompt = node.getAttributeWithName("Prompt");

                ArrayList<Mode> list = new ArrayList<>();
                for (Node modeNode : node.getChildrenWithName("Mode")) {
                    list.add(new Mode(modeNode));
                }
                return list;
            }
        });
        // Work runs on an IO thread and the results arrive on the main thread, so modes and
        // currentMode are changed only on the main thread.
        modesObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Mode>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The saved modes are appended to the existing list rather than replacing
                        // it. If nothing is recovered, the manager is marked uninitialised.
                        Log.w(TAG, "onError");

                        // Fall back to the last saved modes config
                        Node root = ConfigLoader.retrieveConfig("static_app_modes");
                        for (Node node : root.getChildrenWithName("Mode")) {
                            modes.add(new Mode(node));
                        }
                        if (modes.size() == 0) {
                            isInitialized = false;
                        } else {
                            // Switches to the first default mode whose id differs from the current
                            // one. userTouch is true, so the switch always fires but is not
                            // persisted.
                            for (Mode mode : modes) {
                                if (mode.isDefault() && !mode.getId().equals(currentMode.getId())) {
                                    setCurrentMode(mode, true);
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onNext(List<Mode> modesFromServer) {
                        // Replaces the whole list, including any modes added earlier by the error
                        // path.
                        modes = modesFromServer;
                        if (modes.size() == 0) { //modes failed to populate correctly. Defer to static mode
                            isInitialized = false;
                        } else {
                            Log.w(TAG, "onNext");
                            // The first default mode becomes both defaultMode and currentMode
                            // directly, without notifying listeners or posting events.
                            for (Mode mode : modesFromServer) {
                                if (mode.isDefault()) {
                                    ModeManager.defaultMode = mode;
                                    currentMode = ModeManager.defaultMode;
                                    break;
                                }
                            }
                            // For each mode in order, it checks three cases: a persisted id match
                            // (only when persisting and no request is pending), a default mode
                            // that differs from the current one, or a match for the pending
                            // request. The first hit switches modes and ends the loop. Example:
                            // persistMode is true, the stored id is b and the list is [a
                            // (default), b]. For a, nothing matches because a is already current.
                            // For b, the stored id matches, so the manager switches to b.
                            for (Mode mode : modesFromServer) {
                                if (persistMode && mode.getId().equals(getLastStoredMode().getId()) && targetMode == null) {
                                    Log.w(TAG, "Setting mode: " + mode.getId());
                                    setCurrentMode(mode, true);
                                    break;
                                } else if (mode.isDefault() && !mode.getId().equals(currentMode.getId()) && targetMode == null) {
                                    Log.w(TAG, "Setting mode: " + mode.getId());
                                    setCurrentMode(mode, true);
                                    break;
                                } else if (mode.getId().equals(targetMode)) {
                                    Log.w(TAG, "Setting mode: " + mode.getId());
                                    setCurrentMode(mode, true);
                                    break;
                                }
                            }
                            // Clears the pending request whether or not it matched. This happens
                            // after setCurrentMode has already passed featureYCUrl to the
                            // listener.
                            targetMode = null;
                            featureYCUrl = null;
                        }
                    }
                });
    }

    /**
     * Sets a {@link OnModeSwitchListener} listener
     *
     * @param onModeSwitchListener the {@link OnModeSwitchListener} listener
     */
    public static void setOnModeSwitchListener(OnModeSwitchListener onModeSwitchListener) {
        // The new listener becomes active immediately and is also pushed onto the history.
        ModeManager.onModeSwitchListener = onModeSwitchListener;
        listenerStack.add(onModeSwitchListener);
    }

    /**
     * After removing the listener, the top of the stack becomes active only if more than one
     * listener remains. Otherwise onModeSwitchListener keeps its current value.
     */
    public static void removeOnModeSwitchListener(OnModeSwitchListener listener) {
        listenerStack.remove(listener);
        if(listenerStack.size() > 1){
            onModeSwitchListener = listenerStack.get(listenerStack.size() -1);
        }
    }


    /**
     * Gets the current mode
     *
     * @return The current mode
     */
    public static Mode getCurrentMode() {
        return currentMode;
    }

    /**
     * Sets the current mode and persists it when mode persistence is enabled.
     *
     * @param mode      the new mode
     * @param userTouch forces the change even if the mode is unchanged; also skips persisting
     */
    public static void setCurrentMode(Mode mode, boolean userTouch) {
        // && binds tighter than ||, so the check is: mode is non-null and either userTouch is true
        // or the id differs from a non-null current mode. Example: when switching to a mode with
        // the same id, the switch happens only if userTouch is true.
        if (mode != null && (currentMode != null && !mode.getId().equals(currentMode.getId()) || userTouch)) {
            Log.w(TAG, "Changing mode. Old:" + currentMode + ", New:" + mode);
            currentMode = mode;
            ConnectionFactory.DEFAULT_PARAMETERS.put("mode", currentMode.getId());
            AnalyticsManager.setTeamId(currentMode.getId());
            // Persists only when persistence is enabled and the call is not marked userTouch.
            // Every call from the load handlers passes userTouch as true, so those switches are
            // never persisted.
            if (persistMode && !userTouch) {
                persistCurrentMode();
            }
            if (onModeSwitchListener != null) {
                onModeSwitchListener.onModeSwitched(mode, featureYCUrl);
            }
            // Two events go to the named MODE_UPDATE_BUS and a navigation-menu refresh goes to the
            // default bus, in this order.
            RxBus.getNamedInstance("MODE_UPDATE_BUS").post(new ForceRefreshDataEvent());
            RxBus.getInstance().post(new ForceRefreshNavMenuEvent());
            RxBus.getNamedInstance("MODE_UPDATE_BUS").post(new ModeUpdateRxEvent());
        }
    }

    /**
     * Saves the current active mode to sharedpreferences
     */
    public static void persistCurrentMode() {
        // Creates the preferences lazily on first use. It requires a non-null currentMode. apply
        // writes the value asynchronously.
        if (preferences == null) {
            preferences = context.get().getSharedPreferences(PREFS_APP_MODE, Context.MODE_PRIVATE);
        }
        preferences.edit().putString(KEY_MODE_ID, currentMode.getId()).apply();
    }

    /**
     * Returns the last stored mode
     *
     * @return the last stored mode
     */
    private static Mode getLastStoredMode() {
        // Returns the default mode when no id is stored or no modes are loaded. Otherwise it
        // returns getModeWithId's result, which is also the default mode when the stored id is not
        // in the list.
        if (preferences == null) {
            preferences = context.get().getSharedPreferences(PREFS_APP_MODE, Context.MODE_PRIVATE);
        }
        String modeId = preferences.getString(KEY_MODE_ID, null);
        if (modeId == null || modes.isEmpty()) {
            return defaultMode;
        }
        return getModeWithId(modeId);
    }

    public static Mode getModeWithId(String modeId) {
        // If no modes are loaded yet, this overload also sets the pending featureYCUrl to null.
        return getModeWithId(modeId, null);
    }


    /**
     * Returns the mode with the given id. It returns defaultMode when the id is empty or not
     * found, and null when no modes are loaded. In the null case, the id and URL are recorded as
     * the pending request that the load handler later honours.
     */
    public static Mode getModeWithId(String modeId, String featureYCUrl) {
        Mode targetMode = defaultMode;
        if (modes.size() == 0) {
            // Modes not loaded yet; remember the request for when they arrive
            ModeManager.targetMode = modeId;
            ModeManager.featureYCUrl = featureYCUrl;
            DLog.v(TAG, "Returning Mode: null and setting ycurl: " + featureYCUrl);
            targetMode = null;
        } else if (!TextUtils.isEmpty(modeId)) {
            for (Mode mode : modes) {
                if (mode.getId().equals(modeId)) {
                    DLog.v(TAG, "Returning Mode: " + mode.getId() + " and setting ycurl: " + featureYCUrl);
                    targetMode = mode;
                    break;
                }
            }
        }

        return targetMode;
    }

    /**
     * Returns the manager's own list, so changes made by a caller affect the manager's state.
     */
    public static List<Mode> getModes() {
        return modes;
    }

    /**
     * Returns the {@link ModeType} enum of this mode
     *
     * @return the {@link ModeType} enum of this mode
     */
    public static ModeType getModeType() {
        return modeType;
    }

    /**
     * Returns the mode display prompt
     *
     * @return the mode display prompt
     */
    public static String getModePrompt() {
        return modePrompt;
    }

    /**
     * A interface for switching between modes
     */
    public interface OnModeSwitchListener {
        /**
         * Called when the current mode has been changed
         *
         * @param mode the new mode
         * @param featureYCUrl Feature ycurl to go to on tab selection, if needed
         */
        public void onModeSwitched(Mode mode, String featureYCUrl);
    }
}
