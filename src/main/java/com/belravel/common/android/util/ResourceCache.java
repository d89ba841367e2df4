package com.belravel.common.android.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Resource ids looked up by name (names come from feeds and config), remembered after the first
 * lookup. 0 means there is no such resource.
 */
public class ResourceCache {

    private static final Map<String, Integer> cache = new HashMap<>();

    public static int retrieveDrawableResourceId(Context context, String name) {
        return retrieve(context, name, "drawable");
    }

    public static int retrieveStringResourceId(Context context, String name) {
        return retrieve(context, name, "string");
    }

    public static int retrieveLayoutResourceId(Context context, String name) {
        return retrieve(context, name, "layout");
    }

    private static synchronized int retrieve(Context context, String name, String type) {
        if (name == null || name.isEmpty()) {
            return 0;
        }
        String key = type + "/" + name;
        Integer id = cache.get(key);
        if (id == null) {
            id = context.getResources().getIdentifier(name, type, context.getPackageName());
            cache.put(key, id);
        }
        return id;
    }
}
