package com.belravel.nba.mobile.home.recycler.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.belravel.nba.mobile.home.data.TopCategoriesCardItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * The user's choice of top categories for a category card (F6, F6B, F65): the default first N
 * categories, the categories the user picked (kept per card internal name in preferences), and
 * whether the defaults were already reported to analytics.
 */
public class TopCategoriesCardOperationsHelper {

    private static final String PREFS = "top_categories_card";
    private static final String KEY_SELECTED = "selected_categories_";
    private static final String KEY_DEFAULTS_REPORTED = "default_categories_reported_";

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();
    private String internalName = "";

    public TopCategoriesCardOperationsHelper(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getInternalName() {
        return internalName;
    }

    public void setInternalName(String internalName) {
        this.internalName = internalName == null ? "" : internalName;
    }

    /** The first [count] categories (all of them when there are fewer). */
    public ArrayList<TopCategoriesCardItem> getDefaultNCategories(List<TopCategoriesCardItem> categories, int count) {
        ArrayList<TopCategoriesCardItem> defaults = new ArrayList<>();
        if (categories == null) return defaults;
        for (int i = 0; i < categories.size() && i < count; i++) defaults.add(categories.get(i));
        return defaults;
    }

    /** The categories the user picked for this card; empty when the user never picked. */
    public ArrayList<TopCategoriesCardItem> getCachedUserSelectedCategories() {
        String json = prefs.getString(KEY_SELECTED + internalName, null);
        if (json == null) return new ArrayList<>();
        try {
            ArrayList<TopCategoriesCardItem> items = gson.fromJson(json, new TypeToken<ArrayList<TopCategoriesCardItem>>() {}.getType());
            return items != null ? items : new ArrayList<TopCategoriesCardItem>();
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    public void cacheUserSelectedCategories(List<TopCategoriesCardItem> categories) {
        prefs.edit().putString(KEY_SELECTED + internalName, gson.toJson(categories)).apply();
    }

    public boolean defaultCategoriesReported() {
        return prefs.getBoolean(KEY_DEFAULTS_REPORTED + internalName, false);
    }

    public void setDefaultCategoriesReported(boolean reported) {
        prefs.edit().putBoolean(KEY_DEFAULTS_REPORTED + internalName, reported).apply();
    }

    /** The categories by id, in list order. */
    public HashMap<String, TopCategoriesCardItem> constructMapFromList(List<TopCategoriesCardItem> categories) {
        HashMap<String, TopCategoriesCardItem> map = new LinkedHashMap<>();
        if (categories != null) {
            for (TopCategoriesCardItem item : categories) map.put(item.getId(), item);
        }
        return map;
    }

    /**
     * Whether both lists hold the same categories, in any order ([comparator] orders them before
     * comparing).
     */
    public boolean areEqual(List<TopCategoriesCardItem> first, List<TopCategoriesCardItem> second,
                            final Function2<? super TopCategoriesCardItem, ? super TopCategoriesCardItem, Integer> comparator) {
        if (first == null || second == null) return first == second;
        if (first.size() != second.size()) return false;
        ArrayList<TopCategoriesCardItem> a = new ArrayList<>(first);
        ArrayList<TopCategoriesCardItem> b = new ArrayList<>(second);
        Collections.sort(a, (x, y) -> comparator.invoke(x, y));
        Collections.sort(b, (x, y) -> comparator.invoke(x, y));
        return a.equals(b);
    }
}
