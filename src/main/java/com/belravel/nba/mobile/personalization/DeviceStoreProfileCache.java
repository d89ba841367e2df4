/*
 * Keeps a process-wide map from a string key to a string-to-string profile map, loaded once from
 * the default shared preferences as JSON and rewritten there in full on every store. getInstance
 * builds the single instance on its first call, and later calls ignore their context. Reads go
 * only to the in-memory map, so a profile stored here is visible at once to later lookups.
 */
package com.belravel.nba.mobile.personalization;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.belravel.common.android.util.DLog;
import com.belravel.nba.mobile.accounts.data.ProfileData;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class DeviceStoreProfileCache {

    /**
     * volatile makes the instance written inside the synchronized block visible to threads that
     * pass the first, unlocked null check.
     */
    private static volatile DeviceStoreProfileCache mInstance = null;
    private Map<String, HashMap<String, String>> deviceProfileMap;

    public static DeviceStoreProfileCache getInstance(Context context) {
        if(mInstance == null) {
            synchronized (DeviceStoreProfileCache.class) {
                if(mInstance == null) {
                    mInstance = new DeviceStoreProfileCache(context);
                }
            }
        }
        return mInstance;
    }

    private DeviceStoreProfileCache(Context context) {
        deviceProfileMap = initDeviceStoreCache(context);
    }

    /**
     * When nothing is stored or parsing yields null, an empty map is returned; malformed JSON is
     * logged and also gives an empty map, so the cache starts empty rather than failing.
     */
    private Map<String, HashMap<String, String>> initDeviceStoreCache(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String jsonDevicePersonalization = preferences.getString(PREFS_DEVICE_PERSONALIZATION, "");
        Gson gson = new Gson();
        try {
            Map<String, HashMap<String, String>> map = gson.fromJson(jsonDevicePersonalization, new TypeToken<HashMap<String, HashMap<String, String>>>(){}.getType());
            return map == null ? new HashMap<>() : map;
        }
        catch (JsonSyntaxException e) {
            Log.e("DeviceStoreCache", "Error retrieving Device Store!!");
            e.printStackTrace();
        }
        return new HashMap<>();
    }

    /**
     * An unknown key gives a new empty map instead of null, so callers can read the result without
     * a null check.
     */
    public Map<String, String> getDeviceProfile(String json) {
        if(deviceProfileAvailable(json)) {
            return deviceProfileMap.get(json);
        }
        return new HashMap<>();
    }

    /**
     * Memory is updated first, then the whole map is serialized and saved, not just this entry;
     * apply() writes to disk in the background.
     */
    public void storeDeviceProfile(String key, HashMap<String, String> value, Context context) {
        deviceProfileMap.put(key, value);
        DLog.v(TAG, "Saved segment: "+key);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        String result = gson.toJson(deviceProfileMap);
        editor.putString(PREFS_DEVICE_PERSONALIZATION,result).apply();
    }

    public void storeDeviceProfile(String key, ProfileData value, Context context) {
        HashMap<String, String> resultMap = new HashMap<>();
        // Each ProfileData entry is reduced to its value string; a null entry throws
        // NullPointerException before anything is stored.
        for(String k : value.keySet()) {
            resultMap.put(k, Objects.requireNonNull(value.get(k)).value);
        }
        storeDeviceProfile(key, resultMap, context);
    }

    public boolean deviceProfileAvailable(String json) {
        return deviceProfileMap.containsKey(json);
    }

    private static final String PREFS_DEVICE_PERSONALIZATION = "Pref Device Store Personalization file";
    private static final String TAG = "Device Store cache";
}
