package com.belravel.nba.mobile.onboarding;

/** The host of a page embedded in a multi-page flow (onboarding, personalization). */
public interface EmbeddableFragmentListener
{
	/** The page is done (continued or skipped): show the next one. */
	void embeddedSendToNextPage();

	/** The user went back from the page. */
	void embeddedReturnToPreviousPage();
}
