package com.dranotix.authenticationsdk.internal.external

/**
 * Interface that defines method to be implemented that will update the external token.
 */
interface ExternalTokenProvider {

    /**
     * Method to implement for the SDK to retrieve new external token.
     *
     * @param oldExternalToken previous token that was used and returned invalid
     * @param success Call success when you have correctly retrieve the new external token
     * @param failure Call failure with a response code and an error message when the token could not be retrieved
     */
    suspend fun refresh(oldExternalToken: String, success: (newExternalToken: String) -> Unit, failure: (responseCode: Int, errorMessage: String) -> Unit)

}
