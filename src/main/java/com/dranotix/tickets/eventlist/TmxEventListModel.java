/*
 * Holds the event list shown to the user and keeps it in step with a serialized local cache of raw
 * events. A load starts with startLoadingList, which records the current member id and asks the
 * repo for the list; the JSON reply then goes to handleResponse, which may reorder the events,
 * tags each one with a member filter, merges them with the cached copy, stores the result and
 * rebuilds mEventInfoList through filterEvents. Count changes flow the other way: updateEvent
 * replaces entries in mEventInfoList and then writes their counts back into the cached events. The
 * refresh counter and the banner and retry flags are plain state kept between loads for callers.
 * EventInfo is the parcelable per-event view built from each raw event.
 */
package com.dranotix.tickets.eventlist;

import static com.dranotix.tickets.TmxConstants.Events.EVENTLIST_SER_FILENAME;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dranotix.tickets.common.TmxAlertMessageResponseObject;
import com.dranotix.tickets.datastore.TmxListDataStorage;
import com.dranotix.tickets.datastore.TmxObjectDataStorage;
import com.dranotix.tickets.eventlist.TmxEventListResponseBody.EventDate;
import com.dranotix.tickets.eventlist.TmxEventListResponseBody.HealthCheck;
import com.dranotix.tickets.eventlist.TmxEventListResponseBody.HostOrder;
import com.dranotix.tickets.eventlist.TmxEventListResponseBody.PromoterBranding;
import com.dranotix.tickets.eventlist.TmxEventListResponseBody.TicketManagement;
import com.dranotix.tickets.login.ConfigManager;
import com.dranotix.tickets.login.UserInfoManager;
import com.dranotix.tickets.network.TmxNetworkRequestListener;
import com.dranotix.tickets.util.CommonUtils;
import com.dranotix.tickets.util.DateUtil;
import com.dranotix.tickets.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TmxEventListModel {

    private static final String TAG = TmxEventListModel.class.getSimpleName();

    /**
     * Used for the UserInfoManager and ConfigManager singletons, the storage classes, alert
     * processing and the prefetcher.
     */
    private Context mContext;
    /**
     * The filtered list the model exposes; it starts empty, is cleared by handleResponse, replaced
     * by populateEventInfoList and edited in place by updateEvent.
     */
    private List<EventInfo> mEventInfoList = new ArrayList<>();
    /**
     * Read once in the constructor; filterEvents keeps ARCHTICS and SPORTXR events only when this
     * is null or equals the event's memberIdFilter.
     */
    private String mSelectedMemberId;
    private TmxEventListRepo mTmxEventListRepo;
    private int mRefreshCount;
    private boolean mRefreshQuotaErrorBannerShown;
    /**
     * Also read once at construction; it decides whether filterEvents keeps HOST events.
     */
    private boolean mIsDefaultAccount;
    private boolean mAlreadyRetried;
    /**
     * Member id current when the last request was started; handleResponse stamps it on ARCHTICS
     * and SPORTXR events so cached entries stay tied to the account they were fetched for.
     */
    private String mRequestedMemberId;
    /**
     * When false, handleResponse stops after rebuilding the list and skips both the host file
     * deletion and the ticket prefetch.
     */
    private boolean mPrefetchEnabled;
    /**
     * Holds the raw event list under EVENTLIST_SER_FILENAME; loadDataFromCache, updateEventsCache
     * and updateTicketCountInEventListCache all read it.
     */
    private TmxListDataStorage<TmxEventListResponseBody.TmEvent> mDataStore;

    /**
     * The selected member id and default-account flag are captured here only, so filterEvents
     * keeps using these values even if the account changes later.
     */
    TmxEventListModel(Context context,
                      TmxEventListRepo tmxEventListRepo,
                      boolean prefetchEnabled,
                      TmxListDataStorage<TmxEventListResponseBody.TmEvent> dataStore) {
        mContext = context;
        mSelectedMemberId = UserInfoManager.getInstance(context).getMemberId();
        mIsDefaultAccount = UserInfoManager.getInstance(context).isDefaultAccount();
        mTmxEventListRepo = tmxEventListRepo;
        mPrefetchEnabled = prefetchEnabled;
        mDataStore = dataStore;
    }

     void incrementRefreshCount() {
        mRefreshCount++;
    }

    int getRefreshCount() {
        return mRefreshCount;
    }

    void resetRefreshCount() {
        mRefreshCount = 0;
    }

    boolean isErrorBannerShown() {
        return mRefreshQuotaErrorBannerShown;
    }

    void setErrorBannerShown(boolean refreshQuotaErrorBannerShown) {
        mRefreshQuotaErrorBannerShown = refreshQuotaErrorBannerShown;
    }

    void setAlreadyRetried(boolean alreadyRetried) {
        mAlreadyRetried = alreadyRetried;
    }

    boolean getAlreadyRetried() {
        return mAlreadyRetried;
    }

    void startLoadingList(TmxNetworkRequestListener networkRequestListener) {
        // Recorded before the request goes out so that handleResponse tags events with the id the
        // request was made for; without a prior call, ARCHTICS and SPORTXR events get a null
        // filter.
        mRequestedMemberId = UserInfoManager.getInstance(mContext).getMemberId();
        mTmxEventListRepo.getEventList(networkRequestListener);
    }

    List<EventInfo> loadDataFromCache() {
        // A missing cache still yields an empty list, because filterEvents returns an empty list
        // for null input. mEventInfoList is not touched here.
        List<TmxEventListResponseBody.TmEvent> eventList = mDataStore.getLatestKnownDataFromLocalFile(EVENTLIST_SER_FILENAME);
        return filterEvents(eventList);
    }

    void populateEventInfoList(List<TmxEventListResponseBody.TmEvent> events) {
        Log.d(TAG, "populateEventInfoList() called with: events = [" + events + "]");
        // Assigns a new list rather than filling the old one, so a list reference taken earlier
        // from getEventInfoList no longer reflects the model.
        mEventInfoList = filterEvents(events);
        checkIfGameDayOnList(mEventInfoList);
    }

    /**
     * Builds a new EventInfo list by source. Null-source and MICROFLEX events are kept, HOST
     * events only for the default account, and ARCHTICS or SPORTXR events only when no member is
     * selected or their tag matches it. Example: with the selected id "123", an event tagged "456"
     * is dropped and one tagged "123" is kept. A source value the switch does not handle adds
     * nothing.
     */
    List<EventInfo> filterEvents(List<TmxEventListResponseBody.TmEvent> events) {
        Log.d(TAG, "filterEvents() called with: events = [" + events + "]");
        List<EventInfo> eventInfoList = new ArrayList<>();
        if (events == null) {
            return eventInfoList;
        }
        for (TmxEventListResponseBody.TmEvent tmEv : events) {
            if (tmEv.getSource() == null) {
                eventInfoList.add(new EventInfo(tmEv));
            } else {
                switch (tmEv.getSource()) {
                    case HOST: {
                        if (mIsDefaultAccount) {
                            eventInfoList.add(new EventInfo(tmEv));
                        }
                        break;
                    }
                    case MICROFLEX:
                        eventInfoList.add(new EventInfo(tmEv));
                        break;
                    case ARCHTICS:
                    case SPORTXR: {
                        //Only show archtics tickets that belong to the selected member id, if one is set.
                        if (null == mSelectedMemberId || mSelectedMemberId.equals(tmEv.memberIdFilter)) {
                            eventInfoList.add(new EventInfo(tmEv));
                        }
                        break;
                    }
                }
            }
        }
        return eventInfoList;
    }

    private void checkIfGameDayOnList(List<EventInfo> eventInfoList) {
        final String debugTag = "checkIfGameDayOnList() called with: events = [" + eventInfoList + "]";
        Log.d(TAG, debugTag);
        for (EventInfo eventInfo : eventInfoList) {
            if (eventInfo.mSource == EventSource.ARCHTICS && DateUtil.isGameDay(eventInfo.mEventDate, false)) {
                break;
            }
        }
    }

    void handleResponse(final String response) {
        final TmxEventListResponseBody body = TmxEventListResponseBody.fromJson((response));
        if (body == null) {
            return;
        }
        //Clear list, so we will not have duplicates from cache and fresh ones.
        mEventInfoList.clear();
        List<TmxEventListResponseBody.TmEvent> events = body.getEvents();
        // If the location is set to UK and there are events inside of the events list, reorder the list
        if (ConfigManager.getInstance(mContext).isUK() && !events.isEmpty()) {
            // By the comparisons below, non-POSTPONED events sort before POSTPONED ones. Example:
            // [A POSTPONED, B ONSALE] gives compare(A, B) = 1, so the result is [B, A]. Two
            // POSTPONED statuses compare case-sensitively, for example "POSTPONED" before
            // "Postponed". Collections.sort is stable, so pairs that return 0 keep their reply
            // order.
            Collections.sort(events, (tmEvent1, tmEvent2) -> {
                final String secondEventStatus = tmEvent2.getEventStatus();
                final String firstEventStatus = tmEvent1.getEventStatus();
                if (firstEventStatus != null && secondEventStatus != null) {
                    // Postponed events go first; if both are postponed, compare their statuses
                    if (secondEventStatus.equalsIgnoreCase("POSTPONED") && firstEventStatus.equalsIgnoreCase("POSTPONED")) {
                        return firstEventStatus.compareTo(secondEventStatus);
                    } else if (secondEventStatus.equalsIgnoreCase("POSTPONED") && !firstEventStatus.equalsIgnoreCase("POSTPONED")) {
                        return -1;
                    } else if (!secondEventStatus.equalsIgnoreCase("POSTPONED") && firstEventStatus.equalsIgnoreCase("POSTPONED")){
                        return 1;
                    } else {
                        return 0;
                    }
                } else {
                    return 0;
                }
            });
        }
        // Tags each event for the later matching: "" for a null source, "*HOST*" and "*MICROFLEX*"
        // for those sources, and the requested member id for ARCHTICS and SPORTXR. Because of
        // this, the same archtics id fetched under two member ids stays as two separate cached
        // entries.
        for(TmxEventListResponseBody.TmEvent tmEvent : events){
            if(tmEvent.getSource() == null){
                tmEvent.memberIdFilter = "";
            } else {
                switch (tmEvent.getSource()){
                    case HOST:{
                        tmEvent.memberIdFilter = "*HOST*";
                        break;
                    }
                    case MICROFLEX:{
                        tmEvent.memberIdFilter = "*MICROFLEX*";
                        break;
                    }
                    case SPORTXR:
                    case ARCHTICS:{
                        tmEvent.memberIdFilter = mRequestedMemberId;
                        break;
                    }
                }
            }

        }
        // Must run after tagging, because the cache merge matches on memberIdFilter. It also
        // appends cached events that are missing from the reply onto this same list.
        updateEventsCache(events);
        List<TmxAlertMessageResponseObject> alertMessageResponses = body.getAlertMessages();
        // The alerts belong to the whole list, so no single event id is passed.
        String eventId = "";
        CommonUtils.processTmxAlertMessages(mContext, alertMessageResponses, eventId);

        // The events now include counts carried over from the cache and any cache-only entries
        // appended by mergeEvents, so these also appear in the rebuilt list.
        populateEventInfoList(events);

        if(!mPrefetchEnabled){
            return;
        }

        // For each HOST event, deletes its transfer-details file. For example, host id "H1" gives
        // "H1_host_transferdetails.ser".
        for (TmxEventListResponseBody.TmEvent tmxEvent : events) {
            TmxObjectDataStorage tmxObjectDataStorage = new TmxObjectDataStorage<>(mContext);
            if (tmxEvent.getSource() == EventSource.HOST) {
                String ticketTransferDetailsFilename = String.format("%s_%s%s", tmxEvent.mHostEventId, "host_transferdetails", ".ser");
                if (mContext != null) {
                    tmxObjectDataStorage.deleteFile(ticketTransferDetailsFilename);
                }
            }
        }
        // Prefetch runs only for a non-empty list when the config reports none of UK environment,
        // Mx, Australia or New Zealand. Note that the sort above checks isUK, while this line
        // checks isUKEnvironment.
        if (!events.isEmpty() && mContext != null && !ConfigManager.getInstance(mContext).isUKEnvironment() && !ConfigManager.getInstance(mContext).isMx() && !(ConfigManager.getInstance(mContext).isAustralia()) && !(ConfigManager.getInstance(mContext).isNewZealand())) {
            TmxTicketsPrefetcher.getInstance(mContext).prefetchTickets(events);
        }
    }

    /**
     * Before storing, copies state from matching cached events, where a match needs a non-null
     * equal archtics id and an equal memberIdFilter. A count is copied only when the cached value
     * is nonzero, so a cached value of 4 wins over a fresh 2, while a cached 0 leaves a fresh 2
     * alone. With no cache, the new list is stored as it came.
     */
    private void updateEventsCache(List<TmxEventListResponseBody.TmEvent> newOnes) {
        List<TmxEventListResponseBody.TmEvent> existingTmEvents = mDataStore.getLatestKnownDataFromLocalFile(EVENTLIST_SER_FILENAME);
        if (existingTmEvents != null) {

            // Carry over the ticket counts and banner state of previously cached events
            for (TmxEventListResponseBody.TmEvent existingTmEvent : existingTmEvents) {
                for (TmxEventListResponseBody.TmEvent newTmEvent : newOnes) {
                    if(existingTmEvent.getArchticsEventId() != null &&
                            existingTmEvent.getArchticsEventId().equals(newTmEvent.getArchticsEventId()) &&
                            (newTmEvent.memberIdFilter != null && newTmEvent.memberIdFilter.equals(existingTmEvent.memberIdFilter))) {
                        if (existingTmEvent.mTicketCount != 0) {
                            newTmEvent.mTicketCount = existingTmEvent.mTicketCount;
                        }
                        if (existingTmEvent.mTransferCount != 0) {
                            newTmEvent.mTransferCount = existingTmEvent.mTransferCount;
                        }
                        if (existingTmEvent.mResaleSoldCount != 0) {
                            newTmEvent.mResaleSoldCount = existingTmEvent.mResaleSoldCount;
                        }
                        if (existingTmEvent.mTransferCompleteCount != 0) {
                            newTmEvent.mTransferCompleteCount = existingTmEvent.mTransferCompleteCount;
                        }
                        if (existingTmEvent.mTransferSentCount != 0) {
                            newTmEvent.mTransferSentCount = existingTmEvent.mTransferSentCount;
                        }
                        if (existingTmEvent.mResaleCount != 0){
                            newTmEvent.mResaleCount = existingTmEvent.mResaleCount;
                        }
                        // Unlike the counts, the banner flag is copied even when it is false.
                        newTmEvent.hasAddToPhoneBannerShown = existingTmEvent.hasAddToPhoneBannerShown;
                    }
                }
            }
            mergeEvents(newOnes, existingTmEvents);
        }
        // A failed write is only logged; the in-memory list is still rebuilt by the caller.
        if (!mDataStore.storeLatestDataToLocalFile(newOnes, EVENTLIST_SER_FILENAME)) {
            Log.e(TAG, "Failed to persist the latest event list to a local file.");
        }
    }

    /**
     * Appends each cached event that has no match in newOnes, so events no longer returned by the
     * server stay in the list and the cache. A cached event whose archtics id or filter is null
     * matches nothing and is therefore appended.
     */
    private void mergeEvents(List<TmxEventListResponseBody.TmEvent> newOnes, List<TmxEventListResponseBody.TmEvent> existing) {
        Log.d(TAG, "mergeEvents() called with: events = [" + newOnes + "], storedEvents = [" + existing + "]");
        for (TmxEventListResponseBody.TmEvent existingTmEvent : existing) {
            boolean isExistingEventOnTheList = false;
            for (TmxEventListResponseBody.TmEvent newTmEvent : newOnes) {
                if (existingTmEvent.getArchticsEventId() != null &&
                        existingTmEvent.getArchticsEventId().equals(newTmEvent.getArchticsEventId()) &&
                        existingTmEvent.memberIdFilter != null &&
                        existingTmEvent.memberIdFilter.equals(newTmEvent.memberIdFilter)) {
                    newTmEvent.hasAddToPhoneBannerShown = existingTmEvent.hasAddToPhoneBannerShown;
                    isExistingEventOnTheList = true;
                }
            }
            // Adding after the inner loop ends keeps the for-each from modifying newOnes while
            // iterating it. Since appended entries join newOnes, a later cached duplicate matches
            // the earlier appended one and is not added twice.
            if (!isExistingEventOnTheList) {
                newOnes.add(existingTmEvent);
            }
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    List<EventInfo> getEventInfoList() {
        return mEventInfoList;
    }

    /**
     * Writes the counts held in mEventInfoList back into the cached raw events and then stores the
     * whole list. A cached event is matched by a source-specific id (host id for HOST, tapEventId
     * for MICROFLEX, archtics id for ARCHTICS and SPORTXR) that must equal the EventInfo's
     * mEventId, plus an equal memberIdFilter.
     */
    private void updateTicketCountInEventListCache() {
        Log.d(TAG, "updateTicketCountInEventListCache() called");
        if(mEventInfoList == null) {
            return;
        }
        List<TmxEventListResponseBody.TmEvent> tmEvents = mDataStore.getLatestKnownDataFromLocalFile(EVENTLIST_SER_FILENAME);
        if(tmEvents == null) {
            return;
        }
        for (EventInfo eventInfo : mEventInfoList) {
            for (TmxEventListResponseBody.TmEvent tmEvent : tmEvents) {

                String eventId = eventInfo.mEventId;
                String shortEventId = null;
                if(tmEvent.getSource() != null){
                    switch (tmEvent.getSource()){
                        case HOST: {
                            shortEventId = tmEvent.mHostEventId;
                            break;
                        }
                        case MICROFLEX: {
                            shortEventId = tmEvent.tapEventId;
                            break;
                        }
                        case SPORTXR:
                        case ARCHTICS: {
                            shortEventId = tmEvent.getArchticsEventId();
                            break;
                        }
                    }
                }
                // Null-source events have no short id and are skipped, as are entries with an
                // empty id.
                if (TextUtils.isEmpty(eventId) || TextUtils.isEmpty(shortEventId)) {
                    continue;
                }
                // Both comparisons are case-sensitive, unlike the matching in updateEvent, which
                // ignores case.
                if (!eventId.equals(shortEventId) || (tmEvent.memberIdFilter == null || !tmEvent.memberIdFilter.equals(eventInfo.memberIdFilter))) {
                    continue;
                }
                // All six counts are overwritten, zeros included, unlike the nonzero-only
                // carry-over in updateEventsCache.
                tmEvent.setTicketCount(eventInfo.mTicketCount);
                tmEvent.setResaleCount(eventInfo.mResaleCount);
                tmEvent.setResaleSoldCount(eventInfo.mResaleSoldCount);
                tmEvent.setTransferCompleteCount(eventInfo.mTransferCompleteCount);
                tmEvent.setTransferSentCount(eventInfo.mTransferSentCount);
                tmEvent.setTransferCount(eventInfo.mTransferCount);
            }
        }
        if (!mDataStore.storeLatestDataToLocalFile(tmEvents, EVENTLIST_SER_FILENAME)) {
            Log.e(TAG, "Failed to update ticket count in a local file.");
        }
    }

    /**
     * Replaces every entry whose id equals the payload's, ignoring case, and whose filter also
     * matches. Filters match when both are empty, or when the entry's filter is non-empty and
     * equals the payload's ignoring case. Example: entry "" with payload "" is replaced, entry
     * "123" with payload "123" is replaced, and entry "" with payload "123" or entry "123" with
     * payload "" is skipped. The cache is updated afterwards.
     */
    void updateEvent(EventInfo payload) {
        for (int i = 0; i < mEventInfoList.size(); i++) {
            EventInfo eventInfo = mEventInfoList.get(i);
            if (TextUtils.isEmpty(eventInfo.mEventId)
                    || !eventInfo.mEventId.equalsIgnoreCase(payload.mEventId)) {
                continue;
            }
            if(!(TextUtils.isEmpty(eventInfo.memberIdFilter) && TextUtils.isEmpty(payload.memberIdFilter))
                    && (TextUtils.isEmpty(eventInfo.memberIdFilter) || !eventInfo.memberIdFilter.equalsIgnoreCase(payload.memberIdFilter))){
                continue;
            }
            // set keeps the size unchanged, so the index loop stays valid; several matches end up
            // sharing this one payload instance.
            mEventInfoList.set(i, payload);
        }
        updateTicketCountInEventListCache();
    }

    /**
     * Each entry is set back to itself, so the list is unchanged; the stored data changes only
     * through the cache write that follows.
     */
    void updateAllEvents() {
        for (int i = 0; i < mEventInfoList.size(); i++) {
            EventInfo eventInfo = mEventInfoList.get(i);
            if (TextUtils.isEmpty(eventInfo.mEventId)){
                continue;
            }
            mEventInfoList.set(i, eventInfo);
        }
        updateTicketCountInEventListCache();
    }

    /**
     * Reads the cached events through a fresh storage instance and overlays fields from
     * mEventInfoList wherever mEventId equals the raw eventId. The changed list is returned
     * without being stored, and the result is null when nothing is cached.
     */
    List<TmxEventListResponseBody.TmEvent> getTmEvents() {
        List<TmxEventListResponseBody.TmEvent> eligibleTickets = new TmxListDataStorage<>(mContext, TmxEventListResponseBody.TmEvent.class).getLatestKnownDataFromLocalFile(EVENTLIST_SER_FILENAME);

        for (EventInfo eventInfo : mEventInfoList) {
            if (eligibleTickets != null && eligibleTickets.size() > 0) {
                for (TmxEventListResponseBody.TmEvent tmEvent : eligibleTickets) {
                    if (eventInfo.mEventId.equals(tmEvent.eventId)) {
                        // The color is taken from the branding only when branding is present; the
                        // host order, count and id fields below are overwritten even when they are
                        // empty.
                        if(eventInfo.mPromoterBranding != null) {
                            tmEvent.mPromoterBranding = eventInfo.mPromoterBranding;
                            tmEvent.mColor = eventInfo.mPromoterBranding.color;
                        }
                        if (eventInfo.mHealthCheck != null) {
                            tmEvent.mHealthCheck = eventInfo.mHealthCheck;
                        }
                        if(eventInfo.ticketManagement != null){
                            tmEvent.ticketManagement = eventInfo.ticketManagement;
                        }
                        tmEvent.isSportXREvent = eventInfo.isSportXREvent;
                        tmEvent.mHostOrders = eventInfo.mHostOrders;
                        tmEvent.mHostOrderIds = eventInfo.mHostOrderIds;
                        tmEvent.mTicketCount = eventInfo.mTicketCount;
                        tmEvent.tapEventId = eventInfo.tapEventId;
                        tmEvent.eventId = eventInfo.mEventId;
                    }
                }
            }
        }
        return eligibleTickets;
    }

    /**
     * A flat, UI-facing copy of one raw event that can be written to a Parcel; the id and filter
     * fields are what updateEvent and the cache update match on.
     */
    public static class EventInfo implements Parcelable {
        public String mEventId;
        public List<String> mHostOrderIds;
        public String mEventName;
        public EventDate mEventDate;
        public String mEventVenue;
        public String mEventVenueId;
        public String mEventVenueDetails;
        public String mEventImageLink;
        public int mTicketCount;
        public int mTransferCount;
        public int mTransferSentCount;
        public int mResaleSoldCount;
        public int mTransferCompleteCount;
        public int mResaleCount;
        /**
         * Package-private, unlike most fields, but still written to and read from the parcel.
         */
        String mEventCode;
        public String mHostEventId;
        public String mEventTimeZone;
        public boolean mIsPastEvent;
        public String mArtistId;
        public String mArtistName;
        public List<HostOrder> mHostOrders;
        public String eventStatus;
        public boolean mThirdPartyResale;
        /**
         * The TmEvent constructor does not set this, so it stays 0 unless a caller assigns it; it
         * does round-trip through the parcel.
         */
        public long lastUpdate = 0;
        public String deviceBindingId;
        public String tapEventId;
        private boolean seriesChild;
        public String memberIdFilter;
        public boolean hasAddToPhoneBannerShown;
        public boolean canBeTransfered;
        public boolean canBeSold;
        public boolean mF2FExchangeEnabled;
        public boolean mStreamingEvent;
        /**
         * Stays "" when the event date or its display string is null.
         */
        public String mDisplayDateTime = "";
        public String mCountry;
        public PromoterBranding mPromoterBranding;
        public HealthCheck mHealthCheck;
        public TicketManagement ticketManagement;
        public boolean isSportXREvent;
        public boolean mUseTmtt;
        public boolean disableAddOns;
        public float latitude;
        public float longitude;
        /**
         * Decides which id the constructor copies into mEventId and which branch of filterEvents
         * applies.
         */
        public EventSource mSource;

        /**
         * HOST events take the host id as mEventId, all others including null-source events take
         * the archtics id. A missing venue leaves the venue name and time zone as "" and the venue
         * id, details and country null; a missing image gives "", and a missing geolocation leaves
         * latitude and longitude at 0.
         */
        public EventInfo(final TmxEventListResponseBody.TmEvent payload) {
            if (payload.getSource() == null) {
                this.mEventId = payload.mArchticsEventId;
            } else {
                switch (payload.getSource()) {
                    case HOST: {
                        this.mEventId = payload.mHostEventId;
                        break;
                    }
                    case SPORTXR:
                    case ARCHTICS:
                    case MICROFLEX: {
                        this.mEventId = payload.mArchticsEventId;
                        break;
                    }
                }
            }
            this.mHostOrderIds = payload.mHostOrderIds;
            this.mEventName = payload.getEventName();
            this.mEventDate = payload.mEventDate;
            this.memberIdFilter = payload.memberIdFilter;
            this.hasAddToPhoneBannerShown = payload.hasAddToPhoneBannerShown;

            if (payload.getVenue() != null) {
                this.mEventVenue = payload.getVenue().getVenueName();
                this.mEventVenueId = payload.getVenue().getVenueId();
                this.mEventVenueDetails = payload.getVenue().getVenueAddress();
                TmxEventListResponseBody.Venue.Address address = payload.getVenue().getAddress();
                if (address != null) {
                    this.mCountry = address.getCountry();
                }
            } else {
                this.mEventVenue = "";
            }
            if (payload.getEventImage() != null) {
                this.mEventImageLink = payload.getEventImage().getEventImageUrl();
            } else {
                this.mEventImageLink = "";
            }
            this.mEventCode = payload.mEventCode;
            this.mHostEventId = payload.mHostEventId;
            this.mEventTimeZone = payload.getVenue() != null ? payload.getVenue().mTimeZone : "";
            this.mIsPastEvent = payload.isPastEvent();
            this.eventStatus = payload.mEventStatus;
            if (payload.mAttraction != null) {
                this.mArtistId = payload.mAttraction.mId;
                this.mArtistName = payload.mAttraction.mName;
            }
            this.mHostOrders = payload.getHostOrders();
            this.mThirdPartyResale = payload.mThirdPartyResale;
            this.mTicketCount = payload.getTicketCount();
            this.mTransferCompleteCount = payload.getTransferCompleteCount();
            this.mTransferSentCount = payload.getTransferSentCount();
            this.mTransferCount = payload.getTransferCount();
            this.mResaleSoldCount = payload.getResaleSoldCount();
            this.mResaleCount = payload.getResaleCount();
            this.deviceBindingId = payload.deviceBindingId;
            this.tapEventId = payload.getTapEventId();
            this.seriesChild = payload.isSeriesChild();
            this.canBeTransfered = payload.canBeTransfered();
            this.canBeSold = payload.canBeSold();
            this.mF2FExchangeEnabled = payload.isF2FExchangeEnabled();
            this.mStreamingEvent = payload.isStreamingEvent();
            if (payload.mEventDate != null && payload.mEventDate.mDisplayDateTime != null) {
                this.mDisplayDateTime = payload.mEventDate.mDisplayDateTime;
            }
            mPromoterBranding = payload.mPromoterBranding;
            mHealthCheck = payload.mHealthCheck;
            this.ticketManagement = payload.ticketManagement;
            isSportXREvent = payload.isSportXREvent;
            this.mUseTmtt = payload.useTmtt;

            if(payload.getVenue() != null && payload.getVenue().getGeoLocation() != null) {
                latitude = payload.getVenue().getGeoLocation().getLatitude();
                longitude = payload.getVenue().getGeoLocation().getLongitude();
            }
            this.mSource = payload.getSource();
            disableAddOns = payload.getDisableAddOn();
        }

        /**
         * Must read fields in exactly the order writeToParcel writes them; adding a field means
         * changing both methods together.
         */
        private EventInfo(Parcel in) {
            mEventId = in.readString();
            mHostOrderIds = new ArrayList<>();
            in.readStringList(mHostOrderIds);
            mEventName = in.readString();
            mEventDate = (EventDate) in.readSerializable();
            mEventVenue = in.readString();
            mEventVenueId = in.readString();
            mEventVenueDetails = in.readString();
            mEventImageLink = in.readString();
            mTicketCount = in.readInt();
            mTransferCount = in.readInt();
            mTransferSentCount = in.readInt();
            mResaleSoldCount = in.readInt();
            mTransferCompleteCount = in.readInt();
            mResaleCount = in.readInt();
            mEventCode = in.readString();
            mHostEventId = in.readString();
            mEventTimeZone = in.readString();
            // Booleans travel as bytes, where 1 is true and any nonzero byte reads back as true.
            mIsPastEvent = in.readByte() != 0;
            mArtistId = in.readString();
            mArtistName = in.readString();
            mHostOrders = new ArrayList<>();
            // Replaces the empty list created just above; it is null if null was written.
            mHostOrders = (List<HostOrder>) in.readSerializable();
            eventStatus = in.readString();
            mThirdPartyResale = in.readByte() != 0;
            lastUpdate = in.readLong();
            deviceBindingId = in.readString();
            tapEventId = in.readString();
            seriesChild = in.readByte() != 0;
            memberIdFilter = in.readString();
            hasAddToPhoneBannerShown = in.readByte() != 0;
            canBeTransfered = in.readByte() != 0;
            canBeSold = in.readByte() != 0;
            mF2FExchangeEnabled = in.readByte() != 0;
            mStreamingEvent = in.readByte() != 0;
            mDisplayDateTime = in.readString();
            mCountry = in.readString();
            mPromoterBranding = (PromoterBranding) in.readSerializable();
            mHealthCheck = (HealthCheck) in.readSerializable();
            ticketManagement = (TicketManagement) in.readSerializable();
            isSportXREvent = in.readByte() != 0;
            mUseTmtt = in.readByte() != 0;
            disableAddOns = in.readByte() != 0;
            latitude = in.readFloat();
            longitude = in.readFloat();
            // Enums are serialized by name, so the constant comes back as the same instance.
            mSource = (EventSource) in.readSerializable();
        }

        @Override
        public String toString() {
            // Null parts print as "null".
            return String.format("%s %s", mEventName, mEventVenue);
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // This write order is the contract the Parcel constructor reads back.
            parcel.writeString(mEventId);
            parcel.writeStringList(mHostOrderIds);
            parcel.writeString(mEventName);
            parcel.writeSerializable(mEventDate);
            parcel.writeString(mEventVenue);
            parcel.writeString(mEventVenueId);
            parcel.writeString(mEventVenueDetails);
            parcel.writeString(mEventImageLink);
            parcel.writeInt(mTicketCount);
            parcel.writeInt(mTransferCount);
            parcel.writeInt(mTransferSentCount);
            parcel.writeInt(mResaleSoldCount);
            parcel.writeInt(mTransferCompleteCount);
            parcel.writeInt(mResaleCount);
            parcel.writeString(mEventCode);
            parcel.writeString(mHostEventId);
            parcel.writeString(mEventTimeZone);
            parcel.writeByte((byte) (mIsPastEvent ? 1 : 0));
            parcel.writeString(mArtistId);
            parcel.writeString(mArtistName);
            // The cast needs the runtime list to be Serializable, as ArrayList is; any other list
            // type throws ClassCastException here.
            parcel.writeSerializable((Serializable) mHostOrders);
            parcel.writeString(eventStatus);
            parcel.writeByte((byte) (mThirdPartyResale ? 1 : 0));
            parcel.writeLong(lastUpdate);
            parcel.writeString(deviceBindingId);
            parcel.writeString(tapEventId);
            parcel.writeByte((byte) (seriesChild ? 1 : 0));
            parcel.writeString(memberIdFilter);
            parcel.writeByte((byte) (hasAddToPhoneBannerShown ? 1 : 0));
            parcel.writeByte((byte) (canBeTransfered ? 1 : 0));
            parcel.writeByte((byte) (canBeSold ? 1 : 0));
            parcel.writeByte((byte) (mF2FExchangeEnabled ? 1 : 0));
            parcel.writeByte((byte) (mStreamingEvent ? 1 : 0));
            parcel.writeString(mDisplayDateTime);
            parcel.writeString(mCountry);
            parcel.writeSerializable(mPromoterBranding);
            parcel.writeSerializable(mHealthCheck);
            parcel.writeSerializable(ticketManagement);
            parcel.writeByte((byte) (isSportXREvent ? 1 : 0));
            parcel.writeByte((byte) (mUseTmtt ? 1 : 0));
            parcel.writeByte((byte) (disableAddOns ? 1 : 0));
            parcel.writeFloat(latitude);
            parcel.writeFloat(longitude);
            parcel.writeSerializable(mSource);
        }

        /**
         * Parcelable needs this static CREATOR to rebuild instances from a Parcel.
         */
        public static final Creator<EventInfo> CREATOR = new Creator<EventInfo>() {
            @Override
            public EventInfo createFromParcel(Parcel in) {
                return new EventInfo(in);
            }

            @Override
            public EventInfo[] newArray(int size) {
                return new EventInfo[size];
            }
        };

        public boolean isSeriesChild() {
            return seriesChild;
        }
    }
}
