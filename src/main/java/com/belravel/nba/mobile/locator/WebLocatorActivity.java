/*
 * Shows a venue's amenities in three panels: a category list you drill into, a keyword search
 * list, and a web map, switched with titlebar buttons. Venue data comes from an intent extra or
 * from loadWithNode, and populate then builds the adapters, listeners and map from it.
 * activityMode picks the visible panel, and searchMode remembers which list panel the map button
 * returns to. Picking an amenity opens a menu fragment added to the back stack. Back presses close
 * that fragment first, then step up the category levels, then leave the map.
 */
package com.belravel.nba.mobile.locator;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.FragmentTransaction;

import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.ui.picker.SectionPicker;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.android.util.config.ConfigLoader;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.locator.data.Amenity;
import com.belravel.nba.mobile.locator.data.Categories;
import com.belravel.nba.mobile.locator.data.Keywords;
import com.belravel.nba.mobile.locator.data.Location;
import com.belravel.nba.mobile.locator.data.SeatingLocation;
import com.belravel.nba.mobile.locator.data.Venue;
import com.belravel.nba.mobile.locator.list.CategoryListAdapter;
import com.belravel.nba.mobile.locator.list.SearchListAdapter;
import com.belravel.nba.mobile.locator.map.LocatorMapWebView;
import com.belravel.nba.mobile.locator.map.MapWebView;
import com.belravel.nba.mobile.locator.menu.MenuFragment;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;

/**
 * setOnClickListener(this) compiles here only because the base class is itself a
 * View.OnClickListener, so the onClick override below also receives the base class's clicks.
 */
public class WebLocatorActivity extends LoadingActivity implements AdapterView.OnItemClickListener, MapWebView.AmenityDetailRequestListener {

	/**
	 * Mutable static flag read only in populateViews: when true the activity opens on the map, and
	 * SEARCH is the list the map button returns to.
	 */
	public static boolean DEFAULT_TO_MAP = false;

	/**
	 * Static, so it is shared by every instance. Each onCreate overwrites it with the intent extra
	 * or the venue_id string resource, and getLoadingUrl and populate fall back to that resource
	 * if it is still null.
	 */
	private static String venueId = null;

	public static final String EXTRA_VENUE_ID = "extra venue id";
	public static final String EXTRA_DATA_VENUE = "extra data venue";

	/**
	 * Set from the intent extra in onCreate or rebuilt in loadWithNode. The back handler and
	 * onAmenityDetailRequested return early while it is null.
	 */
	private Venue data;
	private Categories categories;
	private InputMethodManager inputMethodManager;

	LocatorMapWebView map;
	View viewMap;
	View viewCategories;
	View viewSearch;

	View buttonCategories;
	private View buttonSearch;
	private View buttonMap;

	EditText buttonCategorySection;
	private View sectionOverlayCat;

	EditText buttonSearchSection;
	private View sectionOverlaySearch;

	ListView listCategories;
	private ListView listSearch;
	private CategoryListAdapter adapterCategories;
	private SearchListAdapter adapterSearch;

	AutoCompleteTextView inputSearchQuery;

	MenuFragment menuFragment;

	/**
	 * activityMode is the panel currently shown. searchMode is the last list panel chosen
	 * (CATEGORIES or SEARCH), which is where leaving the map goes.
	 */
	private ActivityMode activityMode;
	private ActivityMode searchMode;

	/**
	 * The amenity and location of the most recent menu. viewMapFromMenu snaps the map to them, and
	 * a back press from that map reopens the menu with them.
	 */
	private Amenity menuAmenity;
	private Location menuLocation;

	/**
	 * True only between viewMapFromMenu and the next back press on the map, so that press reopens
	 * the menu instead of returning to a list. populateViews resets it.
	 */
	private boolean viewingMapFromMenu;

	private enum ActivityMode {
		MAP,CATEGORIES,SEARCH
	}

	/**
	 * findViewById resolves against the content view, so this must run after setContentView in
	 * populateViews.
	 */
	private void bind(){
		this.viewMap = findViewById(R.id.locator_activity_view_map);
		this.viewCategories = findViewById(R.id.locator_activity_view_categories);
		this.viewSearch = findViewById(R.id.locator_activity_view_search);

		this.buttonCategories = findViewById(R.id.locator_activity_button_section_search);
		this.listCategories = (ListView)findViewById(R.id.locator_activity_list_categories);
		this.sectionOverlaySearch = findViewById(R.id.locator_activity_button_section_search);
		this.buttonCategorySection = (EditText)findViewById(R.id.locator_activity_input_categories_section);
		this.buttonSearchSection = (EditText)findViewById(R.id.locator_activity_input_search_section);
		this.inputSearchQuery = (AutoCompleteTextView)findViewById(R.id.locator_activity_input_search_query);

		this.map = (LocatorMapWebView)findViewById(R.id.locator_activity_map);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The extras are read before super.onCreate so that data and venueId are already set for
		// any base-class step that runs inside it.
		Intent intent = super.getIntent();
		if (intent.hasExtra(EXTRA_DATA_VENUE)) {
			this.data = (Venue) intent.getSerializableExtra(EXTRA_DATA_VENUE);
		}
		if (intent.hasExtra(EXTRA_VENUE_ID)) {
			venueId = intent.getStringExtra(EXTRA_VENUE_ID);
		} else {
			venueId = getString(R.string.venue_id);
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Stores the venue under the same key used for the intent extra, and only once it has been
		// loaded.
		if (this.data != null) {
			outState.putSerializable(EXTRA_DATA_VENUE, this.data);
		}
		super.onSaveInstanceState(outState);
	}

	@Override
	protected String getLoadingUrl(){
		Resources resources = getResources();
		// The URL is plain concatenation of base, path and id with no separator added. For base B,
		// path P and a venueId of 42 the result is B + P + "42". A null venueId uses the venue_id
		// resource instead.
		if(venueId == null) {
			return resources.getString(R.string.venue_base_url) + resources.getString(R.string.LOADING_PATH_VENUE) + resources.getString(R.string.venue_id);
		} else {
			return resources.getString(R.string.venue_base_url) + resources.getString(R.string.LOADING_PATH_VENUE) + venueId;
		}
	}

	@Override
	protected int getLoadingPath(){ return R.string.LOADING_PATH_VENUE; }

	@Override
	protected int getCannedLoadingId(){ return R.raw.amenity_index; }

	@Override
	public void loadWithNode(Node node){
		// Replaces any venue taken from the intent. Categories are then built from the
		// "categories" config together with this venue's keywords, so the venue must exist first.
		this.data = new Venue(node);

		this.categories = new Categories(ConfigLoader.retrieveConfig("categories"),this.data.keywords);

		DLog.v("Parsing tiling data");
	}
	@Override
	protected void populateTitlebar(){
		super.populateTitlebar();
		// The segmented control is inflated into the titlebar's center and supplies the categories
		// and search buttons. The map button goes on the right.
		View segmentedTitlebar = inflate.inflate(R.layout.fanzone_locator_activity_titlebar_segmented,titlebar,false);
		if(getSupportActionBar() != null) {
			getSupportActionBar().setDisplayShowTitleEnabled(false);
		}
		titlebar.setCenterView(segmentedTitlebar);
		this.buttonCategories = segmentedTitlebar.findViewById(R.id.fanzone_locator_activity_titlebar_segmented_categories);
		this.buttonSearch = segmentedTitlebar.findViewById(R.id.fanzone_locator_activity_titlebar_segmented_search);
		this.buttonMap = titlebar.setRightIconButton(R.drawable.icon_map, this, BaseConfig.RESOURCE_VERSION);
		this.buttonMap.findViewById(R.id.view_button_titlebar_icon).setContentDescription(getString(R.string.acc_titlebar_button_show_map));
		// It stays disabled until populate has attached its click listener.
		this.buttonMap.setEnabled(false);
	}

	@Override
	protected void populateViews(){
		this.viewingMapFromMenu = false;

		setContentView(R.layout.fanzone_locator_web_activity);
		menuFragment = (MenuFragment) getSupportFragmentManager().findFragmentById(R.id.menu_fragment);

		bind();
		// The hide is not put on the back stack, so a back press never brings the menu back.
		hideMenuFragment();

		inputMethodManager=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);

		// searchMode is SEARCH either way, so the map button first leads back to the search list.
		if(DEFAULT_TO_MAP){
			this.activityMode = ActivityMode.MAP;
			this.searchMode = ActivityMode.SEARCH;
		}else{
			this.activityMode = ActivityMode.SEARCH;
			this.searchMode = ActivityMode.SEARCH;
		}

		// Called last so the layout, bound views and modes are ready before the base class
		// continues.
		super.populateViews();
	}

	private void hideMenuFragment(){
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.hide(menuFragment);
		transaction.commit();
	}

	private void showMenuFragment(){
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.show(menuFragment);
		// Because the show is on the back stack, popBackStackImmediate reverses it and hides the
		// menu again. onBackButtonPressed and viewMapFromMenu both rely on this.
		transaction.addToBackStack("Menu");
		transaction.commit();
	}

	@Override
	protected void populate(){
		// Needs data and categories already loaded. The map starts hidden, and setModeState near
		// the end decides what is visible.
		this.viewMap.setVisibility(View.GONE);

		// Empty categories are pruned before the adapter is built, so none is ever listed.
		setUtilizedCategories(this.categories,this.data.keywords);
		this.adapterCategories = new CategoryListAdapter(this,this.categories,this.data.amenities.getAllAmenities());
		this.listCategories.setAdapter(this.adapterCategories);
		this.listCategories.setOnItemClickListener(this);

		this.sectionOverlayCat = findViewById(R.id.locator_activity_button_section_categories);
		this.sectionOverlayCat.setOnClickListener(this);

		this.listSearch = (ListView)findViewById(R.id.locator_activity_list_search);
		this.adapterSearch = new SearchListAdapter(this,this.data.amenities.getAllAmenities());
		this.adapterSearch.setAmenities(this.data.amenities.getAllAmenities());
		this.listSearch.setAdapter(this.adapterSearch);
		this.listSearch.setOnItemClickListener(this);
		// Touching the results list dismisses the keyboard. Returning false lets the touch still
		// reach the list for scrolling and item clicks.
		this.listSearch.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(inputSearchQuery!=null && inputSearchQuery.getWindowToken()!= null){
					inputMethodManager.hideSoftInputFromWindow(inputSearchQuery.getWindowToken(), 0);
				}
				return false;
			}
		});

		// Each edit re-filters the search list and the map markers through updateSearchQuery.
		this.inputSearchQuery.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				updateSearchQuery();
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
			}
		});

		// Autocomplete suggestions are every keyword of the venue.
		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(
				this, android.R.layout.simple_dropdown_item_1line, this.data.keywords.getAllKeywords());
		arrayAdapter.setNotifyOnChange(true);
		this.inputSearchQuery.setAdapter(arrayAdapter);
		this.sectionOverlaySearch.setOnClickListener(this);

		this.map.setAmenities(this.data.amenities.getAllAmenities());
		DLog.v("venueId = " + venueId);
		// The map is configured before setModeState, which pushes the visible list's amenities to
		// it.
		this.map.initMap((venueId == null) ? getResources().getString(R.string.venue_id) : venueId);
		this.map.setParentActivity(this);
		this.map.setLevelData(this.data.levels);
		setModeState();

		this.buttonCategories.setOnClickListener(this);
		this.buttonSearch.setOnClickListener(this);
		this.buttonMap.setOnClickListener(this);
		// Enabled only now, after its listener is attached, since a click needs the adapters built
		// above.
		this.buttonMap.setEnabled(true);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The keyboard is hidden on any item click before the click is handled.
		if(this.inputSearchQuery!=null && this.inputSearchQuery.getWindowToken()!= null){
			this.inputMethodManager.hideSoftInputFromWindow(this.inputSearchQuery.getWindowToken(), 0);
		}
		// Category clicks step down one level at a time: CATEGORY opens its subcategories,
		// SUBCATEGORY lists the amenities for that keyword, and AMENITIES opens the menu.
		if(parent.equals(this.listCategories)){
			switch(this.adapterCategories.getMode()){
				case CATEGORY:
					String category = (String) this.adapterCategories.getItem(position);
					this.adapterCategories.setSubcategoryMode(category);
					this.listCategories.invalidateViews();
					break;
				case SUBCATEGORY:
					// Subcategory names are lowercased before the keyword lookup, so "Food" is
					// looked up as "food". The result is copied into a new list for the adapter.
					String subcategory = ((String)this.adapterCategories.getItem(position)).toLowerCase();
					ArrayList<Amenity> subAmenities = new ArrayList<Amenity>(this.data.keywords.getList(subcategory));
					this.adapterCategories.setAmenitiesMode(subAmenities);
					this.map.setAmenities(this.adapterCategories.visibleAmenities());
					this.listCategories.invalidateViews();
					break;
				case AMENITIES:
					this.menuAmenity = (Amenity) this.adapterCategories.getItem(position);
					this.menuLocation = this.menuAmenity.get(0);
					// The menu uses the amenity's first location, and lists all sections only when
					// the user location's int_name is 0.
					showMenu(this.menuAmenity, this.menuLocation, false, this.adapterCategories.getUserLocation().int_name == 0);
					break;
			}
		}else if(parent.equals(this.listSearch)){
			this.menuAmenity = (Amenity)this.adapterSearch.getItem(position);
			this.menuLocation = this.menuAmenity.get(0);
			showMenu(this.menuAmenity, this.menuLocation, false, this.adapterSearch.getUserLocation().int_name == 0);
		}
	}

	@Override
	public void onClick(View view) {
		if(this.inputSearchQuery!=null && this.inputSearchQuery.getWindowToken()!= null){
			this.inputMethodManager.hideSoftInputFromWindow(this.inputSearchQuery.getWindowToken(), 0);
		}
		// The list buttons set both modes. The map button toggles: from MAP it goes to searchMode,
		// otherwise to MAP. For example, with searchMode CATEGORIES and MAP showing, a click
		// returns to the category list.
		if(view.equals(this.buttonCategories)){
			this.activityMode = ActivityMode.CATEGORIES;
			this.searchMode = ActivityMode.CATEGORIES;
			setModeState();
		}else if(view.equals(this.buttonSearch)){
			this.activityMode = ActivityMode.SEARCH;
			this.searchMode = ActivityMode.SEARCH;
			setModeState();
		}else if(view.equals(this.buttonMap)){
			if(this.activityMode == ActivityMode.MAP){
				this.activityMode = this.searchMode;
			}else{
				this.activityMode = ActivityMode.MAP;
			}
			setModeState();
		}else if(view.equals(this.sectionOverlaySearch)){
			selectSection(true);
		}else if(view.equals(this.sectionOverlayCat)){
			selectSection(false);
		}else{
			// Any other view goes to the base class's click handling.
			super.onClick(view);
		}
	}

	/**
	 * The list cases hide the map with GONE and the other list with INVISIBLE, and point the map
	 * at the amenities that list shows. The MAP case only selects the map button and leaves the
	 * other buttons' selected state alone.
	 */
	public void setModeState(){
		switch(this.activityMode){
			case CATEGORIES:
				this.viewCategories.setVisibility(View.VISIBLE);
				this.viewMap.setVisibility(View.GONE);
				this.map.setVisibility(View.GONE);
				this.viewSearch.setVisibility(View.INVISIBLE);
				this.buttonCategories.setSelected(true);
				this.buttonSearch.setSelected(false);
				this.buttonMap.setSelected(false);
				this.map.setAmenities(this.adapterCategories.visibleAmenities());
				break;
			case MAP:
				this.viewCategories.setVisibility(View.INVISIBLE);
				this.viewMap.setVisibility(View.VISIBLE);
				this.map.setVisibility(View.VISIBLE);
				this.viewSearch.setVisibility(View.INVISIBLE);
				this.buttonMap.setSelected(true);
				break;
			case SEARCH:
				this.viewCategories.setVisibility(View.INVISIBLE);
				this.viewMap.setVisibility(View.GONE);
				this.map.setVisibility(View.GONE);
				this.viewSearch.setVisibility(View.VISIBLE);
				this.buttonCategories.setSelected(false);
				this.buttonSearch.setSelected(true);
				this.buttonMap.setSelected(false);
				this.map.setAmenities(this.adapterSearch.visibleAmenities());
				break;
		}
	}

	/**
	 * Opens a dialog around a SectionPicker. OK resolves the choice and applies it to the search
	 * or category panel, and Cancel only dismisses.
	 */
	private void selectSection(boolean isSearchView){
		AlertDialog.Builder b = new AlertDialog.Builder(this);
		final SectionPicker picker = new SectionPicker(this);
		b.setView(picker);
		if(isSearchView){
			b.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int whichButton) {
					// The picker type "Section" selects the sections map. Any other type is looked
					// up as a suite.
					SeatingLocation selected = WebLocatorActivity.this.seatingLocationFromSection("Section".equals(picker.getType()),picker.getSection());
					updateSearchSectionOrSuite(selected);
				}
			});

		}else{
			b.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int whichButton) {
					SeatingLocation selected = seatingLocationFromSection("Section".equals(picker.getType()),picker.getSection());
					updateCategorySectionOrSuite(selected);
				}
			});

		}
		b.setNegativeButton("Cancel",null);
		b.create().show();
	}

	private SeatingLocation seatingLocationFromSection(boolean is_section, String section){
		SeatingLocation selected;
		if(is_section){
			selected = this.data.seating.sections_map.get(section);
		}else{
			selected = this.data.seating.suites_map.get(section);
		}
		// A failed lookup yields a fresh SeatingLocation, so callers never receive null.
		if(selected == null){
			selected = new SeatingLocation();
		}
		DLog.v("Found location: " + selected.name + " is suite: " + selected.is_suite);
		return selected;
	}

	/**
	 * Writes the suite or section label into the field, gives the search adapter the new user
	 * location, redraws the list and updates the map.
	 */
	private void updateSearchSectionOrSuite(SeatingLocation selected){
		if(selected.is_suite){
			this.buttonSearchSection.setText(getString(R.string.map_suite,selected.name));
		}else{
			this.buttonSearchSection.setText(getString(R.string.map_section,selected.name));
		}
		this.adapterSearch.setUserLocation(selected);
		this.listSearch.invalidateViews();
		setSection(selected);
	}

	private void updateCategorySectionOrSuite(SeatingLocation selected){
		if(selected.is_suite){
			this.buttonCategorySection.setText(getString(R.string.map_suite,selected.name));
		}else{
			this.buttonCategorySection.setText(getString(R.string.map_section,selected.name));
		}
		this.adapterCategories.setUserLocation(selected);
		this.listCategories.invalidateViews();
		setSection(selected);
	}

	/**
	 * The map moves only when the name is a key of the matching sections or suites map. Otherwise
	 * the map keeps its previous seating location.
	 */
	private void setSection(SeatingLocation selected){
		String section = selected.name;
		if(selected.is_suite){
			if(this.data.seating.suites_map.containsKey(section)){
				this.map.setSeatingLocation(this.data.seating.suites_map.get(section));
			}
		}else{
			if(this.data.seating.sections_map.containsKey(section)){
				this.map.setSeatingLocation(this.data.seating.sections_map.get(section));
			}
		}
	}

	/**
	 * An empty query shows every amenity. Otherwise the lowercased text is looked up with
	 * keywords.getList, so "Pizza" and "pizza" give the same list. The map markers then follow the
	 * filtered list.
	 */
	private void updateSearchQuery() {
		String query = this.inputSearchQuery.getText().toString().toLowerCase();

		ArrayList<Amenity> amenities = new ArrayList<>();
		if (query.length() == 0) {
			amenities.addAll(this.data.amenities.getAllAmenities());
		} else {
			amenities.addAll(this.data.keywords.getList(query));
		}
		this.adapterSearch.setAmenities(amenities);
		this.map.setAmenities(this.adapterSearch.visibleAmenities());
		this.listSearch.invalidateViews();
	}

	/**
	 * Drops each category whose get(s) is empty.
	 */
	private void setUtilizedCategories(Categories categories,Keywords keywords){
		for(String s : categories.getCategories()){
			if(categories.get(s).isEmpty()){
				categories.removeCategory(s);
			}
		}
	}

	/**
	 * Pops the menu fragment first, then snaps the map to the menu's amenity and location and sets
	 * the flag so back can reopen that menu.
	 */
	public void viewMapFromMenu() {
		getSupportFragmentManager().popBackStackImmediate();
		this.viewingMapFromMenu = true;
		this.map.snapTo(this.menuAmenity,this.menuLocation);
		this.activityMode = ActivityMode.MAP;
		setModeState();
	}

	public void setListMode(){
		// Returns to whichever list panel was last chosen.
		this.activityMode = this.searchMode;
		setModeState();
	}

	/**
	 * Records the amenity and location, switches back to the list panel, and titles the bar with
	 * the amenity name. The menu gets either all of the amenity's sections or just the selected
	 * location's section.
	 */
	private void showMenu(Amenity amenity,Location selected, boolean viewOnMap, boolean showAllSections){
		this.menuAmenity = amenity;
		this.menuLocation = selected;
		setListMode();
		titlebar.setCenterTitle(amenity.name);
		String sections = (showAllSections) ? amenity.getAllSections() : String.valueOf(selected.section);
		menuFragment.setData(amenity, sections, viewOnMap);
		showMenuFragment();
	}

	@Override
	public void onBackPressed(){
		if(!onBackButtonPressed()){
			super.onBackPressed();
		}
	}

	/**
	 * Returns true when it consumed the press. The order is: close an open menu, then do nothing
	 * more if no venue is loaded, then step up one category level, then leave the map. At the top
	 * category level or in SEARCH it returns false, and onBackPressed then falls through to the
	 * default behaviour.
	 */
	public boolean onBackButtonPressed(){
		if(getSupportFragmentManager().popBackStackImmediate()) {
			return true;
		}
		if(this.data == null) {
			return false;
		}

		switch(this.activityMode){
			case CATEGORIES:
				switch(this.adapterCategories.getMode()){
					case SUBCATEGORY:
						this.adapterCategories.setCategoryMode();
						this.listCategories.invalidateViews();
						return true;
					case AMENITIES:
						this.adapterCategories.setSubcategoryMode();
						this.map.setAmenities(this.adapterCategories.visibleAmenities());
						this.listCategories.invalidateViews();
						return true;
					default:
						return false;
				}
			case MAP:
				if(this.viewingMapFromMenu){
					this.viewingMapFromMenu = false;
					// Reopens the menu the map was opened from, listing all of its sections.
					showMenu(this.menuAmenity, this.menuLocation, false, true);
				}else{
					this.activityMode = this.searchMode;
					setModeState();
				}
				return true;
			default:
				break;
		}
		return false;
	}

	@Override
	protected int getAnalyticsMajorResource() {
		return R.string.analytics_res_major_locator;
	}

	@Override
	public void onAmenityDetailRequested(final Location loc) {
		DLog.v("Amenity listener informed for location id: " + loc.id + " name: " + loc.name);
		if (this.data == null) { return; }
		final Amenity amenity = this.data.amenities.get(loc.id);

		if (amenity != null && amenity.type == Amenity.Type.EAT) {
			this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					showMenu(amenity, loc, true, false);
				}
			});
		} else {
			DLog.v("Could not find amenity for location");
		}
	}

	@Override
	protected boolean shouldRefreshOnResume() {
		return false;
	}

	public interface MapWebViewLoadedListener {
		void onMapWebViewLoaded();
	}
}
