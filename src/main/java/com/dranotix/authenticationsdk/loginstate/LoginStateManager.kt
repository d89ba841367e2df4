package com.dranotix.authenticationsdk.loginstate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * This class is used by the Authentication SDK to keep track of, as well as be able to obtain,
 * the user logged in state.
 */
class LoginStateManager {
    private val _loginStateLiveData: MutableLiveData<ServiceLoginState> =
        MutableLiveData<ServiceLoginState>()

    /**
     * Exposed as read-only LiveData so only this module can change the state.
     */
    val loginStateLiveData: LiveData<ServiceLoginState> = _loginStateLiveData

    internal fun setCurrentState(newState: ServiceLoginState){
        // postValue hands the value to the main thread, so this is callable from any thread; if
        // several posts land before it runs, observers see only the last.
        _loginStateLiveData.postValue(newState)
    }

}
