/*
 * Starts, switches or stops the shared radio stream service for PLAY_RADIO urls. resolve parses
 * the url, then passes the inherited id and url fields to toggleRadioService. That method reads
 * and writes the static RUNNING, streamId and url state on RadioService to decide what to do.
 * resolve returns null because the service is driven directly.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.belravel.common.android.radio.RadioService;
import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.YCUrl;

public class RadioActionResolver extends AbstractYcUrlResolver 
{	
	/**
	 * Created once from the first context passed in and reused for every later start and stop, so
	 * all calls target the same service Intent.
	 */
	private static Intent radioIntent;

	@Override
	public String[] getFeatures() {
		return new String[]{"PLAY_RADIO"};
	}
	
	@Override
	public Intent resolve(YCUrl parsedYcUrl, Context ctx) 
	{
		DLog.v("YCUrl", "Playing Radio");
		
		parseYCUrl(parsedYcUrl);
		toggleRadioService(ctx, id, url);
		
		return null;
	}
	
	/**
	 * Opens or closes the radio service
	 * 
	 * @return Returns false if the current stream was stopped, true otherwise
	 */
	private static boolean toggleRadioService(Context ctx, String streamId, String url)
	{
		if (radioIntent == null)
			radioIntent = new Intent(ctx, RadioService.class);
		
		// Example: with stream A running, a second PLAY_RADIO for A stops the service and clears
		// streamId, while one for B rewrites url and streamId and starts the service again with
		// B's values.
		if (RadioService.RUNNING && streamId.equals(RadioService.streamId))
		{
			DLog.v("Radio", "Stopping radio stream id: " + streamId);

			ctx.stopService(radioIntent);
			RadioService.streamId = "";
			
			return false;
		}
		else if (RadioService.RUNNING)
		{
			DLog.v("Radio", "Switching from radio stream id: " + RadioService.streamId + " to stream id: " + streamId);

			RadioService.url = url;
			RadioService.streamId = streamId;
			
			ContextCompat.startForegroundService(ctx, radioIntent);
		}
		else if (url == null || url.length() == 0)
		{
			return true;
		}
		else 
		{
			DLog.v("Radio", "Starting radio stream id: " + streamId);

			RadioService.url = url;
			RadioService.streamId = streamId;

			ContextCompat.startForegroundService(ctx, radioIntent);
		}
		
		return true;
	}

}
