package com.belravel.nba.mobile.onboarding;

/**
 * An onboarding page action that may ask for the location permission; while it has, the page
 * flow goes on from the permission result instead of the action's callback.
 */
public interface LocationPermissionRequestor
{
	boolean locationPermissionRequested();
}
