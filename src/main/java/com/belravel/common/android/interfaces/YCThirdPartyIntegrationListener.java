/*
 * Contract for an object that connects the app to third-party services. It covers subscribing
 * listeners to push, ticketing-provider login and logout, SSO logout, push tags and token,
 * handling notification intents and clicks, and passing analytics events and linked-profile
 * status. No implementation is given here, so what each call does depends on the implementing
 * class.
 */
package com.belravel.common.android.interfaces;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.belravel.common.android.data.Message;
import com.belravel.common.android.thirdparty.TicketingProviderType;

import java.util.HashMap;
import java.util.Set;

public interface YCThirdPartyIntegrationListener {
    /**
     * Pairs with unsubscribeToThirdPartyPush and takes the same listener type, so a caller passes
     * the same listener to both.
     */
    void subscribeToThirdPartyPush(YCThirdPartyNotificationListener listener);

    void unsubscribeToThirdPartyPush(YCThirdPartyNotificationListener listener);

    void handleYCLoginIntent(Intent intent);

    void ticketingProviderLogin(TicketingProviderType providerType, String tokenString, String userName, String email, String firstName, String lastName, String locale);

    void ticketingProviderLogout(TicketingProviderType providerType);

    void ycSSOLogout();

    Intent getTicketingProviderLoginIntent(String tokenString);

    void setPushTags(Set<String> tags);

    void setPushToken(String token);

    Intent handleThirdPartyIntent(Context context, Intent intent);

    Intent thirdPartyNotificationClick(Message message);

    boolean handleThirdPartyPush(RemoteMessage message);

    /**
     * Compares two Message objects for duplication; the interface does not define what makes them
     * duplicates.
     */
    boolean isDuplicateThirdPartyMessage(Message message, Message message1);

    void uninitializePush();

    void deleteThirdPartyMessage(Message item);

    void handleYCAnalyticsEvent(String type, String message, String source);

    /**
     * Reports link status with two flags, an error string and a map of token values in a single
     * callback.
     */
    void linkedProfileAvailable(boolean isLinkedToTicketingProvider, boolean linkNeedsValidation, String error, HashMap<String, String> token);
}
