/*
 * Fetches transfer details for an event from the Archtics backend through the shared request queue
 * and delivers the results to a TmxNetworkRequestListener. Access tokens are read once in the
 * constructor, so a request made later uses the token captured then, not a refreshed one.
 */
package com.dranotix.tickets.transfer;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.dranotix.tickets.login.TMLoginApi;
import com.dranotix.tickets.login.TokenManager;
import com.dranotix.tickets.network.RequestTag;
import com.dranotix.tickets.network.TmxNetworkRequest;
import com.dranotix.tickets.network.TmxNetworkRequestListener;
import com.dranotix.tickets.network.TmxNetworkRequestQueue;
import com.dranotix.tickets.network.TmxNetworkResponseErrorListener;
import com.dranotix.tickets.network.TmxNetworkResponseListener;
import com.dranotix.tickets.util.TransferUrlUtils;

import java.util.HashMap;
import java.util.Map;

public class TmxTransferDetailsRepoImpl implements TmxTransferDetailsRepo {

  private String mAccessTokenHost;
  private String mAccessTokenArchtics;
  private TmxNetworkRequestQueue mRequestQueue;
  private Context mContext;

  public TmxTransferDetailsRepoImpl(Context context) {
    mContext = context;
    mRequestQueue = TmxNetworkRequestQueue.getInstance(context);
    mAccessTokenHost = TokenManager.getInstance(mContext).getAccessToken(TMLoginApi.BackendName.HOST);
    mAccessTokenArchtics = TokenManager.getInstance(mContext).getAccessToken(TMLoginApi.BackendName.ARCHTICS);
  }

  private String getArchticsAccessToken() {
    return mAccessTokenArchtics;
  }

  private String getHostAccessToken() {
    return mAccessTokenHost;
  }

  @Override
  public void getTransferDetailsArchtics(final String eventId,
                                         final TmxNetworkRequestListener tmxNetworkRequestListener) {

    String url = TransferUrlUtils.createArchticsTransferDetailsUrl(eventId);

    // A GET with an empty body; the wrapper listeners route both success and error responses to
    // the caller's listener.
    TmxNetworkRequest transferDetailsRequest = new TmxNetworkRequest(
        mContext,
        Request.Method.GET,
        url,
        "",
        new TmxNetworkResponseListener(tmxNetworkRequestListener),
        new TmxNetworkResponseErrorListener(tmxNetworkRequestListener)) {

      @Override
      public Map<String, String> getHeaders() throws AuthFailureError {
        // Starts from the base request's headers so they are kept, and falls back to a new map
        // when the base returns null.
        Map<String, String> params = super.getHeaders();
        if (params == null) {
          params = new HashMap<String, String>();
        }

        // The token header is left out entirely when the token is null or empty, rather than sent
        // blank.
        if (!TextUtils.isEmpty(TmxTransferDetailsRepoImpl.this.getArchticsAccessToken())) {
          params.put("Access-Token-Archtics", TmxTransferDetailsRepoImpl.this.getArchticsAccessToken());
        }

        return params;
      }

    };

    // Each backend flag mirrors the current login state for that backend, read when the request is
    // built rather than at construction.
    transferDetailsRequest.enableHostRequest(TMLoginApi.getInstance(mContext).isLoggedIn(TMLoginApi.BackendName.HOST));
    transferDetailsRequest.enableArchticsRequest(TMLoginApi.getInstance(mContext).isLoggedIn(TMLoginApi.BackendName.ARCHTICS));
    transferDetailsRequest.enableMfxRequest(TMLoginApi.getInstance(mContext).isLoggedIn(TMLoginApi.BackendName.MICROFLEX));
    transferDetailsRequest.setTag(RequestTag.GET_TRANSFER_INFO);

    mRequestQueue.addNewRequest(transferDetailsRequest);
  }
}
