/*
 * Shows a map centred on a point, with a helper that lists nearby places through the Places web
 * service. onCreate fills the latitude, longitude, zoom and API key first from the
 * "google_maps_locator_config" node and string resources, then lets intent extras override them.
 * populateViews inflates the layout and asks the map fragment for its map asynchronously; setupMap
 * moves the camera once the map arrives. The background task builds its request with getPlacesUrl
 * and turns the JSON "results" array into a list of place names.
 */
package com.belravel.nba.mobile.locator;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ResourceCache;
import com.belravel.common.android.util.config.ConfigLoader;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GoogleMapsLocator extends YinzMenuActivity
{
	/**
	 * Stays 0 unless the config node or an intent extra supplies a value, so the map falls back to
	 * 0,0.
	 */
	private float lat;
	private float lng;
	/**
	 * The zoom extra also falls back to 18, so this default holds whether or not the extra is
	 * present.
	 */
	private float zoom = 18;
	private String browserApiKey;

	public static final String EXTRA_LATITUDE = "Google Maps Locator activity extra latitude";
	public static final String EXTRA_LONGITUDE = "Google Maps Locator activity extra longitude";
	public static final String EXTRA_ZOOM = "Google Maps Locator activity extra zoom";
	public static final String EXTRA_API_KEY = "Google Maps Locator activity extra api key";
	
	private GoogleMap map;
	/**
	 * Matched in onActivityResult's switch to recognise the result of this request.
	 */
	private final int PLAY_SERVICES_REQUEST = 0;
	
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
    	Intent intentWithExtras = getIntent();

    	// Stadium coordinates are read only when the node has children; a missing child name
    	// yields the given default of 0.
    	Node config = ConfigLoader.retrieveConfig("google_maps_locator_config");
    	if(config.hasChildren())
    	{
    		lat = config.getFloatChildWithName("StadiumLat", 0);
    		lng = config.getFloatChildWithName("StadiumLng", 0);
    	}

    	browserApiKey = getString(ResourceCache.retrieveStringResourceId(this, "google_maps_browser_app_api_key"));

    	//If extras were provided in the initial intent, that data will override the corresponding config file
    	if(intentWithExtras.hasExtra(EXTRA_LATITUDE))
    		lat = intentWithExtras.getFloatExtra(EXTRA_LATITUDE, 0);
    	if(intentWithExtras.hasExtra(EXTRA_LONGITUDE))
    		lng = intentWithExtras.getFloatExtra(EXTRA_LONGITUDE, 0);
    	if(intentWithExtras.hasExtra(EXTRA_ZOOM))
    		zoom = intentWithExtras.getFloatExtra(EXTRA_ZOOM, 18);
    	// The extra replaces the resource key, which getPlacesUrl then appends as "&key=".
    	if(intentWithExtras.hasExtra(EXTRA_API_KEY))
    	{
    		browserApiKey = intentWithExtras.getStringExtra(EXTRA_API_KEY);
    	}

    	// All fields are assigned before the base activity's onCreate runs its own setup.
    	super.onCreate(savedInstanceState);
    }

    @Override
    protected void populateViews()
    {
    	super.populateViews();

    	setContentView(R.layout.google_maps_locator_activity);

    	// The lookup depends on setContentView having inflated the layout on the previous line.
    	MapFragment mapFragment = ((MapFragment) getFragmentManager()
    	        .findFragmentById(R.id.google_maps_locator_map));
    	mapFragment.getMapAsync(new OnMapReadyCallback() {
    	    @Override
    	    public void onMapReady(GoogleMap map) 
    	    {
        		// The map exists only after this callback, so setupMap must run from here rather
        		// than directly.
        		GoogleMapsLocator.this.map = map;
                setupMap();
    	    }
    	});
    }

    @Override
    protected void onResume()
    {
		super.onResume();

    }

    private void setupMap()
    {
        // Guards against a null map handed to the callback; the camera is then left as it is.
        if ( map != null )
        {
        	map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), zoom));
        } 
        else 
        {
        	DLog.v("UNABLE TO LOAD MAP");
        }
    }
    
    /**
     * With lat 40.75 and lng -73.99 the URL holds "location=40.75,-73.99&rankby=distance", then
     * the optional keyword, then the key, with each float turned into text by string
     * concatenation.
     */
    private String getPlacesUrl()
    {
    	//building the Places nearby search URL; the NYK and NYR apps add the MSG keyword filter
    	return  "https://maps.googleapis.com/maps/api/place/nearbysearch/json?location=" + lat + "," + lng + "&rankby=distance" + 
    			((Config.APP_ID.equals("NBA_NYK") || Config.APP_ID.equals("NHL_NYR")) ? "&keyword=MSG":"") + "&key=" + browserApiKey;
    }
    
	@Override
    protected void populateTitlebar()
    {        
        // Upper-cases a non-empty title before the base class draws the title bar.
        if(!TextUtils.isEmpty(mTitle))
            mTitle = mTitle.toUpperCase();
        
        super.populateTitlebar();
    }
    
    /**
     * Runs the Places request off the main thread and returns the place names in response order.
     */
    private class GetPlacesDataThread extends AsyncTask<Void, Void, List<String>>
    {
    	
		@Override
		protected List<String> doInBackground(final Void... params) 
		{
			List<String> names = new ArrayList<String>();
			
			try
			{
				Connection conn = ConnectionFactory.getConnection(getPlacesUrl(), ConnectionFactory.RequestMethod.GET, null, null, null, false, true, false);
				if(conn.successfulResponse())
				{
					// Decodes the response bytes with the platform default charset.
					JSONObject data = new JSONObject(new String(conn.data));
					JSONArray places = data.getJSONArray("results");
					for(int i = 0; i < places.length(); i++)
					{						
						JSONObject obj = places.getJSONObject(i);
						names.add(obj.getString("name"));
					}
				}				
			}
			catch(Exception e)
			{
				DLog.e("Error retrieving places data", e);
			}		
			DLog.v(names.toString());
			return names;
		}	 	
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) 
	{
		switch(requestCode)
		{
		case PLAY_SERVICES_REQUEST:
			if(GooglePlayServicesUtil.isGooglePlayServicesAvailable(this) != ConnectionResult.SUCCESS)
			{
				// Repeats the asynchronous map request that populateViews makes.
				MapFragment mapFragment = ((MapFragment) getFragmentManager()
		    	        .findFragmentById(R.id.google_maps_locator_map));
		    	mapFragment.getMapAsync(new OnMapReadyCallback() {
		    	    @Override
		    	    public void onMapReady(GoogleMap map) 
		    	    {
		        		GoogleMapsLocator.this.map = map;
		                setupMap();
		    	    }
		    	});
			}
			break;

		default:
			break;
		}
		
	}
	
}
