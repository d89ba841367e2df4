/*
 * Fetches every ticket for a list of events in one GET request and caches the result in memory and
 * in per-order and per-event files, then announces completion. prefetchTickets rebuilds the static
 * lookup maps from the events, builds the URL and queues the request. onResponse writes the raw
 * body to a file and enqueues TicketsCacheService. That service reads the file back on its worker
 * thread and hands it to processTicketsFromServer, which stores tickets, transfers and postings,
 * drops voided orders, and retries failed tickets a bounded number of times. Finally it sets the
 * status, writes the ticket list file and sends a local broadcast and analytics.
 */
package com.dranotix.tickets.eventlist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.dranotix.tickets.TmxConstants;
import com.dranotix.tickets.TmxGlobalConstants;
import com.dranotix.tickets.customui.ErrorBannerHelper;
import com.dranotix.tickets.datastore.TmxListDataStorage;
import com.dranotix.tickets.datastore.TmxObjectDataStorage;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody;
import com.dranotix.tickets.eventanalytic.AnalyticsConstants;
import com.dranotix.tickets.eventanalytic.TmxProxyAnalyticsApi;
import com.dranotix.tickets.login.ConfigManager;
import com.dranotix.tickets.login.TMLoginApi;
import com.dranotix.tickets.login.TokenManager;
import com.dranotix.tickets.login.UserInfoManager;
import com.dranotix.tickets.network.RequestTag;
import com.dranotix.tickets.network.TmxNetworkRequest;
import com.dranotix.tickets.network.TmxNetworkRequestListener;
import com.dranotix.tickets.network.TmxNetworkResponseErrorListener;
import com.dranotix.tickets.network.TmxNetworkResponseListener;
import com.dranotix.tickets.network.TmxNetworkUtil;
import com.dranotix.tickets.newarchitecture.util.text.NfcUtilsKt;
import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody;
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton;
import com.dranotix.tickets.transfer.TmxTransferDetailsResponseBody;
import com.dranotix.tickets.util.CommonUtils;
import com.dranotix.tickets.util.Log;
import com.dranotix.tickets.util.PresenceSdkFileUtils;
import com.dranotix.tickets.util.TMTicketsBrandingColor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide singleton whose request callbacks arrive through TmxNetworkResponseListener and
 * TmxNetworkResponseErrorListener. Nearly all of its state is static, so prefetchTickets must run
 * before the find methods, because it fills the maps and creates cachedTickets.
 */
public class TmxTicketsPrefetcher implements TmxNetworkRequestListener{
    public static final String TAG = "TmxTicketsPrefetcher";
    /**
     * Upper bound for retryCount. The retry test is retryCount <= 4, so up to five retry requests
     * follow the first request.
     */
    private static final int MAX_NUMBER_OF_RETRYS = 4;
    /**
     * Intent extra key for TicketsCacheService. Its value is the name of the file holding the
     * response, not the response body itself.
     */
    private static final String BODY_EXTRA = "body_extra";

    // Status for progress
    public static final int STATUS_NONE = 0;
    /**
     * The shown code only sets STATUS_PROGRESS, STATUS_PARTLY and STATUS_SUCCESS. The static
     * status field starts at STATUS_NONE.
     */
    public static final int STATUS_PROGRESS = 1;
    public static final int STATUS_PARTLY = 2;
    public static final int STATUS_FAILED = 3;
    public static final int STATUS_SUCCESS = 4;

    @SuppressLint("StaticFieldLeak")
    private static TmxTicketsPrefetcher prefetcher = null;
    /**
     * Holds only the application context, taken in the constructor, so no activity is kept alive
     * by this static field.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context mContext;

    private RequestQueue mRequestQueue;

    /**
     * Counts retry requests for the current prefetch. It is reset to 0 by prefetchTickets and
     * relaunchPrefetch, and incremented before each retry is queued.
     */
    private static int retryCount;
    /**
     * URL of the last full request, kept so relaunchPrefetch can repeat it without the event list.
     */
    private String requestUrl = null;
    private boolean retryRepeated = false;

    /**
     * Refreshed from TokenManager each time createAllTicketsRequest runs, and read by the
     * request's getHeaders when the request is sent. An empty string means that backend is
     * skipped.
     */
    private static String mArchticsAccessToken = "";
    private static String mHostAccessToken = "";
    private static String mMfxAccessToken = "";
    /**
     * Member id captured at prefetch time. It is used in the ticket file names and in the
     * Member-Id header.
     */
    private static String mStoredMemberId;

    /**
     * Lookup from order id to the event that owns it. It is filled only for HOST events and
     * rebuilt by makeOrdersHash. If two events list the same id, the later one wins.
     */
    private static HashMap<String, ShortEvent> eventForOrderId = new HashMap<>();
    private static HashMap<String, ShortEvent> eventForTapId = new HashMap<>();
    private static HashMap<String, ShortEvent> eventForEventId = new HashMap<>();

    /**
     * Two-way mapping between an order id and its legacy (tap) id, kept in step by makeOrdersHash.
     */
    private static HashMap<String, String> orderIdForTapOrderId = new HashMap<>();
    private static HashMap<String, String> tapOrderIdForOrderId = new HashMap<>();


    /**
     * Every event from the last prefetch, in input order. findEventsByOrder scans this list.
     */
    private static ArrayList<ShortEvent> allEvents = new ArrayList<>();

    // Cached list of tickets
    private static List<TmxEventTicketsResponseBody.EventTicket> cachedTickets;
    /**
     * Set by onResponse and cleared only in TicketsCacheService.onDestroy. While it is true,
     * onResponse ignores incoming responses.
     */
    private static boolean isServiceStarted = false;

    /**
     * Runs the heavy response parsing and file writes on the JobIntentService worker thread
     * instead of the network callback thread.
     */
    public static class TicketsCacheService extends JobIntentService {
        static final int JOB_ID = 428482;

        private static final String TAG = "TicketsCacheService";
        /**
         * Guards against a second onHandleWork running while one is still in progress. The check
         * and set happen under a lock on the service instance.
         */
        private boolean isServiceProcessing = false;

        /**
         * All work goes to the same job id, so the system queues these intents under one job.
         */
        static void enqueueWork(Context context, Intent work) {
            Log.d(TAG, "enqueueWork() called with: context = [" + context + "], work = [" + work + "]");
            enqueueWork(context, TicketsCacheService.class, JOB_ID, work);
        }

        /**
         * Returns "" when the file cannot be read. processTicketsFromServer treats an empty string
         * as nothing to do.
         */
        private String retrieveResponseDataWith(String filename) {
            Log.d(TAG, "retrieveResponseDataWith() called with: fileName = [" + filename + "]");
            TmxObjectDataStorage<String> storage = new TmxObjectDataStorage<>(mContext);

            String data = storage.getLatestKnownDataFromLocalFile(filename);
            if (data == null) {
                Log.e(TAG, "Failed to retreive prefetched cached data from file storage.");
                data = "";
            }

            return data;
        }

        @Override
        public void onStart(@Nullable Intent intent, int startId) {
            super.onStart(intent, startId);
            Log.d(TAG, "onStart() called with: intent = [" + intent + "], startId = [" + startId + "]");
        }

        @Override
        public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
            Log.d(TAG, "onStartCommand() called with: intent = [" + intent + "], flags = [" + flags + "], startId = [" + startId + "]");
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        protected void onHandleWork(@NonNull Intent work) {
            Log.d(TAG, "onHandleWork() called with: intent = [" + work + "]");

            synchronized (this) {
                // Work that has no file name extra, or that arrives while processing is still
                // running, is dropped without effect.
                if (work != null && work.hasExtra(BODY_EXTRA) && !isServiceProcessing) {
                    isServiceProcessing = true;
                } else {
                    return;
                }
            }

            // mContext is set only once the singleton exists. If the singleton was never created,
            // the work is skipped.
            if (mContext != null) {
                String response = retrieveResponseDataWith(work.getStringExtra(BODY_EXTRA));

                TmxTicketsPrefetcher.getInstance(mContext).processTicketsFromServer(response);
            }

            isServiceProcessing = false;
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            Log.d(TAG, "onDestroy() called");

            // Clearing this flag lets the next onResponse start the service again.
            isServiceStarted = false;
        }
    }

    /**
     * Looks up by exact order id in the map built by makeOrdersHash. Returns null for a null or
     * unknown id and logs the miss.
     */
    public static ShortEvent findEventByOrder(String orderId) {
        if (orderId == null) {
            return  null;
        }

        ShortEvent rEvent = eventForOrderId.get(orderId);
        if (rEvent == null) {
            Log.e(TAG, "findEventByOrder(" + orderId + ") - not found");
        }

        return rEvent;
    }

    /**
     * Unlike findEventByOrder, this scans allEvents and collects every event that has a host order
     * with this id. An event is added once per matching order, and the result is empty when
     * nothing matches.
     */
    public static List<ShortEvent> findEventsByOrder(String orderId) {
        if (orderId == null) {
            return  null;
        }

        List<ShortEvent> events = new ArrayList<>();
        for (ShortEvent s : allEvents) {
            if (s.getHostOrders() == null) continue;
            for (TmxEventListResponseBody.HostOrder h : s.getHostOrders()) {
                if (h.mOrderId.equals(orderId)) {
                    events.add(s);
                }
            }
        }

        return events;
    }

    /**
     * Maps a legacy (tap) order id to the order id. Returns "" rather than null when the input is
     * empty or the id is unknown.
     */
    public static String findOrderIdByOrderTapId(String orderTapID) {
        if (TextUtils.isEmpty(orderTapID)) {
            return "";
        }
        String rOrderId = orderIdForTapOrderId.get(orderTapID);
        if (rOrderId == null) {
            Log.e(TAG, "findOrderIdByOrderTapId(" + orderTapID + ") - not found");
            return "";
        }
        return rOrderId;

    }

    /**
     * Only non-HOST events are keyed here, by their mArchticsEventId, so a HOST event id always
     * misses.
     */
    public static ShortEvent findEventByEventId(String eventId) {
        if (eventId == null) {
            return  null;
        }

        ShortEvent rEvent = eventForEventId.get(eventId);
        if (rEvent == null) {
            Log.e(TAG, "findEventByEventId(" + eventId + ") - not found");
        }

        return rEvent;
    }

    /**
     * Reverse of findOrderIdByOrderTapId. Returns "" for an empty or unknown id.
     */
    public static String findTapOrderIdByOrderId(String orderAtticsId) {
        if (TextUtils.isEmpty(orderAtticsId)) {
            Log.e(TAG, "refNewId is null or empty.");
            return "";
        }

        String rOrderTapId = tapOrderIdForOrderId.get(orderAtticsId);

        if (rOrderTapId == null) {
            Log.e(TAG, "findTapOrderIdByOrderId(" + orderAtticsId + ") - not found");
            return "";
        }

        return rOrderTapId;

    }

    private TmxTicketsPrefetcher(final Context context){
        // The application context replaces whatever context was passed in, so an activity given
        // here is not retained.
        mContext = context.getApplicationContext();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance. Contexts passed on
     * later calls are ignored.
     */
    public static synchronized TmxTicketsPrefetcher getInstance(final Context context) {
        if (prefetcher == null) {
            prefetcher = new TmxTicketsPrefetcher(context);
        }
        return prefetcher;
    }

    /**
     * Prefetches the tickets of the given events.
     */
    void prefetchTickets(final List<TmxEventListResponseBody.TmEvent> tmEvents) {
        // The member id, a fresh ticket list and the lookup maps must all be ready before the
        // request goes out, because the response handling reads all three.
        mStoredMemberId = UserInfoManager.getInstance(mContext).getMemberId();
        // CopyOnWriteArrayList allows the list to be iterated in addTicketToCache while other code
        // adds to it or removes from it.
        cachedTickets = new CopyOnWriteArrayList<>();
        makeOrdersHash(tmEvents);

        // The URL encodes which tickets to fetch for all events at once, including whether barcode
        // v2 and NFC are enabled.
        requestUrl = GetTicketsUrlBuilder.buildGetAllTicketsUrl(tmEvents, ConfigManager.getInstance(mContext).mBarcodeV2Enabled, NfcUtilsKt.isNfcSupported(mContext));
        Log.d(TAG, "PrefetchTickets Request:" + requestUrl);

        retryCount = 0;
        status = STATUS_PROGRESS;

        TmxNetworkRequest request = createAllTicketsRequest(requestUrl);

        // A null request means the login API was unavailable. In that case status stays at
        // STATUS_PROGRESS.
        if (request == null) {
            return;
        }

        // The queue is created lazily and reused for the first request, for relaunches and for
        // retries.
        if (mRequestQueue == null) {
            mRequestQueue = TmxNetworkUtil.initializeRequestQueue(mContext);
        }

        mRequestQueue.add(request);
    }

    /**
     * Repeats the last full request. It does not rebuild the lookup maps or the member id, so
     * those still come from the last prefetchTickets call.
     */
    private void relaunchPrefetch() {
        if (requestUrl == null) {
            Log.e(TAG, "Relaunch Prefetch requested but no cached request");
            return;
        }

        cachedTickets = new CopyOnWriteArrayList<>();

        Log.d(TAG, "PrefetchTickets Relaunch Request:" + requestUrl);

        retryCount = 0;
        status = STATUS_PROGRESS;

        TmxNetworkRequest request = createAllTicketsRequest(requestUrl);

        if (request == null) {
            return;
        }

        if (mRequestQueue == null) {
            mRequestQueue = TmxNetworkUtil.initializeRequestQueue(mContext);
        }

        mRequestQueue.add(request);
    }

    private TmxNetworkRequest createAllTicketsRequest(final String fullUrl){
        Log.d(TAG, "createAllTicketsRequest() called with: fullUrl = [" + fullUrl + "]");
        TmxNetworkRequest requestLocal = null;
        // Tokens are read fresh here, so each retry or relaunch uses the current tokens rather
        // than those from the first request.
        TMLoginApi loginApi = TMLoginApi.getInstance(mContext);
        if (loginApi == null) {
            Log.e(TAG, "Failed to get oAuth tokens.");
            return null;
        }
        mHostAccessToken = TokenManager.getInstance(mContext).getAccessToken(TMLoginApi.BackendName.HOST);
        mArchticsAccessToken = TokenManager.getInstance(mContext).getAccessToken(TMLoginApi.BackendName.ARCHTICS);
        mMfxAccessToken = TokenManager.getInstance(mContext).getAccessToken(TMLoginApi.BackendName.MICROFLEX);

        requestLocal = new TmxNetworkRequest(mContext, Request.Method.GET, fullUrl, "",
                new TmxNetworkResponseListener(this),
                new TmxNetworkResponseErrorListener(this)) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Starts from the base request headers and adds backend tokens only for backends
                // whose token is non-empty.
                Map<String, String> headers = super.getHeaders();

                if (headers == null) {
                    headers = new HashMap<>();
                }

                // With no context, null is returned instead of a header map.
                if (mContext == null) {
                    Log.e(TAG, "context is null.");
                    return null;
                }

                // In any environment other than TEST, Authorization is set from the host token. If
                // an MFX token is also present, the later put replaces it, so with both tokens
                // Authorization ends up as "Bearer " followed by the MFX token.
                if (!TextUtils.isEmpty(mHostAccessToken)) {
                    if (!TmxGlobalConstants.getEnvironment().equals(TicketsSDKSingleton.SDKEnvironment.TEST)) {
                        headers.put("Authorization", String.format("Bearer %s", mHostAccessToken));
                    }
                    headers.put("Access-Token-Host", mHostAccessToken);
                }

                if (!TextUtils.isEmpty(mArchticsAccessToken)) {
                    headers.put("Access-Token-Archtics", mArchticsAccessToken);
                    // The branding colour header is sent only when an Archtics token is present.
                    headers.put("x-tmx-branding-color", TMTicketsBrandingColor.getHexBrandingColor(mContext));
                }

                if (!TextUtils.isEmpty(mMfxAccessToken)) {
                    if (!TmxGlobalConstants.getEnvironment().equals(TicketsSDKSingleton.SDKEnvironment.TEST)) {
                        headers.put("Authorization", String.format("Bearer %s", mMfxAccessToken));
                    }
                    headers.put("Access-Token-Mfx", mMfxAccessToken);
                }

                // Replaces any Member-Id that the base headers may already carry.
                if (mStoredMemberId != null) {
                    if (headers.containsKey("Member-Id")) {
                        headers.remove("Member-Id");
                    }
                    headers.put("Member-Id", mStoredMemberId);
                }

                String globalUserId = UserInfoManager.getInstance(mContext).getGlobalUserId();
                if (globalUserId != null) {
                    headers.put("X-Tmx-Global-User-Id", globalUserId);
                }

                return headers;
            }
        };

        // Tells the request which backends are in play, using the same non-empty test that decides
        // the token headers.
        requestLocal.enableHostRequest(!TextUtils.isEmpty(mHostAccessToken));
        requestLocal.enableArchticsRequest(!TextUtils.isEmpty(mArchticsAccessToken));
        requestLocal.enableMfxRequest(!TextUtils.isEmpty(mMfxAccessToken));

        // The tag allows requests of this kind to be identified in the queue by
        // RequestTag.GET_ALL_TICKETS.
        requestLocal.setTag(RequestTag.GET_ALL_TICKETS);

        return requestLocal;

    }

    /**
     * Overwrites prefetch_tickets.ser with the raw response. A failed write is only logged, and
     * the service then reads stale or empty data.
     */
    private void serializeAndWriteToFileWithResponseObject(String object) {
        Log.d(TAG, "serializeAndWriteToFileWithResponseObject() called with: response = [" + object + "]");
        TmxObjectDataStorage<String> objDataStorage = new TmxObjectDataStorage<>(mContext);
        if (!objDataStorage.storeLatestDataToLocalFile(object, "prefetch_tickets.ser")) {
            Log.e(TAG, "Failed to cache prefetch response data to file storage.");
        }
    }

    @Override
    public void onResponse(final String response) {
        Log.d(TAG, "onResponse() called with: response = [" + response + "]");
        // Locks the singleton so that two responses cannot both pass the isServiceStarted check. A
        // response that arrives while the service flag is still set is dropped, and this includes
        // retry responses.
        synchronized (this) {
            if (isServiceStarted) {
                Log.d(TAG, "TicketsCacheService is already running");
                return;
            }
            isServiceStarted = true;

            serializeAndWriteToFileWithResponseObject(response);

            // The body is parsed here only to decide whether the secure entry clock needs syncing.
            // The full processing happens in the service.
            TmxEventTicketsResponseBody responseBody = TmxEventTicketsResponseBody.fromJson(response);
            if (responseBody != null && responseBody.hasRotatingEntryTicket()) {
                CommonUtils.getSecureEntryClock(mContext).syncTime();
            }

            // Only the file name travels in the intent. The service reads the body back from
            // storage.
            Intent ticketsCacheIntent = new Intent(mContext, TicketsCacheService.class);
            ticketsCacheIntent.putExtra(BODY_EXTRA, "prefetch_tickets.ser");
            TicketsCacheService.enqueueWork(mContext, ticketsCacheIntent);
        }
    }

    @Override
    public void onError(final int errorCode, final String errorMessage) {
        Log.d(TAG, "onError() called with: statusCode = [" + errorCode + "], error = [" + errorMessage + "]");
        displayError();
    }

    private void processTicketsFromServer(final String response) {
        Log.d(TAG, "processTicketsFromServer() called with: response = [" + response + "]");
        // An empty body, for example when the service could not read the response file, ends
        // processing without changing status or sending a broadcast.
        if (TextUtils.isEmpty(response)) {
            return;
        }

        TmxEventTicketsResponseBody responseBody = TmxEventTicketsResponseBody.fromJson(response);
        if (responseBody == null) {
            return;
        }

        List<TmxEventTicketsResponseBody.EventTicket> newTickets = responseBody.getTickets();

        // Each ticket is added to the list and order files first. Its transfer and posting
        // details, if present, go into separate per-event files.
        if (newTickets != null && !newTickets.isEmpty()) {
            for (TmxEventTicketsResponseBody.EventTicket eventTicket : newTickets) {
                addTicketToCache(eventTicket);
                if (eventTicket.mTransfer != null) {
                    addTicketTransferToCache(eventTicket);
                }
                if (eventTicket.mPosting != null) {
                    addTicketPostingToCache(eventTicket);
                }
            }
        }

        // Voided orders are removed after the tickets from this response are added, so tickets of
        // a voided order in the same response are removed again.
        List<TmxEventTicketsResponseBody.HostVoidedOrder> voidedOrders = responseBody.getVoidedOrders();
        if (voidedOrders != null && voidedOrders.size() > 0) {
            subVoidedTicketsFromCache(voidedOrders);
        }

        /* Retry support */
        List<TmxEventTicketsResponseBody.FailedTicket> failedTickets = responseBody.getFailed();
        // A retry is made only when countRepeatEntry finds failed entries and retryCount is at
        // most 4. For example, with failures every time, retryCount goes 0→1…→5. The response to
        // the fifth retry then fails this test, and the code below sets STATUS_PARTLY.
        if (failedTickets != null && GetTicketsUrlBuilder.countRepeatEntry(failedTickets) != 0 && retryCount<= MAX_NUMBER_OF_RETRYS) {
            retryCount++;
            // The returned string is used as the full request URL for the retry, covering only the
            // failed tickets.
            final String retryBody = GetTicketsUrlBuilder.buildGetAllTicketsUrlAndRequestOnlyFailedTickets(failedTickets);
            // An empty retry URL ends processing here, without a status change or a broadcast.
            if (TextUtils.isEmpty(retryBody)){
                return;
            }
            Log.d(TAG, "RETRY PrefetchTickets Request:" + retryBody);
            TmxNetworkRequest request = createAllTicketsRequest(retryBody);

            if (request == null) {
                return;
            }

            if (mRequestQueue == null) {
                mRequestQueue = TmxNetworkUtil.initializeRequestQueue(mContext);
            }

            mRequestQueue.add(request);
            // Completion is deferred: the broadcast and analytics only happen when a response with
            // no retry left to make is processed.
            return;
        }
        /* End Retry Support*/

        if (retryCount > MAX_NUMBER_OF_RETRYS) {
            Log.e(TAG, "Prefetch number of Retry attempts exceeded!");
            status = STATUS_PARTLY;
        } else {
            status = STATUS_SUCCESS;
            Log.d(TAG, "Prefetch completed tickets cached:" + ((cachedTickets == null) ? "None" : cachedTickets.size()));
            logLastUpdateTickets();
        }

        ErrorBannerHelper.logLastUpdate(mContext, "prefetch_last_updated");

        //Notify listeners that all tickets have been cached.
        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction("com.dranotix.presencesdk.alleventsupdate");

        //Store into serialized file
        Bundle extras = new Bundle();
        // Receivers get the file name in the "event_tickets" extra and load the full ticket list
        // from that file.
        PresenceSdkFileUtils.storeTicketList(mContext, cachedTickets, "presence_sdk_tickets_for_barcode_view.ser");
        extras.putString("event_tickets", "presence_sdk_tickets_for_barcode_view.ser");

        broadcastIntent.putExtras(extras);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(broadcastIntent);
        sendAnalytics(cachedTickets);
    }

    //Log last update for all tickets
    private void logLastUpdateTickets() {
        Log.d("ErrorBanners", "Save last update(Prefetch)");
        long currentTime = System.currentTimeMillis();
        TmxListDataStorage<TmxEventListResponseBody.TmEvent> fileStorage = new TmxListDataStorage<>(mContext, TmxEventListResponseBody.TmEvent.class);
        List<TmxEventListResponseBody.TmEvent> localData = fileStorage.getLatestKnownDataFromLocalFile(TmxConstants.Events.EVENTLIST_SER_FILENAME);
        // Nothing to update
        if (localData == null) {
            return;
        }

        for (TmxEventListResponseBody.TmEvent event : localData) {
            event.setLastUpdate(currentTime);
        }

        if (!fileStorage.storeLatestDataToLocalFile(localData, TmxConstants.Events.EVENTLIST_SER_FILENAME)) {
            Log.e(TAG, "Failed to update ticket count in a local file.");
        }
    }

    /**
     * For HOST tickets the order id comes from mRefOrderId and the event is found by order. For
     * any other source the order id stays "" and the event is found by mEventId. A ticket is
     * skipped when either lookup fails.
     */
    private void addTicketToCache(TmxEventTicketsResponseBody.EventTicket ticket) {
        Log.d(TAG, "addTicketToCache() called with: ticket = [" + ticket + "]");
        String orderId = "";
        String eventId;

        if (ticket.getSource() == EventSource.HOST) {
            orderId = ticket.mRefOrderId;
        }
        if (orderId == null) {
            Log.e(TAG, "storing ticket cache. ref order ID is null, this ticket won't be cached");
            return;
        }

        String fileName;

        if (ticket.getSource() == EventSource.HOST) {
            ShortEvent shortEvent = findEventByOrder(orderId);
            if (shortEvent == null) {
                Log.e(TAG, "storing ticket cache. ref event ID is null, this ticket won't be cached");
                return;
            }
            eventId = shortEvent.getEventId();

            // HOST files are named from the ShortEvent, the order id and the member id. Other
            // sources use the raw event id and the empty order id.
            fileName = PresenceSdkFileUtils.buildTicketsFilename(shortEvent, orderId, mStoredMemberId);
            //Add Host reference eventId compatible with buildTicketsFilename as eventId;
            ticket.refEventId = shortEvent.getEventId();
            // Only non-HOST tickets carry the event's member id filter. HOST tickets get null.
            ticket.memberIdFilter = null;
        } else {
            eventId = ticket.mEventId;
            ShortEvent shortEvent = findEventByEventId(eventId);
            if (shortEvent == null) {
                Log.e(TAG, "storing ticket cache. ref event ID is null, this ticket won't be cached");
                return;
            }
            fileName = PresenceSdkFileUtils.buildTicketsFilename(eventId, orderId, mStoredMemberId);
            ticket.refEventId = eventId;
            ticket.memberIdFilter = shortEvent.getMemberIdFilter();
        }


        //Cache the tickets in memory
        boolean found = false;
        // Deduplicates the in-memory list by mTicketId. A ticket with a null id never matches, so
        // it is always appended.
        for (TmxEventTicketsResponseBody.EventTicket cached : cachedTickets) {
            if (cached.mTicketId != null && ticket.mTicketId != null && cached.mTicketId.equals(ticket.mTicketId)) {
                found = true;
                break;
            }
        }

        if (!found) {
            cachedTickets.add(ticket);
        }

        //Cache the ticket in a file
        TmxListDataStorage<TmxEventTicketsResponseBody.EventTicket> tmxListDataStorage = new TmxListDataStorage<>(mContext, TmxEventTicketsResponseBody.EventTicket.class);
        // The per-file cache uses EventTicket.equals. A match is replaced in place by the new
        // ticket, and a ticket with no match is appended.
        List<TmxEventTicketsResponseBody.EventTicket> localData = tmxListDataStorage.getLatestKnownDataFromLocalFile(fileName);
        boolean previouslyCached = false;

        if (localData != null) {
            for (TmxEventTicketsResponseBody.EventTicket localTicket : localData) {
                if (localTicket.equals(ticket)) {
                    previouslyCached = true;
                    int index = localData.indexOf(localTicket);
                    if (index > -1) { // Item was found
                        localData.set(index, ticket);
                    }
                    break;
                }
            }
        } else {
            // A missing file starts a new list, which is then written to create the file.
            localData = new CopyOnWriteArrayList<>();
        }

        if (!previouslyCached) {
            localData.add(ticket);
        }

        if (!tmxListDataStorage.storeLatestDataToLocalFile(localData, fileName)) {
            Log.d(TAG, "failed to update the cached tickets in order serialized file");
        }
    }

    /**
     * Parses voided ticket and deletes from the ticket cache.
     *
     * @param voidedOrders the voided orders object
     */
    private void subVoidedTicketsFromCache(List<TmxEventTicketsResponseBody.HostVoidedOrder> voidedOrders) {
        Log.d(TAG, "subVoidedTicketsFromCache() called with: voided = [" + voidedOrders + "]");

        TmxListDataStorage<TmxEventTicketsResponseBody.HostVoidedOrder> tmxHostVoidedStorage = new TmxListDataStorage<>(mContext, TmxEventTicketsResponseBody.HostVoidedOrder.class);

        if (!tmxHostVoidedStorage.storeLatestDataToLocalFile(voidedOrders, "VOIDED_ORDERS.ser")) {
            Log.d(TAG, "failed to store voided orders in serialized file");
        }

        TmxListDataStorage<TmxEventTicketsResponseBody.EventTicket> tmxListDataStorage = new TmxListDataStorage<>(mContext, TmxEventTicketsResponseBody.EventTicket.class);
        for (TmxEventTicketsResponseBody.HostVoidedOrder voided : voidedOrders) {
            String orderId = voided.refOrderId;
            if (TextUtils.isEmpty(orderId)) {
                continue;
            }

            ShortEvent shortEvent = findEventByOrder(orderId);
            if (shortEvent == null) {
                continue;
            }

            String fileName = PresenceSdkFileUtils.buildTicketsFilename(shortEvent, orderId, mStoredMemberId);
            tmxListDataStorage.deleteFile(fileName);

            List<TmxEventTicketsResponseBody.EventTicket> cachedTicketsToDelete = new ArrayList<>();

            // Matches are collected first and removed in one removeAll, instead of removing
            // entries inside the loop.
            for (TmxEventTicketsResponseBody.EventTicket cached : cachedTickets) {
                if (cached.getSource() == EventSource.HOST && cached.mRefOrderId != null && cached.mRefOrderId.equals(orderId)) {
                    cachedTicketsToDelete.add(cached);
                }
            }

            //Remove from cached ticket list
            cachedTickets.removeAll(cachedTicketsToDelete);
        }
    }

    /**
     * Merges a ticket's transfer into a per-event file named
     * "<eventId>_<source>_transferdetails.ser". For example, a HOST ticket of event E1 goes to
     * "E1_host_transferdetails.ser". Transfers are matched by transferId, and seats within a
     * transfer by section, row and seat labels, ignoring case.
     */
    private void addTicketTransferToCache(TmxEventTicketsResponseBody.EventTicket pTicket) {
        Log.d(TAG, "addTicketTransferToCache() called with: ticket = [" + pTicket + "]");
        String orderId = "";

        if (pTicket.getSource() != null) {
            switch (pTicket.getSource()) {
                case HOST:
                    orderId = pTicket.mRefOrderId;
                    break;
            }
        }

        // orderId can be null only for a HOST ticket without mRefOrderId. Other sources keep "".
        if (orderId == null) {
            Log.e(TAG, "storing ticket cache. ref order ID is null, this ticket won't be cached");
            return;
        }

        String eventId = "";

        // There is no eventId in ordersEvent structure so search ordersEvents by orderId
        if (pTicket.getSource() != null) {
            switch (pTicket.getSource()) {
                case HOST:
                    // A HOST order with no known event yields null, and the transfer is then not
                    // stored.
                    eventId = findEventByOrder(orderId) != null ? findEventByOrder(orderId).getEventId() : null;
                    break;
                case ARCHTICS:
                    eventId = pTicket.mEventId;
                    break;
                case MICROFLEX:
                    eventId = pTicket.mEventId;
                    break;
            }
        }


        // A null source leaves both eventId and sourceType empty, which gives the file name
        // "_.ser".
        if (eventId == null) {
            return;
        }

        String sourceType = "";
        if (pTicket.getSource() != null) {
            switch (pTicket.getSource()) {
                case HOST:
                    sourceType = "host_transferdetails";
                    break;
                case ARCHTICS:
                    sourceType = "archtics_transferdetails";
                    break;
                case MICROFLEX:
                    sourceType = "mfx_transferdetails";
                    break;
            }
        }

        String fileName = String.format("%s_%s%s", eventId, sourceType, ".ser");

        TmxListDataStorage<TmxTransferDetailsResponseBody.TmxTransferDetailItem> transferStorage = new TmxListDataStorage<>(mContext, TmxTransferDetailsResponseBody.TmxTransferDetailItem.class);
        List<TmxTransferDetailsResponseBody.TmxTransferDetailItem> transferData = transferStorage.getLatestKnownDataFromLocalFile(fileName);

        if (transferData == null) {
            transferData = new CopyOnWriteArrayList<>();
        }

        TmxTransferDetailsResponseBody.TmxTransferDetailItem newTransferDetail = pTicket.mTransfer;
        if (newTransferDetail == null) {
            Log.e(TAG, "transfer item from ticket in GET_ALL_TICKETS response is null.");
            return;
        }

        boolean existingTransfer = false;
        for (TmxTransferDetailsResponseBody.TmxTransferDetailItem transferDetail : transferData) {
            // An incoming transfer with a null transferId never matches, so it is appended as a
            // new entry.
            if (newTransferDetail.getTransferId() != null && newTransferDetail.getTransferId().equals(transferDetail.getTransferId())) {
                if (transferDetail.getTickets() != null) {
                    boolean ticketFound = false;
                    for (TmxTransferDetailsResponseBody.TmxTransferDetailItem.Ticket checkTicket: transferDetail.getTickets()) {
                        if (!TextUtils.isEmpty(checkTicket.getSectionLabel()) && checkTicket.getSectionLabel().equalsIgnoreCase(pTicket.mSectionLabel) &&
                                !TextUtils.isEmpty(checkTicket.getRowLabel()) && checkTicket.getRowLabel().equalsIgnoreCase(pTicket.mRowLabel) &&
                                !TextUtils.isEmpty(checkTicket.getSeatLabel()) && checkTicket.getSeatLabel().equalsIgnoreCase(pTicket.mSeatLabel)) {
                            // The stored transfer's status is updated only when the seat is
                            // already listed. COMPLETE maps to "complete" and PENDING to
                            // "pending". Any other status leaves it unchanged.
                            if ("TRANSFER COMPLETE".equalsIgnoreCase(pTicket.mTransferStatus)) {
                                transferDetail.setStatus("complete");
                            } else if ("TRANSFER PENDING".equalsIgnoreCase(pTicket.mTransferStatus)) {
                                transferDetail.setStatus("pending");
                            }
                            ticketFound = true;
                            break;
                        }
                    }

                    // A seat not yet in the matching transfer is appended, carrying its seat type
                    // as well.
                    if (!ticketFound) {
                        TmxTransferDetailsResponseBody.TmxTransferDetailItem.Ticket newTicket = new TmxTransferDetailsResponseBody.TmxTransferDetailItem.Ticket();
                        newTicket.setSectionLabel(pTicket.mSectionLabel);
                        newTicket.setRowLabel(pTicket.mRowLabel);
                        newTicket.setSeatLabel(pTicket.mSeatLabel);
                        newTicket.setSeatType(pTicket.mSeatType);
                        transferDetail.getTickets().add(newTicket);
                    }
                }

                existingTransfer = true;
                break;
            }
        }

        if (!existingTransfer) {
            // A new transfer also gets this ticket's seat appended to its own ticket list, when
            // that list exists.
            if (newTransferDetail.getTickets() != null) {
                TmxTransferDetailsResponseBody.TmxTransferDetailItem.Ticket newTicket = new TmxTransferDetailsResponseBody.TmxTransferDetailItem.Ticket();
                newTicket.setSectionLabel(pTicket.mSectionLabel);
                newTicket.setRowLabel(pTicket.mRowLabel);
                newTicket.setSeatLabel(pTicket.mSeatLabel);
                newTicket.setSeatType(pTicket.mSeatType);
                newTransferDetail.getTickets().add(newTicket);
            }
            transferData.add(newTransferDetail);
        }

        if (!transferStorage.storeLatestDataToLocalFile(transferData, fileName)) {
            Log.d(TAG, "Failed to write locally updated transfer details data.");
        }
    }

    /**
     * Same merge as addTicketTransferToCache, but for postings, in
     * "<eventId>_<source>_postingdetails.ser". The posting id is compared ignoring case, and new
     * seats are added with status "POSTED".
     */
    private void addTicketPostingToCache(TmxEventTicketsResponseBody.EventTicket pTicket) {
        Log.d(TAG, "addTicketPostingToCache() called with: ticket = [" + pTicket + "]");

        String orderIdString = (pTicket.getSource() == EventSource.HOST) ? pTicket.mRefOrderId : "";
        if (orderIdString == null) {
            Log.e(TAG, "storing ticket cache. ref order ID is null, this ticket won't be cached");
            return;
        }

        // HOST resolves the event by order id, which gives null when the order is unknown.
        // ARCHTICS and MICROFLEX use mEventId. A null or any other source gives "".
        String eventIdString = (pTicket.getSource() != null) ? (
                (pTicket.getSource() == EventSource.HOST) ?
                        (findEventByOrder(orderIdString) != null ? findEventByOrder(orderIdString).getEventId() : null) :
                        ((pTicket.getSource() == EventSource.ARCHTICS || pTicket.getSource() == EventSource.MICROFLEX) ?
                                pTicket.mEventId : "")) : "";
        if (eventIdString == null) {
            return;
        }

        String tmpSourceTypeString = "";
        if (pTicket.getSource() != null) {
            switch (pTicket.getSource()) {
                case HOST:
                    tmpSourceTypeString = "host_postingdetails";
                    break;
                case MICROFLEX:
                    tmpSourceTypeString = "mfx_postingdetails";
                    break;
                case ARCHTICS:
                    tmpSourceTypeString = "archtics_postingdetails";
                    break;
            }
        }
        String fileNameString = String.format("%s_%s%s",
                eventIdString, tmpSourceTypeString, ".ser");

        TmxListDataStorage<TmxPostingDetailsResponseBody.TmxPostingItem> postingStorage =
                new TmxListDataStorage<>(mContext, TmxPostingDetailsResponseBody.TmxPostingItem.class);
        List<TmxPostingDetailsResponseBody.TmxPostingItem> postingData =
                postingStorage.getLatestKnownDataFromLocalFile(fileNameString);

        postingData = (postingData == null) ? new CopyOnWriteArrayList<>() : postingData;

        TmxPostingDetailsResponseBody.TmxPostingItem newPostingDetail = pTicket.mPosting;

        boolean existingPostings = false;
        for (TmxPostingDetailsResponseBody.TmxPostingItem postingDetail : postingData) {
            // Skips stored postings whose id differs. With a null new posting or null id, no
            // stored posting ever matches.
            if (newPostingDetail == null || newPostingDetail.getPostingId() == null ||
                    !newPostingDetail.getPostingId().equalsIgnoreCase(postingDetail.getPostingId())) {
                continue;
            }

            if (postingDetail.getTickets() != null) {
                boolean ticketFoundBoolean = false;
                List<TmxPostingDetailsResponseBody.TmxPostingItem.Ticket> ticketList =
                        postingDetail.getTickets();

                if (ticketList != null) {
                    for (TmxPostingDetailsResponseBody.TmxPostingItem.Ticket ticket : ticketList) {
                        // A seat matches only when its section, row and seat labels are all
                        // non-empty and equal to the ticket's, ignoring case. Unlike transfers, a
                        // matched seat's status is left as it is.
                        if (ticket == null || TextUtils.isEmpty(ticket.sectionLabel) ||
                                !ticket.sectionLabel.equalsIgnoreCase(pTicket.mSectionLabel) ||
                                TextUtils.isEmpty(ticket.rowLabel) ||
                                !ticket.rowLabel.equalsIgnoreCase(pTicket.mRowLabel) ||
                                TextUtils.isEmpty(ticket.seatLabel) ||
                                !ticket.seatLabel.equalsIgnoreCase(pTicket.mSeatLabel)) {
                            continue;
                        }

                        ticketFoundBoolean = true;
                        break;
                    }
                }

                if (!ticketFoundBoolean) {
                    TmxPostingDetailsResponseBody.TmxPostingItem.Ticket newTicket =
                            new TmxPostingDetailsResponseBody.TmxPostingItem.Ticket();

                    newTicket.sectionLabel = pTicket.mSectionLabel;
                    newTicket.rowLabel = pTicket.mRowLabel;
                    newTicket.seatLabel = pTicket.mSeatLabel;
                    newTicket.postingStatus = "POSTED";

                    postingDetail.getTickets().add(newTicket);
                }
            }

            existingPostings = true;
            break;
        }

        if (!existingPostings) {
            if (newPostingDetail != null && newPostingDetail.getTickets() != null) {
                TmxPostingDetailsResponseBody.TmxPostingItem.Ticket newTicket =
                        new TmxPostingDetailsResponseBody.TmxPostingItem.Ticket();

                newTicket.sectionLabel = pTicket.mSectionLabel;
                newTicket.rowLabel = pTicket.mRowLabel;
                newTicket.seatLabel = pTicket.mSeatLabel;
                newTicket.postingStatus = "POSTED";

                newPostingDetail.getTickets().add(newTicket);
            }

            postingData.add(newPostingDetail);
        }

        if (!postingStorage.storeLatestDataToLocalFile(postingData, fileNameString)) {
            Log.d(TAG, "Failed to write the mPosting details cached file during update.");
        }
    }

    /**
     * Clears all six lookup structures and rebuilds them from the event list, so lookups always
     * reflect only the latest prefetch.
     */
    private void makeOrdersHash(final List<TmxEventListResponseBody.TmEvent> tmEvents) {
        Log.d(TAG, "makeOrdersHash() called with: events = [" + tmEvents + "]");

        if (!eventForOrderId.isEmpty()) {
            eventForOrderId.clear();
        }
        if (!eventForTapId.isEmpty()) {
            eventForTapId.clear();
        }
        if (!eventForEventId.isEmpty()) {
            eventForEventId.clear();
        }
        if (!orderIdForTapOrderId.isEmpty()) {
            orderIdForTapOrderId.clear();
        }

        if (!tapOrderIdForOrderId.isEmpty()) {
            tapOrderIdForOrderId.clear();
        }

        if (!allEvents.isEmpty()) {
            allEvents.clear();
        }

        for (TmxEventListResponseBody.TmEvent tmEvent : tmEvents) {
            ShortEvent shortEvent = new ShortEvent(tmEvent);
            allEvents.add(shortEvent);
            // Each HOST order is entered under its order id and its legacy id, in both directions.
            // Events with no orders are still added to allEvents. Non-HOST events are keyed only
            // by mArchticsEventId.
            if (tmEvent.getSource() == EventSource.HOST) {
                List<TmxEventListResponseBody.HostOrder> orders = tmEvent.getHostOrders();
                if (orders == null) {
                    continue;
                }
                for (TmxEventListResponseBody.HostOrder order : orders) {
                    eventForOrderId.put(order.mOrderId, shortEvent);
                    eventForTapId.put(order.mLegacyOrderId, shortEvent);
                    orderIdForTapOrderId.put(order.mLegacyOrderId, order.mOrderId);
                    tapOrderIdForOrderId.put(order.mOrderId, order.mLegacyOrderId);
                }

            } else {
                eventForEventId.put(tmEvent.mArchticsEventId, shortEvent);
            }
        }

    }

    private void displayError() {
        return;
    }

    /**
     * Reads the static status, so every caller sees the state of the most recent prefetch.
     */
    public int getStatus() {
        return status;
    }

    private static int status = STATUS_NONE;

    /**
     * Builds account-level counts from the cached tickets. Third-party resale tickets count only
     * as third-party events. HOST orders are counted by mOrderId, but ARCHTICS and MICROFLEX use
     * mEventId as the order key.
     */
    private static void sendAnalytics(final List<TmxEventTicketsResponseBody.EventTicket> eventTickets) {
        Log.d(TAG, "sendAnalytics() called with: tickets = [" + eventTickets + "]");
        if (eventTickets == null) return;
        AnalyticsConstants.AccountDetails details = new AnalyticsConstants.AccountDetails();

        Set<String> archticsEvents = new HashSet<>();
        Set<String> hostEvents = new HashSet<>();
        Set<String> mfxEvents = new HashSet<>();
        Set<String> thirdPartyEvents = new HashSet<>();
        Set<String> orders = new HashSet<>();

        for (TmxEventTicketsResponseBody.EventTicket eventTicket : eventTickets) {
            if (eventTicket.mThirdPartyResale) {
                thirdPartyEvents.add(eventTicket.mEventId);
                orders.add(eventTicket.mOrderId);
            } else if (eventTicket.getSource() != null) {
                switch (eventTicket.getSource()) {
                    case HOST:
                        hostEvents.add(eventTicket.mEventId);
                        orders.add(eventTicket.mOrderId);
                        break;
                    case ARCHTICS:
                        archticsEvents.add(eventTicket.mEventId);
                        orders.add(eventTicket.mEventId);
                        break;
                    case MICROFLEX:
                        mfxEvents.add(eventTicket.mEventId);
                        orders.add(eventTicket.mEventId);
                        break;
                }
            }

            // Compared by reference with the Vip singleton instance.
            if (eventTicket.getMTicketType() == TmxEventTicketsResponseBody.EventTicket.TicketType.Vip.INSTANCE) {
                details.vipTicketCount++;
            }

            if (eventTicket.mPostingStatus != null) {
                // SOLD counts as both sold and posted. For example, tickets marked SOLD, POSTED
                // and PENDING POSTED give 1 sold and 3 posted.
                if (eventTicket.mPostingStatus.equalsIgnoreCase("SOLD")) {
                    details.soldTicketCount++;
                    details.postedTicketCount++;
                } else if (eventTicket.mPostingStatus.equalsIgnoreCase("POSTED") ||
                        eventTicket.mPostingStatus.equalsIgnoreCase("PENDING POSTED")) {
                    details.postedTicketCount++;
                }
            }

            if (eventTicket.mTransferStatus != null) {
                // TRANSFER COMPLETE is counted as claimed and TRANSFER PENDING as transferred.
                if (eventTicket.mTransferStatus.equalsIgnoreCase("TRANSFER COMPLETE")) {
                    details.claimedTicketCount++;
                } else if (eventTicket.mTransferStatus.equalsIgnoreCase("TRANSFER PENDING")) {
                    details.transferredTicketCount++;
                }
            }
        }

        // Sums the per-source set sizes, so an event id that appears under two sources is counted
        // twice.
        details.eventCount = archticsEvents.size() + hostEvents.size() + mfxEvents.size() + thirdPartyEvents.size();
        details.thirdPartyEventCount = thirdPartyEvents.size();
        details.archticsEventCount = archticsEvents.size();
        details.hostEventCount = hostEvents.size();
        details.mfxEventCount = mfxEvents.size();
        // The total counts every ticket passed in, including those with a null source.
        details.ticketCount = eventTickets.size();
        details.orderCount = orders.size();

        TmxProxyAnalyticsApi.getInstance(mContext).trackAccountDetails(details);
    }

}
