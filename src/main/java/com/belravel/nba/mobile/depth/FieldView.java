package com.belravel.nba.mobile.depth;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.belravel.common.android.util.DLog;
import com.belravel.nba.mobileapp.R;

import java.util.Map;

public class FieldView extends FrameLayout implements View.OnClickListener {

	private String[][] ids;
	private Context context;
	private Map<String, String> labels;
	OnPositionClickListener position_click_listener;
	
	private String default_entry;
	private DepthChartIcon selected_icon = null;
	private DepthChartIcon default_icon = null;
	private boolean isRedesign;

	public FieldView(Context context) {
		super(context);
		init(context);
	}

	public FieldView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public FieldView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	/**
	 * Called from each constructor; populate returns at once because labels are still null.
	 */
	private void init(Context context) {
		this.context = context;
		populate();
	}
	
	/**
	 * ids is a grid of icon ids by row and column; a null cell leaves a gap.
	 */
	public void init(String[][] ids, Map<String, String> labels, String default_entry) {
		this.labels = labels;
		this.default_entry = default_entry;
		this.ids = ids;
		populate();
		selectDefault();
	}

	/*
	 * Draws the field with the given labels
	 */
	private void populate() {

		// Nothing is drawn until init(ids, labels, default) has supplied labels.
		if (labels == null)
			return;
		
		super.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(context);
		View field_view;

		if(isRedesign) {
            field_view = inflater.inflate(R.layout.redesign_depth_chart_field_view, null);
        } else {
            field_view = inflater.inflate(R.layout.depth_chart_field_view, null);
        }

		LinearLayout table_ll = (LinearLayout) field_view.findViewById(R.id.field_view_table);
		
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,1.0f);
		// Margins are in pixels: 20 on each side and 30 below every icon.
		layoutParams.setMargins(20,0,20,30);
		for (int i=0; i< ids.length; i++) {
			LinearLayout row_ll = new LinearLayout(context);
			row_ll.setOrientation(LinearLayout.HORIZONTAL);
			// if not the last row, add gap between the fields
			if(i!=ids.length-1){
				row_ll.setPadding(0, 0, 0, 7);
			}
			for (int j=0; j < ids[i].length; j++) {
				if(ids[i][j] == null) {
					// empty space where no icon goes
					continue;
				}

				String label = labels.get(ids[i][j]);
				
				// a label will not be returned for an id if we do not have a matching depth chart position for that id
				if(label == null){
					DLog.v("Depth Chart field view: Obtained a null label");
					label = "";
				}

				DepthChartIcon field_icon = new DepthChartIcon(context,label,ids[i][j]);
				field_icon.setOnClickListener(this);
				
				row_ll.addView(field_icon, layoutParams);
				row_ll.setGravity(Gravity.CENTER_HORIZONTAL);

				if(field_icon.getText().length() == 0) {
					// INVISIBLE rather than GONE keeps the icon's space so the grid columns stay
					// aligned.
					field_icon.setVisibility(View.INVISIBLE);
				}
				
				// When several icons share the default label, the last one in row order becomes
				// the default.
				if (label.equals(default_entry))
					default_icon = field_icon;
				
			}
			// adding each row to the outer vertical linear layout
			table_ll.addView(row_ll);
		}
		// adding field view to FieldView
		super.addView(field_view);		
	}
	
	/**
	 * Handles the event responsible for clicking down on a particular child of FieldView
	 */
	@Override
	public void onClick(View arg0) {
		if(arg0 instanceof DepthChartIcon) {
			DepthChartIcon field_icon = (DepthChartIcon)arg0;
			// Clicking the already selected icon does not notify the listener again.
			if(setSelection(field_icon)) {
				//call onPositionClick to handle the selection of a new child
				if (position_click_listener != null)
					position_click_listener.onPositionClick(field_icon.getIconId());
			}
		}
	}
	
	public void setOnPositionClickListener(OnPositionClickListener pcl) {
		position_click_listener = pcl;
		// The listener is told right away about the current selection, which may be null before
		// any init.
		position_click_listener.onPositionClick(selected_icon == null ? null : selected_icon.getIconId());
	}
		
	public void selectDefault() {
		if (selected_icon != null) {
			selected_icon.deselect();
		}

		// With no matching default icon, the selection becomes null and the listener receives a
		// null id.
		selected_icon = default_icon;
		
		if (selected_icon != null) {
			selected_icon.select();
		}
			
		if (position_click_listener != null)
			position_click_listener.onPositionClick(default_icon == null ? null : default_icon.getIconId());
	}
	
	/**
	 * setSelection
	 * - Sets the given view as the selected child and sets the previous selection as unselected
	 * @return true if a new selection has been made, false otherwise
	 */
	private boolean setSelection(DepthChartIcon icon) {
		if(icon != null && icon.equals(selected_icon)) {
			return false;
		}

		if (selected_icon != null)
			selected_icon.deselect();

		selected_icon = icon;
		selected_icon.select();
		
		return true;
	}
	
	public String getSelection() {
		if (selected_icon == null)
			return null;
		return selected_icon.getText();
	}

	/**
	 * Takes effect only on the next populate, so it must be set before init to change the layout.
	 */
	public void setIsRedesign(boolean isRedesign) {
		this.isRedesign = isRedesign;
	}
}
