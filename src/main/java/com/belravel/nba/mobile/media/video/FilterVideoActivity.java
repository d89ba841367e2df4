/*
 * Shows a list of videos narrowed by the values the user selects in each filter category.
 * loadWithNode reads the filter definitions and the media data, and search keeps only the items
 * that match every active category. It sorts them newest first and passes them, with a summary
 * string, to the display fragment. The selections in filterData are shared with the filter
 * fragment through its callbacks. They are written to a private file by Java serialization in
 * onDestroy and read back in onCreate. Named presets for the bucket given in the intent are read
 * from the stored user profile JSON, or fetched first if absent, and every change to them is sent
 * back through updateJson.
 */
package com.belravel.nba.mobile.media.video;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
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
import com.belravel.nba.mobile.media.video.data.DeepClone;
import com.belravel.nba.mobile.media.video.data.VideoFilter;
import com.belravel.nba.mobile.media.video.data.VideoKeyValuePair;
import com.belravel.nba.mobileapp.R;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilterVideoActivity extends LoadingActivity implements FilterVideoFilterFragment.SearchVideoInterface, FragmentManager.OnBackStackChangedListener,
		BelravelAccountManager.AccountRequestListener, FilterVideoDisplayFragment.VideoRefreshListener
{
	private ArrayList<MediaItem> filteredItems;
	
	/**
	 * Name of the private file that holds the serialized filterData between sessions.
	 */
	public static final String lastFilterSettings = "last_filter_settings";
	
	private MediaData data;
	private FilterVideoFilterFragment videoFilterFragment;
	private MenuItem filterButton, presetButton;
	/**
	 * Key of the intent extra whose value selects which array in the profile's presets JSON
	 * belongs to this screen.
	 */
	public static String EXTRA_PRESET_BUCKET = "submenu activity extra presetButcket";
	private String presetButcket;
	
	/**
	 * Maps a filter category to the values selected in it; a category with an empty list counts as
	 * inactive in search.
	 */
	private HashMap<String, LinkedList<String>> filterData;
	/**
	 * Each preset pairs a name with a deep copy of filterData taken when it was saved, with its
	 * empty categories removed.
	 */
	private ArrayList<VideoKeyValuePair<HashMap<String, LinkedList<String>>>> presets; 
	private ArrayList<VideoFilter> filters;
	private boolean shouldShow = true;
	private Comparator<MediaItem> comparator;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		filters = new ArrayList<VideoFilter>();
		filteredItems = new ArrayList<MediaItem>();
		presets = new ArrayList<VideoKeyValuePair<HashMap<String, LinkedList<String>>>>();
		filterData = new HashMap<>();
		if (getIntent() != null)
		{
			presetButcket = getIntent().getStringExtra(EXTRA_PRESET_BUCKET);
		}
		// When presets are already stored locally they are parsed at once; otherwise the USER
		// segment is requested and onSuccess parses them.
		if( BelravelAccountManager.getStoredUserProfile().getVideoFilterPresets() != null &&
		   !BelravelAccountManager.getStoredUserProfile().getVideoFilterPresets().isEmpty())
		{
			parseVideoJson(presetButcket);
		}
		else
		{
			DLog.v("JSON", "calling get profile seg");
			BelravelAccountManager.getProfileSegment("USER", this, false);
		}
		// The read replaces the empty map created above. If the file does not exist yet, the
		// IOException is caught and the selections start out empty.
		try
		{
			FileInputStream fis = openFileInput(lastFilterSettings);
			ObjectInputStream ois = new ObjectInputStream(fis);
			filterData = (HashMap<String, LinkedList<String>>) ois.readObject();
			ois.close();
			fis.close();
		}
		catch (IOException | ClassNotFoundException e){e.printStackTrace();}
		getSupportFragmentManager().addOnBackStackChangedListener(this);
		
		// Sorts in descending order of dateObject, so the newest come first. When either item's
		// date is null it returns -1 without comparing.
		comparator = new Comparator<MediaItem>(){
			@Override
			public int compare(MediaItem item1, MediaItem item2) {
				if( item1.date == null || item2.date == null)
					return -1;
			    return item2.dateObject.compareTo(item1.dateObject);
			}
		};
	}

	/**
	 * getJSONArray throws when the bucket key is absent; the exception is caught, and presets
	 * keeps its previous contents.
	 */
	private void parseVideoJson(String butcketName)
	{
		Gson gson = new Gson();
		String jsonPresets = BelravelAccountManager.getStoredUserProfile().getVideoFilterPresets();
		try
		{
			JSONObject jObject = new JSONObject(jsonPresets);
			JSONArray jArray = jObject.getJSONArray(butcketName);
			presets = gson.fromJson(jArray.toString(), new TypeToken<ArrayList<VideoKeyValuePair<HashMap<String, LinkedList<String>>>>>(){}.getType() );
		} 
		catch (JSONException e){e.printStackTrace();}
	}

	
	@Override protected void populateViews()
	{
		super.populateViews();
		setContentView(R.layout.filter_video_activity);
		// The display fragment is added without going on the back stack, so it stays at the base
		// while the filter fragment is pushed over it.
		getSupportFragmentManager().beginTransaction()
								   .add(R.id.filter_video_fragment_container, FilterVideoDisplayFragment.getInstance())
								   .commit();
	}
	
	@Override protected int getLoadingPath() {
		return R.string.LOADING_PATH_FILTER_VIDEO;
	}

	
	@Override protected void loadWithNode(Node node) {
		super.loadWithNode(node);
		for(Node filterNode : node.getChildWithName("Filters").getChildrenWithName("Filter"))
		{
			filters.add(new VideoFilter(filterNode));
		}
		this.data = new MediaData(node);
	}
	
	
	@Override protected void populate() {
		super.populate();
		// search writes into the display fragment, so it runs only once that fragment exists.
		if(FilterVideoDisplayFragment.getInstance() != null)
		{
			search(false);
		}
	}
	
	
	/**
	 * Called with true from the filter fragment, so the fragment is popped once the results are
	 * set. For example, with {team:[A,B], type:[]} an item whose team list holds B is kept and the
	 * empty type category is ignored. An item with no team key at all is dropped.
	 */
	public void search(boolean isComeFromFilter)
	{
		this.filteredItems.clear();
		Iterator<MediaGroup> iterator = data.iterator();
		
		while(iterator.hasNext())
		{
			MediaGroup group = iterator.next();
			for (MediaItem item : group)
			{
				// An item is kept only if it matches at least one selected value of every non-empty filter
				boolean itemMatches = true;
				for (String key : filterData.keySet())
				{
					if( filterData.get(key).size() != 0)
					{
						boolean itemShouldBeShown = false;
						if( item.filterItems.containsKey(key))
						{
							for (String filter : filterData.get(key))
							{
								if( item.filterItems.get(key).contains(filter))
								{
									itemShouldBeShown = true;
									break;
								}
							}
						}
							
						if( !itemShouldBeShown )
						{
							itemMatches = false;
							break;
						} 
					}
				}
				if( itemMatches )
					filteredItems.add(item);
			}
		}
		Collections.sort(this.filteredItems, comparator);
		// The values within each category are joined with ", ", but the categories themselves are
		// joined with no separator, in HashMap order. For example, {team:[A,B], type:[C]} may give
		// "A, BC".
		StringBuilder strBuilder = new StringBuilder();
		for( String key : filterData.keySet() )
		{
			int i = 1;
			for( String str : filterData.get(key)) 
			{
				strBuilder.append(str);
				if( i < filterData.get(key).size())
					strBuilder.append(", ");
				i++;
			}
		}
		FilterVideoDisplayFragment.getInstance().setData(filteredItems.toArray(new MediaItem[filteredItems.size()]), ""+strBuilder.toString());
		if(isComeFromFilter)
			getSupportFragmentManager().popBackStack();
	}
	
	
	@Override protected int getAnalyticsMajorResource() {
		return R.string.analytics_res_major_tagged_media;
	}
	
	
	/**
	 * If the value is already selected it is removed and appended again, so it moves to the end of
	 * the list and never appears twice.
	 */
	@Override public void filterDataAdd(String filterName, String filterString) {
		if(!filterData.containsKey(filterName))
		{
			filterData.put(filterName, new LinkedList<>());
		}
		else if( filterData.get(filterName).contains(filterString))
		{
			filterData.get(filterName).remove(filterString);
		}

		filterData.get(filterName).add(filterString);
	}

	
	@Override public boolean filterDataContains(String filterName, String filterString) {
		if( !filterData.containsKey(filterName))
		{
			return false;
		}
		else if( filterData.get(filterName).contains(filterString))
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Removing a value can leave a category with an empty list; the entry stays in the map, and
	 * search treats it as inactive.
	 */
	@Override public void filterDataRemove(String filterName, String filterString) {
		if( filterData.containsKey(filterName))
		{
			filterData.get(filterName).remove(filterString);
		}
	}

	
	@Override public ArrayList<VideoKeyValuePair<HashMap<String, LinkedList<String>>>> getPresets()  {
		return presets;
	}
	
	
	/**
	 * Saving under an existing name replaces that preset. The deep clone keeps later edits to
	 * filterData from changing the saved preset, and the result is sent to the profile right away.
	 */
	@Override public void addPreset(String presetName)
	{
		Iterator<VideoKeyValuePair<HashMap<String, LinkedList<String>>>> presetIterator = presets.iterator();
		while (presetIterator.hasNext())
		{
			if( presetIterator.next().getKey().equals(presetName))
			{
				presetIterator.remove();
			}
		}
		
		HashMap<String, LinkedList<String>> clonedFilterData = DeepClone.deepClone(filterData);
		Iterator<Map.Entry<String, LinkedList<String>>> it = clonedFilterData.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, LinkedList<String>> pair = it.next();
		    if( pair.getValue().size() == 0)
		    	it.remove(); // avoids a ConcurrentModificationException
		}
		
		presets.add(new VideoKeyValuePair<>(presetName, clonedFilterData));
		this.updateJson();
	}
	
	
	/**
	 * The position must be a valid index into presets, or the removal throws before anything is
	 * sent.
	 */
	@Override public void removePreset(int position)  {
		presets.remove(position);
		this.updateJson();
	}
	
	
	@Override public void filterClear() {
		filterData.clear();
	}
	
	
	@Override public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.filter_video_activity, menu);
		filterButton = menu.findItem(R.id.filter_button);
		presetButton = menu.findItem(R.id.preset_button);
		
		SpannableString s = new SpannableString(getResources().getString(R.string.filter_video_clear));
		s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.team_secondary)), 0, s.length(), 0);
		presetButton.setTitle(s);
		
		Drawable filterIcon = filterButton.getIcon();
		if (filterIcon != null)
		{
		    // The icon is wrapped and mutated before tinting so the tint does not spread to other
		    // users of the same drawable.
		    filterIcon = DrawableCompat.wrap(filterIcon).mutate();
		    DrawableCompat.setTint(filterIcon, ContextCompat.getColor(this, R.color.primary_text));
		}
		return true;
	}
	
	
	@Override public boolean onOptionsItemSelected(MenuItem item) {
		if( item.getItemId() == R.id.filter_button)
		{
			// A new filter fragment is built on every tap, given the shared filter definitions and
			// the live filterData map.
			videoFilterFragment = FilterVideoFilterFragment.getInstance(filters, filterData);
			getSupportFragmentManager().beginTransaction()
									   .addToBackStack(null)
									   .setCustomAnimations(R.anim.slide_in_right, android.R.anim.slide_out_right)
									   .add(R.id.filter_video_fragment_container, videoFilterFragment)
									   .commit();
		}
		else if (item.getItemId() == R.id.preset_button)
		{
			// videoFilterFragment is assigned only in the filter_button branch, so this clear
			// relies on the filter fragment having been opened first.
			videoFilterFragment.clear();
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override 
	public void onBackPressed() {
		super.androidOnBackPressed();
	}
	
	@Override public void onBackStackChanged() {
		// Each back-stack change flips both buttons, so opening the filter fragment swaps which
		// one is visible and closing it swaps them back.
		filterButton.setVisible(!filterButton.isVisible());
		presetButton.setVisible(!presetButton.isVisible());
	}
	
	
	@Override protected void onDestroy() {
		super.onDestroy();
		try
		{
			// MODE_PRIVATE overwrites the previous file, so only the latest selections are kept.
			FileOutputStream fos = openFileOutput(lastFilterSettings, Context.MODE_PRIVATE);
			
			ObjectOutputStream oos = new ObjectOutputStream(fos);
			oos.writeObject(filterData);
			oos.close();
			fos.close();
		}
		catch (IOException e) {e.printStackTrace();}
	}
	
	
	/**
	 * Merges the current bucket's presets into the stored presets JSON and sends it as a string under "filter_presets" in the USER
	 * profile segment.
	 */
	public void updateJson()
	{
		Gson gson = new Gson();
		String oldJsonString = BelravelAccountManager.getStoredUserProfile().getVideoFilterPresets();
		JSONObject JObject;
		try {
			// A null or empty stored string starts a new object. Removing and then putting the key
			// replaces only this bucket's array and leaves the other buckets as they are.
			JObject = (oldJsonString == null || oldJsonString.isEmpty()) ? new JSONObject() : new JSONObject(oldJsonString);
			JObject.remove(presetButcket);
			
			ArrayList<KeyValuePair> arrayList = new ArrayList<KeyValuePair>();
			JObject.put(presetButcket, new JSONArray(gson.toJson(presets)));
			arrayList.add(new KeyValuePair("filter_presets", JObject.toString()));
			BelravelAccountManager.updateProfileSegment("USER", arrayList, this);
		} catch (JSONException e){e.printStackTrace();}
	}
	

	/**
	 * After a profile fetch the presets are parsed only if the profile now holds them; a
	 * successful update is only logged.
	 */
	@Override public void onSuccess(AccountRequestType requestType, Object data) {
		switch (requestType)
		{
		case GET_PROFILE_SEGMENT:
			if( BelravelAccountManager.getStoredUserProfile().getVideoFilterPresets() != null)
			{
				parseVideoJson(presetButcket);
			}
			break;
		case UPDATE_PROFILE_SEGMENT:
			DLog.v("JSON", "It worked!");
			break;
		}
	}

	
	/**
	 * Failures are ignored, so the presets stay as they were and the screen keeps working without
	 * them.
	 */
	@Override public void onFailure(AccountRequestType requestType, int messageId, SSOErrorResponse error) {
		switch (requestType)
		{
		case GET_PROFILE_SEGMENT:
			break;
		case UPDATE_PROFILE_SEGMENT:
			break;
		}
	}
	
	
	/**
	 * Pull-to-refresh from the display fragment reloads through LoadingActivity's refresh, which
	 * leads back into loadWithNode and populate.
	 */
	@Override public void onRefresh() {
		refresh(false, false);
	}
}
