/*
 * Builds the header row of a tablet stats table: a FrameLayout wrapping one inflated LinearLayout,
 * into which populateRow appends one cell per column from start to end of a StatsGroup. Layout
 * ids, view ids and widths are public static fields, and they must be assigned before any row is
 * built, because the constructor already inflates the layout. Width rules mirror
 * StatsGroupStatRow's. The sorted column shows an ascending or descending marker and a matching
 * spoken description. The populateStandingsRow overloads run the same path with the STANDING type
 * and no click or size listener.
 */
package com.belravel.common.android.ui.tablet;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.R;
import com.belravel.common.android.ui.SizeReportingView;
import com.belravel.common.android.ui.ViewFormatter;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.common.android.util.tablet.SortStat;
import com.belravel.common.android.util.tablet.StatsGroup;

import java.util.ArrayList;

public class StatsGroupHeaderRow extends FrameLayout
{
	private Context context;

	public static int RES_LAYOUT;
	public static int RES_LAYOUT_CELL;
	public static int RES_LAYOUT_PRIMARY_CELL;
	public static int RES_DRAWABLE_SB_CELL_BG;

	public static int RES_ID_COL_ASC;
	public static int RES_ID_COL_DSC;
	
	public static int CELL_WIDTH;
	public static int CELL_WIDTH_SMALL;
	public static int CELL_WIDTH_OPPONENT;
	public static int CELL_WIDTH_LARGE;
	public static int CELL_WIDTH_SB;
	public static int CELL_WIDTH_SORTA_SMALL;
	
	public static int RES_ID_CELL_TEXT;
	
	/**
	 * Typed as StatsGroupStatRow's resolver; it turns a LOGO stat's value into the URL that
	 * Picasso loads.
	 */
	public static StatsGroupStatRow.LogoResolver LOGO_RESOLVER;
	
	protected ViewFormatter format;

	/**
	 * customBGRes and customTextColor are applied to each cell only while useCustomColors is true,
	 * after the cell's text is set.
	 */
	public int customBGRes;
	public int customTextColor;
	public boolean useCustomColors = false;

	private LinearLayout view;

	public StatsGroupHeaderRow(Context context)
	{
		this(context, null);
	}

	public StatsGroupHeaderRow(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		this.context = context;
		this.format = new ViewFormatter();
		// All cells go into this parentless LinearLayout, which is the frame's only child.
		this.view = (LinearLayout) View.inflate(context, getLayoutId(), null);

		super.addView(view);
	}

	/**
	 * Called from the constructor, so an override runs before the subclass's own fields are
	 * initialised.
	 */
	protected int getLayoutId()
	{
		return RES_LAYOUT;
	}

	/**
	 * Sends the background to the inner layout, behind the cells, rather than to the outer frame.
	 */
	public void setBackgroundResource(int res)
	{
		view.setBackgroundResource(res);
	}

	/**
	 * Includes any standings spacer and logo ImageView that populateRow added, not only header
	 * cells.
	 */
	public ArrayList<View> getChildCells()
	{
		ArrayList<View> list = new ArrayList<View>();
		for (int i = 0; i < view.getChildCount(); i++)
			list.add(view.getChildAt(i));

		return list;
	}

	public void populateRow(StatsGroupStatRow.StatType statType, StatsGroup stats, int start, int end, int primaryColumnIdx, boolean hasCardColumn, int sortCol, boolean asc, OnClickListener onClick, SizeReportingView.SizeReportListener listener)
	{
		// Defaults the player-card header label to "PLAYERS".
		populateRow(statType, stats, start, end, primaryColumnIdx, hasCardColumn, sortCol, asc, onClick, listener, "PLAYERS");
	}

	/**
	 * SB stats get no column at all. The primary column becomes a SizeReportingView reporting to
	 * listener. When it is a PLAYER_CARD and a card layout id is set, the next two columns get no
	 * header cell.
	 */
	public void populateRow(StatsGroupStatRow.StatType statType, StatsGroup stats, int start, int end, int primaryColumnIdx, boolean hasCardColumn, int sortCol, boolean asc, OnClickListener onClick, SizeReportingView.SizeReportListener listener, String content_descp)
	{
		int playerCardIndex = -1;
		boolean skipCell = false;
		
		for (int i = start; i <= end; i++)
		{
			SortStat stat = stats.get(i);
			
			if (stat.type == SortStat.Type.SB)
			{
				continue;
			}
			
			View cell = null;
			if (i == primaryColumnIdx && !skipCell)
			{
				cell = new SizeReportingView(context, RES_LAYOUT_PRIMARY_CELL, listener);
				if ((stat.type == SortStat.Type.PLAYER_CARD) && StatsGroupStatRow.RES_LAYOUT_PRIMARY_CELL_PLAYER_CARD > 0)
				{
					playerCardIndex = i;
					skipCell = true;
				}
			}
			else if (!skipCell)
			{
				cell = View.inflate(context, RES_LAYOUT_CELL, null);
				
				int width = CELL_WIDTH;
				// NUMBER_POS columns left of the primary one are narrow. Otherwise an "OPPONENT"
				// or "Opp" label (any case) gets the opponent width. Otherwise width code "L" or
				// "S" picks the large or sorta-small width.
				if ((statType == StatsGroupStatRow.StatType.NUMBER_POS) && i < primaryColumnIdx)
				{
					width = CELL_WIDTH_SMALL;
				}
				else if ("OPPONENT".equalsIgnoreCase(stat.value) || "Opp".equalsIgnoreCase(stat.value))
				{
					width = CELL_WIDTH_OPPONENT;
				}
				else
				{
					width = "L".equals(stat.width) ? CELL_WIDTH_LARGE : ("S".equals(stat.width) ? CELL_WIDTH_SORTA_SMALL : (stat.type == SortStat.Type.SB) ? CELL_WIDTH_SB : CELL_WIDTH);
				}

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
				params.gravity = Gravity.CENTER_VERTICAL;
				cell.setLayoutParams(params);
			}
			
			else if (skipCell)
			{
				// columns covered by the player card cell get no header cell
				if (i == (playerCardIndex + 2))
				{
					// Trace with the card at column 3: column 4 is skipped, column 5 is skipped
					// and clears the flag, and headers resume at column 6.
					skipCell = false;
				}
				continue;
			}

			// With sortCol -1 no header cell is clickable.
			if (onClick != null && sortCol != -1)
				cell.setOnClickListener(onClick);

			// Exactly one marker view shows, if the layout has them. The spoken text wraps the
			// plural, or else the singular, name in the ascending or descending string.
			if (i == sortCol)
			{
				View asc_view = cell.findViewById(RES_ID_COL_ASC);
				if (asc_view != null)
				{
					asc_view.setVisibility(asc ? View.VISIBLE : View.GONE);
				}

				View dsc_view = cell.findViewById(RES_ID_COL_DSC);
				if (dsc_view != null)
				{
					dsc_view.setVisibility(asc ? View.GONE : View.VISIBLE);
				}

				if (asc)
				{
					if (!TextUtils.isEmpty(stat.pluralDesc))
					{
						cell.setContentDescription(context.getString(R.string.acc_sorted_ascending, stat.pluralDesc));
					}
					else if (!TextUtils.isEmpty(stat.singluarDesc))
					{
						cell.setContentDescription(context.getString(R.string.acc_sorted_ascending, stat.singluarDesc));
					}
				}
				else
				{
					if (!TextUtils.isEmpty(stat.pluralDesc))
					{
						cell.setContentDescription(context.getString(R.string.acc_sorted_descending,  stat.pluralDesc));
					}
					else if (!TextUtils.isEmpty(stat.singluarDesc))
					{
						cell.setContentDescription(context.getString(R.string.acc_sorted_descending,  stat.singluarDesc));
					}
				}
			}
			else
			{
				// With both descriptions empty, no description is set here.
				if (!TextUtils.isEmpty(stat.pluralDesc))
				{
					cell.setContentDescription(stat.pluralDesc);
				}
				else if (!TextUtils.isEmpty(stat.singluarDesc))
				{
					cell.setContentDescription(stat.singluarDesc);
				}
			}

			// Reserves the same 20dp as the seed rank view that
			// StatsGroupStatRow.populateStandingsRow puts before column 0.
			if (statType == StatsGroupStatRow.StatType.STANDING && i == 0)
			{
				int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
				TextView rank = new FontTextView(context);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
				params.gravity = Gravity.CENTER_VERTICAL;
				rank.setLayoutParams(params);
				rank.setVisibility(View.INVISIBLE);

				view.addView(rank);
			}

			// The logo ImageView goes in ahead of the cell; the cell itself is still added, with
			// its inflated text unchanged.
			if (stat.type == SortStat.Type.LOGO)
			{
				ImageView imView = new ImageView(context);
				Picasso.get().load(LOGO_RESOLVER.getLogoUrl(stat.value)).into(imView);
				view.addView(imView);
			}
			else if (stat.type == SortStat.Type.PLAYER_CARD)
			{
				// The card header shows content_descp instead of the stat value.
				format.formatTextView(cell, RES_ID_CELL_TEXT, content_descp);
			}
			
			else
			{
				TextView t = (TextView) cell.findViewById(RES_ID_CELL_TEXT);
				t.setText(stat.value);
			}
			// The tag holds the column index, so a shared click listener can tell which column was
			// tapped.
			cell.setTag(i);

			if (useCustomColors)
			{
				cell.setBackgroundResource(customBGRes);
				TextView t = (TextView) cell.findViewById(RES_ID_CELL_TEXT);
				t.setTextColor(customTextColor);
			}

			view.addView(cell);
		}

		if (primaryColumnIdx == 0)
		{
			int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
			int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics());
		}
	}

	public void populateStandingsRow(StatsGroup stats, int start, int end, int primaryColumnIdx, boolean hasCardColumn, int sortCol, boolean asc)
	{
		populateRow(StatsGroupStatRow.StatType.STANDING, stats, start, end, primaryColumnIdx, hasCardColumn, sortCol, asc, null, null, null);
	}
	
	public void populateStandingsRow(StatsGroup stats, int start, int end, int primaryColumnIdx, boolean hasCardColumn, int sortCol, boolean asc, String content_descp)
	{
		populateRow(StatsGroupStatRow.StatType.STANDING, stats, start, end, primaryColumnIdx, hasCardColumn, sortCol, asc, null, null, content_descp);
	}
}
