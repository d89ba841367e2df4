/*
 * Loads a media feed and its filter definitions, then lists the items whose tags match the user's
 * selection. The selection is filterData, a map from filter name to chosen tag keys. The filter
 * fragment edits it through the filterData callbacks, and it is read from and written to a private
 * file with Java serialization. Presets are parsed from this bucket's entry in the stored profile
 * JSON, fetched from the account service when none are stored, and sent back as a profile segment
 * on every change. search runs after each load and whenever the filter screen applies a selection.
 */
package com.belravel.nba.mobile.media.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.KeyValuePair;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.api.AccountRequestType;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;
import com.belravel.nba.mobile.media.data.MediaData;
import com.belravel.nba.mobile.media.data.MediaGroup;
import com.belravel.nba.mobile.media.filter.data.MediaFilter;
import com.belravel.nba.mobile.media.filter.data.Preset;
import com.belravel.nba.mobile.media.video.FilterVideoDisplayFragment;
import com.belravel.nba.mobile.media.video.data.DeepClone;
import com.belravel.nba.mobileapp.R;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tagged media list (TAGGED_MEDIA_LIST): the media feed narrowed to the items whose tags match the
 * chosen values of every filter, with named presets kept per bucket in the user profile and the
 * last selection kept on disk. The media counterpart of FilterVideoActivity.
 */
public class FilterMediaActivity extends LoadingActivity implements FilterMediaPresetFragment.SearchVideoInterface,
		FragmentManager.OnBackStackChangedListener, BelravelAccountManager.AccountRequestListener,
		FilterVideoDisplayFragment.VideoRefreshListener
{
	public static final String EXTRA_PRESET_BUCKET = "filter media activity extra preset bucket";
	public static final String lastFilterSettings = "last_media_filter_settings";

	private String presetBucket;
	private MediaData data;
	private final ArrayList<MediaFilter> filters = new ArrayList<>();
	private final ArrayList<MediaItem> filteredItems = new ArrayList<>();
	private HashMap<String, LinkedList<String>> filterData = new HashMap<>();
	private CopyOnWriteArrayList<Preset> presets = new CopyOnWriteArrayList<>();
	private FilterMediaPresetFragment presetFragment;
	private MenuItem filterButton, presetButton;
	private boolean presetBarShown;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		presetBucket = getIntent().getStringExtra(EXTRA_PRESET_BUCKET);

		// With no stored presets, the USER segment is requested, and onSuccess parses it once it
		// arrives.
		String stored = BelravelAccountManager.getStoredUserProfile().getVideoFilterPresets();
		if (stored != null && !stored.isEmpty())
			parsePresets(stored);
		else
			BelravelAccountManager.getProfileSegment("USER", this, false);

		try {
			FileInputStream fis = openFileInput(lastFilterSettings);
			ObjectInputStream ois = new ObjectInputStream(fis);
			// Reads the map written by saveSelection. If the file is missing or unreadable, the
			// empty map stays.
			filterData = (HashMap<String, LinkedList<String>>) ois.readObject();
			ois.close();
			fis.close();
		} catch (IOException | ClassNotFoundException e) {
			DLog.v("FilterMedia", "no saved filter selection");
		}
		getSupportFragmentManager().addOnBackStackChangedListener(this);
	}

	private void parsePresets(String json) {
		try {
			// getJSONArray throws when the profile has no entry for this bucket, which leaves the
			// preset list empty.
			JSONArray array = new JSONObject(json).getJSONArray(presetBucket);
			CopyOnWriteArrayList<Preset> parsed = new Gson().fromJson(array.toString(),
					new TypeToken<CopyOnWriteArrayList<Preset>>(){}.getType());
			if (parsed != null)
				presets = parsed;
		} catch (JSONException e) {
			DLog.v("FilterMedia", "no presets for " + presetBucket);
		}
	}

	@Override
	protected void populateViews() {
		super.populateViews();
		setContentView(R.layout.filter_video_activity);
		getSupportFragmentManager().beginTransaction()
				.add(R.id.filter_video_fragment_container, FilterVideoDisplayFragment.getInstance())
				.commit();
	}

	@Override
	protected int getLoadingPath() {
		return R.string.LOADING_PATH_FILTER_VIDEO;
	}

	@Override
	protected void loadWithNode(Node node) {
		super.loadWithNode(node);
		// Cleared first so that a refresh does not append a second copy of every filter.
		filters.clear();
		for (Node filterNode : node.getChildWithName("Filters").getChildrenWithName("Filter"))
			filters.add(new MediaFilter(filterNode));
		data = new MediaData(node);
	}

	@Override
	protected void populate() {
		super.populate();
		search(false);
	}

	/**
	 * Shows the items that match at least one chosen value of every filter that has values,
	 * newest first. From the filter screen (checkSave) the selection is also saved and the filter
	 * screen closed.
	 */
	@Override
	public void search(boolean checkSave) {
		filteredItems.clear();
		Iterator<MediaGroup> groups = data.iterator();
		while (groups.hasNext()) {
			for (MediaItem item : groups.next()) {
				boolean matches = true;
				// With {Team: [LAL, BOS], Player: []}, an item tagged Team [BOS] matches because
				// the empty Player filter is skipped. An item with no Team tags fails.
				for (Map.Entry<String, LinkedList<String>> entry : filterData.entrySet()) {
					if (entry.getValue().isEmpty())
						continue;
					LinkedList<String> tags = item.filterItems.get(entry.getKey());
					// disjoint is true when the item has none of the chosen keys for this filter.
					if (tags == null || Collections.disjoint(tags, entry.getValue())) {
						matches = false;
						break;
					}
				}
				if (matches)
					filteredItems.add(item);
			}
		}
		// Sorts newest first. A pair where either date is missing compares as equal, and
		// Collections.sort is stable, so such pairs keep their feed order.
		Collections.sort(filteredItems, (a, b) -> a.dateObject == null || b.dateObject == null ? 0 : b.dateObject.compareTo(a.dateObject));

		// Joins every chosen key with ", " in the map's iteration order, for example "LAL, BOS".
		// An empty selection gives an empty description.
		StringBuilder description = new StringBuilder();
		for (LinkedList<String> values : filterData.values()) {
			for (String value : values) {
				if (description.length() > 0)
					description.append(", ");
				description.append(value);
			}
		}
		FilterVideoDisplayFragment.getInstance().setData(filteredItems.toArray(new MediaItem[0]), description.toString());

		if (checkSave) {
			saveSelection();
			// Closes the filter fragment that onOptionsItemSelected pushed onto the back stack.
			getSupportFragmentManager().popBackStack();
		}
	}

	@Override
	public void filterDataAdd(String filterName, String filterOption) {
		LinkedList<String> values = filterData.get(filterName);
		if (values == null) {
			values = new LinkedList<>();
			filterData.put(filterName, values);
		}
		// Removing before adding moves a re-chosen option to the end without duplicating it.
		values.remove(filterOption);
		values.add(filterOption);
	}

	@Override
	public void filterDataRemove(String filterName, String filterOption) {
		if (filterData.containsKey(filterName))
			filterData.get(filterName).remove(filterOption);
	}

	@Override
	public boolean filterDataContains(String filterName, String filterOption) {
		return filterData.containsKey(filterName) && filterData.get(filterName).contains(filterOption);
	}

	@Override
	public void filterClear() {
		filterData.clear();
	}

	/** A preset of the same name is replaced; the preset keeps a copy without empty filters. */
	@Override
	public void addPreset(String name) {
		// Removing while iterating is allowed because the CopyOnWriteArrayList iterator walks a
		// snapshot.
		for (Preset preset : presets) {
			if (preset.getKey().equals(name))
				presets.remove(preset);
		}
		// A deep copy, so later edits to filterData do not change the saved preset.
		HashMap<String, LinkedList<String>> copy = DeepClone.deepClone(filterData);
		// Removing through values() also removes those entries from the map.
		copy.values().removeIf(LinkedList::isEmpty);
		presets.add(new Preset(name, copy));
		updateJson();
	}

	@Override
	public void removePreset(int position) {
		presets.remove(position);
		updateJson();
	}

	@Override
	public CopyOnWriteArrayList<Preset> getPresets() {
		return presets;
	}

	/** Sends this bucket's presets under "filter_presets" in the USER profile segment. */
	private void updateJson() {
		// Only this bucket's array is replaced in the full stored JSON, so the presets of other
		// buckets are sent back unchanged.
		String stored = BelravelAccountManager.getStoredUserProfile().getVideoFilterPresets();
		ArrayList<KeyValuePair> fields = new ArrayList<>();
		try {
			JSONObject all = (stored == null || stored.isEmpty()) ? new JSONObject() : new JSONObject(stored);
			all.put(presetBucket, new JSONArray(new Gson().toJson(presets)));
			fields.add(new KeyValuePair("filter_presets", all.toString()));
		} catch (JSONException e) {
			DLog.v("FilterMedia", "could not save the presets for " + presetBucket);
			return;
		}
		// This activity is the listener, and onSuccess reacts only to GET_PROFILE_SEGMENT, so this
		// update's result is ignored.
		BelravelAccountManager.updateProfileSegment("USER", fields, this);
	}

	private void saveSelection() {
		try {
			FileOutputStream fos = openFileOutput(lastFilterSettings, Context.MODE_PRIVATE);
			ObjectOutputStream oos = new ObjectOutputStream(fos);
			oos.writeObject(filterData);
			oos.close();
			fos.close();
		} catch (IOException e) {
			DLog.v("FilterMedia", "could not save the filter selection");
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.filter_video_activity, menu);
		filterButton = menu.findItem(R.id.filter_button);
		presetButton = menu.findItem(R.id.preset_button);
		// At first the preset button shows only when the filter screen is on the back stack.
		// onBackStackChanged keeps it in step afterwards.
		presetButton.setVisible(getSupportFragmentManager().getBackStackEntryCount() > 0);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.filter_button) {
			presetFragment = FilterMediaPresetFragment.getInstance(filters, filterData);
			// The preset bar starts hidden each time the filter screen opens, and the preset
			// button toggles it.
			presetBarShown = false;
			getSupportFragmentManager().beginTransaction()
					.addToBackStack(null)
					.setCustomAnimations(R.anim.slide_in_right, android.R.anim.slide_out_right)
					.add(R.id.filter_video_fragment_container, presetFragment)
					.commit();
		} else if (item.getItemId() == R.id.preset_button && presetFragment != null) {
			presetBarShown = !presetBarShown;
			presetFragment.hideShowPresetBar(presetBarShown);
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		super.androidOnBackPressed();
	}

	/** The filter button shows over the list, the preset button over the filter screen. */
	@Override
	public void onBackStackChanged() {
		boolean filterScreen = getSupportFragmentManager().getBackStackEntryCount() > 0;
		if (filterButton != null)
			filterButton.setVisible(!filterScreen);
		if (presetButton != null)
			presetButton.setVisible(filterScreen);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The selection is also saved here, so edits made without applying a search still come
		// back next time.
		saveSelection();
	}

	@Override
	public void onSuccess(AccountRequestType requestType, Object result) {
		if (requestType == AccountRequestType.GET_PROFILE_SEGMENT) {
			String stored = BelravelAccountManager.getStoredUserProfile().getVideoFilterPresets();
			// Handles the profile request made from onCreate when no presets were stored yet.
			if (stored != null && !stored.isEmpty())
				parsePresets(stored);
		}
	}

	@Override
	public void onFailure(AccountRequestType requestType, int messageId, SSOErrorResponse error) {
	}

	@Override
	public void onRefresh() {
		refresh(false, false);
	}

	@Override
	protected int getAnalyticsMajorResource() {
		return R.string.analytics_res_major_tagged_media;
	}
}
