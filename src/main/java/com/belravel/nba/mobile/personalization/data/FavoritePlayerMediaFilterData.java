package com.belravel.nba.mobile.personalization.data;

import com.belravel.common.android.util.KeyValuePair;

import java.util.ArrayList;

/**
 * The media categories a favorite player's feed can be narrowed to, read with Gson from the
 * player filter JSON ({@code favorite_player_filter_json}):
 * {@code {"filters":[{"key":"Highlights","value":"highlights"}, ...]}}. Each item's key is the
 * pill's label, its value the media tag it selects.
 */
public class FavoritePlayerMediaFilterData {

    public ArrayList<FilterItem> filters = new ArrayList<>();

    public static class FilterItem extends KeyValuePair<String> {

        private static final long serialVersionUID = 1L;

        public FilterItem(String key, String value) {
            super(key, value);
        }
    }
}
