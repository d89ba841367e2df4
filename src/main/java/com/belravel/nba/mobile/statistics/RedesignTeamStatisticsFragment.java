/*
 * Shows the team statistics as one stats table per section of the loaded StatisticsData.
 * RxLoadingFragment loads the data from the path that getLoadingPathObservable emits and calls
 * onDataAvailable, which rebuilds statsFrame with an optional heading and a StatsGroupView for
 * each section. The fragment is the row click listener of every table, so onClick handles taps
 * from all sections alike. Automatic updates are off, so the data changes only when loaded again.
 */
package com.belravel.nba.mobile.statistics;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belravel.common.android.loading.RxLoadingFragment;
import com.belravel.common.android.ui.tablet.StatsGroupStatRow;
import com.belravel.nba.mobile.gamestats.player.fragment.StatsGroupView;
import com.belravel.nba.mobile.statistics.data.StatisticsData;
import com.belravel.nba.mobile.statistics.data.StatisticsSection;
import com.belravel.nba.mobile.statistics.player.PlayerActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import rx.Observable;

/**
 * The team statistics tab of the home pager: one stats table per section, each under its heading.
 * Tapping a player row opens its clickthrough URL, or the player screen when it has none.
 */
public class RedesignTeamStatisticsFragment extends RxLoadingFragment<StatisticsData> implements View.OnClickListener {

	private LinearLayout statsFrame;

	public static RedesignTeamStatisticsFragment getInstance() {
		RedesignTeamStatisticsFragment fragment = new RedesignTeamStatisticsFragment();
		// An empty arguments bundle makes getArguments non-null from the start.
		fragment.setArguments(new Bundle());
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.team_statistics_activity, container, false);
		// onDataAvailable draws into this frame, so it relies on onCreateView having run before
		// data arrives.
		statsFrame = rootView.findViewById(R.id.stats_frame);
		return rootView;
	}

	@Override
	protected void onDataAvailable(StatisticsData data) {
		// Clearing first keeps a reload from adding a second copy of every section.
		statsFrame.removeAllViews();
		for (StatisticsSection section : data.sections) {
			// A section with no heading still gets its table, only without the header above it.
			if (!TextUtils.isEmpty(section.heading)) {
				View headerView = getLayoutInflater().inflate(R.layout.header_in_page_left_aligned, statsFrame, false);
				((TextView) headerView.findViewById(R.id.header_in_page_text)).setText(section.heading);
				statsFrame.addView(headerView);
			}
			StatsGroupView view = new StatsGroupView(requireContext());
			view.useZebraBGStyling = true;
			// Every section's rows report to this fragment, so onClick must work out the tapped
			// row from the view alone.
			view.setRowClickListener(this);
			view.setData(StatsGroupStatRow.StatType.NUMBER_POS, section, section.players, true, true, 0, true);
			statsFrame.addView(view);
		}
	}

	@Override
	public void onClick(View v) {
		// Only stat row views are handled, and a fragment detached from its context returns early,
		// since both the URL resolver and startActivity need a context.
		if (!(v instanceof StatsGroupStatRow) || getContext() == null) {
			return;
		}
		// The view's tag holds its StatRow; a row without one is ignored.
		StatsGroupView.StatRow row = (StatsGroupView.StatRow) v.getTag();
		if (row == null) {
			return;
		}
		// A non-empty clickthrough URL on the row's card data wins; only when it is missing or
		// empty does the tap open the player screen with the row's tag.
		if (row.getCardData() != null && !TextUtils.isEmpty(row.getCardData().getClickthroughURL())) {
			YCUrlResolver.get().resolveUrl(row.getCardData().getClickthroughURL(), getContext());
		} else {
			startActivity(PlayerActivity.getIntent(getContext(), row.tag));
		}
	}

	@Override
	protected Class<StatisticsData> getClazz() {
		return StatisticsData.class;
	}

	@Override
	protected Observable<String> getLoadingPathObservable() {
		// Observable.just emits the roster loading path once.
		return Observable.just(getResources().getString(R.string.LOADING_PATH_ROSTER));
	}

	@Override
	public int getAnalyticsMajorResource() {
		return R.string.analytics_res_major_roster;
	}

	@Override
	public boolean shouldAutoUpdate() {
		return false;
	}
}
