package com.belravel.nba.mobile.media.video.data;

import com.belravel.common.android.util.KeyValuePair;

/**
 * A named video filter preset: the key is the preset name shown in the preset list, the value is
 * the saved selection (filter name to chosen values). Gson writes and reads it in the user
 * profile's "filter_presets" segment.
 */
public class VideoKeyValuePair<V> extends KeyValuePair<V> {

    private static final long serialVersionUID = 1L;

    public VideoKeyValuePair(String key, V value) {
        super(key, value);
    }
}
