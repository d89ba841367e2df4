/*
 * Base for screens that show fragments in a `ViewPager` linked to a `TabLayout`. Subclasses supply
 * the pager adapter and decide whether the tabs are built right away in `populateViews` or after
 * loading in `populate`. Selecting a page updates `currentPosition`, refreshes the ad and Adobe
 * tracking, and notifies analytics listeners with the new fragment's strings. Selecting a tab
 * records the tab change and forwards it to an optional `CustomOnclickListener`, and the analytics
 * getters read from the fragment at `currentPosition`.
 */
package com.belravel.nba.mobile.util;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belravel.common.android.analytics.AdobeManager;
import com.belravel.common.android.fragment.YinzFragment;
import com.belravel.common.android.fragment.YinzSupportFragment;
import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.thirdparty.YinzThirdPartyIntegrationManager;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.nba.mobileapp.R;

import java.util.HashMap;

public abstract class TabSegmentedLoadingActivity extends LoadingActivity implements AdobeManager.LoadingAdobeTracker {
    private static final String BUNDLE_CURRENT_POSITION = "BUNDLE_CURRENT_POSITION";
    protected TabLayout tabLayout;
    protected ViewPager viewPager;
    protected FragmentStatePagerAdapter adapter;
    /**
     * Index of the selected page: set in `onPageSelected`, saved in `onSaveInstanceState` and
     * restored in `onCreate`.
     */
    protected int currentPosition = 0;
    /**
     * -1 means no initial page; `initTabs` jumps to this page only when it is 0 or greater, so it
     * must be set before `initTabs` runs.
     */
    protected int startingPosition = -1;
    /**
     * Optional tab-selection callback; while it is null, tab selections produce no callback.
     */
    CustomOnclickListener mListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored only when there is saved state; on a fresh start the position stays 0.
        if(savedInstanceState!=null)
            currentPosition = savedInstanceState.getInt(BUNDLE_CURRENT_POSITION, 0);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(BUNDLE_CURRENT_POSITION, currentPosition);
    }

    /**
     * Subclasses may override this, but the layout must still contain `tab_segmented_viewpager`
     * and `tab_segmented_tabs`, because `populateViews` looks both up.
     */
    protected int getLayoutId() {
        return R.layout.tab_segmented_activity;
    }

    @Override
    protected void populateViews() {
        super.populateViews();
        setContentView(getLayoutId());

        viewPager = (ViewPager)findViewById(R.id.tab_segmented_viewpager);

        viewPager.setOnTouchListener(new View.OnTouchListener() {
            // touches are not consumed here
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position is stored first because `getAnalyticsMajorString` and
                // `getAnalyticsMinorString` read `currentPosition` to find the current fragment.
                TabSegmentedLoadingActivity.this.currentPosition = position;
                TabSegmentedLoadingActivity.this.updateAd();
                TabSegmentedLoadingActivity.this.loadedAdobeExtraVarsReady(true);
                // analytics
                Fragment currentFragment = adapter.getItem(currentPosition);
                if(currentFragment instanceof YinzSupportFragment){
                    YinzSupportFragment fragment = (YinzSupportFragment) currentFragment;
                    YinzThirdPartyIntegrationManager.notifyAnalyticsListeners(fragment.getAnalyticsMajorString(), fragment.getAnalyticsMinorString(), null);
                }
                if(currentFragment instanceof YinzFragment){
                    YinzFragment fragment = (YinzFragment) currentFragment;
                    YinzThirdPartyIntegrationManager.notifyAnalyticsListeners(fragment.getAnalyticsMajorString(), fragment.getAnalyticsMinorString(), null);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabLayout = (TabLayout)findViewById(R.id.tab_segmented_tabs);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // `registerTabChange` receives the tab's label text.
                if (tab != null) {
                    // send change tracking
                    TabSegmentedLoadingActivity.this.registerTabChange( tab.getText().toString());
                }
                // The listener gets the tab's position and its title.
                if(mListener!=null)
                    mListener.customOnClick(tab.getPosition(),(String)tab.getText());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // `Color.parseColor` throws `IllegalArgumentException` for a malformed string, so the
        // configured primary color must be in a form such as "#RRGGBB". It colors the indicator
        // and the selected tab text, while unselected text uses a fixed gray.
        int primaryColor = Color.parseColor(BaseConfig.getPrimaryColor());
        tabLayout.setSelectedTabIndicatorColor(primaryColor);
        tabLayout.setTabTextColors(Color.parseColor("#757575"), primaryColor);

        // When tabs depend on loaded data, `initTabs` is deferred until `populate`.
        if (!createsTabsFromWebCall()) {
            initTabs();
        }
    }

    /**
     * Callback for tab selections, given the tab's position and title.
     */
    public interface CustomOnclickListener{
        void customOnClick(int i, String title);
    }

    public void setOnMoreButtonClickedListener(CustomOnclickListener listener){
        mListener = listener;
    }

    /**
     * Asks the subclass for the adapter, binds it to the pager and links the tabs, then optionally
     * jumps to `startingPosition` and reports analytics for that page. If an
     * `IllegalStateException` or `NullPointerException` occurs, it returns early, which skips the
     * ad update and Adobe tracking at the end.
     */
    private void initTabs() {
        adapter = this.getFragmentPagerAdapter();

        try {
            // Keeps up to 3 pages on each side of the current page alive.
            viewPager.setOffscreenPageLimit(3);
            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);

            if (startingPosition > -1) {
                viewPager.setCurrentItem(startingPosition, true);
                Fragment fragment = adapter.getItem(startingPosition);
                if(fragment instanceof YinzSupportFragment) {
                    YinzThirdPartyIntegrationManager.notifyAnalyticsListeners(((YinzSupportFragment) fragment).getAnalyticsMajorString(), ((YinzSupportFragment) fragment).getAnalyticsMinorString(), null);
                }
                if(fragment instanceof YinzFragment)
                    YinzThirdPartyIntegrationManager.notifyAnalyticsListeners(((YinzFragment) fragment).getAnalyticsMajorString(), ((YinzFragment) fragment).getAnalyticsMinorString(), null);
            }
        }catch(IllegalStateException | NullPointerException e) {
            return;
        }
        updateAd();
        loadedAdobeExtraVarsReady();
    }

    /**
     * Requires `populateViews` to have run, since `viewPager` is assigned there.
     */
    public void moveToTabPosition(int tabPosition) {
        viewPager.setCurrentItem(tabPosition);
    }

    @Override
    protected void populate() {
        super.populate();

        if (createsTabsFromWebCall()) {
            initTabs();
        }
    }

    @Override
    public String getAnalyticsMajorString() {
        if(adapter!=null) {
            // `instantiateItem` returns the fragment for the current page. It must be a
            // `YinzSupportFragment`, or the cast throws `ClassCastException`, and a resource id of
            // 0 means none, which falls back to the superclass.
            YinzSupportFragment fragment = (YinzSupportFragment) adapter.instantiateItem(viewPager, currentPosition);
            int res = fragment.getAnalyticsMajorResource();
            if(res!=0)
                return getResources().getString(res);
        }
        return super.getAnalyticsMajorString();
    }

    @Override
    public String getAnalyticsMinorString() {
        if(adapter!=null) {
            YinzSupportFragment fragment = (YinzSupportFragment) adapter.instantiateItem(viewPager, currentPosition);
            return fragment.getAnalyticsMinorString();
        }
        return super.getAnalyticsMinorString();
    }

    @Override
    public HashMap<String, String> getLoadedAdobeExtraVars() {
        // No extra Adobe variables; a new empty map is returned on each call.
        HashMap<String, String> pageNameExtraVars = new HashMap<>();
        return pageNameExtraVars;
    }

    /**
     * Returning true defers tab creation from `populateViews` to `populate`.
     */
    protected abstract boolean createsTabsFromWebCall();

    protected abstract FragmentStatePagerAdapter getFragmentPagerAdapter();

    @Override
    protected boolean usesRefreshButton() {
        return false;
    }
}
