/*
 * Holds the keys, callback URL and backend choice for one login backend, and is Serializable so a
 * whole instance can be written to and read back from a local file. Each public constructor fixes
 * the backend: the four- and six-argument forms set HOST, and the eight-argument form sets
 * ARCHTICS together with team name, venue id and attraction id. The package-private copy
 * constructor rebuilds an instance from another one and logs blank required values on the way;
 * TmxLoginConfigManager uses it before storing a configuration. Values are read through the
 * getters or, for the package-visible key fields, directly by classes in the same package.
 */
package com.dranotix.tickets.login.config;

import android.text.TextUtils;

import com.dranotix.tickets.login.TMLoginApi;
import com.dranotix.tickets.util.Log;

import java.io.Serializable;

public class TMLoginConfiguration implements Serializable {
    private static final String TAG = TMLoginConfiguration.class.getSimpleName();
    /**
     * The "" defaults stay in place for any field a constructor never assigns. Examples are the
     * team fields on HOST instances and both URLs on the four-argument form.
     */
    private String mSportTeamName = "";
    private String mTeamVenueId = "";
    private String mTeamAttractionId = "";
    private String mLaunchURL = "";
    private String mWebViewURL = "";
    /**
     * Package-visible so TmxLoginConfigManager can read the key directly; final, so it is fixed at
     * construction.
     */
    final String mConsumerKey;
    final String mConsumerSecret;
    private final String mCallbackUrl;
    /**
     * Not final and visible to the whole package, unlike the secret and callback URL, so
     * same-package code can change it after construction.
     */
    String mUwdApiKey = "";
    String mArchticsApiKey = "";
    private final TMLoginApi.BackendName mBackendName;

    /**
     * Blank values are logged with Log.e but never rejected, so the copy is made even when keys
     * are missing. Archtics fields are copied only from an ARCHTICS source; for a HOST source they
     * keep their "" defaults. Within the ARCHTICS branch the Archtics key is checked only when the
     * team name is non-blank.
     */
    TMLoginConfiguration(TMLoginConfiguration loginConfiguration) {
        if (TextUtils.isEmpty(loginConfiguration.mUwdApiKey)) {
            Log.e(TAG, "TMLoginConfiguration: UWD API key left blank");
        }
        if (TMLoginApi.BackendName.ARCHTICS == loginConfiguration.mBackendName) {
            if (TextUtils.isEmpty(loginConfiguration.mSportTeamName)) {
                Log.e(TAG, "TMLoginConfiguration: Sports Team name left blank");
            } else if (TextUtils.isEmpty(loginConfiguration.mArchticsApiKey)) {
                Log.e(TAG, "TMLoginConfiguration: Archtics API key left blank");
            }
            mArchticsApiKey = loginConfiguration.mArchticsApiKey;
            mSportTeamName = loginConfiguration.mSportTeamName;
            mTeamVenueId = loginConfiguration.mTeamVenueId;
            mTeamAttractionId = loginConfiguration.mTeamAttractionId;
        }
        mConsumerSecret = loginConfiguration.mConsumerSecret;
        mConsumerKey = loginConfiguration.mConsumerKey;
        mCallbackUrl = loginConfiguration.mCallbackUrl;
        mUwdApiKey = loginConfiguration.mUwdApiKey;
        mBackendName = loginConfiguration.mBackendName;
        // The getters return the same fields, so both URLs are copied for either backend.
        this.mLaunchURL = loginConfiguration.getLaunchURL();
        this.mWebViewURL = loginConfiguration.getWebViewURL();
    }

    /**
     * Constructor to init HOST  parameters.
     *
     * @param hostPassApiKey        the hostPassApiKey
     * @param hostPassSecret        the hostPassSecret
     * @param hostPassRedirectUri   the hostPassRedirectUri
     * @param uwdEntityResolverName the uwdEntityResolverName
     */
    public TMLoginConfiguration(String hostPassApiKey, String hostPassSecret, String hostPassRedirectUri, String uwdEntityResolverName) {
        // Launch and web-view URLs are left at "", so getLaunchURL and getWebViewURL return empty
        // strings for instances made this way.
        this.mConsumerSecret = hostPassSecret;
        this.mConsumerKey = hostPassApiKey;
        this.mCallbackUrl = hostPassRedirectUri;
        this.mUwdApiKey = uwdEntityResolverName;
        this.mBackendName = TMLoginApi.BackendName.HOST;
    }

    /**
     * Constructor to init HOST  parameters.
     *
     * @param hostPassApiKey        the hostPassApiKey
     * @param hostPassSecret        the hostPassSecret
     * @param hostPassRedirectUri   the hostPassRedirectUri
     * @param uwdEntityResolverName the uwdEntityResolverName
     */
    public TMLoginConfiguration(String hostPassApiKey,
                                String hostPassSecret,
                                String hostPassRedirectUri,
                                String uwdEntityResolverName,
                                String mLaunchURL,
                                String mWebViewURL) {
        this.mConsumerSecret = hostPassSecret;
        this.mConsumerKey = hostPassApiKey;
        this.mCallbackUrl = hostPassRedirectUri;
        this.mUwdApiKey = uwdEntityResolverName;
        this.mBackendName = TMLoginApi.BackendName.HOST;
        this.mLaunchURL = mLaunchURL;
        this.mWebViewURL = mWebViewURL;
    }

    /**
     * Constructor to init ARCHTICS parameters.
     *
     * @param hostPassApiKey         the hostPassApiKey
     * @param hostPassSecret         the hostPassSecret
     * @param hostPassRedirectUri    the hostPassRedirectUri
     * @param uwdEntityResolverName  the uwdEntityResolverName
     * @param archticsEntityResolver the archticsEntityResolver
     * @param mSportsTeamName        the sports team name
     * @param venueId                the venueId of the team
     * @param attractionId           the attractionId of the team
     */
    public TMLoginConfiguration(String hostPassApiKey,
                                String hostPassSecret,
                                String hostPassRedirectUri,
                                String uwdEntityResolverName,
                                String archticsEntityResolver,
                                String mSportsTeamName,
                                String venueId,
                                String attractionId) {
        this.mConsumerSecret = hostPassSecret;
        this.mConsumerKey = hostPassApiKey;
        this.mCallbackUrl = hostPassRedirectUri;
        this.mUwdApiKey = uwdEntityResolverName;
        this.mSportTeamName = mSportsTeamName;
        this.mTeamVenueId = venueId;
        this.mTeamAttractionId = attractionId;
        // The Archtics key goes into the package-visible field that
        // TmxLoginConfigManager.getArchticsApiKey reads; this class gives it no public getter.
        this.mArchticsApiKey = archticsEntityResolver;
        this.mBackendName = TMLoginApi.BackendName.ARCHTICS;
    }

    public String getSportTeamName() {
        return mSportTeamName;
    }

    public String getVenueId() {
        return mTeamVenueId;
    }

    public String getAttractionId() {
        return mTeamAttractionId;
    }

    public String getConsumerKey() {
        return mConsumerKey;
    }

    public String getLaunchURL() {
        return mLaunchURL;
    }

    public String getWebViewURL() {
        return mWebViewURL;
    }

    /**
     * Final so a subclass cannot report a backend other than the one the constructors fixed. The
     * manager's setters rely on this value to pick a slot.
     */
    public final TMLoginApi.BackendName getBackendName() {
        return mBackendName;
    }
}
