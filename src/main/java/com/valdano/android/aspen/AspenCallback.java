/*
 * Receives whether an app's hello step succeeded, reported by AspenApp.onHello.
 */
package com.valdano.android.aspen;

public interface AspenCallback {
	
	public void onAspenInitialized(boolean success);
}
