/*
 * Extends the login listener with one more notification, onLoginAllCompleted.
 */
package com.dranotix.tickets.login;

public interface PresenceInternalLoginListener extends PresenceLoginListener {
    void onLoginAllCompleted();
}
