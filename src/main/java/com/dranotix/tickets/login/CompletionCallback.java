/*
 * Callback reporting whether an operation succeeded, with an error message.
 */
package com.dranotix.tickets.login;

public interface CompletionCallback {
    void onCompletion(final boolean succeed, final String errorMessage);
}
