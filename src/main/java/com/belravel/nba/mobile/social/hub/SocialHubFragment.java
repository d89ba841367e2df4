/*
 * Loads the social hub JSON through a single DataLoader and shows one stream of it at a time,
 * chosen with a spinner. initLoaders creates the loader, dispatchLoaders and
 * dispatchLoadersRefresh start it, and loadWithJSON parses the result into socialData. populate
 * then fills the spinner and rebuilds the per-stream row cache, capped at MAX_ITEM_COUNT rows. It
 * selects the remembered or default stream and reveals the root view hidden since onCreateView.
 * selectStream points the click listeners at the stream and swaps the list's rows, and tapping a
 * row opens that tweet in TwitterActivity.
 */
package com.belravel.nba.mobile.social.hub;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.belravel.common.android.fragment.DataLoader;
import com.belravel.common.android.fragment.LoadingFragment;
import com.belravel.common.android.util.DLog;
import com.belravel.nba.mobile.twitter.TwitterActivity;
import com.belravel.nba.mobile.twitter.data.Tweet;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public class SocialHubFragment extends LoadingFragment implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {

	/**
	 * Display rows per stream id, created in populateViews and refilled by rowsForData on each
	 * populate.
	 */
	private HashMap<String,ArrayList<SocialRow>> streamRows;
	private Spinner filterSpinner;
	private View composeButton;
	
	private static final int LOADER_TYPE_SOCIAL = 1;
	private String teamId;
	/**
	 * Id of the shown stream. It is kept across reloads so the user's choice survives a refresh,
	 * and it is set from the default stream only while null.
	 */
	private String selectedId;

	
	private SocialAdapter listAdapter;
	private ListView list;
	private DataLoader socialLoader;

	private SocialHubData socialData;
	private View rootView;

	/**
	 * Upper bound on the rows built for each stream.
	 */
	public static int MAX_ITEM_COUNT = 50;
	
    public static final String SAVE_INSTANCE_SOCIAL_DATA = "Media Activity social data";
	
	private RetweetClickListener retweetListener = new RetweetClickListener();
	private ReplyClickListener replyListener = new ReplyClickListener();
	
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
	}
	
	public void onSaveInstanceState(Bundle savedState){
		DLog.v("Calling Saving intances state for NewsActivity");
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		
		super.onActivityCreated(savedInstanceState);
		// list was assigned in onCreateView, which runs before this; the adapter gets the
		// fragment's handler for its thumbnail fetches.
		listAdapter = new SocialAdapter(this.getActivity(), handler);
		list.setAdapter(listAdapter);
	}
	
	
	@Override
	public void onResume(){
		super.onResume();
	}
	
	@Override
	public void onAttach(Activity activity){
		super.onAttach(activity);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.social_hub_fragment, container, false);
		// The root stays invisible until populate has parsed data to show.
		rootView.setVisibility(View.INVISIBLE);
		
		filterSpinner = (Spinner) rootView.findViewById(com.belravel.venues.unitedcenter.R.id.filter_spinner);
		filterSpinner.setOnItemSelectedListener(this);
		
		list = (ListView) rootView.findViewById(R.id.social_list);
		list.setOnItemClickListener(this);
		
		return rootView;
	}
	
	@Override
	protected void populateViews() {
		teamId = Config.APP_ID;
		streamRows = new HashMap<String, ArrayList<SocialRow>>();
	}
	
	public SocialHubData getSocialData(){
		return socialData;
	}
	
	
	@Override
	protected void initLoaders() {
		socialLoader = new DataLoader(LOADER_TYPE_SOCIAL, this, true) {
			
			@Override
			protected String getLoadingUrl() {
				// When the server system property is set, the hub URL's scheme and host are
				// replaced by it and only its path is kept, so server S and hub path P give S + P.
				// The team id and "/0" are appended in either case.
				String hubUrl = SocialHubFragment.this.getResources().getString(R.string.social_hub_url);
				// on the server the app is pointed at (belravel.server.url), as Config does, keeping the hub's path
				String server = System.getProperty(Config.SERVER_URL_PROPERTY);
				if (server != null && !server.isEmpty()) hubUrl = server + android.net.Uri.parse(hubUrl).getPath();
				return hubUrl + SocialHubFragment.this.teamId + "/0";
			}

			@Override protected boolean cannedEnabled() {return (getCannedLoadingId() != 0);}
			@Override protected int getLoadingPath() {return R.string.LOADING_PATH_TWITTER;}
			@Override protected boolean loadRequired() {return true;}
		};		
	}

	
	@Override
	public boolean isLoading() {
		return socialLoader.isLoading();
	}
	
	
	@Override
	protected void dispatchLoaders() {
		super.dispatchLoaders();
		socialLoader.dispatchLoad(true);
	}
	
	@Override
	protected void dispatchLoadersRefresh(boolean heirOnly) {
		super.dispatchLoadersRefresh(heirOnly);
		// heirOnly goes on to the loader; SocialHubActivity always calls this with true.
		socialLoader.refresh(heirOnly);
	}

	@Override
	protected void loadWithJSON(int loaderType, String json) {
		// Only the social loader's JSON is parsed; other loader types are ignored here.
		if(loaderType == LOADER_TYPE_SOCIAL){
			try {
				// A parse failure keeps the data of the last good load. Before any, socialData is
				// null, and populate then returns without touching the views.
				socialData = new SocialHubData(json, "0", teamId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}	
	}
	
	@Override
	protected void populate(int loaderType) {
		super.populate(loaderType);
		
		if(loaderType == LOADER_TYPE_SOCIAL){
			if(socialData == null){
				return;
			}
			// The spinner adapter and the row cache must be filled before selectStream and
			// setSelection read them.
			this.setAdapterArray(socialData);

			//Reformat the adapter chache
			rowsForData(socialData);
			
			// The default stream is used only on the first populate; an empty id skips selection
			// and leaves the list empty.
			if(selectedId == null){
				selectedId = socialData.defaultStreamId;
			}
			if(selectedId.length() > 0){
				this.selectStream(selectedId);
				// streamIndex falls back to 0 when the id is no longer among the streams.
				filterSpinner.setSelection(streamIndex(selectedId));
			}

			rootView.setVisibility(View.VISIBLE);
		}	
	}
	
	private void rowsForData(final SocialHubData data){
		// Rows come from streamMap by each stream's id, and only TWITTER items become rows, at
		// most MAX_ITEM_COUNT of them: a stream of 80 tweets yields 50 rows. Each id's entry is
		// replaced on every call.
		for(SocialHubData.SocialStream stream : data.streamArray){	
			ArrayList<SocialRow> rows = new ArrayList<SocialRow>();
			SocialHubData.SocialStream streamOrig = data.streamMap.get(stream.id);
			for(int i=0; i<streamOrig.size() && i<MAX_ITEM_COUNT; i++){
				SocialHubItem item = streamOrig.get(i);
				switch (item.type) {
				case TWITTER:
					rows.add(new SocialRow(item));
					break;
				default:
					break;
				}
			}
			streamRows.put(stream.id, rows);
		}
	}
	
	private void setAdapterArray(final SocialHubData data){
		ArrayAdapter<String> filterAdapter = new ArrayAdapter<String>(this.getActivity(),
				R.layout.social_stream_selector, data.streamNameArray);
		filterAdapter.setDropDownViewResource(R.layout.social_stream_selector_dropdown_item);
		
		filterSpinner.setAdapter(filterAdapter);
	}
	
	private void formatSpinner(){
		float leftPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, getActivity().getResources().getDisplayMetrics());
		float rightPadding = getActivity().getResources().getDimension(R.dimen.activity_content_margin);
		float spaceBetween = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0f, getActivity().getResources().getDisplayMetrics());
		
		int maxSpinnerWidth = Config.DISPLAY_WIDTH;
		
	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3){
		// The spinner position indexes streamArray directly, which works only while
		// streamNameArray lists the names in the same order.
		SocialHubData.SocialStream stream  = socialData.streamArray.get(arg2);
		this.selectStream(stream.id);
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}
	
	/**
	 * Does nothing before the first successful parse. Otherwise it records the id, points both
	 * click listeners at the stream and shows that stream's cached rows.
	 */
	private void selectStream(String spinnerId){
		if(socialData == null){
			return;
		}
			
		selectedId = spinnerId;
		SocialHubData.SocialStream stream  = this.socialData.getStream(selectedId);
		this.setButtonSelection(stream.name);
		retweetListener.setStream(stream);
		replyListener.setStream(stream);
		populateList(rowsForStreamId(spinnerId));
		
	}

	private int streamIndex(String id){
		for(int i=0; i<socialData.streamArray.size(); i++){
			if(socialData.streamArray.get(i).id.equals(id)){
				return i;
			}
		}
		return 0;
	}

	/**
	 * Null when rowsForData has built no rows for that id.
	 */
	private ArrayList<SocialRow> rowsForStreamId(String id){
		return streamRows.get(id);
	}
	
	private void populateList(ArrayList<SocialRow> rowArray){
		//Return rather than crash if data is null
		if(rowArray == null){
			return;
		}

		// invalidateViews redraws the rows already on screen with the new items.
		listAdapter.setItems(rowArray);
		list.invalidateViews();
		
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3){
		// Converts the tapped hub item into a twitter data Tweet and opens it, passing the hub's
		// hashtag string along.
		SocialRow row = listAdapter.itemAtIndex(arg2);
		if(row.type == SocialRow.Type.TWITTER || row.type == SocialRow.Type.HOME_TWITTER){
			TwitterActivity.openTweet(this.getActivity(), new Tweet(row.item), socialData.hashtag_append_string);
		}
	}
	
	private void setButtonSelection(String name){
	
	}
	
	@Override
	public void onClick(View v) {
		
	}

	
	/**
	 * stream stays null until selectStream sets it, and taps before then return at once.
	 */
	public static class RetweetClickListener implements View.OnClickListener{

		private SocialHubData.SocialStream stream;
		
		public void setStream(SocialHubData.SocialStream newStream){
			this.stream = newStream;
		}
		
		public RetweetClickListener(){	
			this.stream = null;
		}

		@Override
		public void onClick(View v) {
			if(this.stream == null){
				return;
			}
			
			String id = (String)v.getTag();
			SocialHubItem item = this.stream.map.get(id);
			
		}
		
	}
	
	
	public static class ReplyClickListener implements View.OnClickListener{

		private SocialHubData.SocialStream stream;
		
		public void setStream(SocialHubData.SocialStream newStream){
			this.stream = newStream;
		}
		
		public ReplyClickListener(){	
			this.stream = null;
		}
		
		@Override
		public void onClick(View v) {
			if(this.stream == null){
				return;
			}
			
			String id = (String)v.getTag();
			SocialHubItem item = this.stream.map.get(id);
			
		}
	}

}
