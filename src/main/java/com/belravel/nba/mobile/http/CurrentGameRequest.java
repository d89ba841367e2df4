/*
 * Builds an Observable that fetches the current game's box score over HTTP and turns the response
 * body into a BoxScoreData through NodeFactory. The URL is the configured base URL plus a
 * string-resource path, with the shared default query parameters appended. The request goes
 * through the cached OkHttp client. Network failures and body-read failures are swallowed, so the
 * callable can return null instead of signalling an error.
 */
package com.belravel.nba.mobile.http;

import android.content.Context;

import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.network.OkConnectionFactory;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.NodeFactory;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;

public class CurrentGameRequest {

    Context context;

    public CurrentGameRequest(Context context) {
        this.context = context;
    }

    public Observable<BoxScoreData> call() {
        // fromCallable defers all of this work until subscription, so the blocking call runs on
        // whichever scheduler the subscriber chooses.
        return Observable.fromCallable(new Callable<BoxScoreData>() {

            @Override
            public BoxScoreData call() throws Exception {
                BoxScoreData boxScoreResult = null;
                String url = Config.getBaseUrl() + context.getString(R.string.LOADING_PATH_GAMESTATS_BOXSCORE);

                String requestStr = ConnectionFactory.addQueryParameters(url, ConnectionFactory.DEFAULT_PARAMETERS);
                Request request = new Request.Builder()
                        .url(requestStr)
                        .build();

                Response response = null;
                try {
                    DLog.v("RxLoad", "Requesting: "+request.url().toString());
                    // execute() is synchronous. An IOException leaves response null, which the
                    // check below turns into a null result.
                    response = OkConnectionFactory.getCachedClient().newCall(request).execute();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // A non-2xx status or a failed body read also yields null, so subscribers must
                // expect a null BoxScoreData.
                if (response != null && response.isSuccessful()) {
                    try {
                        byte[] resultBody = response.body().bytes();
                        boxScoreResult = new BoxScoreData(NodeFactory.nodeFromBytes(resultBody));
                    } catch (IOException e) {
                    }
                }

                return boxScoreResult;
            }
        });
    }
}
