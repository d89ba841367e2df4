package com.belravel.nba.mobile.messagecentre;

import android.content.Context;
import android.content.SharedPreferences;

import com.belravel.common.android.data.Message;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The message centre's messages, kept in shared preferences as JSON, newest first.
 */
public class MessageCache {

    private static final String PREFS_NAME = "MessageCache";
    private static final String KEY_MESSAGES = "messages";

    private static final Gson gson = new Gson();

    private MessageCache() {
    }

    /** The stored messages; an empty list when there are none (never null). */
    public static synchronized List<Message> retrieveMessageList(Context context) {
        String json = prefs(context).getString(KEY_MESSAGES, null);
        if (json == null) {
            return new ArrayList<>();
        }
        try {
            List<Message> list = gson.fromJson(json, new TypeToken<ArrayList<Message>>() {}.getType());
            return list != null ? list : new ArrayList<Message>();
        } catch (JsonParseException e) {
            return new ArrayList<>();
        }
    }

    /** Sorts the list newest first (in place) and stores it. */
    public static synchronized void sortAndStoreMessageList(Context context, List<Message> messageList) {
        Collections.sort(messageList);
        prefs(context).edit().putString(KEY_MESSAGES, gson.toJson(messageList)).apply();
    }

    public static synchronized void clearMessageList(Context context) {
        prefs(context).edit().remove(KEY_MESSAGES).apply();
    }

    /** Marks the stored copy of the message (same receive time) as seen. */
    public static synchronized void markAsRead(Context context, Message message) {
        List<Message> messageList = retrieveMessageList(context);
        int index = messageList.indexOf(message);
        if (index < 0) {
            return;
        }
        messageList.get(index).setSeen(true);
        sortAndStoreMessageList(context, messageList);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
