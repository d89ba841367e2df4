package com.dranotix.tickets.resale;

/**
 * Listener interface regarding cancel delete result of a posting.
 */
public interface TmxCancelResaleListener {
    /**
     * Called when the cancel posting request fails.
     */
    public void onResaleDeleteFailed();

    /**
     * Called when the cancel posting request starts.
     */
    public void onResaleDeleteStarted();

    /**
     * Called when a delete request succeeds. postingId is the resale posting associated with the ticket
     * being deleted.
     *
     * @param postingId The String ID of the posting associated with the deleted ticket.
     */
    public void onResaleDeleteSuccess(String postingId);
}
