/*
 * Requests a Play Integrity token bound to a caller-supplied nonce and returns it as a BaseResult.
 * getToken builds a classic token request from the companion's cloud project number and the nonce.
 * It sends the request through an IntegrityManager created from the context, then suspends on the
 * returned Task through the private await extension until a listener fires. Integrity service
 * failures become a DeviceBindingError.PlayIntegrityError carrying the service's error code, while
 * any other exception is not caught and reaches the caller.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.remote

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityServiceException
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse
import com.dranotix.authenticationsdk.internal.newarchitecture.base.BaseResult
import com.dranotix.authenticationsdk.internal.newarchitecture.base.toSuccessResult
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.local.SafetixAttestationRemoteDataSource
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.result.DeviceBindingError
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal class PlayIntegrityTokenProvider(private val context: Context) :
    SafetixAttestationRemoteDataSource {

    private companion object {
        const val CLOUD_PROJECT_NUMBER = 0L
    }

    /**
     * Each call creates a new request and a new manager and keeps nothing between calls, so
     * passing the same nonce twice sends two separate service requests.
     */
    override suspend fun getToken(nonce: String): BaseResult<String, DeviceBindingError> {
        try {
            // Build the request to prepare for the classic flow.
            val integrityTokenRequest =
                IntegrityTokenRequest.builder()
                    .setCloudProjectNumber(CLOUD_PROJECT_NUMBER)
                    .setNonce(nonce)
                    .build()

            // Request an integrity token.
            val manager = IntegrityManagerFactory.create(context)
            val integrityTokenResponse: Task<IntegrityTokenResponse> =
                manager.requestIntegrityToken(integrityTokenRequest)

            // await suspends until the Task's success or failure listener fires; on failure it
            // resumes by throwing the Task's exception here, so an IntegrityServiceException
            // reaches the catch below.
            return integrityTokenResponse.await()
                .token()
                .toSuccessResult()
        } catch (e: IntegrityServiceException) {
            return BaseResult.SpecificError(DeviceBindingError.PlayIntegrityError(e.errorCode))
        }
    }
}

// Custom suspendable function
private suspend fun <TResult : Any> Task<TResult>.await(): TResult =
    suspendCoroutine { continuation ->
        // Setup success listener
        addOnSuccessListener { location: TResult ->
            // Resume from the suspend function with the result
            continuation.resume(location)
        }

        // Setup error listener
        addOnFailureListener { error: Exception ->
            // Resume from the suspend function with error
            continuation.resumeWithException(error)
        }
    }
