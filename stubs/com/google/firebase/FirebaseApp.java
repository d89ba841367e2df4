// Stand-in for com.google.firebase.FirebaseApp (firebase-common, which no registry here
// serves): the default app the other Firebase stand-ins get their context from. No Firebase
// project or host is contacted.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";

    private static final Object LOCK = new Object();
    private static FirebaseApp sDefault;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /** Sets up the default app once; later calls return the same app. */
    public static FirebaseApp initializeApp(Context context) {
        synchronized (LOCK) {
            if (sDefault == null) {
                Context app = context.getApplicationContext();
                sDefault = new FirebaseApp(app != null ? app : context);
            }
            return sDefault;
        }
    }

    public static FirebaseApp getInstance() {
        synchronized (LOCK) {
            if (sDefault == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this "
                        + "process. Make sure to call FirebaseApp.initializeApp(Context) first.");
            }
            return sDefault;
        }
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public String getName() {
        return DEFAULT_APP_NAME;
    }
}
