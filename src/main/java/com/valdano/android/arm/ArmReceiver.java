/*
 * Turns each received broadcast into one boolean and passes it to the listener given at
 * construction. An action matching stateActions reports false when its "state" int extra is 0. An
 * action matching hdmiTvOutActions reports false only when the "hdmi" and "tvout" extras are both
 * zero-valued. Every other case reports true, including actions that match neither list. The two
 * action lists are public static arrays shared by every instance, and both start as {"none"}.
 */
package com.valdano.android.arm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ArmReceiver extends BroadcastReceiver {
	private ReceiverListener listener;
	public static String[] stateActions = {"none"};
	public static String[] hdmiTvOutActions = {"none"};
	
	public ArmReceiver(ReceiverListener l) {
		listener = l;
	}
	
	public interface ReceiverListener {
		public void onStateChanged(boolean state);
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// A null intent returns early, so the listener is not notified at all.
		if (null == intent) {
			return;
		}

		String action = intent.getAction();
		Bundle extras = null;
		if (intent != null) {
			extras = intent.getExtras();
		}
		
		if (isStateAction(action)) {
			// getIntExtra defaults to 0, so a missing "state" extra also counts as false.
			if (0 == intent.getIntExtra("state", 0)) {
				listener.onStateChanged(false);
				return;
			}
		} else if (isHdmiTvOutAction(action)) { 
	        // Each extra is read both as a boolean and as an int because a Bundle returns the
	        // default for a mismatched type; an int hdmi of 1 gives hdmiInt 1 and so reports true.
	        boolean hdmi = intent.getExtras().getBoolean("hdmi");	        
	        int hdmiInt = intent.getExtras().getInt("hdmi");
	        boolean tvout = intent.getExtras().getBoolean("tvout");
	        int tvoutInt = intent.getExtras().getInt("tvout");
	        
	        if (!hdmi && hdmiInt == 0 && !tvout && tvoutInt == 0) {
				listener.onStateChanged(false);
				return;
	        }
		}
		
		listener.onStateChanged(true);
	}
	
	private static boolean isStateAction(String action) {
		for (String a : stateActions) {
			// equalsIgnoreCase returns false for a null action, so a null action matches no entry.
			if (a.equalsIgnoreCase(action)) {
				return true;
			}
		}
		
		return false;
	}

	private static boolean isHdmiTvOutAction(String action) {
		for (String a : hdmiTvOutActions) {
			if (a.equalsIgnoreCase(action)) {
				return true;
			}
		}
		
		return false;
	}
}
