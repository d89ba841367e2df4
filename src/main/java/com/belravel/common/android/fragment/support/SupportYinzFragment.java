/*
 * Base fragment that inflates a layout through an inflater stored at attach time, creates a
 * Handler and a ViewFormatter in onCreate, records the orientation at creation, and calls the
 * populateViews hook once the host activity is created. Subclasses override getLayoutId and the
 * analytics resource hooks. getAnalyticsGanString turns those resource ids into a path ending in a
 * slash. onAttach must run before onCreateView, and onCreate before postOnUiThread can post
 * anything.
 */
package com.belravel.common.android.fragment.support;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.belravel.common.android.ui.ViewFormatter;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.config.BaseConfig;

public abstract class SupportYinzFragment extends Fragment
{
    /**
     * Public, static and not final, so one value is shared by every instance; getLayoutId returns
     * it unless a subclass overrides that method.
     */
    public static int LAYOUT_FRAGMENT_BASE;
    /**
     * Set in onAttach(Activity), and used by onCreateView instead of the inflater parameter passed
     * in.
     */
    protected LayoutInflater inflate;
    protected ViewFormatter format;
    protected Handler handler;

    protected boolean attached;

    /**
     * Holds a Configuration orientation constant, read once in onCreate and not refreshed by this
     * class afterwards.
     */
    protected int rotation;
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        inflate = LayoutInflater.from(activity);
        attached = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The no-argument Handler binds to the Looper of the calling thread, and onCreate runs on
        // the main thread, so postOnUiThread runs its work there.
        handler = new Handler();
        format = new ViewFormatter();
        rotation = getResources().getConfiguration().orientation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DLog.v("ADS", "calling onCreateVIew in yinz frag");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflate.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // populateViews runs here so that subclasses fill views after the view hierarchy exists
        // and the host activity has finished onCreate.
        populateViews();
    }

    protected void populateViews()
    {

    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    protected boolean usesSimpleAnalytics()
    {
        return true;
    }

    protected int getAnalyticsMajorResource()
    {
        return 0;
    }

    protected int getAnalyticsMinorResource()
    {
        return 0;
    }

    protected int getLayoutId()
    {
        return LAYOUT_FRAGMENT_BASE;
    }

    public void postOnUiThread(Runnable r)
    {
        // Before onCreate the handler is null, and the runnable is dropped without running.
        if(handler!=null) handler.post(r);
    }

    protected String getAnalyticsMajorString()
    {
        // A resource id of 0 means "not set", so null is returned and getResources is never asked
        // for id 0.
        if(getAnalyticsMajorResource() == 0) return null;
        return getResources().getString(getAnalyticsMajorResource());
    }
    protected String getAnalyticsMinorString()
    {
        int selectedResource = getAnalyticsMinorResource();
        if(selectedResource == 0) return null;
        return getResources().getString(selectedResource);
    }

    protected String getAnalyticsTeamId()
    {
        // A team id is returned only when BaseConfig.MULTIPLE_URLS is on; otherwise the result is
        // null.
        if(BaseConfig.MULTIPLE_URLS)
            return BaseConfig.CURRENT_URL_ID;

        return null;
    }

    /*
     * returns a gan path string
     * should be in the format: <major><minor>/
     */
    protected String getAnalyticsGanString()
    {
        String major = getAnalyticsMajorString();
        String minor = getAnalyticsMinorString();

        StringBuilder builder = new StringBuilder();

        // Without a major part the whole path is null, even when a minor string exists.
        if(major==null)
        {
            return null;
        }

        builder.append(major);

        // Minor is appended with no separator, so major "Home/" plus minor "News" gives
        // "Home/News", which then gets a trailing "/".
        if(minor!=null&&minor.length()>0)
        {
            builder.append(minor);
        }

        // Adds a slash only if none is there, e.g. "Home" becomes "Home/", while "Home/" stays
        // unchanged.
        if(builder.charAt(builder.length() - 1) != '/')
            builder.append("/");

        return builder.toString();
    }

    protected boolean isLandscapeOrientation() {

        return rotation == Configuration.ORIENTATION_LANDSCAPE;
    }

    protected boolean isPortraitOrientation() {
        // An undefined orientation counts as portrait, so isPortraitOrientation is true when the
        // configuration gives no orientation.
        return rotation == Configuration.ORIENTATION_PORTRAIT ||
                rotation == Configuration.ORIENTATION_UNDEFINED;
    }

}
