package com.belravel.nba.mobile.draft.results.list;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.belravel.common.android.ui.ArrayListAdapter;
import com.belravel.common.android.util.ImageCache;
import com.belravel.nba.mobile.draft.results.data.Pick;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;

/**
 * The draft results list: round headings and picks. A pick row shows the overall and in-round
 * numbers, the player (or the team's turn when the pick is still to come) and the team's logo,
 * which arrives through the image listener; rows are tagged with the pick id so the listener can
 * find them.
 */
public class DraftResultsAdapter extends ArrayListAdapter<DraftResultsRow> {

	private final Handler handler;
	private final ImageCache.ImageCacheListener logoListener;

	public DraftResultsAdapter(Context context, Handler handler, ArrayList<DraftResultsRow> rows, ImageCache.ImageCacheListener logoListener) {
		super(context, rows);
		this.handler = handler;
		this.logoListener = logoListener;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(DraftResultsRow row) {
		return row.type == DraftResultsRow.Type.HEADER ? 0 : 1;
	}

	@Override
	public boolean isEnabled(DraftResultsRow row) {
		return row.type == DraftResultsRow.Type.PICKED;
	}

	@Override
	protected View getView(View v, DraftResultsRow row, int position) {
		if (row.type == DraftResultsRow.Type.HEADER) {
			if (v == null) {
				v = inflate.inflate(R.layout.list_item_header_simple, null);
			}
			format.formatTextView(v, R.id.list_item_header_simple_header, row.header);
			return v;
		}
		if (v == null) {
			v = inflate.inflate(R.layout.draft_results_list_item_pick, null);
		}
		Pick pick = row.pick;
		v.setTag(pick.id);
		format.formatTextView(v, R.id.draft_pick_overall, pick.overall);
		format.formatTextView(v, R.id.draft_pick_in_round, pick.pick_in_round);
		format.formatTextView(v, R.id.draft_pick_list_item_team, pick.title);
		format.formatTextView(v, R.id.draft_pick_list_item_line2, row.type == DraftResultsRow.Type.PICKED ? secondLine(pick) : pick.description);
		format.formatTextView(v, R.id.draft_pick_rating_votes, pick.rating.show ? pick.rating.votes : "");

		View logo = v.findViewById(R.id.draft_pick_list_item_logo);
		logo.setVisibility(View.INVISIBLE);
		if (!TextUtils.isEmpty(pick.tricode)) {
			ImageCache.retreiveImage(handler, LogoFactory.logoUrl(pick.tricode, LogoFactory.BackgroundType.LIGHT), logoListener, pick);
		}
		return v;
	}

	/** Position and college of a drafted player, e.g. "F, Duke". */
	private static String secondLine(Pick pick) {
		if (TextUtils.isEmpty(pick.college)) {
			return pick.position;
		}
		return TextUtils.isEmpty(pick.position) ? pick.college : pick.position + ", " + pick.college;
	}
}
