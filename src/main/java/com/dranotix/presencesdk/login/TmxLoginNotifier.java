package com.dranotix.presencesdk.login;

import com.dranotix.tickets.login.PresenceInternalLoginListener;
import com.dranotix.tickets.login.PresenceLoginListener;
import com.dranotix.tickets.login.TMLoginApi;
import com.dranotix.tickets.login.UserInfoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The process-wide hub through which the Presence SDK reports login and logout to its listeners.
 * A listener is held once however often it is registered.
 */
public class TmxLoginNotifier {
    private static TmxLoginNotifier sInstance;

    private final List<PresenceLoginListener> mListeners = new ArrayList<>();

    private TmxLoginNotifier() {
    }

    public static synchronized TmxLoginNotifier getInstance() {
        if (sInstance == null) {
            sInstance = new TmxLoginNotifier();
        }
        return sInstance;
    }

    public synchronized void registerLoginListener(PresenceLoginListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public synchronized void unregisterAllLoginListeners() {
        mListeners.clear();
    }

    // Callbacks go to a copy, so a listener may register or unregister while it is being told.
    private synchronized List<PresenceLoginListener> listeners() {
        return new ArrayList<>(mListeners);
    }

    public void notifyLoginSuccessful(TMLoginApi.BackendName backendName, String accessToken) {
        for (PresenceLoginListener listener : listeners()) {
            listener.onLoginSuccessful(backendName, accessToken);
        }
    }

    public void notifyLoginCancelled(TMLoginApi.BackendName backendName) {
        for (PresenceLoginListener listener : listeners()) {
            listener.onLoginCancelled(backendName);
        }
    }

    public void notifyMemberUpdated(TMLoginApi.BackendName backendName, UserInfoManager.MemberInfo member) {
        for (PresenceLoginListener listener : listeners()) {
            listener.onMemberUpdated(backendName, member);
        }
    }

    /** Only the SDK's own listeners hear that every login has finished. */
    public void notifyLoginAllCompleted() {
        for (PresenceLoginListener listener : listeners()) {
            if (listener instanceof PresenceInternalLoginListener) {
                ((PresenceInternalLoginListener) listener).onLoginAllCompleted();
            }
        }
    }

    public void notifyLogoutSuccessful(TMLoginApi.BackendName backendName) {
        for (PresenceLoginListener listener : listeners()) {
            listener.onLogoutSuccessful(backendName);
        }
    }

    public void notifyLogoutAllSuccessful() {
        for (PresenceLoginListener listener : listeners()) {
            listener.onLogoutAllSuccessful();
        }
    }
}
