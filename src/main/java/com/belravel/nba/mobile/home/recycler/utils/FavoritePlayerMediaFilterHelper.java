package com.belravel.nba.mobile.home.recycler.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The media filters a user picked for a favourite player's media feed, kept in preferences under
 * a name per player.
 */
public class FavoritePlayerMediaFilterHelper {

    private static final String PREFS = "favorite_player_media_filters";
    private static final String SEPARATOR = "\u001F";

    private final SharedPreferences prefs;

    public FavoritePlayerMediaFilterHelper(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The filters picked under [name]; empty when none were picked. */
    public ArrayList<String> getCachedUserSelectedFilters(String name) {
        String stored = prefs.getString(key(name), "");
        if (TextUtils.isEmpty(stored)) return new ArrayList<>();
        return new ArrayList<>(Arrays.asList(stored.split(SEPARATOR)));
    }

    public void cacheUserSelectedCategories(List<String> filters, String name) {
        prefs.edit().putString(key(name), filters == null ? "" : TextUtils.join(SEPARATOR, filters)).apply();
    }

    private static String key(String name) {
        return "filters_" + (name == null ? "" : name);
    }
}
