package com.belravel.common.android.fragment;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.loading.YinzNodeHandler;
import com.belravel.common.android.loading.YinzNodeListener;
import com.belravel.common.android.location.GeoFencedVenueActivity;
import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.network.OkConnectionFactory;
import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;

import java.net.HttpURLConnection;
import java.util.ArrayList;

/**
 * The DataLoader of LoadingSupportFragment screens and of the data caches: loads a URL on a
 * background thread, then hands the result to the fragment or to a LoadFunctionWrapper. A loader
 * made with the Application (the caches) loads only through dispatchLoad(LoadFunctionWrapper, ..)
 * and runs populateCallback on the main thread.
 */
public class DataSupportLoader {

	/**
	 * populateRunnable is posted to the UI thread after loadCallback or loadJSONCallback has run
	 * on the worker thread.
	 */
	public abstract static class LoadFunctionWrapper{
		public final Runnable populateRunnable = new Runnable() {
			@Override
			public void run() {
				populateCallback();
			}
		};
		public abstract void populateCallback();
		public abstract void loadCallback(Node n);
		public abstract void loadJSONCallback(String jsonString);
	}

	private final int loader_type;
	private LoadingSupportFragment parent_fragment;
	private Application application;
	private final boolean isFragmentParent;
	private boolean jsonResponse;
	protected String loadingId = null;
	public boolean nodeUpdater = true;
	private boolean reportGeo;
	private String leagueParam;
	private volatile boolean loading;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public DataSupportLoader(int loader_type, LoadingSupportFragment parent_fragment){
		this.loader_type = loader_type;
		this.parent_fragment = parent_fragment;
		this.isFragmentParent = true;
	}

	public DataSupportLoader(int loader_type, LoadingSupportFragment parent_fragment, boolean jsonResponse){
		this(loader_type, parent_fragment);
		this.jsonResponse = jsonResponse;
	}

	public DataSupportLoader(int loader_type, Application application){
		this.loader_type = loader_type;
		this.application = application;
		this.isFragmentParent = false;
	}

	public DataSupportLoader(int loader_type, Application application, boolean jsonResponse){
		this(loader_type, application);
		this.jsonResponse = jsonResponse;
	}

	public void reportLocationParameters(boolean report){
		this.reportGeo = report;
	}

	/** League whose server the loader uses; null falls back to the fragment's or activity's. */
	public void setLeagueParam(String leagueParam){
		this.leagueParam = leagueParam;
	}

	public boolean parentFragmentAvailable(LoadingSupportFragment parent_fragment){
		return parent_fragment != null && parent_fragment.isAdded();
	}

	protected String getLoadingId(){
		return loadingId;
	}

	protected int getLoadingPath() {
		return 0;
	}

	protected String getLoadingUrl() {
		return null;
	}

	protected int getCannedLoadingId() {
		return 0;
	}

	protected boolean cannedEnabled(){
		return getCannedLoadingId() != 0;
	}

	protected boolean loadRequired() {
		return true;
	}

	protected boolean usesSimpleRefresh() { return true; }

	public boolean isLoading(){
		return loading;
	}

	/** Canned mode wins over everything, and the result is then only the resource id as text. */
	private String buildLoadingUrl() {
		String url = getLoadingUrl();
		if(BaseConfig.CANNED && cannedEnabled()) {
			return String.valueOf(getCannedLoadingId());
		}else if(url != null) {
			return url;
		}
		String path = buildLoadingPath();
		if(path != null) {
			return BaseConfig.getBaseUrl(getOverrideLeague()) + path;
		}
		return null;
	}

	/** The loader's own league beats the fragment's, which beats its activity's. */
	private String getOverrideLeague() {
		if(leagueParam != null) {
			return leagueParam;
		}
		if(isFragmentParent && parentFragmentAvailable(parent_fragment)) {
			if(parent_fragment.leagueParam != null) {
				return parent_fragment.leagueParam;
			}else if(parent_fragment.getActivity() instanceof YinzActivity){
				return ((YinzActivity)parent_fragment.getActivity()).getOverrideLeagueString();
			}
		}
		return null;
	}

	/** Returns null when the parent is missing, which makes the load return without loading. */
	private String buildLoadingPath() {
		Resources resources;
		if(isFragmentParent) {
			if(!parentFragmentAvailable(parent_fragment)) {
				DLog.v("DATA SUPPORT LOADER CANNOT LOAD - PARENT FRAGMENT WAS NULL OR WAS NOT YET ADDED TO ACTIVITY");
				return null;
			}
			resources = parent_fragment.getResources();
		}else if(application != null) {
			resources = application.getResources();
		}else {
			DLog.v("DATA SUPPORT LOADER CANNOT LOAD - APPLICATION IS NULL");
			return null;
		}
		if(getLoadingPath() == 0) {
			return null;
		}
		String xmlpage = resources.getString(getLoadingPath());
		// An appended loadingId is added with no separator, so the path resource must end in
		// whatever joins the two.
		String loadingId = getLoadingId();
		if (loadingId != null)
			xmlpage += loadingId;
		return xmlpage;
	}

	private void postToUi(Runnable r) {
		if(isFragmentParent) {
			if(parent_fragment != null)
				parent_fragment.postOnUiThread(r);
		}else {
			mainHandler.post(r);
		}
	}

	/** Loads into the fragment: loadWithNode (or loadWithJSON) off the UI thread, then populate. */
	public void dispatchLoad(boolean retry){
		//Not available for application-parented loaders
		if(!isFragmentParent)
			return;
		dispatchLoad(new LoadFunctionWrapper(){
			@Override
			public void populateCallback() {
				parent_fragment.populate(loader_type);
			}

			@Override
			public void loadCallback(Node n) {
				parent_fragment.loadWithNode(loader_type, n);
			}

			@Override
			public void loadJSONCallback(String json) {
				parent_fragment.loadWithJSON(loader_type, json);
			}
		}, retry);
	}

	public void dispatchLoad(final LoadFunctionWrapper w, boolean retry){
		// When no load is needed, existing data is shown again on the UI thread.
		if(!loadRequired()) {
			if(!isFragmentParent || parentFragmentAvailable(parent_fragment))
				postToUi(w.populateRunnable);
			return;
		}
		String url = buildLoadingUrl();
		if(url == null)
			return;
		loading = true;
		load(url, w, true, retry);
	}

	/** The id is kept, so later loads and refreshes reuse it until it is replaced. */
	public void dispatchLoad(String loadingId, LoadFunctionWrapper w, boolean retry){
		this.loadingId = loadingId;
		dispatchLoad(w, retry);
	}

	public void dispatchLoad(String loadingId, boolean retry){
		this.loadingId = loadingId;
		dispatchLoad(retry);
	}

	//"Refreshing" is when we're reloading a fragment that has already been populated at least once
	public void refresh(boolean retry){
		//Not available for application-parented loaders
		if(!isFragmentParent)
			return;
		refresh(new LoadFunctionWrapper(){
			@Override
			public void populateCallback() {
				if (usesSimpleRefresh()) {
					parent_fragment.populate(loader_type);
				} else {
					parent_fragment.populateRefresh(loader_type);
				}
			}

			@Override
			public void loadCallback(Node n) {
				if (usesSimpleRefresh()) {
					parent_fragment.loadWithNode(loader_type, n);
				} else {
					parent_fragment.loadRefreshWithNode(loader_type, n);
				}
			}

			@Override
			public void loadJSONCallback(String json) {
				if (usesSimpleRefresh()) {
					parent_fragment.loadWithJSON(loader_type, json);
				} else {
					parent_fragment.loadRefreshWithJSON(loader_type, json);
				}
			}
		}, retry);
	}

	/** Skips the refresh while a load is still running, so two requests never overlap. */
	public void refresh(final LoadFunctionWrapper w, boolean retry){
		if (loading)
			return;
		String url = buildLoadingUrl();
		if(url == null)
			return;
		loading = true;
		// A refresh records no page-load event.
		load(url, w, false, retry);
	}

	/** Each call starts a new thread; there is no cancelling. */
	protected void load(final String url, final LoadFunctionWrapper w, final boolean usesAnalytics, final boolean retry){
		new Thread(){
			public void run(){
				loadSync(url, w, usesAnalytics, retry);
			}
		}.start();
	}

	/** Runs off the UI thread; only the populate step is posted back to it. */
	protected void loadSync(String url, final LoadFunctionWrapper w, boolean usesAnalytics, boolean retry){
		Connection c = ConnectionFactory.getConnection(url, ConnectionFactory.RequestMethod.GET, null, ConnectionFactory.DEFAULT_HEADERS, null, true, true, reportGeo);
		if(c.code == HttpURLConnection.HTTP_OK && c.data != null) {
			if(jsonResponse){
				w.loadJSONCallback(new String(c.data));
			} else {
				Node responseNode = NodeFactory.nodeFromBytes(c.data);
				// An XML response without a YinzNode child is treated as a server error.
				if (responseNode == null || !responseNode.hasChildWithName("YinzNode")) {
					loading = false;
					serverError(c, usesAnalytics, retry);
					return;
				}
				if (nodeUpdater) {
					ArrayList<YinzNodeListener> listeners = new ArrayList<>();
					LoadingSupportFragment fragment = this.parent_fragment;
					if (fragment instanceof YinzNodeListener) {
						listeners.add((YinzNodeListener) fragment);
						FragmentActivity fragmentActivity = fragment.getActivity();
						if (fragmentActivity instanceof YinzNodeListener)
							listeners.add((YinzNodeListener) fragmentActivity);
					}
					YinzNodeHandler.updateNode(responseNode.getChildWithName("YinzNode"), listeners);
				}
				w.loadCallback(responseNode);
			}
			loading = false;

			if(AnalyticsManager.ANALYTICS_ENABLED && usesAnalytics && isFragmentParent && parent_fragment != null
					&& parent_fragment.getAnalyticsKeyFragLoad() != null){
				AnalyticsManager.loadedPageLoad(parent_fragment.getAnalyticsKeyFragLoad(), GeoFencedVenueActivity.userIsInVenue());
			}
			// A fragment is posted to even if it is no longer added, so populate code must cope
			// with a detached fragment.
			postToUi(w.populateRunnable);
		} else {// failed request or empty response
			DLog.v("Error connecting to (" + url + ") [" + c.code + "]");
			loading = false;
			serverError(c, usesAnalytics, retry);
		}
	}

	/** Any exception here is caught and printed, so error handling never crashes the worker thread. */
	protected void serverError(final Connection c, final boolean usesAnalytics, final boolean retry){
		try {
			if(!isFragmentParent || parent_fragment == null)
				return;
			final Activity act = parent_fragment.getActivity();
			// The popup is shown only on retry-enabled loads, and never for CUSTOM_ERROR_CODE.
			if (retry && act != null && c.code != OkConnectionFactory.CUSTOM_ERROR_CODE) {
				Popup.popup(act, Connection.errorPopupTitle(c), Connection.errorPopupMessage(c));
			}
			// The fragment and the activity are told the load finished even on failure, so a
			// spinner can stop.
			postToUi(new Runnable() {
				@Override
				public void run() {
					if(parent_fragment instanceof LoadingSupportFragment.LoadListener)
						((LoadingSupportFragment.LoadListener)parent_fragment).onLoadComplete();
					if(act instanceof LoadingSupportFragment.LoadListener)
						((LoadingSupportFragment.LoadListener)act).onLoadComplete();
				}
			});
			if (AnalyticsManager.ANALYTICS_ENABLED && usesAnalytics && parent_fragment.getAnalyticsKeyFragLoad() != null) {
				AnalyticsManager.errorPageLoad(parent_fragment.getAnalyticsKeyFragLoad(), String.valueOf(c.code));
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
