// Stand-in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging, which no
// registry here serves). No push service is reached: the registration token is made on this
// device and kept in its preferences, and the app's FirebaseMessagingService (found from the
// manifest) is handed each new token and each message given to deliverMessage.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.List;
import java.util.UUID;

public class FirebaseMessaging {
    private static final String TAG = "FirebaseMessaging";
    private static final String PREFS = "com.google.android.gms.appid";
    private static final String KEY_TOKEN = "fcm_token";

    private static FirebaseMessaging sInstance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseMessaging(FirebaseApp.getInstance().getApplicationContext());
        }
        return sInstance;
    }

    /** This install's registration token; the first call makes it and tells the app's service. */
    public Task<String> getToken() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token;
        boolean created = false;
        synchronized (this) {
            token = prefs.getString(KEY_TOKEN, null);
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "") + ":"
                        + UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString(KEY_TOKEN, token).apply();
                created = true;
            }
        }
        if (created) {
            Intent intent = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN);
            intent.putExtra(FirebaseMessagingService.EXTRA_TOKEN, token);
            dispatch(intent);
        }
        return Tasks.forResult(token);
    }

    /**
     * Hands an incoming message to the app's messaging service, as the push connection does when
     * a message arrives (here a local sender, such as a test or the push stand-in, calls it).
     */
    public void deliverMessage(RemoteMessage message) {
        Intent intent = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT);
        intent.putExtras(message.toBundle());
        dispatch(intent);
    }

    private void dispatch(final Intent event) {
        mainHandler.post(() -> {
            Intent query = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                    .setPackage(context.getPackageName());
            List<ResolveInfo> services = context.getPackageManager().queryIntentServices(query, 0);
            if (services == null || services.isEmpty()) {
                Log.w(TAG, "No service handles " + FirebaseMessagingService.ACTION_MESSAGING_EVENT);
                return;
            }
            for (ResolveInfo info : services) {
                try {
                    Class<?> serviceClass = Class.forName(info.serviceInfo.name, true,
                            context.getClassLoader());
                    FirebaseMessagingService service =
                            (FirebaseMessagingService) serviceClass.getDeclaredConstructor().newInstance();
                    service.attachContext(context);
                    service.onCreate();
                    try {
                        service.handleIntent(new Intent(event));
                    } finally {
                        service.onDestroy();
                    }
                } catch (ReflectiveOperationException | ClassCastException e) {
                    Log.e(TAG, "Cannot start messaging service " + info.serviceInfo.name, e);
                }
            }
        });
    }
}
