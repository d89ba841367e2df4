package com.belravel.nba.mobile.onboarding.modern.listener

import java.util.HashMap

/** What an onboarding page fragment tells the activity that hosts it. */
interface OnboardingPageInteractionListener {

    /** A page button was tapped: run its actions, then go to targetPageId (or close at the end). */
    fun onButtonClick(targetPageId: String?, actions: List<HashMap<String, String>>?)

    /** A page opened with onLaunchActions: run them; nextPageId is where the page leads. */
    fun onLaunchActions(nextPageId: String?, actions: List<HashMap<String, String>>?)

    /** Skip was tapped on a page. */
    fun onSkipClick(nextPageId: String?)
}
