/*
 * Keeps one login configuration per backend, HOST and ARCHTICS, in memory and in a local file per
 * backend, and answers key lookups from them. The constructor fills both slots from storage. The
 * setters accept only a configuration whose backend matches the slot, keep a copy of it in memory
 * and then write that copy to disk. Lookups read the in-memory copies, some falling back from the
 * HOST slot to the ARCHTICS slot. The setters and the key getters are synchronized on the manager,
 * while loadLoginConfiguration and getClientId are not.
 */
package com.dranotix.tickets.login.config;

import android.content.Context;
import android.text.TextUtils;

import com.dranotix.tickets.datastore.TmxObjectDataStorage;
import com.dranotix.tickets.login.TMLoginApi;
import com.dranotix.tickets.util.Log;

/**
 * Holds the host and Archtics login configurations and persists them to local storage.
 */
public class TmxLoginConfigManager {

    private static final String TAG = TmxLoginConfigManager.class.getSimpleName();
    /**
     * File names are built from this prefix, the backend's string form and the extension, giving
     * one file per backend.
     */
    private static final String LOGIN_CONFIGURATION_STORAGE = "login_configuration";
    private static final String LOGIN_CONFIGURATION_STORAGE_EXT = ".dat";

    private TMLoginConfiguration mArchticsLoginConfiguration;
    private TMLoginConfiguration mHostLoginConfiguration;

    private Context mContext;

    /**
     * HOST is loaded before ARCHTICS. Both fields are still null here, so each load skips the
     * in-memory check and reads its file. Whatever the storage returns ends up in the slot, and
     * the getters below treat null as not configured.
     */
    public TmxLoginConfigManager(Context _context) {
        this.mContext = _context;
        mHostLoginConfiguration = loadLoginConfiguration(TMLoginApi.BackendName.HOST);
        mArchticsLoginConfiguration = loadLoginConfiguration(TMLoginApi.BackendName.ARCHTICS);
    }

    /**
     * An ARCHTICS configuration is rejected with an error log and leaves the HOST slot unchanged;
     * a null argument throws at getBackendName.
     */
    public synchronized void setHostLoginConfiguration(final TMLoginConfiguration configuration) {
        Log.d(TAG, "setHostLoginConfiguration() called with: configuration = [" + configuration + "]");
        if (configuration.getBackendName() == TMLoginApi.BackendName.HOST) {
            // A copy is kept, so later writes to the caller's package-visible key fields don't
            // reach the stored slot. The copy constructor also logs any blank keys.
            mHostLoginConfiguration = new TMLoginConfiguration(configuration);
            // The in-memory slot is replaced before writing, so a failed write still leaves the
            // new values in use.
            storeLoginConfiguration(mHostLoginConfiguration);
        } else if (configuration.getBackendName() == TMLoginApi.BackendName.ARCHTICS) {
            Log.e(TAG, "Archtics config object cannot be used to config host.");
        }
    }

    /**
     * Mirrors setHostLoginConfiguration: only an ARCHTICS configuration replaces the slot and is
     * written to storage.
     */
    public synchronized void setArchticsLoginConfiguration(final TMLoginConfiguration configuration) {
        Log.d(TAG, "setArchticsLoginConfiguration() called with: configuration = [" + configuration + "]");
        if (configuration.getBackendName() == TMLoginApi.BackendName.HOST) {
            Log.e(TAG, "Host config object cannot be used to config archtics.");
        } else if (configuration.getBackendName() == TMLoginApi.BackendName.ARCHTICS) {
            mArchticsLoginConfiguration = new TMLoginConfiguration(configuration);
            storeLoginConfiguration(mArchticsLoginConfiguration);
        }
    }

    private void storeLoginConfiguration(TMLoginConfiguration loginConfiguration) {
        Log.d(TAG, "storeLoginConfiguration() called with: loginConfiguration = [" + loginConfiguration + "]");
        TmxObjectDataStorage<TMLoginConfiguration> clientDataStorage = new TmxObjectDataStorage<>(mContext);
        // A failed write is only logged; nothing is retried or reported to the caller.
        boolean status = clientDataStorage.storeLatestDataToLocalFile(loginConfiguration, LOGIN_CONFIGURATION_STORAGE + loginConfiguration.getBackendName() + LOGIN_CONFIGURATION_STORAGE_EXT);
        if (!status) {
            Log.e(TAG, "Cannot store loginConfiguration");
        }
    }

    /**
     * Returns the in-memory slot when it is set. Otherwise it reads the backend's file through a
     * new storage object on every call and does not put the result in the slot.
     */
    public TMLoginConfiguration loadLoginConfiguration(TMLoginApi.BackendName backendName) {
        if (backendName == TMLoginApi.BackendName.HOST && this.mHostLoginConfiguration != null) {
            return this.mHostLoginConfiguration;
        } else if (backendName == TMLoginApi.BackendName.ARCHTICS && this.mArchticsLoginConfiguration != null) {
            return this.mArchticsLoginConfiguration;
        }
        Log.d(TAG, "loadLoginConfiguration() called with: backendName = [" + backendName + "]");
        TmxObjectDataStorage<TMLoginConfiguration> clientDataStorage = new TmxObjectDataStorage<>(mContext);
        return clientDataStorage.getLatestKnownDataFromLocalFile(LOGIN_CONFIGURATION_STORAGE + backendName + LOGIN_CONFIGURATION_STORAGE_EXT);
    }

    /**
     * Reads the ARCHTICS slot only; when there is no slot it logs an error and returns "".
     */
    public synchronized String getArchticsApiKey() {
        if (this.mArchticsLoginConfiguration != null) {
            return this.mArchticsLoginConfiguration.mArchticsApiKey;
        } else {
            Log.e(TAG, "Archtics configuration object is null.");
            return "";
        }
    }

    /**
     * The HOST slot wins when its UWD key is non-empty; otherwise the ARCHTICS slot's key is used.
     * When neither has one, it logs an error and returns "". For example, HOST key "" and ARCHTICS
     * key "k" returns "k".
     */
    public synchronized String getUwdApiKey() {
        if (this.mHostLoginConfiguration != null &&
                !TextUtils.isEmpty(this.mHostLoginConfiguration.mUwdApiKey)) {
            return this.mHostLoginConfiguration.mUwdApiKey;
        } else if (this.mArchticsLoginConfiguration != null &&
                !TextUtils.isEmpty(this.mArchticsLoginConfiguration.mUwdApiKey)) {
            return this.mArchticsLoginConfiguration.mUwdApiKey;

        } else {
            Log.e(TAG, "Configuration object or UWD key is empty.");
            return "";
        }
    }

    /**
     * Uses the same HOST-then-ARCHTICS order as getUwdApiKey, applied to the consumer key.
     */
    public synchronized String getConsumerApiKey() {
        if (this.mHostLoginConfiguration != null &&
                !TextUtils.isEmpty(this.mHostLoginConfiguration.mConsumerKey)) {
            return this.mHostLoginConfiguration.mConsumerKey;
        } else if (this.mArchticsLoginConfiguration != null &&
                !TextUtils.isEmpty(this.mArchticsLoginConfiguration.mConsumerKey)) {
            return this.mArchticsLoginConfiguration.mConsumerKey;

        } else {
            Log.e(TAG, "Configuration object or ConsumerKey key is empty.");
            return "";
        }
    }

    /**
     * Unlike getConsumerApiKey, it looks only at the slot of the requested backend and returns ""
     * without a log. With the HOST consumer key empty and the ARCHTICS one "k", getClientId(HOST)
     * gives "" while getConsumerApiKey gives "k".
     */
    public String getClientId(TMLoginApi.BackendName backendName) {
        if (TMLoginApi.BackendName.HOST == backendName &&
                this.mHostLoginConfiguration != null &&
                !TextUtils.isEmpty(this.mHostLoginConfiguration.mConsumerKey)) {
            return this.mHostLoginConfiguration.mConsumerKey;
        }
        if (TMLoginApi.BackendName.ARCHTICS == backendName &&
                this.mArchticsLoginConfiguration != null &&
                !TextUtils.isEmpty(this.mArchticsLoginConfiguration.mConsumerKey)) {
            return this.mArchticsLoginConfiguration.mConsumerKey;
        }
        return "";
    }
}
