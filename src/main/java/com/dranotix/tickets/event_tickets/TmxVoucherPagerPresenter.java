/*
 * Reads vouchers from a TmxVoucherModel and hands them to the view. start shows the current list
 * from page 0, while swapVouchers rebuilds the model from new tickets and redisplays at the given
 * page. TmxVoucherPagerView calls setView before start.
 */
package com.dranotix.tickets.event_tickets;

import com.dranotix.tickets.base.BasePresenter;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket;

import java.util.List;

final class TmxVoucherPagerPresenter extends BasePresenter<TmxVoucherPagerContract.View> implements TmxVoucherPagerContract.Presenter {

    private TmxVoucherModel model;

    TmxVoucherPagerPresenter(TmxVoucherModel model) {
        this.model = model;
    }

    @Override
    public void start() {
        getView().displayVouchers(model.getVouchers(), 0);
    }

    @Override
    public void swapVouchers(List<EventTicket> tickets, int currentPosition) {
        model.createVouchers(tickets);
        getView().displayVouchers(model.getVouchers(), currentPosition);
    }
}
