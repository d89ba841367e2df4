/*
 * Maps the receiver's boolean to exactly one ArmCallback method, choosing by the static
 * hdmiConnected and tvOutConnected flags and by whether the device model is excluded. The receiver
 * listener sets responded, and the timeout task checks it, so the task reports HDMI or TV out only
 * if no broadcast arrived first. After running, the task cancels and drops the timer. Passing a
 * null callback to setCallback also cancels any pending timer.
 */
package com.valdano.android.arm;

import android.content.Context;
import android.os.Build;

import com.valdano.android.arm.ArmReceiver.ReceiverListener;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 
 * ArmService reports the HDMI / TV out state seen by its receiver to an {@link ArmCallback}.
 *
 */
public class ArmService {
	/**
	 * Static, so every ArmService instance shares these two flags.
	 */
	private static boolean hdmiConnected;
	private static boolean tvOutConnected;
	
	private ArmCallback callback;
	private boolean receiverRegistered;
	private Timer timer;
	private boolean responded = false;
	
	private static String[] excludedModels = {"none"};
	
	/**
	 * Indexes 0, 1, 2 and 4 are passed to callbacks; index 3 is not used here.
	 */
	private static String[] statusMessages = {
		"unknown0",
		"unknown1",
		"unknown2",
        "unknown3",
		"unknown4"
	};

	private TimerTask timeoutTask = new TimerTask() {
		@Override
		public void run() {
			// responded is set only by receiverListener, so this branch runs only when no
			// broadcast came before the timeout.
			if (!responded) {
				if (callback != null) {
					if (hdmiConnected) {
						callback.onHdmi(statusMessages[0]);
						
					} else {
						if (!tvOutConnected) {
							callback.onTvOut(statusMessages[1]);
						}
					}
				}
			}
			
			timer.cancel();
			timer.purge();
			timer = null;
		}
	};

	private ReceiverListener receiverListener = new ReceiverListener() {		
		@Override
		public void onStateChanged(boolean armHasState) {
			responded = true;
			
			// Order matters: HDMI wins first, then a missing TV out, and only with TV out
			// connected does the model check decide between onUnavailable and onResult.
			if (callback != null) {
				if (hdmiConnected) {
					callback.onHdmi(statusMessages[0]);
					
				} else if (!tvOutConnected) {
					callback.onTvOut(statusMessages[1]);
					
				} else {
					if (!isExcludedModel()) {
						callback.onUnavailable(statusMessages[2]);
						
					} else {
						// Only excluded models get the receiver's actual state passed through.
						callback.onResult(armHasState, statusMessages[4]);
					}
				}
			}
		}
	};
	
	private ArmReceiver receiver = new ArmReceiver(receiverListener);
	
	public ArmService() { }
	
	public interface ReadyListener {
		public void onStateChanged(boolean ready);
	}

	public static void reportAvailable(ReadyListener rl) {
		rl.onStateChanged(true);
	}
	
	/**
	 * Compares Build.MODEL case-insensitively with each entry; with the default {"none"} only a
	 * model named "none" matches.
	 */
	public static boolean isExcludedModel() {
		String modelString = android.os.Build.MODEL;
		for (String model : excludedModels) {
			if (model.equalsIgnoreCase(modelString)) {
				return true;
			}
		}
		
		return false;
	}
	
	public void setCallback(ArmCallback callback) {
		this.callback = callback;
		
		// Clearing the callback also stops a pending timeout, so it cannot fire afterwards.
		if (null == callback) {
			if (timer != null) {
				timer.cancel();
				timer.purge();
				timer = null;
			}
		}
	}
	
	public void stopReceiver(Context context) {
		if (receiverRegistered) {
			context.unregisterReceiver(receiver); 
		}
		// The flag is cleared even when nothing was registered, so repeated calls unregister at
		// most once.
		receiverRegistered = false;		
	}
}
