/*
 * Drives the barcode pager screen from TmxTicketBarcodePagerModel: it sends the filtered ticket
 * list, start page and background to the view, refreshes the background on page changes or ticket
 * swaps, and shows the TOTP modal at start when the model says it is due.
 */
package com.dranotix.tickets.event_tickets;

import com.dranotix.tickets.base.BasePresenter;

import java.util.List;

final class TmxTicketBarcodePagerPresenter extends BasePresenter<TmxTicketBarcodePagerContract.View> implements TmxTicketBarcodePagerContract.Presenter {

    private TmxTicketBarcodePagerModel mModel;

    TmxTicketBarcodePagerPresenter(TmxTicketBarcodePagerModel model) {
        mModel = model;
    }

    @Override
    public void start() {
        // Computed first because both the displayed page and the VIP color depend on the
        // filtered-list position.
        int startPositionForBarcode = mModel.getStartPositionForBarcode();
        getView().displayTickets(mModel.getTicketsAvailableToRenderBarcode(), startPositionForBarcode);
        getView().displayBackgroundImage(mModel.getImageUrl(), mModel.getVipColor(startPositionForBarcode));
        showTOTPModalIfNeeded();
    }

    @Override
    public void swapTickets(List<TmxEventTicketsResponseBody.EventTicket> tickets, int startPagerPosition) {
        // Here startPagerPosition is used directly as a position in the filtered list, and no TOTP
        // check follows.
        mModel.swapTickets(tickets);
        getView().displayTickets(mModel.getTicketsAvailableToRenderBarcode(), startPagerPosition);
        getView().displayBackgroundImage(mModel.getImageUrl(), mModel.getVipColor(startPagerPosition));
    }

    @Override
    public void pageChanged(int position) {
        getView().displayBackgroundImage(mModel.getImageUrl(), mModel.getVipColor(position));
    }

    @Override
    public int getCurrentTicketIndex(int pagerPosition) {
        return mModel.getCurrentTicketPosition(pagerPosition);
    }

    /**
     * Displays TOTP Modal if going to show it after previous display was long ago. Otherwise does nothing
     */
    private void showTOTPModalIfNeeded()
    {
        if (mModel.needShowTOTPPopup())
        {
            // Time is saved and the flag cleared before showing, so needShowTOTPPopup stays false
            // for at least 30 minutes and until the time-change flag is set again.
            mModel.saveNtpPopupTime();
            mModel.clearTimeBeenChangedFlag();
            getView().showTOTPModal();
        }
    }
}
