package com.belravel.nba.mobile.media.filter.data;

import com.belravel.nba.mobile.media.video.data.VideoKeyValuePair;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * A saved media filter selection: the key is the preset's name, the value maps each filter name
 * to its chosen values. It is the media screen's form of the video screen's preset pair, so both
 * preset lists share one adapter.
 */
public class Preset extends VideoKeyValuePair<HashMap<String, LinkedList<String>>> {

    private static final long serialVersionUID = 1L;

    public Preset(String name, HashMap<String, LinkedList<String>> filterData) {
        super(name, filterData);
    }
}
