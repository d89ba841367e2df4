package com.dranotix.authenticationsdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material.Colors
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import com.dranotix.authenticationsdk.internal.appName
import com.dranotix.authenticationsdk.internal.configuration.domain.BuilderDelegate
import com.dranotix.authenticationsdk.internal.configuration.domain.UniqueIdGenerator
import com.dranotix.authenticationsdk.internal.di.koin.AuthSdkKoinComponent
import com.dranotix.authenticationsdk.internal.di.koin.AuthSdkKoinContext
import com.dranotix.authenticationsdk.internal.external.ExternalTokenProvider
import com.dranotix.authenticationsdk.internal.external.NewUserException
import com.dranotix.authenticationsdk.internal.external.ServerException
import com.dranotix.authenticationsdk.internal.external.TMAuthToken
import com.dranotix.authenticationsdk.internal.external.di.ExternalConfiguration
import com.dranotix.authenticationsdk.internal.external.domain.ExternalTokenRefreshWrapper
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import com.dranotix.authenticationsdk.internal.login.data.migration.OldPSDKTokens
import com.dranotix.authenticationsdk.internal.login.domain.ActivityLoginFlowProvider
import com.dranotix.authenticationsdk.internal.login.domain.LogoutWrapper
import com.dranotix.authenticationsdk.internal.login.domain.RefreshTokenWrapper
import com.dranotix.authenticationsdk.internal.mfa.domain.DeviceTokenVerifierWrapper
import com.dranotix.authenticationsdk.internal.mfa.presentation.MFAActivity
import com.dranotix.authenticationsdk.internal.newarchitecture.base.BaseResult
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.devicebindingrequired.DeviceBindingRequiredUseCase
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.SignedDeviceKey
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.result.DeviceBindingError
import com.dranotix.authenticationsdk.internal.ui.theme.DarkColorPalette
import com.dranotix.authenticationsdk.internal.ui.theme.LightColorPalette
import com.dranotix.authenticationsdk.internal.userDetails.domain.LocalUserDetailsWrapper
import com.dranotix.authenticationsdk.internal.userDetails.domain.UserDetailsWrapper
import com.dranotix.authenticationsdk.loginstate.LoginStateManager
import com.dranotix.authenticationsdk.loginstate.ServiceLoginState
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.Parceler
import org.koin.core.component.inject

/**
 * An authentication class for a client to use
 * An instance of TMAuthentication is created through a [Builder], and the client uses that
 * instance to fetch the tokens saved for it.
 * */
@Suppress("UNUSED")
@Parcelize
class TMAuthentication(val builder: Builder) : AuthSdkKoinComponent(), Parcelable {
    // Getters
    val environment = builder.environment
    /**
     * These values are copied from the builder once, at construction. Setters called on the
     * builder afterwards do not reach this instance.
     */
    val apiKey = builder.apiKey
    val clientName = builder.clientName
    val region = builder.region
    val modernAccountsQuickLogin = builder.modernAccountsQuickLogin
    val modernAccountsAutoQuickLogin = builder.modernAccountsAutoQuickLogin
    val hostMALoginParameters = builder.hostMALoginParameters
    val archticsMALoginParameters = builder.archticsMALoginParameters
    val mfxMALoginParameters = builder.mfxMALoginParameters
    val forceNewSession = builder.forceNewSession
    /**
     * Resolved from Koin while the instance is being built, so the Koin modules must already be
     * loaded. Builder.build does this in init before calling the constructor.
     */
    private val loginStateManager: LoginStateManager = AuthSdkKoinContext.koin.get()
    val configuration = builder.configuration
    var openIdLogin = false
    private val coroutineScope = builder.coroutineScope

    private val externalConfiguration: ExternalConfiguration = ExternalConfiguration()
    /**
     * Each builder dependency is read only if it was injected, because reading an unset lateinit
     * throws UninitializedPropertyAccessException. A null here means the feature is off: methods
     * that need it return null, false or an Error instead of throwing.
     */
    private val authRepository: AuthRepository? = builder.takeIf { it.isAuthRepositoryInitialized() }?.authRepository
    private val logoutWrapper: LogoutWrapper? = builder.takeIf { it.isLogoutWrapperInitialized() }?.logoutWrapper
    private val userDetailsWrapper: UserDetailsWrapper? =
        builder.takeIf { it.isUserDetailsWrapperInitialized() }?.userDetailsWrapper

    private var refreshTokenWrapper: RefreshTokenWrapper? =
        builder.takeIf { it.isRefreshTokenWrapperInitialized() }?.refreshTokenWrapper
    private val mfaTokenVerifierWrapper: DeviceTokenVerifierWrapper? =
        builder.takeIf { it.isMfaTokenVerifierInitialized() }?.mfaTokenVerifierWrapper
    private val localUserDetailsWrapper: LocalUserDetailsWrapper? =
        builder.takeIf { it.isLocalUserDetailsInitialized() }?.localUserDetailsWrapper
    /**
     * Koin's inject is lazy, so this is resolved only on the first boundDeviceIdSignature call.
     */
    private val deviceBindingRequiredUseCase: DeviceBindingRequiredUseCase by inject()

    /**
     * Runs after the property initializers above. A Builder with a blank clientName or apiKey
     * fails construction here with IllegalStateException.
     */
    init {
        verifyClientState()
    }

    constructor() : this(Builder())

    class ColorTheme(
        val lightColors: Colors = LightColorPalette,
        val darkColors: Colors = DarkColorPalette
    )

    enum class EventNameType {
        CONCERT,
        EVENT,
        GAME,
        MATCH,
        SHOW
    }

    /**
     * All instances read the one LiveData held by the Koin-provided LoginStateManager.
     */
    fun getLoginStateLiveData(): LiveData<ServiceLoginState> {
        return loginStateManager.loginStateLiveData
    }

    /**
     * Null when no local user details dependency was injected, as is getSID.
     */
    fun getBID(): String? {
        return localUserDetailsWrapper?.BID
    }

    fun getSID(): String? {
        return localUserDetailsWrapper?.SID
    }

    /**
     * Used to verify the state of the client entries set by the partner.
     * */
    @Throws(IllegalStateException::class)
    private fun verifyClientState() {
        setTimber()

        // Client Name
        if (clientName.isBlank()) {
            throw IllegalStateException("clientName cannot be empty")
        }

        // API Key
        if (apiKey.isBlank()) {
            throw IllegalStateException("apiKey cannot be empty")
        }
    }

    /**
     * Get Login Intent
     *
     * @param fromActivity - Activity to use while constructing the Login Intent.
     *
     * @return Intent that will be used for the Login flow. It is recommended to start
     * the flow using an `ActivityResultLauncher` in the following manner.
     *
     *     var launcher = registerForActivityResult(StartActivityForResult()) {}
     *     launcher.launch(authInstance.getLoginIntent(this))
     */
    fun getLoginIntent(fromActivity: Activity): Intent? {
        // Returns null until build has produced a configuration. LOGIN_STARTED is set only when an
        // intent is actually built.
        return configuration?.let {
            loginStateManager.setCurrentState(ServiceLoginState.LOGIN_STARTED)
            ActivityLoginFlowProvider().getLoginFlow(
                it, this, fromActivity
            )
        }
    }

    /**
     * Get Token
     *
     * @param source - AuthSource to use for obtaining token.
     *
     * @return Token value after waiting for it to be retrieved on IO thread
     */
    suspend fun getToken(source: AuthSource): String? = withContext(Dispatchers.IO) {
        // Only the access token is returned. Use getTMAuthToken for the id token, HMAC id and
        // do-not-sell flag.
        return@withContext getAuthToken(source)?.accessToken
    }

    /**
     * Get Auth Token
     *
     * @param source - AuthSource to use for obtaining TMAuthToken.
     *
     * @return TMAuthToken value after waiting for it to be retrieved on IO thread
     */
    suspend fun getTMAuthToken(source: AuthSource): TMAuthToken? = withContext(Dispatchers.IO) {
        return@withContext getAuthToken(source)
    }

    /**
     * Get Both TMAuthToken
     *
     * @param source - AuthSource to use for obtaining TMAuthToken.
     *
     * @return TMAuthToken value after waiting for it to be retrieved on IO thread
     */
    private suspend fun getAuthToken(source: AuthSource): TMAuthToken? = withContext(Dispatchers.IO) {
        authRepository ?: return@withContext null

        // A missing expiration for this source means nothing has been stored under the current
        // format yet. In that case legacy tokens are imported once, and only when the access token
        // and refresh token are both non-blank and the expiration is not 0. If nothing is
        // imported, the second read is still null and the call returns null.
        var expirationDate = getTokenExpirationDate(source)

        if (expirationDate == null) {
            val oldTokens: OldPSDKTokens = authRepository.getOldPSDKTokens()

            when (source) {
                AuthSource.MFX -> if (!oldTokens.mfxAccessToken.isNullOrBlank()
                    && !oldTokens.mfxRefreshAccessToken.isNullOrBlank()
                    && oldTokens.mfxAccessTokenExpiration != 0L.toLong()
                ) {

                    saveOldMfxData(source, oldTokens)
                }
                // HOST and SPORTXR share the same legacy host tokens, so both sources are seeded
                // from them.
                AuthSource.HOST, AuthSource.SPORTXR -> if (!oldTokens.hostAccessToken.isNullOrBlank()
                    && !oldTokens.hostRefreshAccessToken.isNullOrBlank()
                    && oldTokens.hostAccessTokenExpiration != 0L.toLong()
                ) {

                    saveOldHostData(source, oldTokens)
                }
                AuthSource.ARCHTICS -> if (!oldTokens.archticsAccessToken.isNullOrBlank()
                    && !oldTokens.archticsRefreshToken.isNullOrBlank()
                    && oldTokens.archticsAccessTokenExpiration != 0L.toLong()
                ) {

                    saveOldArchticsData(source, oldTokens)
                }
                else -> {}
            }

            // Now that the tokens have been added, get the expiration date
            expirationDate = getTokenExpirationDate(source) ?: return@withContext null
        }

        // The stored expiration is compared with the local clock. A token expiring exactly now
        // counts as expired and goes through refresh.
        return@withContext if (expirationDate.isAfter(LocalDateTime.now())) {
            // Not expired, return token
            fetchAuthToken(source)
        } else {
            // Expired....refresh the token
            configuration ?: return@withContext null

            refreshTokenWrapper ?: return@withContext null

            // The safe call is needed even after the null check because refreshTokenWrapper is a
            // var that login replaces, so it cannot be smart cast.
            val refreshTokens = refreshTokenWrapper?.refreshToken(
                configuration
            )

            // The refreshed token is taken from the wrapper's result map for this source, not
            // re-read from the repository. A missing entry gives null.
            return@withContext refreshTokens?.get(source)?.toTMAuthToken()
        }
    }

    private suspend fun fetchAuthToken(source: AuthSource): TMAuthToken? = withContext(Dispatchers.IO) {
        authRepository ?: return@withContext null

        // Each part of the token is a separate repository read, so parts stored for different
        // logins are not checked against each other.
        val accessToken =
            authRepository.getAuthData(apiKey, source, AuthRepository.AuthType.ACCESS_TOKEN)
        val hmacId = authRepository.getAuthData(apiKey, source, AuthRepository.AuthType.HMAC_ID)
        val idToken = authRepository.getAuthData(apiKey, source, AuthRepository.AuthType.ID_TOKEN)
        val dno = authRepository.getAuthData(apiKey, source, AuthRepository.AuthType.DO_NOT_SELL)
        // Only a stored value equal to "true", ignoring case, marks do-not-sell. Anything else,
        // including absence, gives false.
        val doNotSell = dno.toBoolean()

        return@withContext TMAuthToken(
            accessToken,
            idToken,
            hmacId,
            doNotSell
        )
    }

    private fun saveOldHostData(source: AuthSource, oldTokens: OldPSDKTokens) {
        // The non-null assertion holds for the shown callers, which run only after getAuthToken
        // has checked authRepository. The empty and 0 fallbacks are not reached from there,
        // because the guard already required non-blank, non-zero values.
        authRepository!!.saveAuthData(
            apiKey,
            source,
            AuthRepository.AuthType.ACCESS_TOKEN,
            oldTokens.hostAccessToken ?: ""
        )
        authRepository.saveAuthData(
            apiKey,
            source,
            AuthRepository.AuthType.REFRESH_TOKEN,
            oldTokens.hostRefreshAccessToken ?: ""
        )
        // The expiration is written last. Its presence is what makes later calls skip this import.
        authRepository.saveAuthData(
            apiKey,
            source,
            AuthRepository.AuthType.ACCESS_TOKEN_EXPIRATION,
            oldTokens.hostAccessTokenExpiration ?: 0L
        )
    }

    private fun saveOldArchticsData(source: AuthSource, oldTokens: OldPSDKTokens) {
        authRepository!!.saveAuthData(
            apiKey,
            source,
            AuthRepository.AuthType.ACCESS_TOKEN,
            oldTokens.archticsAccessToken ?: ""
        )
        authRepository.saveAuthData(
            apiKey,
            source,
            AuthRepository.AuthType.REFRESH_TOKEN,
            oldTokens.archticsRefreshToken ?: ""
        )
        authRepository.saveAuthData(
            apiKey,
            source,
            AuthRepository.AuthType.ACCESS_TOKEN_EXPIRATION,
            oldTokens.archticsAccessTokenExpiration ?: 0L
        )
    }

    private fun saveOldMfxData(source: AuthSource, oldTokens: OldPSDKTokens) {
        authRepository!!.saveAuthData(
            apiKey,
            source,
            AuthRepository.AuthType.ACCESS_TOKEN,
            oldTokens.mfxAccessToken ?: ""
        )
        authRepository.saveAuthData(
            apiKey,
            source,
            AuthRepository.AuthType.REFRESH_TOKEN,
            oldTokens.mfxRefreshAccessToken ?: ""
        )
        authRepository.saveAuthData(
            apiKey,
            source,
            AuthRepository.AuthType.ACCESS_TOKEN_EXPIRATION,
            oldTokens.mfxAccessTokenExpiration ?: 0L
        )
    }

    private fun getTokenExpirationDate(source: AuthSource): LocalDateTime? {
        // Throws NullPointerException when no repository was injected. Callers check
        // authRepository first.
        authRepository!!
        return authRepository.getTokenExpirationDate(
            apiKey,
            source
        )
    }

    /**
     * Get Token
     *
     * @param source - AuthSource to use for obtaining token
     * @param coroutineScope - CoroutineScope to use for running a coroutine to retrieve the token on a background thread
     * @param tokenCallback - callback method to invoke once token is retrieved, the token value is passed up as an argument for the callback
     *
     * @return Job that was created for launching the token retrieval function
     */
    fun getToken(source: AuthSource, coroutineScope: CoroutineScope, tokenCallback: (String?) -> Unit): Job {
        // The callback runs in the caller's scope after the IO work returns. Cancelling that scope
        // drops it.
        return coroutineScope.launch {
            tokenCallback(getToken(source))
        }
    }

    /**
     * Get Token
     *
     * @param source - AuthSource to use for obtaining token
     * @param fragmentActivity - FragmentActivity to get the lifecycleScope from for launching the token retrieval function on a background thread
     * @param tokenCallback - callback method to invoke once token is retrieved, the token value is passed up as an argument for the callback
     *
     * @return Job that was created for launching the token retrieval function
     */
    fun getToken(source: AuthSource, fragmentActivity: FragmentActivity, tokenCallback: (String?) -> Unit): Job {
        // The lifecycle scope is cancelled when the activity is destroyed, so the callback may
        // never be called.
        return getToken(source, fragmentActivity.lifecycle.coroutineScope, tokenCallback)
    }

    /**
     * Logout
     *
     * @param context - context used to clear the stored device ID and perform logout actions
     */
    suspend fun logout(context: Context): Boolean {
        // The logout state and the device ID reset happen before the network logout and are not
        // undone if it fails. LOGOUT_COMPLETED is set only on success.
        loginStateManager.setCurrentState(ServiceLoginState.LOGOUT_STARTED)
        UniqueIdGenerator(context.applicationContext).clearUniqueId()

        var success: Boolean? = null
        configuration?.let {
            success = logoutWrapper?.logout(it)
            if (success == true) {
                loginStateManager.setCurrentState(ServiceLoginState.LOGOUT_COMPLETED)
            }
        }

        // Null, meaning no configuration or no wrapper, and false both report as a failed logout.
        return success == true
    }

    /**
     * Logout
     *
     * @param context - context used to clear the stored device ID and perform logout actions
     * @param coroutineScope - CoroutineScope to use for running a coroutine to logout on a background thread
     * @param logoutCallback - callback method to handle logout result
     *
     * @return Job that was created for launching the logout function
     */
    fun logout(context: Context, coroutineScope: CoroutineScope, logoutCallback: () -> Unit): Job {
        // The callback receives no result and runs whether logout succeeded or not. An exception
        // thrown by logout skips it.
        return coroutineScope.launch {
            logout(context)
            logoutCallback()
        }
    }

    /**
     * Logout
     *
     * @param fragmentActivity - Activity for access to its coroutineScope for handling the logout in the background
     * @param logoutCallback - callback method to handle logout result
     *
     * @return Job that was created for launching the logout function
     */
    fun logout(fragmentActivity: FragmentActivity, logoutCallback: () -> Unit): Job {
        // The activity is passed as the Context. Only its application context is kept for the
        // device ID reset.
        return logout(fragmentActivity, fragmentActivity.lifecycle.coroutineScope, logoutCallback)
    }

    /**
     * Fetch User Details
     *
     * @param memberId - optional member ID to use in the request for fetching user details
     *
     * @return Either the TMMemberInfo or Error wrapped in a sealed class for easy checking and data extraction
     */
    suspend fun fetchUserDetails(
        memberId: String = ""
    ): Either<Error, TMMemberInfo> {
        configuration ?: return Either.Error(Error())

        userDetailsWrapper ?: return Either.Error(Error())

        // Every missing dependency or null result collapses into the same empty Error, so the
        // cause is not distinguishable to the caller.
        return userDetailsWrapper.fetchDetails(configuration, memberId) ?: Either.Error(Error())
    }

    /**
     * Fetch User Details
     *
     * @param fragmentActivity - Activity to get the coroutineScope from for the network request for fetching user details
     * @param userDetailsCallback - callback method to handle Either result
     *
     * @return Job that was created for launching the user details function
     */
    fun fetchUserDetails(
        fragmentActivity: FragmentActivity,
        userDetailsCallback: (Either<Error, TMMemberInfo>) -> Unit
    ): Job {
        return fetchUserDetails(fragmentActivity.lifecycle.coroutineScope, userDetailsCallback)
    }

    /**
     * Fetch User Details
     *
     * @param coroutineScope - CoroutineScope to use for running a coroutine on a background thread
     * @param userDetailsCallback - callback method to handle Either result
     *
     * @return Job that was created for launching the user details function
     */
    fun fetchUserDetails(
        coroutineScope: CoroutineScope,
        userDetailsCallback: (Either<Error, TMMemberInfo>) -> Unit
    ): Job {
        return coroutineScope.launch {
            // Always fetches with the default empty memberId.
            userDetailsCallback(fetchUserDetails())
        }
    }

    /**
     * Get MFA Intent
     *
     * To start the MFA flow, pass this intent inside startActivityForResult on a AppCompatActivity.
     *
     * @param activity - Activity to get the context from for building the custom activity intent
     * @param memberId - The member ID to pass in to the MFA flow
     * @param fromSmartQueue - true if it's called from smart queue. default = false
     * @param additionalProperties - a list of additional properties to pass along, getting returned in the Completed callback. default = empty map
     *
     * @return the intent used for the MFA flow
     */
    fun getMFAIntent(
        activity: Activity,
        memberId: String,
        fromSmartQueue: Boolean = false,
        additionalProperties: Map<String, Any?> = mapOf()
    ): Intent? {
        // Null when the configuration has no MFA settings.
        return configuration?.mfaConfiguration?.let {
            MFAActivity.getIntent(
                activity,
                apiKey,
                additionalProperties,
                memberId,
                fromSmartQueue,
                it,
                environment
            )
        }
    }

    /**
     * Get Device Verification Token
     *
     * Obtains a valid device verification token based on the logged in member.
     *
     * @param memberId - the member ID for the currently logged on account
     *
     * @return device verification token
     */
    suspend fun getDeviceVerificationToken(memberId: String): String? {
        authRepository ?: return null

        val token = authRepository.getDeviceVerifiedMFAToken(apiKey)

        // The stored token is returned only if the verifier accepts it for this apiKey and
        // memberId. A missing repository, token or verifier gives null.
        return if (token != null) {
            val wrapper = mfaTokenVerifierWrapper
            if (wrapper != null) {
                if (wrapper.getVerifiedMFAToken(apiKey, token, memberId)) token
                else null
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * Get SafeTix signature
     *
     * Obtains a signature that was passed through a valid verification token from SafeTix service
     *
     * @param context - the context for the Android application class
     * @param authSource - authentication source for Ticketmaster
     * @param eventId - event ID for which to check SafeTix purchase requirements
     * @param appId - App ID of the Marketplace app
     *
     * @return signed device key from SafeTix
     */
    suspend fun boundDeviceIdSignature(context: Context, authSource: AuthSource, eventId: String, appId: String):
            BaseResult<SignedDeviceKey, DeviceBindingError> {
        // May refresh an expired token first. With no token available, an empty access token is
        // passed and the use case produces the result.
        val authToken = getAuthToken(authSource)
        val appName = context.appName()
        return deviceBindingRequiredUseCase.invoke(eventId, authToken?.accessToken ?: "", appId, appName, apiKey, authSource)
    }

    /**
     * Get Device Verification Token
     *
     * Obtains a valid device verification token based on the logged in member.
     *
     * @param memberId - the member ID for the currently logged on account
     * @param coroutineScope - CoroutineScope to use for running a coroutine to retrieve the token on a background thread
     * @param deviceVerificationTokenCallback - callback method to invoke once the token is fetched, the token value is passed up via this
     *
     * @return Job that was created for launching the token retrieval function
     */
    fun getDeviceVerificationToken(
        memberId: String,
        coroutineScope: CoroutineScope,
        deviceVerificationTokenCallback: (String?) -> Unit
    ): Job {
        return coroutineScope.launch {
            deviceVerificationTokenCallback(getDeviceVerificationToken(memberId))
        }
    }

    /**
     * Get Device Verification Token
     *
     * Obtains a valid device verification token based on the logged in member.
     *
     * @param memberId - the member ID for the currently logged on account
     * @param fragmentActivity - Activity context for getting the coroutineScope
     * @param deviceVerificationTokenCallback - callback method to invoke once the token is fetched, the token value is passed up via this
     *
     * @return Job that was created for launching the token retrieval function
     */
    fun getDeviceVerificationToken(
        memberId: String,
        fragmentActivity: FragmentActivity,
        deviceVerificationTokenCallback: (String?) -> Unit
    ): Job {
        return getDeviceVerificationToken(memberId, fragmentActivity.lifecycle.coroutineScope, deviceVerificationTokenCallback)
    }

    fun getDeviceID(context: Context): String? {
        // logout clears this identifier through the same generator.
        return UniqueIdGenerator(context.applicationContext).getUniqueId()
    }

    fun newBuilder(): Builder {
        return Builder(this)
    }

    @Suppress("unused")
    @Parcelize
    class Builder() : Parcelable {
        // Getters
        internal var environment: TMXDeploymentEnvironment = TMXDeploymentEnvironment.Production
            private set
        internal var apiKey: String = ""
            private set
        internal var clientName: String = ""
            private set
        internal var region: TMXDeploymentRegion = TMXDeploymentRegion.US
            private set
        internal var modernAccountsQuickLogin: Boolean = true
            private set
        internal var colors: ColorTheme = ColorTheme()
            private set
        internal var modernAccountsAutoQuickLogin: Boolean = true
            private set
        internal var hostMALoginParameters: Map<String, String> = mapOf()
            private set
        internal var archticsMALoginParameters: Map<String, String> = mapOf()
            private set
        internal var mfxMALoginParameters: Map<String, String> = mapOf()
            private set
        /**
         * Each Builder gets its own scope by default. SupervisorJob keeps one failed child from
         * cancelling the others.
         */
        internal var coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
            private set
        internal var forceNewSession: Boolean = false
            private set

        // To be injected later
        @Inject
        internal lateinit var authRepository: AuthRepository

        @Inject
        internal lateinit var logoutWrapper: LogoutWrapper

        @Inject
        internal lateinit var userDetailsWrapper: UserDetailsWrapper

        @Inject
        internal lateinit var refreshTokenWrapper: RefreshTokenWrapper

        @Inject
        internal lateinit var mfaTokenVerifierWrapper: DeviceTokenVerifierWrapper

        @Inject
        internal lateinit var localUserDetailsWrapper: LocalUserDetailsWrapper

        // These will be set later in the process
        internal var configuration: TMApigeeConfig? = null
            private set

        /**
         * Copies only these settings. Colors, the login parameter maps, configuration and the
         * injected dependencies start at their defaults, so the new builder must be built again.
         */
        constructor(tmAuthentication: TMAuthentication) : this() {
            apiKey(tmAuthentication.apiKey)
            clientName(tmAuthentication.clientName)
            environment(tmAuthentication.environment)
            region(tmAuthentication.region)
            modernAccountsQuickLogin(tmAuthentication.modernAccountsQuickLogin)
            modernAccountsAutoQuickLogin(tmAuthentication.modernAccountsAutoQuickLogin)
            // Assigned directly because there is no public setter for the scope.
            coroutineScope = tmAuthentication.coroutineScope
            forceNewSession(tmAuthentication.forceNewSession)
        }

        fun apiKey(apiKey: String): Builder {
            this.run {
                this.apiKey = apiKey
            }
            return this
        }

        fun clientName(clientName: String): Builder {
            this.run {
                this.clientName = clientName
            }
            return this
        }

        fun environment(environment: TMXDeploymentEnvironment): Builder {
            this.run {
                this.environment = environment
            }
            return this
        }

        fun region(region: TMXDeploymentRegion): Builder {
            this.run {
                this.region = region
            }
            return this
        }

        fun modernAccountsQuickLogin(modernAccountsQuickLogin: Boolean): Builder {
            this.run {
                this.modernAccountsQuickLogin = modernAccountsQuickLogin
            }
            return this
        }

        fun modernAccountsAutoQuickLogin(modernAccountsAutoQuickLogin: Boolean): Builder {
            this.run {
                this.modernAccountsAutoQuickLogin = modernAccountsAutoQuickLogin
            }
            return this
        }

        fun colors(colors: ColorTheme): Builder {
            this.run {
                this.colors = colors
            }
            return this
        }

        fun forceNewSession(forceNewSession: Boolean): Builder {
            this.run {
                this.forceNewSession = forceNewSession
            }
            return this
        }

        fun hostModernAccountsLoginParameters(parameters: Map<String, String>): Builder {
            this.run {
                this.hostMALoginParameters = parameters
            }
            return this
        }

        fun archticsModernAccountsLoginParameters(parameters: Map<String, String>): Builder {
            this.run {
                this.archticsMALoginParameters = parameters
            }
            return this
        }

        fun mfxModernAccountsLoginParameters(parameters: Map<String, String>): Builder {
            this.run {
                this.mfxMALoginParameters = parameters
            }
            return this
        }

        /**
         * init loads the Koin modules and computes the configuration before the constructor runs.
         * The constructor resolves LoginStateManager from Koin, so this order is required.
         */
        suspend fun build(fragmentActivity: FragmentActivity): TMAuthentication {
            configuration = init(fragmentActivity)
            return TMAuthentication(this)
        }

        suspend fun build(context: Context): TMAuthentication {
            configuration = init(context.applicationContext)
            return TMAuthentication(this)
        }

        /**
         * Used to initialize the TMAuthentication object.
         *
         * @param fragmentActivity - Activity to use, passed up from the builder
         * */
        @SuppressWarnings
        private suspend fun init(fragmentActivity: FragmentActivity): TMApigeeConfig? {
            // Koin
            loadKoinModules(fragmentActivity.applicationContext)
            // Delegate
            return BuilderDelegate().build(fragmentActivity, this)
        }

        /**
         * Used to initialize the TMAuthentication object.
         *
         * @param context - context to use, passed up from the builder
         * */
        @SuppressWarnings
        private suspend fun init(context: Context): TMApigeeConfig? {
            // Koin
            loadKoinModules(context)
            // Delegate
            return BuilderDelegate().build(context, this)
        }

        /**
         * Simple method to set the koin module being used by the app
         * */
        private fun loadKoinModules(context: Context) {
            // The modules depend on environment and region, so those must be set on the builder
            // before build.
            AuthSdkKoinContext.loadModules(context, environment, region)
        }

        /**
         * To be able to build with a callback instead of suspending.
         *
         * @param fragmentActivity - Activity whose lifecycleScope runs the initialization
         * @param callback - Lambda to be used on the main thread once building succeeds.
         *
         * @return Job for the coroutine launched to perform initialization
         */
        fun build(fragmentActivity: FragmentActivity, callback: (tmAuthentication: TMAuthentication) -> Unit): Job {
            // lifecycleScope runs on the main thread and is cancelled when the activity is
            // destroyed. In that case the callback never runs. A failure in build, such as a blank
            // apiKey, ends this coroutine without calling the callback.
            return fragmentActivity.lifecycleScope.launch {
                val authentication = build(fragmentActivity)
                callback(authentication)
            }
        }

        /**
         * The isInitialized checks let TMAuthentication tell an unset dependency apart without
         * triggering the lateinit exception.
         */
        internal fun isAuthRepositoryInitialized(): Boolean {
            return this::authRepository.isInitialized
        }

        internal fun isLogoutWrapperInitialized(): Boolean {
            return this::logoutWrapper.isInitialized
        }

        internal fun isUserDetailsWrapperInitialized(): Boolean {
            return this::userDetailsWrapper.isInitialized
        }

        internal fun isRefreshTokenWrapperInitialized(): Boolean {
            return this::refreshTokenWrapper.isInitialized
        }

        internal fun isMfaTokenVerifierInitialized(): Boolean {
            return this::mfaTokenVerifierWrapper.isInitialized
        }

        internal fun isLocalUserDetailsInitialized(): Boolean {
            return this::localUserDetailsWrapper.isInitialized
        }

        private companion object : Parceler<Builder> {
            override fun Builder.write(parcel: Parcel, flags: Int) {
                parcel.writeValue(environment)
                parcel.writeString(apiKey)
                parcel.writeString(clientName)
                parcel.writeValue(region)
                parcel.writeInt(if (modernAccountsQuickLogin) 1 else 0)
                parcel.writeInt(if (modernAccountsAutoQuickLogin) 1 else 0)
                writeStringMap(parcel, hostMALoginParameters)
                writeStringMap(parcel, archticsMALoginParameters)
                writeStringMap(parcel, mfxMALoginParameters)
                parcel.writeInt(if (forceNewSession) 1 else 0)
            }

            override fun create(parcel: Parcel): Builder {
                val classLoader = Builder::class.java.classLoader
                return Builder().apply {
                    environment = parcel.readValue(classLoader) as TMXDeploymentEnvironment
                    apiKey = parcel.readString() ?: ""
                    clientName = parcel.readString() ?: ""
                    region = parcel.readValue(classLoader) as TMXDeploymentRegion
                    modernAccountsQuickLogin = parcel.readInt() != 0
                    modernAccountsAutoQuickLogin = parcel.readInt() != 0
                    hostMALoginParameters = readStringMap(parcel)
                    archticsMALoginParameters = readStringMap(parcel)
                    mfxMALoginParameters = readStringMap(parcel)
                    forceNewSession = parcel.readInt() != 0
                }
            }

            private fun writeStringMap(parcel: Parcel, map: Map<String, String>) {
                parcel.writeInt(map.size)
                map.forEach { (key, value) ->
                    parcel.writeString(key)
                    parcel.writeString(value)
                }
            }

            private fun readStringMap(parcel: Parcel): Map<String, String> =
                (0 until parcel.readInt()).associate { (parcel.readString() ?: "") to (parcel.readString() ?: "") }
        }
    }

    // No logging setup is performed.
    private fun setTimber() {}

    /**
     * Method used to start the login flow from the external provider while
     * providing information to display the login screen if needed. In a case
     * where Ticketmaster does not have an account associated with the information
     * that the external provider gave us, we will display the login screen on a new intent
     * from the provided [Activity] using the provided [ActivityResultLauncher] to register for
     * the result of the new intent.
     *
     * @param context Context: This could be the activity context from which we get the application context
     * or it could be the application context if you have access to it.
     * @param backendServices: List of [BackendService] which represents the backend for which we
     * will authenticate for after verifying openId token
     * @param externalToken OpenIdToken string to check in Ticketmaster Backend to see if an account is
     * associated with that token already. If it is, we will return a new refresh token.
     * @param success Callback called when we receive the refresh token as a result of
     * valid open id token passed in.
     * @param failure Callback passed to the client in case of invalid open id or server failure
     * @param provider Object passed to us for us to refresh openId when necessary.
     * @param activity Activity instance to be used to display MA if needed. Default value is null.
     * @param launcher [ActivityResultLauncher] which is used to get the result callback in case MA launched if needed.
     * Default value is null
     */
    suspend fun login(
        context: Context,
        backendServices: List<BackendService>,
        externalToken: String,
        success: (String?) -> Unit,
        failure: (errorCode: Int?, errorMessage: String?) -> Unit,
        provider: ExternalTokenProvider,
        activity: Activity? = null,
        launcher: ActivityResultLauncher<Intent>? = null
    ) {
        // requireNotNull throws IllegalArgumentException when no repository was injected. It also
        // smart casts authRepository to non-null for the wrapper below.
        externalConfiguration.configure(
            context,
            environment,
            region,
            getDeviceID(context) ?: "",
            apiKey,
            requireNotNull(authRepository)
        )
        val externalTokenRefreshWrapper = ExternalTokenRefreshWrapper(
            provider,
            authRepository = authRepository,
            apiKey = apiKey,
            externalRepository = externalConfiguration.externalRepository
        )
        // Both this instance and its builder switch to the external refresh wrapper. Later
        // expired-token refreshes in getAuthToken then go through the provider instead of the
        // injected wrapper.
        refreshTokenWrapper = externalTokenRefreshWrapper
        builder.refreshTokenWrapper = externalTokenRefreshWrapper
        login(backendServices, externalToken, success, failure, activity, launcher)
    }

    /**
     * Method used to start the login flow from the external provider while
     * providing information to display the login screen if needed. In a case
     * where Ticketmaster does not have an account associated with the information
     * that the external provider gave us, we will display the login screen on a new intent
     * from the provided [Activity] using the provided [ActivityResultLauncher] to register for
     * the result of the new intent.
     *
     * @param backendServices: List of [BackendService] which represents the backend for which we
     * will authenticate for after verifying openId token
     * @param externalToken OpenIdToken string to check in Ticketmaster Backend to see if an account is
     * associated with that token already. If it is, we will return a new refresh token.
     * @param success Callback called with the refresh token
     * @param failure Callback called in case of invalid open id or server failure
     * @param activity Activity instance to be used to display MA if needed. Default value is null.
     * @param launcher [ActivityResultLauncher] which is used to get the result callback in case MA launched if needed.
     * Default value is null
     */
    internal suspend fun login(
        backendServices: List<BackendService>,
        externalToken: String,
        success: (String?) -> Unit,
        failure: (errorCode: Int?, errorMessage: String?) -> Unit,
        activity: Activity? = null,
        launcher: ActivityResultLauncher<Intent>? = null
    ) {
        // Without a configuration the call returns with neither callback invoked.
        val config = configuration ?: return
        try {
            val responseData = externalConfiguration.externalRepository
                .loginWithExternalToken(backendServices, externalToken, config)
            success(responseData)
            return
        } catch (exception: Exception) {
            if (exception is NewUserException) {
                // A new user needs the login screen; it is only launched when both the
                // activity and the launcher are provided.
                val modernAccounts = config.modernAccounts
                // Must be set before getLoginIntent below, because the login intent is built from
                // this same config object.
                modernAccounts?.archtics?.openId = externalToken
                // Marks that the login is going through an open id token.
                openIdLogin = true
                // With a missing activity or launcher, a new user gets no login screen and neither
                // callback runs. Only openIdLogin and the stored open id change.
                if (activity != null && launcher != null) {
                    getLoginIntent(activity)?.let { launcher.launch(it) }
                }
            } else if (exception is ServerException) {
                // Only server errors carry an HTTP code. Every other exception reaches failure
                // with a null code.
                failure(exception.httpCode, exception.message)
                return
            } else {
                failure(null, exception.message)
                return
            }
        }
    }
}
