package com.belravel.nba.mobile.media.filter.adapter;

import android.content.Context;

import com.belravel.nba.mobile.media.filter.data.Preset;

import java.util.List;

/**
 * The media filter screen's preset list: the video filter screen's preset adapter over
 * {@link Preset} rows.
 */
public class PresetAdapter extends com.belravel.nba.mobile.media.video.adapter.PresetAdapter {

    public PresetAdapter(Context context, List<Preset> presets) {
        super(context, presets);
    }
}
