package com.belravel.nba.mobile.onboarding;

/** A host whose chrome takes the colours the embedded page asks for. */
public interface EmbeddedFragmentColorChangeListener
{
	void changeColorTo(int backgroundColor, int textColor);
}
