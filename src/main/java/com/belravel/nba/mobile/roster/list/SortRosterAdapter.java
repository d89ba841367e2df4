/*
 * Turns SortRosterRow items into list views, choosing one of four builders by each row's type:
 * player stat cells, coach cells with headshots, plain group headers and a sortable column header.
 * The enum ordinal serves as the list view type, so recycled views are kept apart by row type and
 * each builder can cast the view it gets back. Only player and coach rows are enabled. The caller
 * supplies the headshot map, column and sort direction through setters.
 */
package com.belravel.nba.mobile.roster.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.belravel.common.android.ui.ArrayListAdapter;
import com.belravel.common.android.ui.SortableStatGroupHeaderCell;
import com.belravel.common.android.ui.SortableStatGroupStatCell;
import com.belravel.nba.mobileapp.R;

import java.util.HashMap;

public class SortRosterAdapter extends ArrayListAdapter<SortRosterRow>
{
	private int currentColumn = 0;
	
	private boolean ascending;
	
	private static final int SHADED_STAT = 0xC0FFFFFF;

    private static final int SHADED_HEADER = 0x80000000;
    
    private static final int BLANK = 0x00000000;
    
    private SortableStatGroupHeaderCell.SortableStatsGroupHeaderCellListener listener;
    
    /**
     * Keyed by coach id and may be null, in which case every coach row shows the placeholder
     * image.
     */
    private HashMap<String, Bitmap> headshots;
    
    private boolean rowsAreClickable;
    
	public SortRosterAdapter(Context context, SortableStatGroupHeaderCell.SortableStatsGroupHeaderCellListener listener, boolean rowsAreClickable) 
	{
		super(context);
		
		this.listener = listener;
		this.rowsAreClickable = rowsAreClickable;
		
		// These setters are static, so the selected colours apply to every cell of these two
		// classes, not just the cells this adapter builds.
		SortableStatGroupHeaderCell.setSelectedColor(SHADED_HEADER);
		SortableStatGroupStatCell.setSelectedColor(SHADED_STAT);
	
		
	}
	
	public void setCurrentColumn(int i)
	{
		this.currentColumn = i;
	}

	public void setHeadshots(HashMap<String, Bitmap> headshots)
	{
		this.headshots = headshots;
	}
	public void setAscending(boolean a)
	{
		this.ascending = a;
	}
	
	
	@Override
	public int getViewTypeCount()
	{
		// One view type per enum constant, matching the ordinal returned below; a new constant
		// raises the count with no change here.
		return SortRosterRow.Type.values().length;
	}
	
	@Override
	public int getItemViewType(SortRosterRow data)
	{
		return data.type.ordinal();
	}

	@Override
	public boolean isEnabled(SortRosterRow item)
	{
    	// Group and sort header rows act as separators and cannot be selected.
    	switch(item.type)
    	{
    	case Player:
    	case Coach:
    		return true;
    	case Group:
    	case SortHeader:
    	default:
    		return false;
    	
    	}
	}
	
	@Override
	protected View getView(View v, SortRosterRow item, int pos)
	{
    	switch(item.type)
    	{
    	case Player:
    		return getPlayerView(v, item);
    	case Coach:
    		return getCoachView(v, item);
    	case Group:
    		return getGroupView(v, item);
    	case SortHeader:
    		return getSortHeaderView(v, item);
    	default:
    		// Any other type hands back the recycled view unchanged.
    		return v;
    	}
	}
	
	private View getGroupView(View v, SortRosterRow item)
	{
		if(v == null)
    		v = inflate.inflate(R.layout.list_item_header_simple, null);
    	
    	((TextView) v.findViewById(R.id.list_item_header_simple_header)).setText(item.group_header);
    	((TextView) v.findViewById(R.id.list_item_header_simple_header)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
    	v.setBackgroundResource(R.drawable.list_1line_blank);
    	
    	return v;
	}
	
	private View getPlayerView(View v, SortRosterRow item)
	{
		if(v == null)
    		v = new SortableStatGroupStatCell(context);
    	
    	SortableStatGroupStatCell cell = (SortableStatGroupStatCell) v;
		
    	// Clickable rows get a state background so presses show; otherwise the blank one is used.
    	int background = rowsAreClickable ? R.drawable.list_item_state : R.drawable.list_1line_blank;
    	cell.row_view.setBackgroundResource(background);
		
		
    	// Two leading spaces indent the name inside the cell.
    	String h_name = "  " + item.player.name;
		cell.name.setText(h_name);
		cell.number.setText(item.player.number);
		cell.number.setVisibility(View.VISIBLE);
		cell.year.setText(item.player.year);
		
		return v;
	}
	
	private View getCoachView(View v, SortRosterRow item)
	{
		if(v == null)
    		v = inflate.inflate(R.layout.sort_roster_coach_list_item, null);
    	
		String id = item.coach.id;
		Bitmap image = null;
		
		format.formatTextView(v, R.id.coach_list_item_name, item.coach.name);
		format.formatTextView(v, R.id.coach_list_item_title, item.coach.title);
		
		// Tagging with the id lets code that holds only the view recover which coach it shows.
		v.setTag(id);
		
		// A null map and a missing entry both leave image null, which selects the placeholder
		// below.
		if (headshots != null)
			image = headshots.get(id);
		
		if (image != null)
			format.formatImageView(v, R.id.coach_list_item_thumb, image);				
		else // no headshot available: show placeholder
			format.formatImageView(v, R.id.coach_list_item_thumb, R.drawable.stats_player_missing);				
		
		return v;
	}
	
	private View getSortHeaderView(View v, SortRosterRow item)
	{
		if(v == null)
    		v = new SortableStatGroupHeaderCell(context);
    	
    	SortableStatGroupHeaderCell cell = (SortableStatGroupHeaderCell) v;
    	
    	cell.header.setText(context.getResources().getString(R.string.name));
    	cell.pre_header.setText(context.getResources().getString(R.string.number_symbol_header));
    	cell.pre_header.setVisibility(View.VISIBLE);

    	// Listener and section are reassigned on every bind because a recycled header may have
    	// served another section.
    	cell.listener = listener; 
    	cell.object = item.section; 
		
		return v;
	}

}
