package com.dranotix.presencesdk.login;

/**
 * Told the result of PresenceSDK.setConfig: the SDK is set up for the host key, or why it is not.
 */
public interface PresenceSdkConfigListener {
    void onPresenceSdkConfigSuccessful();

    void onPresenceSdkConfigFailed(String reason);
}
