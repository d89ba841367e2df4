/*
 * Loads a page over HTTP on a background thread and hands the result to a LoadingFragment, an
 * activity, or a caller-supplied LoadFunctionWrapper. The URL comes from a canned id, an explicit
 * URL, or the base URL plus a string-resource path and an optional loadingId. On a 200 response
 * with a body, loadSync passes either the raw JSON or the parsed XML to the load callback. For XML
 * it first pushes the YinzNode child to any YinzNodeListener fragment or activity. It then posts
 * populate to the UI thread. Any other response goes to serverError, which can show a popup and
 * record analytics.
 */
package com.belravel.common.android.fragment;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.analytics.YinzAnalyticsInterface;
import com.belravel.common.android.loading.YinzNodeHandler;
import com.belravel.common.android.loading.YinzNodeListener;
import com.belravel.common.android.location.GeoFencedVenueActivity;
import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.network.OkConnectionFactory;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;

import java.net.HttpURLConnection;
import java.util.ArrayList;

public class DataLoader {
	
	/**
	 * loadCallback and loadJSONCallback are invoked on the loader's background thread.
	 * populateCallback runs later through populateRunnable, which is posted to the UI thread.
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
		
	/**
	 * Passed back to every fragment callback so one fragment can tell its loaders apart.
	 */
	private int loader_type;
	private LoadingFragment parent_fragment ;
    private YinzActivity activity;
    private YinzAnalyticsInterface analyticsInterface;
    private boolean jsonResponse;
    /**
     * Set only by the fragment constructors. The analytics-interface constructors may leave both
     * parent flags false, in which case no parent is notified after a load.
     */
    private boolean isFragmentParent ;
    private boolean isActivityParent ;
    /**
     * Appended to the resource path. Once set by a dispatchLoad overload it persists for later
     * loads and refreshes.
     */
    protected String loadingId = null;
    /**
     * When false, the parsed YinzNode is not pushed to listeners, but the load callback still
     * receives the response.
     */
    public boolean nodeUpdater = true;
    private boolean reportGeo;
    private String overrideLeague;
    /**
     * Passed by dispatchLoad to load as its usesAnalytics argument.
     */
    private boolean pageLoadMode;
	
	public DataLoader(int loader_type, YinzActivity activity){
		this.loader_type = loader_type;
		this.activity = activity;
		this.isActivityParent = true;
	}

	public DataLoader(int loader_type, YinzAnalyticsInterface analyticsInterface, boolean isActivityParent){
		this.loader_type = loader_type;
		this.analyticsInterface = analyticsInterface;
		this.isActivityParent = isActivityParent;
	}

    public DataLoader(int loader_type, YinzAnalyticsInterface analyticsInterface, boolean isActivityParent, boolean jsonResponse){
        this.loader_type = loader_type;
        this.analyticsInterface = analyticsInterface;
        this.isActivityParent = isActivityParent;
        this.jsonResponse = jsonResponse;
    }

	public DataLoader(int loader_type, LoadingFragment parent_fragment){
		this.loader_type = loader_type;
		this.parent_fragment = parent_fragment;
		this.isFragmentParent = true;
	}

    public DataLoader(int loader_type, LoadingFragment parent_fragment, boolean jsonResponse){
        this.loader_type = loader_type;
        this.parent_fragment = parent_fragment;
        this.jsonResponse = jsonResponse;
        this.isFragmentParent = true;
    }

    public void reportLocationParameters(boolean report){
        this.reportGeo = report;
    }
	
	/**
	 * Set to true by dispatchLoad before the request and cleared in loadSync on every response
	 * path. The refresh methods skip their work while it is true.
	 */
	private boolean loading;
	
	public boolean parentFragmentAvailable(LoadingFragment parent_fragment){
		return parent_fragment !=null && parent_fragment.isAdded() ;
	}
	
	protected String getLoadingId(){
		return loadingId;
	}

	/**
	 * Subclass hook giving the string-resource id whose text is the relative page path.
	 */
	protected int getLoadingPath() {
		return 0;
	}

	/**
	 * Subclass hook. A non-null value is used as-is in place of the resource path.
	 */
	protected String getLoadingUrl() {
		return null;
	}
	
	/**
	 * Subclass hook. A non-zero id enables canned loading when BaseConfig.CANNED is set.
	 */
	protected int getCannedLoadingId() {
		return 0;
	}
	
	protected boolean cannedEnabled(){
		return getCannedLoadingId() != 0;
	}
	
	/**
	 * The canned id wins, then the explicit URL, then base URL plus path. For example, a path of
	 * "scores/" with loadingId "42" yields base + "scores/42". Returns null when the parent is not
	 * usable.
	 */
	private String buildLoadingUrl() {
		String url = getLoadingUrl();
		if(BaseConfig.CANNED &&  cannedEnabled()) {
			return String.valueOf(getCannedLoadingId());
		}else if(url != null) {
			return url;
		}else if(buildLoadingPath() != null) {
			return BaseConfig.getBaseUrl(getOverrideLeague()) + buildLoadingPath();	
		}
		return null;
	}
	
	/**
	 * A fragment's own leagueParam takes precedence over its activity's override. For activity
	 * parents, the activity field is checked before the analytics interface.
	 */
	private String getOverrideLeague() {
		if(isFragmentParent && this.parentFragmentAvailable(parent_fragment)) {
			if(parent_fragment.leagueParam != null) {
				return parent_fragment.leagueParam;
			}else if(parent_fragment.getActivity() instanceof YinzActivity){
				return ((YinzActivity)parent_fragment.getActivity()).getOverrideLeagueString();
			}
		}else if(isActivityParent) {
			if(activity != null && activity instanceof YinzActivity) {
				return activity.getOverrideLeagueString();
			}else if(analyticsInterface != null && analyticsInterface instanceof YinzActivity) {
				return ((YinzActivity)analyticsInterface).getOverrideLeagueString();
			}
		}
		return null;
	}
	
	private String buildLoadingPath() {	
		
		//Fail if parent fragment is null or it hasn't yet been added to activity 
		//(because we coudnt call getResources instance until activity exists)
		if (isFragmentParent && !parentFragmentAvailable(parent_fragment)) {
			DLog.v("DATA LOADER CANNOT LOAD - PARNET FRAGMENT WAS NULL OR WAS NOT YET ADDED TO ACTIVITY");
			return null;
		}
		
		//Fail if activity is null
		if(isActivityParent && activity == null && analyticsInterface == null) {
			DLog.v("DATA LOADER CANNOT LOAD - ACTIVITY IS NULL");
			return null;
		}
		
		String xmlpage = "";
		
		if(parent_fragment != null) { 
			xmlpage = parent_fragment.getResources().getString(getLoadingPath());
		}else if(activity != null) {
			xmlpage = activity.getResources().getString(getLoadingPath());
		}else if(analyticsInterface != null && isActivityParent) {
			// Requires the analytics interface to also be an Activity, otherwise the cast throws.
			xmlpage = ((Activity)analyticsInterface).getResources().getString(getLoadingPath());
		}
		
		String loadingId = getLoadingId();
		if (loadingId != null)
			xmlpage += loadingId;
		return xmlpage;
	}

	/**
	 * Fragment-only entry point. When loadRequired is false it skips the network and only posts
	 * populate. Otherwise its callbacks route the result to the parent fragment tagged with
	 * loader_type.
	 */
	public void dispatchLoad(boolean retry){
		//Not available for activity-parented loaders
		if(isActivityParent)
			return;
		
		if(!loadRequired()) {
			if(parentFragmentAvailable(parent_fragment))
				parent_fragment.postOnUiThread(new Runnable(){
					@Override
					public void run() {
						parent_fragment.populate(loader_type);
					}
				});
			return;
		}
		
		loading = true;
		String url = buildLoadingUrl();
		if(url == null)
			return;
		load(url, new LoadFunctionWrapper(){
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
        }, pageLoadMode, retry, true);
	}
	
	/**
	 * Caller-supplied wrapper variant, usable by fragment or activity parents. The no-load path
	 * posts populateCallback on the matching UI thread.
	 */
	public void dispatchLoad(LoadFunctionWrapper w, boolean retry){
		if(!loadRequired()) {
			if(isFragmentParent) {
				if(parentFragmentAvailable(parent_fragment))
					parent_fragment.postOnUiThread(new Runnable(){
						@Override
						public void run() {
							w.populateCallback();
						}
					});
			}else if(isActivityParent) {
				activity.runOnUiThread( new Runnable(){
					@Override
					public void run() {
						w.populateCallback();
					}
				});
			}
			
			return;
		}
		
		loading = true;
		String url = buildLoadingUrl();
		if(url == null)
			return;
		load(url, w, pageLoadMode, retry, true);
	}
	
	/**
	 * Stores the id before delegating, so buildLoadingUrl appends it to the path.
	 */
	public void dispatchLoad(String loadingId, LoadFunctionWrapper w, boolean retry){
		this.loadingId = loadingId;
		dispatchLoad(w, retry);
	}
	
	public void dispatchLoad(String loadingId, boolean retry){
		//Not available for activity-parented loaders
		if(isActivityParent)
			return;
		this.loadingId = loadingId;
		dispatchLoad(retry);
	}
	
	public boolean isLoading(){
		return loading;
	}
	
	protected boolean usesSimpleRefresh() { return true; }
	
	/**
	 * Starts a new thread for each call. There is no cancellation, so a stale load may still
	 * deliver callbacks.
	 */
	protected void load(final String url, final LoadFunctionWrapper w, final boolean usesAnalytics, final boolean retry, final boolean showSpinner){
		Thread t = (new Thread(){
			public void run(){
				loadSync(url, w, usesAnalytics, retry, showSpinner);
			}
		});
		t.start();
	}
	
	/**
	 * Subclass hook. Returning false makes dispatchLoad populate from existing state without
	 * fetching.
	 */
	protected boolean loadRequired() {
		return true;
	}
	
	/**
	 * Runs on the background thread started by load. Every callback except populate is invoked
	 * here, off the UI thread.
	 */
	protected void loadSync(String url, final LoadFunctionWrapper w, boolean usesAnalytics, boolean retry, boolean showSpinner){
		
		Connection c = ConnectionFactory.getConnection(url, ConnectionFactory.RequestMethod.GET, null, ConnectionFactory.DEFAULT_HEADERS, null, true, true, reportGeo);
		// Only HTTP 200 with a non-null body counts as success. Other codes and empty bodies go to
		// serverError.
		if(c.code == HttpURLConnection.HTTP_OK && c.data != null) {
            if(jsonResponse){
                // Bytes are decoded with the platform default charset.
                w.loadJSONCallback(new String(c.data));
                loading = false;
            } else {
                // Preprocess the response into Nodes
                Node responseNode = NodeFactory.nodeFromBytes(c.data);
                // A 200 reply without a YinzNode child is still treated as a server error.
                if (!responseNode.hasChildWithName("YinzNode")) {
                    serverError(c, usesAnalytics, retry);
                    loading = false;
                    return;
                }
                Node yinzNode = responseNode.getChildWithName("YinzNode");

                // Listeners are collected in order: the fragment, then its activity, then the
                // loader's activity or the analytics-interface activity.
                ArrayList<YinzNodeListener> listeners = new ArrayList<>();
                // Form the set of listeners
                LoadingFragment fragment = this.parent_fragment;
                if (fragment != null && fragment instanceof YinzNodeListener) {
                    // If listener fragment is available and a YinzNodeListener
                    // The update listeners with the YinzNode
                    listeners.add((YinzNodeListener) fragment);
                    FragmentActivity fragmentActivity = fragment.getActivity();
                    if (fragmentActivity != null && fragmentActivity instanceof YinzNodeListener)
                        listeners.add((YinzNodeListener) fragmentActivity);
                }

                YinzActivity yinzActivity = this.activity;
                if (yinzActivity != null) {
                    // If listener activity is available and is a YinzNodeListener
                    // The update listeners with the YinzNode
                    if (yinzActivity instanceof YinzNodeListener) {
                        listeners.add((YinzNodeListener) yinzActivity);
                    }
                } else if (analyticsInterface != null) {
                    if(isActivityParent) {
                        Activity interfaceActivity = (Activity)analyticsInterface;
                        if (interfaceActivity instanceof YinzNodeListener) {
                            listeners.add((YinzNodeListener) interfaceActivity);
                        }
                    }
                }

                if (nodeUpdater)
                    YinzNodeHandler.updateNode(yinzNode, listeners);
                // Receives the whole response node, not just the YinzNode child.
                w.loadCallback(responseNode);
                loading = false;
            }

			if(AnalyticsManager.ANALYTICS_ENABLED && usesAnalytics){
				if (isFragmentParent && parent_fragment != null)
					AnalyticsManager.loadedPageLoad(parent_fragment.getAnalyticsKeyFragLoad(), GeoFencedVenueActivity.userIsInVenue());
				else if(isActivityParent && activity != null)
					AnalyticsManager.loadedPageLoad(activity.getAnalyticsKeyPageLoad(), GeoFencedVenueActivity.userIsInVenue());
			}
			
			// Posted only after loadCallback returns, so data stored by the load callback is ready
			// when populate runs on the UI thread.
			if (isFragmentParent && parent_fragment != null){
				parent_fragment.postOnUiThread(w.populateRunnable); //run on ui later
			}else if(isActivityParent && activity != null){
				activity.runOnUiThread(w.populateRunnable);
			}else if(isActivityParent && analyticsInterface != null) {
				((Activity)analyticsInterface).runOnUiThread(w.populateRunnable);
			}
			
		} else {// failed request or empty response
			DLog.v("Error connecting to (" + url + ") [" + c.code + "]");
			serverError(c, usesAnalytics, retry);
			loading = false;
		}
	}
	
	//"Refreshing" is when we're reloading a fragment that has already been populated at least once
	public void refresh(boolean retry){
		//Not available for activity-parented loaders
		if(isActivityParent)
			return;
		if (loading)
			return;
		load(buildLoadingUrl(), new LoadFunctionWrapper(){
			@Override
			public void populateCallback() {
				if ( usesSimpleRefresh() ) {
					parent_fragment.populate(loader_type);
				}
				else {
					parent_fragment.populateRefresh(loader_type);
				}
			}

			@Override
			public void loadCallback(Node n) {
				if ( usesSimpleRefresh() ) {
					parent_fragment.loadWithNode(loader_type, n);
				}
				else {
					parent_fragment.loadRefreshWithNode(loader_type, n);
				}
			}

            @Override
            public void loadJSONCallback(String json) {
                if ( usesSimpleRefresh() ) {
                    parent_fragment.loadWithJSON(loader_type, json);
                }
                else {
                    parent_fragment.loadRefreshWithJSON(loader_type, json);
                }
            }
        }, false, retry, false);
	}
	
	/**
	 * Wrapper variant of refresh. It does not check the parent type, and it does not set loading.
	 */
	public void refresh(final LoadFunctionWrapper w, boolean retry){
		if (loading)
			return;
		load(buildLoadingUrl(), w, false, retry, false);
	}
	
	/**
	 * Finds the hosting activity by parent type. It shows an error popup only for retry-enabled
	 * loads whose code is not CUSTOM_ERROR_CODE, notifies a LoadListener activity, and records
	 * analytics.
	 */
	protected void serverError(final Connection c, final boolean usesAnalytics, final boolean retry){

        try {
            Activity act = null;

            if (isFragmentParent && parent_fragment != null) {
                act = parent_fragment.getActivity();
            } else if (isActivityParent && activity != null) {
                act = activity;
            } else if (isActivityParent && analyticsInterface != null){
                act = (Activity)analyticsInterface;
            }

            // The popup is shown only on retry-enabled loads, and never for CUSTOM_ERROR_CODE.
            if ( retry &&
                    act != null &&
                    c.code != OkConnectionFactory.CUSTOM_ERROR_CODE) {
                Popup.popup(act, Connection.errorPopupTitle(c), Connection.errorPopupMessage(c));
            }

            // The listener is told the load completed even though it failed.
            if(act !=null && act instanceof LoadingFragment.LoadListener){
                ((LoadingFragment.LoadListener)act).onLoadComplete();
            }

			if (AnalyticsManager.ANALYTICS_ENABLED && usesAnalytics) {
				if (isFragmentParent && parent_fragment != null)
					AnalyticsManager.errorPageLoad(parent_fragment.getAnalyticsKeyFragLoad(), String.valueOf(c.code));
				else if (isActivityParent && activity != null)
					AnalyticsManager.errorPageLoad(activity.getAnalyticsKeyPageLoad(), String.valueOf(c.code));
				else if (isActivityParent && analyticsInterface != null && activity != null)
					AnalyticsManager.errorPageLoad(activity.getAnalyticsKeyPageLoad(), String.valueOf(c.code));
			}
        }catch(Exception e){
          // Any exception is printed and swallowed, so loadSync still goes on to clear the loading
          // flag.
          e.printStackTrace();
        }
	}
}
