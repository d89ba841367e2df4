/*
 * Process-wide counter of pending account logins: incLoginRequests raises the count and marks a
 * login pending, and each hasMoreAccounts call consumes one, clearing the pending flag once none
 * remain. resetLoginRequests zeroes both directly.
 */
package com.dranotix.tickets.login;

import com.dranotix.tickets.util.Log;

final class TmxLoginCounter {
    private static final String TAG = TmxLoginCounter.class.getSimpleName();

    private static TmxLoginCounter sInstance = new TmxLoginCounter();
    private boolean loginIsPending = false;
    private volatile int pendingAccountsNumber = 0;

    public static TmxLoginCounter getInstance() {
        return sInstance;
    }

    synchronized void incLoginRequests() {
        Log.d(TAG, "incLoginRequests() called pending accounts++");
        loginIsPending = true;
        pendingAccountsNumber++;
    }

    private synchronized void decLoginRequests() {
        Log.d(TAG, "decLoginRequests() called pending accounts--");
        pendingAccountsNumber--;
    }

    void resetLoginRequests() {
        Log.d(TAG, "resetLoginRequests() called pending accounts=0");
        pendingAccountsNumber = 0;
        loginIsPending = false;
    }

    int getPendingAccountsNumber() {
        Log.d(TAG, "getPendingAccountsNumber() called");

        return pendingAccountsNumber;
    }

    boolean isLoginIsPending() {
        return loginIsPending;
    }

    /**
     * Decrement and test run under one lock, so two callers cannot both see the last account.
     * Example: after two increments, the first call leaves 1 and returns true, the second leaves
     * 0, returns false and clears loginIsPending; a call at 0 gives -1 and false.
     */
    boolean hasMoreAccounts() {
        synchronized (this) {
            decLoginRequests();
            Log.d(TAG, "pending accounts to getUserInfo: " + pendingAccountsNumber);

            boolean more = pendingAccountsNumber > 0;

            if (!more) {
                loginIsPending = false;
            }

            return more;
        }
    }
}
