package com.belravel.common.android.analytics;

import com.belravel.common.android.location.GeoFencedVenueActivity;

import java.util.UUID;

/**
 * One analytics session (from launch or foreground until it ends): a random id, and the records
 * made in it, each numbered in order and stamped with whether the user was in the venue.
 */
public class AnalyticsSession {

    private final String sessionId = UUID.randomUUID().toString();
    private int actionCount;
    private int actionEndCount;
    private boolean ended;

    public String getSessionId() {
        return sessionId;
    }

    public int getActionCount() {
        return actionCount;
    }

    /** The number of records ended so far; each call counts one more. */
    public synchronized int getActionEndCount() {
        return ++actionEndCount;
    }

    public boolean isEnded() {
        return ended;
    }

    public void endSession() {
        ended = true;
    }

    private synchronized AnalyticsAction create(String majorType, String minorType, String majorResource, String minorResource, String teamId) {
        AnalyticsAction action = new AnalyticsAction(majorType, minorType, majorResource, minorResource, teamId, ++actionCount);
        action.inVenue = GeoFencedVenueActivity.userIsInVenue();
        return action;
    }

    public AnalyticsAction getPageView(String majorResource, String minorResource, String teamId) {
        return create(AnalyticsAction.MAJOR_TYPE_PAGE_VIEW, "", majorResource, minorResource, teamId);
    }

    public AnalyticsAction getPageLoad(String majorResource, String minorResource, String teamId) {
        return create(AnalyticsAction.MAJOR_TYPE_PAGE_LOAD, "", majorResource, minorResource, teamId);
    }

    /** A custom record of majorType/minorType about the given identifiers. */
    public AnalyticsAction getAction(String majorType, String majorIdentifier, String minorType, String minorIdentifier) {
        return create(majorType, minorType, majorIdentifier, minorIdentifier, null);
    }

    public AnalyticsAction getFullPageImpression(String majorResource, String minorResource, String majorType, String minorType) {
        return create(majorType, minorType, majorResource, minorResource, null);
    }

    public AnalyticsAction getTabViewEvent(String majorIdentifier, String minorIdentifier, String type, String teamId) {
        return create(AnalyticsAction.MAJOR_TYPE_TAB_VIEW, type, majorIdentifier, minorIdentifier, teamId);
    }

    public AnalyticsAction getRequest(String majorIdentifier, String minorIdentifier, String type, String query) {
        return create(AnalyticsAction.MAJOR_TYPE_REQUEST, type, majorIdentifier, minorIdentifier, query);
    }

    /** An event of type; minorType details it (for EVENT the event's name). */
    public AnalyticsAction getEvent(AnalyticsAction.ActionType type, String majorResource, String minorResource, String minorType, String teamId) {
        String minor = minorType != null ? minorType : type.name();
        String major = type == AnalyticsAction.ActionType.EVENT ? AnalyticsAction.MAJOR_TYPE_EVENT : type.name();
        return create(major, minor, majorResource, minorResource, teamId);
    }

    /** An event named type about the given identifiers, with extra detail. */
    public AnalyticsAction getEvent(String majorIdentifier, String minorIdentifier, String type, String extra) {
        return create(AnalyticsAction.MAJOR_TYPE_EVENT, type, majorIdentifier, minorIdentifier, extra);
    }
}
