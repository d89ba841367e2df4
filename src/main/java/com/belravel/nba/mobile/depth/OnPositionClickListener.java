package com.belravel.nba.mobile.depth;

/**
 * Told which field position was selected (its icon id; null when none is).
 */
public interface OnPositionClickListener {

	void onPositionClick(String positionId);
}
