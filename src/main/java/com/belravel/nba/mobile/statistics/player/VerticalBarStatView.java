/*
 * Draws a vertical bar chart from BarGraphData. setData stores the data and type, then populate
 * clears the children, inflates one chart layout, fills its labels and adds one inflated bar view
 * per point to stats_frame. Each bar's height is value / max_value of a fixed bar-area height. The
 * label above it takes the remaining space, clamped between 24dp and the area minus 5dp, so bar
 * and label together fill the area. Both types share the layout; season charts show "OPP" as the x
 * label.
 */
package com.belravel.nba.mobile.statistics.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.belravel.common.android.ui.UiUtils;
import com.belravel.common.android.ui.ViewFormatter;
import com.belravel.nba.mobile.statistics.player.data.BarGraphData;
import com.belravel.nba.mobileapp.R;

public class VerticalBarStatView extends FrameLayout {

	public enum Type { PLAYER_SEASON, PLAYER_CAREER };
	
	private HorizontalScrollView scrollView;
	private LinearLayout statsFrame;
	
	private BarGraphData data;
	private Type type;
	
	private ViewFormatter format;
	private Context context;
	
	public VerticalBarStatView(Context context) {
	    this(context, null);
	}

	public VerticalBarStatView(Context context, AttributeSet attrs) {
	    this(context, attrs, 0);
	}

	public VerticalBarStatView(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);
	    init(context);
	}
	
	private void init(Context context) {
		this.context = context;
		format = new ViewFormatter();
	}
	
	private void populate() {
		// With no data, the existing children are left in place.
		if (data == null)
			return;
		
		super.removeAllViews();
		
		switch (type) {
		case PLAYER_SEASON:
		case PLAYER_CAREER: {
			View v = View.inflate(context, R.layout.player_vertical_bar_stat_view, null);
			super.addView(v);
			
			format.formatTextView(v, R.id.primary_value, data.primary_label);
			format.formatTextView(v, R.id.x_label, type == Type.PLAYER_SEASON ? "OPP" : data.x_axis_label);
			format.formatTextView(v, R.id.title, data.title + data.description);
			// For example, average "12.5", label "PTS" and x label "GP" give "12.5 PTS/GP"; the
			// line is hidden when the average is empty.
			format.formatTextView(v, R.id.average, data.primary_average + " " + data.primary_label + "/" + data.x_axis_label).setVisibility(data.primary_average.length() > 0?View.VISIBLE:View.GONE);
	
			
			statsFrame = (LinearLayout)v.findViewById(R.id.stats_frame);
			
			
			for (BarGraphData.GraphPoint point : data.points) {
				View point_view = View.inflate(context, R.layout.vertical_bar_stat, null);
				// The value is cast to int, so 12.7 shows as 12.
				format.formatTextView(point_view, R.id.primary_value, String.valueOf((int)point.value));
				format.formatTextView(point_view, R.id.x_label, point.label);
				
				float min_height = getResources().getDimension(R.dimen.player_bar_graph_bar_height);
				
				View value_view = point_view.findViewById(R.id.primary_value);
				// For example, an area of 100px with max 30 and value 15 gives an offset of 50px;
				// value 30 gives 0, raised to 24dp; value 0 gives 100px, lowered to 100px minus
				// 5dp.
				float offset = min_height * (data.max_value - point.value) / data.max_value;
				float min_offset = UiUtils.pixelsFromDips(24,getContext());
	    		float max_offset = min_height - UiUtils.pixelsFromDips(5,getContext());
	    		offset = Math.min(Math.max(offset, min_offset), max_offset);
	    		LinearLayout.LayoutParams value_layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int)offset);
	    		value_layout.gravity = Gravity.CENTER_HORIZONTAL;
	    		value_view.setLayoutParams(value_layout);
	    		
	    		View bar_view = point_view.findViewById(R.id.bar);
	    		// With the same numbers, value 15 gives a 50px bar; unclamped, the offset and bar
	    		// heights add up to the area height.
	    		float bar_height = min_height * point.value / data.max_value;
	    		float bar_width = getResources().getDimension(R.dimen.player_bar_graph_bar_width);
	    		LinearLayout.LayoutParams bar_layout = new LinearLayout.LayoutParams((int)bar_width, (int)bar_height);
	    		bar_layout.gravity = Gravity.CENTER_HORIZONTAL;
	    		bar_view.setLayoutParams(bar_layout);
	    		
	    		statsFrame.addView(point_view);
			}
			
			statsFrame = (LinearLayout)v.findViewById(R.id.stats_frame);
		}}
		
		// Requests a redraw after children are replaced.
		super.invalidate();
	}
	
	public void setData(BarGraphData data, Type type) {
		this.data = data;
		this.type = type;
		populate();
	}
	
}
