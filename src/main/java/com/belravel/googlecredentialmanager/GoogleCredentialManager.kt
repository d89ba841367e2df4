/*
 * Signs in and out through Jetpack Credential Manager using a supplied Google ID option. login
 * builds a request, fetches the credential on an IO coroutine, parses it as a Google ID token and
 * posts the token as a web SSO event on RxBus. logout clears the stored credential state. All
 * instances share one CredentialManager held in the companion, replaced by each new instance.
 * Failures are only logged, so callers learn of success only through the bus event.
 */
package com.belravel.googlecredentialmanager

import android.app.Activity
import android.util.Log

import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse

import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.belravel.common.android.bus.events.ThirdPartyWebLoginEvent
import com.belravel.common.android.model.WebSSOAuthObject
import com.belravel.common.android.thirdparty.AuthenticationType
import com.belravel.common.android.util.RxBus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GoogleCredentialManager(private val googleIdOption: GetGoogleIdOption, private val activity: Activity) {
    init {
        // Each new instance replaces the shared manager with one built from its own activity.
        credentialManager = CredentialManager.create(activity)
    }

    fun login() {
        val request: GetCredentialRequest = GetCredentialRequest.Builder()
            .addCredentialOption(googleIdOption)
            .build()
        // The coroutine runs in GlobalScope, not tied to the activity's lifecycle. A cancelled or
        // failed request lands in the catch and only logs, so no event is posted.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val result = credentialManager.getCredential(context = activity, request)
                handleLogin(result)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.w(TAG, e)
            }
        }
    }

    /**
     * Runs on the IO coroutine, so the bus event is posted from that thread too.
     */
    private fun handleLogin(result: GetCredentialResponse) {
        // Handle the successfully returned credential.
        val credential = result.credential

        // If the credential data cannot be parsed, the exception propagates to login's catch and
        // nothing is posted.
        val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)
        Log.v(TAG, "id ${googleIdTokenCredential.id}")
        Log.v(TAG, "family name ${googleIdTokenCredential.familyName}")
        Log.v(TAG, "given name${googleIdTokenCredential.givenName}")
        Log.v(TAG, "display name${googleIdTokenCredential.displayName}")
        Log.v(TAG, "phone number${googleIdTokenCredential.phoneNumber}")
        Log.v(TAG, "profile picture uri ${googleIdTokenCredential.profilePictureUri}")

        // You can use the members of googleIdTokenCredential directly for UX
        // purposes, but don't use them to store or control access to user
        // data. For that you first need to validate the token:
        // pass googleIdTokenCredential.getIdToken() to the backend server.

        val authObject = WebSSOAuthObject(
            authenticationType = AuthenticationType.getWorkflowTypeForOAuth(AuthenticationType.GOOGLE),
            tokenId = googleIdTokenCredential.idToken
        )
        // Subscribers receive the raw ID token together with the workflow type derived for Google
        // OAuth.
        RxBus.getInstance().post(ThirdPartyWebLoginEvent(authObject))
    }

    /**
     * Errors from clearing state are only logged, like those from login.
     */
    fun logout() {
        GlobalScope.launch (Dispatchers.IO) {
            try {
                val request = ClearCredentialStateRequest()
                credentialManager.clearCredentialState(request)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.w(TAG, e)
            }
        }
    }

    companion object {
        private const val TAG = "GoogleCredentialManagerHelper"
        /**
         * Reading this before any instance has been constructed throws
         * UninitializedPropertyAccessException.
         */
        lateinit var credentialManager: CredentialManager
    }
}
