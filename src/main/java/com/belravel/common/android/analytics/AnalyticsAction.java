/*
 * Holds one analytics record, built either from raw type and resource strings or from an
 * ActionType or event name, which the delegating constructors turn into major and minor type
 * strings before calling the main constructor. The record's identity (types, resources, team,
 * rank) is fixed at construction, while the sequence number, error type, load result and timings
 * are filled in later through setters. Construction stamps the request time, setLoaded the
 * response time and setInvisible the end time, so each time reflects when its call was made.
 */
package com.belravel.common.android.analytics;

import java.util.Calendar;

/**
 * One analytics record: its major and minor type (what happened), major and minor resource
 * (where), team, whether the user was in the venue, its order in the session, and the times it
 * was requested, answered and ended (became invisible).
 */
public class AnalyticsAction {

    /** The kinds of event; an event's minor type is its name. */
    public enum ActionType {
        /**
         * The ActionType constructor sends these constant names as the major and minor type
         * strings, so renaming a constant changes what is recorded.
         */
        AD_BAN_CLICK,
        AD_BAN_IMP,
        AD_FULL_PAGE_CLICK,
        AD_GAME_SPONSOR_IMP,
        AD_PARALLAX_CLICK,
        AD_PARALLAX_IMP,
        AD_PHOTO_GALLERY_CLICK,
        AD_PHOTO_GALLERY_IMP,
        AD_PHOTO_SLIDESHOW_CLICK,
        AD_PHOTO_SLIDESHOW_IMP,
        AD_PREROLL_100,
        AD_PREROLL_25,
        AD_PREROLL_50,
        AD_PREROLL_75,
        AD_PREROLL_ABORT,
        AD_PREROLL_IMP,
        AD_SPO_BAR_IMP,
        AD_SPO_MED_IMP,
        AD_WATERMARK_IMP,
        BARCODE,
        BEACON,
        BEACON_CLICKTHROUGH,
        BEACON_COMMUNICATE,
        BEACON_ENTER,
        BEACON_EXIT,
        BEACON_OPT_IN,
        BEACON_OPT_OUT,
        BEACON_PLACE_ENTER,
        BEACON_PLACE_EXIT,
        BOTTOM_NAV_ITEM_CLICK,
        CARD_BUTTON_CLICK,
        CARD_CLICK,
        CARD_ICON_CLICK,
        CARD_ICON_IMP,
        CARD_IMP,
        CARD_VIEW_CLICK,
        CARD_VIEW_IMP,
        DFP_INLINE_IMP,
        ENROLL_BONUS,
        EVENT,
        GEOFENCE_ENTER,
        GEOFENCE_EXIT,
        GEOFENCE_NOTIFICATION_CLICK,
        GEOFENCE_NOTIFICATION_OPENED_APP,
        GEOFENCE_NOTIFICATION_VIEW,
        GIMBAL,
        INLINE_CLICK,
        INLINE_IMP,
        INSTALL_ID,
        LINK_ACCOUNT,
        LISTEN_POD,
        LISTEN_RADIO,
        LIVE_ANGLE,
        LIVE_MEDIA,
        LOCATION,
        LOC_CHECKIN,
        MEDIA_CLICK,
        MEDIA_IMP,
        MEMBERSHIP_EVENT_INTEREST_ADD,
        MEMBERSHIP_EVENT_INTEREST_REMOVE,
        MEMBERSHIP_EVENT_RSVP_ADD,
        MEMBERSHIP_EVENT_RSVP_REMOVE,
        MESSAGE_CENTER,
        ONBOARDING_OPTIN,
        ONBOARDING_SKIP,
        ONBOARDING_VIEW,
        OPEN_APP,
        PAGE_VIEW,
        PARTNER_OFFERS,
        PLAYER_FAV,
        PLAYER_UNFAV,
        PLAY_VIDEO,
        POINT_BONUS,
        PRIVACY_CATEGORY_ALLOWED,
        PRIVACY_CATEGORY_DENIED,
        PRIVACY_CATEGORY_NOT_COLLECTED,
        PRIVACY_FEATURE_ALLOWED,
        PRIVACY_FEATURE_DENIED,
        PRIVACY_FEATURE_NOT_COLLECTED,
        PUSH_CLICK,
        PUSH_OPENED_APP,
        PUSH_OPT_IN,
        PUSH_OPT_OUT,
        PUSH_RECEIVE,
        PUSH_VIEW,
        SHARE_CONTENT,
        SIDE_NAV_ITEM_CLICK,
        TEAM_FAV,
        TEAM_UNFAV,
        TM_PRESENCE_ADD_PAYMENT_INFO_SCREEN_SHOWED,
        TM_PRESENCE_ADD_TO_WALLET_INITIATE,
        TM_PRESENCE_MANAGE_TICKET_SCREEN_SHOWED,
        TM_PRESENCE_MODULE_BUTTON_CLICK,
        TM_PRESENCE_MYTICKET_BARCODE_SCREEN_SHOWED,
        TM_PRESENCE_MYTICKET_SCREEN_SHOWED,
        TM_PRESENCE_RESALE_CANCELLED,
        TM_PRESENCE_RESALE_EDITED,
        TM_PRESENCE_RESALE_INITIATED,
        TM_PRESENCE_TICKET_DETAILS_SCREEN_SHOWED,
        TM_PRESENCE_TRANSFER_ACCEPTED,
        TM_PRESENCE_TRANSFER_CANCELLED,
        TM_PRESENCE_TRANSFER_INITIATED,
        TM_PURCHASE_CKOUT_COMPLETE,
        TM_PURCHASE_CKOUT_DISMISS,
        TM_PURCHASE_CKOUT_START,
        TM_PURCHASE_TKTSEL_DISMISS,
        TM_PURCHASE_TKTSEL_START,
        TOP_CATEGORY,
        TWEET,
        VIEW_ARTICLE,
        VIEW_BOX_SCORE,
        VIEW_GALLERY,
        VOD_100,
        VOD_25,
        VOD_50,
        VOD_75,
        VOD_BEGIN,
        WALLET_CARD,
        WALLET_PAY,
        WATCH_REPLAY,
        YCURL_LAUNCH
    }

    /**
     * Major types for records not named by an ActionType; "EVENT" is also what the EVENT constant
     * maps to in the ActionType constructor.
     */
    public static final String MAJOR_TYPE_PAGE_VIEW = "PAGE_VIEW";
    public static final String MAJOR_TYPE_PAGE_LOAD = "PAGE_LOAD";
    public static final String MAJOR_TYPE_EVENT = "EVENT";
    public static final String MAJOR_TYPE_REQUEST = "REQUEST";
    public static final String MAJOR_TYPE_TAB_VIEW = "TAB_VIEW";

    private final String majorType;
    private final String minorType;
    private final String majorResource;
    private final String minorResource;
    private final String teamId;
    private final int rank;
    /**
     * sequenceNum stays 0 until setSequenceNum is called, unlike rank, which is fixed at
     * construction.
     */
    private int sequenceNum;
    private String errorType;
    private boolean loaded;
    public boolean inVenue;
    /**
     * timeRequest is set once in the constructor; timeResponse and timeInvisible stay null until
     * setLoaded and setInvisible are called.
     */
    private final Calendar timeRequest;
    private Calendar timeResponse;
    private Calendar timeInvisible;

    public AnalyticsAction(String majorType, String minorType, String majorResource, String minorResource, String teamId, int rank) {
        this.majorType = majorType;
        this.minorType = minorType;
        this.majorResource = majorResource;
        this.minorResource = minorResource;
        this.teamId = teamId;
        this.rank = rank;
        // Calendar.getInstance gives the current time in the default time zone, so the request
        // time is the moment of construction.
        this.timeRequest = Calendar.getInstance();
    }

    /** A record of type, numbered rank; minorType details it (else it is the type's name). */
    public AnalyticsAction(ActionType type, int rank, String majorResource, String minorResource, String teamId, String minorType) {
        // type must not be null, as its name is read. For example, PUSH_CLICK with a null
        // minorType gives major and minor "PUSH_CLICK", while EVENT with minorType "goal" gives
        // major "EVENT" and minor "goal".
        this(type == ActionType.EVENT ? MAJOR_TYPE_EVENT : type.name(), minorType == null || minorType.isEmpty() ? type.name() : minorType,
                majorResource, minorResource, teamId, rank);
    }

    /** An event named eventName, numbered rank; minorType details it (else it is the event's name). */
    public AnalyticsAction(String eventName, int rank, String majorResource, String minorResource, String teamId, String minorType) {
        // The major type is always "EVENT"; for example, eventName "share" with an empty minorType
        // gives minor "share", and with minorType "tweet" gives minor "tweet".
        this(MAJOR_TYPE_EVENT, minorType == null || minorType.isEmpty() ? eventName : minorType, majorResource, minorResource, teamId, rank);
    }

    public String getMajorType() {
        // The four type and resource getters return "" in place of null, so callers can send them
        // without null checks; getTeamId does not, and may return null.
        return majorType == null ? "" : majorType;
    }

    public String getMinorType() {
        return minorType == null ? "" : minorType;
    }

    public String getMajorResource() {
        return majorResource == null ? "" : majorResource;
    }

    public String getMinorResource() {
        return minorResource == null ? "" : minorResource;
    }

    public String getTeamId() {
        return teamId;
    }

    public int getRank() {
        return rank;
    }

    public int getSequenceNum() {
        return sequenceNum;
    }

    public void setSequenceNum(int sequenceNum) {
        this.sequenceNum = sequenceNum;
    }

    public String getErrorType() {
        return errorType;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Marks the load answered: loaded or not, at this moment. */
    public void setLoaded(boolean loaded) {
        // Each call restamps timeResponse, so a second call moves the response time to that later
        // moment.
        this.loaded = loaded;
        this.timeResponse = Calendar.getInstance();
    }

    /** Marks the record ended now. */
    public void setInvisible() {
        // Calling this again overwrites the earlier end time.
        this.timeInvisible = Calendar.getInstance();
    }

    /**
     * The getters return the stored Calendar objects themselves, so changing a returned Calendar
     * changes this record's time.
     */
    public Calendar getTimeRequest() {
        return timeRequest;
    }

    public Calendar getTimeResponse() {
        return timeResponse;
    }

    public Calendar getTimeInvisible() {
        return timeInvisible;
    }
}
