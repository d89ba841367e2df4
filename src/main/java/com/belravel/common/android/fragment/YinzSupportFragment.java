package com.belravel.common.android.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belravel.common.android.ui.ViewFormatter;
import com.belravel.common.android.util.config.BaseConfig;
import com.facebook.share.widget.ShareDialog;

/**
 * Base fragment of the screens: inflates getLayoutId(), holds a formatter and a UI handler,
 * names itself for analytics from resource ids, and hands clicks it does not handle to its
 * activity.
 */
public abstract class YinzSupportFragment extends Fragment implements View.OnClickListener {

    protected ViewFormatter format = new ViewFormatter();
    protected Handler handler = new Handler(Looper.getMainLooper());
    /** Facebook share dialog of the screens that share content. */
    protected ShareDialog shareDialog;
    protected LayoutInflater inflate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareDialog = new ShareDialog(this);
        inflate = LayoutInflater.from(getActivity());
    }

    /** Layout the fragment shows; 0 for none (a subclass building its own view). */
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = getLayoutId();
        if (layout == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return inflater.inflate(layout, container, false);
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

    protected boolean isLandscapeOrientation() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    protected boolean isPortraitOrientation() {
        return !isLandscapeOrientation();
    }
}
