/*
 * Drives the MFA web flow by supplying the token the page needs, handling the device verification
 * token the page returns, and turning page events into LiveData that the screen observes.
 * getMFAToken runs first and sets saveDeviceToken. That flag decides whether
 * setDeviceVerificationToken later saves the token through the interactor or forwards the raw
 * token. Failures from either step reach the error LiveData as Generic.
 */
package com.dranotix.authenticationsdk.internal.mfa.presentation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.dranotix.authenticationsdk.MFAErrorType
import com.dranotix.authenticationsdk.internal.mfa.domain.DeviceVerificationInteractor
import com.dranotix.authenticationsdk.internal.mfa.domain.MFATokenFetcher
import com.dranotix.authenticationsdk.internal.mfa.domain.WebViewClientErrorHandler

import javax.inject.Inject

import kotlinx.coroutines.launch

internal class MFAViewModel @Inject constructor(
    private val cookieResolver: CookieResolver,
    private val tokenFetcher: MFATokenFetcher,
    private val deviceVerificationInteractor: DeviceVerificationInteractor,
    private val webViewClientErrorHandler: WebViewClientErrorHandler
) : ViewModel() {

    var uiState by mutableStateOf(MFAUIStates.UiState())
        private set

    /**
     * Each LiveData here starts with a value, so a new observer receives it before any token is
     * fetched.
     */
    private val mutableMfaTokenLiveData = MutableLiveData<String>("")
    private val mutableDeviceVerificationTokenLiveData = MutableLiveData<String>("")
    /**
     * Error and loading start as null, so observers must handle a null first emission.
     */
    private val mutableMfaErrorState = MutableLiveData<MFAErrorType>(null)
    private val mutableCloseMfaLiveData = MutableLiveData(false)
    private val mutableLoadingStatus = MutableLiveData<Boolean>(null)

    val mfaTokenLiveData: LiveData<String>
        get() = mutableMfaTokenLiveData

    val deviceVerificationTokenLiveData: LiveData<String>
        get() = mutableDeviceVerificationTokenLiveData

    val mfaErrorStateLiveData: LiveData<MFAErrorType>
        get() = mutableMfaErrorState

    val closeMfaLiveData: LiveData<Boolean>
        get() = mutableCloseMfaLiveData

    val loadingStatusLiveData: LiveData<Boolean>
        get() = mutableLoadingStatus

    fun setCookies(host: String) {
        cookieResolver.setCookies(host)
    }

    // False when the client supplied its own token; the verified device token is then passed through unsaved
    private var saveDeviceToken: Boolean = true
    /**
     * A clientToken key mapped to null counts as absent and takes the fetch path. A non-null value
     * must be a String, or the cast throws.
     */
    fun getMFAToken(
        language: String,
        memberId: String,
        additionalProperties: Map<String, Any?>
    ) {
        val clientToken = additionalProperties["clientToken"]
        clientToken?.let {
            saveDeviceToken = false
            // This return leaves getMFAToken itself, so the run branch below only executes when
            // there is no client token.
            mutableMfaTokenLiveData.value = clientToken as String
            return
        } ?: run {
            saveDeviceToken = true
            // viewModelScope dispatches on the main thread, so value can be assigned directly
            // instead of posted.
            viewModelScope.launch {
                val token = tokenFetcher.fetchToken(language, memberId)
                if (token != null) {
                    mutableMfaTokenLiveData.value = token
                } else {
                    mutableMfaErrorState.value = MFAErrorType.Generic
                }
            }
        }
    }

    /**
     * Uses saveDeviceToken from the most recent getMFAToken call. Before any such call it is true,
     * so the save path is taken.
     */
    fun setDeviceVerificationToken(token: String?, isSmartQueue : Boolean) {
        if(!saveDeviceToken){
            // Posted because onDeviceVerified calls this from the JavaScript bridge thread. A null
            // token is sent on as an empty string.
            mutableDeviceVerificationTokenLiveData.postValue(token ?: "")
            return
        }
        viewModelScope.launch {
            val status =
                deviceVerificationInteractor.tryToSaveDeviceVerifiedToken(token, isSmartQueue)
            // A null status from the interactor is reported as a Generic error instead of a token.
            status?.let {
                mutableDeviceVerificationTokenLiveData.value = it
            } ?: run {
                mutableMfaErrorState.value = MFAErrorType.Generic
            }
        }
    }

    /**
     * The methods below are called from JavaScript bridge callbacks off the main thread, so they
     * use postValue rather than value.
     */
    fun onHideProgressBar() {
        mutableLoadingStatus.postValue(false)
    }

    fun onWebViewClientError(errorData: String?) {
        // The handler maps the page's raw error text to an MFAErrorType.
        mutableMfaErrorState.postValue(webViewClientErrorHandler.onHandleError(errorData))
    }

    fun onWebViewClientCancel() {
        mutableMfaErrorState.postValue(MFAErrorType.UserCancelled)
    }

    fun onWebViewClientClose() {
        mutableCloseMfaLiveData.postValue(true)
    }

    /**
     * Lets MFAViewModel keep its injected constructor. create ignores modelClass and always builds
     * an MFAViewModel.
     */
    class Factory @Inject constructor(
        private val cookieResolver: CookieResolver,
        private val tokenFetcher: MFATokenFetcher,
        private val deviceVerificationInteractor: DeviceVerificationInteractor,
        private val webViewClientErrorHandler: WebViewClientErrorHandler
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MFAViewModel(
                cookieResolver,
                tokenFetcher,
                deviceVerificationInteractor,
                webViewClientErrorHandler
            ) as T
        }
    }
}
