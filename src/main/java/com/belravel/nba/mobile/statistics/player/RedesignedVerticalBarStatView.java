/*
 * Draws the card version of the player bar graph. The parent draws the chart, then one recursive
 * walk recolours its views: the view with id bar gets the bar colour as its background, and text
 * views get the text colour.
 */
package com.belravel.nba.mobile.statistics.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belravel.nba.mobile.statistics.player.data.BarGraphData;
import com.belravel.nba.mobileapp.R;

/**
 * The player bar graph of the cards: the same chart as {@link VerticalBarStatView}, drawn in the
 * card's colours (bars in the tint colour, labels in the text colour).
 */
public class RedesignedVerticalBarStatView extends VerticalBarStatView {

	/**
	 * Each constant must have a same-named constant in VerticalBarStatView.Type, since setData
	 * maps between them with valueOf, which throws IllegalArgumentException on a name with no
	 * match.
	 */
	public enum Type { PLAYER_SEASON, PLAYER_CAREER }

	public RedesignedVerticalBarStatView(Context context) {
		super(context);
	}

	public RedesignedVerticalBarStatView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RedesignedVerticalBarStatView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * The colours are applied after the parent's setData, so the walk reaches the views that exist
	 * once the data is set.
	 */
	public void setData(BarGraphData data, Type type, int barColor, int textColor) {
		setData(data, VerticalBarStatView.Type.valueOf(type.name()));
		applyColors(this, barColor, textColor);
	}

	/**
	 * Walks the whole tree depth first. The bar check comes before the TextView check, so a
	 * TextView with id bar gets the bar colour as its background. Groups are searched whatever
	 * their own id, so a view inside a bar view is still coloured.
	 */
	private static void applyColors(View view, int barColor, int textColor) {
		if (view.getId() == R.id.bar) {
			view.setBackgroundColor(barColor);
		} else if (view instanceof TextView) {
			((TextView) view).setTextColor(textColor);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				applyColors(group.getChildAt(i), barColor, textColor);
			}
		}
	}
}
