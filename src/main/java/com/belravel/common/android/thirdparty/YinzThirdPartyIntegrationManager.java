package com.belravel.common.android.thirdparty;

import android.content.Intent;

import com.belravel.common.android.data.Message;
import com.belravel.common.android.interfaces.YCThirdPartyIntegrationListener;
import com.belravel.common.android.interfaces.YCThirdPartyNotificationListener;
import com.belravel.common.android.util.DLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hub between the app and its third-party integrations (ticketing, push): integrations register
 * with addProfileListener, and the static notify methods pass profile, ticketing login/logout and
 * analytics events to each of them. Screens showing third-party messages register with
 * addNotificationListener, which subscribes them to every integration's push.
 */
public class YinzThirdPartyIntegrationManager {

    private static final String TAG = "YinzThirdPartyIntegrationManager";

    /** Gives the signed-in user's access ticket (the app's account manager sets it). */
    public interface AccessTicketProvider {
        String getAccessTicket();
    }

    private static YinzThirdPartyIntegrationManager instance;
    private static AccessTicketProvider accessTicketProvider;

    private final List<YCThirdPartyIntegrationListener> integrations = new CopyOnWriteArrayList<>();
    private final List<YCThirdPartyNotificationListener> notificationListeners = new CopyOnWriteArrayList<>();

    private YinzThirdPartyIntegrationManager() {
    }

    /** Creates the manager; the application calls it before its integrations start. */
    public static synchronized void init() {
        if (instance == null) {
            instance = new YinzThirdPartyIntegrationManager();
        }
    }

    public static synchronized YinzThirdPartyIntegrationManager getInstance() {
        init();
        return instance;
    }

    public static void setAccessTicketProvider(AccessTicketProvider provider) {
        accessTicketProvider = provider;
    }

    /** The user's access ticket, or null when no one is signed in or no provider is set. */
    public static String getAccessTicket() {
        AccessTicketProvider provider = accessTicketProvider;
        return provider == null ? null : provider.getAccessTicket();
    }

    /** Registers an integration for profile, ticketing and analytics events (once). */
    public void addProfileListener(YCThirdPartyIntegrationListener integration) {
        if (integration != null && !integrations.contains(integration)) {
            integrations.add(integration);
            for (YCThirdPartyNotificationListener listener : notificationListeners) {
                integration.subscribeToThirdPartyPush(listener);
            }
        }
    }

    public void removeProfileListener(YCThirdPartyIntegrationListener integration) {
        integrations.remove(integration);
    }

    public List<YCThirdPartyIntegrationListener> getIntegrations() {
        return new ArrayList<>(integrations);
    }

    /** Subscribes a message screen to every integration's push messages. */
    public void addNotificationListener(YCThirdPartyNotificationListener listener) {
        if (listener == null || notificationListeners.contains(listener)) {
            return;
        }
        notificationListeners.add(listener);
        for (YCThirdPartyIntegrationListener integration : integrations) {
            integration.subscribeToThirdPartyPush(listener);
        }
    }

    public void removeNotificationListener(YCThirdPartyNotificationListener listener) {
        if (notificationListeners.remove(listener)) {
            for (YCThirdPartyIntegrationListener integration : integrations) {
                integration.unsubscribeToThirdPartyPush(listener);
            }
        }
    }

    /** Tells the integrations the outcome of a linked profile lookup. */
    public static void notifyProfileListeners(boolean success, boolean isFirstTime, String userImportance, HashMap<String, String> profileValues) {
        for (YCThirdPartyIntegrationListener integration : getInstance().integrations) {
            integration.linkedProfileAvailable(success, isFirstTime, userImportance, profileValues);
        }
    }

    /**
     * Tells the integrations a ticketing provider signed in (with its token and user details) or
     * out.
     */
    public static void notifyTicketingListeners(TicketingProviderType provider, boolean loggedIn, String accessToken, String userId,
                                                String tokenSecret, String guestAccessToken, String expire, String type) {
        DLog.v(TAG, "Ticketing " + provider + (loggedIn ? " login" : " logout"));
        for (YCThirdPartyIntegrationListener integration : getInstance().integrations) {
            if (loggedIn) {
                integration.ticketingProviderLogin(provider, accessToken, userId, tokenSecret, guestAccessToken, expire, type);
            } else {
                integration.ticketingProviderLogout(provider);
            }
        }
    }

    /** Passes an analytics event (screen major/minor names and an extra label) to the integrations. */
    public static void notifyAnalyticsListeners(String major, String minor, String extra) {
        for (YCThirdPartyIntegrationListener integration : getInstance().integrations) {
            integration.handleYCAnalyticsEvent(major, minor, extra);
        }
    }

    public static void deleteThirdPartyMessage(Message message) {
        for (YCThirdPartyIntegrationListener integration : getInstance().integrations) {
            integration.deleteThirdPartyMessage(message);
        }
    }

    public static boolean isDuplicateThirdPartyMessage(Message message1, Message message2) {
        for (YCThirdPartyIntegrationListener integration : getInstance().integrations) {
            if (integration.isDuplicateThirdPartyMessage(message1, message2)) {
                return true;
            }
        }
        return false;
    }

    /** The screen to open for a tapped third-party message: the first integration's answer, or null. */
    public static Intent thirdPartyNotificationClicked(Message message) {
        for (YCThirdPartyIntegrationListener integration : getInstance().integrations) {
            Intent intent = integration.thirdPartyNotificationClick(message);
            if (intent != null) {
                return intent;
            }
        }
        return null;
    }
}
