/*
 * Sends the DELETE request that cancels a ticket's resale posting and reports the outcome to a
 * TmxCancelResaleListener. The ticket is loaded once, in the constructor, from a file named in the
 * bundle. The presenter supplies fallback access tokens. deleteResale builds a request whose auth
 * header depends on the ticket's source and passes this object as the network callback target, so
 * the queue later calls onResponse or onError here. clearState drops the listener, context and
 * presenter, so results that arrive afterwards notify no one and send no analytics.
 */
package com.dranotix.tickets.resale;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody;
import com.dranotix.tickets.eventanalytic.AnalyticsApi;
import com.dranotix.tickets.eventanalytic.TmxProxyAnalyticsApi;
import com.dranotix.tickets.eventanalytic.UserAnalyticsActions;
import com.dranotix.tickets.eventanalytic.UserAnalyticsDelegate;
import com.dranotix.tickets.eventlist.EventSource;
import com.dranotix.tickets.login.TMLoginApi;
import com.dranotix.tickets.login.TokenManager;
import com.dranotix.tickets.network.RequestTag;
import com.dranotix.tickets.network.TmxNetworkRequest;
import com.dranotix.tickets.network.TmxNetworkRequestListener;
import com.dranotix.tickets.network.TmxNetworkRequestQueue;
import com.dranotix.tickets.network.TmxNetworkResponseErrorListener;
import com.dranotix.tickets.network.TmxNetworkResponseListener;
import com.dranotix.tickets.util.Log;
import com.dranotix.tickets.util.PresenceSdkFileUtils;
import com.dranotix.tickets.util.ResaleUrlUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class to handle cancel of a posting.
 */
class TmxCancelResaleModel implements TmxNetworkRequestListener {

    private static final String TAG = TmxCancelResaleModel.class.getSimpleName();

    private Context mContext;
    private TmxCancelResalePresenter mPresenter;
    private TmxEventTicketsResponseBody.EventTicket mEventTicket;
    private TmxNetworkRequestQueue mRequestQueue;
    private TmxCancelResaleListener mListener;

    /**
     * The bundle key "cancelled_event_ticket" names the stored ticket file, and only the first
     * ticket in it is used. A null bundle or an empty list leaves an empty EventTicket, so later
     * reads of the ticket's source and posting id work on blank values.
     */
    TmxCancelResaleModel(Context context, TmxCancelResalePresenter presenter, Bundle bundle) {
        mContext = context;
        mPresenter = presenter;
        mRequestQueue = TmxNetworkRequestQueue.getInstance(context);

        if (bundle != null) {
            String eventTicketFilename = bundle.getString("cancelled_event_ticket");
            List<TmxEventTicketsResponseBody.EventTicket> tickets = PresenceSdkFileUtils.retrieveTicketList(mContext, eventTicketFilename);

            mEventTicket = (tickets.isEmpty()) ? null : tickets.get(0);
        }

        if (mEventTicket == null) {
            mEventTicket = new TmxEventTicketsResponseBody.EventTicket();
        }
    }

    /**
     * Sets the listener of the model.
     *
     * @param tmxCancelResaleListener the listener that will provide the result of cancel of posting.
     */
    void setListener(TmxCancelResaleListener tmxCancelResaleListener) {
        Log.d(TAG, "setListener() called with: tmxCancelResaleListener = [" + tmxCancelResaleListener + "]");
        mListener = tmxCancelResaleListener;
    }

    /**
     * Clears the state of the cancel delete model.
     */
    void clearState() {
        Log.d(TAG, "clearState() called");
        mListener = null;
        mContext = null;
        mPresenter = null;
    }

    /**
     * Makes the request to cancel a posting.
     *
     * Notifies::
     *      1. onResaleDeleteStarted() - Prior to making request.
     *      2. onResaleDeleteFailed() - If request fails.
     *      3. onResaleDeleteSuccess(String) - If request succeeds.
     */
    void deleteResale() {
        // Tells the listener the request has started before queuing it; the other two callbacks
        // follow asynchronously from the network queue.
        Log.d(TAG, "deleteResale() called");
        if (mListener != null) {
            mListener.onResaleDeleteStarted();
        }

        String url = ResaleUrlUtils.getCancelPostingsUrl(mEventTicket);
        // The DELETE is sent with an empty body, and the ticket is identified only by the URL
        // built from it.
        TmxNetworkRequest modelRequest = new TmxNetworkRequest(mContext, Request.Method.DELETE, url, "", new TmxNetworkResponseListener(this), new TmxNetworkResponseErrorListener(this)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = super.getHeaders();

                if (headers == null) {
                    headers = new HashMap<>();
                }

                // Adds just the header for the ticket's own source. The token comes from
                // TokenManager while a context is held, and otherwise from the presenter's bundle
                // copies. If clearState has nulled both, no token header is added. A null or
                // unlisted source adds nothing.
                if (mEventTicket.getSource() != null) {
                    switch (mEventTicket.getSource()) {
                        case HOST:
                            if (mContext != null) {
                                headers.put("Access-Token-Host", TokenManager.getInstance(mContext).getAccessToken(TMLoginApi.BackendName.HOST));
                            } else if (mPresenter != null) {
                                headers.put("Access-Token-Host", mPresenter.getHostAccessToken());
                            }
                            break;
                        case ARCHTICS:
                            if (mContext != null) {
                                headers.put("Access-Token-Archtics", TokenManager.getInstance(mContext).getAccessToken(TMLoginApi.BackendName.ARCHTICS));
                            } else if (mPresenter != null) {
                                headers.put("Access-Token-Archtics", mPresenter.getArchticsAccessToken());
                            }
                            break;
                        case MICROFLEX:
                            if (mContext != null) {
                                headers.put("Access-Token-Mfx", TokenManager.getInstance(mContext).getAccessToken(TMLoginApi.BackendName.MICROFLEX));
                            } else if (mPresenter != null) {
                                headers.put("Access-Token-Mfx", mPresenter.getMfxAccessToken());
                            }
                            break;
                        default:
                            break;
                    }
                }
                return headers;
            }
        };
        // At most one of these flags is true, the one matching the ticket's source; a null or
        // other source leaves all three off.
        modelRequest.enableHostRequest(mEventTicket.getSource() == EventSource.HOST);
        modelRequest.enableArchticsRequest(mEventTicket.getSource() == EventSource.ARCHTICS);
        modelRequest.enableMfxRequest(mEventTicket.getSource() == EventSource.MICROFLEX);
        // The tag marks this request as a resale cancellation on the shared queue.
        modelRequest.setTag(RequestTag.CANCEL_RESELL);
        mRequestQueue.addNewRequest(modelRequest);
    }

    @Override
    public void onError(int statusCode, String error) {
        Log.d(TAG, "onError() called with: statusCode = [" + statusCode + "], error = [" + error + "]");

        if (mListener != null) {
            mListener.onResaleDeleteFailed();
        }
    }

    @Override
    public void onResponse(String response) {
        Log.d(TAG, "onResponse() called with: response = [" + response + "]");
        if (mListener != null) {
            mListener.onResaleDeleteSuccess(mEventTicket.mPostingId);
            sendResaleCancelAnalyticsEvent();
        }
    }

    /**
     * Reports the cancellation twice: once as a bundle of ticket and event fields through the
     * UserAnalyticsDelegate handler, and once through TmxProxyAnalyticsApi, which needs a context
     * and so is skipped after clearState.
     */
    private void sendResaleCancelAnalyticsEvent() {
        Log.d(TAG, "sendResaleCancelAnalyticsEvent() called");
        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        if (mEventTicket == null) {
            return;
        }

        bundle.putString(UserAnalyticsActions.ActionData.CANCEL_RESALE_POSTING_ID.getActionDataName(), mEventTicket.mPostingId);
        bundle.putString(UserAnalyticsActions.ActionData.EVENT_ID.getActionDataName(), mEventTicket.mEventId);
        bundle.putString(UserAnalyticsActions.ActionData.EVENT_NAME.getActionDataName(), mEventTicket.mEventName);
        bundle.putString(UserAnalyticsActions.ActionData.EVENT_IMAGE_URL.getActionDataName(), mEventTicket.mEventImageLink);
        bundle.putString(UserAnalyticsActions.ActionData.EVENT_DATE.getActionDataName(), mEventTicket.mEventDescription);
        bundle.putString(UserAnalyticsActions.ActionData.EVENT_ARTIST_ID.getActionDataName(), mEventTicket.mArtistId);
        bundle.putString(UserAnalyticsActions.ActionData.EVENT_ARTIST_NAME.getActionDataName(), mEventTicket.mArtistName);
        intent.putExtras(bundle);

        UserAnalyticsDelegate.AnalyticsData analyticsData = new UserAnalyticsDelegate.AnalyticsData(UserAnalyticsActions.Action.ACTION_RESALECANCELLED.getActionName(), bundle);
        UserAnalyticsDelegate.INSTANCE.getHandler().sendAnalyticsEvent(analyticsData);

        if (mContext != null && mContext.getApplicationContext() != null) {
            AnalyticsApi analyticsApi = TmxProxyAnalyticsApi.getInstance(mContext);
            analyticsApi.trackPostingCancelled(mEventTicket.mResaleListedCount, mEventTicket.mPostingId);
        }
    }
}
