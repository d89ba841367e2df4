/*
 * Gives a default implementation of the third-party integration and consent-update listener
 * interfaces. Every callback except linkedProfileAvailable only writes a log line, and returns
 * false or null where a value is required. linkedProfileAvailable is the only callback that keeps
 * state. It copies known keys from the incoming profile map into protected string fields, which
 * subclasses can read later. Those fields start empty and persist across calls, so later profiles
 * only overwrite the keys they carry.
 */
package com.belravel.common.android.thirdparty;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;
import com.belravel.common.android.consents.listeners.YCFeatureOnConsentUpdateListener;
import com.belravel.common.android.data.Message;
import com.belravel.common.android.interfaces.YCThirdPartyIntegrationListener;
import com.belravel.common.android.interfaces.YCThirdPartyNotificationListener;
import com.belravel.common.android.util.DLog;

import java.util.HashMap;
import java.util.Set;

/**
 * A subclass can override only the hooks it needs. Any hook left alone keeps the log-only
 * behaviour and its false or null result.
 */
public class YinzThirdPartyIntegration implements YCThirdPartyIntegrationListener, YCFeatureOnConsentUpdateListener
{
    protected static final String TAG = "YinzThirdPartyIntegration";

    /**
     * The profile fields start as empty strings, not null, and are filled only by
     * linkedProfileAvailable. A value stays until a later profile carries the same key.
     */
    protected String email = "", firstName = "", lastName ="", sdkID = "", yinzID = "", phoneNumber = "", sgCRMID = "";

    /**
     * Stays null until the first non-empty profile arrives. After that it refers to the very map
     * that was passed in, not a copy, so later changes the caller makes to that map are visible
     * through it.
     */
    protected HashMap<String, String> profileMap;

    @Override
    public void setPushToken(String newToken)
    {
        DLog.v(TAG, "Setting third parties push token");
    }

    @Override
    public boolean handleThirdPartyPush(RemoteMessage message)
    {
        DLog.v(TAG, "Handling third parties push");
        return false;
    }

    @Override
    public void setPushTags(Set<String> s)
    {
        DLog.v(TAG, "Setting third party push tags");
    }

    @Override
    public void ycSSOLogout()
    {
        DLog.v(TAG, "Logging third parties out due to YC SSO logout");
    }

    @Override
    public Intent handleThirdPartyIntent(Context context, Intent intent)
    {
        DLog.v(TAG, "Handling third parties intents");
        // Returns null, so callers get no intent unless a subclass supplies one.
        return null;
    }

    @Override
    public void handleYCLoginIntent(Intent intent)
    {
        DLog.v(TAG, "YC Login intent requested, but no one is listening :'(");
    }

    @Override
    public void deleteThirdPartyMessage(Message message)
    {
        DLog.v(TAG, "Someone please delete me");
    }

    @Override
    public boolean isDuplicateThirdPartyMessage(Message message1, Message message2)
    {
        DLog.v(TAG, "Someone please implement me");
        // Unless overridden, two messages are always reported as not duplicates.
        return false;
    }

    @Override
    public Intent thirdPartyNotificationClick(Message message)
    {
        DLog.v(TAG, "Someone please give me an intent");
        return null;
    }

    @Override
    public void subscribeToThirdPartyPush(YCThirdPartyNotificationListener subscriber)
    {
        DLog.v(TAG, "Someone please subscribe to me");
    }

    @Override
    public void unsubscribeToThirdPartyPush(YCThirdPartyNotificationListener subscriber)
    {
        DLog.v(TAG, "Someone please unsubscribe me from this hell");
    }

    @Override
    public void handleYCAnalyticsEvent(String eventCategory, String eventAction, String eventName)
    {
        DLog.v(TAG, "Does anyone care about our analytics?");
    }

    @Override
    public void ticketingProviderLogin(TicketingProviderType ticketingProviderType, String accessToken,
                            String userID, String tokenSecret, String guestAccessToken, String expire, String type)
    {
        // Only logs the provider, access token and user ID; the token secret, guest token, expiry
        // and type arguments are ignored.
        DLog.v(TAG, "Login was called from " + ticketingProviderType + " with access token: " + accessToken + " and userID: " + userID);
    }

    @Override
    public void ticketingProviderLogout(TicketingProviderType provider)
    {
        DLog.v(TAG, "Logout was called from " + provider);
    }

    @Override
    public Intent getTicketingProviderLoginIntent(String providerName)
    {
        DLog.v(TAG, "Someone please give me an intent");
        return null;
    }

    @Override
    public void linkedProfileAvailable(boolean success, boolean isFirstTime, String userImportance, HashMap<String, String> profileValues)
    {
        DLog.v(TAG, "Success: " + success + "\nLinked: " + isFirstTime + "\nSegment: " + userImportance + "\nProfile Values: " + profileValues);

        // A null or empty map changes nothing, so earlier profile values survive. Otherwise the
        // map is kept, and each recognised key overwrites its field; keys missing from the map
        // leave their field as it was. For example, a first map {email=a, phone=1} followed by
        // {first_name=b} leaves email "a", phoneNumber "1" and firstName "b". A key that is
        // present with a null value sets its field to null.
        if(profileValues != null && !profileValues.isEmpty())
        {
            profileMap = profileValues;

            if (profileMap.containsKey("email"))
                email = profileMap.get("email");
            if (profileMap.containsKey("first_name"))
                firstName = profileMap.get("first_name");
            if (profileMap.containsKey("last_name"))
                lastName = profileMap.get("last_name");
            // The field names differ from the keys: "id_global" feeds sdkID, "yinzid" feeds yinzID
            // and "seatgeek_crm_id" feeds sgCRMID.
            if (profileMap.containsKey("id_global"))
                sdkID = profileMap.get("id_global");
            if (profileMap.containsKey("yinzid"))
                yinzID = profileMap.get("yinzid");
            if (profileMap.containsKey("phone"))
                phoneNumber = profileMap.get("phone");
            if(profileMap.containsKey("seatgeek_crm_id"))
                sgCRMID = profileMap.get("seatgeek_crm_id");
        }
    }

    @Override
    public void uninitializePush()
    {
        DLog.v(TAG, "Stop passing pushes to third parties");
    }

    @Override
    public void consentUpdated(Context context)
    {
        // Logs through android.util.Log at debug level, unlike the other hooks, which use DLog.v.
        // It reads no consent state itself.
        Log.d(TAG, "Handle enabling and disabling feature/SDK based off consent");
    }
}
