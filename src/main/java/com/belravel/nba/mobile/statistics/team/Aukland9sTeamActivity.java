package com.belravel.nba.mobile.statistics.team;

import android.content.Intent;
import android.view.View;

import com.belravel.common.android.activity.NavigationManager;
import com.belravel.common.android.loading.LoadingActivity;

/**
 * The two screens of a nines team, its squad and its draw: each has a title bar button that
 * switches to the other in place, keeping the extras it was opened with.
 */
public abstract class Aukland9sTeamActivity extends LoadingActivity implements View.OnClickListener {

	private static final String TYPE_SQUAD = "SQUAD";

	private View switchButton;

	/** "SQUAD" or "DRAW": which of the two screens this is. */
	public abstract String selectedType();

	/** Adds the title bar button that opens the other screen. */
	protected void enableTitlebarButtons() {
		switchButton = titlebar.setRightTextButton(TYPE_SQUAD.equals(selectedType()) ? "Draw" : "Squad", this);
	}

	@Override
	public void onClick(View v) {
		if (v != null && v == switchButton) {
			Intent intent = new Intent(this, TYPE_SQUAD.equals(selectedType()) ? DrawActivity.class : SquadActivity.class);
			intent.putExtras(getIntent());
			NavigationManager.replaceTopActivity(this, intent);
			return;
		}
		super.onClick(v);
	}
}
