/*
 * Shows one flinger page per level, with page dots and previous and next arrows. setLevels builds
 * the pages and keeps the levels in the same order, so a flinger index is also an index into
 * levels. The arrows and showLevel move the flinger. Its onSelectedChildChanged callback then
 * updates the dots and arrows and passes the level at that index to the listener.
 */
package com.belravel.nba.mobile.locator.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.belravel.common.android.ui.flinger.FlingerListener;
import com.belravel.nba.mobile.locator.data.Level;
import com.belravel.nba.mobileapp.databinding.FanzoneLocatorLevelSelecterViewBinding;
import com.belravel.nba.mobileapp.databinding.FanzoneLocatorLevelTextViewBinding;

import java.util.ArrayList;
import java.util.List;

/** The level names of the venue map in a flinger with page dots and arrows; tells its listener the level shown. */
public class VenueLevelSelecterView extends RelativeLayout implements FlingerListener {

	public interface LevelListener {
		void onLevelSelected(Level level);
	}

	private final FanzoneLocatorLevelSelecterViewBinding binding;
	/**
	 * In the same order as the flinger pages built in setLevels, which onSelectedChildChanged
	 * relies on.
	 */
	private final ArrayList<Level> levels = new ArrayList<>();
	private LevelListener listener;

	public VenueLevelSelecterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.binding = FanzoneLocatorLevelSelecterViewBinding.inflate(LayoutInflater.from(context), this, true);
		this.binding.locatorLevelSelecterFlinger.setFlingerListener(this);
		this.binding.locatorLevelSelecterPrev.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The arrows step one page from the flinger's current child, and
				// onSelectedChildChanged hides each one at its end.
				showLevel(binding.locatorLevelSelecterFlinger.getCurrentChild() - 1);
			}
		});
		this.binding.locatorLevelSelecterNext.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showLevel(binding.locatorLevelSelecterFlinger.getCurrentChild() + 1);
			}
		});
	}

	public void setLevelListener(LevelListener listener) {
		this.listener = listener;
	}

	public void setLevels(List<Level> levels) {
		this.levels.clear();
		this.levels.addAll(levels);
		// Old pages are cleared first, or pages from an earlier level list would stay ahead of the
		// new ones and shift every index.
		this.binding.locatorLevelSelecterFlinger.removeAllViews();
		for (Level level : levels) {
			FanzoneLocatorLevelTextViewBinding page = FanzoneLocatorLevelTextViewBinding.inflate(
					LayoutInflater.from(getContext()), this.binding.locatorLevelSelecterFlinger, true);
			page.locatorLevelTextView.setText(level.name);
		}
		this.binding.locatorLevelSelecterDots.setNumberOfDots(levels.size());
	}

	/** Shows the level with this id, as when the map moves to a place on another level. */
	public void showLevel(String id) {
		for (int i = 0; i < this.levels.size(); i++) {
			// The loop does not stop at a match, so with repeated ids the last match is requested
			// last. An unknown id changes nothing.
			if (this.levels.get(i).id.equals(id)) {
				showLevel(i);
			}
		}
	}

	private void showLevel(int index) {
		this.binding.locatorLevelSelecterFlinger.setCurrentChild(index, true);
	}

	@Override
	public void onChildCountChanged(int newCount, int current) {
		this.binding.locatorLevelSelecterDots.setNumberOfDots(newCount);
		this.binding.locatorLevelSelecterDots.setSelected(current);
	}

	@Override
	public void onSelectedChildChanged(int current) {
		this.binding.locatorLevelSelecterDots.setSelected(current);
		// Example: with three levels and current 2, the previous arrow shows and the next arrow
		// hides.
		this.binding.locatorLevelSelecterPrev.setVisibility(current > 0 ? VISIBLE : INVISIBLE);
		this.binding.locatorLevelSelecterNext.setVisibility(current < this.levels.size() - 1 ? VISIBLE : INVISIBLE);
		// The bound check skips the listener when the flinger reports an index with no level.
		if (this.listener != null && current < this.levels.size()) {
			this.listener.onLevelSelected(this.levels.get(current));
		}
	}

	@Override
	public void onFlingerClicked() {
	}
}
