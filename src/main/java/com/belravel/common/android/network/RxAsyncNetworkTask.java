package com.belravel.common.android.network;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs one OkHttp request on the shared client off the UI thread and hands the answer (its body
 * already read) or the failure to the callback on the UI thread, unless it was cancelled first.
 */
public class RxAsyncNetworkTask {

    public interface Callback {
        void onResponse(Response response);

        void onFailure(IOException e);
    }

    private final Request request;
    private Subscription subscription;

    public RxAsyncNetworkTask(Request request) {
        this.request = request;
    }

    public RxAsyncNetworkTask execute(final Callback callback) {
        subscription = Observable.fromCallable(() -> buffered(OkConnectionFactory.getCachedClient().newCall(request).execute()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onResponse, error -> callback.onFailure(error instanceof IOException ? (IOException) error : new IOException(error)));
        return this;
    }

    /** The response with its body read into memory, so it can be read on any thread. */
    private static Response buffered(Response response) throws IOException {
        ResponseBody body = response.body();
        if (body == null) {
            return response;
        }
        try (ResponseBody original = body) {
            byte[] bytes = original.bytes();
            return response.newBuilder().body(ResponseBody.create(original.contentType(), bytes)).build();
        }
    }

    public void cancel() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
