/*
 * Keeps a list of already-built views as pager pages; the pager calls instantiateItem to attach
 * one and destroyItem to detach it, so each view is reused rather than rebuilt. addView notifies
 * the pager, and getItemPosition tells it where each page now sits.
 */
package com.belravel.nba.mobile.roster.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Pages of ready-made views (the player cards of the roster carousel), each taking pageWidth of
 * the pager's width so the neighbouring cards peek in.
 */
public class RedesignViewPagerAdapter extends PagerAdapter {

	private final ArrayList<View> views = new ArrayList<>();
	private final float pageWidth;

	public RedesignViewPagerAdapter(float pageWidth) {
		this.pageWidth = pageWidth;
	}

	/** Appends a page. */
	public void addView(View view) {
		views.add(view);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public float getPageWidth(int position) {
		return pageWidth;
	}

	@NonNull
	@Override
	public Object instantiateItem(@NonNull ViewGroup container, int position) {
		View view = views.get(position);
		// The view can still be attached to another parent, and adding it to the container then
		// would throw, so it is detached first.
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
		// An object not in the list reports POSITION_NONE, so the pager drops that page after
		// notifyDataSetChanged.
		return index >= 0 ? index : POSITION_NONE;
	}

	@Override
	public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
		return view == object;
	}
}
