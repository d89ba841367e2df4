// Part of the stand-in for com.adobe.marketing.mobile (Adobe Experience Platform Mobile SDK,
// ACP 1.x, which no registry here serves).
// No Adobe host is reached: the SDK never gets its remote configuration, so extensions register,
// tracking calls are accepted (written to the verbose log) and identity lookups find no
// Experience Cloud identity. Callbacks run on the SDK's own thread, as in the real SDK.
package com.adobe.marketing.mobile;

import android.app.Application;
import android.util.Log;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class AdobeSdk {
    static final String TAG = "AdobeSdk";

    private static final ExecutorService THREAD = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "ADBMobileEventHub");
        thread.setDaemon(true);
        return thread;
    });
    private static final Set<String> EXTENSIONS = ConcurrentHashMap.newKeySet();

    static volatile Application application;
    static volatile String appId;
    static volatile String advertisingIdentifier;

    private AdobeSdk() {
    }

    static void register(String extension) throws InvalidInitException {
        if (application == null) {
            throw new InvalidInitException();
        }
        EXTENSIONS.add(extension);
    }

    static void run(Runnable task) {
        THREAD.execute(task);
    }

    /** Answers an identity lookup that has nothing to find. */
    static <T> void answerMissing(AdobeCallback<T> callback, T fallback) {
        if (callback == null) {
            return;
        }
        run(() -> {
            if (callback instanceof AdobeCallbackWithError) {
                ((AdobeCallbackWithError<T>) callback).fail(AdobeError.CALLBACK_TIMEOUT);
            } else {
                callback.call(fallback);
            }
        });
    }

    static void log(String what, Map<String, ?> data) {
        Log.v(TAG, what + (data == null ? "" : " " + data));
    }
}
