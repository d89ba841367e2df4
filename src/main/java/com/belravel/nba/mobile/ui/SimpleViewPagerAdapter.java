/*
 * Pages are the views in the list, and each page's key object is the view itself. instantiateItem
 * attaches the view to the pager, destroyItem detaches it, and views stay in the list until
 * clearAllViews.
 */
package com.belravel.nba.mobile.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Pages of ready-made views, one a page, in the order they are added. The caller notifies the
 * pager after adding or clearing.
 */
public class SimpleViewPagerAdapter extends PagerAdapter {

    private final ArrayList<View> views = new ArrayList<>();

    public void addView(View view) {
        views.add(view);
    }

    public void clearAllViews() {
        views.clear();
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        // A view can still have a parent when its page comes back, and adding a view that has a
        // parent throws, so it is detached first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = views.indexOf(object);
        // Views removed by clearAllViews report POSITION_NONE, so notifyDataSetChanged drops their
        // pages.
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
