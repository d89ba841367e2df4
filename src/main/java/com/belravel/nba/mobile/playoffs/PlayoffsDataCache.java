/*
 * Caches one parsed PlayoffsData for the application and hands it to registered listeners. A
 * listener that registers after the data exists is answered at once; otherwise registration starts
 * a load, and the load's loadCallback parses the result, stores it and notifies every listener in
 * the list.
 */
package com.belravel.nba.mobile.playoffs;

import android.app.Application;

import com.belravel.common.android.fragment.DataSupportLoader;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;

public class PlayoffsDataCache
{
	public interface PlayoffsDataListener
	{
		void onPlayoffsDataReceived(PlayoffsData data);
	}

	PlayoffsData data;
	DataSupportLoader loader;
	ArrayList<PlayoffsDataListener> listeners = new ArrayList<PlayoffsDataListener>();

	Application application;

	public PlayoffsDataCache(Application app)
	{
		application = app;
	}

	public void registerForPlayoffsDataCallback(PlayoffsDataListener listener)
	{
		DLog.v("PLAYOFFS", "in registerForPlayoffsDataCallback");
		// The contains check keeps each listener in the list once, so a load notifies it only
		// once, though it still gets an immediate callback on every registration while data is
		// cached.
		if (!listeners.contains(listener))
			listeners.add(listener);
		if (data != null)
		{
			listener.onPlayoffsDataReceived(data);
		}
		else
		{
			loadPlayoffsData();
		}
	}

	public void clearListeners()
	{
		listeners.clear();
	}

	private void loadPlayoffsData()
	{
		DLog.v("PLAYOFFS", "in loadPlayoffsData");

		loader = new DataSupportLoader(2, application)
		{
			@Override
			protected int getLoadingPath() {
				return R.string.LOADING_PATH_PLAYOFFS;
			}

			@Override
			protected boolean loadRequired() {
				// Reads the outer cached field, so the loader reports a load as required only
				// while no data has been stored.
				return data == null;
			}
		};

		loader.dispatchLoad(new DataSupportLoader.LoadFunctionWrapper() {
			@Override
			public void populateCallback() {

			}

			@Override
			public void loadJSONCallback(String data) {

			}

			@Override
			public void loadCallback(Node stats) {

				// Assigns the outer cache field, not loadJSONCallback's parameter of the same
				// name, so later registrations are served from cache.
				data = new PlayoffsData(stats);

				for (PlayoffsDataListener l : listeners)
				{
					l.onPlayoffsDataReceived(data);
				}
			}
		}, false);
	}
}
