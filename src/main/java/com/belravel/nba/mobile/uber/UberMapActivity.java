/*
 * Shows a map of ride pickup and drop-off locations read from an XML config fetched over the
 * network, and opens a detail screen when a marker's info window is tapped. onCreate starts the
 * asynchronous map load and a background config fetch. Whichever of onMapReady and the config
 * callback finishes second calls populate; the mapLoaded and configFileLoaded flags decide which
 * one that is. populate frames the configured bounds, shows the info overlay and starts one
 * AddMarker task per location. The fused location client keeps userLat and userLon current between
 * onStart and onStop, and the tap handler compares the user's distance from the departing region's
 * center with its radius.
 */
package com.belravel.nba.mobile.uber;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.picasso.Picasso;
import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;
import com.belravel.nba.mobileapp.R;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Map screen that also acts as the map-ready callback, the info-window click listener and the
 * permission-result receiver for its own location requests.
 */
public class UberMapActivity extends YinzMenuActivity
		implements
			OnMapReadyCallback,
			OnInfoWindowClickListener,
			ActivityCompat.OnRequestPermissionsResultCallback {

	/**
	 * Request codes passed to requestPermissions; onRequestPermissionsResult handles both the same
	 * way.
	 */
	private final static int REQUEST_FINE_LOCATION = 1;
	private final static int REQUEST_COARSE_LOCATION = 2;

	SupportMapFragment mapFragment;
	GoogleMap map;
	ArrayList<Location> locations;
	LatLngBounds mapBounds;
	/**
	 * Both stay 0.0 until the first fix arrives, so a tap before then measures distance from
	 * latitude 0, longitude 0.
	 */
	double userLat;
	double userLon;
	/**
	 * Milliseconds between location updates, passed to LocationRequest.Builder.
	 */
	private final int UPDATE_LOCATION_INTERVAL = 10000;
	private FusedLocationProviderClient fusedLocationClient;
	private LocationCallback mLocationCallback;
	
	double departingLat;
	double departingLon;
	/**
	 * Meters, compared against the distanceBetween result; taken from DepartingRegion/Radius, or
	 * 500 when that child is absent.
	 */
	double radius;
	
	/**
	 * Both flags are read and written only on the UI thread, so exactly one of onMapReady and the
	 * config callback sees the other already set.
	 */
	boolean configFileLoaded = false;
	boolean mapLoaded = false;
	
	String infoText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.uber_map_activity);

		mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
		// onMapReady is invoked later on the main thread, so map is null until then.
		mapFragment.getMapAsync(this);

		// A null or empty url returns at once, leaving configFileLoaded false so populate never
		// runs.
		loadConfig(url);
		fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
		// May ask for a permission and return early; the grant comes back through
		// onRequestPermissionsResult, which calls this again.
		getLocation();
	}

	@Override
	protected void populateTitlebar() {

		super.populateTitlebar();
		
		titlebar.setAdditionalRightIconButton(this, com.belravel.nba.mobileapp.R.drawable.icon_info, new OnClickListener() {

			@Override
			public void onClick(View v) {

				// The info icon toggles the same overlay that populate shows and that hides itself
				// when tapped.
				if (overlayView.getVisibility() == View.VISIBLE)
					overlayView.setVisibility(View.GONE);
				else
					overlayView.setVisibility(View.VISIBLE);

			}
		}, 1);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Updates are registered in onStart and removed in onStop, so they only run while the
		// screen is visible.
		getLocationUpdate();
	}

	@Override
	protected void onStop() {
		super.onStop();
		stopLocationUpdates();
	}

	@Override
	public void onMapReady(GoogleMap map) {
		this.map = map;
		// If the config already arrived, the map was the missing piece, so populate runs here.
		if (configFileLoaded) {
			populate();
		}
		mapLoaded = true;
	}

	private void loadConfig(final String url) {

		if (url == null || url.length() == 0)
			return;

		super.showSpinner();
		// The blocking fetch and parse run off the main thread; results reach the UI only through
		// runOnUiThread.
		new Thread() {

			@Override
			public void run() {
				loadConfigSync(url);
			}
		}.start();
	}

	private void loadConfigSync(final String url) {

		Connection connection = ConnectionFactory.getConnection(url, ConnectionFactory.RequestMethod.GET, null, null, null, true);

		if (connection.successfulResponse()) {

			DLog.v("Data is valid");

			Node node = NodeFactory.nodeFromBytes(connection.data);

			// InitialLocation is optional, but DepartingRegion and its Center are read without a
			// presence check.
			if (node.hasChildWithName("InitialLocation")) {
				Node n = node.getChildWithName("InitialLocation");
				Node ne = n.getChildWithName("Northeast");
				Node sw = n.getChildWithName("Southwest");
				// LatLngBounds takes the southwest corner first, then the northeast.
				mapBounds = new LatLngBounds(new LatLng(sw.getFloatAttributeWithName("Latitude"), sw.getFloatAttributeWithName("Longitude")), new LatLng(ne.getFloatAttributeWithName("Latitude"),
						ne.getFloatAttributeWithName("Longitude")));

			}
			
			Node n = node.getChildWithName("DepartingRegion");
			Node center = n.getChildWithName("Center");
			departingLat = center.getFloatAttributeWithName("Latitude");
			departingLon = center.getFloatAttributeWithName("Longitude");
			radius = n.getFloatChildWithName("Radius", 500);
			infoText = node.getTextForChild("Info");
			String venueName_ = node.getTextForChild("VenueName");

			if (node.hasChildWithName("Locations")) {
				Node locations_ = node.getChildWithName("Locations");
				// Capacity is presized to the number of Location children.
				locations = new ArrayList<Location>(locations_.countChildrenWithName("Location"));

				for (Node location : locations_.getChildrenWithName("Location")) {
					Location loc = new Location(location);
					// The top-level VenueName is copied into every location.
					loc.venueName = venueName_;
					locations.add(loc);
				}
			}

			// Example: if the config lands first, this sets configFileLoaded and skips populate;
			// onMapReady then sees the flag and populates. If the map was ready first, populate
			// runs here instead.
			runOnUiThread(new Runnable() {

				@Override
				public void run() {

					if (mapLoaded)
						populate();

					configFileLoaded = true;

				}
			});

		} else {

			DLog.v("Data NOT valid: response code: " + connection.code);

		}

		// Runs after both the success and the failure branch, so the spinner shown in loadConfig
		// is always hidden.
		super.postHideSpinner();

	}

	private void populate() {

		overlayView.setVisibility(View.VISIBLE);
		overlayLabel.setText(infoText);
		overlayView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				overlayView.setVisibility(View.GONE);
			}
		});
		// Padding 0 frames the configured bounds edge to edge. mapBounds is only set when the
		// config has InitialLocation, and locations only when it has Locations; populate skips
		// whichever is missing.
		if (mapBounds != null)
			map.moveCamera(CameraUpdateFactory.newLatLngBounds(mapBounds, 0));

		if (locations != null) {
			// Each location gets its own task, so markers appear in whatever order their icons
			// finish loading.
			for (Location loc : locations) {

				new AddMarker(this).execute(loc);

			}
		}

		map.setOnInfoWindowClickListener(this);

	}

	@Override
	public void onInfoWindowClick(Marker marker) {

		DLog.v("In onInfoWindowClick");
		
		String markerTitle = marker.getTitle();
		// The tapped marker is matched to its location by title string.
		for (Location location : locations) {
			if (markerTitle.equals(location.title)) {

				Intent uberLocationDetailIntent = new Intent(this, UberLocationDetailActivity.class);
				// distanceBetween writes the distance in meters to results[0] and the initial
				// bearing to results[1]. Example: a user 600 m from the center with a 500 m radius
				// gets the extra false.
				float[] results = new float[2];
				DLog.v("Location lat = " + departingLat);
				DLog.v("Location lon = " + departingLon);
				android.location.Location.distanceBetween(userLat, userLon, departingLat, departingLon, results);
				
				if (results[0] > radius) {
					DLog.v("Outside the radius, distance = " + results[0]);
					uberLocationDetailIntent.putExtra("Uber Location Detail Activity Extra Inside Radius", false);
				}
				else {
					DLog.v("Inside the radius, distance = " + results[0]);
					uberLocationDetailIntent.putExtra("Uber Location Detail Activity Extra Inside Radius", true);
				}
				  
				// The selected location is handed over through a static field on the detail
				// activity, not through the intent.
				UberLocationDetailActivity.location = location;
				startActivity(uberLocationDetailIntent);

			}

		}

	}

	/**
	 * One map location built from a Location node: text fields, https-converted icon and image
	 * URLs, the coordinate, the Type flags and optional services.
	 */
	public class Location implements Serializable {

		private static final long serialVersionUID = 1L;
		public boolean pickUpOnly;
		public boolean dropOffOnly;
		int ID;
		String title;
		String description;
		String locationDescription;
		String iconUrl;
		String imageUrl;
		ArrayList<Service> services;
		float latitude;
		float longitude;
		String venueName;

		public Location(Node locationNode) {

			this.ID = locationNode.getIntAttributeWithName("ID", 0);
			this.title = locationNode.getTextForChild("Title");
			this.description = locationNode.getTextForChild("Description");
			this.locationDescription = locationNode.getTextForChild("LocationDescription");
			this.iconUrl = ConnectionFactory.urlToHttps(locationNode.getTextForChild("IconURL"));
			this.imageUrl = ConnectionFactory.urlToHttps(locationNode.getTextForChild("ImageURL"));

			Node coordinate = locationNode.getChildWithName("Coordinate");
			this.latitude = coordinate.getFloatAttributeWithName("Latitude");
			this.longitude = coordinate.getFloatAttributeWithName("Longitude");
			
			
			// The Type child is required. Any value other than the two handled leaves both flags
			// false.
			String typeStr = locationNode.getChildWithName("Type").text;
			
			if (!TextUtils.isEmpty(typeStr)) {
				if ("a".equals(typeStr)) { // type is "a" for drop off only
					dropOffOnly = true;
				} else if ("d".equals(typeStr)) { // type is "d" for pickup only
					pickUpOnly = true;
				}
			}

			// services stays null when the node has no Services child.
			if (locationNode.hasChildWithName("Services")) {
				Node services_ = locationNode.getChildWithName("Services");
				this.services = new ArrayList<Service>(services_.countChildrenWithName("Service"));

				for (Node service : services_.getChildrenWithName("Service")) {
					this.services.add(new Service(service));
				}
			}
		}

		/**
		 * One service entry: its Type attribute plus the text of five child elements.
		 */
		class Service implements Serializable {

			private static final long serialVersionUID = 1L;
			String type;
			String logoURL;
			String majorResource;
			String title;
			String buttonText;
			String clientID;

			public Service(Node serviceNode) {
				this.type = serviceNode.getAttributeWithName("Type");
				this.logoURL = serviceNode.getTextForChild("LogoURL");
				this.majorResource = serviceNode.getTextForChild("MajorResource");
				this.title = serviceNode.getTextForChild("Title");
				this.buttonText = serviceNode.getTextForChild("ButtonText");
				this.clientID = serviceNode.getTextForChild("ClientID");

			}
		}

	}

	/**
	 * Loads a location's icon off the main thread, then adds its marker on the main thread.
	 */
	class AddMarker extends AsyncTask<Location, Integer, MarkerOptions> {

		private Location location;
		private Context context;

		public AddMarker(Context context) {
			this.context = context;
		}

		@Override
		protected MarkerOptions doInBackground(Location... params) {

			Bitmap bitmap;
			location = params[0];
			try {
				// Picasso's get() loads synchronously, which is why it runs in doInBackground; the
				// icon is resized to 100 by 100 pixels.
				bitmap = Picasso.get().load(location.iconUrl).resize(100, 100).get();
				final BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromBitmap(bitmap); 
				return new MarkerOptions().position(new LatLng(location.latitude, location.longitude)).title(location.title).snippet(location.locationDescription).icon(markerIcon);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(MarkerOptions options) {
			// Icon failed to load; no marker to add
			if (options == null)
				return;
			// map is set here because populate, which starts these tasks, only runs after
			// onMapReady.
			map.addMarker(options);
		}
	}

	/**
	 * Fine location is checked first, then coarse; the first missing one is requested and the
	 * method returns until the result callback calls it again.
	 */
	private void getLocation() {

		// Check permissions for fine location
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, REQUEST_FINE_LOCATION);
			return;
		}

		// Check permissions for coarse location
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)	!= PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.ACCESS_COARSE_LOCATION }, REQUEST_COARSE_LOCATION);
			return;
		}

		// Get the last known location from the fusedLocationClient
		if(this.fusedLocationClient != null) {
			// The last known location can be null, in which case userLat and userLon keep their
			// previous values.
			this.fusedLocationClient.getLastLocation().addOnSuccessListener(location -> {
				if (location != null) {
					// Extract latitude and longitude
					userLat = location.getLatitude();
					userLon = location.getLongitude();
				}
			});
		}
	}


	private void getLocationUpdate() {
		// High accuracy at UPDATE_LOCATION_INTERVAL. A new callback object is created on every
		// call, and stopLocationUpdates removes whichever one is current.
		LocationRequest mLocationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, UPDATE_LOCATION_INTERVAL).build();

		mLocationCallback = new LocationCallback() {

			@Override
			public void onLocationResult(@NonNull LocationResult locationResult) {
				if (locationResult == null) {
					return;
				}
				// A batch can hold several fixes; the loop leaves the last non-null one in userLat
				// and userLon.
				for (android.location.Location location : locationResult.getLocations()) {
					if (location != null) {
						userLat = location.getLatitude();
						userLon = location.getLongitude();
					}
				}
			}
		};

		// Check permissions
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
				&& ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			// Permissions are not granted; exit the function
			return;
		}

		// Permissions granted, request location updates
		if(fusedLocationClient != null) {
			// A null looper delivers callbacks on the calling thread's looper, here the main
			// thread.
			fusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, null);
		}
	}
	private void stopLocationUpdates() {
		if (this.fusedLocationClient != null) {
			try {
				// Removes only the callback currently stored in mLocationCallback.
				fusedLocationClient.removeLocationUpdates(mLocationCallback);
			} catch (SecurityException securityException) {
				Log.d("gms", " Security exception while removeLocationUpdates");
			}
		}

	}


	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case REQUEST_FINE_LOCATION:
			case REQUEST_COARSE_LOCATION: {
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					// After a grant, the last location is read, the previous callback is removed
					// and a new one is registered, so updates start without waiting for the next
					// onStart.
					getLocation();
					stopLocationUpdates();
					getLocationUpdate();
				}
				break;
			}
		}
	}

	@Override
	public String getAnalyticsMajorString() {
		// Both analytics strings come straight from inherited fields.
		return this.analyticsMajorRes;
	}

	@Override
	public String getAnalyticsMinorString() {
		return this.analyticsMinorRes;
	}

}
