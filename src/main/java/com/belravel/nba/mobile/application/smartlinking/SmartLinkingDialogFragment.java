/*
 * Shows a dialog that, on every resume, issues a background GET for the URL given to newInstance
 * and reads one response header. makeNetworkRequest builds an Rx chain that runs on the IO
 * scheduler and delivers the header value on the main thread to the subscriber from
 * buildYCUrlSubscriber. That subscriber forwards a non-null value to YCUrlResolver and dismisses.
 * mSubscription holds the live request between onResume and onPause, so pausing cancels delivery
 * and the next resume starts a new request.
 */
package com.belravel.nba.mobile.application.smartlinking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Dialog that requests the given URL once resumed and, if the response carries an X-BelraVel-YCURL
 * header, hands that value to the URL resolver and closes itself.
 */
public class SmartLinkingDialogFragment extends DialogFragment {

    /**
     * Argument key under which newInstance stores the URL and from which the request step reads it
     * back, so both places must use this same key.
     */
    private static final String KEY_URL = "key_url";

    /**
     * Replaced on each onResume and null until the first resume.
     */
    private Subscription mSubscription;

    /**
     * The URL travels in the fragment arguments rather than a field, so it is still present when
     * the system recreates the fragment from saved state.
     */
    public static SmartLinkingDialogFragment newInstance(final String url) {
        final SmartLinkingDialogFragment dialog = new SmartLinkingDialogFragment();
        final Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_smart_linking, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a dialog that is paused and resumed sends the request again.
        mSubscription = makeNetworkRequest();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers a pause that comes before any resume has stored a subscription.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    private Subscription makeNetworkRequest() {
        // The client is built inside the callable so that, with subscribeOn(io) below, both its
        // construction and the blocking execute run off the main thread.
        return Observable.fromCallable(new Callable<OkHttpClient>() {
            @Override
            public OkHttpClient call() throws Exception {
                return new OkHttpClient();
            }
        })
                .map(new Func1<OkHttpClient, Response>() {
                    @Override
                    public Response call(final OkHttpClient client) {
                        final Request request = new Request.Builder()
                                .get()
                                .header("User-Agent", "mobile android")
                                .url(getArguments().getString(KEY_URL))
                                .build();
                        try {
                            // execute blocks until the response arrives, which is only workable
                            // because the chain is subscribed on the IO scheduler.
                            return client.newCall(request).execute();
                        } catch (IOException e) {
                            e.printStackTrace();
                            // A failed request goes to the subscriber's onError, which closes the
                            // dialog.
                            throw Exceptions.propagate(e);
                        }
                    }
                })
                .map(new Func1<Response, String>() {
                    @Override
                    public String call(final Response response) {
                        // Yields null when the header is absent, and the subscriber then receives
                        // that null.
                        return response.header("X-BelraVel-YCURL");
                    }
                })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(buildYCUrlSubscriber());
    }

    private Subscriber<String> buildYCUrlSubscriber() {
        return new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(final Throwable e) {
                dismiss();
            }

            @Override
            public void onNext(final String url) {
                // A null header neither resolves nor dismisses, so the dialog stays shown in that
                // case.
                if (url != null) {
                    YCUrlResolver.get().resolveUrl(url, getActivity());
                    dismiss();
                }
            }
        };
    }
}
