/*
 * Draws a vertical bar chart from bars appended with addBar; each added bar or new maximum
 * invalidates the view, and onDraw lays every bar out again from scratch. The full-height value is
 * the larger of the set maximum and the biggest bar value. One line of text is kept free above the
 * bars for the values and one below for the labels. The inner width is split into equal slots,
 * with a bar centred in each.
 */
package com.belravel.nba.mobile.barchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;

/**
 * A simple vertical bar chart: bars side by side, each as tall as its value against the chart's
 * maximum (by default the largest value), with the value above the bar and a label under it.
 */
public class BarChart extends View {

	private static final float TEXT_SIZE_SP = 12f;
	private static final float BAR_WIDTH_RATIO = 0.5f;

	private final ArrayList<Entry> entries = new ArrayList<>();
	private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF bar = new RectF();
	/**
	 * Zero by default, so unless it is set the tallest bar fills the height; a value below the
	 * largest bar is overridden in onDraw.
	 */
	private int maxValue = 0;

	public BarChart(Context context) {
		this(context, null);
	}

	public BarChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP, getResources().getDisplayMetrics()));
	}

	/** The value a full-height bar stands for. */
	public void setBarMaxValue(int max) {
		maxValue = max;
		invalidate();
	}

	/** Adds a bar, labelled underneath in labelColor; its value is drawn above it in valueColor. */
	public void addBar(BarChartModel model, String label, int labelColor, int valueColor) {
		entries.add(new Entry(model, label, labelColor, valueColor));
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (entries.isEmpty()) {
			return;
		}
		int max = maxValue;
		for (Entry entry : entries) {
			max = Math.max(max, entry.model.barValue);
		}
		float textHeight = textPaint.getFontSpacing();
		float left = getPaddingLeft();
		// Leaving one font line above the top lets the tallest bar's value fit inside the view.
		float top = getPaddingTop() + textHeight;
		float bottom = getHeight() - getPaddingBottom() - textHeight;
		// Example: 400 px of inner width and 4 bars give 100 px slots and 50 px bars centred at
		// 50, 150, 250 and 350.
		float slot = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) entries.size();
		float barWidth = slot * BAR_WIDTH_RATIO;
		for (int i = 0; i < entries.size(); i++) {
			Entry entry = entries.get(i);
			float center = left + slot * i + slot / 2f;
			// Negative values draw with zero height, though their number still shows. With max 6,
			// a value of 3 gets half of bottom - top. A max of 0 or less leaves every bar flat.
			float height = max > 0 ? (bottom - top) * Math.max(0, entry.model.barValue) / max : 0f;
			bar.set(center - barWidth / 2f, bottom - height, center + barWidth / 2f, bottom);
			barPaint.setColor(entry.model.barColor);
			canvas.drawRect(bar, barPaint);

			textPaint.setColor(entry.valueColor);
			// Subtracting the descent keeps the number's descenders clear of the bar top.
			canvas.drawText(String.valueOf(entry.model.barValue), center, bar.top - textPaint.descent(), textPaint);
			if (entry.label != null) {
				textPaint.setColor(entry.labelColor);
				canvas.drawText(entry.label, center, bottom + textHeight - textPaint.descent(), textPaint);
			}
		}
	}

	private static final class Entry {
		final BarChartModel model;
		final String label;
		final int labelColor;
		final int valueColor;

		Entry(BarChartModel model, String label, int labelColor, int valueColor) {
			this.model = model;
			this.label = label;
			this.labelColor = labelColor;
			this.valueColor = valueColor;
		}
	}
}
