/*
 * Keeps one shared instance that hands out access tokens per backend and holds HMAC ids and
 * do-not-sell flags. Tokens come from a TokenGetter after the backend name is mapped to a client
 * type. The ids and flags are read from two SharedPreferences files once, when the instance is
 * built. They are then kept in fields, and the setters update each field together with its stored
 * value. HMAC ids are read from storage, and returned by getHmacId, only when CommonUtils reports
 * a TM or LN app; otherwise they are empty strings.
 */
package com.dranotix.tickets.login

import android.content.Context
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.internal.external.TMAuthToken
import com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge.TokenGetter
import com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge.TokenGetterWithSingleton
import com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge.toClientType
import com.dranotix.tickets.util.CommonUtils

/**
 * This class is responsible to provide the access token and other login params for TicketsSDK
 *
 */
class TokenManager private constructor(context: Context) {

    /**
     * The instance lives in a static field, so it keeps the application context rather than the
     * context passed in; init uses it first, so it is resolved during construction.
     */
    private val mContext by lazy { context.applicationContext }
    private val tokenGetter: TokenGetter = TokenGetterWithSingleton()

    /**
     * Each is overwritten in init; a null can be stored later through setHostHmacId.
     */
    private var hostHmacId: String? = ""
    private var archticsHmacId: String? = ""
    private var mfxHmacId: String? = ""

    /**
     * These have no initializer because init assigns all three before construction finishes.
     */
    private var hostDoNotSell: Boolean
    private var archticsDoNotSell: Boolean
    private var mfxDoNotSell: Boolean

    companion object {
        private const val HMAC_ID_FILE = "host_hmac_id_file.dat"
        private const val HMAC_ID_PREF = "host_hmac_id_pref"

        private const val HOST_DO_NOT_SELL_PREF = "host_do_not_sell_pref"

        private const val CCPA_CONFIG_FILE = "psdk_ccpa_config_file.dat"

        private const val ARCHTICS_HMAC_ID_PREF = "archtics_hmac_id_pref"
        private const val ARCHTICS_DO_NOT_SELL_PREF = "archtics_do_not_sell_pref"

        private const val MFX_HMAC_ID_PREF = "mfx_hmac_id_pref"
        private const val MFX_DO_NOT_SELL_PREF = "mfx_do_not_sell_pref"

        /**
         * Volatile so that a thread reading instance outside the lock sees a fully built object.
         */
        @Volatile
        private var instance: TokenManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): TokenManager {
            // The method is already @Synchronized on the companion, so the inner
            // synchronized(this) re-enters the same lock. Only the first caller's context is used;
            // contexts passed on later calls are ignored.
            return instance ?: synchronized(this) {
                instance ?: TokenManager(context)
                    .also { instance = it }
            }
        }
    }

    /**
     * Initialize the instance
     *
     */
    init {
        var hostHmacPrefFile = mContext.getSharedPreferences(HMAC_ID_FILE, Context.MODE_PRIVATE)
        hostHmacId = if (CommonUtils.checkIfTmApp(mContext) || CommonUtils.checkIfLnApp(mContext)) {
            hostHmacPrefFile.getString(HMAC_ID_PREF, "")
        } else {
            ""
        }

        archticsHmacId =
            if (CommonUtils.checkIfTmApp(mContext) || CommonUtils.checkIfLnApp(mContext)) {
                // The archtics id is read from the same file as the host id, under its own key.
                hostHmacPrefFile.getString(ARCHTICS_HMAC_ID_PREF, "")
            } else {
                ""
            }

        mfxHmacId = if (CommonUtils.checkIfTmApp(mContext) || CommonUtils.checkIfLnApp(mContext)) {
            hostHmacPrefFile.getString(MFX_HMAC_ID_PREF, "")
        } else {
            ""
        }

        // The do-not-sell flags come from a separate file, whatever the app type, and default to
        // false when nothing is stored.
        var doNotSellPrefFile = mContext.getSharedPreferences(CCPA_CONFIG_FILE, Context.MODE_PRIVATE)
        hostDoNotSell = doNotSellPrefFile.getBoolean(HOST_DO_NOT_SELL_PREF, false)
        archticsDoNotSell = doNotSellPrefFile.getBoolean(ARCHTICS_DO_NOT_SELL_PREF, false)
        mfxDoNotSell = doNotSellPrefFile.getBoolean(MFX_DO_NOT_SELL_PREF, false)
    }

    /**
     * Get Access token
     *
     * @param backendName -> BackendName of the request
     */
    fun getAccessToken(backendName: TMLoginApi.BackendName): String {
        // The backend name is mapped with the context to the client type that the token getter
        // expects.
        val oldClientType = backendName.toClientType(mContext)
        return tokenGetter.getToken(oldClientType)
    }

    /**
     * Get the TMAuthToken for the backend
     *
     * @param backendName -> BackendName of the request
     */
    fun getTMAuthToken(backendName: TMLoginApi.BackendName): TMAuthToken? {
        val oldClientType = backendName.toClientType(mContext)
        // This can be null when the getter has no token object for that client type.
        return tokenGetter.getTMAuthToken(oldClientType)
    }

    /**
     * Gets the access token and tells the listener whether one is available
     *
     * @param backendName - BackendName for consumers
     */
    @JvmOverloads
    fun refreshAccessToken(
        backendName: TMLoginApi.BackendName,
        listener: PresenceLoginListener? = null
    ) {
        val accessToken = getAccessToken(backendName)
        // An empty token counts as a failure. With no listener, the call only fetches the token
        // and reports nothing.
        if (accessToken.isEmpty()) {
            listener?.onRefreshTokenFailed(backendName)
        } else {
            listener?.onTokenRefreshed(backendName, accessToken)
        }
    }

    /**
     * Method to get HmacId set by Host App
     */
    fun getHmacId(): String? {
        // This returns the cached field without re-reading preferences, so outside TM or LN apps
        // it gives "" even after setHostHmacId.
        val hmacId = if (CommonUtils.checkIfTmApp(mContext) || CommonUtils.checkIfLnApp(mContext)) {
            hostHmacId
        } else {
            ""
        }
        return hmacId
    }

    /**
     * Method to store HmacId for host App
     */
    fun setHostHmacId(macId: String?) {
        // The field changes at once, and apply() saves to the file so that a later new instance
        // reads the same value.
        this.hostHmacId = macId
        mContext.getSharedPreferences(HMAC_ID_FILE, Context.MODE_PRIVATE).edit()
            .putString(HMAC_ID_PREF, macId).apply( )
    }

    /**
     * Method to store Do No Sell value for host App
     */
    fun setHostDoNotSell(doNotSell: Boolean) {
        // The cached flag and the stored flag are updated together.
        this.hostDoNotSell = doNotSell
        mContext.getSharedPreferences(CCPA_CONFIG_FILE, Context.MODE_PRIVATE).edit()
            .putBoolean(HOST_DO_NOT_SELL_PREF, doNotSell).apply( )
    }

    /**
     * Method to store the MFX HmacId
     */
    fun setMfxHmacId(macId: String) {
        // The MFX id goes into the same HMAC file as the host id, under its own key.
        this.mfxHmacId = macId
        mContext.getSharedPreferences(HMAC_ID_FILE, Context.MODE_PRIVATE).edit()
            .putString(MFX_HMAC_ID_PREF, macId).apply( )
    }

    /**
     * Method to store the MFX Do No Sell value
     */
    fun setMfxDoNotSell(doNotSell: Boolean) {
        // This mirrors setHostDoNotSell, using the MFX key in the same file.
        this.mfxDoNotSell = doNotSell
        mContext.getSharedPreferences(CCPA_CONFIG_FILE, Context.MODE_PRIVATE).edit()
            .putBoolean(MFX_DO_NOT_SELL_PREF, doNotSell).apply( )
    }
}
