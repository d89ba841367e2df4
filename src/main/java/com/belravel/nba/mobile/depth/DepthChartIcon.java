package com.belravel.nba.mobile.depth;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belravel.nba.mobileapp.R;

/**
 * A position marker on the depth chart field: the position's label, tagged with the position id;
 * the selected marker is drawn highlighted.
 */
public class DepthChartIcon extends FrameLayout {

	private final String iconId;
	private final TextView label;

	public DepthChartIcon(Context context, String text, String iconId) {
		super(context);
		this.iconId = iconId;
		LayoutInflater.from(context).inflate(R.layout.depth_chart_icon, this, true);
		label = findViewById(R.id.player_browser_icon_label);
		label.setText(text);
		deselect();
	}

	public String getIconId() {
		return iconId;
	}

	/** The position's label. */
	public String getText() {
		return label.getText().toString();
	}

	public void select() {
		setSelected(true);
		label.setSelected(true);
		setAlpha(1f);
	}

	public void deselect() {
		setSelected(false);
		label.setSelected(false);
		setAlpha(0.6f);
	}
}
