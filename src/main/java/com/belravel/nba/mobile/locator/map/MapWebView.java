/*
 * Wraps the venue map page in a WebView and bridges both ways. Outbound, each command becomes a
 * JavaScript call with JSON-quoted arguments, but only once onPageFinished has set loaded. Earlier
 * calls are dropped, and the loaded listener is told when loading finishes so it can resend state.
 * Inbound, a tap on the page reports an amenity id and section, which are matched against the
 * amenities last sent to find a Location for the detail listener.
 */
package com.belravel.nba.mobile.locator.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belravel.common.android.util.DLog;
import com.belravel.nba.mobile.locator.WebLocatorActivity;
import com.belravel.nba.mobile.locator.data.Amenity;
import com.belravel.nba.mobile.locator.data.Location;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The venue map page. The page calls {@code LocatorMap.onLocationSelected(amenityId, section)} when a
 * place is tapped; the app drives the page with showAmenities, showLevel, setSeat and snapTo.
 */
public class MapWebView extends WebView {

	public interface AmenityDetailRequestListener {
		void onAmenityDetailRequested(Location loc);
	}

	/**
	 * The amenities last sent to the page. Tap reports are resolved only against these.
	 */
	private final ArrayList<Amenity> amenities = new ArrayList<>();
	private AmenityDetailRequestListener amenityListener;
	private WebLocatorActivity.MapWebViewLoadedListener loadedListener;
	private boolean loaded;

	@SuppressLint("SetJavaScriptEnabled")
	public MapWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getSettings().setJavaScriptEnabled(true);
		// Exposes this object's @JavascriptInterface methods to the page under the name
		// LocatorMap.
		addJavascriptInterface(this, "LocatorMap");
		setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				loaded = true;
				if (loadedListener != null) {
					loadedListener.onMapWebViewLoaded();
				}
			}
		});
	}

	public void setAmenityDetailRequestListener(AmenityDetailRequestListener listener) {
		this.amenityListener = listener;
	}

	public void setMapWebViewLoadedListener(WebLocatorActivity.MapWebViewLoadedListener listener) {
		this.loadedListener = listener;
	}

	public boolean isLoaded() {
		return this.loaded;
	}

	/** Marks these amenities on the map. */
	public void showAmenities(List<Amenity> amenities) {
		this.amenities.clear();
		this.amenities.addAll(amenities);
		JSONArray ids = new JSONArray();
		for (Amenity amenity : amenities) {
			ids.put(amenity.id);
		}
		call("showAmenities", ids.toString());
	}

	public void showLevel(String levelId) {
		// JSONObject.quote turns the id into a JavaScript string literal with quotes escaped, so a
		// level id L1 runs showLevel("L1").
		call("showLevel", JSONObject.quote(levelId));
	}

	public void setSeat(String section) {
		call("setSeat", JSONObject.quote(section));
	}

	public void snapTo(Location location) {
		call("snapTo", JSONObject.quote(location.id) + "," + JSONObject.quote(location.section) + "," + JSONObject.quote(location.level));
	}

	private void call(String function, String args) {
		if (this.loaded) {
			// Before the page has loaded, the call is dropped, not queued.
			evaluateJavascript(function + "(" + args + ")", null);
		}
	}

	/** From the page (not on the UI thread): a place was tapped. */
	@JavascriptInterface
	public void onLocationSelected(String amenityId, String section) {
		// Iterates over a copy because this runs on the bridge thread while the UI thread may be
		// refilling the list in showAmenities.
		for (Amenity amenity : new ArrayList<>(this.amenities)) {
			if (amenity.id.equals(amenityId) && !amenity.isEmpty()) {
				// Falls back to the first location, and the last location whose section matches
				// replaces it. So an unknown section still opens the amenity.
				Location selected = amenity.get(0);
				for (Location location : amenity) {
					if (location.section.equals(section)) {
						selected = location;
					}
				}
				if (this.amenityListener != null) {
					// With no listener set, the match is found and then dropped.
					this.amenityListener.onAmenityDetailRequested(selected);
				}
				return;
			}
		}
		DLog.v("Map location not shown: " + amenityId);
	}
}
