/*
 * Builds the error snackbars shown when fetching events, tickets or postings fails, and keeps the
 * last-success timestamps they report. Callers record a success with logLastUpdate under a key
 * such as PREF_LAST_EVENTS_UPDATED and later read it back with getLastUpdate. That value goes into
 * makeErrorBanner. From the error type, the timestamp and the testing flag, makeErrorBanner picks
 * the message text, a "last updated" line and the button, then passes them to TmxSnackbar.make.
 * Timestamps live in a private SharedPreferences file.
 */
package com.dranotix.tickets.customui;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateFormat;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dranotix.tickets.R;
import com.dranotix.tickets.util.Log;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ErrorBannerHelper {
    private static final String BANNER_PREFS = "ErrorBannerPrefStorage";
    public static final String PREF_LAST_PREFETCH_UPDATED = "prefetch_last_updated";
    public static final String PREF_LAST_EVENTS_UPDATED = "events_last_updated";
    private static final String TAG = ErrorBannerHelper.class.getSimpleName();

    public enum ErrorType {ERROR_BANNER_GET_EVENTS_FAILED, ERROR_BANNER_PREFETCH_ALL, ERROR_BANNER_PREFETCH_PARTIAL,
                            ERROR_BANNER_GET_TICKETS_FAILED, ERROR_BANNER_GET_POSTING_TRANSFER_FAILED, ERROR_BANNER_NO_CONNECTION}

    /**
     * Returns null, not a snackbar, when baseView is null, so callers must handle a null banner.
     * dismissErrorBanner accepts that null.
     */
    public static TmxSnackbar makeErrorBanner(@Nullable ViewGroup baseView, ErrorType type, int messageId,
                                              long lastUpdatedLong, boolean testing, Function0<Unit> dismissListener, int bottomMargin){
        if(baseView == null){
            Log.e(TAG, "Cannot display error errorBanner with type "+ type + " base view is null");
            return null;
        }
        Context context = baseView.getContext();
        // The message string is resolved through the application context, while the time text uses
        // the view's context.
        Context appContext = context.getApplicationContext();
        Log.d(TAG, "Banner(Events): " + type);

        String errorText = makeErrorBannerText(type, appContext, testing);
        String lastUpdateText = makeLastUpdateText(lastUpdatedLong, context);

        // In testing mode the button is always OK, whatever the error type.
        TmxSnackbar.ButtonType buttonType = testing ? TmxSnackbar.ButtonType.BUTTON_OK :
                                    makeErrorBannerButton(type);

        return TmxSnackbar.make(baseView, lastUpdateText, errorText, messageId, buttonType,
                                                            bottomMargin, dismissListener);
    }

    public static void dismissErrorBanner(@Nullable TmxSnackbar errorBanner){
        if (errorBanner != null) {
            errorBanner.dismiss();
        }
    }

    /**
     * Stores the current wall-clock milliseconds under the given key. apply() writes
     * asynchronously.
     */
    public static void logLastUpdate(Context context, String source){
        SharedPreferences errorPrefs =
                context.getSharedPreferences(BANNER_PREFS, Context.MODE_PRIVATE);
        errorPrefs.edit().putLong(source, System.currentTimeMillis()).apply();
    }

    public static long getLastUpdate(Context context, String source){
        SharedPreferences errorPrefs =
                context.getSharedPreferences(BANNER_PREFS, Context.MODE_PRIVATE);
        // Returns 0 when nothing was stored for the key. makeLastUpdateText turns 0 into the
        // "never" text.
        return errorPrefs.getLong (source, 0L);
    }

    private static String makeErrorBannerText (ErrorType errorType, Context appContext, boolean testing){
        String message;
        switch (errorType){
            case ERROR_BANNER_GET_EVENTS_FAILED:
                message = appContext.getString(R.string.tickets_banner_get_events_failed);
                break;
            case ERROR_BANNER_PREFETCH_ALL:
                message = appContext.getString(R.string.tickets_banner_prefetch_failed);
                break;
            case ERROR_BANNER_PREFETCH_PARTIAL:
                message = appContext.getString(R.string.tickets_banner_prefetch_partial);
                break;
            case ERROR_BANNER_GET_TICKETS_FAILED:
                message = appContext.getString(R.string.tickets_banner_get_tickets_failed);
                break;
            case ERROR_BANNER_GET_POSTING_TRANSFER_FAILED:
                message = appContext.getString(R.string.tickets_banner_get_postingstransfer_failed);
                break;
            case ERROR_BANNER_NO_CONNECTION:
                message = appContext.getString(R.string.tickets_banner_no_connection);
                break;
            default:
                message = "Fetch successful";

        }
        // In testing mode the "check later" string is appended directly to the message.
        return testing ? message + appContext.getString(R.string.tickets_banner_check_later) : message;
    }

    private static String makeLastUpdateText(long lastUpdatedLong, Context context){
        String timeText;
        // A value of 0 means never updated; any other value is epoch milliseconds.
        if (lastUpdatedLong != 0){
            Date lastUpdatedDate = new Date(lastUpdatedLong);
            Date currentDate = new Date();
            int stringRes;
            String pattern;
            // Compares the day of the month and the month in the local time zone. A match shows a
            // clock time such as "03:15 PM"; otherwise a date such as "2023-04-09" is shown.
            if(lastUpdatedDate.getDate() == currentDate.getDate() && lastUpdatedDate.getMonth() == currentDate.getMonth()){
                stringRes = R.string.tickets_last_updated_at;
                pattern = "hh:mm a";
            } else {
                stringRes = R.string.tickets_last_updated_on;
                pattern = "yyyy-MM-dd";
            }
            timeText = context.getString(stringRes,
                    DateFormat.format(pattern, lastUpdatedDate).toString());
        } else {
            timeText = context.getString(R.string.tickets_last_updated_never);
        }
        return timeText;
    }

    private static TmxSnackbar.ButtonType makeErrorBannerButton (ErrorType errorType){
        // A partial prefetch and a lost connection get OK. Every other type gets RETRY.
        switch (errorType){
            case ERROR_BANNER_PREFETCH_PARTIAL:
            case ERROR_BANNER_NO_CONNECTION:
                return TmxSnackbar.ButtonType.BUTTON_OK;
            default:
                return TmxSnackbar.ButtonType.BUTTON_RETRY;

        }
    }
}
