package com.belravel.nba.mobile.social.hub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The social hub feed of a team: its streams in order ({@code streams: [{id, name, items: [..]}]}),
 * the stream to open on ({@code default_stream}) and the text a new tweet starts with
 * ({@code hashtag_append_string}).
 */
public class SocialHubData implements Serializable {

    private static final long serialVersionUID = 1L;

    /** One stream: its items in feed order, and the same items by id. */
    public static class SocialStream extends ArrayList<SocialHubItem> {

        private static final long serialVersionUID = 1L;

        public final String id;
        public final String name;
        public final HashMap<String, SocialHubItem> map = new HashMap<>();

        SocialStream(JSONObject obj) throws JSONException {
            id = obj.getString("id");
            name = obj.optString("name");
            JSONArray items = obj.optJSONArray("items");
            for (int i = 0; items != null && i < items.length(); i++) {
                SocialHubItem item = new SocialHubItem(items.getJSONObject(i));
                add(item);
                map.put(item.id, item);
            }
        }
    }

    /** The page of the feed that was loaded, and the team it is for. */
    public final String page;
    public final String teamId;
    public final ArrayList<SocialStream> streamArray = new ArrayList<>();
    public final HashMap<String, SocialStream> streamMap = new HashMap<>();
    public final ArrayList<String> streamNameArray = new ArrayList<>();
    public final String defaultStreamId;
    public final String hashtag_append_string;

    public SocialHubData(String json, String page, String teamId) throws JSONException {
        this.page = page;
        this.teamId = teamId;
        JSONObject root = new JSONObject(json);
        JSONArray streams = root.getJSONArray("streams");
        for (int i = 0; i < streams.length(); i++) {
            SocialStream stream = new SocialStream(streams.getJSONObject(i));
            streamArray.add(stream);
            streamMap.put(stream.id, stream);
            streamNameArray.add(stream.name);
        }
        defaultStreamId = root.optString("default_stream", streamArray.isEmpty() ? "" : streamArray.get(0).id);
        hashtag_append_string = root.optString("hashtag_append_string");
    }

    /** The stream with this id, or null. */
    public SocialStream getStream(String id) {
        return streamMap.get(id);
    }
}
