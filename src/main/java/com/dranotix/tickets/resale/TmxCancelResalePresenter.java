/*
 * Connects the cancel-resale dialog to its model, passing on listener, delete and clear calls. It
 * keeps copies of the three access tokens from the bundle so the model can still build auth
 * headers after its context is cleared.
 */
package com.dranotix.tickets.resale;

import android.content.Context;
import android.os.Bundle;

class TmxCancelResalePresenter {
    private TmxCancelResaleModel mModel;

    private String mHostAccessToken;
    private String mArchticsAccessToken;
    private String mMfxAccessToken;

    TmxCancelResalePresenter(Context context, Bundle bundle) {
        // Building the model before the tokens are read is fine, because the model asks for tokens
        // only when the request headers are built.
        mModel = new TmxCancelResaleModel(context, this, bundle);

        if (bundle != null) {
            mHostAccessToken = bundle.getString("host_access_token");
            mArchticsAccessToken = bundle.getString("archtics_access_token");
            mMfxAccessToken = bundle.getString("mfx_access_token");
        }
    }

    void setListener(TmxCancelResaleListener listener) {
        mModel.setListener(listener);
    }

    String getHostAccessToken() {
        return mHostAccessToken;
    }

    String getArchticsAccessToken() {
        return mArchticsAccessToken;
    }

    String getMfxAccessToken() {
        return mMfxAccessToken;
    }

    void deleteResale() {
        mModel.deleteResale();
    }

    void clearState() {
        mModel.clearState();
    }
}
