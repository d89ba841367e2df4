package com.belravel.common.android.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belravel.common.android.ui.ViewFormatter;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.config.BaseConfig;

/**
 * Base of the simple (non-loading) screens' fragments: inflates getLayoutId(), builds its views
 * in populateViews() once they exist, holds an inflater, a formatter and a UI handler, names
 * itself for analytics from resource ids, and hands clicks it does not handle to its activity.
 */
public abstract class YinzFragment extends Fragment implements View.OnClickListener {

    protected LayoutInflater inflate;
    protected ViewFormatter format = new ViewFormatter();
    protected final Handler handler = new Handler(Looper.getMainLooper());

    /** Layout the fragment shows; 0 for none (a subclass building its own view). */
    protected int getLayoutId() {
        return 0;
    }

    /** Fills the fragment's views; runs once the view exists. */
    protected void populateViews() {
        DLog.v("YinzFragment", getClass().getSimpleName() + " views ready");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inflate = LayoutInflater.from(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = getLayoutId();
        if (layout == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return inflater.inflate(layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        populateViews();
    }

    /** Passes the click to the activity when it listens to clicks. */
    @Override
    public void onClick(View v) {
        FragmentActivity activity = getActivity();
        if (activity instanceof View.OnClickListener) {
            ((View.OnClickListener) activity).onClick(v);
        }
    }

    public void postOnUiThread(Runnable r) {
        handler.post(r);
    }

    public int getAnalyticsMajorResource() {
        return 0;
    }

    public int getAnalyticsMinorResource() {
        return 0;
    }

    public String getAnalyticsMajorString() {
        return getAnalyticsMajorResource() == 0 || !isAdded() ? null : getResources().getString(getAnalyticsMajorResource());
    }

    public String getAnalyticsMinorString() {
        return getAnalyticsMinorResource() == 0 || !isAdded() ? null : getResources().getString(getAnalyticsMinorResource());
    }

    protected String getAnalyticsTeamId() {
        return BaseConfig.MULTIPLE_URLS ? BaseConfig.CURRENT_URL_ID : null;
    }
}
