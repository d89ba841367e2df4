/*
 * Builds one data row of a tablet stats table: a FrameLayout holding an inflated LinearLayout
 * (rowFrame), to which cells for columns start to end of a StatsGroup are appended. populateRow
 * handles width rules paired with StatsGroupHeaderRow, selected-column shading and accessibility
 * text. populateStandingsRow adds a seed rank and bold or normal text. Layout ids, widths and
 * LOGO_RESOLVER are static and shared by every row. Logos load through Picasso, or through
 * ThumbnailCache with a Handler callback in setLogo.
 */
package com.belravel.common.android.ui.tablet;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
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
import com.belravel.common.android.accessibility.AccessibilityHelper;
import com.belravel.common.android.ui.SizeReportingView;
import com.belravel.common.android.ui.ViewFormatter;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.ThumbnailCache;
import com.belravel.common.android.util.tablet.SortStat;
import com.belravel.common.android.util.tablet.StatsGroup;

import java.util.ArrayList;

public class StatsGroupStatRow extends FrameLayout
{

	public enum StatType {NUMBER_POS, SEASON, STANDING, PLAYER_CARD, AFL_NUMBER_POS};

	public static int RES_LAYOUT;
	public static int RES_LAYOUT_PRIMARY_CELL;
	public static int RES_LAYOUT_PRIMARY_CELL_PLAYER_CARD;
	public static int RES_LAYOUT_CELL;
	public static int RES_LAYOUT_CELL_SB;

	public static int CELL_WIDTH;
	public static int CELL_WIDTH_SMALL;
	public static int CELL_WIDTH_LARGE;
	public static int CELL_WIDTH_OPPONENT;
	public static int CELL_WIDTH_SB;
	public static int CELL_WIDTH_SORTA_SMALL;

	public static int RES_ID_CELL_TEXT_BOLD;
	public static int RES_ID_CELL_TEXT_NORMAL;
	public static int RES_ID_CELL_ICON;
	public static int RES_ID_PLAYER_CARD_POSITION;

	public static LogoResolver LOGO_RESOLVER;

	/**
	 * Maps the team id held in a LOGO stat's value to a logo URL.
	 */
	public static interface LogoResolver
	{
		String getLogoUrl(String teamId);
	}

	/**
	 * When true, customBGColor paints every cell and overrides selected-column shading.
	 */
	public boolean useCustomBGColor;
	public int customBGColor;

	public boolean useCustomSelectedColBGColor;
	public int selectedColCustomBGColor;

	public LinearLayout rowFrame;

	public TextView textView;
	
	/**
	 * ARGB white at alpha 0xC0. It is static, so setSelectedColor changes it for all rows.
	 */
	private static int SHADED_CELL_COLOR = 0xC0FFFFFF;

	private Context context;
	public Handler handler;

	private ViewFormatter format = new ViewFormatter();

	/**
	 * Sets context and handler after the two-argument constructor has inflated the row;
	 * populateRow and setLogo use both.
	 */
	public StatsGroupStatRow(Context context)
	{
		this(context, null);
		this.context = context;
		this.handler = new Handler();
	}

	public StatsGroupStatRow(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		// Reads RES_LAYOUT directly, so it must be assigned before construction.
		rowFrame = (LinearLayout) View.inflate(context, RES_LAYOUT, null);

		super.addView(rowFrame);
	}

	protected int getLayoutId()
	{
		return RES_LAYOUT;
	}

	public ArrayList<View> getChildCells()
	{
		ArrayList<View> list = new ArrayList<View>();
		for (int i = 0; i < rowFrame.getChildCount(); i++)
			list.add(rowFrame.getChildAt(i));

		return list;
	}

	/**
	 * The primary column becomes a SizeReportingView reporting to listener. It uses the
	 * player-card layout when the column is a PLAYER_CARD and that layout id is set. The next
	 * column is then folded into the card rather than getting its own cell. name prefixes each
	 * spoken description.
	 */
	public void populateRow(StatType statType, StatsGroup stats, int start, int end, int primaryColumnIdx, boolean addOnClickListener, int selectedColumnIdx, boolean fadeInSelectedColumn, SizeReportingView.SizeReportListener listener, String name)
	{
		View cell = null;
		int skipAfter = -1;
		boolean skipCell = false;
		for (int i = start; i <= end; i++)
		{
			SortStat stat = stats.get(i);
			
			if (i == primaryColumnIdx && !skipCell)
			{
				if ((stat.type == SortStat.Type.PLAYER_CARD) && StatsGroupStatRow.RES_LAYOUT_PRIMARY_CELL_PLAYER_CARD > 0)
				{
					cell = new SizeReportingView(context, RES_LAYOUT_PRIMARY_CELL_PLAYER_CARD, listener);
					skipAfter = i;
					skipCell = true;
				}
				else
					cell = new SizeReportingView(context, RES_LAYOUT_PRIMARY_CELL, listener);
			}
			else if (!skipCell)
			{
				cell = View.inflate(context, RES_LAYOUT_CELL, null);

				int width = CELL_WIDTH;

				// An opponent value starting with "@" or "vs" is checked first. For example, "vs
				// X" gets CELL_WIDTH_OPPONENT even in a NUMBER_POS table. Then come narrow number
				// columns, then width code S or L.
				if (stat.value != null && (stat.value.startsWith("@") || stat.value.startsWith("vs")))
				{
					width = CELL_WIDTH_OPPONENT;
				}
				else if (statType == StatType.NUMBER_POS && i < primaryColumnIdx)
				{
					//number
					width = CELL_WIDTH_SMALL;
				}
				else
				{
					width = "S".equals(stat.width) ? CELL_WIDTH_SORTA_SMALL : "L".equals(stat.width) ? CELL_WIDTH_LARGE : CELL_WIDTH;
				}	

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
				params.bottomMargin = 1;
				params.topMargin = 1;
				params.gravity = Gravity.CENTER_VERTICAL;
				cell.setLayoutParams(params);
			}
			
			else if (skipCell)
			{
				// With the card at column 3, column 4's value becomes the card's position text and
				// its url the card logo. The flag then clears, so column 5 gets its own cell.
				if (i == (skipAfter + 1))
				{
					format.formatTextView(cell, RES_ID_PLAYER_CARD_POSITION, stat.value);

					setLogo(cell,stat.url);
					skipCell = false;
				}
				continue;
			}
					

			// Custom colour wins. Otherwise only selectedColumnIdx is shaded, with the custom
			// selected colour or SHADED_CELL_COLOR, and every other cell is transparent.
			if (useCustomBGColor)
			{
				cell.setBackgroundColor(customBGColor);
			}
			else
			{
				if (i == selectedColumnIdx)
				{
					if (useCustomSelectedColBGColor)
					{
						cell.setBackgroundColor(selectedColCustomBGColor);
					}
					else
					{
						cell.setBackgroundColor(SHADED_CELL_COLOR);
					}
				}
				else
				{
					cell.setBackgroundColor(0x00000000);
				}
			}

			if (stat.type.equals(SortStat.Type.LOGO))
			{
				ImageView icon = (ImageView) cell.findViewById(RES_ID_CELL_ICON);
				if (icon != null)
				{
					icon.setVisibility(View.VISIBLE);
					Picasso.get().load(LOGO_RESOLVER.getLogoUrl(stat.value)).into(icon);
				}
			}
			
			else if (statType == StatType.AFL_NUMBER_POS && i == 0)
			{
				// stat.color must be accepted by Color.parseColor, such as "#1A2B3C", or the call
				// throws.
				TextView textView = (TextView)cell.findViewById(RES_ID_CELL_TEXT_BOLD);
				textView.setText(stat.value);
				textView.setBackgroundColor(Color.parseColor(stat.color));
				textView.setTextColor(Color.parseColor("#FFFFFF"));
				textView.setVisibility(View.VISIBLE);
				
				TextView textViewNormal = (TextView)cell.findViewById(RES_ID_CELL_TEXT_NORMAL);
				textViewNormal.setVisibility(View.GONE);
			}
			else
			{
				// The primary column writes into the bold view and the others into the normal
				// view.
				int resId = RES_ID_CELL_TEXT_NORMAL;
				if (i == primaryColumnIdx)
				{
					resId = RES_ID_CELL_TEXT_BOLD;
				}

				TextView content = (TextView) cell.findViewById(resId);
				content.setText(stat.value);
			}

			// For example, name "Row" and description "12 goals" become "Row,12 goals". An empty
			// stat description sets nothing.
			if(!TextUtils.isEmpty(stat.getContentDesc()))
			{
				if(!TextUtils.isEmpty(name))
				{
					cell.setContentDescription(name + ","+stat.getContentDesc());
				}
				else
				{
					cell.setContentDescription(stat.getContentDesc());
				}
			}

			// setScreenReaderFocusable only exists from API 28.
			if (Build.VERSION.SDK_INT >= 28)
			{
				cell.setScreenReaderFocusable(true);
			}

			// Only adds a button role for screen readers; no click listener is attached here.
			if (addOnClickListener)
			{
				AccessibilityHelper.setRoleDescription(cell, context.getString(R.string.acc_view_role_type_button));
			}

			rowFrame.addView(cell);
		}
	}

	public void populateStandingsRow(StatsGroup stats, int start, int end, int primaryColumnIdx, boolean fakeBold, boolean setColor, int selectedColumnIdx, boolean fadeInSelectedColumn, int seed)
	{
		populateStandingsRow(stats, start, end, primaryColumnIdx, fakeBold, setColor, selectedColumnIdx, fadeInSelectedColumn, seed, null);
	}
	/**
	 * SB stats are skipped. The primary column wraps its content and the others use CELL_WIDTH.
	 * Each tag is the stat's own index, not the loop position.
	 */
	public void populateStandingsRow(StatsGroup stats, int start, int end, int primaryColumnIdx, boolean fakeBold, boolean setColor, int selectedColumnIdx, boolean fadeInSelectedColumn, int seed, String contentDescp)
	{
		for (int i = start; i <= end; i++)
		{
			SortStat stat = stats.get(i);
			if (stat.type == SortStat.Type.SB)
				continue;

			View cell;
			if (i == primaryColumnIdx)
			{
				cell = View.inflate(context, RES_LAYOUT_PRIMARY_CELL, null);
			}
			else if (stat.type == SortStat.Type.SB && RES_LAYOUT_CELL_SB > 0)
			{
				cell = View.inflate(context, RES_LAYOUT_CELL_SB, null);
			}
			else
			{
				cell = View.inflate(context, RES_LAYOUT_CELL, null);
			}

			int width = (stat.type == SortStat.Type.SB && (RES_LAYOUT_CELL_SB > 0)) ? CELL_WIDTH_SB : CELL_WIDTH;
			if (i == primaryColumnIdx)
				width = LinearLayout.LayoutParams.WRAP_CONTENT;
			// Height reuses CELL_WIDTH_SB, falling back to MATCH_PARENT when that is zero or
			// negative.
			int height = CELL_WIDTH_SB;
			if (height <= 0)
				height = LinearLayout.LayoutParams.MATCH_PARENT;
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
			params.gravity = Gravity.CENTER_VERTICAL;
			cell.setLayoutParams(params);

			// The rank view is hidden when seed is 0. STANDING headers reserve an invisible spacer
			// of the same 20dp.
			if (i == 0)
			{
				int textWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
				TextView rank = new FontTextView(context);
				LinearLayout.LayoutParams rank_params = new LinearLayout.LayoutParams(textWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
				rank_params.gravity = Gravity.CENTER_VERTICAL;
				rank.setLayoutParams(rank_params);
				rank.setText(String.valueOf(seed));
				rank.setTextColor(Color.BLACK);
				rank.setGravity(Gravity.CENTER);
				rank.setVisibility(seed == 0 ? View.GONE : View.VISIBLE);

				rowFrame.addView(rank);
			}

			if (stat.type == SortStat.Type.LOGO)
			{
				setLogo(cell, stat);
				cell.setTag(stat.index);
				rowFrame.addView(cell);
			}
			else
			{
				TextView fake_bold =(TextView)cell.findViewById(RES_ID_CELL_TEXT_BOLD);
				TextView normal =(TextView)cell.findViewById(RES_ID_CELL_TEXT_NORMAL);
				// fakeBold picks which text view shows the value and hides the other; either view
				// may be absent from the layout.
				if (fakeBold)
				{	
					if (fake_bold != null)
					{
						fake_bold.setText(stat.value);
						fake_bold.setVisibility(View.VISIBLE);
					}
					if (normal != null)
					{
						normal.setVisibility(View.GONE);
					}
				}
				else
				{
					if (normal != null)
					{
						normal.setText(stat.value);
						normal.setVisibility(View.VISIBLE);
					}
					if (fake_bold != null)
					{
						fake_bold.setVisibility(View.GONE);
					}
				}

				cell.setTag(stat.index);
				rowFrame.addView(cell);
			}
		}
	}

	private void setLogo(View cell, SortStat stat)
	{
		setLogo(cell, LOGO_RESOLVER.getLogoUrl(stat.value));
	}

	/**
	 * A cached thumbnail is shown at once. Otherwise the image is requested through the handler,
	 * and iv is passed as the icon object that the callback receives back and fills.
	 */
	private void setLogo(View cell, String url)
	{
		ImageView iv = (ImageView)cell.findViewById(RES_ID_CELL_ICON);
		if (ThumbnailCache.containsImageForUrl(url))
		{
			format.formatImageView(iv,ThumbnailCache.cachedImageForUrl(url));
			iv.setVisibility(View.VISIBLE);
		}
		else
		{
			ThumbnailCache.retreiveImage(handler,url,new ImageCache.ImageCacheListener()
			{
				public void onImageRetreived(String url, Bitmap b, Object icon)
				{
					if(icon != null && icon instanceof ImageView)
					{
						ImageView iv = (ImageView)icon;
						iv.setImageBitmap(b);
						iv.setVisibility(View.VISIBLE);
					}
				}
			}, iv);			
		}	
	}
	/**
	 * Affects cells shaded after this call, in every row.
	 */
	public static void setSelectedColor(int color)
	{
		SHADED_CELL_COLOR = color;
	}
}
