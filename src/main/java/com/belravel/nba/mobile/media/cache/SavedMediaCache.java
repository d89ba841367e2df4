/*
 * Keeps the saved media items in memory, newest first, and writes the whole list as one Gson JSON
 * string to private shared preferences after every change. The single instance loads the list once
 * when it is created. Storing an id that is already present moves that item to the front, and
 * removing an id drops its item. Every public method is synchronized on the instance, and readers
 * get a copy, so callers cannot change the stored list.
 */
package com.belravel.nba.mobile.media.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.belravel.common.android.model.MediaItem;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The media items the user bookmarked ("saved"), newest first, kept in shared preferences as JSON
 * so the saved media card survives restarts.
 */
public class SavedMediaCache
{
	private static final String PREFS_NAME = "SavedMediaCache";
	private static final String KEY_SAVED_MEDIA = "saved_media";

	private static SavedMediaCache instance;

	private final SharedPreferences prefs;
	private final Gson gson = new Gson();
	private final List<MediaItem> savedMediaList;

	private SavedMediaCache(Context context)
	{
		// The application context keeps the long-lived singleton from holding on to an activity.
		prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		savedMediaList = load();
	}

	public static synchronized SavedMediaCache getInstance(Context context)
	{
		if (instance == null)
			instance = new SavedMediaCache(context);
		return instance;
	}

	public synchronized List<MediaItem> getSavedMediaList()
	{
		return new ArrayList<>(savedMediaList);
	}

	public synchronized boolean isMediaItemSaved(String id)
	{
		return indexOf(id) >= 0;
	}

	/** Saves the item (moving it to the front if it was saved before). */
	public synchronized void storeSelectedMedia(MediaItem item, Context context)
	{
		// The id is the item's identity for lookup and removal, so items without one are ignored.
		if (item == null || item.id == null)
			return;
		int index = indexOf(item.id);
		if (index >= 0)
			savedMediaList.remove(index);
		savedMediaList.add(0, item);
		save();
	}

	public synchronized void removeMediaItem(String id, Context context)
	{
		int index = indexOf(id);
		if (index < 0)
			return;
		savedMediaList.remove(index);
		save();
	}

	private int indexOf(String id)
	{
		if (id == null)
			return -1;
		for (int i = 0; i < savedMediaList.size(); i++)
		{
			if (id.equals(savedMediaList.get(i).id))
				return i;
		}
		return -1;
	}

	private List<MediaItem> load()
	{
		String json = prefs.getString(KEY_SAVED_MEDIA, null);
		if (json == null)
			return new ArrayList<>();
		try
		{
			List<MediaItem> list = gson.fromJson(json, new TypeToken<ArrayList<MediaItem>>() {}.getType());
			return list != null ? list : new ArrayList<MediaItem>();
		}
		catch (JsonParseException e)
		{
			return new ArrayList<>();
		}
	}

	private void save()
	{
		// apply writes to disk asynchronously, and the in-memory list is already current.
		prefs.edit().putString(KEY_SAVED_MEDIA, gson.toJson(savedMediaList)).apply();
	}
}
