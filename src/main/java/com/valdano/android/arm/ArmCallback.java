/*
 * Receives the outcomes ArmService reports: unavailable, a result with availability, TV out, or
 * HDMI.
 */
package com.valdano.android.arm;

public interface ArmCallback {
	public void onUnavailable(String message);
	public void onResult(boolean available, String message);
	public void onTvOut(String message);
	public void onHdmi(String message);
}
