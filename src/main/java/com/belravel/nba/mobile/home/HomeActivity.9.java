package com.belravel.nba.mobile.home;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import com.belravel.common.android.fragment.DataLoader;
import com.belravel.common.android.location.GeoFencedVenueActivity;
import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.util.Tokenizer;
import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;
import com.belravel.nba.mobile.c2dm.BetterC2DMManager;
import com.belravel.nba.mobile.gamestats.schedule.data.ScheduleData;
import com.belravel.nba.mobile.gamestats.schedule.data.ScheduleGameStats;
import com.belravel.nba.mobile.home.data.HeadlinePhotoData;
import com.belravel.nba.mobile.home.data.HomeData;
import com.belravel.nba.mobile.home.data.VersionData;
import com.belravel.nba.mobile.live.highlights.HighlightActivity;
import com.belravel.nba.mobile.live.highlights.data.Highlight;
import com.belravel.nba.mobile.live.highlights.data.HighlightData;
import com.belravel.nba.mobile.live.highlights.data.HighlightSection;
import com.belravel.nba.mobile.settings.application.ApplicationSettingsActivity;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.web.BlockingWebActivity;
import com.belravel.nba.mobile.web.WebActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Home screen: terms-of-use gate, forced login, push-notification prompt, app version check,
 * ticket and upgrade button visibility, and the highlights list.
 */
public class HomeActivity extends GeoFencedVenueActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ImageCache.ImageCacheListener
{
    public static String HOME_LOGIN_URL;
    public static String HOME_LOGIN_CALLBACK;
    private ArrayList<HomeRow> highlightRows;
    private HashMap<String, ArrayList<HomeRow>> listDataMap;
    private HomeData homeData;
    private HighlightData highlightData;
    boolean scrolledRight = false;
    private View ticketsButton;
    private View upgradeButton;
    private ListView list;
    private ScheduleData schedData;
    protected String rightGameId;

    // Ticket button display overrides
    boolean TICKET_UPGRADE_ALWAYS_SHOW = false;
    boolean TICKET_PURCHASE_ALWAYS_SHOW = false;
    boolean TICKET_PURCHASE_LAUNCH_NATIVE = false;

    private VersionData versionData;
    private DataLoader versionLoader;
    private DataLoader.LoadFunctionWrapper versionWrapper;
    
    private ArrayList<String> previous_alerts;
    private String alerts;
    
    private boolean tos_showing;

    private String currentTabId;

    @Override
    protected int getAnalyticsMajorResource() {
        return com.belravel.nba.mobileapp.R.string.analytics_res_major_home;
    }

    public Object getAnalyticsExtraDataObject() {
         return getAnalyticsMajorString();
    }

    /* Terms of use acceptance check */
    private void checkAcceptanceStatus(){
        final HomeActivity me = HomeActivity.this;
        final SharedPreferences pref = super.getSharedPreferences("Home activity shared preferences", MODE_PRIVATE);
        boolean accepted = pref.getBoolean("Home activity preference accept verizon terms of use" ,false);
        if (!accepted)
        {
            // The long terms text is read once here and captured by the "view agreement" callback,
            // so reopening the full text does not read the raw resource again.
            final String terms_used = loadVerizonTermsText()+getResources().getString(com.belravel.nba.mobileapp.R.string.VZW_NBA_COPYRIGHT);
            // A forced popup leaves the user three choices: agree saves acceptance, view shows the
            // full text, and disagree finishes the activity. Only agreeing writes the preference,
            // so the check runs again on every call until the user accepts.
            Popup.forcedPopup(me,
            		getResources().getString(com.belravel.nba.mobileapp.R.string.VZW_SHORT_TERMS_TITLE), 
            		getResources().getString(com.belravel.nba.mobileapp.R.string.VZW_TERMS_AGREE),
            		new Runnable() {
						@Override
						public void run() {
				            final SharedPreferences.Editor editor = pref.edit();
				            editor.putBoolean("Home activity preference accept verizon terms of use", true);
				            editor.commit();	
				            tos_showing = false;
						}
					}, getResources().getString(com.belravel.nba.mobileapp.R.string.agree), 
            		new Runnable() {
						@Override
						public void run() {
							Popup.actionPopup(me, 
									getResources().getString(com.belravel.nba.mobileapp.R.string.VZW_LONG_TERMS_TITLE), 
									terms_used, 
									new Runnable() {
										public void run(){
											// Closing the full terms returns to the short
											// acceptance popup by running the whole check again.
											// Because acceptance is still unset at that point, the
											// popup appears again, and the user cannot leave the
											// loop without agreeing or disagreeing.
											checkAcceptanceStatus();
										}
									}, getResources().getString(com.belravel.nba.mobileapp.R.string.done));
							}
					 	}, getResources().getString(com.belravel.nba.mobileapp.R.string.view_agreement), 
					 new Runnable() {
							@Override
							public void run() {
								tos_showing = false;
								HomeActivity.this.finish();
							}
						}, getResources().getString(com.belravel.nba.mobileapp.R.string.disagree));
        }
    }    
    
    /**
     * Copies the raw terms resource into memory in 4096-byte chunks and decodes it with the
     * platform default charset. An IOException returns a fixed error string instead of throwing,
     * so the popup still has text to show.
     */
    private String loadVerizonTermsText(){
        try {
            final ByteArrayOutputStream output = new ByteArrayOutputStream();
            final InputStream is = getResources().openRawResource(com.belravel.nba.mobileapp.R.raw.verizon_terms); 
            final byte[] buffer = new byte[4096];
            while (true) {
            	final int n = is.read(buffer);
                if (n==-1) break;
                output.write(buffer,0,n);
            }
            return new String(output.toByteArray());
        } catch(IOException e){
            final String msg = "Error loading license agreement";
            DLog.e(msg,e);
            return "Error loading license agreement.";
        }
    }
    
    
    /**
     * Reports whether an alert id was already recorded and records it if not. A first call for an
     * id returns false and every later call returns true, so this is a show-once check, not a
     * read-only query.
     */
    private boolean alertHasBeenShown(String alert_id){
        // Reloads from preferences on each call, so the in-memory list always matches the stored
        // one before the membership test.
        loadAlertIds();
        final boolean contains = previous_alerts.contains(alert_id);
        if(!contains){
            addAlertId(alert_id);
        }
        return contains;
    }
    
    
    private void loadAlertIds(){
        final SharedPreferences pref = super.getSharedPreferences("Home activity shared preferences", MODE_PRIVATE);
        // Ids are kept as one comma-joined string, for example "a1,b2,c3". An empty string means
        // no alerts have been recorded yet.
        alerts = pref.getString("Home activity preference previous alert ids", "");
        previous_alerts = Tokenizer.tokenizeString(alerts);
    }
    
    /**
     * Depends on loadAlertIds having set alerts first; otherwise alerts is null. A comma goes in
     * only when the string is non-empty, so the first id is stored without a leading separator.
     */
    private void addAlertId(String alert_id){
        final SharedPreferences pref = super.getSharedPreferences("Home activity shared preferences", MODE_PRIVATE);
        final SharedPreferences.Editor editor = pref.edit();
        if(alerts.length() > 0){
            alerts += ",";
        }
        alerts += alert_id;
        editor.putString("Home activity preference previous alert ids", alerts);
        editor.commit();
    }
    
    protected Intent getIntentForWebActivity() {
        return new Intent(HomeActivity.this, WebActivity.class);
    }
    
    protected String getIntentExtraResourceMajorKeyForWebActivity() {
        return "YinzMenuActivity major res param";
    }

    protected String getIntentExtraResourceMinorKeyForWebActivity() {
        return "YinzMenuActivity minor res param";
    }

    protected String getIntentExtraTitleKeyForWebActivity() {
        return "YinzMenuActivity title param";
    }

    protected String getIntentExtraUrlKeyForWebActivity() {
        return "YinzMenuActivity url param";
    }

    private void initNotifications(){
        final SharedPreferences settings = getSharedPreferences("C2DM Preferences File Name", MODE_PRIVATE);
        final SharedPreferences.Editor edit = settings.edit();
        // Prompts only while push has not been acknowledged and onboarding is off. Either button
        // sets the acknowledgement flag in memory and in preferences, so the prompt does not
        // return.
        if (!BetterC2DMManager.HAS_ACKED && !ONBOARDING_ENABLED){
            Popup.actionPopup(HomeActivity.this, getResources().getString(com.belravel.nba.mobileapp.R.string.push_notification_dialog_title), getResources().getString(com.belravel.nba.mobileapp.R.string.push_notification_pop_up_description,  getResources().getString(com.belravel.nba.mobileapp.R.string.push_app_name)), 
            		new Runnable() {
            public void run(){
                    edit.putBoolean("Pref Has Acked", true);
                    BetterC2DMManager.HAS_ACKED = true;
                    edit.commit();
    				// The enable choice also opens application settings, with an extra that marks
    				// the request as coming from this popup.
    				Intent settings_intent = new Intent(HomeActivity.this, ApplicationSettingsActivity.class);
    				settings_intent.putExtra("Notifications enabled from popup", true);
    				HomeActivity.this.startActivity(settings_intent);
                }
            }, getResources().getString(com.belravel.nba.mobileapp.R.string.push_notification_enable), new Runnable() {
                public void run(){
                    edit.putBoolean("Pref Has Acked", true);
                    BetterC2DMManager.HAS_ACKED = true;
                    edit.commit();
                }
            }, getResources().getString(com.belravel.nba.mobileapp.R.string.push_notification_disable));
        }
    }
    
    
    /**
     * Fetches headline photo data synchronously. A failed response or unparseable bytes both
     * become an empty Node, so callers always get a non-null HeadlinePhotoData.
     */
    private HeadlinePhotoData loadConfigSync(String url){
   	   	DLog.v("HEADLINE", "In loadConfigSync");
   	    final HeadlinePhotoData data;
   	    final Connection c = ConnectionFactory.getConnectionNoParameters(url);
   	    Node n; 
   	    if(c.successfulResponse()){
   	        n = NodeFactory.nodeFromBytes(c.data);
   	        if(n == null){
   	        	n = new Node();
   	        }
   	        data = new HeadlinePhotoData(n);
   	    }
   	    else{
   	    	n = new Node();
   	        data = new HeadlinePhotoData(n);
   	    }
   	    return data;
    }

    /**
     * Opens the blocking web login unless the forced-login flag is already set. Once the flag is
     * written, this check never shows the login again.
     */
    private void checkLoginStatus(){
        final SharedPreferences pref = super.getSharedPreferences("Home activity shared preferences", MODE_PRIVATE);
        final boolean logged_in = pref.getBoolean("Home activity preference forced log in has logged in" ,false);
        if (logged_in){
            return;
        }
        final Intent web = new Intent(HomeActivity.this, BlockingWebActivity.class);
        web.putExtra("Blocking Web activity extra url", HOME_LOGIN_URL);
        web.putExtra("Blocking Web activity extra callback url", HOME_LOGIN_CALLBACK);
        web.putExtra("Blocking Web activity extra analytics major res", "LOGIN");
        web.putExtra("Blocking Web activity extra analytics minor res", "");
        startActivity(web);
        // A zero transition makes the login screen appear in place without animation.
        HomeActivity.this.overridePendingTransition(0, 0);
    }
    
    /**
     * Marks the user as logged in and stores true whatever the value of success, so a failed
     * attempt also stops later login prompts.
     */
    public static void setLoggedIn(BlockingWebActivity activity, boolean success){
        final SharedPreferences pref = activity.getSharedPreferences("Home activity shared preferences", MODE_PRIVATE);
        final SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("Home activity preference forced log in has logged in", true);
        editor.commit();
        DLog.v("Committed the logged in boolean in Prefs");
    }
    
    private void appVersionCheck()
    {
        DLog.v("Calling appVersionCheck() in HomeActivity");
        // Loader id 0, with no loading id or URL, so the request is driven by the loading-path
        // resource alone. loadRequired always being true makes the check run on every dispatch.
        versionLoader = new DataLoader(0, this) {
            @Override
            protected int getLoadingPath() {
                return com.belravel.nba.mobileapp.R.string.LOADING_PATH_HOME_VERSION;
            }

            @Override
            protected boolean cannedEnabled() {
                return (getCannedLoadingId() != 0);
            }

            @Override
            protected String getLoadingId() {
                return null;
            }

            @Override
            protected String getLoadingUrl() {
                return null;
            }
            
            @Override
            protected boolean loadRequired() {
            	return true;
            }
        };

        versionWrapper = new DataLoader.LoadFunctionWrapper() {
            public void loadCallback(Node node) {
                versionData = new VersionData(node);
            }
            
            @Override
            public void loadJSONCallback(String json)
            {
            	
            }

            @Override
            public void populateCallback()
            {
                // Relies on loadCallback having built versionData before population; a missing
                // node here would leave versionData null.
                if (versionData.updateAvailable)
                {
                    // A required update offers the store or finishing the activity. Both buttons
                    // end this activity, so the app cannot continue on an outdated version.
                    if (versionData.updateRequired)
                    {
                        /* Force the user - this update is necessary */
                    	Popup.forcedPopup(HomeActivity.this,
                        						  getResources().getString(com.belravel.nba.mobileapp.R.string.force_update_required_text),
                        						  versionData.message,
                        						  new Runnable()
                    		 {
        								@Override
        								public void run()
        								{
        									Intent goToMarket = new Intent(Intent.ACTION_VIEW);
        				                    // The store page is addressed by this app's own
        				                    // package name. The intent needs NEW_TASK because it
        				                    // is started from the application context rather than
        				                    // from this activity.
        				                    goToMarket.setData(Uri.parse("market://details?id=" + HomeActivity.this.getPackageName()));
        				                    goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        				                    HomeActivity.this.getApplicationContext().startActivity(goToMarket);
        				                    HomeActivity.this.finish();									
        								}
                        		 	}, getResources().getString(com.belravel.nba.mobileapp.R.string.force_update_ok_text),
                        		 	new Runnable()
                        		 	{
										@Override
										public void run()
										{
											HomeActivity.this.finish();
										}
                        		 	}, getResources().getString(com.belravel.nba.mobileapp.R.string.not_now), null, null); // End of forcedPopup() call
                    }
                    else
                    {
                        /* Allow the user to choose - this update is optional */
                        Popup.actionPopup(HomeActivity.this,
                        								  getResources().getString(com.belravel.nba.mobileapp.R.string.force_update_available_text),
                        								  versionData.message,
                        								  new Runnable()
                        		 {
													@Override
													public void run()
													{
                                                        Intent goToMarket = new Intent(Intent.ACTION_VIEW);
                                                        goToMarket.setData(Uri.parse("market://details?id=" + HomeActivity.this.getPackageName()));
                                                        goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        HomeActivity.this.getApplicationContext().startActivity(goToMarket);
                                                        HomeActivity.this.finish();
													}
                              		 			},
                              		 			getResources().getString(com.belravel.nba.mobileapp.R.string.force_update_ok_text),
                              		 			new Runnable()
                              		 			{

													@Override
													public void run()
													{
														/* Do Nothing */
														
													}
                              		 			}, 
                              		 			getResources().getString(com.belravel.nba.mobileapp.R.string.not_now),
                              		 			null,
                              		 			null); // End of actionPopup() call
                    }
                }
            }
        }; // End of LoadFunctionWrapper()
        versionLoader.dispatchLoad(versionWrapper, false);
    }
    
    @Override
    public boolean shouldAutoupdate()
    {
        return true;
    }
    
    @Override
    protected boolean usesRefreshButton() {
        return true;
    }
    
    
    /**
     * Decides between the upgrade and tickets buttons. Without home data both stay hidden. At most
     * one of the two is ever visible after a run.
     */
    private class TicketUpgradeButtonUpdate implements Runnable
    {
		public void run() 
		{
			if (homeData == null)
			{
				DLog.v("Home data was null!");
				ticketsButton.setVisibility(View.GONE);
				upgradeButton.setVisibility(View.GONE);
				return;
			}
			
			
	        // Counts as a home game only when schedule data exists and contains rightGameId; any
	        // missing link counts as not home.
	        final boolean  venue;
	        if(schedData != null){
	            final ScheduleGameStats stats = schedData.gameForId(rightGameId);
	            if(stats != null){
	                venue = stats.home;
	            }
	            else{
	                venue = false;
	            }
	        }
	        else{
	            venue = false;
	        }
	            
	        // Check if we should be displaying the upgrade button
	        if(!TICKET_UPGRADE_ALWAYS_SHOW && HomeActivity.this.scrolledRight == false)
	        {
	            if (homeData.state == HomeData.HomeState.CURRENT)//Make sure the state flag is current
	            {
	                upgradeButton.setVisibility(View.VISIBLE);
	                ticketsButton.setVisibility(View.GONE);
	            }
	            else
	            {
	                ticketsButton.setVisibility(View.GONE);
	                upgradeButton.setVisibility(View.GONE);
	            }
	        }
	        else
	        {
	            // On the right panel, or when upgrade is forced on, a current home game shows
	            // upgrade. Otherwise tickets show when purchase is forced with native launch, or
	            // when the game has tickets.
	            if ((homeData.state == HomeData.HomeState.CURRENT) && venue == true)
	            {
	                // Automatically display the forward arrow level button
	                upgradeButton.setVisibility(View.VISIBLE);
	                ticketsButton.setVisibility(View.GONE);
	            }
	            else
	            {                
	                if (HomeActivity.this.TICKET_PURCHASE_ALWAYS_SHOW && HomeActivity.this.TICKET_PURCHASE_LAUNCH_NATIVE)
	                {
		                ticketsButton.setVisibility(View.VISIBLE);
		                upgradeButton.setVisibility(View.GONE);
	                }
	                else
	                {
                        boolean get_tickets_visible = HomeActivity.this.hasTickets(rightGameId, schedData);
                        ticketsButton.setVisibility(get_tickets_visible ? View.VISIBLE : View.GONE);
                        upgradeButton.setVisibility(View.GONE);
	                }
	            } 
	        }
		}
    }
    
    /**
     * On the left panel without the always-show override the tickets button stays hidden.
     * Otherwise it follows ticket availability for rightGameId.
     */
    private class TicketPurchaseButtonUpdate implements Runnable
    {
		public void run() 
		{
	        boolean get_tickets_visible = HomeActivity.this.hasTickets(rightGameId, schedData);
	        if (!HomeActivity.this.TICKET_PURCHASE_ALWAYS_SHOW && HomeActivity.this.scrolledRight == false)
	        {
	            ticketsButton.setVisibility(View.GONE);
	        }
	        else
	        {
	            // Show the tickets button only when tickets are available for the game
	            ticketsButton.setVisibility((get_tickets_visible ? View.VISIBLE : View.GONE));
	        }
		}
    }

    
    
    /**
     * Rebuilds the highlights rows. When there are no highlights, the drives row (if enabled) goes
     * before the unavailable row. Sections are then added, each followed by its highlights. The
     * list is redrawn only if the highlights tab is the current one.
     */
    private void populateHighlights(){
        highlightRows = new ArrayList<HomeRow>();
        HighlightActivity.showRewindListItem(Config.APP_ID);
        if (highlightData.size() == 0)
        {
        	// Still need to insert the drives row if available
            if (HighlightActivity.alwaysShowDrivesItem(Config.APP_ID)) {
                highlightRows.add(new HomeRow(HomeRow.Type.DRIVES));
            }
            
            // No highlights available, show the unavailable row
            HomeRow row = new HomeRow(HomeRow.Type.NO_HIGLIGHTS, highlightData.unavailable_text, highlightData.unavailableImageUrl);
            highlightRows.add(row);
        }

        for(HighlightSection section : highlightData){
        	highlightRows.add(new HomeRow(section));
            for(Highlight highlight : section){
                highlightRows.add(new HomeRow(highlight));
            }
        }
        listDataMap.put(HomeData.ListType.getId(HomeData.ListType.HIGHLIGHTS), highlightRows);
        // Requires currentTabId and listDataMap to be set before highlights are populated.
        if(currentTabId.equals(HomeData.ListType.getId(HomeData.ListType.HIGHLIGHTS))){
            selectType(HomeData.ListType.getId(HomeData.ListType.HIGHLIGHTS));
        }
    }

    /**
     * Outside the venue, the highlight rows are replaced by a single replays-unavailable row,
     * using the server's text when highlight data exists. These rows are not put into listDataMap
     * here.
     */
    private void handleHighlightsInVenueStatus() {
        if (userIsInVenue()) {
            overlayView.setVisibility(View.GONE);
        } 
        else
        {
        	highlightRows = new ArrayList<HomeRow>();
        	if (highlightData != null) {
        		highlightRows.add(new HomeRow(HomeRow.Type.REPLAYS_UNAVAILABLE, highlightData.unavailable_text));
        	} else {
        		highlightRows.add(new HomeRow(HomeRow.Type.REPLAYS_UNAVAILABLE, "This feature is only available inside the venue."));
        	}
        }
    }
    
    private boolean isLaunchFromBeacon() {
    	return false;
    }
}
