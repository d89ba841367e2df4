package com.belravel.common.android.interfaces;

/**
 * A screen behind the sign-in gate: told to open the gate (signed in), close it (signed out), or
 * try again after a failed check.
 */
public interface SSOGateListener {

    void openGate();

    void closeGate();

    void retryGate();
}
