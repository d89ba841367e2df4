/*
 * Entry point for login state: one process-wide instance checks for a stored access token,
 * launches the SDK login screen, and logs out by reporting an analytics event and clearing
 * per-backend identifiers, cached events and saved web state. logOutAll drives the logout path,
 * running the per-backend steps for three backends and then wiping the object store. A public
 * entrance flag is set by setEntranceStart, cleared by setEntranceCompleted and read by package
 * code.
 */
package com.dranotix.tickets.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.dranotix.tickets.customui.TmxWebURLHelper;
import com.dranotix.tickets.datastore.TmxObjectDataStorage;
import com.dranotix.tickets.eventanalytic.TmxProxyAnalyticsApi;
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton;
import com.dranotix.tickets.util.CommonUtils;
import com.dranotix.tickets.util.Log;

public class TMLoginApi {

    public static final String GOTO_FLOW = "goto_flow_param";
    public static final int FLOW_CREATE_ACCOUNT = 10;
    public static final int FLOW_FORGOT_PASSWORD = 20;
    private static final String TAG = TMLoginApi.class.getSimpleName();
    private static TMLoginApi mInstance;
    private Context mContext;
    public boolean mIsEntrance = false;

    public static final String BACKEND_NAME_KEY = "Backend_Name_Key";
    public static final String COUNTDOWN_TIMER_NUM_OF_SEC_KEY = "CountDown_Timer_Num_Of_Sec_Key";
    public BackendName mReloginPreviousBackend;


    private TMLoginApi(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Creates the instance on the first call with the application context, but every call then
     * replaces mContext with the context passed in, so the latest caller's context serves all
     * later token, storage and analytics lookups.
     */
    public static TMLoginApi getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new TMLoginApi(context);
        }
        mInstance.mContext = context;
        return mInstance;
    }

    /**
     * Logged in means the stored access token for that backend is non-empty; a null or empty token
     * both give false.
     */
    public boolean isLoggedIn(BackendName backendName) {
        return !TextUtils.isEmpty(TokenManager.getInstance(mContext).getAccessToken(backendName));
    }

    /**
     * Launches the SDK login screen from the given activity, if one is available.
     */
    public void logIn(BackendName backendName, PresenceLoginListener loginListener, FragmentActivity activity) {
        // When the SDK returns no intent, no screen is shown and the call returns without any
        // other effect.
        Intent intent = TicketsSDKSingleton.INSTANCE.getLoginIntent(activity);
        if (intent != null) {
            // setFlags replaces any flags the SDK set on the intent with NEW_TASK alone.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    private void logOutOperations(BackendName backendName) {
        // The analytics event reads the stored member info for its email, so it runs before that
        // backend's state is cleared.
        reportLogoutAnalyticsEvent(backendName);
        clearLoginState(backendName);
    }

    private void clearLoginState(BackendName backendName) {
        // Only HOST and MICROFLEX reset an HMAC id and do-not-sell flag; ARCHTICS and SPORTXR
        // match no case but still have cached events removed and the web URL saved state cleared.
        switch (backendName) {
            case HOST:
                TokenManager.getInstance(mContext).setHostHmacId("");
                TokenManager.getInstance(mContext)
                        .setHostDoNotSell(false);
                break;
            case MICROFLEX:
                TokenManager.getInstance(mContext).setMfxHmacId("");
                TokenManager.getInstance(mContext)
                        .setMfxDoNotSell(false);
                break;
        }
        CommonUtils.removeCacheEvents(mContext, backendName);
        TmxWebURLHelper.clearSavedState();
    }

    /**
     * Log out all the active backend accounts and clears the object cache.
     */
    public void logOutAll() {
        Log.d(TAG, "logOutAll() called");

        // SPORTXR is not included here; clearCache runs once after all three backends, so each
        // analytics report happens before the object store is wiped.
        logOutOperations(BackendName.HOST);
        logOutOperations(BackendName.ARCHTICS);
        logOutOperations(BackendName.MICROFLEX);
        clearCache();
    }

    private void clearCache() {
        Log.d(TAG, "clearCache() called");

        TmxObjectDataStorage storage = new TmxObjectDataStorage(mContext);
        storage.deleteAllFiles();
    }

    private void reportLogoutAnalyticsEvent(BackendName backendName) {
        UserInfoManager.MemberInfo memberInfo =
                UserInfoManager.getInstance(mContext).getMemberInfoFromStorage(backendName);
        // A missing member record reports an empty email instead of failing.
        String email = memberInfo == null ? "" : memberInfo.getEmail();
        TmxProxyAnalyticsApi.getInstance(mContext).trackLogout(email, backendName);
    }


    public void setEntranceStart() {
        mIsEntrance = true;
    }

    public void setEntranceCompleted() {
        mIsEntrance = false;
    }

    boolean isEntrance(){
        return mIsEntrance;
    }

    public enum BackendName {
        HOST, ARCHTICS, MICROFLEX, SPORTXR;
    }

    public enum LoginMethod {
        CONVENTIONAL, AUTOMATIC, FINGERPRINT;
    }

}
