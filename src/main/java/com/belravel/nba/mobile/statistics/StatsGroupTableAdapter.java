package com.belravel.nba.mobile.statistics;

import android.content.Context;
import android.graphics.Paint;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belravel.common.android.ui.UiUtils;
import com.belravel.common.android.util.tablet.SortStat;
import com.belravel.common.android.util.tablet.StatsGroups;
import com.belravel.nba.mobileapp.R;

import de.codecrafters.tableview.TableDataAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Table cells for rows of stats: the cell at (row, column) shows the value of stat
 * column + offset of the row's current stats group, so one row list can feed both the primary
 * (left) table and the scrolling data table. Every cell of a column is at least as wide as the
 * widest value in that column, so the columns line up.
 */
public class StatsGroupTableAdapter<T extends StatsGroups> extends TableDataAdapter<T> {

	private static final int CELL_PADDING_DP = 4;

	/** Added to the column index to find the stat a cell shows. */
	protected int mOffset = 0;
	private final Map<Integer, Integer> mAlignments = new HashMap<>();
	private final SparseIntArray mColumnWidths = new SparseIntArray();

	public StatsGroupTableAdapter(Context context, List<T> data) {
		super(context, data);
	}

	public void setOffset(int offset) {
		mOffset = offset;
		mColumnWidths.clear();
	}

	/** Sets the gravity of the cells of one column. */
	public void setAlignColumn(int column, int gravity) {
		mAlignments.put(column, gravity);
	}

	@Override
	public View getCellView(int rowIndex, int columnIndex, ViewGroup parentView) {
		TextView cell = (TextView) getLayoutInflater().inflate(R.layout.stats_cell, parentView, false);
		SortStat stat = statAt(rowIndex, columnIndex);
		if (stat != null) {
			cell.setText(stat.value);
			cell.setContentDescription(stat.getContentDesc());
		}
		Integer gravity = mAlignments.get(columnIndex);
		cell.setGravity(gravity != null ? gravity : Gravity.CENTER);
		setViewWidth(cell, columnWidth(cell.getPaint(), columnIndex), rowIndex, columnIndex);
		return cell;
	}

	/** Gives the cell the column's width as its minimum width. */
	public void setViewWidth(View view, int maxWidth, int rowIndex, int columnIndex) {
		view.setMinimumWidth(maxWidth);
	}

	private SortStat statAt(int rowIndex, int columnIndex) {
		T row = getRowData(rowIndex);
		if (row == null || row.getCurrentGroup() == null) {
			return null;
		}
		int index = mOffset + columnIndex;
		return index < row.getCurrentGroup().size() ? row.getCurrentGroup().get(index) : null;
	}

	/** Width in pixels of the widest value of a column, padding included. */
	private int columnWidth(Paint paint, int columnIndex) {
		int cached = mColumnWidths.get(columnIndex, -1);
		if (cached >= 0) {
			return cached;
		}
		float widest = 0f;
		for (int row = 0; row < getCount(); row++) {
			SortStat stat = statAt(row, columnIndex);
			if (stat != null && stat.value != null) {
				widest = Math.max(widest, paint.measureText(stat.value));
			}
		}
		int padding = UiUtils.dpToPixels(CELL_PADDING_DP);
		int width = (int) Math.ceil(widest) + 2 * padding;
		mColumnWidths.put(columnIndex, width);
		return width;
	}
}
