package com.belravel.common.android.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;
import android.view.Display;
import android.view.WindowManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.tasks.OnSuccessListener;
import com.belravel.common.android.analytics.events.AnalyticsPageViewEndEvent;
import com.belravel.common.android.analytics.events.AnalyticsPageViewStartEvent;
import com.belravel.common.android.bus.events.AdvertisingIdAvailableEvent;
import com.belravel.common.android.consents.YCConsentManager;
import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.util.CarrierData;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.RxBus;
import com.belravel.common.android.util.config.BaseConfig;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.xmlpull.v1.XmlSerializer;

/**
 * A static manager for the analytics instrumentation
 */
public class AnalyticsManager {

    public static String CLIENT_ANALYTICS_VERSION = "0", REPORT_VERSION = "0";

    public static int RES_STRING_URL_REPORT, RES_STRING_APP_ID, RES_STRING_GAN_ID, RES_STRING_APP_VERSION;

    public static boolean ANALYTICS_ENABLED = false, LOGGING = false;

    public static String yinzId;

    private static String ycTicket;

    private static String teamId;

    public static AnalyticsSession currentSession;

    private static Map<String, AnalyticsAction> requestBuffer, pageLoadBuffer, pageViewBuffer, customViewBuffer;

    private static final String PREF_STORED_UUID = "Analytics manager fallback analytics UUID";

    // To hold the settings for the analytics system
    private static SharedPreferences preferences;

    private static final String PREF_SEND_BUFFER = "Analytics manager send buffer"; // a preference string for holding buffered information to send
    private static final String PREF_YINZ_ID = "Analytics manager yinz id"; // a preference string for storing Yinz Id
    private static final String PREF_YC_TICKET = "Analytics manager yinz ticket"; // a preference string for storing Yinz Id
    private static final String PREF_USER_ID = "Analytics manager preference user id"; // a preference string for storing local user id

    private static SimpleDateFormat dateFormat;

    static HashSet<String> visibleSet;

    private static boolean setMdn;

    private static boolean sending, startStringSent;

    private static Context analyticsContext;

    private static SendThread sendThread;

    private static final String PREF_CURRENT_SENDING = "Analytics manager current sending"; // a preference string for holding info that is currently sending

    private static final long SEND_THREAD_PERIOD_MILLIS = 30000; // time between sending cycles

    // preference file name for generic Analytics settings
    private static final String PREFS_FILE_NAME = "Analytics manager preferences file name";

    private static String URL_REPORT, appSetId;

    private static String storedUUID, advertisingId;

    //give access to AsyncTask for testing
    public static AsyncTask<Context, Void, String> advertisingIdTask;

    /**
     * Threads to handle the sending periodically, this thread is almost always asleep,
     *  it wakes up every {@link #SEND_THREAD_PERIOD_MILLIS}.
     */
    private static class SendThread extends Thread {

        private boolean interrupted = false;

        public SendThread() {
            // constructor stub
        }

        /**
         * Runs only while a session is active; it wakes every 30 seconds and flushes whatever has
         * been buffered since the last cycle.
         */
        public void run(){

            if (BaseConfig.CANNED){ return; } // Don't bother sending anything out if we're just using canned responses

            // An interrupt, which endSession sends, ends the loop. Before exiting it does one last
            // flush so the End message queued just before the interrupt still goes out.
            while(!interrupted) {
                try {
                    sleep(SEND_THREAD_PERIOD_MILLIS);
                } catch (InterruptedException e) {
                    interrupted = true;
                    // This is skipped if a flush is already in progress, so two threads never move
                    // the same buffer into PREF_CURRENT_SENDING at once.
                    if (!sending){
                        sendBufferedInfo();
                    }
                    return;
                }
                if (!sending){
                    sendBufferedInfo();
                }
            }
        }

        /**
         * Checks the buffered information that needs to be sent and sends the buffer string
         */
        public void sendBufferedInfo() {

            // guarantees that the start message gets sent first
            sending = true;
            // Until the Start message has been queued, the advertising ID lookup is cancelled and
            // Start is built now. That keeps Start ahead of every action in the buffer, even
            // though it then has no ad ID.
            if (!startStringSent) {
                advertisingIdTask.cancel(true);
                sendStartMessage(analyticsContext);
            }

            String s;

            // The read and the clear share one lock with sendString. Otherwise an action appended
            // between them would be wiped by the empty-string write.
            synchronized (preferences) {
                s = preferences.getString(PREF_SEND_BUFFER, "");
                // put the send buffer in PREF_CURRENT_SENDING and clear PREF_SEND_BUFFER
                SharedPreferences.Editor editor = preferences.edit();
                // The batch is parked in PREF_CURRENT_SENDING before it goes out. If the process
                // dies mid-send, startSession finds it there and puts it back on the buffer.
                editor.putString(PREF_CURRENT_SENDING, s);
                editor.putString(PREF_SEND_BUFFER, "");
                editor.commit();
            }

            // An empty buffer sends nothing at all, so an idle cycle costs no network request.
            if (s.length() > 0) {
                sendStringSync(s);
            }

            // mark complete
            sending = false;
        }

        /**
         * Wraps the buffered fragments in one Report document and POSTs it. The fragments are
         * Start, Action and End elements, already serialized, that sit side by side with no root
         * of their own.
         */
        private void sendStringSync(String str) {

            // generate the report string
            XmlSerializer xmlSerializer = Xml.newSerializer(); StringWriter stringWriter = new StringWriter();
            String outStr;
            try {
                xmlSerializer.setOutput(stringWriter);

                xmlSerializer.startTag("", "Report"); // Report

                xmlSerializer.startTag("", "ReportInfo"); // ReportInfo

                // current time
                xmlSerializer.startTag("", "CurrentTime");
                String dateTimeString = getDateTimeString();
                xmlSerializer.text(dateTimeString);
                xmlSerializer.endTag("", "CurrentTime");

                xmlSerializer.startTag("", "Version");
                xmlSerializer.text(REPORT_VERSION);
                xmlSerializer.endTag("", "Version");

                xmlSerializer.startTag("", "ClientAnalyticsVersion");
                xmlSerializer.text(CLIENT_ANALYTICS_VERSION);
                xmlSerializer.endTag("", "ClientAnalyticsVersion");

                xmlSerializer.endTag("", "ReportInfo"); // end ReportInfo

                // append the input string
                xmlSerializer.flush(); stringWriter.write(str);

                xmlSerializer.endTag("", "Report"); // Report

                xmlSerializer.endDocument();
                outStr = stringWriter.toString();
            } catch (IOException e) {
                DLog.v("Caught IOException generating report XML"); return;
            }

            // send the report string
            try {
                // The whole report can be close to the 2 MB buffer limit. Building the log line
                // can therefore run out of memory, and that is caught so the send still goes
                // ahead.
                if (LOGGING) { DLog.v("Sending string (" + outStr + ")", LOGGING); }
            } catch (OutOfMemoryError e){
                DLog.v("Caught out of memory error printing string");e.printStackTrace();
            }

            Map<String, String> headers = new HashMap<String, String>();
            headers.put("Content-Type", "application/xml");
            headers.put("Connection", "close");
            // The ticket header is only added once setYinzId has stored a non-null ticket.
            if (ycTicket != null){
                DLog.v("Appending YC ticket to request header", LOGGING);
                headers.put("X-BelraVel-Ticket", ycTicket);
            }

            Connection con = ConnectionFactory.getConnection(URL_REPORT, ConnectionFactory.RequestMethod.POST, outStr.getBytes(), headers, null, true, false, false);

            DLog.v("Sent with code [" + con.code + "]", LOGGING);

            // Only 200 and 500 count as finished. Any other code, including a failed connection,
            // puts the original fragments back at the front of the buffer so the next cycle
            // retries them first.
            if (con.code != HttpURLConnection.HTTP_OK && con.code != HttpURLConnection.HTTP_INTERNAL_ERROR) { // upon server error, let it expire rather than putting it back in the buffer
                sendString(str, true);
            } else {
                // Once the send succeeds, or fails with a 500, the recovery copy is deleted so a
                // restart does not send it again.
                synchronized (preferences) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.remove(PREF_CURRENT_SENDING); // if the con is successful, remove the current sending string
                    editor.commit();
                }
            }
        }
    }

    /**
     * Starts a session with the analytics service, must be called before any other
     * method. Includes the option to override the value of MDN that is sent.
     * @param context The application context
     * @param mdn Boolean indicating whether or not to send Test DU in MDN field
     */
    public static void startSession(Context context, boolean mdn) {

        // Consent is checked against analyticsContext. That field is null until a first call sets
        // it, so on a cold start this returns without starting anything.
        if (!isAnalyticsEnabled()) {
            return;
        }
        // return if session Already started
        if (hasCurrentSession()) {
            return;
        }

        setMdn = mdn;
        Resources res = context.getResources();
        analyticsContext = context;

        // get the date format ready
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        // Preferences must be set before any sendString call, because sendString locks on this
        // object.
        preferences = getSharedPreferences(context);
        URL_REPORT = res.getString(RES_STRING_URL_REPORT);
        currentSession = new AnalyticsSession();
        // Every session starts with empty open-row buffers. Row IDs handed out in an earlier
        // session no longer match anything.
        pageLoadBuffer = new HashMap<String, AnalyticsAction>();
        pageViewBuffer = new HashMap<String, AnalyticsAction>();
        requestBuffer = new HashMap<String, AnalyticsAction>();
        customViewBuffer = new HashMap<String, AnalyticsAction>();

        visibleSet = new HashSet<String>();

        // retrieve yinzId and ycTicket
        yinzId = getSharedPreferences(context).getString(PREF_YINZ_ID, null);
        ycTicket = getSharedPreferences(context).getString(PREF_YC_TICKET, null);

        // The send thread starts here and its first flush comes 30 seconds later. Everything
        // queued before then is sent together.
        sendThread = new SendThread();
        sendThread.start();

        // check to see if something is already sending; if so, redo the string because there must have been some problem
        // and push it on the buffer
        String s = preferences.getString(PREF_CURRENT_SENDING, null);
        // Leftover in-flight data means the last send never completed. It goes back at the front
        // of the buffer and is cleared, so it is sent once rather than lost.
        if (s != null) {
            sendString(s, true);
            SharedPreferences.Editor editor = preferences.edit();
            editor.remove(PREF_CURRENT_SENDING);
            editor.commit();
        }

        // Identifier lookup runs last. Its callback sends Start, and Start needs currentSession
        // and preferences to be set already.
        initAnalyticsIdentifiers(context);
    }

    /**
     * Analytics counts as enabled only when a context has been recorded and the cached consent
     * status allows collection.
     */
    private static boolean isAnalyticsEnabled() {
        return (analyticsContext != null) &&
                YCConsentManager.getInstance(analyticsContext).getCachedYinzAnalyticsConsentStatus();
    }

    /**
     * Error prone
     * Use only while setting up aalytics layer from the context
     * start session, end session calls will fail unless AnalyticsManager.startSession(Context context) is called prior to calling thesm
     * Makes sure we have an analytics identifer without explicitly starting/ending an analytics session
     * If we don't have an analytics Id, this will get an advertising Id if the device supports it
     * Otherwise it will look for a locally stored UUID and use that
     * If not, it will generate a UUID and store it locally
     */
    public static void initAnalyticsIdentifiers(Context context) {

        // The application context is kept here, not the caller's context, so this static field
        // does not hold on to an Activity.
        analyticsContext = context.getApplicationContext();
        if (TextUtils.isEmpty(appSetId)) {
            getAppSetId(context);
        }

        // This fallback ID is generated once per install and reused afterwards. getAnalyticsId
        // uses it when no better identifier exists.
        storedUUID = getSharedPreferences(context).getString(PREF_STORED_UUID, null);

        //if no UUID is stored yet, generate one and store it locally
        if (TextUtils.isEmpty(storedUUID)){
            storedUUID = UUID.randomUUID().toString();
            // This line relies on preferences already being set, which the getSharedPreferences
            // call just above makes sure of.
            preferences.edit().putString(PREF_STORED_UUID, storedUUID).apply();
        }

        // The ad ID lookup is only started while no ad ID is known. Its result arrives
        // asynchronously through onPostExecute.
        if (TextUtils.isEmpty(advertisingId)){
            //Robolectric can't handle running this request so we use the fingerprint string as a proxy for if we're running unit tests
            if (!"robolectric".equals(Build.FINGERPRINT)) {
                advertisingIdTask = new GetAdvertisingIdTask().execute(context);
            }
        }
    }

    /**
     * Asks asynchronously for the app set ID. Until the success callback runs, appSetId stays null
     * and getAnalyticsId falls through to the other IDs.
     */
    public static void getAppSetId(Context context) {
        // Once an ID has been obtained, no further request is made.
        if (!TextUtils.isEmpty(appSetId)) return;

        AppSet.getClient(context)
                .getAppSetIdInfo()
                .addOnSuccessListener(result -> {
                    result.getScope();
                    appSetId = result.getId();
                    Log.d("AnalyticsIds", "onSuccess() called with: info = [" + appSetId + "]");
                });
    }

    /**
     * Starts a session with the Analytics service
     */
    public static void startSession(Context context) {
        startSession(context, false);
    }

    /**
     * Tells Analytics Manager that the consent manager can now return the correct status
     * Starts a session with Analytics service if consent is allowed
     *
     * @param context - Context
     */
    public static void onConsentUpdated(Context context, YCConsentManager.CollectionStatus status) {
        // Allowing consent starts a session and records the allowed event. Denial, and any other
        // status, record their event first and then force the session closed.
        switch (status) {
            case ALLOWED:
                if (!hasCurrentSession()) {
                    startSession(context);
                    registerConsentAnalyticsEvent(AnalyticsAction.ActionType.PRIVACY_FEATURE_ALLOWED, "belraVelAnalytics");
                }
                break;

            case DENIED:
                // This unregister variant skips the consent check, so the denial event is still
                // queued before the session ends.
                unregisterYCConsentAnalyticsEvent(AnalyticsAction.ActionType.PRIVACY_FEATURE_DENIED, "belraVelAnalytics");
                endSessionForcefully();
                break;

            default:
                unregisterYCConsentAnalyticsEvent(AnalyticsAction.ActionType.PRIVACY_FEATURE_NOT_COLLECTED, "belraVelAnalytics");
                endSessionForcefully();
        }
    }

    /**
     * Just return the advertising ID from AdvertisingIdClient.getAdvertisingIdInfo() or null.
     * would recommend using getAnalyticsId if you want to match the analytics ID tracked in the analytics layer
     */
    public static String getAdvertisingId() {
        // An empty ID is reported as null, so callers only ever need to test for null.
        return (!TextUtils.isEmpty(advertisingId)) ? advertisingId : null;
    }

    /**
     * Get the ID tracked by belravel's analytics layer
     * @return an identifier string in a specific order of priority
     *            1) If the user has a google advertising ID, use that
     *            2) If the user has an app set Id, use that
     *            2) last resort, if no advertising ID can be found generate or return a stored UUID
     */
    public static String getAnalyticsId() {

        // When an ad ID exists but the user has limited ad tracking, the ad ID is never used. The
        // app set ID is used if it has arrived, and the stored UUID otherwise.
        if (!TextUtils.isEmpty(advertisingId)) {
            if (appSetId != null) {
                return (isLimitAdTrackingEnabled) ? appSetId : advertisingId;
            }
            return (isLimitAdTrackingEnabled) ? storedUUID : advertisingId;
        }
        // no sign of android Id return app set id
        else if (!TextUtils.isEmpty(appSetId)) {
            return appSetId;
        } else {
            //no advertising id and no app set id, return the stored UUID
            return storedUUID;
        }
    }


    /**
     * @return The {@link SharedPreferences} that the {@link AnalyticsManager} uses
     * to store analytics information, requires a context for first time initialization only
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        // The first call must pass a context; later calls return the cached instance and ignore
        // the context they are given.
        if (preferences == null) {
            preferences = context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
        }
        return preferences;
    }

    /**
     * Set by GetAdvertisingIdTask on a background thread and read by getAnalyticsId. It stays
     * false until that task finishes.
     */
    public static boolean isLimitAdTrackingEnabled = false;

    /**
     * Ends the current session even when analytics is disabled
     */
    public static void endSessionForcefully() {
        endSession(true);
    }

    public static void endSession() {
        endSession(false);
    }

    /**
     * A forced end ignores consent. Without that, a session could not be shut down after consent
     * is withdrawn.
     */
    private static void endSession(boolean forcefully) {
        if (!isAnalyticsEnabled() && !forcefully) {
            return;
        }

        DLog.v("Analytics", "in endSession", LOGGING);

        DLog.v("\n\n\n\n\nEnd session", LOGGING);

        // With no running session there is no End message to send and no thread to interrupt.
        if (!hasCurrentSession()) {
            // no current session, return
            return;
        }

        // Set the end time for the session
        currentSession.endSession();

        DLog.v("Analytics", "In endSession about to sendEndMessage()", LOGGING);
        // send end message
        sendEndMessage();

        // interrupt the sending thread
        sendThread.interrupt();
    }


    ///////////////
    // Timed Events
    //

    /**
     * Returns a row ID that can be used to end the corresponding view in
     * {@link #endPageLoad(String)}
     *
     * @param majorResource The major resource name
     * @param minorResource The minor resource name
     * @param pagePath      The page path of the resource *
     * @return The row id to be used in {@link #endPageLoad(String)} to end the view
     */
    public static String startPageLoad(String majorResource, String minorResource, String pagePath, String teamId) {
        if (!isAnalyticsEnabled()) {
            return null;
        }
        // When both resources are null, nothing is recorded and the result is null. Callers must
        // be able to handle a null row ID.
        if (majorResource == null && minorResource == null) {
            // at least one of major and minor resource must be not null
            return null;
        }
        // The row ID is a fresh random UUID, so two starts of the same page each get their own
        // open row.
        AnalyticsAction action = currentSession.getPageLoad(majorResource, minorResource, teamId);
        String rowId = UUID.randomUUID().toString();
        pageLoadBuffer.put(rowId, action);

        DLog.v("Registering GAN path (" + pagePath + ")", LOGGING);

        return rowId;
    }

    /**
     * Sets the 'loaded' parameter of the PageLoad row to the given value.
     *
     * @param rowId  The row id of the event to modify
     * @param loaded The status to set the 'loaded' field
     */
    public static void loadedPageLoad(String rowId, boolean loaded) {
        if (!isAnalyticsEnabled()) {
            return;
        }
        if (rowId == null) {
            // row id must not be null
            return;
        }
        // Row IDs that are unknown or already ended are ignored, which makes a repeated end call
        // harmless.
        if (!pageLoadBuffer.containsKey(rowId)) {
            // must contain rowId
            return;
        }
        pageLoadBuffer.get(rowId).setLoaded(loaded);
    }

    /**
     * Ends the PageLoad corresponding to the row ID and specifies the type of error
     * that occurred while loading the PageLoad
     * First sets the invisible time parameter to the current time
     * Then adds the action found at that row ID onto the send queue and removes the
     * saved PageLoad action
     *
     * @param rowId     The row id to end
     * @param errorType The type of error to set for the PageLoad
     */
    public static void errorPageLoad(String rowId, String errorType) {
        if (!isAnalyticsEnabled()) {
            return;
        }
        if (rowId == null) {
            // row id must not be null
            return;
        }
        if (!pageLoadBuffer.containsKey(rowId)) {
            // must contain rowId
            return;
        }
        // The row is removed before it is registered, so each page load is reported at most once.
        AnalyticsAction action = pageLoadBuffer.remove(rowId);
        action.setErrorType(errorType);
        action.setInvisible();
        registerAction(action);
    }

    /**
     * Ends the PageLoad corresponding to the row ID
     * First sets the invisible time parameter to the current time
     * Then adds the action found at that row ID onto the send queue and removes the
     * saved PageLoad action
     *
     * @param rowId The row id to end
     */
    public static void endPageLoad(String rowId) {
        if (!isAnalyticsEnabled()) {
            return;
        }
        if (rowId == null) {
            // row id must not be null
            return;
        }
        if (!pageLoadBuffer.containsKey(rowId)) {
            // must contain rowId
            return;
        }
        AnalyticsAction action = pageLoadBuffer.remove(rowId);
        action.setInvisible();
        registerAction(action);
    }

    /**
     * Returns a row ID that can be used to end the corresponding view in
     * {@link #endPageView(String)}
     *
     * @param majorResource The major resource name
     * @param minorResource The minor resource name
     * @param majorType
     * @param teamId
     * @return The row id to be used in {@link #endPageView(String)} to end the view
     */
    public static String startPageView(String majorResource, String minorResource, String majorType, String teamId) {
        if (!isAnalyticsEnabled()) {
            return null;
        }
        if (majorResource == null && minorResource == null) {
            // at least one of major and minor resource must not be null
            return null;
        }
        // Page views, full page ads and tab views share this buffer. A row ID from one kind can
        // end an entry of another kind.
        AnalyticsAction action = currentSession.getPageView(majorResource, minorResource, teamId);
        String rowId = UUID.randomUUID().toString();
        pageViewBuffer.put(rowId, action);
        RxBus.getInstance().post(new AnalyticsPageViewStartEvent(majorResource, minorResource, teamId, rowId));
        return rowId;
    }

    /**
     * Removes the corresponding pageview action from the buffer
     *
     * @param rowId The row ID to be removed from the buffer
     */
    public static void discardPageView(String rowId) {
        if (!isAnalyticsEnabled()) {
            return;
        }
        pageViewBuffer.remove(rowId);
    }

    /**
     * Ends the Page View corresponding to the row ID
     * First removes the pageview action from the buffer
     * Then sets the invisible time parameter to the current time
     * Finally adds the action onto the queue for sending to analytics
     *
     * @param rowId The row ID of the pageview to end
     */
    public static void endPageView(String rowId) {
        if (!isAnalyticsEnabled()) {
            return;
        }
        if (rowId == null) {
            // row id must not be null
            return;
        }
        if (!pageViewBuffer.containsKey(rowId)) {
            // must contain rowId
            return;
        }
        AnalyticsAction action = pageViewBuffer.remove(rowId);

        long cur = System.currentTimeMillis();
        long view = action.getTimeRequest().getTime().getTime();
        long diff = cur - view;
        DLog.v("Analytics", "checking page view duraton for validity cur: " + cur + " view:" + view + " diff:" + diff, LOGGING);
        // Views shown for less than 500 ms are dropped, with no event and no end notice. The row
        // is already removed, so a later end call does nothing. For example, a view started at
        // t=1000 and ended at t=1400 has diff=400 and is discarded.
        if (diff < 500) {
            DLog.v("Analytics", "discarding page view with duration: " + diff, LOGGING);
            return;
        }

        action.setInvisible();

        RxBus.getInstance().post(new AnalyticsPageViewEndEvent(action.getMajorResource(), action.getMinorResource(), action.getTeamId(), rowId));
        registerAction(action);
    }


    /**
     * Begin a custom page view
     * @param majorType
     * @param majorIdentifier
     * @param minorType
     * @param minorIdentifier
     * @param teamId
     * @return
     */
    public static String startCustomPageView(String majorType, String majorIdentifier, String minorType,
                                 String minorIdentifier, String teamId) {
        if (!isAnalyticsEnabled()) {
            return null;
        }
        // The request is rejected only when all four identifiers are null; any single non-null one
        // is enough.
        if (majorType == null && minorType == null && majorIdentifier == null && minorIdentifier == null) {
            // at least one of major and minor resource must not be null
            return null;
        }
        AnalyticsAction action = currentSession.getAction(majorType, majorIdentifier, minorType, minorIdentifier);
        String rowId = UUID.randomUUID().toString();
        customViewBuffer.put(rowId, action);
        RxBus.getInstance().post(new AnalyticsPageViewStartEvent(minorType, minorIdentifier, teamId, rowId));
        return rowId;
    }

    /**
     * Removes the corresponding pageview action from the buffer
     *
     * @param rowId The row ID to be removed from the buffer
     */
    public static void discardCustomPageView(String rowId) {
        if (!isAnalyticsEnabled()) {
            return;
        }
        customViewBuffer.remove(rowId);
    }

    /**
     * Ends the Page View corresponding to the row ID
     * First removes the pageview action from the buffer
     * Then sets the invisible time parameter to the current time
     * Finally adds the action onto the queue for sending to analytics
     *
     * @param rowId The row ID of the pageview to end
     */
    public static void endCustomPageView(String rowId) {
        if (!isAnalyticsEnabled()) {
            return;
        }
        if (rowId == null) {
            // row id must not be null
            return;
        }
        if (!customViewBuffer.containsKey(rowId)) {
            // must contain rowId
            return;
        }
        AnalyticsAction action = customViewBuffer.remove(rowId);

        long cur = System.currentTimeMillis();
        long view = action.getTimeRequest().getTime().getTime();
        long diff = cur - view;
        DLog.v("Analytics", "checking page view duraton for validity cur: " + cur + " view:" + view + " diff:" + diff, LOGGING);
        // The same 500 ms minimum as endPageView applies here.
        if (diff < 500) {
            DLog.v("Analytics", "discarding page view with duration: " + diff, LOGGING);
            return;
        }

        action.setInvisible();

        RxBus.getInstance().post(new AnalyticsPageViewEndEvent(action.getMajorResource(), action.getMinorResource(), action.getTeamId(), rowId));
        registerAction(action);
    }

    /**
     * Immediately registers a NavigateTo event for the screen view. Necessary for sources
     * that do not call Page Load, Page View correctly.
     *
     * @param majorResource Major resource Identifier
     * @param minorResource Minor Resource Identifier
     * @param majorType     Major Resource Type
     * @param minorType     Minor Resource Type
     */
    public static void registerScreenView(String majorResource, String minorResource, String majorType, String minorType) {
        if (!isAnalyticsEnabled()) {
            return;
        }
        // No start/end pairing is used here. The view is marked invisible at once and queued as a
        // single finished action.
        AnalyticsAction action = currentSession.getPageView(majorResource, minorResource, minorType);
        action.setInvisible();
        registerAction(action);
    }

    /**
     * Called when a full page ad is loaded (finished animating/scrolling onto screen)
     *
     * @param majorResource The major resource name
     * @param minorResource The minor resource name
     * @param majorType
     * @param minorType
     * @return The row id to be used in {@link #endFullPageAdView(String)} to end the view
     */
    public static String startFullPageAdView(String majorResource, String minorResource, String majorType, String minorType) {
        if (!isAnalyticsEnabled()) {
            return null;
        }
        if (majorResource == null && minorResource == null) {
            // at least one of major and minor resource must not be null
            return null;
        }
        AnalyticsAction action = currentSession.getFullPageImpression(majorResource, minorResource, majorType, minorType);
        String rowId = UUID.randomUUID().toString();
        // This goes into the page view buffer, so endPageView or endTabView could also close it.
        pageViewBuffer.put(rowId, action);
        return rowId;
    }

    /**
     * Called when a full page ad page is "hidden" (only activated on pages where a full page ad has been seen)
     *
     * @param rowId The row id to end
     */
    public static void endFullPageAdView(String rowId) {
        if (!isAnalyticsEnabled()) {
            return;
        }
        if (rowId == null) {
            // row id must not be null
            return;
        }
        if (!pageViewBuffer.containsKey(rowId)) {
            // must contain rowId
            return;
        }
        AnalyticsAction action = pageViewBuffer.remove(rowId);
        action.setInvisible();
        registerAction(action);
    }

    /**
     * Returns a row ID that can be used to end the corresponding view in
     * {@link #endTabView(String rowId)}
     *
     * Used for tracking views not tracked by {@link #startPageView(String, String, String, String)}
     * and {@link #endPageView(String)}
     *
     * @param majorIdentifier This should be the rsp name (ie. "home")
     * @param minorIdentifier This should be the name of the view (ie. "Scores")
     * @param type            The type ("Tab"?)
     * @return The row id to be used in {@link #endTabView(String)} to end the tab view
     */
    public static String startTabView(String majorIdentifier, String minorIdentifier, String type) {
        DLog.v("Registering TAB_VIEW start with major: " + majorIdentifier + ", minor: " + minorIdentifier + ", minorType: " + type, LOGGING);

        if (!isAnalyticsEnabled()) {
            return null;
        }
        if (majorIdentifier == null && minorIdentifier == null) {
            // at least one of major and minor resource must not be null
            return null;
        }

        AnalyticsAction action = currentSession.getTabViewEvent(majorIdentifier, minorIdentifier, type, null);

        String rowId = UUID.randomUUID().toString();
        pageViewBuffer.put(rowId, action);
        return rowId;
    }

    /**
     * Ends the view corresponding to the row ID
     * First removes the action from the buffer
     * Then sets the invisible time parameter to the current time
     * Finally adds the action onto the queue for sending to analytics
     * <p/>
     * Used for tracking views not tracked by {@link #startPageView(String, String, String, String)}
     * and {@link #endPageView(String)}
     *
     * @param rowId The row ID of the pageview to end
     */
    public static void endTabView(String rowId) {
        if (!isAnalyticsEnabled()) {
            return;
        }
        if (rowId == null) {
            // row id must not be null
            return;
        }
        if (!pageViewBuffer.containsKey(rowId)) {
            // must contain rowId
            return;
        }
        AnalyticsAction action = pageViewBuffer.remove(rowId);
        action.setInvisible();
        DLog.v("Registering TAB_VIEW end with major: " + action.getMajorResource() + ", minor: " + action.getMinorResource() + ", minorType: " + action.getMinorType(), LOGGING);

        registerAction(action);
    }

    /*
     * CARD_VIEW analytics action (this is how we track/count cards that have been made visible to the user)
     *
     * @param majorResource
     * @param minorResource
     * @param minorType
     * */
    public static void registerCardViewOnScreenEvent(String majorResource, String minorResource, String minorType, String extra) {
        if (!isAnalyticsEnabled()) {
            return;
        }
        // An empty or null type is never tracked, so the set holds no blank keys.
        if (minorType == null || "".equals(minorType)) return;
        // One impression is sent per type while the card stays on screen. Showing it again does
        // nothing until the off-screen call removes the type.
        if (!visibleSet.contains(minorType)) {
            visibleSet.add(minorType);
        } else {
            return;
        }

        registerCardViewImpressionEvent(majorResource, minorResource, minorType, null);
    }

    public static void registerCardViewOffScreenEvent(String majorResource, String minorResource, String minorType, String extra) {
        if (!isAnalyticsEnabled()) {
            return;
        }
        visibleSet.remove(minorType);
    }

    /**
     * CARD analytics actions (this is how we track/count cards that have been made visible to the user)
     *
     * @param majorResource
     * @param minorResource
     * @param minorType
     * */
    public static void registerCardOnScreenEvent(String majorResource, String minorResource, String minorType, String extra) {
        if (!isAnalyticsEnabled()) {
            return;
        }
        // Unlike the card-view variant, there is no blank check here, so a null type is tracked as
        // a key like any other.
        if (!visibleSet.contains(minorType)) {
            visibleSet.add(minorType);
        } else {
            return;
        }

        registerCardImpressionEvent(majorResource, minorResource, minorType, null);
    }

    public static void registerCardOffScreenEvent(String majorResource, String minorResource, String minorType, String extra) {
        if (!isAnalyticsEnabled()) {
            return;
        }
        visibleSet.remove(minorType);
    }

    /**
     * INLINE AD analytics actions for tracking inline ad impressions
     *
     * @param majorResource
     * @param minorResource
     * @param minorType
     * @param teamId
     * @param partnerId
     * */
    public static void registerInlineAdOnScreenEvent(String majorResource, String minorResource, String minorType, String teamId, String partnerId, boolean dfp) {
        if (!isAnalyticsEnabled()) {
            return;
        }

        // Keys join type and partner, for example "banner" + "42" gives "banner42". The same type
        // from different partners is therefore counted separately.
        if (!visibleSet.contains(minorType + partnerId)) {
            visibleSet.add(minorType + partnerId);
        } else {
            return;
        }

        registerInlineImpressionEvent(majorResource, minorResource, minorType, teamId, dfp);
    }

    /**
     * INLINE AD analytics actions for tracking inline ad impressions
     *
     * @param majorResource
     * @param minorResource
     * @param minorType
     * @param teamId
     * @param partnerId
     */
    public static void registerInlineAdOffScreenEvent(String majorResource, String minorResource, String minorType, String teamId, String partnerId) {
        if (!isAnalyticsEnabled()) {
            return;
        }
        visibleSet.remove(minorType + partnerId);
    }

    /**
     * resets the visible set for the analytics classes (which keeps track of which set of views are on screen, and prevents
     * double counting events that are still on the screen)
     */
    public static void resetVisibleSet() {
        if (!isAnalyticsEnabled()) {
            return;
        }
        // A new set is made instead of clearing the old one, so every card and ad can produce an
        // impression again.
        visibleSet = new HashSet<String>();
    }


    static ConcurrentHashMap<Integer, Boolean> galleryAdsOnScreen = new ConcurrentHashMap<>();

    /**
     * GALLERY_TILE_AD analytics actions for gallery tile ad fragment use
     *
     * @param majorResource
     * @param minorResource
     * @param adId
     * @param position
     */
    public static void registerGalleryTileAdOnScreen(String majorResource, String minorResource, String adId, int position) {
        if (!isAnalyticsEnabled()) {
            return;
        }
        // The lock is taken on the current map object. Because reset replaces that object, two
        // callers can end up holding different locks.
        synchronized (galleryAdsOnScreen) {
            if (null == galleryAdsOnScreen) {
                galleryAdsOnScreen = new ConcurrentHashMap<>(4);
            }

            // Only the first tile to appear while none are showing sends an impression. Further
            // tiles only add their position.
            if (galleryAdsOnScreen.size() == 0) {
                //no gallery tile ads are registered as on screen
                registerGalleryTileAdImpressionEvent(majorResource, minorResource, adId, null);
            }

            galleryAdsOnScreen.put(position, true);
        }
    }

    /**
     * GALLERY_TILE_AD analytics actions for gallery tile ad fragment use
     *
     * @param position
     */
    public static void registerGalleryTileAdOffScreen(int position) {
        if (!isAnalyticsEnabled()) {
            return;
        }
        synchronized (galleryAdsOnScreen) {
            if (null == galleryAdsOnScreen) {
                galleryAdsOnScreen = new ConcurrentHashMap<>(4);
            }

            if (galleryAdsOnScreen.containsKey(position)) {
                // The cast to Integer makes this the key-based remove, not some other overload.
                galleryAdsOnScreen.remove((Integer) position);
            }
        }
    }

    /**
     * GALLERY_TILE_AD analytics actions for gallery tile ad fragment use
     * use to reset the map after scrolling way to the top of an activity
     */
    public static void resetGalleryTileAds() {
        if (!isAnalyticsEnabled()) {
            return;
        }
        synchronized (galleryAdsOnScreen) {
            galleryAdsOnScreen = new ConcurrentHashMap<>(4);
        }
    }

    ///////////////////
    // Events
    //


    /**
     * EVENT_INTEREST_ADD analytics action (this is called when the user indicates interest in an event)
     *
     * @param teamId
     * @param majorIdentifier
     * @param minorIdentifier
     */
    public static void registerEventInterestAdd(String teamId, String majorIdentifier, String minorIdentifier) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }

        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.MEMBERSHIP_EVENT_INTEREST_ADD, majorIdentifier, minorIdentifier, teamId, null);
        DLog.v("Analytics", "Registering EVENT_INTEREST_ADD", LOGGING);

        registerAction(action);
    }


    /**
     * EVENT_INTEREST_REMOVE analytics action (this is called when the user un-indicates interest in an event)
     *
     * @param teamId
     * @param majorIdentifier
     * @param minorIdentifier
     */
    public static void registerEventInterestRemove(String teamId, String majorIdentifier, String minorIdentifier) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }

        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.MEMBERSHIP_EVENT_INTEREST_REMOVE, majorIdentifier, minorIdentifier, teamId, null);
        DLog.v("Analytics", "Registering EVENT_INTEREST_REMOVE", LOGGING);

        registerAction(action);
    }


    /**
     * EVENT_RSVP_ADD analytics action (this is called when the user indicates RSVP for an event)
     *
     * @param teamId
     * @param majorIdentifier
     * @param minorIdentifier
     */
    public static void registerEventRsvpAdd(String teamId, String majorIdentifier, String minorIdentifier) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }

        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.MEMBERSHIP_EVENT_RSVP_ADD, majorIdentifier, minorIdentifier, teamId, null);
        DLog.v("Analytics", "Registering EVENT_RSVP_ADD", LOGGING);

        registerAction(action);
    }


    /**
     * EVENT_RSVP_REMOVE analytics action (this is called when the user removes their RSVP for an event)
     *
     * @param teamId
     * @param majorIdentifier
     * @param minorIdentifier
     */
    public static void registerEventRsvpRemove(String teamId, String majorIdentifier, String minorIdentifier) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }

        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.MEMBERSHIP_EVENT_RSVP_REMOVE, majorIdentifier, minorIdentifier, teamId, null);
        DLog.v("Analytics", "Registering EVENT_RSVP_REMOVE", LOGGING);

        registerAction(action);
    }


    ///////////////////
    // Beacons
    //

    /**
     * ONBOARDING_VIEW - registered with view of the beacon onboard content
     *
     * @param organizationId
     */
    public static void registerOnboardingPageView(String organizationId) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }
        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.ONBOARDING_VIEW, null, null, organizationId, null);
        DLog.v("Analytics", "Registering ONBOARDING_VIEW", LOGGING);
        registerAction(action);
    }

    /**
     * ONBOARDING_OPTIN - registered when the opt in button is pressed on the beacon onboard content
     *
     * @param organizationId
     */
    public static void registerOnboardingOptIn(String organizationId) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }
        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.ONBOARDING_OPTIN, null, null, organizationId, null);
        DLog.v("Analytics", "Registering ONBOARDING_OPTIN", LOGGING);
        registerAction(action);
    }

    /**
     * ONBOARDING_SKIP - registered when the skip button is pressed on the beacon onboard content
     *
     * @param organizationId
     */
    public static void registerOnboardingSkip(String organizationId) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }
        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.ONBOARDING_SKIP, null, null, organizationId, null);
        DLog.v("Analytics", "Registering ONBOARDING_SKIP", LOGGING);
        registerAction(action);
    }


    /**
     * BEACON_OPT_IN - registered when a user chooses to opt in to beacons
     */
    public static void registerBeaconOptInEvent() {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }
        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.BEACON_OPT_IN, null, null, null, null);
        DLog.v("Analytics", "Registering BEACON OPT IN", LOGGING);
        registerAction(action);
    }

    /**
     * BEACON_OPT_OUT - registered when a user chooses to opt out of beacons (even though they have opted in before)
     */
    public static void registerBeaconOptOutEvent() {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }
        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.BEACON_OPT_OUT, null, null, null, null);
        DLog.v("Analytics", "Registering BEACON OPT OUT", LOGGING);
        registerAction(action);
    }

    /**
     * BEACON_PLACE_ENTER - registered when a place is entered (such as a venue)
     *
     * @param partnerId
     * @param minorType
     */
    public static void registerBeaconPlaceEnterEvent(String partnerId, String minorType) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }
        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.BEACON_PLACE_ENTER, null, minorType, partnerId, null);
        DLog.v("Analytics", "Registering BEACON PLACE ENTER FOR " + minorType, LOGGING);
        registerAction(action);
    }

    /**
     * BEACON_PLACE_EXIT - registered when a place is exited (such as a venue)
     *
     * @param partnerId
     * @param minorType
     */
    public static void registerBeaconPlaceExitEvent(String partnerId, String minorType) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }
        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.BEACON_PLACE_EXIT, null, minorType, partnerId, null);
        DLog.v("Analytics", "Registering BEACON PLACE EXIT FOR " + minorType, LOGGING);
        registerAction(action);
    }

    /**
     * PLACE_ENTER - registered when a place is entered (such as a venue)
     *
     * @param context
     * @param place
     */
    public static void registerGeofencePlaceEnterEvent(Context context, String place) {
        if (!isAnalyticsEnabled()) {
            return;
        }
        // Geofence events can arrive while no session is running. They start one with the test MDN
        // flag set.
        if (!hasCurrentSession()) {
            startSession(context, true);
        }
        // startSession returns early when consent is off. The check above has already ruled that
        // out, so this only guards against the session still being null.
        if (currentSession == null) {
            currentSession = new AnalyticsSession();
        }
        AnalyticsAction action = currentSession.getAction(AnalyticsAction.ActionType.GEOFENCE_ENTER.toString(), place, null, null);
        DLog.v("Analytics", "Registering GEOFENCE_ENTER FOR " + place);
        registerAction(action);
    }

    /**
     * PLACE_EXIT - registered when a place is exited (such as a venue)
     *
     * @param context
     * @param place
     */
    public static void registerGeofencePlaceExitEvent(Context context, String place) {
        if (!isAnalyticsEnabled()) {
            return;
        }
        if (!hasCurrentSession()) {
            startSession(context, true);
        }
        if (currentSession == null) {
            currentSession = new AnalyticsSession();
        }
        AnalyticsAction action = currentSession.getAction(AnalyticsAction.ActionType.GEOFENCE_EXIT.toString(), place, null, null);

        DLog.v("Analytics", "Registering GEOFENCE_EXIT FOR " + place);
        registerAction(action);
    }

    /**
     * GEOFENCE_NOTIFICATION_VIEW - registered when a geofence notification is viewed
     *
     * @param majorResource
     * @param minorResource
     * @param organizationId
     * @param packageId
     */
    public static void registerGeofenceNotificationViewEvent(String majorResource, String minorResource, String organizationId, String packageId) {
        DLog.v("Registering push view event = " + organizationId, LOGGING);
        if (!isAnalyticsEnabled()) {
            return;
        }
        if (currentSession == null) {
            currentSession = new AnalyticsSession();
        }
        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.GEOFENCE_NOTIFICATION_VIEW, majorResource, minorResource, organizationId, packageId);
        registerAction(action);
    }


    /**
     * GEOFENCE_NOTIFICATION_CLICK - registered when a geofence notification is clicked
     *
     * @param majorResource
     * @param minorResource
     * @param organizationId
     * @param packageId
     */
    public static void registerGeofenceNotificationClickEvent(String majorResource, String minorResource, String organizationId, String packageId) {
        DLog.v("Registering push click event = " + organizationId, LOGGING);
        if (!isAnalyticsEnabled()) {
            return;
        }
        if (currentSession == null) {
            currentSession = new AnalyticsSession();
        }
        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.GEOFENCE_NOTIFICATION_CLICK, majorResource, minorResource, organizationId, packageId);
        registerAction(action);
    }


    /**
     * GEOFENCE_NOTIFICATION_OPENED_APP - registered when a geofence notification opens the app
     *
     * @param majorResource
     * @param minorResource
     * @param partnerId
     * @param packageId
     */
    public static void registerGeofenceNotificationOpenedAppEvent(String majorResource, String minorResource, String partnerId, String packageId) {
        DLog.v("Registering push opened app event = " + partnerId, LOGGING);
        if (!isAnalyticsEnabled()) {
            return;
        }
        if (currentSession == null) {
            currentSession = new AnalyticsSession();
        }
        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.GEOFENCE_NOTIFICATION_OPENED_APP, majorResource, minorResource, partnerId, packageId);
        registerAction(action);
    }


    /**
     * BEACON_COMMUNICATION_RECEIVED - registered when a beacon communication is received
     *
     * @param packageId
     * @param organizationId
     */
    public static void registerBeaconCommunicationReceived(String packageId, String organizationId) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }
        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.BEACON_COMMUNICATE, null, organizationId, packageId, null);
        DLog.v("Analytics", "Registering BEACON COMMUNICATION: " + organizationId, LOGGING);
        registerAction(action);
    }

    /**
     * BEACON_MC_GENERAL - registered when the message center is opened
     */
    public static void registerMessageCenterOpened() {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }
        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.MESSAGE_CENTER, null, null, null, null);
        DLog.v("Analytics", "Registering MESSAGE_CENTER: ", LOGGING);
        registerAction(action);
    }

    /**
     * BEACON_CLICKTHROUGH - registered when a content is clicked from the message center
     *
     * @param link
     * @param id
     */
    public static void registerBeaconClickthrough(String link, String id) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }
        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.BEACON_CLICKTHROUGH, null, id, link, null);
        DLog.v("Analytics", "Registering BEACON INTERACTION: " + link, LOGGING);
        registerAction(action);
    }

    /**
     * BEACON_ENTER - registered when a place is entered via beacon (such as a venue)
     *
     * @param partnerId
     */
    public static void registerBeaconEnterEvent(String partnerId) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }
        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.BEACON_ENTER, null, null, partnerId, null);
        DLog.v("Analytics", "Registering BEACON ENTER FOR " + partnerId, LOGGING);
        registerAction(action);
    }

    /**
     * BEACON_EXIT - registered when a place is exited via beacon (such as a venue)
     *
     * @param partnerId
     */
    public static void registerBeaconExitEvent(String partnerId) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }
        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.BEACON_EXIT, null, null, partnerId, null);
        DLog.v("Analytics", "Registering BEACON EXIT FOR " + partnerId, LOGGING);
        registerAction(action);
    }


    ///////////////////
    // Cards
    //


    /**
     *   CARD_IMP analytics action
     *   this is how we track/count cards that have been made visible to the user
     * @param majorResource
     * @param minorResource
     * @param minorType
     * @param extra
     */
    public static void registerCardImpressionEvent(String majorResource, String minorResource, String minorType, String extra) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }

        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.CARD_IMP, majorResource, minorResource, minorType, extra);
        DLog.v("Analytics", "Registering CARD IMPRESSION " + minorType, LOGGING);
        registerAction(action);
    }


    /**
     *   CARD_CLICK analytics action
     * @param majorResource
     * @param minorResource
     * @param minorType
     * @param extra
     */
    public static void registerCardClickEvent(String majorResource, String minorResource, String minorType, String extra) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }

        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.CARD_CLICK, majorResource, minorResource, minorType, extra);

        DLog.v("Analytics", "Registering CARD CLICK " + minorType, LOGGING);
        registerAction(action);

    }


    /**
     *   CARD_VIEW_IMP analytics action
     * @param majorResource
     * @param minorResource
     * @param minorType
     * @param extra
     */
    public static void registerCardViewImpressionEvent(String majorResource, String minorResource, String minorType, String extra) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }

        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.CARD_VIEW_IMP, majorResource, minorResource, minorType, extra);
        DLog.v("Analytics", "Registering Card VIEW IMPRESSION " + minorType, LOGGING);
        registerAction(action);
    }


    /**
     *   CARD_ACTION analytics action
     * @param majorResource
     * @param minorResource
     * @param minorType
     * @param extra
     */
    public static void registerTopCategoriesCardActionEvent(String majorResource, String minorResource, String minorType, String extra) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }

        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.TOP_CATEGORY, majorResource, minorResource, minorType, extra);
        DLog.v("Analytics", "Registering Top Categories card Action " + minorType, LOGGING);
        registerAction(action);
    }


    /**
     *   MEDIA_IMP analytics action
     * @param majorResource
     * @param minorResource
     * @param minorType
     * @param extra
     */
    public static void registerMediaItemImpressionEvent(String majorResource, String minorResource, String minorType, String extra) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }

        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.MEDIA_IMP, majorResource, minorResource, minorType, extra);

        DLog.v("Analytics", "checkAnalytics Registering Media Item IMPRESSION :" + majorResource + minorResource + minorType + "for " + extra, LOGGING);
        registerAction(action);

    }


    /**
     *  MEDIA_CLICK analytics action
     * @param majorResource
     * @param minorResource
     * @param minorType
     * @param extra
     */
    public static void registerMediaItemClickEvent(String majorResource, String minorResource, String minorType, String extra) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }

        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.MEDIA_CLICK, majorResource, minorResource, minorType, extra);

        DLog.v("Analytics", "Registering MEDIA CLICK " + minorType, true);
        registerAction(action);

    }


    /**
     *  CARD_VIEW_CLICK analytics action
     * @param majorResource
     * @param minorResource
     * @param minorType
     * @param extra
     */
    public static void registerCardViewClickEvent(String majorResource, String minorResource, String minorType, String extra) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }

        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.CARD_VIEW_CLICK, majorResource, minorResource, minorType, extra);
        DLog.v("Analytics", "Registering Card VIEW CLICK " + minorType, LOGGING);
        registerAction(action);
    }


    /**
     *  CARD_BUTTON_CLICK analytics action
     * @param majorResource
     * @param minorResource
     * @param minorType
     * @param extra
     */
    public static void registerCardButtonClickEvent(String majorResource, String minorResource, String minorType, String extra) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }

        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.CARD_BUTTON_CLICK, majorResource, minorResource, minorType, extra);
        DLog.v("Analytics", "Registering BUTTON CLICK " + minorType, LOGGING);
        registerAction(action);
    }


    /**
     *  CARD_ICON_IMP analytics action
     * @param majorResource
     * @param minorResource
     * @param minorType
     * @param extra
     */
    public static void registerCardIconImpressionEvent(String majorResource, String minorResource, String minorType, String extra) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }

        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.CARD_ICON_IMP, majorResource, minorResource, minorType, extra);
        DLog.v("Analytics", "Registering ICON IMPRESSION " + minorType, LOGGING);
        registerAction(action);
    }


    /**
     *  CARD_ICON_CLICK analytics action
     * @param majorResource
     * @param minorResource
     * @param minorType
     * @param extra
     */
    public static void registerCardIconClickEvent(String majorResource, String minorResource, String minorType, String extra) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }

        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.CARD_ICON_CLICK, majorResource, minorResource, minorType, extra);
        DLog.v("Analytics", "Registering ICON CLICK " + minorType, LOGGING);
        registerAction(action);
    }


    ///////////////////
    // Inline Ads
    //


    /**
     *  INLINE_IMP analytics action
     * @param majorResource
     * @param minorResource
     * @param minorType
     * @param teamId
     * @param dfp
     */
    public static void registerInlineImpressionEvent(String majorResource, String minorResource, String minorType, String teamId, boolean dfp) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }

        AnalyticsAction action = currentSession.getEvent(
                dfp ? AnalyticsAction.ActionType.DFP_INLINE_IMP : AnalyticsAction.ActionType.INLINE_IMP,
                majorResource,
                minorResource,
                minorType,
                teamId
        );
        registerAction(action);

    }


    /**
     * INLINE_CLICK
     * @param majorResource
     * @param minorResource
     * @param minorType
     * @param extra
     */
    public static void registerInlineClickEvent(String majorResource, String minorResource, String minorType, String extra) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }

        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.INLINE_CLICK, majorResource, minorResource, minorType, null);
        registerAction(action);

    }


    ///////////////////
    // Ad Slots
    //


    /**
     *  AD_SPO_MED_IMP analytics action
     * @param majorResource
     * @param minorResource
     * @param minorType
     * @param extra
     */
    public static void registerSponsoredMediaImpressionEvent(String majorResource, String minorResource, String minorType, String extra) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }

        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.AD_SPO_MED_IMP, majorResource, minorResource, minorType, extra);
        registerAction(action);
    }

    /**
     * AD_BAN_IMP analytics action
     *
     * @param majorResource
     * @param minorResource
     * @param minorType
     * @param extra
     */
    public static void registerBannerImpressionEvent(String majorResource, String minorResource, String minorType, String extra) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }

        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.AD_BAN_IMP, majorResource, minorResource, minorType, extra);
        registerAction(action);
    }


    /**
     *   AD_BAN_CLICK analytics action
     * @param majorResource
     * @param minorResource
     * @param minorType
     * @param extra
     */
    public static void registerBannerClickEvent(String majorResource, String minorResource, String minorType, String extra) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }

        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.AD_BAN_CLICK, majorResource, minorResource, minorType, extra);
        registerAction(action);
    }


    /**
     *   AD_SPO_BAR_IMP analytics action
     * @param majorResource
     * @param minorResource
     * @param minorType
     * @param extra
     */
    public static void registerSponsorBarImpressionEvent(String majorResource, String minorResource, String minorType, String extra) {
        DLog.v("Registering sponsor bar impression minorType = " + minorType, LOGGING);
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }

        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.AD_SPO_BAR_IMP, majorResource, minorResource, minorType, extra);
        registerAction(action);
    }


    /**
     *   AD_PHOTO_SLIDESHOW_IMP analytics action
     *
     * @param majorResource
     * @param minorResource
     * @param minorType
     * @param extra
     */
    public static void registerSlideshowAdImpressionEvent(String majorResource, String minorResource, String minorType, String extra) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }

        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.AD_PHOTO_SLIDESHOW_IMP, majorResource, minorResource, minorType, extra);
        registerAction(action);
    }


    /**
     *   AD_PHOTO_SLIDESHOW_CLICK analytics action
     *
     * @param majorResource
     * @param minorResource
     * @param minorType
     * @param extra
     */
    public static void registerSlideshowAdClickEvent(String majorResource, String minorResource, String minorType, String extra) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }

        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.AD_PHOTO_SLIDESHOW_CLICK, majorResource, minorResource, minorType, extra);
        registerAction(action);
    }

    /**
     * AD_PHOTO_GALLERY_IMP analytics action
     *
     * @param majorResource
     * @param minorResource
     * @param minorType
     * @param extra
     */
    public static void registerGalleryTileAdImpressionEvent(String majorResource, String minorResource, String minorType, String extra) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }

        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.AD_PHOTO_GALLERY_IMP, majorResource, minorResource, minorType, extra);
        registerAction(action);
    }


    /**
     * AD_PHOTO_GALLERY_CLICK analytics action
     *
     * @param majorResource
     * @param minorResource
     * @param minorType
     * @param extra
     */
    public static void registerGalleryTileAdClickEvent(String majorResource, String minorResource, String minorType, String extra) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }

        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.AD_PHOTO_GALLERY_CLICK, majorResource, minorResource, minorType, extra);
        registerAction(action);
    }


    /**
     *  AD_GAME_SPONSOR_IMP analytics action
     * @param majorResource
     * @param minorResource
     * @param minorType
     * @param extra
     */
    public static void registerGameSponsorImpressionEvent(String majorResource, String minorResource, String minorType, String extra) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }

        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.AD_GAME_SPONSOR_IMP, majorResource, minorResource, minorType, extra);
        registerAction(action);
    }


    /**
     * AD_WATERMARK_IMP analytics action
     * @param majorResource
     * @param minorResource
     * @param minorType
     * @param extra
     */
    public static void registerWatermarkImpressionEvent(String majorResource, String minorResource, String minorType, String extra) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }

        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.AD_WATERMARK_IMP, majorResource, minorResource, minorType, extra);
        registerAction(action);
    }


    ///////////////////
    // Push
    //
    /**
     *  PUSH_OPT_IN analytics action
     * @param type
     */
    public static void registerPushOptInEvent(String type) {
        DLog.v("Registering push opt in event", LOGGING);
        if (!isAnalyticsEnabled()) {
            return;
        }
        // The null check that follows can never trigger, because hasCurrentSession is false
        // whenever currentSession is null.
        if (!hasCurrentSession()) return;

        if (currentSession == null) {
            currentSession = new AnalyticsSession();
        }
        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.PUSH_OPT_IN, null, null, null, type);
        registerAction(action);
    }


    /**
     *   PUSH_OPT_OUT analytics action
     * @param type
     */
    public static void registerPushOptOutEvent(String type) {
        DLog.v("Registering push opt out event", LOGGING);
        if (!isAnalyticsEnabled()) {
            return;
        }
        if (!hasCurrentSession()) return;

        if (currentSession == null) {
            currentSession = new AnalyticsSession();
        }
        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.PUSH_OPT_OUT, null, null, null, type);
        registerAction(action);
    }


    /**
     *   registerPushReceiveEvent for push receive analytics action
     * @param majorResource
     * @param minorResource
     * @param minorType
     * @param extra
     */
    public static void registerPushReceiveEvent(String majorResource, String minorResource, String minorType, String extra) {
        DLog.v("Registering push view event = " + minorType, LOGGING);
        if (!isAnalyticsEnabled()) {
            return;
        }
        if (!hasCurrentSession()) return;

        if (currentSession == null) {
            currentSession = new AnalyticsSession();
        }
        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.PUSH_RECEIVE, majorResource, minorResource, minorType, extra);
        registerAction(action);
    }


    /**
     *  registerPushViewEvent for push view analytics action
     * @param majorResource
     * @param minorResource
     * @param minorType
     * @param extra
     */
    public static void registerPushViewEvent(String majorResource, String minorResource, String minorType, String extra) {
        DLog.v("Registering push view event = " + minorType, LOGGING);
        if (!isAnalyticsEnabled()) {
            return;
        }
        if (!hasCurrentSession()) return;

        if (currentSession == null) {
            currentSession = new AnalyticsSession();
        }
        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.PUSH_VIEW, majorResource, minorResource, minorType, extra);
        registerAction(action);
    }


    /**
     *  registerPushClickEvent analytics action
     * @param majorResource
     * @param minorResource
     * @param minorType
     * @param extra
     */
    public static void registerPushClickEvent(String majorResource, String minorResource, String minorType, String extra) {
        DLog.v("Registering push click event = " + minorType, LOGGING);
        if (!isAnalyticsEnabled()) {
            return;
        }
        if (!hasCurrentSession()) return;

        if (currentSession == null) {
            currentSession = new AnalyticsSession();
        }
        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.PUSH_CLICK, majorResource, minorResource, minorType, extra);
        registerAction(action);
    }


    /**
     *  registerPushOpenedAppEvent analytics action
     * @param majorResource
     * @param minorResource
     * @param minorType
     * @param extra
     */
    public static void registerPushOpenedAppEvent(String majorResource, String minorResource, String minorType, String extra) {
        DLog.v("Registering push opened app event = " + minorType, LOGGING);
        if (!isAnalyticsEnabled()) {
            return;
        }
        if (!hasCurrentSession()) return;

        if (currentSession == null) {
            currentSession = new AnalyticsSession();
        }
        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.PUSH_OPENED_APP, majorResource, minorResource, minorType, extra);
        registerAction(action);
    }

    ///////////////////
    // Full Page Ads
    //

    /**
     *   AD_FULL_PAGE_CLICK analytics action
     * @param majorResource
     * @param minorResource
     * @param minorType
     * @param extra
     */
    public static void registerFullPageAdClickEvent(String majorResource, String minorResource, String minorType, String extra) {
        DLog.v("Registering full page ad click minorType = " + minorType, LOGGING);
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }

        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.AD_FULL_PAGE_CLICK, majorResource, minorResource, minorType, extra);
        registerAction(action);
    }

    ///////////////////
    // Parallax Ads
    //

    /**
     * AD_PARALLAX_IMP analytics action
     *
     * @param majorResource
     * @param minorResource
     * @param minorType
     * @param extra
     */
    public static void registerParallaxAdImpression(String majorResource, String minorResource, String minorType, String extra) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }

        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.AD_PARALLAX_IMP, majorResource, minorResource, minorType, extra);
        registerAction(action);
    }

    /**
     * AD_PARALLAX_CLICK analytics action
     *
     * @param majorResource
     * @param minorResource
     * @param minorType
     * @param extra
     */
    public static void registerParallaxAdClick(String majorResource, String minorResource, String minorType, String extra) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }

        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.AD_PARALLAX_CLICK, majorResource, minorResource, minorType, extra);
        registerAction(action);
    }

    /**
     *  PLAYER_FAV analytics action
     * @param majorResource
     * @param minorResource
     * @param minorType
     */
    public static void registerPlayerFavorite(String majorResource, String minorResource, String minorType) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }

        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.PLAYER_FAV, majorResource, minorResource, minorType, null);
        registerAction(action);
    }

    /**
     *  PLAYER_UNFAV analytics action
     * @param majorResource
     * @param minorResource
     * @param minorType
     */
    public static void registerPlayerUnFavorite(String majorResource, String minorResource, String minorType) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }

        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.PLAYER_UNFAV, majorResource, minorResource, minorType, null);
        registerAction(action);
    }

    /**
     *   TEAM_FAV analytics action
     * @param majorResource
     * @param minorResource
     * @param minorType
     */
    public static void registerTeamFavorite(String majorResource, String minorResource, String minorType) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }

        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.TEAM_FAV, majorResource, minorResource, minorType, null);
        registerAction(action);
    }

    /**
     *   TEAM_UNFAV analytics action
     * @param majorResource
     * @param minorResource
     * @param minorType
     */
    public static void registerTeamUnFavorite(String majorResource, String minorResource, String minorType) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }

        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.TEAM_UNFAV, majorResource, minorResource, minorType, null);
        registerAction(action);
     }


    /**
     *  MENU_OPEN analytics action (TRADITIONAL_MENU: TRUE)
     */
    public static void registerMenuOpened() {
        DLog.v("Registering menu opened", LOGGING);
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }
        if (currentSession == null) {
            currentSession = new AnalyticsSession();
        }
        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.EVENT, null, null, "MENU_OPEN", null);
        registerAction(action);
    }


    /**
     *  YCURL_LAUNCH analytics action
     * @param type
     * @param urlString
     * @param minorType
     * @param majorType
     */
    public static void registerYcUrlLaunch(String type, String urlString, String minorType, String majorType) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }

        if (currentSession == null) {
            currentSession = new AnalyticsSession();
        }
        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.YCURL_LAUNCH, type, urlString, minorType, majorType);
        registerAction(action);
    }

    /**
     *  SIDE_NAV_ITEM_CLICK analytics action
     * @param type
     */
    public static void registerSideNavigationClickEvent(String type) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }

        if (currentSession == null) {
            currentSession = new AnalyticsSession();
        }

        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.SIDE_NAV_ITEM_CLICK, null,
                null,type, null);
        registerAction(action);
    }

    /**
     *  BOTTOM_NAV_ITEM_CL analytics action
     * @param type
     */
    public static void registerBottomNavigationClickEvent(String type) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }

        if (currentSession == null) {
            currentSession = new AnalyticsSession();
        }

        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.BOTTOM_NAV_ITEM_CLICK, null,
                null,type, null);
        registerAction(action);
    }

    /**
     *  APP_LAUNCH analytics action
     */
    public static void registerAppLaunch() {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }
        DLog.v("Registering app launch", LOGGING);

        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.EVENT, null, null, "APP_LAUNCH", null);
        registerAction(action);
    }

    /**
     *  APP_FOREGROUND analytics action
     */
    public static void registerAppForeground() {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }
        DLog.v("Registering app foregrounded", LOGGING);

        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.EVENT, null, null, "APP_FOREGROUND", null);
        registerAction(action);
    }

    /**
     *   APP_INSTALL analytics action
     */
    public static void registerAppInstall() {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }
        DLog.v("Registering app install", LOGGING);
        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.EVENT, null, null, "APP_INSTALL", null);
        registerAction(action);
    }

    /**
     *   APP_UPDATE analytics action
     */
    public static void registerAppUpdate() {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }
        DLog.v("Registering app update", LOGGING);
        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.EVENT, null, null, "APP_UPDATE", null);
        registerAction(action);
    }

    public static void sendAppInstallId(String id) {
        DLog.v("Registering app install id: " + id, LOGGING);
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }
        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.INSTALL_ID, null, null, id, null);
        registerAction(action);
    }

    public static void registerTMPurchaseCheckoutStart(String value){
        DLog.v("Registering TM purchase checkout start eventID: " + value, LOGGING);
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }
        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.TM_PURCHASE_CKOUT_START, null, null, value, null);
        registerAction(action);
    }

    public static void registerTMPurchaseCheckoutComplete(String eventID,String orderID){
        DLog.v("Registering TM purchase checkout complete eventId: " + eventID +", orderId" + orderID, LOGGING);
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }
        // The two values are joined into one field with a pipe, for example "E1|O9".
        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.TM_PURCHASE_CKOUT_COMPLETE, null, null, eventID+"|"+orderID, null);
        registerAction(action);
    }

    public static void registerTMPurchaseCheckoutDismiss(String eventID,String reason){
        DLog.v("Registering TM purchase checkout dismiss eventId: " + eventID +", reason" + reason, LOGGING);
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }
        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.TM_PURCHASE_CKOUT_DISMISS, null, null, eventID+"|"+reason, null);
        registerAction(action);
    }

    public static void registerTMPurchaseTicketSelectionStart(String value){
        DLog.v("Registering TM purchase ticket sell start eventId: " + value, LOGGING);
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }
        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.TM_PURCHASE_TKTSEL_START, null, null, value, null);
        registerAction(action);
    }

    public static void registerTMPurchaseTicketSelectionDismiss(String value){
        DLog.v("Registering TM purchase ticket sell dismiss eventId: " + value, LOGGING);
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }
        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.TM_PURCHASE_TKTSEL_DISMISS, null, null, value, null);
        registerAction(action);
    }

    public static void registerTMPresenceTicketScreenShown(){
        DLog.v("TM_PRESENCE|Analytics", "Registering TM presence ticket screen shown", LOGGING);
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }
        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.TM_PRESENCE_MYTICKET_SCREEN_SHOWED, null, null, null, null);
        registerAction(action);
    }

    public static void registerTMPresenceManageTicketScreenShown(String value){
        DLog.v("TM_PRESENCE|Analytics", "Registering TM presence manage ticket screen shown", LOGGING);
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }
        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.TM_PRESENCE_MANAGE_TICKET_SCREEN_SHOWED, null, null, value, null);
        registerAction(action);
    }

    public static void registerTMPresenceTicketBarcodeScreenShown(String intentValue){
        DLog.v("TM_PRESENCE|Analytics", "Registering TM presence ticket barcode screen shown", LOGGING);
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }
        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.TM_PRESENCE_MYTICKET_BARCODE_SCREEN_SHOWED, null, null, intentValue, null);
        registerAction(action);
    }

    public static void registerTMPresenceTicketDetailScreenShown(String intentValue){
        DLog.v("TM_PRESENCE|Analytics", "Registering TM presence ticket detail screen shown", LOGGING);
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }
        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.TM_PRESENCE_TICKET_DETAILS_SCREEN_SHOWED, null, null, intentValue, null);
        registerAction(action);
    }

    public static void registerTMPresenceAddPaymentInfoScreenShown(String value){
        DLog.v("TM_PRESENCE|Analytics", "Registering TM presence Add Payment Info screen shown", LOGGING);
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }
        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.TM_PRESENCE_ADD_PAYMENT_INFO_SCREEN_SHOWED, null, null, value, null);
        registerAction(action);
    }

    public static void registerTMPresenceTransferInitatedScreenShown(String eventId, String transferTktId, String transferTktQty){
        DLog.v("TM_PRESENCE|Analytics", "Registering TM presence Transfer Initiated screen shown", LOGGING);
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }
        // Multiple values are joined with double pipes, for example "E1||T2||3". Their order is
        // part of the format the receiver reads.
        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.TM_PRESENCE_TRANSFER_INITIATED, null, null, eventId+"||"+transferTktId+"||"+transferTktQty, null);
        registerAction(action);
    }

    public static void registerTMPresenceTransferAcceptedScreenShown(){
        DLog.v("TM_PRESENCE|Analytics", "Registering TM presence Transfer Accepted screen shown", LOGGING);
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }
        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.TM_PRESENCE_TRANSFER_ACCEPTED, null, null, null, null);
        registerAction(action);
    }

    public static void registerTMPresenceTransferCancelledScreenShown(String transferId,String eventId){
        DLog.v("TM_PRESENCE|Analytics", "Registering TM presence Transfer Cancelled screen shown", LOGGING);
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }
        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.TM_PRESENCE_TRANSFER_CANCELLED, null, null, transferId+"||"+eventId, null);
        registerAction(action);
    }

    public static void registerTMPresenceResaleCancelledScreenShown(String eventId, String listIdId){
        DLog.v("TM_PRESENCE|Analytics", "Registering TM presence Resale Cancelled screen shown", LOGGING);
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }
        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.TM_PRESENCE_RESALE_CANCELLED, null, null, eventId+"||"+listIdId, null);
        registerAction(action);
    }

    public static void registerTMPresenceResaleInitiatedScreenShown(String listingId, String releaseType, String canSplitTkt, String srm, String tickets){
        DLog.v("TM_PRESENCE|Analytics", "Registering TM presence Resale initiated screen shown", LOGGING);
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }
        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.TM_PRESENCE_RESALE_INITIATED, null, null, listingId+"||"+releaseType+"||"+canSplitTkt+"||"+srm+"||"+tickets, null);
        registerAction(action);
    }

    public static void registerTMPresenceResaleUpdatedScreenShown(String listId,String listingId, String procId, String releaseType, String minTktQty, String srm, String isCanSplit){
        DLog.v("TM_PRESENCE|Analytics", "Registering TM presence Resale Updated screen shown", LOGGING);
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }
        // The field order here differs from the parameter order: listId, isCanSplit, srm,
        // listingId, procId, releaseType, minTktQty.
        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.TM_PRESENCE_RESALE_EDITED, null, null, listId+"||"+isCanSplit+"||"+srm+"||"+listingId+"||"+procId+"||"+releaseType+"||"+minTktQty, null);
        registerAction(action);
    }

    public static void registerTMPresenceAddToWalletInitiatedScreenShown(String value){
        DLog.v("TM_PRESENCE|Analytics", "Registering TM presence Add to Wallet Initiated screen shown", LOGGING);
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }
        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.TM_PRESENCE_ADD_TO_WALLET_INITIATE, null, null, value, null);
        registerAction(action);
    }

    public static void registerTMPresenceModuleButtonClick(String value1, String value2, String myTktEvntDetail){
        DLog.v("TM_PRESENCE|Analytics", "Registering TM presence Module button click shown", LOGGING);
        // The click is dropped when any of its three values is empty.
        if (!isAnalyticsEnabled() || !hasCurrentSession() || TextUtils.isEmpty(value1) || TextUtils.isEmpty(value2) || TextUtils.isEmpty(myTktEvntDetail) ) {
            return;
        }
        AnalyticsAction action = currentSession.getEvent(AnalyticsAction.ActionType.TM_PRESENCE_MODULE_BUTTON_CLICK, "EVENT_DETAIL", myTktEvntDetail, value1+"|"+value2, null);
        registerAction(action);
    }

    /**
     * adds an event action to the currentSession events with the specified parameters
     *
     * @param majorIdentifier
     * @param minorIdentifier
     * @param type
     */
    public static void registerEvent(String majorIdentifier, String minorIdentifier, String type, String extra) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }
        if (majorIdentifier == null && minorIdentifier == null) {
            // at least one of major and minor resources must not be null
            return;
        } else {
            AnalyticsAction action = currentSession.getEvent(majorIdentifier, minorIdentifier,
                    type, extra);
            registerAction(action);
        }
    }

    /**
     * Registers an event without an extra value
     */
    public static void registerEvent(String majorIdentifier, String minorIdentifier, String type) {
        registerEvent(majorIdentifier, minorIdentifier, type, null);
    }

    ///////////////////
    // Actions
    //


    /**
     * adds an action to the currentSession events with the specified parameters
     *
     * @param majorIdentifier
     * @param minorIdentifier
     * @param teamId
     * @param majorType
     */
    public static void registerAction(String majorIdentifier, String minorIdentifier, String majorType, String teamId) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }
        if (hasCurrentSession()) {
            AnalyticsAction action = currentSession.getAction(majorIdentifier, minorIdentifier,
                    majorType, teamId);
            registerAction(action);
        }
    }

    /////////////////////////////////
    // Venue Next Analytics Functions
    //

    /**
     * Register one of the analytics events applicable for the VN module
     * @param type
     * @param value
     */
    public static void registerVNAnalyticsEvent(AnalyticsAction.ActionType type, String value){
        DLog.v("VENUE_NEXT|Analytics",  "Registering VN event: " + type.toString(), LOGGING);
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }

        AnalyticsAction action = currentSession.getEvent(type, null, null, value, null);
        registerAction(action);
    }

    /**
     * Register Consent analytics for the consent module
     * @param type
     * @param value
     */
    public static void registerConsentAnalyticsEvent(AnalyticsAction.ActionType type, String value){
        DLog.v("Consent|Analytics",  "Consent event called: " +  type.toString() + " for " + value + ". Checking if we can send the event." , LOGGING);
        // Both checks are done before a session is touched, so no event is built when there is no
        // session.
        if (!hasCurrentSession() || !isAnalyticsEnabled()) {
            return;
        }

        DLog.v("Consent|Analytics",  "Registering Consent event: " + type.toString() +" "+value, LOGGING);

        AnalyticsAction action = currentSession.getEvent(type, null, null, value, null);
        registerAction(action);
    }

    public static void unregisterYCConsentAnalyticsEvent(AnalyticsAction.ActionType type, String value){
        DLog.v("Consent|Analytics",  "Consent event called: " +  type.toString() + " for " + value + ". Checking if we can send the event." , LOGGING);
        // Consent is deliberately not checked, so the withdrawal event is recorded while the
        // session is still alive.
        if (!hasCurrentSession()) {
            return;
        }

        DLog.v("Consent|Analytics",  "Registering Consent event: " + type.toString() +" "+value, LOGGING);

        AnalyticsAction action = currentSession.getEvent(type, null, null, value, null);
        registerAction(action);
    }

    //////////////////////////////////////////////////////
    // Request Reporting
    //

    /**
     * Returns a row id that can be used to end or error the corresponding request
     * in {@link #endRequest(String)} and {@link #errorRequest(String, String)}
     *
     * @param majorIdentifier The major identifier for the request
     * @param minorIdentifier The 'short' minor identifier for the request
     * @param type            The type of the request ('btq')
     * @param query           The full request
     * @return The row id to be used in {@link #endRequest(String)} or {@link #errorRequest(String, String)}
     * to end or error the request
     */
    public static String startRequest(String majorIdentifier, String minorIdentifier,
                                      String type, String query) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return null;
        }
        if (majorIdentifier == null && minorIdentifier == null) {
            // at least one of major and minor resources must not be null
            return null;
        }
        AnalyticsAction action = currentSession.getRequest(majorIdentifier, minorIdentifier, type,
                query);
        String rowId = UUID.randomUUID().toString();
        requestBuffer.put(rowId, action);
        return rowId;
    }

    public static String startRequest(String majorIdentifier, String minorIdentifier, String type) {
        return startRequest(majorIdentifier, minorIdentifier, type, null);
    }

    /**
     * Ends the request corresponding to the row ID
     * First sets the invisible time parameter to the current time
     * Then adds the action found at that row ID onto the send queue and removes the
     * saved request action
     *
     * @param rowId The row ID of the request
     */
    public static void endRequest(String rowId) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }
        if (rowId == null) {
            // row ID must not be null
            return;
        }
        if (!requestBuffer.containsKey(rowId)) {
            // must contain rowId
            return;
        }
        AnalyticsAction action = requestBuffer.remove(rowId);
        action.setInvisible();
        registerAction(action);
    }

    /**
     * Ends the request from an error type
     *
     * @param rowId     The row ID referring to the request
     * @param errorCode The {@link Connection} error code
     */
    public static void errorRequest(String rowId, int errorCode) {
        errorRequest(rowId,
                Connection.errorString(errorCode));
    }

    /**
     * Ends the request corresponding to the row ID and specifies the type of error
     * that occurred during the request
     * First sets the invisible time parameter to the current time
     * Then adds the action found at that row ID onto the send queue and removes the
     * saved request action
     *
     * @param rowId     The row ID of the request
     * @param errorType The type of error to set
     */
    public static void errorRequest(String rowId, String errorType) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }
        if (rowId == null) {
            // row id must not be null
            return;
        }
        if (!requestBuffer.containsKey(rowId)) {
            // must contain rowId
            return;
        }
        AnalyticsAction action = requestBuffer.remove(rowId);
        action.setInvisible();
        // The end time is set before the error type, which is the reverse of errorPageLoad.
        // Nothing shown depends on the order.
        action.setErrorType(errorType);
        registerAction(action);
    }


    /**
     * Clears the Yinz Id associated with the session
     */
    public static void clearYinzId(Context context) {
        // Both values are cleared from memory and storage, so later actions carry no YID and later
        // reports no ticket header.
        yinzId = null;
        ycTicket = null;
        removeYinzId(context);
    }

    /**
     * Sets the Yinz ID to the parameter <code>currentUserId</code>. This Yinz ID is
     * included in sending analytics data under the &lt;YID&gt; header.
     *
     * @param context       The application context
     * @param currentUserId The user id
     */
    public static void setYinzId(Context context, String currentUserId, String ticket) {
        yinzId = currentUserId;
        ycTicket = ticket;
        storeYinzId(context, yinzId, ycTicket);
    }

    /**
     * Stores the Yinz ID in persistent storage
     *
     * @param context       The application context
     * @param currentUserId The user id
     * @param ycTicket      The Yinz ticket
     */
    private static void storeYinzId(Context context, String currentUserId, String ycTicket) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(PREF_YINZ_ID, currentUserId);
        editor.putString(PREF_YC_TICKET, ycTicket);
        editor.commit();
    }

    private static void removeYinzId(Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.remove(PREF_YINZ_ID);
        editor.remove(PREF_YC_TICKET);
        editor.commit();
    }

    /**
     * Sets the Team ID for the application. Each analytics action by default
     * will include this team id
     *
     * @param teamId The team id
     */
    public static void setTeamId(String teamId) {
        AnalyticsManager.teamId = teamId;
    }


    /**
     * Adds the action onto the queue
     *
     * @param action The action to send
     */
    public static void registerAction(AnalyticsAction action) {
        if (!isAnalyticsEnabled() || !hasCurrentSession()) {
            return;
        }
        if (hasCurrentSession()) {

            DLog.v("Registering action (" + action.getMajorResource() + ") (" + action.getMinorResource() + ") (" + action.getMajorType() + ") (" + action.getMinorType() + ")", LOGGING);

            // The sequence number comes from the session's end count when the action is queued,
            // not when it started.
            action.setSequenceNum(currentSession.getActionEndCount());

            // get the action string
            String s = getActionString(action);

            DLog.v("Analytics", "getActionString returns:", LOGGING);
            DLog.v("Analytics", s, LOGGING);

            // If serialization failed, s is null. Concatenating null in sendString adds the
            // literal text "null" to the buffer.
            sendString(s, false);
        }
    }

    private static String getActionString(AnalyticsAction action) {
        XmlSerializer xmlSerializer = Xml.newSerializer(); StringWriter stringWriter = new StringWriter();
        try {
            xmlSerializer.setOutput(stringWriter);

            // action start
            xmlSerializer.startTag("", "Action");

            // yid
            if (yinzId != null) {
                xmlSerializer.startTag("", "YID");
                xmlSerializer.text(yinzId);
                xmlSerializer.endTag("", "YID");
            }

            // team id
            // if contained in the action use that, otherwise use the default team id if set
            if (action.getTeamId() != null) {
                xmlSerializer.startTag("", "TeamId");
                xmlSerializer.text(action.getTeamId());
                xmlSerializer.endTag("", "TeamId");
            } else {
                if (!TextUtils.isEmpty(teamId)) {
                    xmlSerializer.startTag("", "TeamId");
                    xmlSerializer.text(teamId);
                    xmlSerializer.endTag("", "TeamId");
                }
            }

            // types
            xmlSerializer.startTag("", "Type");
            xmlSerializer.startTag("", "Major");
            xmlSerializer.text(action.getMajorType());
            xmlSerializer.endTag("", "Major");
            xmlSerializer.startTag("", "Minor");
            xmlSerializer.text(action.getMinorType());
            xmlSerializer.endTag("", "Minor");
            xmlSerializer.endTag("", "Type");

            // in venue
            xmlSerializer.startTag("", "InVenue");
            xmlSerializer.text(action.inVenue ? "true" : "false");
            xmlSerializer.endTag("", "InVenue");

            // sort order
            xmlSerializer.startTag("", "SortOrder");
            xmlSerializer.text(String.valueOf(action.getRank()));
            xmlSerializer.endTag("", "SortOrder");

            // sequence number
            xmlSerializer.startTag("", "SequenceNum");
            xmlSerializer.text(String.valueOf(action.getSequenceNum()));
            xmlSerializer.endTag("", "SequenceNum");

            // session number
            xmlSerializer.startTag("", "Session");
            xmlSerializer.text(currentSession.getSessionId());
            xmlSerializer.endTag("", "Session");

            // resources
            xmlSerializer.startTag("", "Resource");
            xmlSerializer.startTag("", "Major");
            xmlSerializer.text(action.getMajorResource());
            xmlSerializer.endTag("", "Major");
            xmlSerializer.startTag("", "Minor");
            xmlSerializer.text(action.getMinorResource());
            xmlSerializer.endTag("", "Minor");
            xmlSerializer.endTag("", "Resource");

            // date times
            xmlSerializer.startTag("", "DateTime");
            // request
            if (action.getTimeRequest() != null) {
                xmlSerializer.startTag("", "Request");
                xmlSerializer.text(getDateTimeString(action.getTimeRequest().getTime()));
                xmlSerializer.endTag("", "Request");
            }
            // reponse
            if (action.getTimeResponse() != null) {
                xmlSerializer.startTag("", "Response");
                xmlSerializer.text(getDateTimeString(action.getTimeResponse().getTime()));
                xmlSerializer.endTag("", "Response");
            }
            // invisible
            if (action.getTimeInvisible() != null) {
                xmlSerializer.startTag("", "Invisible");
                xmlSerializer.text(getDateTimeString(action.getTimeInvisible().getTime()));
                xmlSerializer.endTag("", "Invisible");
            }
            xmlSerializer.endTag("", "DateTime");

            // end action
            xmlSerializer.endTag("", "Action");

            xmlSerializer.endDocument();
            return stringWriter.toString();

        } catch (IOException e) {
            DLog.v("Caught IOException in registerAction"); return null;
        }
    }


    /////////////////////////////////////////////////////////
    // Buffer
    //

    /**
     * Sends the given string by putting it in the buffer
     *
     * @param s         The string to send
     * @param atQuebeginning Boolean indicating whether or not to place the string at the
     *                       beginning of the queue, if false string is just appended
     */
    private static void sendString(String s, boolean atQuebeginning) {

        synchronized (preferences) {
            String b;

            try {
                b = preferences.getString(PREF_SEND_BUFFER, "");
                // If the buffer ever grows beyond about 2 MB (2097152 chars), everything held so
                // far is thrown away before the new text is added. Memory stays bounded at the
                // price of losing those actions.
                if (b.length() > MAX_BUFFER_LENGTH) {
                    b = "";
                }

                // Retried batches go at the front so they keep their order ahead of newer actions.
                if (atQuebeginning) {
                    b = s + b;
                } else {
                    b = b + s;
                }
            } catch (OutOfMemoryError e) {
                // If concatenation runs out of memory, the buffer is reset, losing both the old
                // contents and s.
                b = ""; // Handle OOMs
            }

            // In canned mode nothing is ever stored, so nothing queued is ever sent.
            if (!BaseConfig.CANNED) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(PREF_SEND_BUFFER, b);
                editor.commit();
            }
        }
    }

    private static final int MAX_BUFFER_LENGTH = 2097152;

    /**
     * Uses the {@link #dateFormat} to return a string corresponding to the given
     * date object
     *
     * @param date The date to turn to a string
     * @return A date string corresponding to the given date
     */
    public static String getDateTimeString(Date date) {
        // Calling this before startSession throws, because dateFormat is only created there.
        return dateFormat.format(date);
    }

    /**
     * @return A date string corresponding to the current date
     */
    public static String getDateTimeString() {
        return getDateTimeString(new GregorianCalendar().getTime());
    }

    /**
     * Builds a start message from the following information:
     * Session ID, Device info, Application ID, Current timestamp
     */
    private static void sendStartMessage(Context context) {
        XmlSerializer xmlSerializer = Xml.newSerializer(); StringWriter stringWriter = new StringWriter();
        String outStr;
        try {
            xmlSerializer.setOutput(stringWriter);
            xmlSerializer.startTag("", "Start");

            xmlSerializer.startTag("", "Session");
            xmlSerializer.text(currentSession.getSessionId());
            xmlSerializer.endTag("", "Session");

            xmlSerializer.startTag("", "DateTime");
            xmlSerializer.text(getDateTimeString());
            xmlSerializer.endTag("", "DateTime");

            // The serializer is flushed before raw device XML is written straight to the writer,
            // for the same ordering reason as in sendStringSync.
            xmlSerializer.flush();
            stringWriter.write(getDeviceString(context));
            stringWriter.flush();

            // Application info
            Resources res = context.getResources();
            /**** Application ID ****/
            String appId;
            appId = res.getString(RES_STRING_APP_ID);
            /**** Application Version ****/
            String appVersion = "";
            // A resource ID of 0 means none was configured. In that case the installed package's
            // version name is used, or an empty string if the lookup fails.
            if (RES_STRING_APP_VERSION != 0) {
                // if the resource is set, then get the version name from that
                appVersion = res.getString(RES_STRING_APP_VERSION);
            } else {
                // otherwise, get the version name from the package manager
                try {
                    appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    DLog.e("Error getting package name", e);
                }
            }

            xmlSerializer.startTag("", "Application");
            xmlSerializer.startTag("", "Id");
            xmlSerializer.text(appId);
            xmlSerializer.endTag("", "Id");
            xmlSerializer.startTag("", "Version");
            xmlSerializer.text(appVersion);
            xmlSerializer.endTag("", "Version");
            xmlSerializer.endTag("", "Application");

            xmlSerializer.endDocument();
            outStr = stringWriter.toString();

            sendString(outStr, false);
            // The flag is set only after Start is queued. If any step above throws, it stays false
            // and the send thread tries Start again.
            startStringSent = true;
        } catch (NullPointerException | IOException e) {
            DLog.v("Caught Exception in sendStartMessage");
        }
    }

    private static String getDeviceString(Context context) {
        // Device info
        /**** Device Types ****/
        String deviceId, manufacturer, model, androidVersion, platform, mnc, mcc, mdn, height, width;

        if ((BaseConfig.isBB10)) {
            platform = "BlackBerry";
        } else {
            platform = "Android";
        }

        /**** Device Id ****/
        deviceId = "";
        try {
            deviceId = getUserId(context);
        } catch (Exception e) {
            // ignored
        }
        /**** Manufacturer Id ****/
        manufacturer = "";
        try {
            manufacturer = android.os.Build.MANUFACTURER;
        } catch (Exception e) {
            // ignored
        }
        /**** Device model ****/
        model = "";
        try {
            model = android.os.Build.MODEL;
        } catch (Exception e) {
            // ignored
        }
        /**** Android version ****/
        androidVersion = "";
        try {
            androidVersion = android.os.Build.VERSION.RELEASE;
        } catch (Exception e) {
            // ignored
        }

        /**** MCC and MNC ****/
        mnc = mcc = "";

        try {
            Configuration config = context.getResources().getConfiguration();
            mnc = String.valueOf(config.mnc);
            mcc = String.valueOf(config.mcc);
        } catch (Exception e) {
            // ignored
        }

        /**** Mobile Directory Number ****/
        boolean useTestMDN = setMdn;
        // Setting the test flag sends a fixed marker in the MDN field; otherwise the field is left
        // empty.
        if (useTestMDN) {
            mdn = "|T=B|";
        } else {
            mdn = "";
        }

        /**** Screen Width and Height ****/
        width = height = "";
        try {
            WindowManager window = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = window.getDefaultDisplay();
            height = String.valueOf(display.getHeight());
            width = String.valueOf(display.getWidth());
        } catch (Exception e) {
            height = "";
        }

        XmlSerializer xmlSerializer = Xml.newSerializer(); StringWriter stringWriter = new StringWriter();
        try {
            xmlSerializer.setOutput(stringWriter);
            xmlSerializer.startTag("", "Device");

            xmlSerializer.startTag("", "Id");
            xmlSerializer.text(deviceId);
            xmlSerializer.endTag("", "Id");

            // DeviceAdId is present only once the ad ID task has produced a result. Even then its
            // value is getAnalyticsId, which may be the app set ID or the stored UUID.
            if (advertisingId != null) {

                xmlSerializer.startTag("", "DeviceAdId");
                xmlSerializer.text(getAnalyticsId());
                xmlSerializer.endTag("", "DeviceAdId");
            }
            else{
                DLog.v("Analytics", "advertisingId = null", LOGGING);
            }

            xmlSerializer.startTag("", "Manufacturer");
            xmlSerializer.text(manufacturer);
            xmlSerializer.endTag("", "Manufacturer");

            xmlSerializer.startTag("", "Model");
            xmlSerializer.text(model);
            xmlSerializer.endTag("", "Model");

            xmlSerializer.startTag("", "Version");
            xmlSerializer.text(androidVersion);
            xmlSerializer.endTag("", "Version");

            xmlSerializer.startTag("", "Platform");
            xmlSerializer.text(platform);
            xmlSerializer.endTag("", "Platform");

            xmlSerializer.startTag("", "MNC");
            xmlSerializer.text(mnc);
            xmlSerializer.endTag("", "MNC");

            xmlSerializer.startTag("", "MCC");
            xmlSerializer.text(mcc);
            xmlSerializer.endTag("", "MCC");

            xmlSerializer.startTag("", "Carrier");
            try {
                // Under Robolectric the Carrier element is written empty, because the carrier
                // lookup is skipped.
                if (!"robolectric".equals(Build.FINGERPRINT)) {
                    xmlSerializer.text(CarrierData.getCarrierString());
                }
            } catch (IllegalArgumentException exception) {
                // ignored
            }
            xmlSerializer.endTag("", "Carrier");

            xmlSerializer.startTag("", "MDN");
            xmlSerializer.text(mdn);
            xmlSerializer.endTag("", "MDN");

            xmlSerializer.startTag("", "Screen");
            xmlSerializer.startTag("", "Width");
            xmlSerializer.text(width);
            xmlSerializer.endTag("", "Width");
            xmlSerializer.startTag("", "Height");
            xmlSerializer.text(height);
            xmlSerializer.endTag("", "Height");
            xmlSerializer.endTag("", "Screen");

            xmlSerializer.endTag("", "Device");
            xmlSerializer.endDocument();


            return stringWriter.toString();

        } catch (IOException e) {
            DLog.v("Caught IOException in analytics device string generation"); return "";
        }
    }

    /**
     * Returns a per-install UUID kept under its own preference key, separate from the fallback
     * analytics UUID.
     */
    public static String getUserId(Context context) {
        // Check to see if the user id is already stored
        String userId = getSharedPreferences(context).getString(PREF_USER_ID, null);
        // If not, create one using randomUUID
        if (userId == null) {
            userId = UUID.randomUUID().toString();

            // Store it
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(PREF_USER_ID, userId);
            editor.commit();
        }

        return userId;
    }

    /**
     * Builds a end message from the following information:
     * Session ID, Current timestamp, Count of actions
     */
    private static void sendEndMessage() {
        XmlSerializer xmlSerializer = Xml.newSerializer(); StringWriter stringWriter = new StringWriter();
        String outStr;
        try {
            xmlSerializer.setOutput(stringWriter);
            xmlSerializer.startTag("", "End");

            xmlSerializer.startTag("", "Session");
            xmlSerializer.text(currentSession.getSessionId());
            xmlSerializer.endTag("", "Session");

            xmlSerializer.startTag("", "DateTime");
            xmlSerializer.text(getDateTimeString());
            xmlSerializer.endTag("", "DateTime");

            xmlSerializer.startTag("", "Actions");
            // The count comes from the session object and is reported as of the moment the session
            // ends.
            xmlSerializer.text(String.valueOf(currentSession.getActionCount()));
            xmlSerializer.endTag("", "Actions");

            xmlSerializer.endTag("", "End");
            xmlSerializer.endDocument();
            outStr = stringWriter.toString();
        } catch (IOException e) {
            DLog.v("Caught IOException in sendEndMessage"); return;
        }

        sendString(outStr, false);
    }

    /**
     * @return Boolean indicating whether or not there is currently a session
     * already started
     */
    public static boolean hasCurrentSession() {
        // A session that has ended counts as no session, so startSession may begin a new one.
        return currentSession != null && !currentSession.isEnded();
    }

    /** A task to get the id from AdvertisingIdClient */
    public static class GetAdvertisingIdTask extends AsyncTask<Context, Void, String> {

        private WeakReference<Context> context;

        @Override
        protected String doInBackground(Context... params) {
            DLog.v("Analytics", "in GetAdvertisingIdTask doInBackground");
            String ai = null;
            try {
                context = new WeakReference<>(params[0]);

                if (context.get() != null) {
                    // The ID info is fetched twice, once for the ID and once for the tracking
                    // flag. This blocking call has to stay off the main thread, which is why it
                    // lives in doInBackground.
                    ai = AdvertisingIdClient.getAdvertisingIdInfo(context.get()).getId();
                    isLimitAdTrackingEnabled = AdvertisingIdClient.getAdvertisingIdInfo(context.get()).isLimitAdTrackingEnabled();
                    Log.d("AnalyticsIds", "doInBackground() called with: ad id = [" + ai + "], limited ad tracking enabled [" + isLimitAdTrackingEnabled + "]");
                }
            } catch (GooglePlayServicesRepairableException gpsre) {
                DLog.v("Analytics", "GooglePlayServicesRepairableException");
                gpsre.printStackTrace();
            } catch (GooglePlayServicesNotAvailableException gpsnae) {
                DLog.v("Analytics", "GooglePlayServicesNotAvailableException");
                gpsnae.printStackTrace();
            } catch (IOException ioe) {
                DLog.v("Analytics", "IOException");
                ioe.printStackTrace();
            } catch (IllegalStateException ise) {
                DLog.v("Analytics", "IllegalStateException");
                ise.printStackTrace();
            }

            DLog.v("Analytics", "doInBackround returning " + ai);
            return ai;
        }

        @Override
        protected void onPostExecute(String result) {
            // On any failure this is null. getAnalyticsId then falls back to the app set ID or the
            // stored UUID.
            advertisingId = result;

            DLog.v("Device Analytics|Segmentation", "GetAdvertisingId setting advertisingId to " + advertisingId);

            // Start is queued a second time here, now with the ad ID, unless the task was
            // cancelled. The send thread cancels it when it has already sent Start without one.
            if (context.get() != null && isAnalyticsEnabled()) {
                AnalyticsManager.sendStartMessage(context.get());
            }
            // From now on every request made through ConnectionFactory carries the resolved
            // analytics ID. The value is fixed at this moment and does not change if the app set
            // ID arrives later.
            ConnectionFactory.DEFAULT_HEADERS.put("X-BelraVel-DeviceId", AnalyticsManager.getAnalyticsId());

            RxBus.getInstance().post(new AdvertisingIdAvailableEvent(result));

        }
    }
}
